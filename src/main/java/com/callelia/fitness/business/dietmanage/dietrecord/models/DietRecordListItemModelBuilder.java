/*
 * Declares the chainable setters used to build the meal-time row model; each returns the builder.
 * DietRecordListItemModel_ implements it, storing type, suggestIntake and mealItemList and the
 * optional bind and unbind listeners.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;

import java.util.List;

public interface DietRecordListItemModelBuilder {

    /**
     * The id overloads combine the given numbers or keys into one Epoxy model id. Models with
     * equal ids are treated as the same row when the list is diffed.
     */
    DietRecordListItemModelBuilder id(long id);

    DietRecordListItemModelBuilder id(long id1, long id2);

    DietRecordListItemModelBuilder id(CharSequence key);

    DietRecordListItemModelBuilder id(CharSequence key, long id);

    DietRecordListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

    DietRecordListItemModelBuilder id(Number... ids);

    DietRecordListItemModelBuilder layout(int layoutRes);

    /**
     * Stored as given; null or empty hides the nested list.
     */
    DietRecordListItemModelBuilder mealItemList(List<MealItemDto> mealItemList);

    DietRecordListItemModelBuilder onBind(
            OnModelBoundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> listener);

    DietRecordListItemModelBuilder onUnbind(
            OnModelUnboundListener<DietRecordListItemModel_, DietRecordListItemModel.DietRecordListItemHolder> listener);

    DietRecordListItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

    DietRecordListItemModelBuilder suggestIntake(String suggestIntake);

    /**
     * Must be a numeric string, since binding parses it.
     */
    DietRecordListItemModelBuilder type(String type);

}
