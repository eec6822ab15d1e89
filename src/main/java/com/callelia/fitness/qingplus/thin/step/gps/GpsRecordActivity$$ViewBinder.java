package com.callelia.fitness.qingplus.thin.step.gps;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class GpsRecordActivity$$ViewBinder<T extends GpsRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.gps_record_title_layout, "field 'gpsRecordTitleLayout'");
    target.gpsRecordTitleLayout = finder.castView(view, R.id.gps_record_title_layout, "field 'gpsRecordTitleLayout'");
    view = finder.findRequiredView(source, R.id.gps_record_title_bg_view, "field 'gpsRecordTitleBgView'");
    target.gpsRecordTitleBgView = view;
    // The back button is only wired up and not stored, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.gps_record_title_left, "method 'onClick'");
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
  public void unbind(T target) {
    target.gpsRecordTitleLayout = null;
    target.gpsRecordTitleBgView = null;
  }
}
