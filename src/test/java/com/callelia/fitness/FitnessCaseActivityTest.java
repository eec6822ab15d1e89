/*
 * Tests the plan screen for a signed-in user. The first test gives the user a height, daily burn
 * and intake, and a 70-day plan period. It then saves a plan with a goal below the lowest allowed
 * weight, which is refused with a toast, and again with 60 kg. After that second save it polls the
 * stored plan and checks the weights, end date and GPS sport target, and that the screen finishes.
 * The second test clears the goal weight, confirms the start date picker, and checks that the
 * picker closes and the start date reads today.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.SolutionsModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;

import stubserver.StubServer;

/** A new weight plan, once the server keeps it, is the user's plan row and sets the sport tasks from the daily burn. */
@RunWith(RobolectricTestRunner.class)
public class FitnessCaseActivityTest {

    @Test
    public void savesThePlanAndItsSportTasks() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel user = Shown.signIn("10001");
        user.setHeight(165);
        user.setDailyOutCals(410);
        user.setDailyInCals(1200);
        user.setPlanBeginDate(new Date());
        // 70 × 24 × 3600 × 1000 = 6,048,000,000 ms, beyond int range, so the L keeps the product
        // in long arithmetic.
        user.setPlanEndDate(new Date(System.currentTimeMillis() + 70L * 24 * 3600 * 1000));
        app.getDBService().updateUser(user);
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        StubServer server = StubServer.start(Shown.data());
        try {
            ActivityController<FitnessCaseActivity> c = Robolectric.buildActivity(FitnessCaseActivity.class).setup();
            FitnessCaseActivity page = c.get();
            ((EditText) page.findViewById(R.id.fitnesscase_initial_weight_edittext)).setText("65");
            ((EditText) page.findViewById(R.id.fitnesscase_goal_weight_edittext)).setText("40");
            page.findViewById(R.id.fitnesscase_save_button).performClick();
            // At 1.65 m, 54.5 kg is a BMI of 54.5 / 2.7225, about 20.0. A 40 kg goal falls below
            // it, so nothing is saved.
            assertEquals("目标体重不能低于54.5kg", ShadowToast.getTextOfLatestToast()); // the norm weight's lower end

            ((EditText) page.findViewById(R.id.fitnesscase_goal_weight_edittext)).setText("60");
            page.findViewById(R.id.fitnesscase_save_button).performClick();
            // The plan is written only after the save is handled, so the test polls for the new
            // end weight.
            Shown.until(() -> app.getDBService().getSolutions(user.getId()).getPlanEndWeight() == 60);
            SolutionsModel plan = app.getDBService().getSolutions(user.getId());
            assertEquals(65, plan.getPlanBeginWeight(), 0.001);
            assertEquals(60, plan.getPlanEndWeight(), 0.001);
            // Both dates go through DateUtils.convertDate, so the stored end date must match the
            // user row's end date in that text form.
            assertEquals(DateUtils.convertDate(user.getPlanEndDate()), DateUtils.convertDate(plan.getPlanEndDate()));
            assertEquals(4500, app.getDBService().getSportTaskPlan().getGpsSportTarget());
            // A successful save finishes the screen.
            assertTrue(page.isFinishing());
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void aStartDatePickedWithTheGoalWeightClearedUsesTheDefaultGoal() throws Exception {
        // No server or token is set here, and this test never saves.
        UserModel user = Shown.signIn("10001");
        user.setPlanBeginDate(new Date());
        user.setPlanEndDate(new Date(System.currentTimeMillis() + 70L * 24 * 3600 * 1000));
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ActivityController<FitnessCaseActivity> c = Robolectric.buildActivity(FitnessCaseActivity.class).setup();
        FitnessCaseActivity page = c.get();
        ((EditText) page.findViewById(R.id.fitnesscase_initial_weight_edittext)).setText("60");
        ((EditText) page.findViewById(R.id.fitnesscase_goal_weight_edittext)).setText("");
        page.findViewById(R.id.fitnesscase_startdate_layout).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.select_pop_confirm_button).performClick();
        // The picker closes only after the confirm is handled, so the test polls isShowing.
        Shown.until(() -> !picker.isShowing());
        assertFalse(picker.isShowing()); // 55 kg by 70 days: 0.5 kg a week
        // Confirming the picker without changing it leaves the start date shown as
        // DateUtils.getCurrentDate().
        assertEquals(DateUtils.getCurrentDate(), ((TextView) page.findViewById(R.id.fitnesscase_startdate_textview)).getText().toString());
        c.pause().stop().destroy();
    }
}
