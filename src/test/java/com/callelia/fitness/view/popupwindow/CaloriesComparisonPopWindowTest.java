/*
 * Seeds a slimming plan through SlimRecipeScreensTest and records two meals under today's task
 * code. It then opens the calories popup and waits for the eaten figure to settle before checking
 * both the eaten and the sport texts.
 */
package com.callelia.fitness.view.popupwindow;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeScreensTest;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Today's calories in against out: the meals recorded today add up to the intake, counted up to it. */
@RunWith(RobolectricTestRunner.class)
public class CaloriesComparisonPopWindowTest {

    private static void eat(ISlimDao dao, int meal, double cal) {
        UserRecipeHistoryModel eaten = new UserRecipeHistoryModel();
        // Today's task code makes the popup count the meal as today's.
        eaten.setTaskCode(DateUtils.getTodayTaskCode());
        eaten.setMealTimes(meal);
        eaten.setFoodCal(cal);
        dao.saveUserRecipeHistory(eaten);
    }

    @Test
    public void addsUpTodaysMeals() throws Exception {
        ISlimDao dao = SlimRecipeScreensTest.seedPlan();
        // The two meals add up to 300 + 120.6 = 420.6, and the expected text "420" drops the
        // fraction.
        eat(dao, 1, 300);
        eat(dao, 4, 120.6);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CaloriesComparisonPopWindow window = new CaloriesComparisonPopWindow(activity, ApplicationEx.getInstance());
        window.show();
        TextView eatText = window.findViewById(R.id.calories_eat_text);
        // The test polls because the figure is filled in after show returns, not at once.
        Shown.until(() -> "420".equals(eatText.getText().toString()));
        assertEquals("420", eatText.getText().toString());
        // No exercise is recorded, so the sport figure reads "0.0".
        assertEquals("0.0", ((TextView) window.findViewById(R.id.calories_sport_text)).getText().toString());
    }
}
