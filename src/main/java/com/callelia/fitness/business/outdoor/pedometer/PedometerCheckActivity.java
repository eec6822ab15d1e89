/*
 * Tests whether accelerometer readings keep arriving while the screen is off, and then shows a
 * success or failure panel. The broadcast receiver drives the test. On screen-off it clears the
 * recorded y value and schedules a check 1.5 s later, while the sensor listener keeps storing
 * nonzero y readings in Y. On screen-on it freezes Y, records in appConfig that the test ran, and
 * picks the panel from mIsFailed. Either result button, or a confirmed skip, opens
 * StepMainActivity.
 */
package com.callelia.fitness.business.outdoor.pedometer;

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

import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.StepMainActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 计步器检测操作界面类
 */
public class PedometerCheckActivity extends BaseActivity implements View.OnClickListener{

	// UI
	private LinearLayout mStartLayout;
	private LinearLayout mSucceedLayout;
	private LinearLayout mFailedLayout;

	// 成功、失败情况下的按钮以及跳过测试
	private Button mSucceedButton;
	private Button mFailedButton;
	private Button mNoCheckButton;

	// 检查计步器的y方向的值
	private double Y = 0;

	// 测试是否失败
	private boolean mIsFailed = false;

	// 屏幕重新点亮后停止检查
	private boolean mIsStop = false;

	// ////////////// ----------传感器-----------
	private SensorManager mSensorManager;
	private SensorEventListener mSensorEventListener;

	// -------------定时器
	private Handler mCheckHandler;
	private Timer mCheckTimer;
	private TimerTask mCheckTimerTask;

	/**
	 * Set on each skip-button click; the dialog's click callback reads this field to close or
	 * dismiss the dialog.
	 */
	private CommonTipsDialog mTipsDialog;

	/**
	 * Applied only to the succeed and failed buttons, not to the skip button.
	 */
	private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	/**
	 * 监听屏幕开关的计步器检测广播
	 */
	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Screen-off starts a new round: mIsFailed is preset to true, so a screen-on before
			// any check runs reports failure, and mIsStop is cleared so the sensor listener
			// resumes updating Y.
			if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF)) {
				mIsStop = false;
				mIsFailed = true;

				// After 200 ms Y is zeroed and a fresh 1.5 s check is scheduled, so any reading
				// taken in those 200 ms is discarded.
				new Handler().postDelayed(new Runnable() {

					@Override
					public void run() {
						Y = 0;
						initHandler();
					}
				}, 200);

			} else if (intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
				// Once set, the listener no longer updates Y until the next screen-off.
				mIsStop = true;
				// Stored on every screen-on, whatever the result.
				appConfig.set("pedometer_check", "1");
				// If the 1.5 s check is still pending, it is cancelled and run now on the current Y.
				if (mCheckTimerTask != null && mCheckTimerTask.cancel()) {
					mIsFailed = Y == 0;
				}
				// Example: after screen-off, the listener stores a y reading of 9.6, the check at
				// about 1.7 s sets mIsFailed to false, and the next screen-on shows the success
				// panel.
				if (!mIsFailed) {
					mStartLayout.setVisibility(View.GONE);
					mSucceedLayout.setVisibility(View.VISIBLE);
					mFailedLayout.setVisibility(View.GONE);

				} else {

					mStartLayout.setVisibility(View.GONE);
					mSucceedLayout.setVisibility(View.GONE);
					mFailedLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	@Override
	protected int getLayoutId() {
		return R.layout.activity_pedometer_check;
	}

	@Override
	protected void setTitleBar() {
		super.setTitleBar();
		mTitleBar.setTitleMainText("计步测试");
	}

	@Override
	protected void init(Bundle savedInstanceState) {
		super.init(savedInstanceState);

		// 监听屏幕关闭
		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		// Both screen actions go to the same receiver, which is unregistered once in onDestroy.
		registerReceiver(mReceiver, filter);
		// 监听屏幕点亮
		IntentFilter filterss = new IntentFilter(Intent.ACTION_SCREEN_ON);
		registerReceiver(mReceiver, filterss);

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
		// Stops sensor callbacks and any pending check, so neither fires after the activity is
		// destroyed.
		mSensorManager.unregisterListener(mSensorEventListener);
		if (mCheckTimer != null) {
			mCheckTimer.cancel();
		}
	}

	
	private void initView() {

		mStartLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_start_layout);
		mSucceedLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_suceed_layout);
		mFailedLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_failed_layout);

		mSucceedButton = (Button) findViewById(R.id.act_pedometer_check_suceed_button);
		mFailedButton = (Button) findViewById(R.id.act_pedometer_check_failed_button);
		mNoCheckButton = (Button) findViewById(R.id.act_pedometer_no_check_button);

		mSucceedButton.setOnTouchListener(onToucDarkListenerWithAnimation);
		mFailedButton.setOnTouchListener(onToucDarkListenerWithAnimation);
	}

	private void registListener() {

		mSucceedButton.setOnClickListener(this);
		mFailedButton.setOnClickListener(this);
		mNoCheckButton.setOnClickListener(this);
	}

	private void initSensor() {

		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE); /*
																				 * 获得SensorManager对象
																				 */
		Sensor aSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER); /*
																					 * 获得加速度传感器
																					 */
		mSensorEventListener = new SensorEventListener() {
			@Override
			public void onSensorChanged(SensorEvent event) {

				// Keeps only nonzero values that differ from the stored one, and none while
				// mIsStop is set, so Y stays 0 only if no nonzero y reading arrives after the
				// reset.
				if (event.values[1] != 0 && event.values[1] != Y && !mIsStop) {

					Y = event.values[1];
				}
			}

			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}
		};

		mSensorManager.registerListener(mSensorEventListener, aSensor, SensorManager.SENSOR_DELAY_NORMAL); /*
																									 * 为加速度传感器注册监听器
																									 */
	}

	
	private void initHandler() {

		// Bound to the looper of the calling thread, which is the thread that runs the receiver's
		// delayed Runnable, so the verdict below runs there and not on the Timer thread.
		mCheckHandler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);

				// 传感器数据一直没有变化则判定测试失败
				if (Y == 0) {
					mIsFailed = true;
				} else {
					mIsFailed = false;
				}
			}
		};

		// The Timer thread only sends an empty message; the check on Y is done in the handler.
		mCheckTimerTask = new TimerTask() {
			@Override
			public void run() {
				mCheckHandler.sendEmptyMessage(0);
			}
		};
		if (mCheckTimer != null) {
			mCheckTimer.cancel();
		}
		mCheckTimer = new Timer();
		// Runs once after 1500 ms. Each screen-off creates a new Timer and cancels the earlier one.
		mCheckTimer.schedule(mCheckTimerTask, 1500);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity but still passes the key on to super.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		// Both result buttons go to StepMainActivity and close this screen, so the test result
		// does not change where the user goes.
		case R.id.act_pedometer_check_failed_button:
			Utils.jumpUI(PedometerCheckActivity.this,
					StepMainActivity.class, false, false);
			finish();
			break;
		case R.id.act_pedometer_check_suceed_button:
			Utils.jumpUI(PedometerCheckActivity.this,
					StepMainActivity.class, false, false);
			finish();
			break;
		case R.id.act_pedometer_no_check_button:
			// Skipping asks for confirmation first; the callback uses mTipsDialog, which is
			// assigned before show is called.
			mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", "跳过测试将无法判断您的手机是否能正常确定跳过测试吗？", "确定", "取消", 
					view -> {
						switch (view.getId()) {
						// Confirm opens StepMainActivity with the last jumpUI flag set to true,
						// unlike the result buttons, and does not call finish here.
						case R.id.confirm_btn:
							mTipsDialog.close();
							Utils.jumpUI(PedometerCheckActivity.this,
									StepMainActivity.class, false, true);
							break;
						case R.id.cancle_btn:
							// Cancel only dismisses the dialog and leaves the test screen as it
							// was.
							mTipsDialog.dismiss();
							break;
						}
					});
			mTipsDialog.show();
			break;
		}
	}
}
