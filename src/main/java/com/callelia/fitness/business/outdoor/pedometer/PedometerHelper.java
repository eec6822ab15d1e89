/*
 * Static helpers that start or stop StepService by sending an "op" extra: 1 from startStepService
 * and 2 from closeStepservice. Receiver-driven restarts require a logged-in user and a service not
 * marked paused in PedometerSettings. isStepServiceWork scans the running services for
 * StepService. isStartUsefulStep keeps a shared running step total and stores the last call time
 * in PedometerSettings.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.Utils;

import java.util.Date;
import java.util.List;

/**
 * 此类描述的是:计步开始辅助类
 */
public class PedometerHelper {

    /**
     * Shared by every caller. It is changed only in isStartUsefulStep.
     */
    public static int startUsefulStep;  //连续计步中累计的步数，间隔超过5秒清零

    /**
     * 判断计步后台服务是否运行了
     *
     * @param context
     * @return
     */
    private static String setpPakcageName = StepService.class.getName();
    /**
     * Asks ActivityManager for at most 40 running services and compares each class name with
     * StepService's. It returns false when the list is empty or has no match.
     */
    public static boolean isStepServiceWork(Context context) {
        ActivityManager myManager = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningServiceInfo> runningService = myManager
                .getRunningServices(40);
        if (runningService.size() <= 0)
            return false;
        for (int i = 0; i < runningService.size(); i++) {
            if (runningService.get(i).service.getClassName().toString()
                    .equals(setpPakcageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 未登录且服务运行时停止计步服务
     *
     * @param context
     */
    public static void closeStepservice(Context context) {
        // Stops only when no user is logged in and the service shows as running, by sending op 2.
        if (!Utils.isLogin()) {
            if (isStepServiceWork(context)) {
                Intent intent = new Intent(context, StepService.class);
                Bundle bundle = new Bundle();
                bundle.putInt("op", 2);
                intent.putExtras(bundle);
                context.startService(intent);
            }
        }
    }

    /**
     * 通过广播启动计步器
     *
     * @param context
     */
    public static void startStepServiceWorkByReceiver(Context context) {
        // Not logged in means no restart at all. When logged in, the service is started only if
        // PedometerSettings has not marked it paused.
        if (!Utils.isLogin()) {
            return;
        }
        SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(context);
        PedometerSettings mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
        boolean isServicePause = mPedometerSettings.isServicePause();
        if (!isServicePause) {
            LogUtils.i("startStepServiceWorkByReceiver===>","计步相关监听的广播中，强制重启服务");
            startStepService(context);
        }
    }
    public static void startStepServiceWork(Context context) {

    }


    /**
     * 判断有效步数
     *
     * @param checkStep 本次传入的步数
     *                  //5秒内连续累计达到10步则认为是有效步数
     * @return
     */
    public static boolean isStartUsefulStep(int checkStep) {
        SharedPreferences mSetting = PreferenceManager.getDefaultSharedPreferences(ApplicationEx.getInstance());
        PedometerSettings mPedometerSettings = new PedometerSettings(mSetting, ApplicationEx.getInstance());
        // Steps are added before the gap check; a call that comes more than 5000 ms after the
        // previous one restarts the total from its own steps. Example: calls of 4, 4 and 4 about a
        // second apart give 4, 8 and 12, and the third call returns true.
        startUsefulStep += checkStep;
        LogUtils.d("startUsefulStep=======",startUsefulStep+"");
        LogUtils.d("getLastPedTime=======",(new Date().getTime() - mPedometerSettings.getLastPedTime())+"");
        if (new Date().getTime() - mPedometerSettings.getLastPedTime() > 5000) {
            startUsefulStep = checkStep;
        }
        // The time is saved on every call, whatever the result, so the next call measures its gap
        // from this one.
        mPedometerSettings.saveLastPedTime(new Date().getTime());
        // Ten accumulated steps within the running window make the steps count as valid.
        if (startUsefulStep >= 10) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Sends op 1. closeStepservice uses the same intent shape with op 2.
     */
    public static void startStepService(Context context) {
        Intent intent = new Intent(context, StepService.class);
        Bundle bundle = new Bundle();
        bundle.putInt("op", 1);
        intent.putExtras(bundle);
        context.startService(intent);
    }
}
