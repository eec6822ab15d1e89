/*
 * Drives a day calendar through its own BaseEpoxyAdapter instead of an EpoxyController. setData
 * stores an outer DayClickListener and fills the adapter with one model per day, from 1 to the
 * total. Each day model reports clicks back to this class. This class refreshes the clicked day
 * and the previously selected day, then forwards the click. The selected, current and total day
 * queries are all delegated to the outer listener, so setData must come before any of them.
 */
package com.callelia.fitness.business.plan.controller;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.business.plan.models.LessonCalendarItemModel;
import com.callelia.fitness.business.plan.models.LessonCalendarItemModel_;

public class TrainingPlanCalendarController implements LessonCalendarItemModel.DayClickListener {

    private BaseEpoxyAdapter adapter;
    private LessonCalendarItemModel.DayClickListener dayClickListener;

    public TrainingPlanCalendarController() {
        adapter = new BaseEpoxyAdapter();
    }

    public void setData(LessonCalendarItemModel.DayClickListener listener){
        this.dayClickListener = listener;
        this.buildModels();
    }

    protected void buildModels() {
        // Models are added only when a listener is set and the adapter is still empty, so later
        // calls to setData never rebuild the days, even if the total changes.
        if (dayClickListener != null && adapter.getItemCount() <= 0) {
            for (int i = 1; i <= getTotalDay(); i++) {
                adapter.addModel(new LessonCalendarItemModel_()
                        .id("DAY_ITEM_" + i)
                        .displayDay(i)
                        .dayClickListener(this));
            }
        }
    }

    /**
     * Both refreshes are queued before the outer listener is told of the new day.
     */
    @Override
    public void onDayClick(int day) {
        //刷新现在点击的日期
        notifyModelChanged(getLessonCalendarItemModel(day));
        //刷新之前选中的日期
        notifyModelChanged(getLessonCalendarItemModel(getSelectedDay()));

        dayClickListener.onDayClick(day);

        if (day >= getCurrentDay()) {
            getCurrentDay();
        }
    }

    private LessonCalendarItemModel_ getLessonCalendarItemModel(int day) {
        // Day numbers start at 1, so day 1 is at adapter position 0; this relies on the adapter
        // holding only the day models in order.
        return (LessonCalendarItemModel_) adapter.getModel(day - 1);
    }

    private void notifyModelChanged(EpoxyModel<?> model) {
        // Skips the refresh when there is no model for the day.
        if (model != null) {
            adapter.notifyModelChanged(model);
        }
    }

    @Override
    public int getSelectedDay() {
        return dayClickListener.getSelectedDay();
    }

    @Override
    public int getCurrentDay() {
        return dayClickListener.getCurrentDay();
    }

    @Override
    public int getTotalDay() {
        return dayClickListener.getTotalDay();
    }

    public BaseEpoxyAdapter getAdapter() {
        return adapter;
    }


}
