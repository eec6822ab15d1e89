/*
 * Connects a TrainingPlanCalendarModel.ViewHolder to its views. The constructor finds the duration
 * text and the calendar list in the given root view and stores them on the holder, and unbind
 * clears both fields.
 */
package com.callelia.fitness.business.plan.models;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingPlanCalendarModel$ViewHolder_ViewBinding implements Unbinder {
  private TrainingPlanCalendarModel.ViewHolder target;

  public TrainingPlanCalendarModel$ViewHolder_ViewBinding(TrainingPlanCalendarModel.ViewHolder target,
      View source) {
    this.target = target;

    target.textDuration = Utils.findRequiredViewAsType(source, R.id.text_duration, "field 'textDuration'", TextView.class);
    target.planCalendar = Utils.findRequiredViewAsType(source, R.id.plan_calendar, "field 'planCalendar'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TrainingPlanCalendarModel.ViewHolder target = this.target;
    // unbind works only once; a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textDuration = null;
    target.planCalendar = null;
  }
}
