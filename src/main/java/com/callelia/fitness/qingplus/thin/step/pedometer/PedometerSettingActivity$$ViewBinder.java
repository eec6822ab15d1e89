package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class PedometerSettingActivity$$ViewBinder<T extends PedometerSettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so every bound id
    // must exist in activity_pedometer_setting.
    view = finder.findRequiredView(source, R.id.ped_notification_enble_switchButton, "field 'mPedNotificationSwitchButton'");
    target.mPedNotificationSwitchButton = finder.castView(view, R.id.ped_notification_enble_switchButton, "field 'mPedNotificationSwitchButton'");
    view = finder.findRequiredView(source, R.id.screenLock_switchButton, "field 'mScreenLockSwitchButton'");
    target.mScreenLockSwitchButton = finder.castView(view, R.id.screenLock_switchButton, "field 'mScreenLockSwitchButton'");
    view = finder.findRequiredView(source, R.id.ped_qqhealth_layout, "field 'mQQHealthLayout'");
    target.mQQHealthLayout = finder.castView(view, R.id.ped_qqhealth_layout, "field 'mQQHealthLayout'");
    view = finder.findRequiredView(source, R.id.normal_step_type_setting_layout, "field 'mNormalStepLayout'");
    target.mNormalStepLayout = finder.castView(view, R.id.normal_step_type_setting_layout, "field 'mNormalStepLayout'");
    view = finder.findRequiredView(source, R.id.back_button, "method 'onClick'");
    // DebouncingOnClickListener ignores taps that arrive while a previous click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.calibration_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = finder.findRequiredView(source, R.id.ped_qqhealth_item_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared. The click listeners set in bind stay attached to their views.
    target.mPedNotificationSwitchButton = null;
    target.mScreenLockSwitchButton = null;
    target.mQQHealthLayout = null;
    target.mNormalStepLayout = null;
  }
}
