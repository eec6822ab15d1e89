/*
 * Chainable setter contract for HealthReviewModel, which HealthReviewModel_ implements. Each
 * method returns the builder so calls can be strung together. It covers the context and user id,
 * the bind and unbind listeners, the id overloads, the layout and the span size.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A proxy interface to implement builder methods on a HealthReviewModel
 */
public interface HealthReviewModelBuilder {
  HealthReviewModelBuilder onBind(OnModelBoundListener<HealthReviewModel_, HealthReviewModel.ModelHolder> listener);

  HealthReviewModelBuilder onUnbind(OnModelUnboundListener<HealthReviewModel_, HealthReviewModel.ModelHolder> listener);

  HealthReviewModelBuilder context(Context context);

  /**
   * The user id is compared by value, so a different id counts as a change to the model.
   */
  HealthReviewModelBuilder userId(String userId);

  HealthReviewModelBuilder id(long id);

  /**
   * Numeric, string and mixed keys are accepted; EpoxyModel folds them into one long id.
   */
  HealthReviewModelBuilder id(Number... ids);

  HealthReviewModelBuilder id(long id1, long id2);

  HealthReviewModelBuilder id(CharSequence key);

  HealthReviewModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  HealthReviewModelBuilder id(CharSequence key, long id);

  HealthReviewModelBuilder layout(int layoutRes);

  HealthReviewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
