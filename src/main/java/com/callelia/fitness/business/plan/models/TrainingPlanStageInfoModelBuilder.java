/*
 * Declares the chainable setters for a stage-info row: its plan data, its day click listener and
 * its adapter notify listener, plus id, layout, span size and bind or unbind hooks. Each setter
 * returns the builder so calls can be chained, and TrainingPlanStageInfoModel_ implements it by
 * returning its own type.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

public interface TrainingPlanStageInfoModelBuilder {

  TrainingPlanStageInfoModelBuilder dayClickListener(
      LessonCalendarItemModel.DayClickListener dayClickListener);

  /**
   * Supplies the data that bind hands to the holder; bindData reads it without a null check.
   */
  TrainingPlanStageInfoModelBuilder dto(TrainingPlanDetailDto dto);

  TrainingPlanStageInfoModelBuilder id(long id);

  TrainingPlanStageInfoModelBuilder id(Number... arg0);

  TrainingPlanStageInfoModelBuilder id(long arg0, long arg1);

  TrainingPlanStageInfoModelBuilder id(CharSequence arg0);

  TrainingPlanStageInfoModelBuilder id(CharSequence arg0, CharSequence... arg1);

  TrainingPlanStageInfoModelBuilder id(CharSequence arg0, long arg1);

  TrainingPlanStageInfoModelBuilder layout(int arg0);

  /**
   * Optional; when it is null, fold clicks only swap the icon and nothing is told to the adapter.
   */
  TrainingPlanStageInfoModelBuilder notifyListener(AdapterNotifyListener notifyListener);

  TrainingPlanStageInfoModelBuilder onBind(OnModelBoundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> arg0);

  TrainingPlanStageInfoModelBuilder onUnbind(OnModelUnboundListener<TrainingPlanStageInfoModel_, TrainingPlanStageInfoModel.ViewHolder> arg0);

  TrainingPlanStageInfoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
