/*
 * Schedules and cancels wake-up alarms that broadcast an intent with a given action to a given
 * receiver class. Both methods build the intent and PendingIntent the same way, so
 * stopPollingReceiver cancels what startPollingReceiver set. The AlarmManager is cached in a
 * static field and dropped after each cancel. Pedometer alarms are skipped while the pedometer
 * service is paused.
 */
package com.callelia.fitness.qingplus.thin.step.gps.polling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.thin.step.pedometer.PedometerSettings;

/**
 * 轮询工具类。
 */
public class PollingUtils {

    public static final String PEDOMETER_ACTION = "PACER_PEDOMETER_TIMER_ALARM";
    public static final String GPS_ACTION = "GPS_TIMER_ALARM";

    static AlarmManager aManager;

    /**
     * With delay 0, the first alarm fires the given number of seconds from now.
     */
    public static void startPollingReceiver(Context context, long seconds, String action, Class<?> cls) {
        startPollingReceiver(context, 0, seconds, action, cls, null);
    }

    public static void startPollingReceiver(Context context, long delay_MillisTime, long interval_MillisTime, String action, Class<?> cls, Bundle bundle) {
        //计步页面轮询的广播，要先判断计步服务是否处于暂停状态，如果是，则返回
        if (action.equals(PollingUtils.PEDOMETER_ACTION)) {
            SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(context);
            PedometerSettings mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
            boolean mIsPause = mPedometerSettings.isServicePause();
            if (mIsPause) {
                return;
            }
        }

        if (aManager == null) {
            aManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT yields one PendingIntent per action and class.
        // Rescheduling therefore replaces the previous alarm and refreshes its extras.
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        long triggerAtTime;
        // The interval is in seconds despite its name. With delay 0 and interval 10, the alarm
        // fires at now plus 10,000 ms. A nonzero delay is used as an absolute wall-clock time.
        if (delay_MillisTime == 0) { // 没有延时启动时间时,当前时间开始延时n秒触发
            triggerAtTime = System.currentTimeMillis() + 1000 * interval_MillisTime;
        } else {
            triggerAtTime = delay_MillisTime; // 添加延时启动时间时
        }
        // From KitKat on, the alarm fires once within a window as long as the interval, so callers
        // must reschedule each time. Earlier versions repeat every interval.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            aManager.setWindow(AlarmManager.RTC_WAKEUP, triggerAtTime, interval_MillisTime * 1000, sender);
        } else {
            aManager.setRepeating(AlarmManager.RTC_WAKEUP, triggerAtTime, interval_MillisTime * 1000, sender);
        }


    }

    public static void stopPollingReceiver(Context context, String action, Class<?> cls) {
        if (aManager == null) {
            aManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }

        Intent intent = new Intent(context, cls);
        intent.setAction(action);
        PendingIntent sender = PendingIntent.getBroadcast(context, 0, intent, 0);
        aManager.cancel(sender);
        aManager = null;
    }
}
