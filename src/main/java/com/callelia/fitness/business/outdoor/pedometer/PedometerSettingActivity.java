/*
 * Pedometer settings screen with three controls. The screen-lock switch writes "run_in_background"
 * to the "operation_level" preferences, then sends op 1 to StepService. The calibration row opens
 * PedometerCalibrationActivity, but only when pedType() is 1. The QQ health row submits step data
 * when an access token and openid are stored, or starts the binding check otherwise. The bound
 * views are assigned by PedometerSettingActivity_ViewBinding.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.view.SwitchButton;

public class PedometerSettingActivity extends BaseActivity
        implements View.OnClickListener{

    @BindView(R.id.screenLock_switchButton)
    SwitchButton mScreenLockSwitchButton;
    @BindView(R.id.ped_qqhealth_layout)
    LinearLayout mQQHealthLayout;
    @BindView(R.id.normal_step_type_setting_layout)
    LinearLayout mNormalStepLayout;

    private PedometerSettings mPedometerSettings;
    private SharedPreferences mSetting;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("计步器设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // The initial switch state is set before the listener is attached, so setting it cannot
        // reach the listener.
        initSettingView();
        setSwitchBtnListsner();

    }


    private void initSettingView() {
        mSetting = PreferenceManager.getDefaultSharedPreferences(this);
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        // The switch shows checked when the stored value is not "wake_up". An unset value reads as
        // "" and therefore shows checked.
        mScreenLockSwitchButton.setChecked(!isWakeUp());
    }

    private void setSwitchBtnListsner() {
        // Unchecked stores "wake_up" and checked stores "no_wake_up", the inverse of isWakeUp.
        // commit writes synchronously before StepService is sent op 1.
        mScreenLockSwitchButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            SharedPreferences mSharedPreferences = getSharedPreferences("operation_level",
                    MODE_PRIVATE);
            SharedPreferences.Editor edit = mSharedPreferences.edit();
            if (!isChecked) {
                edit.putString("run_in_background", "wake_up");
                edit.commit();
            } else {
                edit.putString("run_in_background", "no_wake_up");
                edit.commit();
            }
            startStepService();
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ped_qqhealth_item_layout: //同步到qq健康
                updateDataToQQ();
                break;
            case R.id.calibration_layout: {
                // Any pedType other than 1 only shows a toast.
                if (mPedometerSettings.pedType() == 1) {
                    Utils.jumpUI(this, PedometerCalibrationActivity.class, false, false);
                } else {

                    ToastUtil.show("内置计步器模式无法调节灵敏度");
                }
            }
            break;
            default:
                break;
        }
    }

    private void startStepService() {
        Intent intent = new Intent(PedometerSettingActivity.this,
                StepService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("op", 1);
        intent.putExtras(bundle);
        startService(intent);
    }

    /**
     * Reads the same "operation_level" preferences the switch listener writes.
     */
    private boolean isWakeUp() {
        SharedPreferences mSharedPreferences = getSharedPreferences(
                "operation_level", MODE_PRIVATE);
        String operation_str = mSharedPreferences.getString(
                "run_in_background", "");
        return operation_str.equals("wake_up") ? true : false;
    }

    /**
     * 同步到qq健康
     */
    private void updateDataToQQ() {
        // An access token and an openid must both be non-empty and not "0". Otherwise the QQ
        // binding helper runs instead.
        if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) && !applicationEx.getAppConfig("accesstoken").equals("0") &&
                !StringUtils.isEmpty(applicationEx.getAppConfig("openid")) && !applicationEx.getAppConfig("openid").equals("0")) {
            AutoSubmitStepUtils.updateDataToQQHealth(this);
        } else {
            UpdateToQqHealthHelper.isBindQQWithoutRequestParams(this);
        }
    }
}
