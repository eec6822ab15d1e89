/*
 * Binds GpsRecordActivity's title bar. It stores the title layout and its background view in
 * fields, and it routes taps on the left title element to the activity's onClick. unbind nulls
 * only the two stored fields.
 */
package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class GpsRecordActivity_ViewBinding<T extends GpsRecordActivity> implements Unbinder {
  protected T target;

  public GpsRecordActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.gps_record_title_layout, "field 'gpsRecordTitleLayout'");
    target.gpsRecordTitleLayout = Utils.castView(view, R.id.gps_record_title_layout, "field 'gpsRecordTitleLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.gps_record_title_bg_view, "field 'gpsRecordTitleBgView'");
    // The background is kept as a plain View, so castView is skipped and any element type under
    // this id is accepted.
    target.gpsRecordTitleBgView = view;
    // The back button is only wired up and not stored, so unbind has nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.gps_record_title_left, "method 'onClick'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first is what makes a repeated unbind throw.
    this.target = null;
    target.gpsRecordTitleLayout = null;
    target.gpsRecordTitleBgView = null;
  }
}
