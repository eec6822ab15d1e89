/*
 * Binds the five TextView fields of a child row holder to the views with matching ids inside that
 * row, and clears them again on unbind. ButterKnife.bind in the holder's constructor is what
 * creates it.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PedometerRecordActivity$PedometerRecordListAdapter$ChildHolder_ViewBinding implements Unbinder {
  private PedometerRecordActivity.PedometerRecordListAdapter.ChildHolder target;

  public PedometerRecordActivity$PedometerRecordListAdapter$ChildHolder_ViewBinding(PedometerRecordActivity.PedometerRecordListAdapter.ChildHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, and the quoted string
    // names the field in that error.
    target.dateText = Utils.findRequiredViewAsType(source, R.id.date_text, "field 'dateText'", TextView.class);
    target.calText = Utils.findRequiredViewAsType(source, R.id.cal_text, "field 'calText'", TextView.class);
    target.distanceText = Utils.findRequiredViewAsType(source, R.id.distance_text, "field 'distanceText'", TextView.class);
    target.stepsText = Utils.findRequiredViewAsType(source, R.id.steps_text, "field 'stepsText'", TextView.class);
    target.stepsHintText = Utils.findRequiredViewAsType(source, R.id.steps_hint_text, "field 'stepsHintText'", TextView.class);
  }

  @Override
  public void unbind() {
    PedometerRecordActivity.PedometerRecordListAdapter.ChildHolder target = this.target;
    // A second unbind is rejected, so the holder's fields are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateText = null;
    target.calText = null;
    target.distanceText = null;
    target.stepsText = null;
    target.stepsHintText = null;
  }
}
