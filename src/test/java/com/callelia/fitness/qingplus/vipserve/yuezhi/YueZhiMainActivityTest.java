/*
 * Checks the course list screen against course JSON served from a local directory. One StubServer
 * is started for the whole class, and each test rewrites the served home body before it builds its
 * activity, so a screen sees whatever the last serve call wrote. The first test taps the course
 * whose isLocked is 0 and confirms a dialog. The second leaves an exam result with unlockStatus 1
 * and expects the list to be requested again. The third lists a single course. Each test destroys
 * the activities it built.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.blankj.utilcode.util.Utils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.vipserve.yuezhi.dto.KnowAnswerDTO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stubserver.StubServer;

/** Knowledge service: the server's courses; a locked one leads to the exam of the course before it; leaving an exam's result reloads them. */
@RunWith(RobolectricTestRunner.class)
public class YueZhiMainActivityTest {
    /**
     * Directory the server was started on; serve writes into it for the whole class.
     */
    private static File data;
    private static StubServer server;
    /**
     * Request path of the course list; serve appends .json to it to name the file it overwrites.
     */
    private static final String HOME = "sytactivities/api/open/yuezhi/home";

    @BeforeClass
    public static void startServer() throws Exception {
        // Begins with an empty array, so the file exists before any test writes its own list.
        data = Shown.data(HOME, "[]");
        server = StubServer.start(data);
    }

    /**
     * Overwrites the home file as UTF-8, so a screen built after this call, or a reload after it,
     * reads the new body.
     */
    private static void serve(String home) throws Exception {
        Files.write(new File(data, HOME + ".json").toPath(), home.getBytes("UTF-8"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void lockedCourseLeadsToThePreviousOne() throws Exception {
        serve("[{\"typeName\":\"Diet basics\","
                + "\"courseDTOS\":[{\"id\":\"c1\",\"title\":\"Lesson 1\",\"sortDesc\":\"Sugar\",\"isLocked\":1},"
                + "{\"id\":\"c2\",\"title\":\"Lesson 2\",\"sortDesc\":\"Fat\",\"isLocked\":0}]}]");
        Utils.init(RuntimeEnvironment.getApplication()); // utilcode tracks the activities of the app it was first used in (an earlier test's)
        // setup takes the activity through create, start and resume, which sends the first list
        // request.
        ActivityController<YueZhiMainActivity> screen = Robolectric.buildActivity(YueZhiMainActivity.class).setup();
        // waitFor returns the screen's text once it contains the string; that text is the
        // assertion message, so a failure shows what was on screen.
        String shown = Shown.waitFor(screen.get(), "Lesson 2");
        // A type header shows its name and its course count (two here), and a course shows its
        // title and sortDesc on separate lines.
        assertTrue(shown, shown.contains("Diet basics\n2节课程") && shown.contains("Lesson 1\nSugar"));

        RecyclerView courses = screen.get().findViewById(R.id.recyclerView);
        // Position 1 is c2, whose isLocked is 0; the tap opens a dialog whose confirm button the
        // next line presses.
        courses.findViewHolderForAdapterPosition(1).itemView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // The started screen is the detail of c1, the course before the tapped one.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YueZhiCourseDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("c1", next.getStringExtra("courseId"));
        screen.pause().stop().destroy();
    }

    @Test
    public void leavingTheExamResultReloadsTheCourses() throws Exception {
        // Only one course at first, so the second title appearing later can only come from a
        // reload.
        serve("[{\"typeName\":\"Diet basics\",\"courseDTOS\":[{\"id\":\"c1\",\"title\":\"Lesson 1\",\"sortDesc\":\"Sugar\",\"isLocked\":1}]}]");
        Utils.init(RuntimeEnvironment.getApplication());
        ActivityController<YueZhiMainActivity> screen = Robolectric.buildActivity(YueZhiMainActivity.class).setup();
        // Waits for the first load before the file changes, so later text must come from a second
        // request.
        Shown.waitFor(screen.get(), "Lesson 1");
        serve("[{\"typeName\":\"Diet basics\",\"courseDTOS\":[{\"id\":\"c1\",\"title\":\"Lesson 1\",\"sortDesc\":\"Sugar\",\"isLocked\":1},"
                + "{\"id\":\"c2\",\"title\":\"Lesson 2\",\"sortDesc\":\"Fat\",\"isLocked\":1}]}]"); // the exam unlocked the next
        // The result screen reads this answer from the knowAnswerDTO extra; unlockStatus 1 is the
        // case in which leaving it reloads the list.
        KnowAnswerDTO answer = new KnowAnswerDTO();
        answer.setUnlockStatus(1);
        ActivityController<YueZhiExamResultActivity> result = Robolectric.buildActivity(YueZhiExamResultActivity.class,
                new Intent().putExtra("knowAnswerDTO", answer)).setup();
        // Leaving the result is what makes the list screen, still alive behind it, ask for the
        // courses again.
        result.get().findViewById(R.id.yuezhi_exam_result_back_btn).performClick();
        String shown = Shown.waitFor(screen.get(), "Lesson 2");
        assertTrue(shown, shown.contains("Lesson 2\nFat"));
        // Both controllers are torn down, the result first.
        result.pause().stop().destroy();
        screen.pause().stop().destroy();
    }

    @Test
    public void coursesAllStillLockedAreListed() throws Exception {
        // The only course has isLocked 0 and is still listed with its sortDesc.
        serve("[{\"typeName\":\"Diet basics\",\"courseDTOS\":[{\"id\":\"c1\",\"title\":\"Lesson 1\",\"sortDesc\":\"Sugar\",\"isLocked\":0}]}]");
        Utils.init(RuntimeEnvironment.getApplication());
        ActivityController<YueZhiMainActivity> screen = Robolectric.buildActivity(YueZhiMainActivity.class).setup();
        String shown = Shown.waitFor(screen.get(), "Lesson 1");
        assertTrue(shown, shown.contains("Lesson 1\nSugar"));
        screen.pause().stop().destroy();
    }
}
