/*
 * Covers the slim plan screens against a StubServer whose stage path returns two stages, st1 and
 * st2, with codes 1 and 2. The first test makes a plan through the two steps of
 * SimPlanResetActivity and opens the SlimPlanActivity it starts. The second checks that a target
 * set on the ruler survives a trip to the reading screen. The third seeds a plan at stage 1 and
 * checks that the server's stages are stored while the current stage stays 1. The fourth stops a
 * plan through a confirm dialog and checks that it is removed and the reset screen is started.
 * Every test reads and writes the local plan through the slim dao.
 */
package com.callelia.fitness.ui.my.slimplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.my.account.XiangShouReadingActivity;
import com.callelia.fitness.util.DateUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The slim plan: made in two steps and sent to the server, shown with its stages, and stopped. */
@RunWith(RobolectricTestRunner.class)
public class SlimPlanScreensTest {
    /**
     * Static so that the static class setup and teardown can share it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Both stages share one first-stage start. The stored-stages test expects exactly these
        // two records.
        server = StubServer.start(Shown.data("ws/fit/slim/getschemastageandpic", "{\"pic\":[],\"schemaStage\":["
                + "{\"id\":\"st1\",\"stageCode\":1,\"startDate\":\"2026-11-01 00:00:00\",\"endDate\":\"2026-11-30 00:00:00\",\"firstStageStartDate\":\"2026-11-01 00:00:00\"},"
                + "{\"id\":\"st2\",\"stageCode\":2,\"startDate\":\"2026-12-01 00:00:00\",\"endDate\":\"2026-12-31 00:00:00\",\"firstStageStartDate\":\"2026-11-01 00:00:00\"}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Looked up through ApplicationEx on every call rather than kept in a field.
     */
    private static ISlimDao slimDao() {
        return ApplicationEx.getInstance().getUserDaoHelper().getSlimDao();
    }

    /** A signed-in user's plan (60 kg to 52 kg), kept with its first stage as the current one. */
    private static void planAtTheFirstStage() {
        // Signs in before saving, so the plan and stage are kept for user 10001.
        Shown.signIn("10001");
        UserSlimSchemaModel plan = new UserSlimSchemaModel();
        plan.setInitWeight(60);
        plan.setCurrentWeight(60);
        plan.setTargetWeight(52);
        plan.setGender("女");
        plan.setHeight(165);
        plan.setUssId("ss1");
        slimDao().saveUserSlimSchema(plan);
        UserSchemaStageModel stage = new UserSchemaStageModel();
        // Server id st1 and code 1 match the first stage the server returns.
        stage.setStageServerId("st1");
        stage.setStageCode(1);
        slimDao().saveCurrentSchemaStage(stage);
    }

    @Test
    public void aPlanIsMadeInTwoStepsAndShown() throws Exception {
        UserModel user = Shown.signIn("10001");
        user.setGender("女");
        user.setHeight(165);
        user.setCurrentWeight(60);
        user.setBirthday(DateUtils.convertString2Date("1995年6月1日", "yyyy年MM月dd日"));
        // The profile is written to the database before the reset screen opens, so both steps can
        // be passed with their next buttons alone.
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<SimPlanResetActivity> c = Robolectric.buildActivity(SimPlanResetActivity.class).setup();
        SimPlanResetActivity reset = c.get();
        // Idling the main looper runs the work the screen posted during setup, so the step's
        // button exists before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        reset.findViewById(R.id.fragment_info_perfect_step_two_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The title confirms that the second of the two steps is showing before its next button is
        // pressed.
        assertEquals("完善资料2/2", ((TextView) reset.findViewById(R.id.activity_info_perfect_title_textView)).getText().toString());
        reset.findViewById(R.id.fragment_info_perfect_step_three_next_button).performClick();
        // Making the plan waits on the server, so the test polls until an activity is queued. peek
        // leaves it queued for getNextStartedActivity below.
        Shown.until(() -> shadowOf(reset).peekNextStartedActivity() != null);
        UserSlimSchemaModel plan = slimDao().getUserSlimSchema();
        UserSchemaStageModel stage = slimDao().getCurrentUserSchemaStage(); // kept with the ids the server gave
        // The stage must carry the plan's ussId and a non-empty server id of its own, distinct
        // from the plan's ussId.
        assertEquals(plan.getUssId(), stage.getUssId());
        assertTrue(stage.getStageServerId(), !stage.getStageServerId().isEmpty() && !stage.getStageServerId().equals(plan.getUssId()));
        // Any target below the 60 kg weight set above passes. The exact value is read back from
        // the dao and used in the checks that follow.
        assertTrue(plan.getTargetWeight() < 60);
        Intent next = shadowOf(reset).getNextStartedActivity();
        assertEquals(SlimPlanActivity.class.getName(), next.getComponent().getClassName());
        c.pause().stop().destroy();

        // The intent the reset screen started is reused, so SlimPlanActivity gets its extras.
        ActivityController<SlimPlanActivity> shown = Robolectric.buildActivity(SlimPlanActivity.class, next).setup();
        // Waiting on the target weight's text makes sure the plan is drawn before the stage words
        // are checked.
        String texts = Shown.waitFor(shown.get(), String.valueOf(plan.getTargetWeight()));
        assertTrue(texts, texts.contains(String.valueOf(plan.getTargetWeight())));
        assertTrue(texts, texts.contains("运动强度：低强度") && texts.contains("饮食控制：少油") && !texts.contains("null")); // the stages' words, seeded
        TextView current = OnScreen.shown(shown.get().getWindow().getDecorView(), "现阶段");
        int[] at = new int[2];
        // getLocationInWindow fills at with x and then y. Only x is compared with the root view's
        // width.
        current.getLocationInWindow(at);
        assertTrue(at[0] + " in " + texts, current.getWidth() > 0 && at[0] < current.getRootView().getWidth()); // under the plan, not off to its right
        shown.pause().stop().destroy();
    }

    @Test
    public void theTargetOnTheRulerStaysAfterTheReadingScreen() throws Exception {
        Shown.signIn("10001");
        ActivityController<SimPlanResetActivity> c = Robolectric.buildActivity(SimPlanResetActivity.class).setup();
        SimPlanResetActivity reset = c.get();
        shadowOf(Looper.getMainLooper()).idle();
        reset.findViewById(R.id.fragment_info_perfect_step_two_next_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((SeekBar) reset.findViewById(R.id.fragment_info_perfect_rulerView)).setProgress(127); // the ruler dragged to 63.5 kg
        // The lowest-weight text must start the reading screen. The lifecycle below then plays out
        // the return from it.
        reset.findViewById(R.id.fragment_info_perfect_step_three_lowest_weight_textView).performClick();
        assertEquals(XiangShouReadingActivity.class.getName(),
                shadowOf(reset).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().restart().start().resume(); // back from the reading screen
        // The value is read before destroy and asserted after it, so a failed check does not leave
        // the activity alive.
        String weight = ((TextView) reset.findViewById(R.id.fragment_info_perfect_weight_value_textView)).getText().toString();
        c.pause().stop().destroy();
        // Reading 63.5 for progress 127 means the dragged value survived the stop and restart
        // instead of being reset.
        assertEquals("63.5", weight);
    }

    @Test
    public void theStagesFromTheServerKeepTheCurrentOne() throws Exception {
        planAtTheFirstStage();
        ActivityController<SlimPlanActivity> c = Robolectric.buildActivity(SlimPlanActivity.class).setup();
        String texts = Shown.waitFor(c.get(), "第二阶段"); // the server's stages drawn: the first, and the second to come
        c.pause().stop().destroy();
        assertTrue(texts, texts.contains("现阶段：第一阶段"));
        // Code 1 is still current after the server returned stages 1 and 2, so storing the stages
        // does not move the current one forward.
        assertEquals(1, slimDao().getCurrentUserSchemaStage().getStageCode());
        // Exactly two stages are stored. The seeded current stage st1 is not counted again beside
        // the server's st1.
        assertEquals(2, slimDao().getAllUserSchemaStage().size());
    }

    @Test
    public void myPlanIsStoppedAfterTheServerAgrees() throws Exception {
        planAtTheFirstStage();
        ActivityController<MySimPlanActivity> c = Robolectric.buildActivity(MySimPlanActivity.class).setup();
        MySimPlanActivity screen = c.get();
        // Only the unit at the end is checked, not the number of days.
        assertTrue(((TextView) screen.findViewById(R.id.activity_my_simplan_plan_end_days_textView)).getText().toString().endsWith("天"));
        // The lowest-weight link must start the reading screen. Its intent is taken off the queue
        // here, so the later check sees the next one.
        screen.findViewById(R.id.lowest_weight_textView).performClick();
        assertEquals(XiangShouReadingActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        screen.findViewById(R.id.activity_my_simplan_stop_text).performClick();
        // The stop text opens a confirm dialog, and only its confirm button sends the stop.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
        // The stop waits on the server, so the test polls until the next activity is queued.
        Shown.until(() -> shadowOf(screen).peekNextStartedActivity() != null);
        // The local plan is removed, and the reset screen is started to make a new plan.
        assertNull(slimDao().getUserSlimSchema());
        assertEquals(SimPlanResetActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }
}
