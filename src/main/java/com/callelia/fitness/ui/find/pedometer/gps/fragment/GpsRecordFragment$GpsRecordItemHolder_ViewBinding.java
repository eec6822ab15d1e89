/*
 * Binds the seven views of one GPS record list row to fields of its holder, so the holder can fill
 * them for each record without looking them up again. The constructor runs once per holder with
 * the row's root view as source, and a missing id or a wrong view class stops it with an
 * exception. unbind drops the binder's target and then nulls every field the constructor set;
 * calling it twice throws IllegalStateException.
 */
package com.callelia.fitness.ui.find.pedometer.gps.fragment;

import android.view.View;

import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Accepts GpsRecordFragment.GpsRecordItemHolder or a subclass; the fields it writes must be
 * reachable from this package.
 */
public class GpsRecordFragment$GpsRecordItemHolder_ViewBinding<T extends GpsRecordFragment.GpsRecordItemHolder> implements Unbinder {
  protected T target;

  public GpsRecordFragment$GpsRecordItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
    // One local is reused for each lookup; this row gets no click listeners, so only fields are
    // set.
    View view;
    // Every row view is required, so adapter_gps_record must contain all seven ids. The image must
    // be an ImageView and the rest TextViews.
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_map_image, "field 'mMapImage'");
    target.mMapImage = Utils.castView(view, R.id.adapter_gps_record_map_image, "field 'mMapImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'");
    target.mDateTextView = Utils.castView(view, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'");
    target.mDistanceTextview = Utils.castView(view, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_start_end_textview, "field 'mStartEndTextview'");
    target.mStartEndTextview = Utils.castView(view, R.id.adapter_gps_record_start_end_textview, "field 'mStartEndTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'");
    target.mAvgSpeedTextview = Utils.castView(view, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'");
    target.mRuntimeTextview = Utils.castView(view, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'");
    target.mCalorieTextview = Utils.castView(view, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'", TextView.class);
  }

  /**
   * Nulls every bound field, in the same set bind assigns, so a recycled holder keeps no stale
   * views.
   */
  @Override public void unbind() {
    // Read into a local first, so clearing this.target below does not lose the object whose fields
    // are nulled.
    T target = this.target;
    // This throw is what a second unbind reaches.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mMapImage = null;
    target.mDateTextView = null;
    target.mDistanceTextview = null;
    target.mStartEndTextview = null;
    target.mAvgSpeedTextview = null;
    target.mRuntimeTextview = null;
    target.mCalorieTextview = null;
  }
}
