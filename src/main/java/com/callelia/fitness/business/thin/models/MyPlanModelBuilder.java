/*
 * Declares how a plan row model is configured. item sets the PlanDto it shows, and onBind and
 * onUnbind add callbacks around binding. The id overloads, layout and spanSizeOverride set Epoxy's
 * row identity, layout resource and grid span.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Chainable setters of MyPlanModel_; each returns the builder.
 */
public interface MyPlanModelBuilder {
  MyPlanModelBuilder onBind(OnModelBoundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener);

  MyPlanModelBuilder onUnbind(OnModelUnboundListener<MyPlanModel_, MyPlanModel.ViewHolder> listener);

  MyPlanModelBuilder item(PlanDto item);

  MyPlanModelBuilder id(long id);

  MyPlanModelBuilder id(Number... ids);

  MyPlanModelBuilder id(long id1, long id2);

  MyPlanModelBuilder id(CharSequence key);

  /**
   * Combines one key with any number of further keys into a single id.
   */
  MyPlanModelBuilder id(CharSequence key1, CharSequence... keys);

  MyPlanModelBuilder id(CharSequence key, long id);

  MyPlanModelBuilder layout(int layoutRes);

  MyPlanModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
