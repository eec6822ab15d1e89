package com.callelia.fitness.qingplus.thin.plan;

import android.app.Activity;
import android.content.Intent;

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

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My plans of one kind (sport, diet or prize challenge), as the server lists them. */
@RunWith(RobolectricTestRunner.class)
public class MyPlanListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "plan/v1/scheme/mylist", "[{\"id\":\"d1\",\"name\":\"七日轻断食\",\"subName\":\"每日三餐\"}]");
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
        ActivityController<MyPlanListActivity> c = open(18);
        String shown = waitFor(c.get(), "七日轻断食");
        c.destroy();
        assertTrue(shown, shown.contains("我的饮食方案") && shown.contains("七日轻断食") && shown.contains("每日三餐"));
    }

    @Test
    public void unsubscribingWithNoPlanCheckedAsksForOne() throws Exception {
        ActivityController<MyPlanListActivity> c = open(19);
        c.get().findViewById(R.id.btn_unsubscription).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        c.destroy();
        assertEquals("请选择需要退订的方案", toast);
    }
}
