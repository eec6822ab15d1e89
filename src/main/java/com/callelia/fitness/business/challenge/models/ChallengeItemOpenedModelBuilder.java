/*
 * Declares the chained setters that configure an opened-challenge row before it is added to an
 * Epoxy controller. ChallengeItemOpenedModel_ implements each one and returns itself, so calls can
 * be chained in one expression.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;

/**
 * A builder interface to generate "model" models, for easy but flexible creation of models.
 */
public interface ChallengeItemOpenedModelBuilder {

  /**
   * Each id overload reduces its arguments to the model's single long id, which Epoxy uses to
   * match rows between builds.
   */
  ChallengeItemOpenedModelBuilder id(long id);

  ChallengeItemOpenedModelBuilder id(CharSequence key);

  ChallengeItemOpenedModelBuilder id(CharSequence key, long id);

  ChallengeItemOpenedModelBuilder id(CharSequence key, CharSequence... otherKeys);

  ChallengeItemOpenedModelBuilder id(Number... ids);

  ChallengeItemOpenedModelBuilder id(long key1, long key2);

  ChallengeItemOpenedModelBuilder layout(int layoutRes);

  /**
   * The listener runs after ChallengeItemOpenedModel.bind, from handlePostBind.
   */
  ChallengeItemOpenedModelBuilder onBind(OnModelBoundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> listener);

  ChallengeItemOpenedModelBuilder onUnbind(OnModelUnboundListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> listener);

  ChallengeItemOpenedModelBuilder context(Context context);

  /**
   * The model-aware form is wrapped into a View.OnClickListener, while the plain form is stored as
   * given; in the model-aware form, null clears the listener.
   */
  ChallengeItemOpenedModelBuilder onDetailClickListener(OnModelClickListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onDetailClickListener);

  ChallengeItemOpenedModelBuilder onDetailClickListener(View.OnClickListener onDetailClickListener);

  ChallengeItemOpenedModelBuilder onChechClickListener(OnModelClickListener<ChallengeItemOpenedModel_, ChallengeItemOpenedModel.ModelHolder> onChechClickListener);

  ChallengeItemOpenedModelBuilder onChechClickListener(View.OnClickListener onChechClickListener);

  /**
   * Required before binding, since bind reads it without a null check.
   */
  ChallengeItemOpenedModelBuilder beingChallengeDTO(BeingChallengeDTO beingChallengeDTO);

  /**
   * Lets the row span a custom number of grid columns.
   */
  ChallengeItemOpenedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
