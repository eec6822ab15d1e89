/*
 * Chainable setter contract for the plan header row. title and desc are the two strings the header
 * displays. The remaining methods set the Epoxy id, layout, span size and bind/unbind callbacks.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * Builder to help with the construction of {@link PlanHeaderModelV64_}, which is an {@link EpoxyModel}.
 */
public interface PlanHeaderModelV64Builder {

  PlanHeaderModelV64Builder desc(String desc);

  PlanHeaderModelV64Builder id(long id);

  PlanHeaderModelV64Builder id(long id1, long id2);

  PlanHeaderModelV64Builder id(CharSequence key);

  PlanHeaderModelV64Builder id(CharSequence key1, long key2);

  PlanHeaderModelV64Builder id(CharSequence key1, CharSequence... otherKeys);

  PlanHeaderModelV64Builder id(Number... ids);

  PlanHeaderModelV64Builder layout(int layoutRes);

  /**
   * The listener types are tied to PlanHeaderModelV64_ and its Holder, so callbacks receive the
   * concrete model and its holder.
   */
  PlanHeaderModelV64Builder onBind(OnModelBoundListener<PlanHeaderModelV64_, PlanHeaderModelV64.Holder> listener);

  PlanHeaderModelV64Builder onUnbind(OnModelUnboundListener<PlanHeaderModelV64_, PlanHeaderModelV64.Holder> listener);

  PlanHeaderModelV64Builder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PlanHeaderModelV64Builder title(String title);
}
