package com.callelia.fitness.qingplus.thin.step.gps.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the four summary header views. findRequiredView throws if any of these ids is missing from
 * the header layout.
 */
public class GpsRecordFragment$GpsRecordHeaderHolder$$ViewBinder<T extends GpsRecordFragment.GpsRecordHeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'");
    target.mDistanceTextView = finder.castView(view, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'");
    view = finder.findRequiredView(source, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'");
    target.mHoursTextView = finder.castView(view, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'");
    view = finder.findRequiredView(source, R.id.header_gps_record_empty_layout, "field 'mRecordEmptyLayout'");
    target.mRecordEmptyLayout = finder.castView(view, R.id.header_gps_record_empty_layout, "field 'mRecordEmptyLayout'");
    view = finder.findRequiredView(source, R.id.header_gps_record_start_button, "field 'mRecordStartButton'");
    target.mRecordStartButton = finder.castView(view, R.id.header_gps_record_start_button, "field 'mRecordStartButton'");
  }

  /**
   * Clears the fields only; the start button listener set in bindData stays on the view.
   */
  @Override public void unbind(T target) {
    target.mDistanceTextView = null;
    target.mHoursTextView = null;
    target.mRecordEmptyLayout = null;
    target.mRecordStartButton = null;
  }
}
