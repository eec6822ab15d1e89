/*
 * Declares the chainable setters that the generated sport plan model implements. These are the
 * Epoxy id overloads, the plan item, a layout override, bind and unbind listeners and a span size
 * callback, each returning the builder.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * A builder interface for generating {@link com.airbnb.epoxy.EpoxyModel}'s based on methods in the
 * class com.callelia.fitness.business.thin.models.ThinSportPlanModel.
 *
 */
public interface ThinSportPlanModelBuilder {
    ThinSportPlanModelBuilder id(long id);

    ThinSportPlanModelBuilder id(long id1, long id2);

    ThinSportPlanModelBuilder id(CharSequence key);

    ThinSportPlanModelBuilder id(CharSequence key, long id);

    ThinSportPlanModelBuilder id(CharSequence key1, CharSequence... key2);

    ThinSportPlanModelBuilder id(Number... ids);

    /**
     * The holder reads this plan on bind without a null check, so it needs a value before the
     * model is bound.
     */
    ThinSportPlanModelBuilder item(PlanDto item);

    ThinSportPlanModelBuilder layout(int layoutRes);

    ThinSportPlanModelBuilder onBind(OnModelBoundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener);

    ThinSportPlanModelBuilder onUnbind(OnModelUnboundListener<ThinSportPlanModel_, ThinSportPlanModel.ViewHolder> listener);

    ThinSportPlanModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
