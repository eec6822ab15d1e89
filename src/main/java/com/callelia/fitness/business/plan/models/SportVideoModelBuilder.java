/*
 * Declares the chainable setter contract for a sport video list model: each method takes one value
 * and returns the builder, so calls such as item(dto).position(3).isSub(true) can be strung
 * together before the model is added. SportVideoModel_ implements it and stores each value on the
 * model. The id overloads give alternative ways to form the model's identity from numbers or text.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportVideoDto;

public interface SportVideoModelBuilder {
    SportVideoModelBuilder onBind(
            OnModelBoundListener<SportVideoModel_, SportVideoModel.ViewHolder> listener);

    SportVideoModelBuilder onUnbind(
            OnModelUnboundListener<SportVideoModel_, SportVideoModel.ViewHolder> listener);

    SportVideoModelBuilder totalDay(int totalDay);

    SportVideoModelBuilder stageCode(int stageCode);

    SportVideoModelBuilder item(SportVideoDto item);

    SportVideoModelBuilder currentDay(int currentDay);

    SportVideoModelBuilder isChallenger(boolean isChallenger);

    SportVideoModelBuilder isExercise(boolean isExercise);

    SportVideoModelBuilder isSub(boolean isSub);

    SportVideoModelBuilder position(int position);

    SportVideoModelBuilder planType(int planType);

    SportVideoModelBuilder planId(String planId);

    SportVideoModelBuilder adapterNotifyListener(
            AdapterNotifyListener adapterNotifyListener);

    /**
     * The id overloads must give each model in one build a distinct identity, since Epoxy uses ids
     * to match models across updates.
     */
    SportVideoModelBuilder id(long id);

    SportVideoModelBuilder id(Number... arg0);

    SportVideoModelBuilder id(long id1, long id2);

    SportVideoModelBuilder id(CharSequence key);

    SportVideoModelBuilder id(CharSequence arg0, CharSequence... arg1);

    SportVideoModelBuilder id(CharSequence key, long id);

    SportVideoModelBuilder layout(int layoutRes);

    SportVideoModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback arg0);
}
