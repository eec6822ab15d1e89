/*
 * Connects PedometerSettingActivity to its layout. It fills the three bound fields from the source
 * view and routes clicks on the calibration and QQ health rows to target.onClick through
 * debouncing listeners. unbind clears those fields and listeners, and may run only once.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.SwitchButton;

public class PedometerSettingActivity_ViewBinding implements Unbinder {
    private PedometerSettingActivity target;

    private View view2131296693;
    private View view2131298717;

    public PedometerSettingActivity_ViewBinding(PedometerSettingActivity target) {
        // With no explicit source, the window's decor view is searched for every id.
        this(target, target.getWindow().getDecorView());
    }

    public PedometerSettingActivity_ViewBinding(final PedometerSettingActivity target, View source) {
        this.target = target;

        View view;
        target.mScreenLockSwitchButton = Utils.findRequiredViewAsType(source, R.id.screenLock_switchButton, "field 'mScreenLockSwitchButton'", SwitchButton.class);
        target.mQQHealthLayout = Utils.findRequiredViewAsType(source, R.id.ped_qqhealth_layout, "field 'mQQHealthLayout'", LinearLayout.class);
        target.mNormalStepLayout = Utils.findRequiredViewAsType(source, R.id.normal_step_type_setting_layout, "field 'mNormalStepLayout'", LinearLayout.class);
        // The view is kept in a field so unbind can remove its listener later.
        view = Utils.findRequiredView(source, R.id.calibration_layout, "method 'onClick'");
        view2131296693 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ped_qqhealth_item_layout, "method 'onClick'");
        view2131298717 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PedometerSettingActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mScreenLockSwitchButton = null;
        target.mQQHealthLayout = null;
        target.mNormalStepLayout = null;

        // Removing the listeners drops the anonymous classes that hold the activity reference.
        view2131296693.setOnClickListener(null);
        view2131296693 = null;
        view2131298717.setOnClickListener(null);
        view2131298717 = null;
    }
}
