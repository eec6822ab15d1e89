package com.callelia.fitness.ui.find.pedometer.gps.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class GpsRecordFragment$GpsRecordHeaderHolder$$ViewBinder<T extends GpsRecordFragment.GpsRecordHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the id is missing from the inflated layout, and castView fails if
    // the view is not a TextView.
    view = finder.findRequiredView(source, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'");
    target.mDistanceTextView = finder.castView(view, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'");
    view = finder.findRequiredView(source, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'");
    target.mHoursTextView = finder.castView(view, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'");
    view = finder.findRequiredView(source, R.id.header_gps_record_times_textview, "field 'mTimesTextView'");
    target.mTimesTextView = finder.castView(view, R.id.header_gps_record_times_textview, "field 'mTimesTextView'");
  }

  /**
   * Clears the fields so the holder stops referencing the header views.
   */
  @Override public void unbind(T target) {
    target.mDistanceTextView = null;
    target.mHoursTextView = null;
    target.mTimesTextView = null;
  }
}
