package com.callelia.fitness.ui.find.pedometer.gps.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class GpsRecordFragment$GpsRecordItemHolder$$ViewBinder<T extends GpsRecordFragment.GpsRecordItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every row view is required, so adapter_gps_record must contain all seven ids. The image must
    // be an ImageView and the rest TextViews.
    view = finder.findRequiredView(source, R.id.adapter_gps_record_map_image, "field 'mMapImage'");
    target.mMapImage = finder.castView(view, R.id.adapter_gps_record_map_image, "field 'mMapImage'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'");
    target.mDistanceTextview = finder.castView(view, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_start_end_textview, "field 'mStartEndTextview'");
    target.mStartEndTextview = finder.castView(view, R.id.adapter_gps_record_start_end_textview, "field 'mStartEndTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'");
    target.mAvgSpeedTextview = finder.castView(view, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'");
    target.mRuntimeTextview = finder.castView(view, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'");
    target.mCalorieTextview = finder.castView(view, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'");
  }

  /**
   * Nulls every bound field, in the same set bind assigns, so a recycled holder keeps no stale
   * views.
   */
  @Override public void unbind(T target) {
    target.mMapImage = null;
    target.mDateTextView = null;
    target.mDistanceTextview = null;
    target.mStartEndTextview = null;
    target.mAvgSpeedTextview = null;
    target.mRuntimeTextview = null;
    target.mCalorieTextview = null;
  }
}
