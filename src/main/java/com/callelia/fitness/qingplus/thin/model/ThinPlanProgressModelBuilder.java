/*
 * Chainable builder interface for ThinPlanProgressModel_: id overloads, layout, span size, bind
 * and unbind callbacks, and one setter for each attribute of ThinPlanProgressModel. Every method
 * returns the builder, so a model can be configured in a single expression before being added to a
 * controller.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;

public interface ThinPlanProgressModelBuilder {
    ThinPlanProgressModelBuilder id(long p0);

    ThinPlanProgressModelBuilder id(long p0, long p1);

    ThinPlanProgressModelBuilder id(CharSequence p0);

    ThinPlanProgressModelBuilder id(CharSequence p0, long p1);

    ThinPlanProgressModelBuilder id(CharSequence p0, CharSequence ... p1);

    ThinPlanProgressModelBuilder id(Number ... p0);

    ThinPlanProgressModelBuilder layout(int p0);

    /**
     * The callbacks are typed on ThinPlanProgressModel_ and its holder, so a listener receives the
     * concrete model and its bound views.
     */
    ThinPlanProgressModelBuilder onBind(OnModelBoundListener<ThinPlanProgressModel_, ThinPlanProgressModel.SportPlanProgressHolder> p0);

    ThinPlanProgressModelBuilder onUnbind(OnModelUnboundListener<ThinPlanProgressModel_, ThinPlanProgressModel.SportPlanProgressHolder> p0);

    ThinPlanProgressModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback p0);

    ThinPlanProgressModelBuilder context(Context p0);

    /**
     * The typed overload hands the model and holder to the listener; the View.OnClickListener
     * overload takes a plain listener.
     */
    ThinPlanProgressModelBuilder onClickListener(OnModelClickListener<ThinPlanProgressModel_, ThinPlanProgressModel.SportPlanProgressHolder> p0);

    ThinPlanProgressModelBuilder onClickListener(View.OnClickListener p0);

    /**
     * Both item dto setters need a non-null value before the model is bound, since bind reads from
     * both.
     */
    ThinPlanProgressModelBuilder sportCommonItemDto(ThinCommonItemDto p0);

    ThinPlanProgressModelBuilder dietCommonItemDto(ThinCommonItemDto p0);

    ThinPlanProgressModelBuilder planId(String p0);

    ThinPlanProgressModelBuilder title(String p0);

    ThinPlanProgressModelBuilder subTitle(String p0);
}
