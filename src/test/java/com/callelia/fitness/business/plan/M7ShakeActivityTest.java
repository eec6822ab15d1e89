package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.os.Looper;

import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A double tap on the hand rolls the lottery and the screen shows the reward the server drew. */
@RunWith(RobolectricTestRunner.class)
public class M7ShakeActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "plan/v1/lottery/rolls", "{\"price\":8.8,\"greeting\":\"手气不错\",\"result\":\"获得8.8元红包\","
                + "\"explain\":\"已存入账户\",\"lotteryType\":4}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aDoubleTapRollsTheReward() throws Exception {
        ActivityController<Activity> challenge = Robolectric.buildActivity(Activity.class).setup();
        M7ShakeActivity.launchActivityOutSchemeId(challenge.get(), "s1"); // as the free challenge screen opens it
        ActivityController<M7ShakeActivity> c = Robolectric.buildActivity(M7ShakeActivity.class,
                shadowOf(challenge.get()).getNextStartedActivity()).setup();
        c.get().findViewById(R.id.m7_shake_hand_bg).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        c.get().findViewById(R.id.m7_shake_hand_bg).performClick();
        String shown = waitFor(c.get(), "获得8.8元红包");
        c.destroy();
        challenge.destroy();
        assertTrue(shown, shown.contains("8.8") && shown.contains("手气不错") && shown.contains("已存入账户"));
    }
}
