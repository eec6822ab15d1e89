/*
 * Checks the stage list against a stub server whose training list holds three stages of 7, 14 and
 * 21 days. The test saves the user's current stage with stage code 2 and current stage 1, opens
 * the list and waits for the last stage's name. It then finds each row by its name. Only the
 * second stage, which matches code 2, carries the doing flag, and tapping it starts the detail
 * screen with that stage's model.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.SlimIntroductionActivity;
import com.callelia.fitness.view.pulltozoom.PullToZoomRecyclerViewEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The stages of the slimming plan against the user's own: earlier ones open, the current one flagged, later ones locked. */
@RunWith(RobolectricTestRunner.class)
public class StageSportListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The three stages are listed in order, and their names are what row() uses to look up
        // rows.
        server = StubServer.start(Shown.data("ws/fit/v45/training/gettraininglist",
                "[{\"sportId\":\"1\",\"name\":\"适应阶段\",\"sportType\":\"T\",\"totalDay\":7},"
                        + "{\"sportId\":\"2\",\"name\":\"燃脂阶段\",\"sportType\":\"T\",\"totalDay\":14},"
                        + "{\"sportId\":\"3\",\"name\":\"塑形阶段\",\"sportType\":\"T\",\"totalDay\":21}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void flagsTheCurrentStageAndOpensIt() throws Exception {
        Shown.signIn("10001");
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageCode(2);
        stage.setCurrentStage(1);
        // Saved before the activity is built, so the stage is in place when the screen sets up.
        ApplicationEx.getInstance().getUserDaoHelper().getSlimDao().saveCurrentSchemaStage(stage);

        ActivityController<StageSportListActivity> c = Robolectric.buildActivity(StageSportListActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "塑形阶段");
        // The checks search the text that Shown.waitFor returns, and the message argument prints
        // that text if they fail.
        assertTrue(shown, shown.contains("第1阶段") && shown.contains("7天") && shown.contains("4天") && shown.contains("21天"));
        assertEquals(SlimIntroductionActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName()); // the plan's story, shown once
        RecyclerView rows = ((PullToZoomRecyclerViewEx) c.get().findViewById(R.id.stage_sport_list_recyclerview)).getPullRootView();
        // Neither the earlier nor the later stage shows the flag.
        assertEquals(View.GONE, row(rows, "适应阶段").findViewById(R.id.stage_doing_flag_textview).getVisibility());
        assertEquals(View.GONE, row(rows, "塑形阶段").findViewById(R.id.stage_doing_flag_textview).getVisibility());
        View current = row(rows, "燃脂阶段");
        assertEquals(View.VISIBLE, current.findViewById(R.id.stage_doing_flag_textview).getVisibility());

        current.performClick();
        // The detail start is awaited rather than expected at click time, and peek leaves the
        // intent for the get below.
        Shown.until(() -> shadowOf(c.get()).peekNextStartedActivity() != null);
        Intent detail = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(TrainingSportDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("燃脂阶段", ((TrainingSportInfoModel) detail.getSerializableExtra("trainingSportInfo")).getSportName());
        c.pause().stop().destroy();
    }

    /**
     * Returns the first attached row whose stage_name text equals stageName. Only laid-out
     * children are searched, so a row that is not attached is not found, and the AssertionError
     * names the missing stage.
     */
    private static View row(RecyclerView rows, String stageName) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView name = rows.getChildAt(i).findViewById(R.id.stage_name);
            if (name != null && stageName.equals(name.getText().toString())) {
                return rows.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + stageName);
    }
}
