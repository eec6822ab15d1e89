/*
 * Chained setter contract for CourseMarketFilterNameModel. Each method returns the builder so
 * calls can be chained, and the bind, unbind and click listener types are tied to
 * CourseMarketFilterNameModel_ and its holder. It covers the three attributes (context,
 * onClickListener and radioItem) as well as Epoxy's id, layout and span options.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.widget.radiobutton.FilterRadioItemModel;

public interface CourseMarketFilterNameModelBuilder {

    CourseMarketFilterNameModelBuilder onBind(OnModelBoundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> listener);

    CourseMarketFilterNameModelBuilder id(CharSequence key);

    CourseMarketFilterNameModelBuilder context(Context context);

    /**
     * There are two overloads: this one takes a listener that also receives the model and holder,
     * and the next takes a plain View.OnClickListener.
     */
    CourseMarketFilterNameModelBuilder onClickListener(OnModelClickListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> listener);

    CourseMarketFilterNameModelBuilder onClickListener(View.OnClickListener onClickListener);

    /**
     * bind reads this item's text and checked state, so it must be set before the model is bound.
     */
    CourseMarketFilterNameModelBuilder radioItem(FilterRadioItemModel radioItem);

    /**
     * The id overloads let a model's identity come from strings, numbers or a mix of both. Epoxy
     * uses the id to match models between updates.
     */
    CourseMarketFilterNameModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CourseMarketFilterNameModelBuilder id(CharSequence key, long value);

    CourseMarketFilterNameModelBuilder id(long value);

    CourseMarketFilterNameModelBuilder id(long value, long value1);

    CourseMarketFilterNameModelBuilder id(Number... value);

    /**
     * Replaces the model's default layout resource.
     */
    CourseMarketFilterNameModelBuilder layout(int layoutRes);

    /**
     * Lets the model choose its own span size when shown in a grid.
     */
    CourseMarketFilterNameModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Called when the model is unbound from its holder; it pairs with onBind.
     */
    CourseMarketFilterNameModelBuilder onUnbind(OnModelUnboundListener<CourseMarketFilterNameModel_, CourseMarketFilterNameModel.CourseMarketFilterNameHolder> listener);
}
