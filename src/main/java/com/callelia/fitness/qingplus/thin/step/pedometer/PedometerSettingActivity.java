/*
 * Shows and edits pedometer settings: a notification toggle, a forced background-counting toggle,
 * a calibration entry and a health-data upload row. The switches are filled from saved settings
 * before their listeners are attached. Each listener saves the change, through PedometerSettings
 * or the "operation_level" preferences, and restarts StepService. The pause flag mIsPause, read
 * from PedometerSettings, blocks the forced-counting toggle while counting is paused.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.SwitchButton;

public class PedometerSettingActivity extends BaseActivity implements View.OnClickListener {

    /*  begin 计步提醒设置 */
    private PedometerSettings mPedometerSettings;
    private SharedPreferences mSetting;
    @BindView(R.id.ped_notification_enble_switchButton)
    SwitchButton mPedNotificationSwitchButton;
    @BindView(R.id.ped_qqhealth_layout)
    LinearLayout mQQHealthLayout;

    @BindView(R.id.screenLock_switchButton)
    SwitchButton mScreenLockSwitchButton;
    private boolean mIsPause;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pedometer_setting;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before setSwitchBtnListsner: it creates mPedometerSettings, which both
        // listeners use, and it sets the switches before any listener exists.
        initSettingView();
        setSwitchBtnListsner();
        initQQHealthView();
    }

    /**
     * 初始化设置视图
     */
    private void initSettingView() {
        this.mSetting = PreferenceManager.getDefaultSharedPreferences(this);
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        mIsPause = mPedometerSettings.isServicePause();
        mPedNotificationSwitchButton.setChecked(mPedometerSettings.isDisNotification());
        // The switch shows checked whenever the stored value is anything but "wake_up", including
        // on a fresh install.
        mScreenLockSwitchButton.setChecked(!isWakeUp());
        // When a step-detector type is selected, the normal step-type settings block is hidden.
        if(applicationEx.isSelectStepDetectorType()){
            mNormalStepLayout.setVisibility(View.GONE);
        }else{
            mNormalStepLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置开关的监听
     */
    private void setSwitchBtnListsner() {
        // mIsPause is read when the screen opens and refreshed here; the screen-lock listener
        // relies on that value.
        mPedNotificationSwitchButton.setOnCheckedChangeListener((button, isChecked) -> {
            mPedometerSettings.saveDisNotification(isChecked);
            mPedNotificationSwitchButton.setChecked(isChecked);
            mIsPause = mPedometerSettings.isServicePause();
            // Restarts the service only when counting is not paused.
            if (!mIsPause) {
                startStepService();
            }
        });

        //强制计步开关：切换时写入 run_in_background 标识并重启计步服务
        mScreenLockSwitchButton.setOnCheckedChangeListener((button, isChecked) -> {
            // While paused, nothing is written and the switch goes back to checked, the no-wake-up
            // position.
            if (mIsPause) {
                ToastUtil.show("暂停中无法开启强制计步，请在计步页启动计步！");
                mScreenLockSwitchButton.setChecked(true);
            } else {
                SharedPreferences state = getSharedPreferences("operation_level", Context.MODE_PRIVATE);
                SharedPreferences.Editor stateEditor = state.edit();
                // Unchecked stores "wake_up" and checked stores "no_wake_up", matching isWakeUp.
                // commit writes synchronously, so the value is saved before startStepService runs.
                if (isChecked == false) {
                    stateEditor.putString("run_in_background", "wake_up");
                    stateEditor.commit();
                } else {
                    stateEditor.putString("run_in_background", "no_wake_up");
                    stateEditor.commit();
                }
                startStepService();
            }

        });
    }

    @OnClick({R.id.back_button, R.id.calibration_layout, R.id.ped_qqhealth_item_layout})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.calibration_layout:
                // Calibration opens only for pedometer type 1. Other types get a toast saying
                // sensitivity cannot be adjusted in built-in pedometer mode.
                if (mPedometerSettings.pedType() == 1) {
                    Utils.jumpUI(this, PedometerCalibrationActivity.class, false, false);
                } else
                    ToastUtil.show("内置计步器模式无法调节灵敏度");
                break;
            case R.id.ped_qqhealth_item_layout:
                AutoSubmitStepUtils.updateDataToQQHealth(this);
                break;
            default:
                break;
        }
    }

    private void startStepService() {
        Intent intent = new Intent(PedometerSettingActivity.this, StepService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("op", 1);
        intent.putExtras(bundle);
        startService(intent);
    }

    private boolean isWakeUp() {
        SharedPreferences state = getSharedPreferences("operation_level", Context.MODE_PRIVATE);
        // Only the exact string "wake_up" counts. A missing key reads as "" and gives false.
        return state.getString("run_in_background", "").equals("wake_up");
    }

    private void initQQHealthView() {
        // The row shows only when the accesstoken and openid configs are both non-empty and
        // neither is the string "0".
        if (!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken")) && !applicationEx.getAppConfig("accesstoken").equals("0")
                && !StringUtils.isEmpty(applicationEx.getAppConfig("openid")) && !applicationEx.getAppConfig("openid").equals("0"))
            mQQHealthLayout.setVisibility(View.VISIBLE);
        else mQQHealthLayout.setVisibility(View.GONE);
    }
    /* end 计步提醒设置 */


    /* begin 计步器设置 */
    @BindView(R.id.normal_step_type_setting_layout)
    LinearLayout mNormalStepLayout;
    /* end 计步器设置 */
}
