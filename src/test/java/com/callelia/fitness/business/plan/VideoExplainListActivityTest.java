/*
 * Launches the explain list with VideoExplainListActivity.launchActivity from a plain activity,
 * against an actionexplain response of two days, and reads what the screen shows once day 2's text
 * appears. Day 1 has status 1 and only a description; day 2 has status 0, a description and one
 * action. Only day 2's description may be shown.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;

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

/** The explain list names each day of the plan; only the current day opens with its explanation. */
@RunWith(RobolectricTestRunner.class)
public class VideoExplainListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // Two days in order; only day 2 carries items.
        write(data, "plan/v1/scheme/actionexplain", "[{\"day\":\"第1天\",\"status\":1,\"desc\":\"昨天练腿\"},"
                + "{\"day\":\"第2天\",\"status\":0,\"desc\":\"今天练腹部\",\"items\":[{\"actionName\":\"卷腹\"}]}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theCurrentDayOpensWithItsExplanation() throws Exception {
        ActivityController<Activity> plan = Robolectric.buildActivity(Activity.class).setup();
        VideoExplainListActivity.launchActivity(plan.get(), "p1", "燃脂计划", 2, 1); // as the plan's download row opens it
        ActivityController<VideoExplainListActivity> c = Robolectric.buildActivity(VideoExplainListActivity.class,
                shadowOf(plan.get()).getNextStartedActivity()).setup();
        String shown = waitFor(c.get(), "今天练腹部");
        // Both controllers are destroyed before the assertion, so a failure does not skip the
        // teardown.
        c.destroy();
        plan.destroy();
        // The title passed to launchActivity must appear together with both day names.
        assertTrue(shown, shown.contains("燃脂计划") && shown.contains("第1天") && shown.contains("第2天")
                && shown.contains("今天练腹部") && !shown.contains("昨天练腿"));
    }
}
