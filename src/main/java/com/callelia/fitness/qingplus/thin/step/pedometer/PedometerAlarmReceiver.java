/*
 * Each time the PACER_PEDOMETER_TIMER_ALARM broadcast arrives, PedometerHelper is asked to
 * force-start the step service (it acts only when logged in and not paused). PollingUtils is then
 * asked to schedule the same action again, so this receiver keeps re-arming itself at
 * PED_POLLING_INTERVAL_MILLIS.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.callelia.fitness.qingplus.thin.step.gps.polling.PollingUtils;
import com.callelia.fitness.util.LogUtil;

public class PedometerAlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "PedometerAlarmReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equalsIgnoreCase("PACER_PEDOMETER_TIMER_ALARM")) {

            /*自定义的广播接收器和论询机制*/
            LogUtil.d("PollingReceiver========", "收到计步广播了！！！！！！");
            PedometerHelper.startStepServiceWorkByReceiver(context);

            PollingUtils.startPollingReceiver(context,
                    PedContants.PED_POLLING_INTERVAL_MILLIS,
                    "PACER_PEDOMETER_TIMER_ALARM", PedometerAlarmReceiver.class);
        }
    }
}
