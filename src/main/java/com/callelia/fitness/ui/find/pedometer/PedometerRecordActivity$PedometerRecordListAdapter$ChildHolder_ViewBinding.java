/*
 * Binds the five text views of one pedometer record list row to the fields of a ChildHolder and
 * releases them again. The constructor looks up each view under the given source view, checks its
 * type and stores it on the target. unbind may then run once, and it drops its own reference
 * before nulling every field.
 */
package com.callelia.fitness.ui.find.pedometer;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PedometerRecordActivity$PedometerRecordListAdapter$ChildHolder_ViewBinding<T extends PedometerRecordActivity.PedometerRecordListAdapter.ChildHolder> implements Unbinder {
  protected T target;

  public PedometerRecordActivity$PedometerRecordListAdapter$ChildHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each lookup throws an exception that names the quoted field if the id is absent under
    // source, so a row layout missing any of these five ids cannot be bound.
    view = Utils.findRequiredView(source, R.id.date_text, "field 'dateText'");
    target.dateText = Utils.castView(view, R.id.date_text, "field 'dateText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cal_text, "field 'calText'");
    target.calText = Utils.castView(view, R.id.cal_text, "field 'calText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.distance_text, "field 'distanceText'");
    target.distanceText = Utils.castView(view, R.id.distance_text, "field 'distanceText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.steps_text, "field 'stepsText'");
    target.stepsText = Utils.castView(view, R.id.steps_text, "field 'stepsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.steps_hint_text, "field 'stepsHintText'");
    target.stepsHintText = Utils.castView(view, R.id.steps_hint_text, "field 'stepsHintText'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so each binding pairs with exactly one
    // unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.dateText = null;
    target.calText = null;
    target.distanceText = null;
    target.stepsText = null;
    target.stepsHintText = null;
  }
}
