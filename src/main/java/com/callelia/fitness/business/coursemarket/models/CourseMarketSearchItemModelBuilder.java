/*
 * Declares the chained setup calls for a course market search result row: one per stored
 * attribute, plus the bind and unbind hooks and Epoxy's id, layout and span options. Each call
 * returns the builder, so a controller can configure a row in one expression.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * 课程广场 搜索列表项
 */
public interface CourseMarketSearchItemModelBuilder {

    CourseMarketSearchItemModelBuilder context(Context context);

    /**
     * Plain view listener, stored as is and set on the row layout when bound.
     */
    CourseMarketSearchItemModelBuilder onClickListener(View.OnClickListener onClickListener);

    /**
     * Overload taking a listener that also receives the model and its position, for handlers that
     * need to know which result was tapped.
     */
    CourseMarketSearchItemModelBuilder onClickListener(OnModelClickListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> onClickListener);

    CourseMarketSearchItemModelBuilder picUrl(String picUrl);

    CourseMarketSearchItemModelBuilder title(String title);

    CourseMarketSearchItemModelBuilder desc(String desc);

    /**
     * Non-empty keywords switch the title to highlighted text.
     */
    CourseMarketSearchItemModelBuilder keywords(String keywords);

    CourseMarketSearchItemModelBuilder onBind(OnModelBoundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> onModelBoundListener);

    CourseMarketSearchItemModelBuilder onUnbind(OnModelUnboundListener<CourseMarketSearchItemModel_, CourseMarketSearchItemModel.CourseMarketSearchItemHolder> onModelUnboundListener);

    CourseMarketSearchItemModelBuilder id(long id);

    CourseMarketSearchItemModelBuilder id(Number... ids);

    CourseMarketSearchItemModelBuilder id(long id, long id2);

    CourseMarketSearchItemModelBuilder id(CharSequence key);

    CourseMarketSearchItemModelBuilder id(CharSequence key, long id);

    CourseMarketSearchItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CourseMarketSearchItemModelBuilder layout(int layoutRes);

    CourseMarketSearchItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
