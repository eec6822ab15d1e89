package com.callelia.fitness.business.training;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dto.PlanDto;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A listed course opens its lesson detail through its route (binding the download service, as on a phone); "添加课程"
 * subscribes it, then it can be trained.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class LessonDetailActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "task/v7/course/detail", "[{\"id\":\"l1\",\"name\":\"腹部燃脂\",\"subName\":\"12分钟\",\"subscribed\":1,"
                + "\"progress\":1,\"videoItems\":[{\"name\":\"第一节\",\"playNumber\":3,\"items\":[]}]}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aCourseOpensItsLessonAndIsAdded() throws Exception {
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_SINGLE_COURSE, "l1");
        Intent route = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<LessonDetailActivity> c = Robolectric.buildActivity(LessonDetailActivity.class, route).setup();
        String shown = waitFor(c.get(), "添加课程");
        assertTrue(shown, shown.contains("腹部燃脂") && shown.contains("12分钟") && shown.contains("添加课程"));
        OnScreen.tap(c.get().findViewById(R.id.btn_start)); // a finger on the button's word
        shown = waitFor(c.get(), "开始第3次运动");
        c.destroy();
        list.destroy();
        assertTrue(shown, shown.contains("开始第3次运动"));
    }
}
