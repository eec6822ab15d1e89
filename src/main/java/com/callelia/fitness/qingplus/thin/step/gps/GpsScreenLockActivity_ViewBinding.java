/*
 * Binds the six views of the GPS screen-lock layout into fields of a GpsScreenLockActivity, and
 * clears them again. The constructor looks up each view by id inside the source view, casts it to
 * the field's widget type and stores it. unbind drops the target and nulls the same six fields.
 * The constructor needs a source that holds every id, and unbind may run only once after it.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.shimmer.ShimmerTextView;

public class GpsScreenLockActivity_ViewBinding<T extends GpsScreenLockActivity> implements Unbinder {
  /**
   * The activity whose fields are filled; it is null after unbind, which is how a second unbind is
   * detected.
   */
  protected T target;

  public GpsScreenLockActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException naming this field when the id is missing from
    // source, so a layout without this view fails here instead of leaving the field null.
    view = Utils.findRequiredView(source, R.id.gps_screenlock_layout, "field 'gpsScreenlockLayout'");
    target.gpsScreenlockLayout = Utils.castView(view, R.id.gps_screenlock_layout, "field 'gpsScreenlockLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_screenlock_distance_textview, "field 'gpsScreenlockDisTextView'");
    target.gpsScreenlockDisTextView = Utils.castView(view, R.id.gps_screenlock_distance_textview, "field 'gpsScreenlockDisTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_screenlock_trace_timer, "field 'gpsScreenlockChronometer'");
    // castView fails unless the view under this id is a Chronometer, so the layout must use that
    // widget type.
    target.gpsScreenlockChronometer = Utils.castView(view, R.id.gps_screenlock_trace_timer, "field 'gpsScreenlockChronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.gps_screenlock_pace_textview, "field 'gpsScreenlockPaceTextView'");
    target.gpsScreenlockPaceTextView = Utils.castView(view, R.id.gps_screenlock_pace_textview, "field 'gpsScreenlockPaceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.gps_screenlock_cals_textview, "field 'gpsScreenlockCalsTextView'");
    target.gpsScreenlockCalsTextView = Utils.castView(view, R.id.gps_screenlock_cals_textview, "field 'gpsScreenlockCalsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shimmer_textView, "field 'shimmerTextView'");
    target.shimmerTextView = Utils.castView(view, R.id.shimmer_textView, "field 'shimmerTextView'", ShimmerTextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // Reading and clearing this.target before nulling the fields makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.gpsScreenlockLayout = null;
    target.gpsScreenlockDisTextView = null;
    target.gpsScreenlockChronometer = null;
    target.gpsScreenlockPaceTextView = null;
    target.gpsScreenlockCalsTextView = null;
    target.shimmerTextView = null;
  }
}
