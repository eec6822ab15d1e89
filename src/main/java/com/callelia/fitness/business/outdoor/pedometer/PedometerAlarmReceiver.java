/*
 * Handles the repeating pedometer alarm broadcast. On the matching action it asks PedometerHelper
 * to restart the step service, which only happens when logged in and not paused, then calls
 * PollingUtils again with the same action and this receiver class.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.business.outdoor.gps.polling.PollingUtils;

/**
 * 此类描述的是: 计步相关广播接收器
 */
public class PedometerAlarmReceiver extends BroadcastReceiver {
    private static final String TAG = "PedometerAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // The action match ignores case. Any other action is ignored and schedules nothing.
        if (action.equalsIgnoreCase("PACER_PEDOMETER_TIMER_ALARM")) {
            LogUtils.d("PollingReceiver========","收到计步广播了！！！！！！");
            PedometerHelper.startStepServiceWorkByReceiver(context);
            // The same action string and receiver class are passed, so the scheduled broadcast is
            // the one matched above.
            PollingUtils.startPollingReceiver(context,
                    PedContants.PED_POLLING_INTERVAL_MILLIS,
                    "PACER_PEDOMETER_TIMER_ALARM",
                    PedometerAlarmReceiver.class);
        }
    }
}
