/*
 * Opens a food's info page for meal code 2, with a seeded plan and a stub server. It lays the
 * window out at 720 × 1280 to check that the record button fits on screen, then enters an amount
 * on the dialog keypad and confirms it. It checks the stored history row for that meal. It then
 * replays the started intent into the diet record screen, which must list the food with its
 * calories.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.ui.slim.diet.SlimDietRecordActivity;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeScreensTest;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.view.KeyBoard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.StubServer;

/** A food's page: its 记录 shows under the nutrient rows; the amount typed on the pad is kept as the chosen meal's record, and the diet record shows it. */
@RunWith(RobolectricTestRunner.class)
public class CourseInfoActivityTest {

    @Test
    public void recordsTheEatenAmountForTheMeal() throws Exception {
        // seedPlan provides the plan and the DAO that the checks below query.
        ISlimDao dao = SlimRecipeScreensTest.seedPlan();
        StubServer server = StubServer.start(Shown.data());
        try {
            FitNutrientV4VO rice = new FitNutrientV4VO();
            rice.setFoodname("米饭");
            rice.setCalories(116);
            rice.setUnit("100克");
            // mealCode 2 chooses the meal the record is filed under, and the same code is queried
            // below.
            Intent intent = new Intent().putExtra(CourseInfoActivity.COURSE_KEY, rice).putExtra("mealCode", 2).putExtra("tag", "recipe");
            ActivityController<CourseInfoActivity> c = Robolectric.buildActivity(CourseInfoActivity.class, intent).setup();
            // 记录 shows under the nutrient rows, on the screen
            View root = c.get().getWindow().getDecorView();
            // Measuring and laying out at an exact phone size gives the button a real position and
            // height to check against the 1280 px screen.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            View recordButton = c.get().findViewById(R.id.act_courseInfo_recordCal_btn);
            int[] at = new int[2];
            recordButton.getLocationInWindow(at);
            // The button must be shown, have a height above zero, and have its bottom edge no
            // lower than 1280.
            assertTrue(recordButton.isShown() && at[1] + recordButton.getHeight() <= 1280 && recordButton.getHeight() > 0);
            recordButton.performClick();
            android.app.Dialog dialog = ShadowDialog.getLatestDialog();
            // The keypad's first child is the grid its keys sit in, and each click goes to a grid
            // position.
            GridView pad = (GridView) ((KeyBoard) dialog.findViewById(R.id.keybord)).getChildAt(0);
            for (int key : new int[]{1, 10, 10}) { // 2 0 0
                pad.performItemClick(null, key, key);
            }
            dialog.findViewById(R.id.finish_button).performClick();

            int taskCode = DateUtils.getTodayTaskCode();
            // Saving may finish after the confirm click, so the test waits for a row under today's
            // task code and meal 2.
            Shown.until(() -> !dao.getUserRecipeHistorysByMealCode(taskCode, 2).isEmpty());
            List<UserRecipeHistoryModel> lunch = dao.getUserRecipeHistorysByMealCode(taskCode, 2);
            assertEquals("米饭", lunch.get(0).getFoodName());
            // 116 kcal per 100 g × 200 g / 100 = 232.
            assertEquals(232, lunch.get(0).getFoodCal(), 0.001);
            // The typed amount is stored followed by the gram unit.
            assertEquals("200克", lunch.get(0).getFoodWeight());
            // The page starts the diet record screen, and that same intent builds it next.
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(SlimDietRecordActivity.class.getName(), next.getComponent().getClassName());
            c.pause().stop().destroy();

            ActivityController<SlimDietRecordActivity> record = Robolectric.buildActivity(SlimDietRecordActivity.class, next).setup();
            String shown = Shown.waitFor(record.get(), "米饭");
            assertTrue(shown, shown.contains("米饭") && shown.contains("232"));
            record.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
