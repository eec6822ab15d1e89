/*
 * Seeds a day task whose diet is done and whose reward is unclaimed, hosts the diet card fragment
 * in a bare FragmentActivity, and taps its claim button against a stub gettaskreward answer. Once
 * the taken label appears, the test checks the user's gold, the task's reward flag and the amount
 * in the reward dialog.
 */
package com.callelia.fitness.ui.slim.diet;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeScreensTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The day's diet card: a completed diet's reward is claimed from the server, shown, and the card marks it taken. */
@RunWith(RobolectricTestRunner.class)
public class SlimDietFragmentTest {

    @Test
    public void claimsTheDietReward() throws Exception {
        ISlimDao dao = SlimRecipeScreensTest.seedPlan();
        UserDayTaskModel task = dao.getUserDayTask();
        // Here 0 marks the diet as completed.
        task.setRecipeComplete(0);
        // A reward flag of 1 means unclaimed. Claiming clears it to 0, as the later assertion
        // expects.
        task.setRecipeReward(1);
        dao.saveUserDayTask(task);
        ApplicationEx.getInstance().setAppConfig("perf_music", "false"); // no reward sound
        // The user ends with 50 gold, and the dialog shows the added amount, 10.
        StubServer server = StubServer.start(Shown.data("ws/fit/v4/slim/gettaskreward",
                "{\"experience\":20,\"gold\":50,\"addexperience\":5,\"addgold\":10}"));
        try {
            ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
            SlimDietFragment card = SlimDietFragment.newInstance();
            // commitNow attaches the fragment synchronously, so getView is non-null on the next
            // line.
            c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, card).commitNow();
            card.getView().findViewById(R.id.slim_diet_make_sbean_button).performClick();
            View taken = card.getView().findViewById(R.id.slim_diet_receive_sbean_text);
            // The taken label turns visible only after the server answers.
            Shown.until(() -> taken.getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, taken.getVisibility());
            assertEquals(50, ApplicationEx.getInstance().getCurrentUser().getGold());
            assertEquals(0, dao.getUserDayTask().getRecipeReward());
            // The latest dialog is the reward dialog that the claim opened.
            assertEquals("10", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.pophoto_reward_sbean_textview)).getText().toString());
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
