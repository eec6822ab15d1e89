/*
 * Checks the free challenge page on day 1 against a stubbed status reply, which the class's single
 * StubServer serves through Shown.data. One test waits for the sign prompt and checks the step
 * targets of days 2 and 3. The other taps the title's right text twice and checks that each tap
 * starts an activity whose url extra is the status's startUrl with "&hasBtn=true" appended.
 */
package com.callelia.fitness.business.thin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The free challenge on its first day, not yet signed: the sign prompt and the step targets of days 2 and 3. */
@RunWith(RobolectricTestRunner.class)
public class FreeChallengeActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Days 2 and 3 carry the step targets 5000 and 8000 checked below, and startUrl is where
        // the rules link points.
        server = StubServer.start(Shown.data("plan/v1/experience/status", "{\"currentDay\":1,\"isFinish\":1,\"schemeId\":\"7\",\"startUrl\":\"http://file.example/rule?day=1\","
                + "\"lotteryType\":0,\"targetDto\":[{\"day\":1,\"isFinish\":1},{\"day\":2,\"step\":5000,\"isFinish\":1},"
                + "{\"day\":3,\"step\":8000,\"isFinish\":1}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void firstDayAsksToSignAndShowsTheTargets() throws Exception {
        Shown.signIn("10001");
        FreeChallengeActivity activity = Robolectric.buildActivity(FreeChallengeActivity.class).setup().get();
        String shown = Shown.waitFor(activity, "点击签到，马上开抢第一份红包~");
        assertTrue(shown, shown.contains("点击签到，马上开抢第一份红包~\n"));
        assertTrue(shown, shown.contains("目标：5000步\n"));
        assertTrue(shown, shown.contains("目标：8000步\n"));
    }

    @Test
    public void eachTapOnTheRulesOpensTheRulesPage() throws Exception {
        Shown.signIn("10001");
        FreeChallengeActivity activity = Robolectric.buildActivity(FreeChallengeActivity.class).setup().get();
        Shown.waitFor(activity, "点击签到，马上开抢第一份红包~");
        // getNextStartedActivity removes the intent it returns, so the second pass needs a new
        // launch; if that tap started nothing the result would be null and the test would fail.
        for (int tap = 0; tap < 2; tap++) {
            OnScreen.tap(activity.findViewById(R.id.title_right_text));
            assertEquals("http://file.example/rule?day=1&hasBtn=true", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));
        }
    }
}
