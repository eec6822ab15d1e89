/*
 * Declares the chained setters for building a RecommendPlanModel_: item and onItemClickListener
 * set the model's own fields, and the rest cover the standard Epoxy options of id, layout, span
 * size and bind callbacks. Each setter returns the builder.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.RecommendPlanItemDto;

public interface RecommendPlanModelBuilder {
  RecommendPlanModelBuilder item(RecommendPlanItemDto item);

  RecommendPlanModelBuilder onItemClickListener(RecommendPlanModel.OnItemClickListener onItemClickListener);

  RecommendPlanModelBuilder id(long id);

  RecommendPlanModelBuilder id(long id1, long id2);

  RecommendPlanModelBuilder id(CharSequence key);

  RecommendPlanModelBuilder id(CharSequence key, long id);

  RecommendPlanModelBuilder id(CharSequence key1, CharSequence... keys);

  RecommendPlanModelBuilder id(Number... ids);

  RecommendPlanModelBuilder layout(int layoutRes);

  RecommendPlanModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener types name RecommendPlanModel_ and ItemHolder, so callbacks receive the concrete
   * model and its holder.
   */
  RecommendPlanModelBuilder onBind(OnModelBoundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> listener);

  RecommendPlanModelBuilder onUnbind(OnModelUnboundListener<RecommendPlanModel_, RecommendPlanModel.ItemHolder> listener);
}
