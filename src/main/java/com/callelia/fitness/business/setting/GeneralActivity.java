/*
 * Settings screen that loads string flags from the application config into switches and a label,
 * and writes each flag back when its switch is toggled. init(Bundle) finds the views, sets the
 * initial states, then attaches listeners. Because the listeners come last, the setChecked calls
 * made while loading never write config. The gesture-lock row opens the unlock or the create
 * gesture screen depending on the stored "gesture_password" value. onResume refreshes the row
 * label, so a change made on that screen shows when the user returns.
 */
package com.callelia.fitness.business.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.setting.gesturepassword.CreateGesturePasswordActivity;
import com.callelia.fitness.business.setting.gesturepassword.UnlockGesturePasswordActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.SwitchButton;

public class GeneralActivity extends BaseActivity {

    private SwitchButton switchButtonTrainingVideoPlayType;
    private SwitchButton general_jpush_enble_switchButton,general_ble_choose_switchButton;
    private LinearLayout general_ble_choose_layout;
    private RelativeLayout mLockRelativeLayout;
    private TextView mLockTextView;

    private View.OnClickListener onBackListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    private View.OnClickListener mClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            Intent intent =new Intent();

            // A lock counts as set when "gesture_password" is non-empty and not "0". For example,
            // "0" or an empty value opens the create screen. The "type" extra passes a fixed label
            // to whichever screen opens.
            if(!StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) &&
                    !applicationEx.getAppConfig("gesture_password").equals("0")){
                intent.setClass(GeneralActivity.this, UnlockGesturePasswordActivity.class);
                intent.putExtra("type", "取消");

            }else{
                intent.setClass(GeneralActivity.this, CreateGesturePasswordActivity.class);
                intent.putExtra("type", "创建");

            }
            startActivity(intent);

        }
    };

    private CompoundButton.OnCheckedChangeListener checkBodysenceVibratorOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {
            LogUtils.i("log checkMusic checkState", checkState+"");
            if (checkState) {
                applicationEx.setAppConfig("perf_vibrator", "false");
            } else {
                applicationEx.setAppConfig("perf_vibrator", "true");
            }
        }
    };

    private CompoundButton.OnCheckedChangeListener checkBodysenceMusicOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {
            LogUtils.i("log checkMusic checkState", checkState + "");
            if (checkState) {
                applicationEx.setAppConfig("perf_music", "false");
            } else {
                applicationEx.setAppConfig("perf_music", "true");
            }
        }
    };

    /**
     * Checked stores "4.0" and unchecked stores "2.1" under "pref_scaleBleType". init treats every
     * other value, including an empty one, as checked.
     */
    private CompoundButton.OnCheckedChangeListener bleChooseOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {
            if (checkState) {
                applicationEx.setAppConfig("pref_scaleBleType", "4.0");
            } else {
                applicationEx.setAppConfig("pref_scaleBleType", "2.1");
            }
        }
    };

    /**
     * The mapping is inverted: checked stores "false" under "perf_jpush_enable" and unchecked
     * stores "true". This matches init, where an empty or "true" value leaves the switch
     * unchecked. Each direction also records an analytics event with its own code.
     */
    private CompoundButton.OnCheckedChangeListener checkJpushEnableOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean checkState) {
            LogUtils.i("log checkMusic checkState", checkState + "");
            if (checkState) {

                QJAnalyticsUtils.recordEvent(GeneralActivity.this,"4015");
                applicationEx.setAppConfig("perf_jpush_enable", "false");
            } else {
                QJAnalyticsUtils.recordEvent(GeneralActivity.this,"4014");
                if (StringUtils.isEmpty(applicationEx.getCurrentUser().getServerCode()))
                {
                }
                applicationEx.setAppConfig("perf_jpush_enable", "true");
            }
        }
    };

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("通用设置");
    }

    /**
     * Order matters: views must exist before init reads them. setListener runs last so the
     * setChecked calls in init do not fire the config-writing listeners.
     */
    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        findViewById();
        init();
        setListener();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the stored value each time the screen comes to the front. A lock created or
        // removed on the gesture screen then shows in the label without recreating this activity.
        if(mLockTextView != null){
            if(!StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password"))
                    && !applicationEx.getAppConfig("gesture_password").equals("0")){
                mLockTextView.setText("取消手势锁");
            }else{
                mLockTextView.setText("开启手势锁");
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    private void findViewById() {
        switchButtonTrainingVideoPlayType = (SwitchButton) findViewById(R.id.switchButton_training_video_play_type);

        general_jpush_enble_switchButton = (SwitchButton) findViewById(R.id.general_jpush_enble_switchButton);
        general_ble_choose_switchButton = (SwitchButton) findViewById(R.id.general_ble_choose_switchButton);
        general_ble_choose_layout = (LinearLayout) findViewById(R.id.general_ble_choose_layout);

        mLockRelativeLayout = (RelativeLayout)findViewById(R.id.lock_layout);
        mLockTextView = (TextView)findViewById(R.id.lock_text);
    }

    private void init() {

        // A stored type of 0 maps to checked and any other value to unchecked. The listener below
        // writes "0" for checked and "1" otherwise under "training_video_play_type".
        if (AppConfig.getTrainingVideoPlayType() == 0) {
            switchButtonTrainingVideoPlayType.setChecked(true);
        } else {
            switchButtonTrainingVideoPlayType.setChecked(false);
        }
        // Attached only after the setChecked above, so the initial state does not trigger a write.
        switchButtonTrainingVideoPlayType.setOnCheckedChangeListener((compoundButton, checkState) -> {
            if (checkState) {
                applicationEx.setAppConfig("training_video_play_type", "0");
            } else {
                applicationEx.setAppConfig("training_video_play_type", "1");
            }
        });

        //极光
        if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_jpush_enable")) ||
                "true".equals(applicationEx.getAppConfig("perf_jpush_enable"))) {
            // An empty value is handled like "true", so the switch stays unchecked until the user
            // turns it on.
            general_jpush_enble_switchButton.setChecked(false);
        } else {
            general_jpush_enble_switchButton.setChecked(true);
        }

        // The scale type row is shown only when Utils.isSupportBluetoothLe accepts this device.
        // Otherwise the row is hidden and its switch is not set here.
        if(Utils.isSupportBluetoothLe(GeneralActivity.this)){
            general_ble_choose_layout.setVisibility(View.VISIBLE);
            if("2.1".equals(applicationEx.getAppConfig("pref_scaleBleType"))){
                general_ble_choose_switchButton.setChecked(false);
            }else{
                general_ble_choose_switchButton.setChecked(true);
            }
        }else{
            general_ble_choose_layout.setVisibility(View.GONE);
        }

        // Sets the lock label with the same test that onResume uses.
        if(!StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password"))
                && !applicationEx.getAppConfig("gesture_password").equals("0")){
            mLockTextView.setText("取消手势锁");
        }else{
            mLockTextView.setText("开启手势锁");
        }

    }

    /**
     * Only these three views get listeners here; the video switch gets its listener inside init.
     */
    private void setListener() {
        general_jpush_enble_switchButton.setOnCheckedChangeListener(checkJpushEnableOnChangedListener);
        general_ble_choose_switchButton.setOnCheckedChangeListener(bleChooseOnChangedListener);
        mLockRelativeLayout.setOnClickListener(mClickListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_general;
    }
}
