/*
 * Runs the plan questionnaire against two stub answers: the list of questions, and the plan chosen
 * from the answers. The first test opens the screen directly and reads the step count. The second
 * starts it from a plain activity, answers both questions, and polls until the plan detail intent
 * is started. It then checks the plan id and the ids of the chosen options in step order. OnScreen
 * helpers read and find text in the decor view.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Arrays;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plan questionnaire asks one question a step, its options shown one under another; the answers fetch the matching plan, which opens as a generated plan. */
@RunWith(RobolectricTestRunner.class)
public class PlanGenerateCustomActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "ws/task/v7/plansubject/getplansubjectlist", "[{\"title\":\"你的目标\",\"tips\":\"选一个\",\"items\":"
                + "[{\"id\":\"a1\",\"optionName\":\"减脂\"},{\"id\":\"a2\",\"optionName\":\"增肌\"}]},"
                + "{\"title\":\"运动基础\",\"tips\":\"如实选\",\"items\":[{\"id\":\"b1\",\"optionName\":\"新手\"}]}]");
        write(data, "ws/task/v7/plansubject/getplanbyanswers", "{\"planId\":\"p9\"}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theFirstStepCountsTheQuestionsTheServerGave() throws Exception {
        ActivityController<PlanGenerateCustomActivity> c = Robolectric.buildActivity(PlanGenerateCustomActivity.class).setup();
        // The wait ends once "增肌", an option of the first question, shows, so the questions have
        // been loaded.
        String shown = OnScreen.waitFor(c.get().getWindow().getDecorView(), "增肌");
        c.destroy();
        // The stub holds two questions, so the first step shows "1/2".
        assertTrue(shown, shown.contains("1/2"));
    }

    @Test
    public void theAnswersOpenTheMatchingPlan() throws Exception {
        ActivityController<Activity> generating = Robolectric.buildActivity(Activity.class).setup();
        PlanGenerateCustomActivity.launchActivity(generating.get(), false, false); // as the generating screen opens it
        ActivityController<PlanGenerateCustomActivity> c = Robolectric.buildActivity(PlanGenerateCustomActivity.class,
                shadowOf(generating.get()).getNextStartedActivity()).setup();
        String shown = OnScreen.waitFor(c.get().getWindow().getDecorView(), "增肌"); // the options one under another
        assertTrue(shown, shown.contains("你的目标") && shown.contains("减脂") && shown.contains("增肌") && shown.contains("下一步"));
        OnScreen.text(c.get().getWindow().getDecorView(), "增肌").performClick();
        c.get().findViewById(R.id.button_next_step).performClick();
        // Moving to the last step shows "确定". The wait on that text marks the step change before
        // "2/2" is checked.
        shown = waitFor(c.get(), "确定");
        assertTrue(shown, shown.contains("2/2"));
        OnScreen.text(c.get().getWindow().getDecorView(), "新手").performClick();
        // The option click is processed on the main looper before next step is clicked, so the
        // second answer is recorded.
        shadowOf(Looper.getMainLooper()).idle();
        c.get().findViewById(R.id.button_next_step).performClick();
        Intent detail = null;
        // The detail intent is started only after the answers request returns. Each 50 ms tick
        // idles the looper and checks for a started intent, for up to 6000 ticks (300 s).
        for (int i = 0; i < 6000 && detail == null; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            detail = shadowOf(c.get()).getNextStartedActivity();
        }
        c.destroy();
        generating.destroy();
        assertEquals(GeneratedPlanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("p9", detail.getSerializableExtra("plan_id"));
        // a2 is "增肌" from the first question and b1 is "新手" from the second, so the list keeps the
        // step order.
        assertEquals(Arrays.asList("a2", "b1"), detail.getSerializableExtra("andwers_data"));
        Robolectric.buildActivity(GeneratedPlanDetailActivity.class, detail).setup().destroy(); // opens on its loading frames
    }
}
