package host;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;

import com.tencent.android.tpush.XGPushBaseReceiver;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Set;

import static org.robolectric.Shadows.shadowOf;

/**
 * What reaches the phone from outside the app and what its status bar does (the outside world's part; the app's
 * code does the rest): a push message delivered as the push service delivers it, the notifications the app posts
 * (printed as they come up) and a tap on one, and the due alarms fired with the phone's clock moved on.
 */
public final class PhoneNotices {
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private static final Set<Notification> shown = Collections.newSetFromMap(new IdentityHashMap<>());

    private PhoneNotices() {
    }

    /** A push message with its content and custom content, broadcast to the app as the push service does. */
    public static void push(Context app, String content, String customContent) {
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, content)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, customContent));
    }

    /** Prints each notification the app posted since the last look. */
    public static void tell(Context app) {
        for (StatusBarNotification s : manager(app).getActiveNotifications()) {
            if (shown.add(s.getNotification())) System.out.println("== notification " + text(s.getNotification()));
        }
    }

    /** A tap on the shown notification whose title or text holds TEXT: its intent is sent, and it goes if it cancels itself. */
    public static void tap(Context app, String text) throws PendingIntent.CanceledException {
        for (StatusBarNotification s : manager(app).getActiveNotifications()) {
            Notification n = s.getNotification();
            if (!text(n).contains(text)) continue;
            if ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0) manager(app).cancel(s.getTag(), s.getId());
            if (n.contentIntent != null) n.contentIntent.send();
            return;
        }
        System.out.println("== no notification shows " + text);
    }

    /**
     * The phone's clock moved on by DAYS whole days (PhoneClock), then each alarm due by then fired: a record saved
     * before keeps its day, and the app reads the new day through Date and Calendar.
     */
    public static void alarms(Context app, int days) throws Exception {
        PhoneClock.moveOn(days * DAY);
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        for (ShadowAlarmManager.ScheduledAlarm a : alarms.getScheduledAlarms()) {
            boolean wall = a.getType() == AlarmManager.RTC || a.getType() == AlarmManager.RTC_WAKEUP;
            long now = wall ? new Date().getTime() : SystemClock.elapsedRealtime();
            if (a.getTriggerAtMs() <= now) {
                System.out.println("== alarm " + (a.operation != null ? shadowOf(a.operation).getSavedIntent() : a.getTag()));
                alarms.fireAlarm(a);
            }
        }
    }

    private static NotificationManager manager(Context app) {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static String text(Notification n) {
        return n.extras.getCharSequence(Notification.EXTRA_TITLE) + ": " + n.extras.getCharSequence(Notification.EXTRA_TEXT);
    }
}
