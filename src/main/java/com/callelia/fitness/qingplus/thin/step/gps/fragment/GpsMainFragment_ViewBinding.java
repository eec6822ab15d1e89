/*
 * Binds a GpsMainFragment's running button, its distance, pace and calorie texts, its timer and a
 * spacer view. It also sends clicks on the running button and on a history button to the
 * fragment's onClick. Each view is looked up by id in the source view and cast to its field type.
 * unbind clears the target and the six fields, and may run only once.
 */
package com.callelia.fitness.qingplus.thin.step.gps.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class GpsMainFragment_ViewBinding<T extends GpsMainFragment> implements Unbinder {
  protected T target;

  public GpsMainFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The description names both the field and the method, because this one view fills
    // startRunningBtn and also gets the click listener.
    view = Utils.findRequiredView(source, R.id.gps_running_button, "field 'startRunningBtn' and method 'onClick'");
    target.startRunningBtn = Utils.castView(view, R.id.gps_running_button, "field 'startRunningBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.distance, "field 'distanceTextView'");
    target.distanceTextView = Utils.castView(view, R.id.distance, "field 'distanceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pace_textview, "field 'paceTextView'");
    target.paceTextView = Utils.castView(view, R.id.pace_textview, "field 'paceTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cals_textview, "field 'calsTextView'");
    target.calsTextView = Utils.castView(view, R.id.cals_textview, "field 'calsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.trace_timer, "field 'chronometer'");
    target.chronometer = Utils.castView(view, R.id.trace_timer, "field 'chronometer'", Chronometer.class);
    view = Utils.findRequiredView(source, R.id.space_view, "field 'spaceView'");
    // There is no cast here: spaceView is kept as a plain View, so any widget under this id is
    // accepted.
    target.spaceView = view;
    // The history button has no field; it only has to exist and forward its clicks, so unbind has
    // no field of it to null.
    view = Utils.findRequiredView(source, R.id.history_btn, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Once unbind has run, target is null and any further call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.startRunningBtn = null;
    target.distanceTextView = null;
    target.paceTextView = null;
    target.calsTextView = null;
    target.chronometer = null;
    target.spaceView = null;
  }
}
