/*
 * Opens the bonus account detail screen against a StubServer answer with one income of 8.5 and one
 * expense of -5. It checks the screen's title and both records.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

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

/** The account detail lists the user's bonus incomes and expenses. */
@RunWith(RobolectricTestRunner.class)
public class M7BonusDetailActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // The amount -5 is an integer in the JSON but shows with one decimal as -5.0元, while 8.5
        // shows as 8.5元.
        write(data, "task/v2/user/getuserdetailedlist", "[{\"name\":\"挑战奖金\",\"amount\":8.5,\"createTime\":1700000000000},"
                + "{\"name\":\"提现\",\"amount\":-5,\"createTime\":1700000000000}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theRecordsAreListed() throws Exception {
        Activity property = Robolectric.buildActivity(Activity.class).setup().get();
        M7BonusDetailActivity.lauchActivity(property, 0, null); // as the property page's header opens it
        ActivityController<M7BonusDetailActivity> c = Robolectric.buildActivity(M7BonusDetailActivity.class,
                shadowOf(property).getNextStartedActivity()).setup();
        // Waits for the last record's name so that both records are loaded. destroy comes before
        // the assertion, so the screen is gone even when the check fails.
        String shown = waitFor(c.get(), "提现");
        c.destroy();
        assertTrue(shown, shown.contains("账户明细") && shown.contains("挑战奖金") && shown.contains("8.5元")
                && shown.contains("-5.0元"));
    }
}
