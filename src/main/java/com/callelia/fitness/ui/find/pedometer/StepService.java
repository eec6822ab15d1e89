/*
 * Runs step counting as a background service: a step detector fed by either the accelerometer or a
 * dedicated step sensor drives a chain of display, pace, distance, speed and calories notifiers.
 * Each notifier reports through a listener field that copies the value into this service and
 * forwards it to the registered ICallback. When no callback is registered, the listener instead
 * writes it to the "state" preferences every few steps. Totals are restored from "state" in
 * onCreate and written back in onDestroy. A bound client reaches the instance through StepBinder
 * and then calls registerCallback; an "op" extra turns the sensor listener on or off, and a
 * screen-off receiver takes a wake lock.
 */
package com.callelia.fitness.ui.find.pedometer;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.PowerManager;
import android.preference.PreferenceManager;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.Date;

public class StepService extends Service
{

	/**
	 * Used both as the log tag and as the wake lock tag.
	 */
	private static final String TAG = "com.callelia.fitness.pedometer.StepService";
	private NotificationManager mNM;

	/**
	 * These static fields are reassigned on every onCreate, so they point at the objects of the
	 * most recently created service.
	 */
	public static StepDisplayer mStepDisplayer;
	public static PaceNotifier mPaceNotifier;
	public static DistanceNotifier mDistanceNotifier;
	public static SpeedNotifier mSpeedNotifier;
	public static CaloriesNotifier mCaloriesNotifier;
	public static StepDetector mStepDetector;

	private SharedPreferences mSetting;
	/**
	 * The "state" preferences hold the running totals under the keys steps, pace, distance, speed
	 * and calories, plus the sportDate, sportMonthDate and sportStartTime entries.
	 */
	private SharedPreferences mState;
	private PedometerSettings mPedometerSettings;
	private SharedPreferences.Editor mStateEditor;
	private SensorManager mSensorManager;
	private Sensor mSensor;
	private ApplicationEx applicationEx;
	/**
	 * Created on each screen-off broadcast, replaced on the next one, and released in onDestroy.
	 */
	public PowerManager.WakeLock wakeLock;
	AlarmManager am;
	/**
	 * Broadcast to Alarmreceiver, built in acquireWakeLock; it is cancelled in onDestroy only if
	 * am was set there.
	 */
	PendingIntent pi = null;
	/**
	 * Shared by showNotification and the step listener so that step updates reuse one notification
	 * object.
	 */
	Notification notification ;

	/**
	 * These mirror the latest notifier values; onDestroy persists them.
	 */
	private int mSteps;
	private int mPace;
	private float mDistance;
	private float mSpeed;
	private float mCalories;

	private int mDesiredPace;
	private float mDesiredSpeed;
	
	/**
	 * Step interval for persisting when no callback is registered: with 9, counts 9, 18 and 27 are
	 * written and counts 10 to 17 are not.
	 */
	private static int STEPS_TIMES = 9;

	/**
	 * 
	 * <pre>
	 *  
	 * 这里使用Binder，主要是为了获取当前Service的实例，
	 * 以便于把状态显示的ICallback(回调方法)接口实例给这个Service对象，
	 * 从而实现状态数据回显
	 * </pre>
	 * 
	 */
	public class StepBinder extends Binder
	{
		StepService getService()
		{
			return StepService.this;
		}
	}

	@Override
	public void onCreate()
	{
		LogUtil.i(TAG, "step service onCreate");
		super.onCreate();

		mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
		// Runs before mSetting is loaded, so showNotification builds its own settings objects
		// through its null check; the lines below then replace them.
		showNotification();

		// Load settings
		mSetting = PreferenceManager.getDefaultSharedPreferences(this);
		applicationEx = (ApplicationEx) this.getApplicationContext();
		mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
		mState = getSharedPreferences("state", 0);

		mStepDetector = new StepDetector(applicationEx.getHeightPixels());
		mSensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);

		IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
		// Screen-off broadcasts trigger acquireWakeLock; the receiver is unregistered in
		// onDestroy.
		registerReceiver(mReceiver, filter);

		mStepDisplayer = new StepDisplayer(mPedometerSettings);
		// Restores the saved count, so counting continues from the last persisted total rather
		// than from zero.
		mStepDisplayer.setSteps(mSteps = mState.getInt("steps", 0));
		mStepDisplayer.addListener(mStepListener);
		mStepDetector.addStepListener(mStepDisplayer);

		mPaceNotifier = new PaceNotifier(mPedometerSettings);
		mPaceNotifier.setPace(mPace = mState.getInt("pace", 0));
		mPaceNotifier.addListener(mPaceListener);
		mStepDetector.addStepListener(mPaceNotifier);
		mDistanceNotifier = new DistanceNotifier(mDistanceListener, mPedometerSettings);
		mDistanceNotifier.setDistance(mDistance = mState.getFloat("distance", 0));
		mStepDetector.addStepListener(mDistanceNotifier);
		mSpeedNotifier = new SpeedNotifier(mSpeedListener, mPedometerSettings);
		mSpeedNotifier.setSpeed(mSpeed = mState.getFloat("speed", 0));
		// Speed listens to the pace notifier rather than the detector, so speed changes only
		// follow pace updates.
		mPaceNotifier.addListener(mSpeedNotifier);
		mCaloriesNotifier = new CaloriesNotifier(mCaloriesListener, mPedometerSettings);
		mCaloriesNotifier.setCalories(mCalories = mState.getFloat("calories", 0));
		mStepDetector.addStepListener(mCaloriesNotifier);

		// Registered only after every listener is attached, so the first sensor events reach the
		// whole chain.
		registerDetector();

		reloadSettings();
		LogUtil.d("计步开始========>", "计步开始");
		
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId)
	{
		super.onStartCommand(intent, flags, startId);
		// The base onStartCommand calls onStart, which handles op; START_REDELIVER_INTENT has the
		// system restart a killed service and redeliver the last intent, so its op is applied
		// again.
		return START_REDELIVER_INTENT;
	}

	@Override
	public void onStart(Intent intent, int startId)
	{
		LogUtil.i(TAG, "step service onStart");
		// op 为 1 时注册传感器监听，为 2 时注销监听并取消通知
		if (intent != null)
		{
			Bundle bundle = intent.getExtras();
			if (bundle != null)
			{
				// A missing "op" reads as 0 and falls to the default case.
				int op = bundle.getInt("op");
				switch (op)
				{
					case 1:
						registerDetector();
						break;
					case 2:
						unregisterDetector();
						// Uses the same notification id as showNotification; the service itself
						// keeps running.
						mNM.cancel(R.string.app_name); // 安全退出
						break;
					default:
						break;
				}
			}
		}

	}

	@Override
	public void onDestroy()
	{
		LogUtil.i(TAG, "step service onDestroy");

		unregisterReceiver(mReceiver);
		if (wakeLock != null)
		{
			wakeLock.release();
		}

		if (am != null)
		{
			am.cancel(pi);
		}

		unregisterDetector();
		// The detector timers are static, so they are cancelled and nulled here or they would
		// outlive this service instance.
		if (StepDetector.userfulTimer != null)
		{
			StepDetector.userfulTimer.cancel();
			StepDetector.userfulTimer = null;
		}
		
		if(StepDetector.overTimer != null) {
			StepDetector.overTimer.cancel();
			StepDetector.overTimer = null;
		}

		// commit writes synchronously, so the totals are stored before the service goes away and
		// the next onCreate restores them.
		mStateEditor = mState.edit();
		mStateEditor.putInt("steps", mSteps);
		mStateEditor.putInt("pace", mPace);
		mStateEditor.putFloat("distance", mDistance);
		mStateEditor.putFloat("speed", mSpeed);
		mStateEditor.putFloat("calories", mCalories);
		mStateEditor.commit();

		if (mNM != null)
		{
			mNM.cancel(R.string.app_name);
		}
		super.onDestroy();

		mSensorManager.unregisterListener(mStepDetector);
		LogUtil.d("停止计步========>", "停止计步");
	}

	private void registerDetector()
	{
		// In the onCreate path both fields are already set; this rebuilds them only when either is
		// missing.
		if (mSetting == null || mPedometerSettings == null)
		{
			mSetting = PreferenceManager.getDefaultSharedPreferences(this);
			mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
		}

		// 传感器类型: 18 为计步传感器, 1 为加速度传感器
		int sensorType = Sensor.TYPE_ACCELEROMETER;
		// 如果手机支持计步传感器, 而且设置模式为 0 或 2, 则保存为计步传感器模式(2)
		// 如果手机不支持计步传感器, 则强制将设置模式保存为加速度计步模式(1)
		if (applicationEx.isSupportStepDetector())
		{
			// On a capable device a stored 0 is rewritten as 2, so later calls see mode 2; a value
			// other than 0, 1 or 2 leaves the accelerometer selected and saves nothing.
			if (mPedometerSettings.pedType() == 0 || mPedometerSettings.pedType() == 2)
			{
				mPedometerSettings.savePedType(2);
				sensorType = 18;
			} else if (mPedometerSettings.pedType() == 1)
			{
				mPedometerSettings.savePedType(1);
				sensorType = Sensor.TYPE_ACCELEROMETER;
			}
		}else
		{
			mPedometerSettings.savePedType(1);
		}
		
		LogUtil.d("sensorType===========", ""+sensorType);
		mSensor = mSensorManager.getDefaultSensor(sensorType);
		// Events arrive at the SENSOR_DELAY_NORMAL rate.
		mSensorManager.registerListener(mStepDetector, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
	}

	private void unregisterDetector()
	{
		mSensorManager.unregisterListener(mStepDetector);
	}

	private final IBinder mBinder = new StepBinder();

	@Override
	public IBinder onBind(Intent intent)
	{
		LogUtil.i(TAG, "step service onBind");
		return mBinder;
	}

	/**
	 * Passes values back to the bound activity
	 */
	private ICallback mCallback;

	/**
	 * Holds one callback: a new registration replaces the previous one, and passing null returns
	 * the listeners to their persisting branch.
	 */
	public void registerCallback(ICallback cb)
	{
		mCallback = cb;
	}

	private StepDisplayer.Listener mStepListener = new StepDisplayer.Listener()
										{
											public void stepsChanged(int value)
											{
												mSteps = value;
												passValue();
											}
											public void passValue()
											{
												// Rebuilds the settings only when both fields are
												// null.
												if (mSetting == null && mPedometerSettings == null)
												{
													applicationEx = (ApplicationEx) getApplicationContext();
													mSetting = PreferenceManager.getDefaultSharedPreferences(applicationEx);
													mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
												}
												if (!mPedometerSettings.isDisNotification())
												{
													CharSequence text = getText(R.string.app_name);
													// Created here only if showNotification did not
													// create it, for example when notifications were
													// disabled at onCreate.
													if (notification == null)
														notification = new Notification(R.drawable.pedometer_notification, null, System.currentTimeMillis());
													notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
													
													Intent pedometerIntent = new Intent();
													pedometerIntent.setComponent(new ComponentName(StepService.this, com.callelia.fitness.ui.find.pedometer.PedometerActivity.class));
													pedometerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
													
													PendingIntent contentIntent = PendingIntent.getActivity(StepService.this, 0, pedometerIntent, 0);
													// The text shows the live count, for example 120
													// steps gives "今日实时步数为120步".
													notification.setLatestEventInfo(StepService.this, text, "今日实时步数为"+mSteps+"步", contentIntent);

													// Reuses the app_name id, so each step replaces the
													// same ongoing notification.
													mNM.notify(R.string.app_name, notification);
												} else
												{
													if (mNM != null)
													{
														mNM.cancel(R.string.app_name);
													}
												}
												if (mCallback != null)
												{
													mCallback.stepsChanged(mSteps);
												} 
												else 
												{
													SharedPreferences state = getSharedPreferences("state", 0);
													//每隔STEPS_TIMES步保存一下现有的步数
													if(mSteps > 0 && (mSteps % STEPS_TIMES) == 0) {
														state.edit();
														SharedPreferences.Editor stateEditor = state.edit();
														stateEditor.putInt("steps", mSteps);
														stateEditor.commit();
													}
													
													// Written only while sportDate is empty, so the
													// first unbound step fixes the date, month and start
													// time until something clears the key.
													if(StringUtils.isEmpty(state.getString("sportDate", ""))) {
														
														LogUtil.d("处于计步模式==========", "未保存日期，保存一下日期");
														
														state.edit();
														SharedPreferences.Editor stateEditor = state.edit();
														stateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
														stateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
														
														stateEditor.putLong("sportStartTime", new Date().getTime());
														stateEditor.commit();
													}
												}
											}
										};
	private PaceNotifier.Listener mPaceListener = new PaceNotifier.Listener()
										{
											public void paceChanged(int value)
											{
												mPace = value;
												passValue();
											}
											public void passValue()
											{
												if (mCallback != null)
												{
													mCallback.paceChanged(mPace);
												}
											}
										};
	private DistanceNotifier.Listener mDistanceListener = new DistanceNotifier.Listener()
										{
											public void valueChanged(float value)
											{
												mDistance = value;
												passValue();
											}
											public void passValue()
											{
												if (mCallback != null)
												{
													mCallback.distanceChanged(mDistance);
												} else {
													//更新距离
													if(mDistance > 0 && (mSteps % STEPS_TIMES) == 0) {
														SharedPreferences state = getSharedPreferences("state", 0);
														state.edit();
														SharedPreferences.Editor stateEditor = state.edit();
														stateEditor.putFloat("distance", mDistance);
														stateEditor.commit();
														LogUtil.d("服务重启后保存距离======>", ""+mDistance);
													}
												}
											}
										};
	private SpeedNotifier.Listener mSpeedListener = new SpeedNotifier.Listener()
										{
											public void valueChanged(float value)
											{
												mSpeed = value;
												passValue();
											}
											public void passValue()
											{
												if (mCallback != null)
												{
													mCallback.speedChanged(mSpeed);
												}
											}
										};
	private CaloriesNotifier.Listener mCaloriesListener = new CaloriesNotifier.Listener()
										{
											public void valueChanged(float value)
											{
												mCalories = value;
												passValue();
											}
											public void passValue()
											{
												if (mCallback != null)
												{
													mCallback.caloriesChanged(mCalories);
												} else {
													if (mCalories > 0 && mSteps % STEPS_TIMES == 0) {
														SharedPreferences state = getSharedPreferences("state", 0);
														state.edit();
														SharedPreferences.Editor stateEditor = state.edit();
														stateEditor.putFloat("calories", mCalories);
														stateEditor.commit();
														LogUtil.d("服务重启后保存消耗热量======>", ""+mCalories);
													}
												}
												
												// Runs on every calories update, whether or not a
												// callback is registered.
												AutoSubmitStepUtils.submitLastData();
											}
										};

	public void reloadSettings()
	{
		mSetting = PreferenceManager.getDefaultSharedPreferences(this);

		if (mStepDetector != null)
		{
			// Sensitivity is stored as a string with "10" as its default; Float.valueOf throws
			// NumberFormatException for a non-numeric value.
			mStepDetector.setSensitivity(Float.valueOf(mSetting.getString("sensitivity", "10")));
		}

		if (mStepDisplayer != null)
		{
			mStepDisplayer.reloadSettings();
		}

		if (mPaceNotifier != null)
		{
			mPaceNotifier.reloadSettings();
		}
		if (mDistanceNotifier != null)
		{
			mDistanceNotifier.reloadSettings();
		}
		if (mSpeedNotifier != null)
		{
			mSpeedNotifier.reloadSettings();
		}
		if (mCaloriesNotifier != null)
		{
			mCaloriesNotifier.reloadSettings();
		}
	}

	/**
	 * Requires onCreate to have run, because the notifiers are used here without null checks.
	 */
	public void resetValues()
	{
		mStepDisplayer.setSteps(0);
		mPaceNotifier.setPace(0);
		mDistanceNotifier.setDistance(0);
		mSpeedNotifier.setSpeed(0);
		mCaloriesNotifier.setCalories(0);
	}

	/**
	 * The value is kept even when the notifier is null.
	 */
	public void setDesiredPace(int desiredPace)
	{
		mDesiredPace = desiredPace;
		if (mPaceNotifier != null)
		{
			mPaceNotifier.setDesiredPace(mDesiredPace);
		}
	}

	public void setDesiredSpeed(float desiredSpeed)
	{
		mDesiredSpeed = desiredSpeed;
		if (mSpeedNotifier != null)
		{
			mSpeedNotifier.setDesiredSpeed(mDesiredSpeed);
		}
	}

	public interface ICallback
	{

		public void stepsChanged(int value);

		public void paceChanged(int value);

		public void distanceChanged(float value);

		public void speedChanged(float value);

		public void caloriesChanged(float value);

		public void timeChanged(String value);
	}

	/**
	 * Shows the initial "记录你的步数" text; the step listener later replaces it with the live count.
	 */
	private void showNotification()
	{
		if (mSetting == null && mPedometerSettings == null)
		{
			applicationEx = (ApplicationEx) getApplicationContext();
			mSetting = PreferenceManager.getDefaultSharedPreferences(applicationEx);
			mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
		}
		if (!mPedometerSettings.isDisNotification())
		{
			CharSequence text = getText(R.string.app_name);

			notification = new Notification(R.drawable.pedometer_notification, null, System.currentTimeMillis());
			notification.flags = Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
			
			Intent pedometerIntent = new Intent();
			pedometerIntent.setComponent(new ComponentName(this, com.callelia.fitness.ui.find.pedometer.PedometerActivity.class));
			pedometerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			
			PendingIntent contentIntent = PendingIntent.getActivity(this, 0, pedometerIntent, 0);
			notification.setLatestEventInfo(this, text, "记录你的步数", contentIntent);

			mNM.notify(R.string.app_name, notification);
		} 
		else
		{
			if (mNM != null)
			{
				mNM.cancel(R.string.app_name);
			}
		}
	}

	/**
	 * The wake lock level depends on isWakeUp: either a dim-screen lock that wakes the device or a
	 * partial lock.
	 */
	private void acquireWakeLock()
	{

		PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
		am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);

		Intent localIntent = new Intent(applicationEx, com.callelia.fitness.ui.find.pedometer.Alarmreceiver.class);
		localIntent.setAction("PACER_PEDOMETER_TIMER_ALARM");
		pi = PendingIntent.getBroadcast(applicationEx, 0, localIntent, 0);

		int levelAndFlags;

		if (isWakeUp())
		{
			levelAndFlags = PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.SCREEN_DIM_WAKE_LOCK;
		} else
		{
			levelAndFlags = PowerManager.PARTIAL_WAKE_LOCK;
		}

		// Releases a held lock before creating the next, so repeated screen-off events do not
		// leave earlier locks held.
		if (wakeLock != null && wakeLock.isHeld())
		{
			wakeLock.release();
		}
		wakeLock = pm.newWakeLock(levelAndFlags, TAG);
		wakeLock.acquire();

		// The RTC_WAKEUP trigger time of 500 ms since the epoch is already in the past, so
		// AlarmManager delivers the broadcast right away.
		am.set(AlarmManager.RTC_WAKEUP, 500, pi);

	}

	private BroadcastReceiver mReceiver = new BroadcastReceiver()
	{

		public void onReceive(Context context, Intent intent)
		{
			String mAction = intent.getAction();
			// Only screen-off is registered in the filter, but the action is still checked.
			if (mAction.equals(Intent.ACTION_SCREEN_OFF))
			{
				acquireWakeLock();

			}
		}

	};

	/**
	 * Returns true only when "run_in_background" in the "operation_level" preferences is exactly
	 * "wake_up"; a missing key reads as "" and gives false.
	 */
	private boolean isWakeUp()
	{
		SharedPreferences settings = getSharedPreferences("operation_level", 0);
		if (settings.getString("run_in_background", "").equals("wake_up"))
		{
			return true;
		} else
		{
			return false;
		}
	}
	
}
