/*
 * Arms the re-engagement alarm with QJPushUtils.setAlarm and inspects what the shadow AlarmManager
 * holds. The first test resolves the alarm's saved intent through the package manager and expects
 * exactly one receiver, AlarmReceiver. The second test records a sign-in and stores one push rule
 * in ApplicationEx. It arms the alarm, moves the default time zone a day ahead, fires the alarm,
 * and checks the notification text. The default zone is restored in a finally block so later tests
 * keep the real one.
 */
package com.callelia.fitness.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.remote.dto.ExtPushInfo;
import com.callelia.fitness.push.remote.dto.PushInfoDto;

import com.callelia.fitness.receiver.AlarmReceiver;
import com.callelia.fitness.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * The re-engagement alarm the app arms is delivered to the receiver the manifest registers for it; fired a day after
 * the sign-in, it shows the one-day rule's reminder.
 */
@RunWith(RobolectricTestRunner.class)
public class ReEngagementAlarmTest {

    @Test
    public void theArmedAlarmReachesItsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        // Arms the alarm for 09:30.
        QJPushUtils.setAlarm(app, "09:30");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // Takes the intent saved in the next scheduled alarm's PendingIntent, the intent that will
        // be broadcast when it fires.
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        // Resolves the intent through the manifest rather than through a receiver registered in
        // code.
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(fired, 0);
        assertEquals(1, receivers.size());
        assertEquals(AlarmReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }

    @Test
    public void aDayAfterTheSignInTheAlarmShowsTheReminder() {
        Application app = RuntimeEnvironment.getApplication();
        QJPushUtils.initPush(app, Shown.signIn("10001")); // keeps today as the last login
        // One rule, with a title, content and an ExtPushInfo whose addDay is "150". The map stores
        // it under that same value, "150".
        PushInfoDto rule = new PushInfoDto();
        rule.setTitle("轻加");
        rule.setContent("昨天没来，今天动一动");
        rule.setExtPushInfo(new ExtPushInfo());
        rule.getExtPushInfo().setAddDay("150");
        HashMap<String, PushInfoDto> rules = new HashMap<>();
        rules.put("150", rule);
        // Stored under the config key that holds the local push rules.
        ApplicationEx.getInstance().saveObject(rules, AppConfig.CONF_LOCAL_PUSH_RULES_MAP);
        // Arms the alarm again, this time with an empty time string.
        QJPushUtils.setAlarm(app, "");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        TimeZone zone = TimeZone.getDefault();
        try {
            // Builds a zone 24 hours ahead of the current offset, with the same id, so code
            // reading the default zone sees the next day.
            TimeZone.setDefault(new SimpleTimeZone(zone.getOffset(new Date().getTime()) + 24 * 3600 * 1000, zone.getID())); // a day later
            // Fires the armed alarm while the shifted zone is in force.
            shadowOf(alarms).fireAlarm(shadowOf(alarms).peekNextScheduledAlarm());
            // Runs the work the receiver posted to the main looper before the zone is restored.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            TimeZone.setDefault(zone);
        }
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The first posted notification carries the rule's content as its text.
        assertEquals("昨天没来，今天动一动", String.valueOf(shadowOf(notifications).getAllNotifications().get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
    }
}
