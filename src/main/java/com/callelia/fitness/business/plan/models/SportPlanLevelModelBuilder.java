/*
 * Chaining setters for a plan stage model: each returns the builder, so id, layout, listener and
 * data calls can be strung together before the model is added. The data setters fill the fields
 * refreshHolder reads at bind time; SportPlanLevelModel_ implements them and records each call as
 * a mutation.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;

/**
 * A builder interface for creating {@link SportPlanLevelModel} models.
 */
public interface SportPlanLevelModelBuilder {

  SportPlanLevelModelBuilder id(long id);

  SportPlanLevelModelBuilder id(long id1, long id2);

  SportPlanLevelModelBuilder id(CharSequence key);

  SportPlanLevelModelBuilder id(CharSequence key, long id);

  SportPlanLevelModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SportPlanLevelModelBuilder id(Number... keys);

  SportPlanLevelModelBuilder layout(int layoutRes);

  /**
   * The listener is typed on SportPlanLevelModel_, the class that implements this interface and
   * invokes it after bind.
   */
  SportPlanLevelModelBuilder onBind(OnModelBoundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener);

  SportPlanLevelModelBuilder onUnbind(OnModelUnboundListener<SportPlanLevelModel_, SportPlanLevelModel.ViewHolder> listener);

  SportPlanLevelModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  SportPlanLevelModelBuilder isChallenge(boolean isChallenge);

  SportPlanLevelModelBuilder planId(String planId);

  /**
   * Preferred cell width in pixels; refreshHolder raises anything below a quarter of the screen
   * width up to that quarter.
   */
  SportPlanLevelModelBuilder width(int width);

  SportPlanLevelModelBuilder item(PlanLevelDto item);

  SportPlanLevelModelBuilder adapterNotifyListener(AdapterNotifyListener adapterNotifyListener);

}
