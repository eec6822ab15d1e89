/*
 * Turns sensor events into step reports for the registered StepListener objects, by one of two
 * routes. In pedometer type 2, the hardware step-counter total is compared with a baseline and a
 * previous count saved in PedometerSettings. The increment is added to the static CURRENT_SETP,
 * which is sent through onStepCounter. Otherwise accelerometer samples are scored by their rate of
 * change, and a run of strong ones becomes onStep calls. Each such step keeps two static
 * one-second timers going; they add up active time in the "state" preferences until five idle
 * seconds pass.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.preference.PreferenceManager;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.LogUtil;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class StepDetector implements SensorEventListener
{
    /**
     * A step needs a run of 8 strong samples and at least 520 ms since the last step. A gap of
     * 2000 ms without a strong sample drops the run.
     */
    private static final int SHAKE_COUNT = 8;
    private static final int SHAKE_DURATION = 520;
    private static final int SHAKE_TIMEOUT = 2000;
    private static int FORCE_THRESHOLD = 65;
    private static int TIME_THRESHOLD = 90;

    //begin 自定义计步 相关变量
    public static Timer userfulTimer, overTimer;
    /**
     * Static running total shared by every detector; each constructor reseeds it from
     * AutoSubmitStepUtils.getCurrentStepCount().
     */
    public static int CURRENT_SETP = 0;
    /**
     * Static, so only the first step-counter event in the process, across all detectors, takes the
     * first-record branch.
     */
    public static boolean hasRecord = false;
    private int hasStepCount = 0;
    private int lastTempStep = 0;
    //end

    private float[] mScale = new float[2];
    private long mLastForce;
    private long mLastTime;
    /**
     * With these at -1 and mLastTime at 0, the first sample's diff is the whole epoch time. Its
     * speed is therefore near zero, and it only seeds the baseline.
     */
    private float mLastX = -1.0f;
    private float mLastY = -1.0f;
    private float mLastZ = -1.0f;
    private long  mLastShake;
    private int mShakeCount = 0;

    private ArrayList<StepListener> mStepListeners = new ArrayList<StepListener>();
    private PedometerSettings mPedometerSettings;
    private SharedPreferences mSetting;

    public StepDetector(int stature)
    {
        super();
        mScale[0] = - (0.5f * stature * 0.05098581f);
        mScale[1] = - (0.5f * stature * (1.0f/60));
        CURRENT_SETP = AutoSubmitStepUtils.getCurrentStepCount();
    }



    public  void setSensitivity(float sensitivity)
    {
    }

    public void addStepListener(StepListener sl)
    {
        mStepListeners.add(sl);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy)
    {

    }

    @Override
    public void onSensorChanged(SensorEvent event)
    {
        Sensor sensor = event.sensor;
        synchronized (this)
        {
            if (sensor.getType() != Sensor.TYPE_ORIENTATION)
            {
                //begin 自定义计步器
                if(mSetting == null || mPedometerSettings == null) {
                    mSetting = PreferenceManager.getDefaultSharedPreferences(ApplicationEx.getInstance());
                    mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
                }

                // Step-counter events in type 2 return below, before the pause check and the
                // accelerometer logic.
                if(mPedometerSettings.pedType() == 2 && event.sensor.getType() == Sensor.TYPE_STEP_COUNTER){
                    int tempStep = (int)event.values[0];
                    if(lastTempStep == 0){
                        lastTempStep = tempStep;
                    }

                    LogUtil.d("tempStep==>", "" + tempStep);

                    if(hasRecord == false) {
                        hasRecord = true;
                        if(mPedometerSettings.getHasStepCount() == 0){
                            mPedometerSettings.saveHasStepCount(tempStep);
                            hasStepCount = tempStep;
                        }else{
                            // A reading below the saved baseline means the hardware count
                            // restarted. The baseline becomes this reading and the previous count
                            // becomes 0, so the event adds 0. Example: baseline 5000, reading 120.
                            if(tempStep < mPedometerSettings.getHasStepCount()){
                                mPedometerSettings.saveHasStepCount(tempStep);
                                mPedometerSettings.savePrviousStepCount(0);
                            }
                            hasStepCount = mPedometerSettings.getHasStepCount();
                        }

                        // Example: baseline 5000, saved previous 20 and reading 5030 give
                        // thisStepCount 30. That adds 10 to CURRENT_SETP and stores 30.
                        int thisStepCount = tempStep - hasStepCount;
                        CURRENT_SETP += thisStepCount - mPedometerSettings.getPrviousStepCount();
                        mPedometerSettings.savePrviousStepCount(thisStepCount);
                    }else {
                        if (tempStep == lastTempStep){
                            return;
                        }
                        lastTempStep = tempStep;

                        // Loads the saved baseline when this instance has none, as when another
                        // detector handled the first event.
                        if (hasStepCount == 0) {
                            hasStepCount = mPedometerSettings.getHasStepCount();
                        }

                        // Each changed reading adds however far the counter moved past the saved
                        // previous count. The saved previous count tracks the full difference.
                        int thisStepCount = tempStep - hasStepCount;
                        CURRENT_SETP += thisStepCount - mPedometerSettings.getPrviousStepCount();
                        mPedometerSettings.savePrviousStepCount(thisStepCount);
                    }

                    for (StepListener stepListener : mStepListeners) {
                            stepListener.onStepCounter(CURRENT_SETP);
                    }
                    return;
                }
                //end
                if(mPedometerSettings.isServicePause()) {
                    return;
                }
                if (event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) return;

                //begin 自定义计步参数设置
                if(mPedometerSettings.getPedCalibrationTime() != 0 && mPedometerSettings.getPedCalibrationSpeed() != 0) {
                    FORCE_THRESHOLD = mPedometerSettings.getPedCalibrationSpeed();
                    TIME_THRESHOLD = mPedometerSettings.getPedCalibrationTime();
                }
                //end

                long now = System.currentTimeMillis();

                if ((now - mLastForce) > SHAKE_TIMEOUT) {
                    mShakeCount = 0;
                }

                // Samples within TIME_THRESHOLD ms of the last processed one are dropped without
                // moving the stored baseline.
                if ((now - mLastTime) > TIME_THRESHOLD) {
                    long diff = now - mLastTime;
//拿到当前速度的x y z轴进行测算
                    float speed = Math.abs(event.values[0] + event.values[1] + event.values[2] - mLastX - mLastY - mLastZ) / diff * 10000;
                    if (speed > FORCE_THRESHOLD) {
                        // The count rises on every strong sample, even when the 520 ms check
                        // fails, and is not reset after a step. Once it reaches 8, each later
                        // strong sample at least 520 ms after the last step counts.
                        if ((++mShakeCount >= SHAKE_COUNT) && (now - mLastShake > SHAKE_DURATION)) {
                            //=============================================== begin 计步取前10次 数据，后续有效值
                            mLastShake = now;
                            // When PedometerHelper.isStartUsefulStep(1) is true and
                            // startUsefulStep reads 10, each listener gets ten onStep calls at
                            // once; otherwise it gets one.
                            if(PedometerHelper.isStartUsefulStep(1)) {
                                if (PedometerHelper.startUsefulStep == 10) {
                                    for (int i = 0; i < 10; ++i) {
                                        for (StepListener stepListener : mStepListeners) {
                                            stepListener.onStep();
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
                            //======================================= end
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


    //begin 计步器自定义计步的相关方法

    int userMilTime = 0;    //有用步长的运动时间
    int overTime = 0;       //距上次有用步长结束的时间

    /**
     * Re-reads the persisted usefulTime into userMilTime, or 0 when none is stored. It then starts
     * the accumulating timer if none is running.
     */
    private void getUsefulTimer() {

        SharedPreferences state = ApplicationEx.getInstance().getSharedPreferences("state", Context.MODE_PRIVATE);
        if(state.getInt("usefulTime",0) != 0) {
            state.edit().putInt("usefulTime",0);
            userMilTime = state.getInt("usefulTime",0);

        }else {
            userMilTime = 0;
        }
        if (userfulTimer == null) {
            userfulTimer = new Timer();
            userfulTimer.schedule(new UserfulTimerTask(),1000,1000);
        }


    }

    private void  overTimer() {
        if (overTimer == null) {
            overTimer = new Timer();
            overTimer.schedule(new OverTimerTask(),1000,1000);

        }
    }

    class UserfulTimerTask extends TimerTask {
        @Override
        public void run() {
            userMilTime += 1000;
            SharedPreferences mState = ApplicationEx.getInstance().getSharedPreferences("state", 0);
            SharedPreferences.Editor mStateEditor = mState.edit();
            mStateEditor.putInt("usefulTime", userMilTime);
            mStateEditor.commit();
        }
    }

    class OverTimerTask extends TimerTask {
        @Override
        public void run() {
            // Uses the same lock as onSensorChanged, so a step's reset of overTime cannot
            // interleave with this tick.
            synchronized (StepDetector.this) {
            overTime +=1;
            // Five ticks without a step cancel and clear the active-time timer, so the next step's
            // getUsefulTimer starts a fresh one.
            if(overTime >= 5){
                overTime =0;
                if(userfulTimer != null){
                    userfulTimer.cancel();
                    userfulTimer = null;
                }

            }
            }
        }
    }
}
