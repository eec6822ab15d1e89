/*
 * Lists the chainable setters callers use to build an award row: the id overloads, the bonus item,
 * the layout, the span size and the bound and unbound callbacks. Each one returns the builder so
 * calls can chain, and SportPlanAwardModel_ implements it and narrows each return type to itself.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.BonusItemDto;

public interface SportPlanAwardModelBuilder {
  SportPlanAwardModelBuilder id(long id);

  SportPlanAwardModelBuilder id(long id1, long id2);

  SportPlanAwardModelBuilder id(CharSequence key);

  SportPlanAwardModelBuilder id(CharSequence key1, CharSequence... key2);

  SportPlanAwardModelBuilder id(CharSequence key, long id);

  SportPlanAwardModelBuilder id(Number... ids);

  SportPlanAwardModelBuilder item(BonusItemDto item);

  SportPlanAwardModelBuilder layout(int layoutRes);

  SportPlanAwardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

  /**
   * The callbacks are typed with SportPlanAwardModel_, so they receive the concrete model together
   * with its ViewHolder.
   */
  SportPlanAwardModelBuilder onBind(OnModelBoundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelBoundListener_epoxyGeneratedModel);
  SportPlanAwardModelBuilder onUnbind(OnModelUnboundListener<SportPlanAwardModel_, SportPlanAwardModel.ViewHolder> onModelUnboundListener_epoxyGeneratedModel);

}
