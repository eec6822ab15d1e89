/*
 * Counts steps from accelerometer events by treating sustained shaking as walking, and notifies
 * each registered StepListener once per detected step. onSensorChanged samples at most every 100
 * ms and measures how fast the sum of the three axes changes. It emits a step after 8 strong
 * samples with no gap above 2 seconds, and no more often than every 520 ms. Each step also touches
 * two static timers shared by all instances. One adds a second of active time to the "state"
 * preferences every second; the other stops it after about 5 seconds without a step.
 */
package com.callelia.fitness.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StepDetector implements SensorEventListener {
	private final static String TAG = "StepDetector";
	private float mLimit = 10;
	private float mLastValues[] = new float[3 * 2];
	private float mScale[] = new float[2];
	private float mYOffset;

	private float mLastDirections[] = new float[3 * 2];
	private float mLastExtremes[][] = { new float[3 * 2], new float[3 * 2] };
	private float mLastDiff[] = new float[3 * 2];
	private int mLastMatch = -1;

	private float mLastX = -1.0f;
	private float mLastY = -1.0f;
	private float mLastZ = -1.0f;
	private int mShakeCount = 0;

	/**
	 * Thresholds in the units used by onSensorChanged: a speed score for the first, milliseconds
	 * for the rest.
	 */
	private static final int FORCE_THRESHOLD = 70;
	private static final int TIME_THRESHOLD = 100;
	private static final int SHAKE_TIMEOUT = 2000;
	private static final int SHAKE_DURATION = 520;
	private static final int SHAKE_COUNT = 8;

	private ArrayList<StepListener> mStepListeners = new ArrayList<StepListener>();

	private long mLastForce = 0l;
	private long mLastTime = 0l;
	private long mLastShake = 0l;

	public StepDetector(int h) {
		mYOffset = h * 0.5f;
		mScale[0] = -(h * 0.5f * (1.0f / (SensorManager.STANDARD_GRAVITY * 2)));
		mScale[1] = -(h * 0.5f * (1.0f / (SensorManager.MAGNETIC_FIELD_EARTH_MAX)));
	}

	public void setSensitivity(float sensitivity) {
		mLimit = sensitivity;
	}

	public void addStepListener(StepListener sl) {
		mStepListeners.add(sl);
	}

	/**
	 * Static, so one pair of timers is shared by every detector instance.
	 */
	public static Timer overTimer;
	public static Timer userfulTimer;

	int userMilTime = 0;// 用户的运动时间
	int overTime = 0;// 判断运动是否结束
	private void getUsefulTimer(){
		SharedPreferences mState = ApplicationEx.getInstance().getSharedPreferences("state", Context.MODE_PRIVATE);
		if(mState.getInt("usefulTime", 0) != 0){
			mState.edit().putInt("usefulTime", 0);
			userMilTime = mState.getInt("usefulTime", 0);
		}else{
			userMilTime = 0;
		}
		// Creates the active-time timer only if none is running, so repeated steps do not stack
		// timers. OverTimerTask sets the field back to null when it stops the timer.
		if(userfulTimer == null){
			userfulTimer = new Timer();
			userfulTimer.schedule(new UserfulTimerTask(),1000,1000);
		}
	}
	
	class UserfulTimerTask extends TimerTask {
		@Override
		public void run() {
			userMilTime+=1000;
			SharedPreferences mState = ApplicationEx.getInstance().getSharedPreferences("state", Context.MODE_PRIVATE);
			SharedPreferences.Editor mStateEditor = mState.edit();
	        mStateEditor.putInt("usefulTime", userMilTime);
	        mStateEditor.commit();
		}
	}

	private void overTimer(){
		if(overTimer == null){
			overTimer = new Timer();
			overTimer.schedule(new OverTimerTask(), 1000, 1000);
		}
	}
	
	class OverTimerTask extends TimerTask {
		@Override
		public void run() {
			overTime++;
			// Reached after about 5 seconds without a step, since each step resets overTime to 0.
			// Cancelling and clearing the active-time timer lets the next step start a new one.
			if(overTime >= 5){
				overTime = 0;
				if(userfulTimer != null){
					userfulTimer.cancel();
					userfulTimer = null;
				}
			}
		}

	}
	
	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;
		synchronized (this) {
			if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
			} else {
				int j = (sensor.getType() == Sensor.TYPE_ACCELEROMETER) ? 1 : 0;
				if (j == 1) {
					long now = System.currentTimeMillis();

					// More than 2 seconds since the last strong sample breaks the run, so the 8
					// samples must come close together.
					if ((now - mLastForce) > SHAKE_TIMEOUT) {
						mShakeCount = 0;
					}

					if ((now - mLastTime) > TIME_THRESHOLD) {
						long diff = now - mLastTime;
						// Change in the axis sum per millisecond, scaled by 10000. For example, a
						// change of 2.0 over 200 ms gives 2.0/200*10000 = 100, which is above 70;
						// a change of 1.0 over the same time gives 50.
						float speed = Math.abs(event.values[0]
								+ event.values[1] + event.values[2] - mLastX
								- mLastY - mLastZ)
								/ diff * 10000;
						if (speed > FORCE_THRESHOLD) {
							// mShakeCount is not reset here, so once 8 strong samples have built
							// up, further strong ones can fire a step every 520 ms.
							if ((++mShakeCount >= SHAKE_COUNT)
									&& (now - mLastShake > SHAKE_DURATION)) {
								mLastShake = now;
								for (StepListener stepListener : mStepListeners) {
									stepListener.onStep();
									overTime = 0;
									getUsefulTimer();
									overTimer();
								}
							}
							mLastForce = now;
						}
						mLastTime = now;
						mLastX = event.values[0];
						mLastY = event.values[1];
						mLastZ = event.values[2];
					}
				}
			}
		}
	}

}
