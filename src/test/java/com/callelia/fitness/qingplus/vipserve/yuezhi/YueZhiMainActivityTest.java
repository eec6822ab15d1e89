package com.callelia.fitness.qingplus.vipserve.yuezhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** Knowledge service: the server's courses; a locked one leads to the exam of the course before it. */
@RunWith(RobolectricTestRunner.class)
public class YueZhiMainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("sytactivities/api/open/yuezhi/home", "[{\"typeName\":\"Diet basics\","
                + "\"courseDTOS\":[{\"id\":\"c1\",\"title\":\"Lesson 1\",\"sortDesc\":\"Sugar\",\"isLocked\":1},"
                + "{\"id\":\"c2\",\"title\":\"Lesson 2\",\"sortDesc\":\"Fat\",\"isLocked\":0}]}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void lockedCourseLeadsToThePreviousOne() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode tracks the activities of the app it was first used in (an earlier test's)
        ActivityController<YueZhiMainActivity> screen = Robolectric.buildActivity(YueZhiMainActivity.class).setup();
        String shown = Shown.waitFor(screen.get(), "Lesson 2");
        assertTrue(shown, shown.contains("Diet basics\n2节课程") && shown.contains("Lesson 1\nSugar"));

        RecyclerView courses = screen.get().findViewById(R.id.recyclerView);
        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YueZhiCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("courseId"));
        screen.pause().stop().destroy();
    }
}
