/*
 * Tests whether the accelerometer keeps reporting while the screen is off. Turning the screen off
 * starts a check: after 200 ms Y is cleared and recording resumes, then a Timer fires after 1.5 s
 * and a main-thread Handler sets mIsFailed if Y is still 0. Meanwhile the sensor listener copies
 * each new nonzero Y-axis value into Y until mIsStop is set. Turning the screen on stops
 * recording, stores pedometer_check as "1" and shows the success or failure layout.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.step.StepMainActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 计步检测页面
 */
public class PedometerCheckActivity extends BaseActivity implements View.OnClickListener{

	private TextView mBackButton;
	private Button mNoCheckButton;
	private Button mSucceedButton;
	private Button mFailedButton;
	
	private LinearLayout mStartLayout;
	private LinearLayout mSucceedLayout;
	private LinearLayout mFailedLayout;
	
	private Handler mCheckHandler;
	private Timer mCheckTimer;
	private TimerTask mCheckTimerTask;

	/**
	 * Last nonzero Y-axis acceleration; 0 means no reading since the last reset, which the timed
	 * check treats as failure.
	 */
	private double Y = 0;
	/**
	 * Starts false, so a screen-on before any check has finished shows success.
	 */
	private boolean mIsFailed = false;
	/**
	 * While true the sensor callback stops updating Y; it is set on screen on and cleared when a
	 * new check starts.
	 */
	private boolean mIsStop = false;

	private SensorManager mSensorManager;
	private SensorEventListener mSensorEventListener;
	private CommonTipsDialog mTipsDialog;
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil
			.getToucDarkListenerWithAnimation();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pedometer_check);

		// One receiver is registered under two filters; the single unregisterReceiver call in
		// onDestroy removes both registrations.
		IntentFilter mOffFilter = new IntentFilter("android.intent.action.SCREEN_OFF");
		registerReceiver(mReceiver, mOffFilter);
		IntentFilter mOnFilter = new IntentFilter("android.intent.action.SCREEN_ON");
		registerReceiver(mReceiver, mOnFilter);
		initView();
		registListener();
		initSensor();

	}
	
	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mReceiver);
		mSensorManager.unregisterListener(mSensorEventListener);
		if (mCheckTimer != null) {
			mCheckTimer.cancel();
		}
	}
	
	private void initView(){
		mStartLayout = (LinearLayout)findViewById(R.id.act_pedometer_check_start_layout);
		mSucceedLayout = (LinearLayout)findViewById(R.id.act_pedometer_check_suceed_layout);
		mFailedLayout = (LinearLayout)findViewById(R.id.act_pedometer_check_failed_layout);
		mSucceedButton = (Button)findViewById(R.id.act_pedometer_check_suceed_button);
		mFailedButton = (Button)findViewById(R.id.act_pedometer_check_failed_button);
		mBackButton = (TextView) findViewById(R.id.act_pedometer_check_back);
		mNoCheckButton = (Button) findViewById(R.id.act_pedometer_no_check_button);
		
		mSucceedButton.setOnTouchListener(onToucDarkListenerWithAnimation);
		mFailedButton.setOnTouchListener(onToucDarkListenerWithAnimation);
	}
	
	private void registListener(){
		mSucceedButton.setOnClickListener(this);
		mFailedButton.setOnClickListener(this);
		mBackButton.setOnClickListener(this);
		mNoCheckButton.setOnClickListener(this);
	}

	//初始化传感器
	private void initSensor(){
		//获取感应管理器对象，感应器
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Sensor mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);  

		mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {

				// 记录Y轴上的加速度
				if (event.values[1] != 0 && event.values[1] != Y && !mIsStop) {
					Y = event.values[1];
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}
		};
		mSensorManager.registerListener(mSensorEventListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}
	
	private void initHandler(){
		// Looper.myLooper() is the main looper here, because initHandler runs from a Runnable
		// posted to a Handler that is created in onReceive on the main thread. The Timer thread
		// only sends the message, so the Y check and the mIsFailed write both run on the main
		// thread.
		mCheckHandler = new Handler(Looper.myLooper()) {

            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
				// Example: if no nonzero Y arrived in the 1.5 s after the reset, Y is 0 and
				// mIsFailed becomes true; any reading in that window makes it false.
				mIsFailed = Y == 0; // 不滚动
			}
		};

		mCheckTimerTask = new TimerTask() {
			
			@Override
			public void run() {
				mCheckHandler.sendEmptyMessage(0);
				
			}
		};

		// Cancelling the earlier Timer drops an unfinished check when the screen goes off again,
		// so only the latest 1.5 s window sets mIsFailed.
		if (mCheckTimer != null) {
			mCheckTimer.cancel();
		}
		mCheckTimer = new Timer();
		mCheckTimer.schedule(mCheckTimerTask, 1500);
	}
	
	private BroadcastReceiver mReceiver = new BroadcastReceiver(){
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent.getAction().equals(Intent.ACTION_SCREEN_OFF)){

                Handler mDelayHandler = new Handler();
                Runnable mRunnable = new Runnable(){
                    @Override
                    public void run() {
                        // Clearing Y and mIsStop before the timer starts makes each check count
                        // only readings from this screen-off period.
                        Y = 0;
                        mIsStop = false;
                        initHandler();

                    }
                };
                //延迟200毫秒后开始检测
                mDelayHandler.postDelayed(mRunnable, 200);
                
            }else if(intent.getAction().equals(Intent.ACTION_SCREEN_ON)){
            	
            	// mIsStop freezes Y first. The layout then follows mIsFailed as it stands now; if
            	// the screen comes back on within about 1.7 s (200 ms plus 1.5 s), the new check
            	// has not fired yet and the earlier value decides the result.
            	mIsStop = true;
            	appConfig.set("pedometer_check", "1");
            	if(!mIsFailed){
            		mStartLayout.setVisibility(View.GONE);
            		mSucceedLayout.setVisibility(View.VISIBLE);
            		mFailedLayout.setVisibility(View.GONE);
            	}else{
            		mStartLayout.setVisibility(View.GONE);
            		mFailedLayout.setVisibility(View.VISIBLE);
            		mSucceedLayout.setVisibility(View.GONE);
            	}
            }
        }
    };
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			this.finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.act_pedometer_check_back:
				this.finish();
				break;
			case R.id.act_pedometer_no_check_button:
				// Confirming skips the test and goes straight to StepMainActivity; cancelling only
				// dismisses the dialog.
				mTipsDialog = AlertDialogUtil.getCommonTipsDialog(PedometerCheckActivity.this, "温馨提示",
						"跳过测试将无法判断您的手机是否能正常确定跳过测试吗？", "确定", "取消", new View.OnClickListener() {
							@Override
							public void onClick(View buttonView) {
								switch (buttonView.getId()) {
									case R.id.cancle_btn:
										mTipsDialog.dismiss();
										break;
									case R.id.confirm_btn:
										mTipsDialog.close();
										Utils.jumpUI(PedometerCheckActivity.this, StepMainActivity.class, false, true);
										break;
									default:
										break;
								}
							}
						});
				mTipsDialog.show();
				break;
			// Both result buttons open StepMainActivity and close this screen; the outcome is only
			// shown here and not passed along.
			case R.id.act_pedometer_check_suceed_button:
				Utils.jumpUI(PedometerCheckActivity.this, StepMainActivity.class, false, false);
				this.finish();
				break;
			case R.id.act_pedometer_check_failed_button:
				Utils.jumpUI(PedometerCheckActivity.this, StepMainActivity.class, false, false);
				this.finish();
				break;
			default:
				break;
		}
	}
}
