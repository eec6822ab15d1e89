/*
 * Declares the chainable setters for a training-plan list item: its plan data, its day click
 * listener, and the ids, layout, span size and bind or unbind hooks that every Epoxy model takes.
 * Each method returns the builder, so calls can be chained, and TrainingPlanModel_ implements it
 * by returning its own type.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

public interface TrainingPlanModelBuilder {

  TrainingPlanModelBuilder data(TrainingPlanDetailDto data);

  TrainingPlanModelBuilder dayClickListener(
      LessonCalendarItemModel.DayClickListener dayClickListener);

  TrainingPlanModelBuilder id(long id);

  /**
   * Varargs form: every number passed goes on to the base model's id overload, which combines them
   * into one id.
   */
  TrainingPlanModelBuilder id(Number... arg0);

  TrainingPlanModelBuilder id(long arg0, long arg1);

  TrainingPlanModelBuilder id(CharSequence arg0);

  TrainingPlanModelBuilder id(CharSequence arg0, CharSequence... arg1);

  TrainingPlanModelBuilder id(CharSequence arg0, long arg1);

  TrainingPlanModelBuilder layout(int arg0);

  TrainingPlanModelBuilder onBind(OnModelBoundListener<TrainingPlanModel_, TrainingPlanModel.Holder> arg0);

  TrainingPlanModelBuilder onUnbind(OnModelUnboundListener<TrainingPlanModel_, TrainingPlanModel.Holder> arg0);

  TrainingPlanModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
