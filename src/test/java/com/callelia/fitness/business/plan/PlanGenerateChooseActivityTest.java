/*
 * Runs the flow from the recommended-plan list to a generated plan that becomes the user's. The
 * list screen is started from a plain activity. The test reads back the row's click intent and
 * builds GeneratedPlanDetailActivity from it. It checks the detail against the stub answer, then
 * taps start exercise. After that it polls until the detail finishes and the main screen has been
 * started. Two stub answers serve the list and the plan detail.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.main.MainActivity;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The recommended plans are listed by kind; the chosen one opens as a generated plan that its start button makes the user's. */
@RunWith(RobolectricTestRunner.class)
public class PlanGenerateChooseActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        write(data, "ws/task/v7/userplan/getrecommendplanlist", "{\"title\":\"为你推荐\",\"tips\":\"按身高体重\","
                + "\"classifyItems\":[{\"typeName\":\"减脂\",\"items\":[{\"id\":\"r1\",\"name\":\"21天减脂\",\"desc\":\"每天20分钟\"}]}]}");
        // The detail answer is an array holding the plan r1. Its one stage has cycle "7天", which
        // the screen shows as "运动周期：7天".
        write(data, "ws/task/v7/projectsvelte/getprojectsveltedetail", "[{\"id\":\"r1\",\"name\":\"21天减脂\",\"brief\":\"先燃脂后塑形\","
                + "\"cycle\":21,\"intake\":1500,\"consume\":300,\"weightloss\":3,\"sportPlanDtos\":[{\"stage\":\"第一阶段\",\"cycle\":\"7天\"}]}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theChosenPlanOpensAsAGeneratedPlan() throws Exception {
        ActivityController<Activity> generating = Robolectric.buildActivity(Activity.class).setup();
        PlanGenerateChooseActivity.launchActivity(generating.get(), true, false); // as the generating screen opens it
        ActivityController<PlanGenerateChooseActivity> c = Robolectric.buildActivity(PlanGenerateChooseActivity.class,
                shadowOf(generating.get()).getNextStartedActivity()).setup();
        String shown = waitFor(c.get(), "21天减脂");
        assertTrue(shown, shown.contains("为你推荐") && shown.contains("按身高体重") && shown.contains("减脂")
                && shown.contains("每天20分钟"));
        // Adapter position 2 is the row of the plan r1. The plan_id extra of the intent the click
        // starts confirms this.
        c.get().recyclerview.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent detail = shadowOf(c.get()).getNextStartedActivity();
        assertEquals("r1", detail.getSerializableExtra("plan_id"));
        ActivityController<GeneratedPlanDetailActivity> d = Robolectric.buildActivity(GeneratedPlanDetailActivity.class, detail).setup();
        shown = waitFor(d.get(), "先燃脂后塑形");
        // The stage name and its cycle both come from sportPlanDtos, and "21天减脂" from the plan
        // name.
        assertTrue(shown, shown.contains("21天减脂") && shown.contains("第一阶段") && shown.contains("运动周期：7天"));
        assertFalse(d.get().findViewById(R.id.btn_retry).isShown()); // retry only in the fail layout
        d.get().findViewById(R.id.tv_start_exercise).performClick(); // the plan is generated, the home opens
        // Up to 6000 ticks of 50 ms, which is 300 s. Each tick idles the main looper so the
        // generate answer can finish the detail screen. The loop ends as soon as isFinishing is
        // true.
        for (int i = 0; i < 6000 && !d.get().isFinishing(); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The home intent is read off the detail screen, which starts MainActivity once the plan
        // is generated.
        Intent home = shadowOf(d.get()).getNextStartedActivity();
        d.destroy();
        c.destroy();
        generating.destroy();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
