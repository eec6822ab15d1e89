/*
 * Connects GpsMainFragment's view fields to views in the inflated layout and sends clicks on the
 * running and history buttons to the fragment's onClick, which tells them apart by id. The
 * constructor does all lookups and listener setup. unbind reverses this exactly once, clearing the
 * fragment's fields and both click listeners.
 */
package com.callelia.fitness.business.outdoor.gps.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class GpsMainFragment_ViewBinding implements Unbinder {
  private GpsMainFragment target;

  /**
   * Kept so unbind can detach this button's click listener.
   */
  private View gpsRunningButtonView;

  /**
   * The history button is bound only for its click, so this reference is the only handle to it.
   */
  private View historyBtnView;

  public GpsMainFragment_ViewBinding(final GpsMainFragment target, View source) {
    this.target = target;

    View view;
    // If no view with this id exists, the lookup fails at bind time, and the error message names
    // both the field and the method.
    view = Utils.findRequiredView(source, R.id.gps_running_button, "field 'startRunningBtn' and method 'onClick'");
    target.startRunningBtn = Utils.castView(view, R.id.gps_running_button, "field 'startRunningBtn'", Button.class);
    gpsRunningButtonView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap does not launch the target screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.distanceTextView = Utils.findRequiredViewAsType(source, R.id.distance, "field 'distanceTextView'", TextView.class);
    target.paceTextView = Utils.findRequiredViewAsType(source, R.id.pace_textview, "field 'paceTextView'", TextView.class);
    target.calsTextView = Utils.findRequiredViewAsType(source, R.id.cals_textview, "field 'calsTextView'", TextView.class);
    target.chronometer = Utils.findRequiredViewAsType(source, R.id.trace_timer, "field 'chronometer'", Chronometer.class);
    target.spaceView = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    view = Utils.findRequiredView(source, R.id.history_btn, "method 'onClick'");
    historyBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GpsMainFragment target = this.target;
    // A second unbind call throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.startRunningBtn = null;
    target.distanceTextView = null;
    target.paceTextView = null;
    target.calsTextView = null;
    target.chronometer = null;
    target.spaceView = null;

    gpsRunningButtonView.setOnClickListener(null);
    gpsRunningButtonView = null;
    historyBtnView.setOnClickListener(null);
    historyBtnView = null;
  }
}
