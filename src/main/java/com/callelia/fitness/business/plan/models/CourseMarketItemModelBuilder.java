/*
 * Declares the chainable setters for the course market item model; each returns the builder so
 * calls can be strung together. They cover the model's display fields, its click, bind and unbind
 * listeners, and Epoxy's id, layout and span options.
 */
package com.callelia.fitness.business.plan.models;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CourseMarketItemModelBuilder {
    CourseMarketItemModelBuilder context(Context context);

    /**
     * In the implementing model this form is wrapped into a plain click listener, and passing null
     * clears it. It and the View.OnClickListener form write the same field, so the last call wins.
     */
    CourseMarketItemModelBuilder onClickListener(
            OnModelClickListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener);

    CourseMarketItemModelBuilder onClickListener(
            View.OnClickListener onClickListener);

    CourseMarketItemModelBuilder pic(String pic);

    CourseMarketItemModelBuilder title(String title);

    CourseMarketItemModelBuilder desc(String desc);

    CourseMarketItemModelBuilder progress(String progress);

    CourseMarketItemModelBuilder statusName(String statusName);

    CourseMarketItemModelBuilder statusBackgroundDrawable(
            Drawable statusBackgroundDrawable);

    CourseMarketItemModelBuilder newBackgroundDrawable(
            Drawable newBackgroundDrawable);

    /**
     * Overrides the default layout the model otherwise uses.
     */
    CourseMarketItemModelBuilder layout(int layoutRes);

    /**
     * The id overloads all pass through to Epoxy's own id methods, and the resulting id gives the
     * model its identity when Epoxy compares lists.
     */
    CourseMarketItemModelBuilder id(CharSequence key);

    CourseMarketItemModelBuilder id(long id);

    CourseMarketItemModelBuilder id(long id1, long id2);

    CourseMarketItemModelBuilder id(CharSequence key, long id);

    CourseMarketItemModelBuilder id(CharSequence key, CharSequence... keys);

    CourseMarketItemModelBuilder id(Number... ids);

    CourseMarketItemModelBuilder onBind(
            OnModelBoundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener);

    CourseMarketItemModelBuilder onUnbind(
            OnModelUnboundListener<CourseMarketItemModel_, CourseMarketItemModel.CourseMarketItemHolder> listener);

    CourseMarketItemModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
