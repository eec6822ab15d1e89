/*
 * Checks the free challenge page on day 2, before that day's target is met, against a stubbed
 * status reply in which day 1 is marked as not finished. The @Config qualifiers give the test a
 * fixed phone screen. The test signs in, starts the page and waits on its decor view until the red
 * packet hint shows.
 */
package com.callelia.fitness.business.thin;

import static org.junit.Assert.assertTrue;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** On the free challenge's second day, before its target is met, the page shows today's steps and the locked red packet. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class FreeChallengeStepsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // currentDay is 2, and day 2's step of 5000 is the target expected on screen.
        server = StubServer.start(Shown.data("plan/v1/experience/status", "{\"currentDay\":2,\"isFinish\":1,\"schemeId\":\"7\","
                + "\"lotteryType\":0,\"targetDto\":[{\"day\":1,\"isFinish\":0},{\"day\":2,\"step\":5000,\"isFinish\":1},"
                + "{\"day\":3,\"step\":8000,\"isFinish\":1}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void secondDayShowsTodaysSteps() throws Exception {
        Shown.signIn("10001");
        FreeChallengeActivity activity = Robolectric.buildActivity(FreeChallengeActivity.class).setup().get();
        String seen = OnScreen.waitFor(activity.getWindow().getDecorView(), "完成目标后可抢红包");
        // Today's steps are expected to read 0; the day-2 label and its target must appear on two
        // lines in a row.
        assertTrue(seen, seen.contains("第二天\n目标：5000步\n") && seen.contains("今日步数\n0\n")
                && seen.contains("完成目标后可抢红包"));
    }
}
