/*
 * Declares the chained setters that configure a title row. Each returns the builder so calls can
 * be chained, and the values are read by ChallengeItemTilteModel.bind.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate "model" models, for easy but flexible creation of models.
 */
public interface ChallengeItemTilteModelBuilder {

  ChallengeItemTilteModelBuilder id(long id);

  ChallengeItemTilteModelBuilder id(CharSequence key);

  ChallengeItemTilteModelBuilder id(CharSequence key, long id);

  ChallengeItemTilteModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ChallengeItemTilteModelBuilder id(Number... ids);

  ChallengeItemTilteModelBuilder id(long key1, long key2);

  ChallengeItemTilteModelBuilder layout(int layoutRes);

  ChallengeItemTilteModelBuilder onBind(OnModelBoundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> listener);

  ChallengeItemTilteModelBuilder onUnbind(OnModelUnboundListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> listener);

  ChallengeItemTilteModelBuilder context(Context context);

  /**
   * A null title reaches setText unchanged, which shows an empty title.
   */
  ChallengeItemTilteModelBuilder title(String title);

  /**
   * A false value hides the history icon with GONE, so it takes no space in the row.
   */
  ChallengeItemTilteModelBuilder showHistory(boolean showHistory);

  /**
   * The model-aware listener is typed on the model and its holder; the plain form takes a
   * View.OnClickListener.
   */
  ChallengeItemTilteModelBuilder onHistoryClickListener(OnModelClickListener<ChallengeItemTilteModel_, ChallengeItemTilteModel.ModelHolder> onHistoryClickListener);

  ChallengeItemTilteModelBuilder onHistoryClickListener(View.OnClickListener onHistoryClickListener);

  /**
   * Lets the title row span a custom number of grid columns.
   */
  ChallengeItemTilteModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
