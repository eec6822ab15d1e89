/*
 * List model that shows a training plan's total day count above a day grid. The holder's init sets
 * a font from assets, creates a TrainingPlanCalendarController and shows its adapter in a
 * seven-column grid. Each bind passes dayClickListener to that controller and writes the
 * listener's total day count into the text.
 */
package com.callelia.fitness.business.plan.models;

import android.graphics.Typeface;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.controller.TrainingPlanCalendarController;

public class TrainingPlanCalendarModel extends EpoxyModelWithHolder<TrainingPlanCalendarModel.ViewHolder> {

    /**
     * Columns per grid row, so 30 cells fill four full rows plus a fifth row of 2.
     */
    public static final int COLUMN_NUM = 7;

    /**
     * Must be set before bind, because bindData calls getTotalDay on it without a null check.
     */
    LessonCalendarItemModel.DayClickListener dayClickListener;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bindData(dayClickListener);
    }

    @Override
    public void unbind(ViewHolder holder) {
        super.unbind(holder);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_training_plan_calendar;
    }

    static class ViewHolder extends BaseEpoxyHolder {

        TextView textDuration;
        RecyclerView planCalendar;

        /**
         * Created once per holder in init and reused across binds; only its data changes.
         */
        private TrainingPlanCalendarController controller;

        @Override
        protected void init() {
            super.init();
            textDuration.setTypeface(Typeface.createFromAsset(getContext().getAssets(),"fonts/Fitness.ttf"));

            controller = new TrainingPlanCalendarController();
            planCalendar.setLayoutManager(new GridLayoutManager(getContext(),TrainingPlanCalendarModel.COLUMN_NUM));
            planCalendar.setHasFixedSize(true);
            planCalendar.setAdapter(controller.getAdapter());
        }

        public void bindData(LessonCalendarItemModel.DayClickListener listener) {
            controller.setData(listener);
            textDuration.setText(String.valueOf(listener.getTotalDay()));
        }
    }
}
