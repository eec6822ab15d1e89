package com.callelia.fitness.qingplus.thin.step.gps.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the eight views of one history row. findRequiredView throws when an id is absent, so the
 * row layout must contain all of them, including the watch views that initData hides for GPS
 * tracks.
 */
public class GpsRecordFragment$GpsRecordItemHolder$$ViewBinder<T extends GpsRecordFragment.GpsRecordItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.adapter_gps_record_map_image, "field 'mMapImage'");
    target.mMapImage = finder.castView(view, R.id.adapter_gps_record_map_image, "field 'mMapImage'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'");
    target.mDateTextView = finder.castView(view, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'");
    target.mDistanceTextview = finder.castView(view, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'");
    target.mAvgSpeedTextview = finder.castView(view, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'");
    target.mRuntimeTextview = finder.castView(view, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'");
    target.mCalorieTextview = finder.castView(view, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_watch_text, "field 'mWatchTextview'");
    target.mWatchTextview = finder.castView(view, R.id.adapter_gps_record_watch_text, "field 'mWatchTextview'");
    view = finder.findRequiredView(source, R.id.adapter_gps_record_watch_image, "field 'mWatchImage'");
    target.mWatchImage = finder.castView(view, R.id.adapter_gps_record_watch_image, "field 'mWatchImage'");
  }

  /**
   * Nulls every bound field. Because initData dereferences each of these views, a holder bound
   * again after this throws on its next initData.
   */
  @Override public void unbind(T target) {
    target.mMapImage = null;
    target.mDateTextView = null;
    target.mDistanceTextview = null;
    target.mAvgSpeedTextview = null;
    target.mRuntimeTextview = null;
    target.mCalorieTextview = null;
    target.mWatchTextview = null;
    target.mWatchImage = null;
  }
}
