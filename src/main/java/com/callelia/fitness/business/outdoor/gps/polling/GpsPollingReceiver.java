/*
 * Handles the periodic GPS alarm broadcast. For the GPS action it wakes the CPU with a static wake
 * lock, starts GpsBackgroundService with that same action and schedules the next alarm through
 * PollingUtils. acquireWakeLock creates the lock object once and reuses it until releaseWakeLock
 * releases and discards it.
 */
package com.callelia.fitness.business.outdoor.gps.polling;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;

import com.callelia.fitness.business.outdoor.gps.GpsContants;
import com.callelia.fitness.business.outdoor.gps.service.GpsBackgroundService;
import com.callelia.fitness.util.LogUtil;

public class GpsPollingReceiver extends BroadcastReceiver {

    private static final String TAG = "GpsPollingReceiver";

    public static PowerManager.WakeLock wakeLock;

    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtil.d("PollingReceiver========","收到GPS广播,唤醒CPU！！！");
        // Any other action is ignored, with no wake lock, no service start and no rescheduling.
        if(intent.getAction().equalsIgnoreCase(PollingUtils.GPS_ACTION)){
            acquireWakeLock(context);
            Intent mIntent=new Intent(context,GpsBackgroundService.class);
            mIntent.setAction(PollingUtils.GPS_ACTION);
            context.startService(mIntent);
            // 重新安排下一次轮询
            PollingUtils.startPollingReceiver(context, GpsContants.GPS_POLLING_INTERVAL_MILLIS, PollingUtils.GPS_ACTION, GpsPollingReceiver.class);
        }
    }


    /**
     * 获取电源锁唤醒CPU，保持至超时或被释放
     *
     * @param context
     */
    public static void acquireWakeLock(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        int wakeFlags = PowerManager.PARTIAL_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP;
        if (wakeLock == null) {
            wakeLock = pm.newWakeLock(wakeFlags, TAG);
        }
        // The lock is held until releaseWakeLock is called or one polling interval (in seconds, as
        // PollingUtils reads it) elapses, so the CPU stays awake while the service starts.
        wakeLock.acquire(GpsContants.GPS_POLLING_INTERVAL_MILLIS * 1000);

    }

    /**
     * 释放设备电源锁
     */
    public static void releaseWakeLock() {
        if (null != wakeLock && wakeLock.isHeld()) {
            wakeLock.release();
            // Nulling the field makes the next acquireWakeLock build a fresh lock. A lock that is
            // not held is kept as it is.
            wakeLock = null;
        }

    }
}
