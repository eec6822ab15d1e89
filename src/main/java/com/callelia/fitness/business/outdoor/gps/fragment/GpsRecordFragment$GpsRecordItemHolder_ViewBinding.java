/*
 * Fills the eight view fields of GpsRecordFragment.GpsRecordItemHolder from one list row and
 * clears them on unbind. The holder's initData switches between the map image and the watch icon
 * and text, so all eight ids must be present in the row layout even though only one group is
 * visible per row. Click handling is set up by the holder on its own root view, not here.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class GpsRecordFragment$GpsRecordItemHolder_ViewBinding implements Unbinder {
  private GpsRecordFragment.GpsRecordItemHolder target;

  public GpsRecordFragment$GpsRecordItemHolder_ViewBinding(GpsRecordFragment.GpsRecordItemHolder target,
      View source) {
    this.target = target;

    // Lookups run in this order, and the first missing or wrongly typed view stops binding with an
    // error naming that field.
    target.mMapImage = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_map_image, "field 'mMapImage'", ImageView.class);
    target.mDateTextView = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_date_textview, "field 'mDateTextView'", TextView.class);
    target.mDistanceTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_distance_textview, "field 'mDistanceTextview'", TextView.class);
    target.mAvgSpeedTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_avgspeed_textview, "field 'mAvgSpeedTextview'", TextView.class);
    target.mRuntimeTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_runtime_textview, "field 'mRuntimeTextview'", TextView.class);
    target.mCalorieTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_calorie_textview, "field 'mCalorieTextview'", TextView.class);
    target.mWatchTextview = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_watch_text, "field 'mWatchTextview'", TextView.class);
    target.mWatchImage = Utils.findRequiredViewAsType(source, R.id.adapter_gps_record_watch_image, "field 'mWatchImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    GpsRecordFragment.GpsRecordItemHolder target = this.target;
    // Throws on a second unbind because the target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
