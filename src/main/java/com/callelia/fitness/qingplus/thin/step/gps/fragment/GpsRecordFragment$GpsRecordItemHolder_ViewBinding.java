/*
 * Resolves one history row's map image, date, distance, average speed, runtime, calorie and two
 * watch views inside the row view, and stores each on the row holder; unbind clears them again.
 * The holder can read its fields only between the constructor and unbind, and each binding is tied
 * to exactly one holder through target.
 */
package com.callelia.fitness.qingplus.thin.step.gps.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the eight views of one history row. findRequiredView throws when an id is absent, so the
 * row layout must contain all of them, including the watch views that initData hides for GPS
 * tracks.
 */
public class GpsRecordFragment$GpsRecordItemHolder_ViewBinding<T extends GpsRecordFragment.GpsRecordItemHolder> implements Unbinder {
  protected T target;

  /**
   * Lookups run in a fixed order, so when the row layout lacks several ids the exception names the
   * first missing one in this order, starting with the map image.
   */
  public GpsRecordFragment$GpsRecordItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_map_image, "field 'mMapImage'");
    target.mMapImage = Utils.castView(view, R.id.adapter_gps_record_map_image, "field 'mMapImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'");
    target.mDateTextView = Utils.castView(view, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'");
    target.mDistanceTextview = Utils.castView(view, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'");
    target.mAvgSpeedTextview = Utils.castView(view, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'");
    target.mRuntimeTextview = Utils.castView(view, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'");
    target.mCalorieTextview = Utils.castView(view, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'", TextView.class);
    // mWatchTextview is cast to TextView and mWatchImage to ImageView; swapping these two widget
    // types in the row layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_watch_text, "field 'mWatchTextview'");
    target.mWatchTextview = Utils.castView(view, R.id.adapter_gps_record_watch_text, "field 'mWatchTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_watch_image, "field 'mWatchImage'");
    target.mWatchImage = Utils.castView(view, R.id.adapter_gps_record_watch_image, "field 'mWatchImage'", ImageView.class);
  }

  /**
   * Nulls every bound field. Because initData dereferences each of these views, a holder bound
   * again after this throws on its next initData.
   */
  @Override public void unbind() {
    // Reads target into a local so the fields can still be nulled after this.target is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first is what makes a repeated unbind hit the exception above instead
    // of running again.
    this.target = null;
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
