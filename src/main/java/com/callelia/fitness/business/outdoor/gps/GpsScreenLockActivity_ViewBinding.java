/*
 * Connects the lock-screen activity's six view fields to views found by id, and clears them on
 * unbind. The one-argument constructor searches the activity's decor view. findRequiredViewAsType
 * throws when an id is absent or its view has another type, so the layout must contain all six.
 * After unbind the fields are null; refreshGpsData in the activity checks the distance view for
 * null before drawing.
 */
package com.callelia.fitness.business.outdoor.gps;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.shimmer.ShimmerTextView;

public class GpsScreenLockActivity_ViewBinding implements Unbinder {
  private GpsScreenLockActivity target;

  public GpsScreenLockActivity_ViewBinding(GpsScreenLockActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GpsScreenLockActivity_ViewBinding(GpsScreenLockActivity target, View source) {
    this.target = target;

    target.gpsScreenlockLayout = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_layout, "field 'gpsScreenlockLayout'", LinearLayout.class);
    target.gpsScreenlockDisTextView = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_distance_textview, "field 'gpsScreenlockDisTextView'", TextView.class);
    target.gpsScreenlockChronometer = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_trace_timer, "field 'gpsScreenlockChronometer'", Chronometer.class);
    target.gpsScreenlockPaceTextView = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_pace_textview, "field 'gpsScreenlockPaceTextView'", TextView.class);
    target.gpsScreenlockCalsTextView = Utils.findRequiredViewAsType(source, R.id.gps_screenlock_cals_textview, "field 'gpsScreenlockCalsTextView'", TextView.class);
    target.shimmerTextView = Utils.findRequiredViewAsType(source, R.id.shimmer_textView, "field 'shimmerTextView'", ShimmerTextView.class);
  }

  @Override
  public void unbind() {
    GpsScreenLockActivity target = this.target;
    // A second unbind throws, so the binding must be released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gpsScreenlockLayout = null;
    target.gpsScreenlockDisTextView = null;
    // This field may already be null, since the activity's onDestroy clears it as well.
    target.gpsScreenlockChronometer = null;
    target.gpsScreenlockPaceTextView = null;
    target.gpsScreenlockCalsTextView = null;
    target.shimmerTextView = null;
  }
}
