package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class PedometerRecordActivity$$ViewBinder<T extends PedometerRecordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pedometer_record_back_button, "field 'pedometer_record_back_button'");
    target.pedometer_record_back_button = (ImageButton) finder.castView(view, R.id.pedometer_record_back_button, "field 'pedometer_record_back_button'");
    view = finder.findRequiredView(source, R.id.pedometer_record_title_textView, "field 'pedometer_record_title_textView'");
    target.pedometer_record_title_textView = (TextView) finder.castView(view, R.id.pedometer_record_title_textView, "field 'pedometer_record_title_textView'");
    view = finder.findRequiredView(source, R.id.title_bg_view, "field 'titleBgView'");
    target.titleBgView = view;
    view = finder.findRequiredView(source, R.id.main_pedometer_scrollview, "field 'mMainScrollView'");
    target.mMainScrollView = (PullToZoomScrollViewEx) finder.castView(view, R.id.main_pedometer_scrollview, "field 'mMainScrollView'");
  }

  /**
   * Nulls every bound field so the activity no longer holds its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.pedometer_record_back_button = null;
    target.pedometer_record_title_textView = null;
    target.titleBgView = null;
    target.mMainScrollView = null;
  }
}
