package com.callelia.fitness.push;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.alveren.stcore.RxManager;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.plan.CourseMarketActivity;
import com.callelia.fitness.business.secretary.MySecretaryActivity;
import com.callelia.fitness.business.topic.TopicDetailActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.remote.PushService;
import com.callelia.fitness.push.remote.dto.PushInfoDto;
import com.callelia.fitness.push.remote.dto.PushInfoListDto;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.receiver.AlarmReceiver;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.x5webview.X5WebViewActivity;
import com.tencent.android.tpush.XGPushManager;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * Push helpers: the XG registration of a user, the local re-engagement push (the rules fetched
 * from the server, the last login/exercise/diet days, the daily alarm that AlarmReceiver answers,
 * its notification) and the screen that a push, banner or splash type opens.
 */
public class QJPushUtils {

    /** Push and banner types: the home, a web page, a feed, a topic, the secretary, the course market. */
    private static final int TYPE_HOME = 100;
    private static final int TYPE_WEB = 101;
    private static final int TYPE_WEB_ACTIVITY = 102;
    private static final int TYPE_FEED = 103;
    private static final int TYPE_FEED_NOTE = 104;
    private static final int TYPE_TOPIC = 105;
    private static final int TYPE_WEB_EVENT = 106;
    private static final int TYPE_SECRETARY = 107;
    private static final int TYPE_COURSE_MARKET = 108;

    private static final String CHANNEL_ID = "local_push";
    private static final String DAY_PATTERN = "yyyyMMdd";

    /**
     * Opens the screen of a push type; flag is its url or id.
     *
     * @param openHome opens the home first (the caller, e.g. the splash, is closing)
     */
    public static void jumpUi(Context context, int type, String flag, boolean openHome) {
        if (openHome) {
            MainActivity.launchActivity(context);
        }
        switch (type) {
            case TYPE_HOME:
                MainActivity.launchActivity(context, 0);
                break;
            case TYPE_WEB:
            case TYPE_WEB_ACTIVITY:
            case TYPE_WEB_EVENT:
                if (!TextUtils.isEmpty(flag)) {
                    X5WebViewActivity.launchActivity(context, flag);
                }
                break;
            case TYPE_FEED:
            case TYPE_FEED_NOTE:
                FeedDetailActivity.launchActivity(context, flag, null);
                break;
            case TYPE_TOPIC:
                TopicDetailActivity.launchActivity(context, flag);
                break;
            case TYPE_SECRETARY:
                MySecretaryActivity.launchActivity(context, true);
                break;
            case TYPE_COURSE_MARKET:
                Utils.jumpUI(context, CourseMarketActivity.class);
                break;
        }
    }

    /**
     * Registers the user with the push service (gender and partner tags), and for a signed-in user
     * keeps today as the last login, fetches the local push rules and arms the alarm.
     */
    public static void initPush(Context context, UserModel user) {
        if (user == null) {
            return;
        }
        if (!TextUtils.isEmpty(user.getGender())) {
            boolean female = "女".equals(user.getGender());
            XGPushManager.deleteTag(context, female ? "male" : "female");
            XGPushManager.setTag(context, female ? "female" : "male");
        }
        boolean partner = !TextUtils.isEmpty(user.getPartnerId());
        XGPushManager.deleteTag(context, partner ? "partner:no" : "partner:yes");
        XGPushManager.setTag(context, partner ? "partner:yes" : "partner:no");
        if (!TextUtils.isEmpty(user.getServerCode())) {
            XGPushManager.registerPush(context, user.getServerCode());
        }
        if (!Utils.isLogin()) {
            return;
        }
        keepToday(context, AppConfig.CONF_LAST_LOGIN_TIME);
        new RxManager().add(new PushService().getPushInfoList(user.getServerCode(), PushService.pushType,
                PushService.pushSubType_local_register, PushService.pushSubType_local_community,
                PushService.pushSubType_local_diet, PushService.pushSubType_local_sport)
                .subscribe(new ResponseSubscriber<PushInfoListDto>() {
                    @Override
                    protected void responseOnNext(PushInfoListDto dto) {
                        HashMap<String, PushInfoDto> rules = new HashMap<>();
                        if (dto != null && dto.getPushInfoDto() != null) {
                            for (PushInfoDto info : dto.getPushInfoDto()) {
                                if (info.getExtPushInfo() != null) {
                                    rules.put(info.getExtPushInfo().getAddDay(), info);
                                }
                            }
                        }
                        ApplicationEx.getInstance().saveObject(rules, AppConfig.CONF_LOCAL_PUSH_RULES_MAP);
                        setAlarm(context, "");
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                    }
                }));
    }

    /** An exercise was done today: keeps the day and re-arms the alarm. */
    public static void setExerLocalPush(Context context) {
        keepToday(context, AppConfig.CONF_LAST_EXER_TIME);
        setAlarm(context, "");
    }

    /** A diet record was published today: keeps the day and re-arms the alarm. */
    public static void setDietLocalPush(Context context) {
        keepToday(context, AppConfig.CONF_LAST_DIET_TIME);
        setAlarm(context, "");
    }

    private static void keepToday(Context context, String key) {
        ApplicationEx.getInstance().setAppConfig(key, DateUtils.formatDate(new Date(), DAY_PATTERN)); // where AlarmReceiver reads it
    }

    /**
     * Arms AlarmReceiver for tomorrow.
     *
     * @param time "HH:mm" of the alarm; empty keeps the current time of day
     */
    public static void setAlarm(Context context, String time) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 1);
        if (!TextUtils.isEmpty(time) && time.contains(":")) {
            String[] hourMinute = time.split(":");
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0].trim()));
            calendar.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1].trim()));
            calendar.set(Calendar.SECOND, 0);
        }
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), alarmIntent(context));
    }

    /** Signed out: the alarm is cancelled and the kept rules dropped. */
    public static void unregisterLocalPush(Context context) {
        AlarmManager am = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        am.cancel(alarmIntent(context));
        ApplicationEx.getInstance().saveObject(new HashMap<String, PushInfoDto>(), AppConfig.CONF_LOCAL_PUSH_RULES_MAP);
    }

    private static PendingIntent alarmIntent(Context context) {
        return PendingIntent.getBroadcast(context, 0, new Intent(context, AlarmReceiver.class), 0);
    }

    /** The notification id of a rule: its day key as a number, so a rule replaces its own last notice. */
    public static int generateId(String addDay) {
        try {
            return Integer.parseInt(addDay);
        } catch (NumberFormatException e) {
            return addDay == null ? 0 : addDay.hashCode();
        }
    }

    public static void showNotification(Context context, int id, String title, String content, Intent intent) {
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.app_name), NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent contentIntent = PendingIntent.getActivity(context, id, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        nm.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setContentIntent(contentIntent)
                .build());
    }
}
