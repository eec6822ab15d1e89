/*
 * Opens the prize pool page from a plain activity, with one stub answer that has two titled
 * sections. The test checks that the pool total, the note, and the "更多挑战" section show at once,
 * while the section titled "获奖名单" stays hidden. Clicking the show-more-winners view makes that
 * section appear. This shows the winners are held back until asked for.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;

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

/** The prize pool page shows the pool and more challenges; its winners list opens on demand. */
@RunWith(RobolectricTestRunner.class)
public class PlanPrizeDetailActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // Only two sections are in the stub: the winners section and the more-challenges section,
        // each with one entry.
        write(data, "plan/v1/lottery/lotteryinfo", "{\"userTitle\":\"小王\",\"totalMoney\":\"1000\",\"explain\":\"每周开奖\","
                + "\"thinList\":[{\"type\":16,\"title\":\"获奖名单\",\"array\":[{\"userName\":\"小李\"}]},"
                + "{\"type\":17,\"title\":\"更多挑战\",\"array\":[{\"id\":\"m1\",\"name\":\"7天早起\",\"subName\":\"押金9元\"}]}]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theWinnersOpenOnDemand() throws Exception {
        ActivityController<Activity> challenge = Robolectric.buildActivity(Activity.class).setup();
        PlanPrizeDetailActivity.launchActivity(challenge.get()); // the prize challenge header's avatar
        ActivityController<PlanPrizeDetailActivity> c = Robolectric.buildActivity(PlanPrizeDetailActivity.class,
                shadowOf(challenge.get()).getNextStartedActivity()).setup();
        String shown = waitFor(c.get(), "7天早起");
        // The negative check on "获奖名单" is the point of the test. The winners title must be absent
        // before the click.
        assertTrue(shown, shown.contains("1000") && shown.contains("每周开奖") && shown.contains("更多挑战")
                && !shown.contains("获奖名单"));
        // The click reveals the winners section, which the wait below then looks for.
        c.get().findViewById(R.id.text_show_more_winner).performClick();
        shown = waitFor(c.get(), "获奖名单");
        c.destroy();
        challenge.destroy();
        assertTrue(shown, shown.contains("获奖名单"));
    }
}
