/*
 * Runs a background step-counting service that keeps the day's steps, distance and calories and
 * shows them in an ongoing notification. On creation it restores the saved totals from the "state"
 * preferences. It then attaches a StepDisplayer, DistanceNotifier and CaloriesNotifier as
 * listeners on a static StepDetector and registers that detector with the sensor manager. Updates
 * from those listeners land in the service's fields, refresh the notification, and are either
 * passed to a bound ICallback or saved through AutoSubmitStepUtils. Clients bind through
 * StepBinder and register a callback, and start intents carrying an "op" extra switch sensing on
 * or off. When the screen turns off the service may take a wake lock and schedule an alarm;
 * onDestroy releases these and writes the totals back.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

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
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.support.v4.app.NotificationCompat;

import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.thin.step.StepMainActivity;
import com.callelia.fitness.util.LogUtil;

public class StepService extends Service {
    private static final String TAG = "com.callelia.fitness.pedometer.StepService";
    /**
     * These static helpers are shared at class level and rebuilt on every startStep, so they
     * always point at the newest instance's listeners.
     */
    public static CaloriesNotifier mCaloriesNotifier;
    public static DistanceNotifier mDistanceNotifier;
    /**
     * The detector is static, so it outlives a single service instance; startStep creates a new
     * one only when it or mSensorManager is null.
     */
    public static StepDetector mStepDetector;
    public static StepDisplayer mStepDisplayer;
    private NotificationManager mNM;
    private SharedPreferences mSetting;
    private SharedPreferences.Editor mStateEditor;
    private SharedPreferences mState;
    /**
     * Set only after a screen-off event when isWakeUp is true; released in onDestroy.
     */
    public PowerManager.WakeLock wakeLock;
    private PedometerSettings mPedometerSettings;
    private ApplicationEx applicationEx;
    private Notification mNotification;
    private Sensor mSensor;
    /**
     * am and pi stay null until acquireWakeLock runs; onDestroy cancels pi only when am is set.
     */
    AlarmManager am;
    NotificationCompat.Builder mBuilder;
    ICallback mCallback;
    /**
     * Time of the last posted notification, with 0 meaning none yet; it drives the one-second
     * throttle in showNotification.
     */
    private long lastNmTime = 0;

    PendingIntent pi = null;

    @Override
    public void onCreate() {
        LogUtil.d(TAG, "step service onCreate");
        super.onCreate();
        // All setup happens here, so counting starts as soon as the service is created, without
        // waiting for a start command.
        startStep();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d("onStartCommand========>", "onStartCommand");
        return super.onStartCommand(intent, Service.START_NOT_STICKY, startId);
    }

    /**
     * Order matters: state and settings are loaded before the displayer and notifiers are seeded,
     * and all three are attached before registerDetector so that the first sensor events reach
     * each of them; reloadSettings then applies the saved sensitivity.
     */
    private void startStep() {
        showNotification();

        mSetting = PreferenceManager.getDefaultSharedPreferences(this);
        applicationEx = (ApplicationEx) getApplicationContext();
        mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        mState = getSharedPreferences("state", 0);

        if (mStepDetector == null || mSensorManager == null) {
            mStepDetector = new StepDetector(applicationEx.getHeightPixels());
            mSensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(mReceiver, filter);

        mStepDisplayer = new StepDisplayer(mPedometerSettings);
        // Seeds both the displayer and mSteps from the saved "steps" value (default 0), so
        // counting continues from the last persisted total.
        mStepDisplayer.setSteps(mSteps = mState.getInt("steps", 0));
        mStepDisplayer.addListener(mStepListener);
        mStepDetector.addStepListener(mStepDisplayer);

        mDistanceNotifier = new DistanceNotifier(mDistanceListener, mPedometerSettings);
        mDistanceNotifier.setDistance(mDistance = mState.getFloat("distance", 0));
        mStepDetector.addStepListener(mDistanceNotifier);

        mCaloriesNotifier = new CaloriesNotifier(mCaloriesListener, mPedometerSettings);
        mCaloriesNotifier.setCalories(mCalories = mState.getFloat("calories", 0));
        mStepDetector.addStepListener(mCaloriesNotifier);

        registerDetector();

        reloadSettings();
        LogUtil.d("计步开始========>", "计步开始");
    }

    /**
     * The "op" extra selects the action: 1 re-registers the sensor listener, and 2 stops sensing
     * and removes the notification; a missing extra reads as 0 and does nothing.
     */
    @Override
    public void onStart(Intent intent, int startId) {
        LogUtil.i(TAG, "step service onStart");
        if (intent == null) {
            return;
        }
        Bundle b = intent.getExtras();
        if (b == null) {
            return;
        }
        int op = b.getInt("op");
        switch (op) {
            case 1:
                registerDetector();
                break;
            case 2:
                unregisterDetector();
                mNM.cancel(R.string.app_name);
                break;
        }
    }

    @Override
    public void onDestroy() {

        LogUtil.i(TAG, "step service onDestroy");

        unregisterReceiver(mReceiver);
        if (wakeLock != null) {
            wakeLock.release();
        }
        if (am != null) {
            am.cancel(pi);
        }
        unregisterDetector();
        if (StepDetector.userfulTimer != null) {
            StepDetector.userfulTimer.cancel();
            StepDetector.userfulTimer = null;
        }

        if (StepDetector.overTimer != null) {
            StepDetector.overTimer.cancel();
            StepDetector.overTimer = null;
        }
        // Saved with commit so that the next startStep reads these exact totals back as its
        // starting values.
        mStateEditor = mState.edit();
        mStateEditor.putInt("steps", mSteps);
        mStateEditor.putFloat("distance", mDistance);
        mStateEditor.putFloat("calories", mCalories);
        mStateEditor.commit();

        if (mNM != null) {
            mNM.cancel(R.string.app_name);
        }
        super.onDestroy();
        mSensorManager.unregisterListener(mStepDetector);
        LogUtil.d("停止计步========>", "停止计步");
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        LogUtil.d("onTaskRemoved========>", "Service被强制关闭了");
        // Schedule a restart of this service shortly after the task is removed
        AlarmManager alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
        // Uses request code 3 to restart this service about 500 ms after the task is removed.
        alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + 500, PendingIntent.getService(this, 3, new Intent(this, StepService.class), 0));
    }


    /**
     * Picks the hardware step counter when the app setting selects it and the accelerometer
     * otherwise. It relies on mSensorManager, which startStep sets, so it must not run before
     * startStep.
     */
    private void registerDetector() {
        // Rebuilds the settings if either reference is missing, using ApplicationEx.getInstance
        // rather than the field.
        if (mSetting == null || mPedometerSettings == null) {
            mSetting = PreferenceManager.getDefaultSharedPreferences(this);
            mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx
                    .getInstance());
        }
        int sensorType = (applicationEx.isSelectStepDetectorType()) ?
                Sensor.TYPE_STEP_COUNTER : Sensor.TYPE_ACCELEROMETER;
        mSensor = mSensorManager.getDefaultSensor(sensorType);
        mSensorManager.registerListener(mStepDetector,
                mSensor,
                SensorManager.SENSOR_DELAY_NORMAL);
    }

    private void unregisterDetector() {
        mSensorManager.unregisterListener(mStepDetector);
    }

    @Override
    public IBinder onBind(Intent intent) {
        LogUtil.i(TAG, "step service onBind");
        return mBinder;
    }

    /**
     * The same binder instance is returned to every client that binds.
     */
    private final IBinder mBinder = new StepBinder();

    public class StepBinder extends Binder {
        StepService getService() {
            return StepService.this;
        }
    }

    /**
     * Running totals, written by the listener callbacks below and persisted in onDestroy.
     */
    int mSteps;
    private float mDistance;
    float mCalories;

    private float mDesiredSpeed;
    private int mDesiredPace;

    /**
     * Interface for a bound client; this class invokes only stepsChanged, distanceChanged and
     * caloriesChanged.
     */
    public interface ICallback {
        void stepsChanged(int value);

        void paceChanged(int value);

        void distanceChanged(float value);

        void speedChanged(float value);

        void caloriesChanged(float value);

        void timeChanged(String time);
    }

    /**
     * With a value of 1, mSteps % STEPS_TIMES is always 0, so for example 37 steps passes the test
     * and every positive update is saved.
     */
    static int STEPS_TIMES = 1;

    /**
     * Stores the new count, then refreshes or cancels the notification according to the setting,
     * forwards the count to the callback, and always saves the count.
     */
    private StepDisplayer.Listener mStepListener = new StepDisplayer.Listener() {
        public void stepsChanged(int value) {
            mSteps = value;
            LogUtil.d("今日有效显示步数==>", mSteps + "");
            passValue();
        }

        public void passValue() {
            if (mSetting == null && mPedometerSettings == null) {
                applicationEx = (ApplicationEx) getApplicationContext();
                mSetting = PreferenceManager.getDefaultSharedPreferences(applicationEx);
                mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
            }
            if (!mPedometerSettings.isDisNotification()) {
                showNotification();
            } else {
                if (mNM != null) {
                    mNM.cancel(R.string.app_name);
                }
            }

            if (mCallback != null) {
                mCallback.stepsChanged(mSteps);
            }
            AutoSubmitStepUtils.saveCurrentPed(getApplicationContext(), mSteps);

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
            // Distance is saved only when no callback is registered and the value is above zero;
            // with a client bound, it is only forwarded.
            if (mCallback != null) {
                mCallback.distanceChanged(mDistance);
            } else {
                if (mDistance > 0 && mSteps % STEPS_TIMES == 0) {
                    AutoSubmitStepUtils.saveCurrentPedDistance(getApplicationContext(), mDistance);
                }
            }
        }
    };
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
            } else {
                if (mCalories > 0 && mSteps % STEPS_TIMES == 0) {
                    AutoSubmitStepUtils.saveCurrentPedCal(getApplicationContext(), mCalories);
                }
            }
            // Every calorie update posts its own delayed submitLastData on the main thread, and
            // none is removed, so rapid updates queue one submission each.
            Handler handler = new Handler(Looper.getMainLooper());
            handler.postDelayed(() -> AutoSubmitStepUtils.submitLastData(getBaseContext()), 500);
        }
    };

    /**
     * Holds only one callback, so a later registration replaces the earlier one; passing null
     * stops forwarding and turns local saving back on for distance and calories.
     */
    public void registerCallback(ICallback cb) {
        mCallback = cb;
    }

    private SensorManager mSensorManager;

    public void reloadSettings() {
        mSetting = PreferenceManager.getDefaultSharedPreferences(this);

        if (mStepDetector != null) {
            // Sensitivity is stored as a string (default "10") and parsed with Float.valueOf, so a
            // non-numeric value throws NumberFormatException.
            mStepDetector.setSensitivity(Float.valueOf(mSetting.getString("sensitivity", "10")));
        }
        if (mStepDisplayer != null) {
            mStepDisplayer.reloadSettings();
        }
        if (mDistanceNotifier != null) {
            mDistanceNotifier.reloadSettings();
        }
        if (mCaloriesNotifier != null) {
            mCaloriesNotifier.reloadSettings();
        }
    }

    /**
     * Requires startStep to have created all three helpers; otherwise these calls throw
     * NullPointerException.
     */
    public void resetValues() {
        mStepDisplayer.setSteps(0);
        mDistanceNotifier.setDistance(0);
        mCaloriesNotifier.setCalories(0);
    }

    /**
     * A call within one second of the last post returns early: posted at 10000 ms, a call at 10600
     * is skipped and one at 11000 proceeds. A skipped update is not retried, so the text may lag
     * until the next step.
     */
    private void showNotification() {
        // Throttle notification updates to at most once per second
        if (lastNmTime != 0 && System.currentTimeMillis() - lastNmTime < 1000) {
            return;
        }
        lastNmTime = System.currentTimeMillis();
        if (mNM == null) {
            mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        if (applicationEx == null) {
            applicationEx = (ApplicationEx) getApplicationContext();
        }
        // Builds the settings itself, because startStep calls this method before loading mSetting.
        if (mSetting == null && mPedometerSettings == null) {
            mSetting = PreferenceManager.getDefaultSharedPreferences(applicationEx);
            mPedometerSettings = new PedometerSettings(mSetting, applicationEx);
        }
        if (!mPedometerSettings.isDisNotification()) {
            CharSequence text = getText(R.string.app_name);

            Intent pedometerIntent = new Intent();
            pedometerIntent.setComponent(new ComponentName(this, StepMainActivity.class));
            pedometerIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    pedometerIntent, 0);
            if (mBuilder == null) {
                mBuilder = new NotificationCompat.Builder(this);
            }
            // setOngoing keeps the notification from being swiped away, and the content text
            // embeds the current mSteps.
            mBuilder.setSmallIcon(R.drawable.pedometer_notification)
                    .setWhen(System.currentTimeMillis())
                    .setContentTitle(text)
                    .setContentText("今日实时步数为" + mSteps + "步")
                    .setDefaults(Notification.DEFAULT_LIGHTS)
                    .setContentIntent(contentIntent)
                    .setOngoing(true);
            mNotification = mBuilder.build();
            // The string resource id serves as the notification id, and every cancel call in this
            // class uses the same id.
            mNM.notify(R.string.app_name, mNotification);
        } else {
            if (mNM != null) {
                mNM.cancel(R.string.app_name);
            }
        }
    }

    /**
     * Any lock still held is released before a new one is made, so at most one lock is held. The
     * dim lock with ACQUIRE_CAUSES_WAKEUP turns the screen back on, and the alarm broadcast is
     * scheduled only in accelerometer mode.
     */
    private void acquireWakeLock(boolean isWakeUp) {
        PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);
        am = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        if (isWakeUp) {
            if (wakeLock != null && wakeLock.isHeld()) {
                wakeLock.release();
            }
            wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager
                    .ACQUIRE_CAUSES_WAKEUP, TAG);
            wakeLock.acquire();
        }
        if (!applicationEx.isSelectStepDetectorType()) {
            Intent localIntent = new Intent(applicationEx, PedometerAlarmReceiver.class);
            localIntent.setAction("PACER_PEDOMETER_TIMER_ALARM");
            pi = PendingIntent.getBroadcast(applicationEx, 0, localIntent, 0);
            am.set(AlarmManager.RTC_WAKEUP, 500, pi);
        }
    }

    /**
     * True only when "run_in_background" equals "wake_up"; a missing key reads as "" and gives
     * false.
     */
    private boolean isWakeUp() {

        SharedPreferences sp = getSharedPreferences("operation_level", 0);
        String cmd = sp.getString("run_in_background", "");
        if (cmd.equals("wake_up")) {
            return true;
        }
        return false;
    }

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter registers only screen-off, so the default branch is reached only for
            // other actions delivered to this receiver.
            switch (intent.getAction()) {
                case Intent.ACTION_SCREEN_OFF:
                    acquireWakeLock(isWakeUp());
                    break;
                default:
                    break;
            }
        }
    };

}
