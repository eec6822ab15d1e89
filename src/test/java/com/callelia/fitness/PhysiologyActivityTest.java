package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.widget.EditText;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.WeightModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import host.PhoneNotices;
import stubserver.StubServer;

/** Today's weight, once the server keeps it, is the day's one record and resets the sport tasks; 分享 shares the screen's picture. */
@RunWith(RobolectricTestRunner.class)
public class PhysiologyActivityTest {

    @Test
    public void recordsTodaysWeight() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel user = Shown.signIn("10001");
        user.setHeight(165);
        user.setCurrentWeight(64);
        // Height, weight and daily calories are stored with the user because the reset sport
        // target asserted below is checked against this profile.
        user.setDailyOutCals(410);
        app.getDBService().updateUser(user);
        app.setToken("t1");
        // The token is valid for ten minutes, long enough for both saves against the stub server.
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        StubServer server = StubServer.start(Shown.data());
        try {
            ActivityController<PhysiologyActivity> c = Robolectric.buildActivity(PhysiologyActivity.class).setup();
            PhysiologyActivity page = c.get();
            for (String weight : new String[]{"63", "62"}) {
                ((EditText) page.findViewById(R.id.act_physiology_weight_text)).setText(weight);
                page.findViewById(R.id.act_physiology_record_weight).performClick();
                Shown.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
                ShadowToast.reset();
            }
            WeightModel today = null;
            int records = 0;
            // Only records whose creation date matches today's date string are counted, so the
            // single expected record is the one the second save left after the first.
            for (WeightModel record : app.getCurrentUser().getWeightList()) {
                if (DateUtils.getCurrentDate().equals(DateUtils.getDateByLong(record.getCreatedAt()))) {
                    today = record;
                    records++;
                }
            }
            assertEquals(1, records);
            // 62 and not 63: the later save on the same day replaces the earlier one.
            assertEquals(62, today.getWeight(), 0.001);
            assertEquals(4500, app.getDBService().getSportTaskPlan().getGpsSportTarget());
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void aWeightTheNextDayIsASecondRecord() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel user = Shown.signIn("10001");
        user.setHeight(165);
        user.setCurrentWeight(64);
        app.getDBService().updateUser(user);
        app.setToken("t1");
        // A week of validity keeps the token unexpired across the next-day step this test takes.
        app.setTokenExpirationTime(System.currentTimeMillis() + 7 * 24 * 3600000L);
        StubServer server = StubServer.start(Shown.data());
        // Captured before the saves so the first record's date can be told from the date read
        // after the step.
        String today = DateUtils.getCurrentDate();
        try {
            PhysiologyActivity page = Robolectric.buildActivity(PhysiologyActivity.class).setup().get();
            for (String weight : new String[]{"63", "62"}) {
                ((EditText) page.findViewById(R.id.act_physiology_weight_text)).setText(weight);
                page.findViewById(R.id.act_physiology_record_weight).performClick();
                Shown.until(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
                ShadowToast.reset();
                // Runs only after the first save, so the first record keeps the captured date.
                if (weight.equals("63")) PhoneNotices.alarms(app, 1);
            }
            List<String> days = new ArrayList<>();
            for (WeightModel record : app.getCurrentUser().getWeightList()) days.add(DateUtils.getDateByLong(record.getCreatedAt()));
            // The list must hold exactly two records in this order: the first dated with the
            // captured date, the second with the date read now.
            assertEquals(Arrays.asList(today, DateUtils.getCurrentDate()), days);
        } finally {
            // Called with the opposite argument to the earlier call, and in finally so it runs
            // even if a wait or an assertion fails.
            PhoneNotices.alarms(app, -1);
            server.stop();
        }
    }

    @Test
    public void sharesThePictureOfTheScreen() throws Exception {
        PhysiologyActivity page = Robolectric.buildActivity(PhysiologyActivity.class).setup().get();
        page.findViewById(R.id.act_physiology_share).performClick();

        Intent chooser = shadowOf(page).getNextStartedActivity();
        // The chooser wraps the real send intent under EXTRA_INTENT; the checks go to that inner
        // intent.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
    }
}
