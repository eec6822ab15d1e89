/*
 * Shows a training plan header row from a TrainingPlanDetailDto: bind writes the name, the stage
 * and a day counter into the Holder views, which TrainingPlanModel$Holder_ViewBinding fills from
 * the layout.
 */
package com.callelia.fitness.business.plan.models;

import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.TrainingPlanDetailDto;

/**
 * Head of a training plan: its name, the current stage and the selected day.
 */
public class TrainingPlanModel extends EpoxyModelWithHolder<TrainingPlanModel.Holder> {

    TrainingPlanDetailDto data;

    LessonCalendarItemModel.DayClickListener dayClickListener;

    @Override
    protected Holder createNewHolder() {
        return new Holder();
    }

    @Override
    public void bind(Holder holder) {
        // data must be set before bind, because it is read here without a null check.
        super.bind(holder);
        holder.textName.setText(data.getName());
        holder.textStage.setText(data.getStageName());
        // With a listener the counter follows the selected day, otherwise the plan's current day;
        // for example, selected day 3 of a 21-day plan shows 3/21.
        int day = dayClickListener == null ? data.getCurrentDay() : dayClickListener.getSelectedDay();
        holder.textDay.setText(day + "/" + data.getTotalDay());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan;
    }

    static class Holder extends BaseEpoxyHolder {
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.text_stage)
        TextView textStage;
        @BindView(R.id.text_day)
        TextView textDay;
    }
}
