package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;
import android.widget.Chronometer;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.shimmer.ShimmerTextView;

/**
 * ButterKnife finds this binder from the activity's class name plus "$$ViewBinder", so the two
 * names must stay in step.
 */
public class GpsScreenLockActivity$$ViewBinder<T extends GpsScreenLockActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each ID must exist in the inflated layout with a matching view type. findRequiredView fails on
   * a missing view, naming the field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gps_screenlock_layout, "field 'gpsScreenlockLayout'");
    target.gpsScreenlockLayout = finder.castView(view, R.id.gps_screenlock_layout, "field 'gpsScreenlockLayout'");
    view = finder.findRequiredView(source, R.id.gps_screenlock_distance_textview, "field 'gpsScreenlockDisTextView'");
    target.gpsScreenlockDisTextView = finder.castView(view, R.id.gps_screenlock_distance_textview, "field 'gpsScreenlockDisTextView'");
    view = finder.findRequiredView(source, R.id.gps_screenlock_trace_timer, "field 'gpsScreenlockChronometer'");
    target.gpsScreenlockChronometer = finder.castView(view, R.id.gps_screenlock_trace_timer, "field 'gpsScreenlockChronometer'");
    view = finder.findRequiredView(source, R.id.gps_screenlock_pace_textview, "field 'gpsScreenlockPaceTextView'");
    target.gpsScreenlockPaceTextView = finder.castView(view, R.id.gps_screenlock_pace_textview, "field 'gpsScreenlockPaceTextView'");
    view = finder.findRequiredView(source, R.id.gps_screenlock_cals_textview, "field 'gpsScreenlockCalsTextView'");
    target.gpsScreenlockCalsTextView = finder.castView(view, R.id.gps_screenlock_cals_textview, "field 'gpsScreenlockCalsTextView'");
    view = finder.findRequiredView(source, R.id.shimmer_textView, "field 'shimmerTextView'");
    target.shimmerTextView = finder.castView(view, R.id.shimmer_textView, "field 'shimmerTextView'");
  }

  /**
   * Clears every bound view. refreshGpsData checks only the distance view for null before touching
   * the others.
   */
  @Override public void unbind(T target) {
    target.gpsScreenlockLayout = null;
    target.gpsScreenlockDisTextView = null;
    target.gpsScreenlockChronometer = null;
    target.gpsScreenlockPaceTextView = null;
    target.gpsScreenlockCalsTextView = null;
    target.shimmerTextView = null;
  }
}
