/*
 * Enters gram amounts on the record screen for a food at 116 kcal per 100 g. Zero and an
 * over-large value each set an error on the amount field. 150 g is saved as a history row for
 * today under meal code 5, with calories worked out from the grams.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeScreensTest;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A food's grams are recorded as an extra meal at the food's calories per 100 g; no grams, 0 g or too many are refused. */
@RunWith(RobolectricTestRunner.class)
public class RecordCalActivityTest {

    @Test
    public void recordsTheGramsAsAnExtraMeal() throws Exception {
        ISlimDao dao = SlimRecipeScreensTest.seedPlan();
        StubServer server = StubServer.start(Shown.data());
        try {
            FitNutrientV4VO rice = new FitNutrientV4VO();
            rice.setFoodname("米饭");
            rice.setCalories(116);
            ActivityController<RecordCalActivity> c = Robolectric.buildActivity(RecordCalActivity.class,
                    new Intent().putExtra("FitNutrientV4VO", rice)).setup();
            EditText amount = c.get().findViewById(R.id.act_recordCal_amount_et);
            amount.setText("0");
            c.get().findViewById(R.id.act_recordCal_commit_btn).performClick();
            // Zero grams set an error on the field instead of saving.
            assertEquals("重量必须大于0克", amount.getError().toString());
            amount.setText("9999999999"); // ten digits, past the largest int
            c.get().findViewById(R.id.act_recordCal_commit_btn).performClick();
            // A number too large for an int gets the too-large error.
            assertEquals("重量输入过大", amount.getError().toString());

            amount.setText("150");
            c.get().findViewById(R.id.act_recordCal_commit_btn).performClick();
            int taskCode = DateUtils.getTodayTaskCode();
            // Waits until today's meal-5 row is stored.
            Shown.until(() -> !dao.getUserRecipeHistorysByMealCode(taskCode, 5).isEmpty());
            assertEquals("米饭", dao.getUserRecipeHistorysByMealCode(taskCode, 5).get(0).getFoodName());
            // 116 kcal per 100 g × 150 g / 100 = 174 kcal.
            assertEquals(174, dao.getUserRecipeHistorysByMealCode(taskCode, 5).get(0).getFoodCal(), 0.001);
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
