/*
 * Checks whether accelerometer readings keep arriving while the screen is off. A listener copies
 * each nonzero, changed Y-axis reading into Y while mIsStop is false. On screen-off the receiver
 * marks the check as failed, then 200 ms later clears Y and starts a 1.5 s timer whose handler
 * sets mIsFailed from whether Y has turned nonzero again. On screen-on it freezes Y, records
 * pedometer_check as "1" and shows the success or failure layout; both result buttons open
 * PedometerActivity and close this page.
 */
package com.callelia.fitness.pedometer;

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
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.callelia.fitness.BaseActivity;
import com.callelia.fitness.R;
import com.callelia.fitness.util.Utils;

import java.util.Timer;
import java.util.TimerTask;

public class PedometerCheckActivity extends BaseActivity implements
		View.OnClickListener {
	private LinearLayout mStartLayout, mSucceedLayout, mFailedLayout;
	private Button mSucceedButton, mFailedButton;
	private ImageButton mBackButton;

	private SensorEventListener mSensorEventListener;
	private SensorManager mSensorManager;

	/**
	 * Zero means no new reading since the last reset.
	 */
	private double Y = 0;

	private Handler mCheckHandler;
	private TimerTask mCheckTimerTask;
	private Timer mCheckTimer;
	private boolean mIsFailed = false;
	/**
	 * True after the screen turns on, which freezes Y so later readings cannot change the result.
	 */
	private boolean mIsStop = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pedometer_check);
		// Screen on/off broadcasts reach only receivers registered at runtime, so the receiver is
		// registered here and unregistered in onDestroy.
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
		if (mCheckTimer != null)
			mCheckTimer.cancel();
		mSensorManager.unregisterListener(mSensorEventListener);
	}

	private void initView() {
		mStartLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_start_layout);
		mSucceedLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_suceed_layout);
		mFailedLayout = (LinearLayout) findViewById(R.id.act_pedometer_check_failed_layout);

		mSucceedButton = (Button) findViewById(R.id.act_pedometer_check_suceed_button);
		mFailedButton = (Button) findViewById(R.id.act_pedometer_check_failed_button);
		mBackButton = (ImageButton) findViewById(R.id.act_pedometer_check_back);
	}

	private void registListener() {
		mSucceedButton.setOnClickListener(this);
		mFailedButton.setOnClickListener(this);
		mBackButton.setOnClickListener(this);
	}

	private void initSensor() {
		mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
		Sensor mSensor = mSensorManager
				.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorEventListener = new SensorEventListener() {
			@Override
			public void onAccuracyChanged(Sensor sensor, int accuracy) {

			}

			@Override
			public void onSensorChanged(SensorEvent event) {
				if (event.values[1] != 0 && event.values[1] != Y && !mIsStop)
					Y = event.values[1];
			}
		};
		// SENSOR_DELAY_GAME asks for a faster rate than the normal delay, so readings come in
		// quickly during the short check window.
		mSensorManager.registerListener(mSensorEventListener, mSensor,
				SensorManager.SENSOR_DELAY_GAME);
	}

	// 熄屏1.5秒后检查是否仍能收到传感器数据
	private void initHandler() {
		// The Timer fires on its own thread, so it sends a message to this Handler and the Y check
		// runs on the looper thread that called initHandler.
		mCheckHandler = new Handler(Looper.myLooper()) {
			@Override
			public void handleMessage(Message msg) {
				super.handleMessage(msg);
				if (Y != 0) {
					mIsFailed = false;
				} else {
					mIsFailed = true;
				}
			}
		};
		mCheckTimerTask = new TimerTask() {

			@Override
			public void run() {
				mCheckHandler.sendEmptyMessage(0);
			}
		};
		// Cancelling any earlier timer leaves only one pending check when the screen is turned off
		// repeatedly.
		if (mCheckTimer != null)
			mCheckTimer.cancel();
		mCheckTimer = new Timer();
		mCheckTimer.schedule(mCheckTimerTask, 1500);
	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// 屏幕打开关闭显示判断
			if (intent.getAction().equals("android.intent.action.SCREEN_OFF")) {
				// Y updates resume, and the result counts as failed until the timed check sees a
				// reading.
				mIsStop = false;
				mIsFailed = true;
				Handler mDelayHandler = new Handler();
				Runnable mRunnable = new Runnable() {
					@Override
					public void run() {
						// Y is cleared only after the 200 ms delay, so only readings that arrive
						// after that point can make the check pass.
						Y = 0;
						initHandler();
					}
				};
				mDelayHandler.postDelayed(mRunnable, 200);
			} else if (intent.getAction().equals("android.intent.action.SCREEN_ON")) {
				mIsStop = true;
				// Records that the check has run, whatever its result.
				appConfig.set("pedometer_check", "1");
				// If the screen comes back on before the 1.5 s check has run, mIsFailed still
				// holds the true set on screen-off, so the check counts as failed.
				if (!mIsFailed) {
					mStartLayout.setVisibility(View.GONE);
					mFailedLayout.setVisibility(View.GONE);
					mSucceedLayout.setVisibility(View.VISIBLE);
				} else {
					mStartLayout.setVisibility(View.GONE);
					mSucceedLayout.setVisibility(View.GONE);
					mFailedLayout.setVisibility(View.VISIBLE);
				}
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the page, and the event is still passed on to the superclass.
		if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.act_pedometer_check_back:
			finish();
			break;
		// The success and failure buttons take the same action.
		case R.id.act_pedometer_check_suceed_button:
			Utils.jumpUI(this, PedometerActivity.class, false, false);
			finish();
			break;
		case R.id.act_pedometer_check_failed_button:
			Utils.jumpUI(this, PedometerActivity.class, false, false);
			finish();
			break;
		default:
			break;
		}
	}
}
