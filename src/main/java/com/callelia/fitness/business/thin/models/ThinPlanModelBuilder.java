/*
 * Declares the chainable setters that the generated plan card model implements, so list code can
 * configure a card in one expression. These are the Epoxy id overloads, the card's data fields, a
 * layout override, bind and unbind listeners and a span size callback. Each returns the builder.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * A builder interface for generating {@link com.airbnb.epoxy.EpoxyModel}'s based on methods in the
 * class com.callelia.fitness.business.thin.models.ThinPlanModel.
 *
 */
public interface ThinPlanModelBuilder {
    ThinPlanModelBuilder id(long id);

    ThinPlanModelBuilder id(long id1, long id2);

    ThinPlanModelBuilder id(CharSequence key);

    ThinPlanModelBuilder id(CharSequence key, long id);

    ThinPlanModelBuilder id(CharSequence key1, CharSequence... key2);

    ThinPlanModelBuilder id(Number... ids);

    ThinPlanModelBuilder position(int position);

    /**
     * 宽度
     */
    ThinPlanModelBuilder width(int width);

    ThinPlanModelBuilder disable(boolean disable);

    ThinPlanModelBuilder item(PlanDto item);

    ThinPlanModelBuilder type(int type);

    /**
     * Count of items that the holder compares with 1 when it chooses the cover scale.
     */
    ThinPlanModelBuilder size(int size);

    ThinPlanModelBuilder layout(int layoutRes);

    ThinPlanModelBuilder onBind(OnModelBoundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener);

    ThinPlanModelBuilder onUnbind(OnModelUnboundListener<ThinPlanModel_, ThinPlanModel.ViewHolder> listener);

    ThinPlanModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
