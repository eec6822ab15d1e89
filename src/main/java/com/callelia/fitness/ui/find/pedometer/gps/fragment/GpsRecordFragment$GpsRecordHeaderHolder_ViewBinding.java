/*
 * Binds the three text views of a GpsRecordFragment header holder and clears them on unbind, which
 * may run only once.
 */
package com.callelia.fitness.ui.find.pedometer.gps.fragment;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class GpsRecordFragment$GpsRecordHeaderHolder_ViewBinding<T extends GpsRecordFragment.GpsRecordHeaderHolder> implements Unbinder {
  protected T target;

  /**
   * Each lookup throws with the quoted field name if the header layout lacks that id or the view
   * is not a TextView, so a partly bound holder is never returned.
   */
  public GpsRecordFragment$GpsRecordHeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'");
    target.mDistanceTextView = Utils.castView(view, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'");
    target.mHoursTextView = Utils.castView(view, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_gps_record_times_textview, "field 'mTimesTextView'");
    target.mTimesTextView = Utils.castView(view, R.id.header_gps_record_times_textview, "field 'mTimesTextView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes the check above reject any further unbind call.
    this.target = null;
    target.mDistanceTextView = null;
    target.mHoursTextView = null;
    target.mTimesTextView = null;
  }
}
