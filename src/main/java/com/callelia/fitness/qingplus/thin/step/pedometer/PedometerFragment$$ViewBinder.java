package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Wires the fragment's view fields and routes clicks on the seven clickable views to onClick.
 */
public class PedometerFragment$$ViewBinder<T extends com.callelia.fitness.qingplus.thin.step.pedometer.PedometerFragment> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // findRequiredView throws if the id is absent from the layout, so every bound id must exist in
    // fragment_pedometer.
    view = finder.findRequiredView(source, R.id.pedometer_step_textView, "field 'mStepValueView'");

    target.mStepValueView = finder.castView(view, R.id.pedometer_step_textView, "field 'mStepValueView'");

    view = finder.findRequiredView(source, R.id.history_btn, "field 'mHistoryBtn' and method 'onClick'");

    target.mHistoryBtn = finder.castView(view, R.id.history_btn, "field 'mHistoryBtn'");

    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.header_layout, "field 'headerLayout'");

    target.headerLayout = finder.castView(view, R.id.header_layout, "field 'headerLayout'");

    view = finder.findRequiredView(source, R.id.pedometer_distance_textView, "field 'mDistanceValueView'");

    target.mDistanceValueView = finder.castView(view, R.id.pedometer_distance_textView, "field 'mDistanceValueView'");

    view = finder.findRequiredView(source, R.id.pedometer_calorie_textView, "field 'mCaloriesValueView'");

    target.mCaloriesValueView = finder.castView(view, R.id.pedometer_calorie_textView, "field 'mCaloriesValueView'");

    view = finder.findRequiredView(source, R.id.pedometer_pause_btn, "field 'mPauseBtn' and method 'onClick'");

    target.mPauseBtn = finder.castView(view, R.id.pedometer_pause_btn, "field 'mPauseBtn'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pedometer_share_button, "field 'mShareBtn' and method 'onClick'");

    target.mShareBtn = finder.castView(view, R.id.pedometer_share_button, "field 'mShareBtn'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pedometer_setup_button, "field 'mSettingBtn' and method 'onClick'");

    target.mSettingBtn = finder.castView(view, R.id.pedometer_setup_button, "field 'mSettingBtn'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.misfit_unbind_button, "field 'misfitUnbindButton' and method 'onClick'");

    target.misfitUnbindButton = finder.castView(view, R.id.misfit_unbind_button, "field 'misfitUnbindButton'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.misfit_check_button, "field 'misfitCheckButton' and method 'onClick'");

    target.misfitCheckButton = finder.castView(view, R.id.misfit_check_button, "field 'misfitCheckButton'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.misfit_bind_layout, "field 'misfitBindLayout' and method 'onClick'");

    target.misfitBindLayout = finder.castView(view, R.id.misfit_bind_layout, "field 'misfitBindLayout'");

    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {

    // All fields are nulled on unbind, which is why the handler and onResume null-check views
    // before using them.
    target.mStepValueView = null;

    target.mHistoryBtn = null;

    target.headerLayout = null;

    target.mDistanceValueView = null;

    target.mCaloriesValueView = null;

    target.mPauseBtn = null;

    target.mShareBtn = null;

    target.mSettingBtn = null;

    target.misfitUnbindButton = null;

    target.misfitCheckButton = null;

    target.misfitBindLayout = null;

  }

}
