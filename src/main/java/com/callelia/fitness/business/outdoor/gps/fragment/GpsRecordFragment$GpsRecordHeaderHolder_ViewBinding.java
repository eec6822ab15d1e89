/*
 * Fills the four view fields of GpsRecordFragment.GpsRecordHeaderHolder from the header layout and
 * clears them again on unbind. No listeners are set here, because the start button's click handler
 * is attached later by the holder's bindData.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class GpsRecordFragment$GpsRecordHeaderHolder_ViewBinding implements Unbinder {
  private GpsRecordFragment.GpsRecordHeaderHolder target;

  public GpsRecordFragment$GpsRecordHeaderHolder_ViewBinding(GpsRecordFragment.GpsRecordHeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a layout that lacks one of these ids, or holds a view of another
    // type, fails here rather than at first use.
    target.mDistanceTextView = Utils.findRequiredViewAsType(source, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'", TextView.class);
    target.mHoursTextView = Utils.findRequiredViewAsType(source, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'", TextView.class);
    target.mRecordEmptyLayout = Utils.findRequiredViewAsType(source, R.id.header_gps_record_empty_layout, "field 'mRecordEmptyLayout'", LinearLayout.class);
    target.mRecordStartButton = Utils.findRequiredViewAsType(source, R.id.header_gps_record_start_button, "field 'mRecordStartButton'", Button.class);
  }

  @Override
  public void unbind() {
    GpsRecordFragment.GpsRecordHeaderHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDistanceTextView = null;
    target.mHoursTextView = null;
    target.mRecordEmptyLayout = null;
    target.mRecordStartButton = null;
  }
}
