/*
 * Chainable setter contract for the training plan calendar model, implemented by
 * TrainingPlanCalendarModel_. Apart from the bind listeners, the only model data it sets is
 * dayClickListener, which the calendar needs before binding. The id, layout and span methods
 * return the builder so chains keep this type.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface TrainingPlanCalendarModelBuilder {
    TrainingPlanCalendarModelBuilder onBind(
            OnModelBoundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> listener);

    TrainingPlanCalendarModelBuilder onUnbind(
            OnModelUnboundListener<TrainingPlanCalendarModel_, TrainingPlanCalendarModel.ViewHolder> listener);

    /**
     * Passing null here leads to a failure when the model is bound.
     */
    TrainingPlanCalendarModelBuilder dayClickListener(
            LessonCalendarItemModel.DayClickListener dayClickListener);

    TrainingPlanCalendarModelBuilder id(long id);

    TrainingPlanCalendarModelBuilder id(Number... arg0);

    TrainingPlanCalendarModelBuilder id(long id1, long id2);

    TrainingPlanCalendarModelBuilder id(CharSequence key);

    TrainingPlanCalendarModelBuilder id(CharSequence arg0, CharSequence... arg1);

    TrainingPlanCalendarModelBuilder id(CharSequence key, long id);

    TrainingPlanCalendarModelBuilder layout(int layoutRes);

    TrainingPlanCalendarModelBuilder spanSizeOverride(
            EpoxyModel.SpanSizeOverrideCallback arg0);
}
