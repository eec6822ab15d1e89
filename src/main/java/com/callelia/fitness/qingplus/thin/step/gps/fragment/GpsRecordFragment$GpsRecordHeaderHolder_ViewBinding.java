/*
 * Looks up the header holder's two summary text views, the empty-state layout and the start button
 * inside the header view it is given, stores them on the holder, and nulls them again in unbind.
 * The constructor must run before the holder reads these fields, and unbind may run only once per
 * binding.
 */
package com.callelia.fitness.qingplus.thin.step.gps.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the four summary header views. findRequiredView throws if any of these ids is missing from
 * the header layout.
 */
public class GpsRecordFragment$GpsRecordHeaderHolder_ViewBinding<T extends GpsRecordFragment.GpsRecordHeaderHolder> implements Unbinder {
  protected T target;

  /**
   * source is the header's root view and every id is searched inside it, so passing any view other
   * than the inflated header makes the first lookup throw.
   */
  public GpsRecordFragment$GpsRecordHeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'");
    target.mDistanceTextView = Utils.castView(view, R.id.header_gps_record_distance_textview, "field 'mDistanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'");
    target.mHoursTextView = Utils.castView(view, R.id.header_gps_record_hours_textview, "field 'mHoursTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.header_gps_record_empty_layout, "field 'mRecordEmptyLayout'");
    target.mRecordEmptyLayout = Utils.castView(view, R.id.header_gps_record_empty_layout, "field 'mRecordEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.header_gps_record_start_button, "field 'mRecordStartButton'");
    target.mRecordStartButton = Utils.castView(view, R.id.header_gps_record_start_button, "field 'mRecordStartButton'", Button.class);
  }

  /**
   * Clears the fields only; the start button listener set in bindData stays on the view.
   */
  @Override public void unbind() {
    T target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mDistanceTextView = null;
    target.mHoursTextView = null;
    target.mRecordEmptyLayout = null;
    target.mRecordStartButton = null;
  }
}
