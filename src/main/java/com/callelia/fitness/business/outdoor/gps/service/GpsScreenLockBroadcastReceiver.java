/*
 * On each screen-on or screen-off broadcast during active recording, opens GpsScreenLockActivity.
 * When the app config holds a non-empty saved summary string, it also republishes that string over
 * RxBus under EVENT_REFRESH_GPS_DATA.
 */
package com.callelia.fitness.business.outdoor.gps.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.business.outdoor.gps.GpsContants;
import com.callelia.fitness.business.outdoor.gps.GpsScreenLockActivity;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;

public class GpsScreenLockBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals(Intent.ACTION_SCREEN_OFF) || intent.getAction().equals(Intent.ACTION_SCREEN_ON)) {
            LogUtil.d("getAction============》","收到gps锁屏广播了" + intent.getAction());
            // All three conditions must hold: the two flags GpsBackgroundService raises on start
            // or resume and lowers on stop or pause, and ApplicationEx.isMainFinish being false.
            // Otherwise the broadcast is only logged.
            if (GpsContants.isGpsScreenAction && !ApplicationEx.isMainFinish && GpsBackgroundService.isScreenLockReceiver) {
                Intent lockScreenIntent = new Intent();
                lockScreenIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//从非Activity上下文启动需要新任务
                lockScreenIntent.putExtra(GpsContants.ACTION_GPS_SCREEN, true);
                lockScreenIntent.setClass(context, GpsScreenLockActivity.class);
                context.startActivity(lockScreenIntent);
                
                //通知刷新总距离、kcal、所用时间等数据
                if(!StringUtils.isEmpty(ApplicationEx.getInstance().getAppConfig(GpsContants.gpsScreenData)))
                    RxBus.getDefault().post(ApplicationEx.getInstance().getAppConfig(GpsContants.gpsScreenData),"EVENT_REFRESH_GPS_DATA");
            }
        }
    }
}
