/*
 * Declares the chainable setters for configuring a DietPlanProgressModel_ row: one per attribute
 * of DietPlanProgressModel, plus id, layout, span-size and bind/unbind hooks. Every method returns
 * the builder, so the calls can be chained in any order.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface DietPlanProgressModelBuilder {

    DietPlanProgressModelBuilder bgUrl(String bgUrl);

    DietPlanProgressModelBuilder context(Context c);

    DietPlanProgressModelBuilder desc(String desc);

    DietPlanProgressModelBuilder descDrawable(Drawable descDrawable);

    /**
     * Each id overload sets the model's identity, which Epoxy uses to match models across list
     * updates; rows that must stay distinct need distinct ids.
     */
    DietPlanProgressModelBuilder id(long id);

    DietPlanProgressModelBuilder id(long id1, long id2);

    DietPlanProgressModelBuilder id(CharSequence key);

    DietPlanProgressModelBuilder id(CharSequence key, long id);

    DietPlanProgressModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DietPlanProgressModelBuilder id(Number... ids);

    DietPlanProgressModelBuilder layout(int layoutRes);

    DietPlanProgressModelBuilder name(String name);

    DietPlanProgressModelBuilder num(String num);

    DietPlanProgressModelBuilder onAddClickListener(View.OnClickListener l);

    /**
     * This overload is typed with the generated model and its holder, so the callback learns which
     * model was clicked rather than receiving only a View.
     */
    DietPlanProgressModelBuilder onAddClickListener(OnModelClickListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> l);

    DietPlanProgressModelBuilder onBind(OnModelBoundListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> listener);

    DietPlanProgressModelBuilder onClickListener(View.OnClickListener l);

    DietPlanProgressModelBuilder onClickListener(OnModelClickListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> l);

    DietPlanProgressModelBuilder onUnbind(OnModelUnboundListener<DietPlanProgressModel_, DietPlanProgressModel.DietPlanProgressHolder> listener);

    DietPlanProgressModelBuilder progress(int progress);

    /**
     * Lets this row take a span count other than the default when shown in a grid.
     */
    DietPlanProgressModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    DietPlanProgressModelBuilder tip(String tip);

}
