/*
 * Declares the chained setup calls for the course market filter bar list item. Each call stores
 * one attribute or Epoxy option and returns the builder, so a controller can configure the whole
 * row in one expression before adding it. CourseMarketFiltersModel_ implements the contract, and
 * each of its methods returns that same model.
 */
package com.callelia.fitness.business.coursemarket.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.coursemarket.CourseMarketAllActivity;
import com.callelia.fitness.business.plan.dto.CourseMarketFilterDto;

/**
 * 自定义课程广场筛选栏模型builder
 */
public interface CourseMarketFiltersModelBuilder {

    CourseMarketFiltersModelBuilder context(Context context);

    CourseMarketFiltersModelBuilder adapterCallbacks(CourseMarketAllActivity.AdapterCallbacks adapterCallbacks);

    CourseMarketFiltersModelBuilder courseMarketFilterDto(CourseMarketFilterDto courseMarketFilterDto);

    /**
     * The flag is stored on the model and compared in its equality check, so flipping it marks the
     * row as changed.
     */
    CourseMarketFiltersModelBuilder radioEnable(boolean radioEnable);

    CourseMarketFiltersModelBuilder onBind(OnModelBoundListener<CourseMarketFiltersModel_, CourseMarketFiltersModel.CourseMarketFiltersHolder> onModelBoundListener);

    CourseMarketFiltersModelBuilder onUnbind(OnModelUnboundListener<CourseMarketFiltersModel_, CourseMarketFiltersModel.CourseMarketFiltersHolder> onModelUnboundListener);

    CourseMarketFiltersModelBuilder id(long id);

    CourseMarketFiltersModelBuilder id(Number... ids);

    CourseMarketFiltersModelBuilder id(long id, long id2);

    CourseMarketFiltersModelBuilder id(CharSequence key);

    CourseMarketFiltersModelBuilder id(CharSequence key, long id);

    /**
     * Combines several string keys into one id, for rows whose identity depends on more than one
     * value.
     */
    CourseMarketFiltersModelBuilder id(CharSequence key, CharSequence... otherKeys);

    CourseMarketFiltersModelBuilder layout(int layoutRes);

    CourseMarketFiltersModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
