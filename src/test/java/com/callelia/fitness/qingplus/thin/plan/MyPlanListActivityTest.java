/*
 * Opens MyPlanListActivity through its launchActivity with a plan type and checks three things:
 * the list, the prompt on unsubscribing with nothing checked, and a server refusal. A directory
 * made for each run serves one plan from mylist. The refusal test overwrites that response and
 * restores it in finally, so later tests in the class see the plan again. The open helper builds
 * the started intent into the activity, so the type extra reaches it.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;

import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.until;
import static com.callelia.fitness.business.feed.Shown.waitFor;
import static org.junit.Assert.assertFalse;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My plans of one kind (sport, diet or prize challenge), as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class MyPlanListActivityTest {
    /**
     * One plan; the list test looks for its name and its sub-name.
     */
    private static final String PLANS = "[{\"id\":\"d1\",\"name\":\"七日轻断食\",\"subName\":\"每日三餐\"}]";
    private static StubServer server;
    /**
     * Kept so a test can rewrite responses while the server is running.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = new File("target/stub-data-" + System.nanoTime());
        write(data, "plan/v1/scheme/mylist", PLANS);
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private ActivityController<MyPlanListActivity> open(int type) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        MyPlanListActivity.launchActivity(caller, type);
        Intent started = shadowOf(caller).getNextStartedActivity();
        return Robolectric.buildActivity(MyPlanListActivity.class, started).setup();
    }

    @Test
    public void listsTheUsersDietPlans() throws Exception {
        // Type 18 gives the diet-plan title checked in the assertion.
        ActivityController<MyPlanListActivity> c = open(18);
        String shown = waitFor(c.get(), "七日轻断食");
        c.destroy();
        assertTrue(shown, shown.contains("我的饮食方案") && shown.contains("七日轻断食") && shown.contains("每日三餐"));
    }

    @Test
    public void unsubscribingWithNoPlanCheckedAsksForOne() throws Exception {
        ActivityController<MyPlanListActivity> c = open(19);
        // Pressed right after setup, before any plan is checked, so the screen must only show a
        // toast.
        c.get().findViewById(R.id.btn_unsubscription).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        c.destroy();
        assertEquals("请选择需要退订的方案", toast);
    }

    @Test
    public void aListTheServerRefusesSaysWhyAndStopsLoading() throws Exception {
        ActivityController<MyPlanListActivity> c;
        // A head with ret 1 and a message replaces the plain list for this test only.
        write(data, "plan/v1/scheme/mylist", "{\"head\":{\"ret\":1,\"msg\":\"服务器忙\"},\"data\":[]}");
        try {
            c = open(18);
            // Waits until the server's message has been shown as a toast.
            until(() -> "服务器忙".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            // Restored even if the wait fails, since the whole class shares this directory.
            write(data, "plan/v1/scheme/mylist", PLANS);
        }
        // The pull-to-refresh spinner must have stopped after the refusal.
        boolean spinning = ((SwipeRefreshLayout) c.get().findViewById(R.id.pull_refresh_layout)).isRefreshing();
        String toast = ShadowToast.getTextOfLatestToast();
        c.destroy();
        assertEquals("服务器忙", toast);
        assertFalse(spinning);
    }
}
