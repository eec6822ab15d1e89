/*
 * Runs step counting as an Android service. onCreate builds a StepDetector and three listeners
 * (StepDisplayer, DistanceNotifier, CaloriesNotifier), restores their last totals from the state
 * preferences, and registers the detector for accelerometer events. Each listener reports back
 * through an inner listener. That listener stores the value, forwards it to the bound client's
 * ICallback and saves it through AutoSubmitStepUtils. Commands sent through onStart switch the
 * sensor on or off. onDestroy stops the sensor and the detector's timers and writes the totals
 * back to the state preferences.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.main.ApplicationEx;

public class StepService extends Service {
	private static final String TAG = "StepService";
	private SharedPreferences mSetting;
	private PedometerSettings mPedometerSettings;
	private SharedPreferences mState;
	private SharedPreferences.Editor mStateEditor;

	/**
	 * Binder returned to clients from onBind.
	 */
	public class StepBinder extends Binder {
		/**
		 * Lets a bound client reach this service object so it can call registerCallback and
		 * resetValues.
		 */
		public StepService getService() {
			return StepService.this;
		}
	}

	@Override
	public void onCreate() {
		LogUtils.d(TAG, "step service onCreate");
		super.onCreate();
		startStep();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.d("onStartCommand========>", "onStartCommand");
		return super.onStartCommand(intent, START_FLAG_RETRY, startId);
	}

	private void startStep() {
		mSetting = PreferenceManager.getDefaultSharedPreferences(this);//获取默认的SharedPreferences
		applicationEx = (ApplicationEx) getApplicationContext();
		mPedometerSettings = new PedometerSettings(mSetting, applicationEx);

		mState = getSharedPreferences(PedContants.SP_STATE, Context.MODE_PRIVATE);
		// mSensorManager is an instance field that is still null here, so every service creation
		// builds a fresh detector into the static field.
		if (null == mStepDetector || null == mSensorManager) {
			mStepDetector = new StepDetector(applicationEx.getHeightPixels());
			mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		}

		IntentFilter filter = new IntentFilter();
		filter.addAction(Intent.ACTION_SCREEN_OFF);
		// Screen-off broadcasts go to mReceiver, which calls acquireWakeLock with the background
		// setting.
		registerReceiver(mReceiver, filter);

		mStepDisplayer = new StepDisplayer(mPedometerSettings);
		// Saved totals are restored before any listener is attached to the detector.
		mStepDisplayer.setSteps(mSteps = mState.getInt(PedContants.SP_STATE_STEP, 0));
		mStepDisplayer.addListener(mStepListener);
		mStepDetector.addStepListener(mStepDisplayer);

		mDistanceNotifier = new DistanceNotifier(mDistanceListener, mPedometerSettings);
		mDistanceNotifier.setDistance(mDistance = mState.getFloat(PedContants.SP_STATE_DISTANCE, 0f));
		mStepDetector.addStepListener(mDistanceNotifier);

		mCaloriesNotifier = new CaloriesNotifier(mCaloriesListener, mPedometerSettings);
		mCaloriesNotifier.setCalories(mCalories = mState.getFloat(PedContants.SP_STATE_CALORIES, 0f));
		mStepDetector.addStepListener(mCaloriesNotifier);

		// The sensor is registered only after all three listeners are attached, so the first event
		// reaches each of them.
		registerDetector();
		reloadSettings();
		LogUtils.d("计步开始========>", "计步开始");
	}

	private final IBinder mBinder = new StepBinder();
	private ApplicationEx applicationEx;
	private float mDistance;
	private float mCalories;
	private int mSteps;

	private Sensor mSensor;
	private SensorManager mSensorManager;

	public static StepDisplayer mStepDisplayer;
	public PowerManager.WakeLock wakeLock;

	private StepDisplayer.Listener mStepListener = new StepDisplayer.Listener() {
		@Override
		public void stepsChanged(int value) {
			mSteps = value;
			passValue();
		}

		@Override
		public void passValue() {
			if (mSetting == null && mPedometerSettings == null) {
				applicationEx = (ApplicationEx) getApplicationContext();
				mSetting = PreferenceManager.getDefaultSharedPreferences(applicationEx);
				mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
			}
			if (mCallback != null) {
				mCallback.stepsChanged(mSteps);
			}
			// Every step change is saved through AutoSubmitStepUtils, whether or not a client is
			// bound.
			AutoSubmitStepUtils.saveCurrentPed(getApplicationContext(), mSteps); //保存当前步数
		}
	};

	private DistanceNotifier.Listener mDistanceListener = new DistanceNotifier.Listener() {
		@Override
		public void valueChanged(float value) {
			mDistance = value;
			passValue();
		}

		@Override
		public void passValue() {
			if (mCallback != null) {
				mCallback.distanceChanged(mDistance);
			}
			if (mDistance > 0) {
				AutoSubmitStepUtils.saveCurrentPedDistance(getApplicationContext(), mDistance); //保存当前运动公里
			}
		}
	};
	public static DistanceNotifier mDistanceNotifier;

	private CaloriesNotifier.Listener mCaloriesListener = new CaloriesNotifier.Listener() {
		@Override
		public void valueChanged(float value) {
			mCalories = value;
			passValue();
		}

		@Override
		public void passValue() {
			if (mCallback != null) {
				mCallback.caloriesChanged(mCalories);
			}
			// As with distance, a value of zero is not written.
			if (mCalories > 0) {
				AutoSubmitStepUtils.saveCurrentPedCal(getApplicationContext(), mCalories);//保存大卡
			}

			// Each calories report schedules its own submitLastData call 500 ms later on the main
			// thread; reports that arrive close together are not merged.
			new Handler(Looper.getMainLooper()).postDelayed(() ->
				AutoSubmitStepUtils.submitLastData(), 500);
		}
	};

	public static CaloriesNotifier mCaloriesNotifier;

	private BroadcastReceiver mReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String strAction = intent.getAction();
			switch (strAction) {
				case Intent.ACTION_SCREEN_OFF:
					acquireWakeLock(isWakeUp());
					break;
			}
		}
	};

	@Override
	public void onStart(Intent intent, int startId) {
		LogUtils.i(TAG, "step service onStart");

		// Reached through the default onStartCommand. Op 1 registers the sensor and op 2
		// unregisters it; a missing intent, missing extras or any other op does nothing.
		if (intent == null) {
			return;
		}
		Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}

		int op = bundle.getInt("op");
		switch (op) {
			case 1:
				registerDetector();//开启计步
				break;

			case 2:
				unregisterDetector();//关闭计步
				break;

		}
	}

	@Override
	public void onDestroy() {
		LogUtils.i(TAG, "step service onDestroy");
		unregisterReceiver(mReceiver);

		if (wakeLock != null) {
			wakeLock.release();
		}
		if (am != null && pi != null) {
			am.cancel(pi); // cancel the persistent schedule.
		}
		unregisterDetector();
		// The timers in StepDetector are static, so they are cancelled here rather than by the
		// detector.
		if (StepDetector.userfulTimer != null) {
			StepDetector.userfulTimer.cancel();
			StepDetector.userfulTimer = null;
		}
		if (StepDetector.overTimer != null) {
			StepDetector.overTimer.cancel();
			StepDetector.overTimer = null;
		}
		// The totals are written back under the keys that startStep reads, so the next creation
		// resumes from them.
		mStateEditor = mState.edit();
		mStateEditor.putInt(PedContants.SP_STATE_STEP, mSteps);
		mStateEditor.putFloat(PedContants.SP_STATE_DISTANCE, mDistance);
		mStateEditor.putFloat(PedContants.SP_STATE_CALORIES, mCalories);
		mStateEditor.commit();
		super.onDestroy();
		mSensorManager.unregisterListener(mStepDetector);//注销当前计步对象
		LogUtils.d("停止计步========>", "停止计步");
	}

	private void registerDetector() {
		if (mSetting == null || mPedometerSettings == null) {
			mSetting = PreferenceManager.getDefaultSharedPreferences(this);
			mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
		}

		mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		mSensorManager.registerListener(mStepDetector,
			mSensor,
			SensorManager.SENSOR_DELAY_NORMAL);//注册传感器监听
	}

	private void unregisterDetector() {
		mSensorManager.unregisterListener(mStepDetector);
	}

	@Override
	public IBinder onBind(Intent intent) {
		LogUtils.i(TAG, "step service onBind");
		return mBinder;
	}

	/**
	 * Receives messages from activity
	 */
	private ICallback mCallback;

	/**
	 * Only one callback is kept, and a new registration replaces the previous one. With none
	 * registered, values are only saved.
	 */
	public void registerCallback(ICallback cb) {
		mCallback = cb;
	}

	public interface ICallback {
		public void stepsChanged(int value);

		public void distanceChanged(float value);

		public void caloriesChanged(float value);
	}

	/** Sets steps, distance and calories back to 0 and reports them. */
	public void resetValues() {
		// The notifiers are static and are set in startStep, so this needs the service to have
		// been created.
		mStepDisplayer.setSteps(0);
		mDistanceNotifier.setDistance(0);
		mCaloriesNotifier.setCalories(0);
	}

	public static StepDetector mStepDetector;
	AlarmManager am;
	PendingIntent pi = null;

	public void reloadSettings() {
		mSetting = PreferenceManager.getDefaultSharedPreferences(this);//获取默认的SharedPreferences
		if (mStepDetector != null) {
			// Float.valueOf throws NumberFormatException if the stored sensitivity is not a
			// number.
			mStepDetector.setSensitivity(Float.valueOf(mSetting.getString("sensitivity", "10")));
		}
		if (null != mStepDisplayer) {
			mStepDisplayer.reloadSettings();
		}
		if (null != mDistanceNotifier) {
			mDistanceNotifier.reloadSettings();
		}
		if (null != mCaloriesNotifier) {
			mCaloriesNotifier.reloadSettings();
		}
	}

	private boolean isWakeUp() {
		SharedPreferences operationLevelPref = this.getSharedPreferences("operation_level", Context.MODE_PRIVATE);
		// True only when run_in_background is exactly "wake_up"; a missing value reads as an empty
		// string and gives false.
		return operationLevelPref.getString("run_in_background", "").equals("wake_up");
	}

	private void acquireWakeLock(boolean isWakeUp) {
	}
}
