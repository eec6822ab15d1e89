/*
 * Binds the pedometer settings screen. Two SwitchButton fields and two LinearLayout fields are
 * looked up in the activity's view and stored, and three further views, the back button, the
 * calibration row and a health item row, get only a debouncing click listener that calls the
 * activity's onClick. unbind clears the four fields and detaches the target.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.view.View;

import android.widget.LinearLayout;
import com.callelia.fitness.view.SwitchButton;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class PedometerSettingActivity_ViewBinding<T extends PedometerSettingActivity> implements Unbinder {
  protected T target;

  public PedometerSettingActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, so every bound id
    // must exist in activity_pedometer_setting.
    view = Utils.findRequiredView(source, R.id.ped_notification_enble_switchButton, "field 'mPedNotificationSwitchButton'");
    target.mPedNotificationSwitchButton = Utils.castView(view, R.id.ped_notification_enble_switchButton, "field 'mPedNotificationSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.screenLock_switchButton, "field 'mScreenLockSwitchButton'");
    target.mScreenLockSwitchButton = Utils.castView(view, R.id.screenLock_switchButton, "field 'mScreenLockSwitchButton'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.ped_qqhealth_layout, "field 'mQQHealthLayout'");
    target.mQQHealthLayout = Utils.castView(view, R.id.ped_qqhealth_layout, "field 'mQQHealthLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.normal_step_type_setting_layout, "field 'mNormalStepLayout'");
    target.mNormalStepLayout = Utils.castView(view, R.id.normal_step_type_setting_layout, "field 'mNormalStepLayout'", LinearLayout.class);
    // Click-only binding: no field holds this view, so nothing for it appears in unbind, and
    // onClick must recognise it by its id.
    view = Utils.findRequiredView(source, R.id.back_button, "method 'onClick'");
    // DebouncingOnClickListener ignores taps that arrive while a previous click is still being
    // dispatched.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.calibration_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
    // ped_qqhealth_item_layout is a different id from ped_qqhealth_layout, which is bound above to
    // mQQHealthLayout; that layout is kept as a field, while this one only takes clicks.
    view = Utils.findRequiredView(source, R.id.ped_qqhealth_item_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onClick(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local because this.target is cleared on the next line, before the fields are
    // nulled; a second call finds null and throws.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the fields are cleared. The click listeners set in bind stay attached to their views.
    target.mPedNotificationSwitchButton = null;
    target.mScreenLockSwitchButton = null;
    target.mQQHealthLayout = null;
    target.mNormalStepLayout = null;
  }
}
