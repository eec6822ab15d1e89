/*
 * Opens the training plan screen against a StubServer with two responses, the user's plan detail
 * and a physiological state, and reads what the screen shows. The plan is on day 2 of 21, with one
 * course and a tip. The tests check the lesson list, where the fold control sits beside the stage
 * name, and that tapping a calendar day moves the current-day text to that day.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.until;
import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The training plan screen asks the server for the user's plan and lists the lessons of the day. */
@RunWith(RobolectricTestRunner.class)
public class TrainingPlanActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // The plan detail sets currentDay to 2, which the last test reads before its tap.
        write(data, "ws/task/v7/userplan/getuserplandetail", "{\"id\":\"p1\",\"name\":\"21天燃脂\",\"currentDay\":2,"
                + "\"totalDay\":21,\"stageName\":\"第一阶段\",\"tips\":\"今天练腹部\","
                + "\"courseDtos\":[{\"id\":\"c1\",\"name\":\"腹部燃脂\",\"desc\":\"12分钟\"}]}");
        // The physiological state is also served, with an empty course list.
        write(data, "ws/task/v7/physiological/getstate", "{\"state\":\"1\",\"courses\":[]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void thePlanListsTheLessonsOfTheDayWithItsTip() throws Exception {
        String shown = waitFor(Robolectric.buildActivity(TrainingPlanActivity.class).setup().get(), "腹部燃脂");
        assertTrue(shown, shown.contains("腹部燃脂"));
        assertTrue(shown, shown.contains("今天练腹部"));
    }

    @Test
    public void theStageNameHasTheFoldControlWithItsPictureAtTheRowsEnd() throws Exception {
        Activity plan = Robolectric.buildActivity(TrainingPlanActivity.class).setup().get();
        waitFor(plan, "第一阶段");
        TextView fold = plan.findViewById(R.id.iv_fold);
        TextView stage = plan.findViewById(R.id.text_stage_text);
        // Index 0 of getCompoundDrawables is the left drawable.
        assertNotNull(fold.getCompoundDrawables()[0]); // 展开, before the first tap
        int[] foldAt = new int[2];
        int[] stageAt = new int[2];
        // Window coordinates: index 0 is x and index 1 is y.
        fold.getLocationInWindow(foldAt);
        stage.getLocationInWindow(stageAt);
        // An x above 540 puts the fold control right of that line, and a top above the stage
        // text's bottom puts it on that text's row.
        assertTrue(foldAt[0] > 540 && foldAt[1] < stageAt[1] + stage.getHeight()); // right half, the stage name's row
    }

    @Test
    public void aDayPickedOnTheCalendarIsTheDayTheStageRowShows() throws Exception {
        Activity plan = Robolectric.buildActivity(TrainingPlanActivity.class).setup().get();
        waitFor(plan, "第一阶段");
        // Opening the fold brings up the calendar and its day cells.
        plan.findViewById(R.id.iv_fold).performClick();
        // The newlines on both sides keep 18 or 28 from matching.
        waitFor(plan, "\n8\n");
        TextView currentDay = plan.findViewById(R.id.text_current_day);
        // Before the tap, the current day is the response's currentDay, 2.
        assertEquals("2", currentDay.getText().toString());
        OnScreen.tap(OnScreen.text(plan.findViewById(R.id.recycler_view), "8")); // the day's cell takes the tap
        // The text may change after the tap returns, so it is polled.
        until(() -> "8".contentEquals(currentDay.getText()));
        assertEquals("8", currentDay.getText().toString());
    }
}
