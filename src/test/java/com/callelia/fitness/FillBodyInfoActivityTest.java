/*
 * Fills the body info form for a signed-in user with a StubServer running, then checks the plan
 * the app stores. The test picks woman, confirms the birthday picker as it opens, and enters 165
 * cm and 70 kg. After tapping next, it polls until the stored plan begins at 70 kg. It then checks
 * the end weight, age, daily burn, GPS sport target, and that FitnessCaseActivity is started, with
 * targetClass set to fitnesscase in the opening intent.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.SolutionsModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The body data, once the server keeps it, make the user's plan (weights, daily calories, sport tasks) and open the plan screen. */
@RunWith(RobolectricTestRunner.class)
public class FillBodyInfoActivityTest {

    @Test
    public void makesThePlanFromTheBodyData() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel user = Shown.signIn("10001");
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        StubServer server = StubServer.start(Shown.data());
        try {
            ActivityController<FillBodyInfoActivity> c = Robolectric.buildActivity(FillBodyInfoActivity.class,
                    new Intent().putExtra("targetClass", "fitnesscase")).setup();
            FillBodyInfoActivity page = c.get();
            page.findViewById(R.id.add_userinfo_sex_woman).performClick();
            page.findViewById(R.id.add_userinfo_brithday_layout).performClick();
            // Confirming without moving the picker keeps its opening date as the birthday.
            ShadowDialog.getLatestDialog().findViewById(R.id.select_pop_confirm_button).performClick();
            ((EditText) page.findViewById(R.id.add_userinfo_height_editText)).setText("165");
            ((EditText) page.findViewById(R.id.add_userinfo_weight_editText)).setText("70");
            page.findViewById(R.id.add_userinfo_next_text).performClick();
            // The plan is stored only after the form is handled, so the test polls the stored
            // begin weight.
            Shown.until(() -> app.getDBService().getSolutions(user.getId()).getPlanBeginWeight() == 70);
            SolutionsModel plan = app.getDBService().getSolutions(user.getId());
            // The end weight is 2 kg below the 70 kg start.
            assertEquals(68, plan.getPlanEndWeight(), 0.001);
            // born 1990-10-28, as the picker opens: the years to today, not a number that holds only this year
            assertEquals(java.time.Period.between(java.time.LocalDate.of(1990, 10, 28), java.time.LocalDate.now()).getYears(),
                    app.getCurrentUser().getAge(), 1);
            // 70 kg at 1.65 m gives a BMI of 70 / 2.7225, about 25.7.
            assertEquals(410, plan.getDailyOutCals(), 0.001); // BMI above 20
            // The same target as the plan screen test gets with a daily burn of 410.
            assertEquals(4500, app.getDBService().getSportTaskPlan().getGpsSportTarget());
            assertEquals(FitnessCaseActivity.class.getName(),
                    shadowOf(page).getNextStartedActivity().getComponent().getClassName());
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
