package com.callelia.fitness.push;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.callelia.fitness.receiver.AlarmReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The re-engagement alarm the app arms is delivered to the receiver the manifest registers for it. */
@RunWith(RobolectricTestRunner.class)
public class ReEngagementAlarmTest {

    @Test
    public void theArmedAlarmReachesItsReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        QJPushUtils.setAlarm(app, "09:30");
        AlarmManager alarms = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        Intent fired = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        List<ResolveInfo> receivers = app.getPackageManager().queryBroadcastReceivers(fired, 0);
        assertEquals(1, receivers.size());
        assertEquals(AlarmReceiver.class.getName(), receivers.get(0).activityInfo.name);
    }
}
