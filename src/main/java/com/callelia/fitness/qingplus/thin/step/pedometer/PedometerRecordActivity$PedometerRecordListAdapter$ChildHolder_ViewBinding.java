/*
 * Binds the date, calorie, distance, steps and steps-hint text views of one child row of the
 * record list into a ChildHolder, and releases them in unbind. One instance serves one holder, and
 * unbind may run only once.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Fills ChildHolder's five row fields from a child-item view. Each id is required, so a row layout
 * missing any of them fails at bind time.
 */
public class PedometerRecordActivity$PedometerRecordListAdapter$ChildHolder_ViewBinding<T extends PedometerRecordActivity.PedometerRecordListAdapter.ChildHolder> implements Unbinder {
  protected T target;

  /**
   * Every field is a TextView, so each id in the child-row layout must name a TextView or a
   * subclass; castView throws otherwise and names the field.
   */
  public PedometerRecordActivity$PedometerRecordListAdapter$ChildHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = (TextView) Utils.castView(view, R.id.date_text, "field 'dateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cal_text, "field 'calText'");
    target.calText = (TextView) Utils.castView(view, R.id.cal_text, "field 'calText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distance_text, "field 'distanceText'");
    target.distanceText = (TextView) Utils.castView(view, R.id.distance_text, "field 'distanceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.steps_text, "field 'stepsText'");
    target.stepsText = (TextView) Utils.castView(view, R.id.steps_text, "field 'stepsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.steps_hint_text, "field 'stepsHintText'");
    target.stepsHintText = (TextView) Utils.castView(view, R.id.steps_hint_text, "field 'stepsHintText'", TextView.class);
  }

  /**
   * Clears all five row references so the holder stops referencing its views.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws here because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.dateText = null;
    target.calText = null;
    target.distanceText = null;
    target.stepsText = null;
    target.stepsHintText = null;
  }
}
