/*
 * Turns sensor events into steps for the registered StepListener objects. When the pedometer type
 * setting is 2, step-counter readings are reconciled with a baseline and offset saved in
 * PedometerSettings, added to the static total CURRENT_SETP and sent through onStepCounter. Other
 * events are used only when they are accelerometer readings and the service is not paused: fast
 * changes in the summed axes become onStep calls after a run of eight. Each step also starts two
 * static timers: one adds a second of useful-movement time to preferences on each tick, and the
 * other stops both after five quiet seconds.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StepDetector implements SensorEventListener {
	private final static int SHAKE_COUNT = 8;
	private final static int SHAKE_DURATION = 520;
	private final static int SHAKE_TIMEOUT = 2000;
	/**
	 * Today's running total, static so every detector instance shares it; the constructor seeds it
	 * from AutoSubmitStepUtils, and step-counter readings then add to it.
	 */
	public static int CURRENT_SETP = 0;
	public static final int MAX_DAY_COUNT = 60000;
	public static boolean hasRecord = false;//用于跟踪是否记录过初始计步传感器的值

	private long mLastTime;

	private float mScale[] = new float[2];
	/**
	 * Both thresholds are static and are replaced by the saved calibration speed and time whenever
	 * both are nonzero, so the new values hold for every instance.
	 */
	private static int FORCE_THRESHOLD = 65;//力度阀值
	private static int TIME_THRESHOLD = 90;//时间阀值

	private float mLastX = -1.0f, mLastY = -1.0f, mLastZ = -1.0f;
	private long mLastForce = 0;


	private int mShakeCount = 0;
	private long mLastShake;
	private SharedPreferences mSetting;
	private PedometerSettings mPedometerSettings;

	private int hasStepCount=0;
	/**
	 * Last counter reading seen. While it is 0, the next reading is copied into it, so on the
	 * later-reading path that reading adds nothing.
	 */
	private int lastTempStep = 0;
	private ArrayList<StepListener> mStepListeners = new ArrayList<StepListener>();

	public StepDetector(int hight)
	{
		mScale[0] = -(hight * 0.5f * 0.05098581f);
		mScale[1] = -(hight * 0.5f *0.016666668f);
		CURRENT_SETP = AutoSubmitStepUtils.getCurrentStepCount();
	}

	public void setSensitivity(float sensitivity) {
	}

	public void addStepListener(StepListener sl) {
		mStepListeners.add(sl);
	}

	int userMilTime = 0;
	int overTime = 0;

	@Override
	public void onSensorChanged(SensorEvent event) {
		Sensor sensor = event.sensor;

		synchronized (this) {
			if (sensor.getType() == Sensor.TYPE_ORIENTATION) {
				return;
			}
			if (mSetting == null || mPedometerSettings == null) {
				mSetting = PreferenceManager.getDefaultSharedPreferences(ApplicationEx.getInstance());
				mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
			}
			if (mPedometerSettings.pedType() == 2 && event.sensor.getType() == Sensor.TYPE_STEP_COUNTER) {
				int tempStep = (int) event.values[0];
				if(lastTempStep==0){
					lastTempStep=tempStep;
				}
				LogUtils.d("tempStep==>", "" + tempStep);
				// Only the first reading while the static hasRecord is false reconciles the
				// counter with saved state. That reading sets hasRecord, so later readings and
				// later detectors take the else path.
				if (!hasRecord){
					hasRecord=true;
					if (mPedometerSettings.getHasStepCount()==0){
						mPedometerSettings.saveHasStepCount(tempStep);
						hasStepCount=tempStep;
					}else{
						// A reading below the saved baseline means the hardware counter started
						// over, so the baseline moves down to this reading and the saved offset is
						// cleared.
						if (tempStep<mPedometerSettings.getHasStepCount()){
							mPedometerSettings.saveHasStepCount(tempStep);
							mPedometerSettings.savePrviousStepCount(0);
						}
						hasStepCount=mPedometerSettings.getHasStepCount();
					}
					// longStep is the number of steps since the baseline, and only the part beyond
					// the saved offset is new. Example: baseline 1000, reading 1500 and offset 300
					// give a longStep of 500, so 200 steps are added.
					int longStep=tempStep-hasStepCount;
					String[] strDayStep= ApplicationEx.getInstance().getDBService().getPedometerNumRecordForQQHeath(DateUtils.getCurrentDate("yyyy-MM-dd"));
					// A larger total stored for today replaces the in-memory one, so the count
					// never starts below the database value.
					if (strDayStep!=null&&strDayStep.length!=0&&strDayStep[0]!=null&&CURRENT_SETP<Integer.valueOf(strDayStep[0]).intValue()){
						CURRENT_SETP=Integer.valueOf(strDayStep[0]);
					}
					// When the saved offset exceeds longStep, one step is added instead of a
					// negative amount.
					if((longStep - mPedometerSettings.getPrviousStepCount())<0){
						mPedometerSettings.savePrviousStepCount(longStep);
						CURRENT_SETP++;
					}else{
						CURRENT_SETP=CURRENT_SETP + longStep - mPedometerSettings.getPrviousStepCount();
					}
					mPedometerSettings.savePrviousStepCount(longStep);
				} else{
					// Identical readings are ignored; a change adds how far the counter moved.
					if(tempStep==lastTempStep){
						return;//如果步数值一样本次不执行
					}
					int stepDelta = tempStep - lastTempStep;
					lastTempStep=tempStep;

					if (hasStepCount==0){
						hasStepCount=mPedometerSettings.getHasStepCount();
					}

					if (CURRENT_SETP <  0 ) {
						CURRENT_SETP= Math.abs(CURRENT_SETP);
					}
					// Each changed reading adds how far the counter moved, or one step if it went
					// back. The offset is still saved for reconciliation on the next start.
					CURRENT_SETP += stepDelta > 0 ? stepDelta : 1;
					// Same restart rule as on the first reading: the baseline moves down to this
					// reading and the offset starts again at 0.
					if (tempStep<hasStepCount){
						mPedometerSettings.saveHasStepCount(tempStep);
						mPedometerSettings.savePrviousStepCount(0);
						hasStepCount=mPedometerSettings.getHasStepCount();
					}
					mPedometerSettings.savePrviousStepCount(tempStep-hasStepCount);
				}
				// Totals above MAX_DAY_COUNT are not passed to listeners.
				if (CURRENT_SETP > MAX_DAY_COUNT ) {
					return;
				}
				for (StepListener stepListener : mStepListeners) {
					LogUtils.d("今日有效显示步数==>", "" + CURRENT_SETP);
					stepListener.onStepCounter(Math.abs(CURRENT_SETP));
				}
				return;
			}
			if (mPedometerSettings.isServicePause()) {
				return;
			} else if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) {
				return;
			}
			int shakeTimeout = SHAKE_TIMEOUT;
			if (mPedometerSettings.getPedCalibrationTime() != 0 && mPedometerSettings.getPedCalibrationSpeed() != 0) {
				FORCE_THRESHOLD = mPedometerSettings.getPedCalibrationSpeed();
				TIME_THRESHOLD = mPedometerSettings.getPedCalibrationTime();
			}
			long now = System.currentTimeMillis();
			if ((now - mLastForce) > shakeTimeout) {
				mShakeCount = 0;
			}
			// Readings closer than TIME_THRESHOLD ms to the last processed one are dropped, and
			// the saved axes stay unchanged.
			if ((now - mLastTime) > TIME_THRESHOLD) {
				final long diff = now - mLastTime;
				// Rate of change of the summed axes, scaled by 10000. Example: a change of 1.0 in
				// the sum over 100 ms gives 1.0 / 100 * 10000 = 100, which is above the default
				// threshold of 65.
				final float speed = Math.abs(event.values[0] + event.values[1] + event.values[2] - mLastX - mLastY - mLastZ)
					/ diff * 10000;
				if (speed > FORCE_THRESHOLD) {
					// mShakeCount is not reset after a step. Once eight strong readings have built
					// up, each later strong reading more than 520 ms after the last step fires
					// another, until a 2000 ms lull clears the count.
					if ((++mShakeCount >= SHAKE_COUNT)
						&& (now - mLastShake > SHAKE_DURATION)) {
						mLastShake = now;
						if (PedometerHelper.isStartUsefulStep(1)) {
							if (PedometerHelper.startUsefulStep == 10) {
								// 达到10步时一次性派发10步
								for (int i = 0; i < 10; i++) {
									for (StepListener stepListener : mStepListeners) {
										stepListener.onStep();
										// Each step clears the idle-second count and starts both
										// timers if they are stopped.
										overTime = 0;
										getUsefulTimer();
										overTimer();
									}
								}
							} else {
								for (StepListener stepListener : mStepListeners) {
									stepListener.onStep();
									overTime = 0;
									getUsefulTimer();
									overTimer();
								}
							}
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

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/**
	 * Sets userMilTime from the "usefulTime" entry of the "state" preferences (0 when none is
	 * stored). It starts the one-second useful-time timer only when none is running, so repeated
	 * steps do not stack timers.
	 */
	private void getUsefulTimer() {
		SharedPreferences sp = ApplicationEx.getInstance().getSharedPreferences("state", Context.MODE_PRIVATE);
		if (sp.getInt("usefulTime", 0) != 0) {
			sp.edit().putInt("usefulTime", 0);
			userMilTime = sp.getInt("usefulTime", 0);
		} else {
			userMilTime = 0;
		}
		if (userfulTimer == null) {
			userfulTimer = new Timer();
			userfulTimer.schedule(new UserfulTimerTask(), 1000, 1000);
		}
	}

	/**
	 * Static so that StepService.onDestroy can cancel it; null means it is not running.
	 */
	public static Timer userfulTimer;//有效运动计时器

	class UserfulTimerTask extends TimerTask {

		@Override
		public void run() {
			int time;
			synchronized (StepDetector.this) {
				userMilTime = userMilTime + 1000;
				time = userMilTime;
			}

			Context mContext = ApplicationEx.getInstance();
			SharedPreferences sp = mContext.getSharedPreferences("state", Context.MODE_PRIVATE);
			SharedPreferences.Editor sp_editor = sp.edit();

			sp_editor.putInt("usefulTime", time);
			sp_editor.commit();

		}

	}

	private void overTimer() {
		if (overTimer == null) {
			overTimer = new Timer();
			overTimer.schedule(new OverTimerTask(), 1000, 1000);
		}
	}

	public static Timer overTimer;//超时计时器

	/**
	 * Counts seconds since the last step. At 5 it stops the useful-time timer, so idle time is not
	 * counted. It then stops itself as well; the next step starts both again.
	 */
	class OverTimerTask extends TimerTask {

		@Override
		public void run() {
			synchronized (StepDetector.this) {
				overTime++;
				if (overTime >= 5) {
					overTime = 0;

					if (userfulTimer != null) {
						userfulTimer.cancel();
						userfulTimer = null;
					}
					if (overTimer != null) {
						overTimer.cancel();
						overTimer = null;
					}
				}
			}
		}

	}
}
