/*
 * Decides, when an alarm broadcast arrives, whether to show a local reminder notification, based
 * on how many days have passed since the latest of the stored login, exercise and diet times.
 * onReceive cancels the alarm that fired and reads the push rule map cached by ApplicationEx. It
 * picks a rule key from the day gap and from which activity was latest, with getPushRuleStr
 * building the key for the longer gaps. It then schedules the next alarm through QJPushUtils,
 * shows the notification and reports its arrival to the server through handleArrivalRate. Any gap
 * other than 1, 3, 7, 15 or 30 days ends the call with neither a notification nor a new alarm.
 */
package com.callelia.fitness.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.business.plan.CourseMarketActivity;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.push.remote.PushService;
import com.callelia.fitness.push.remote.dto.PushInfoDto;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;

import java.util.Date;
import java.util.Map;

public class AlarmReceiver extends BroadcastReceiver {

    private static final String TAG = "lingyun" ;
    /**
     * Works only from the stored times and the cached rule map, so a missing or empty map stops
     * the call before any alarm is set again.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //取消掉这个闹钟
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A PendingIntent built from the same intent matches the one the alarm was registered
        // with, so cancelling it stops that alarm from firing again; a new one is set further
        // down.
        PendingIntent pi1 = PendingIntent.getBroadcast(context, 0, intent, 0);
        am.cancel(pi1);

        ApplicationEx application = ApplicationEx.getInstance();
        Map<String,PushInfoDto> localPushListMap = null;
        // The map is read back as an untyped object and cast; a null or empty map returns without
        // rescheduling.
        Object obj = application.readObject("conf_local_push_rules_map");
        if (obj != null) {
            localPushListMap = (Map<String,PushInfoDto>)obj;
        }
        if(Utils.isEmpty(localPushListMap)){
            return;
        }

        String lastLoginTimeStr = application.getAppConfig("conf_last_login_time");
        String lastExerTimeStr = application.getAppConfig("conf_last_exer_time");
        String lastDietTimeStr = application.getAppConfig("conf_last_diet_time");

        // With no stored login time the current time is used, so a user who never logged in counts
        // as active now.
        if (TextUtils.isEmpty(lastLoginTimeStr)) {
            //如果没有登陆过，那么设为当前时间
            lastLoginTimeStr = "" + new Date().getTime();
        }

        long lastEatTime = 0;
        long lastExerTime = 0;
        long lastLoginTime = Long.parseLong(lastLoginTimeStr);
        try {
            // Both parses share one try: if the exercise time fails to parse, the diet time is
            // never read and both stay 0.
            lastExerTime = !TextUtils.isEmpty(lastExerTimeStr) ? Long.parseLong(lastExerTimeStr) : 0;
            lastEatTime = !TextUtils.isEmpty(lastDietTimeStr) ? Long.parseLong(lastDietTimeStr) : 0;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Takes the latest of the three times, and a flag is set for each time that equals it.
        // Equal exercise and diet times set both flags, while a login newer than both leaves both
        // false.
        long maxLastTime = lastLoginTime;
        //得到最大的
        if(maxLastTime<lastExerTime){
            maxLastTime = lastExerTime;
        }
        if(maxLastTime<lastEatTime){
            maxLastTime = lastEatTime;
        }
        boolean exercised = false;
        boolean diet = false;
        if(maxLastTime==lastExerTime) {
            exercised = true;
        }
        if(maxLastTime==lastEatTime){
            diet = true;
        }

        Date lastLoginDate = DateUtils.convertString2Date(String.valueOf(maxLastTime), "yyyyMMdd");
        Date todayDate = new Date();
        // The day gap is taken as an absolute value, so a stored time in the future gives the same
        // gap as one in the past.
        long interval = DateUtils.subtractDateByDay(todayDate, lastLoginDate);
        interval = Math.abs(interval);
        LogUtils.d(TAG,"alarmReceiver dayInterval="+interval);
        PushInfoDto pushInfoDto = null;
        // Case 1 picks one of four fixed keys by the exercised and diet flags. Cases 3, 7, 15 and
        // 30 build the key as the gap followed by getPushRuleStr's code; for example, 15 with only
        // diet latest gives "15" + "41" = "1541". A key absent from the map leaves pushInfoDto
        // null.
        switch ((int) interval) {
            case 1:
                if(exercised){
                    if(diet){
                        LogUtils.d(TAG,"1天--运动加饮食");
                        pushInfoDto = localPushListMap.get("155");
                    }else{
                        LogUtils.d(TAG,"1天--运动");
                        pushInfoDto = localPushListMap.get("153");
                    }
                }else{
                    if(diet){
                        LogUtils.d(TAG, "1天--饮食");
                        pushInfoDto = localPushListMap.get("144");
                    }else{
                        LogUtils.d(TAG, "1天--登陆");
                        pushInfoDto = localPushListMap.get("150");
                    }
                }
                break;
            case 3:
            case 7:
            case 15:
            case 30:
                String addDay = interval  + getPushRuleStr(lastExerTime, lastEatTime,exercised,diet) ;
                pushInfoDto = localPushListMap.get(addDay);
                break;
            default:
                return;
        }
        // The next alarm is scheduled before the notification is built, so a missing rule still
        // keeps the alarm chain going.
        if(interval<=30){
            QJPushUtils.setAlarm(context,"");
        }else{
            LogUtils.d(TAG, "已经超过30天，所有闹钟失效");
        }

        if (pushInfoDto != null) {
            // The notification opens MainActivity by default. Jump type 100 adds tabPos 0, 108
            // switches the target to CourseMarketActivity, and any other type opens MainActivity
            // with only pushId.
            Intent intent1 = new Intent();
            intent1.setComponent(new ComponentName(context, MainActivity.class));
            if(pushInfoDto.getJumpType()==100){
                Bundle bundle = new Bundle();
                bundle.putInt("tabPos",0);
                intent1.putExtras(bundle);
            }else if(pushInfoDto.getJumpType()==108){
                intent1.setComponent(new ComponentName(context, CourseMarketActivity.class));
            }
            // 把消息Id传递给Activtiy
            intent1.putExtra("pushId", pushInfoDto.getId());
            // 创建一个Notification
            QJPushUtils.showNotification(context,
                    QJPushUtils.generateId(pushInfoDto.getExtPushInfo().getAddDay()),
                    pushInfoDto.getTitle(),
                    pushInfoDto.getContent(),
                    intent1);
            // The arrival report is sent only after the notification has been posted.
            handleArrivalRate(pushInfoDto.getId());
        }else{
            LogUtils.d(TAG,"dto为空，不通知");
        }
    }


    /**
     * Returns the two-character code appended to the day gap: "41" when only diet is among the
     * latest times, "52" when only exercise is, and "50" when neither is. With both flags set it
     * compares the two times: "41" when the diet time is earlier than the exercise time, otherwise
     * "52".
     */
    private String getPushRuleStr(long lastExerTime, long lastEatTime,boolean exercised,boolean diet){
        String ruleStr = "";
        if (diet) {
            if (exercised) {
                //判断谁时间晚
                if (lastEatTime < lastExerTime) {//说明先饮食的
                    ruleStr = "41";
                    LogUtils.d(TAG, "先饮食");
                } else {
                    ruleStr = "52";
                    LogUtils.d(TAG, "先运动");
                }
            } else {
                ruleStr = "41";//只饮食
                LogUtils.d(TAG, "只饮食");
            }
        } else if (exercised) {
            ruleStr = "52";
            LogUtils.d(TAG, "只运动");
        }else{
            ruleStr = "50";
            LogUtils.d(TAG, "登陆");
        }
        return ruleStr;
    }


    /**
     * 处理达到率统计事件
     */
    private void handleArrivalRate(String id){
        // An empty push id sends no report; otherwise the current user's server code and the id go
        // to PushService.arrivalRate.
        if(TextUtils.isEmpty(id)){
            return;
        }
        ApplicationEx application = ApplicationEx.getInstance();
        RxManager manager = new RxManager();
        PushService pushService = new PushService();
        String serverCode = application.getCurrentUser().getServerCode();
        // Success and failure are only logged; a failed report is not retried.
        manager.add(pushService.arrivalRate(serverCode,"",id).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String response) {
                LogUtils.d(TAG,"本地推送，到达率统计成功");
            }

            @Override
            protected void responseOnError(int code, String message) {
                LogUtils.d(TAG,"本地推送到达率统计调用失败 code="+code+" msg="+message);
            }
        }));


    }
}
