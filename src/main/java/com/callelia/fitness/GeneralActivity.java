/*
 * Settings screen that shows four stored app config values as controls and writes the user's
 * changes back through applicationEx. onCreate binds the views, sets each switch from config in
 * init, and only then attaches the listeners, so the initial setChecked calls run before any
 * listener exists. Each switch is checked exactly when its key holds a non-empty value other than
 * "true", and its listener stores "false" when checked and "true" when unchecked. The gesture lock
 * row has no stored state of its own: its label and its click target are both chosen from the
 * gesture_password value each time.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.view.SwitchButton;
import com.callelia.fitness.view.gesturepassword.CreateGesturePasswordActivity;
import com.callelia.fitness.view.gesturepassword.UnlockGesturePasswordActivity;
import com.tencent.android.tpush.XGPushConfig;
import com.tencent.android.tpush.XGPushManager;
import com.umeng.analytics.MobclickAgent;

public class GeneralActivity extends BaseActivity {
	private Button general_back_button;
	private SwitchButton general_bodysence_vibrator_switchButton;
	private SwitchButton general_bodysence_music_switchButton;
	private SwitchButton general_jpush_enble_switchButton;
	private RelativeLayout mLockRelativeLayout;//手势密码
	private TextView mLockTextView;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_general);
		
		findViewById();
		init();
		setListener();
	}
    
    @Override
	public void onResume() {
		super.onResume();
		
		MobclickAgent.onPageStart("设置-通用页");
		MobclickAgent.onResume(this);
		
		// Re-reading gesture_password on every resume updates the label after coming back from the
		// gesture screens that mClickListener starts. The null guard covers a layout without
		// lock_text.
		if(mLockTextView != null){
			if (StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) 
					|| applicationEx.getAppConfig("gesture_password").equals("0")) {
				mLockTextView.setText("开启手势锁");
			}else {
				mLockTextView.setText("取消手势锁");
			}
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("设置-通用页");
		MobclickAgent.onPause(this);
	}

	private void findViewById() {
		general_back_button = (Button) this.findViewById(R.id.general_back_button);
		general_bodysence_vibrator_switchButton = (SwitchButton) this.findViewById(R.id.general_bodysence_vibrator_switchButton);
		general_bodysence_music_switchButton = (SwitchButton) this.findViewById(R.id.general_bodysence_music_switchButton);
		general_jpush_enble_switchButton = (SwitchButton) this.findViewById(R.id.general_jpush_enble_switchButton);
		mLockRelativeLayout = (RelativeLayout)findViewById(R.id.lock_layout);
		mLockTextView = (TextView)findViewById(R.id.lock_text);
	}
	
	private void init() {
		// An empty or "true" value gives an unchecked switch and anything else a checked one. So
		// "false" shows checked, and the listener writes "false" again while it stays checked.
		if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_vibrator")) || "true".equals(applicationEx.getAppConfig("perf_vibrator")))
			general_bodysence_vibrator_switchButton.setChecked(false);
		else
			general_bodysence_vibrator_switchButton.setChecked(true);
		if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music")))
			general_bodysence_music_switchButton.setChecked(false);
		else
			general_bodysence_music_switchButton.setChecked(true);
		// Push uses the same mapping: with no stored value push shows as enabled (unchecked), and
		// checking the switch means push is turned off.
		if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_jpush_enable")) || "true".equals(applicationEx.getAppConfig("perf_jpush_enable")))
			general_jpush_enble_switchButton.setChecked(false);
		else
			general_jpush_enble_switchButton.setChecked(true);
		
		/**
		 * 0:未设置
		 */
		if (StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) 
				|| applicationEx.getAppConfig("gesture_password").equals("0")) {
			mLockTextView.setText("开启手势锁");
		}else {
			mLockTextView.setText("取消手势锁");
		}
	}
	
	private void setListener() {
		general_back_button.setOnClickListener(onBackListener);
		general_bodysence_vibrator_switchButton.setOnCheckedChangeListener(checkBodysenceVibratorOnChangedListener);
		general_bodysence_music_switchButton.setOnCheckedChangeListener(checkBodysenceMusicOnChangedListener);
		general_jpush_enble_switchButton.setOnCheckedChangeListener(checkJpushEnableOnChangedListener);
		mLockRelativeLayout.setOnClickListener(mClickListener);
	}
	
	//未设置手势锁则创建，否则取消
	private View.OnClickListener mClickListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			
			Intent mIntent = new Intent();
			if (StringUtils.isEmpty(applicationEx.getAppConfig("gesture_password")) 
					|| applicationEx.getAppConfig("gesture_password").equals("0")) {
				mIntent.setClass(GeneralActivity.this, CreateGesturePasswordActivity.class);
				// The "type" extra passes the action label to the screen that is started, which
				// differs between the two branches.
				mIntent.putExtra("type", "创建");
			}else {
				mIntent.setClass(GeneralActivity.this, UnlockGesturePasswordActivity.class);
				mIntent.putExtra("type", "取消");
			}
			startActivity(mIntent);
		}

	};
      

	private View.OnClickListener onBackListener = new View.OnClickListener() {
		
		public void onClick(View v) {
			GeneralActivity.this.finish();
		}
	};
	
	/**
	 * Only the config value changes here; nothing else in this class reacts to it.
	 */
	private CompoundButton.OnCheckedChangeListener checkBodysenceVibratorOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
		
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
			Log.i("log checkMusic checkState", isChecked+"");
			if(isChecked){
				applicationEx.setAppConfig("perf_vibrator", "false");
			}else{
				applicationEx.setAppConfig("perf_vibrator", "true");
			}
		}
	};
	
	private CompoundButton.OnCheckedChangeListener checkBodysenceMusicOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
		
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        	Log.i("log checkMusic checkState", isChecked+"");
        	if(isChecked){
        		applicationEx.setAppConfig("perf_music", "false");
			}else{
				applicationEx.setAppConfig("perf_music", "true");
			}
        }
    };
    
    private CompoundButton.OnCheckedChangeListener checkJpushEnableOnChangedListener = new CompoundButton.OnCheckedChangeListener() {
		
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        	Log.i("log checkMusic checkState", isChecked+"");
        	// Checked means push off: the device is unregistered from XGPush before "false" is
        	// stored.
        	if(isChecked){
        		//停止推送
        		XGPushManager.unregisterPush(getApplicationContext());
        		applicationEx.setAppConfig("perf_jpush_enable", "false");
			}else{
				//开启推送
				XGPushConfig.setInstallChannel(GeneralActivity.this, applicationEx.getAppChannel());
				String account = applicationEx.getCurrentUser().getServerCode();
				if(!StringUtils.isEmpty(account)){
					XGPushManager.registerPush(getApplicationContext(), account);
				}
				else{
					XGPushManager.registerPush(getApplicationContext(), "*");
				}
				applicationEx.setAppConfig("perf_jpush_enable", "true");
			}
        }
    };
}
