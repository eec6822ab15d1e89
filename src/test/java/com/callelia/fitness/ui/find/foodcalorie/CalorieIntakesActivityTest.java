/*
 * Seeds calorie-intake rows into the local database, one on an old day and two for today, then
 * opens the intake chart. It checks the bars, the headline and the food list, and that tapping a
 * bar switches the headline to that day's total.
 */
package com.callelia.fitness.ui.find.foodcalorie;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.CaloricIntake;
import com.callelia.fitness.db.UserDBOpenHelper;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The intake chart: a bar a day with the day's calorie total (each food's kcal a 100 g times its grams); today's bar fills the headline and the food list. */
@RunWith(RobolectricTestRunner.class)
public class CalorieIntakesActivityTest {

    /**
     * Writes one eaten intake at 12:00 on the given day. It goes into the database named from the
     * app config plus an _old suffix. cal is the kcal per 100 g, and grams is the amount eaten.
     */
    private static void eat(Context context, String date, String food, int cal, int grams) throws Exception {
        CaloricIntake intake = new CaloricIntake();
        intake.setCourseName(food);
        intake.setAmount(grams);
        intake.setCal(cal);
        intake.setEaten(1);
        intake.setRecordDate(date);
        intake.setRecordTime("12:00");
        UserDBOpenHelper.getHelper(context, AppConfig.getAppConfig(context).getDataBaseName() + "_old").getCalIntakeDao().create(intake);
    }

    @Test
    public void showsADayTotalPerBarAndTodaysFoods() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        eat(context, "2020-01-01", "面包", 250, 100);
        eat(context, DateUtils.getCurrentDate(), "米饭", 105, 200); // 200 g of a dish of 105 kcal a 100 g: 210
        eat(context, DateUtils.getCurrentDate(), "苹果", 50, 100);

        ActivityController<CalorieIntakesActivity> c = Robolectric.buildActivity(CalorieIntakesActivity.class).setup();
        CalorieIntakesActivity page = c.get();
        ViewGroup bars = page.findViewById(R.id.food_calorie_intakes_barchart_layout);
        // Two days have records, so there are two bars. The old day's bar comes first, labelled
        // 250 (250 kcal × 100 g / 100).
        assertEquals(2, bars.getChildCount());
        assertEquals("250", ((TextView) ((ViewGroup) bars.getChildAt(0)).getChildAt(0)).getText().toString());
        // Today's headline adds the rice's 210 and the apple's 50 to give 260, and the list shows
        // today's two foods.
        assertEquals("当天摄入值260千卡", ((TextView) page.findViewById(R.id.food_calorie_intakes_day_data)).getText().toString());
        assertEquals(2, ((ListView) page.findViewById(R.id.food_calorie_intakes_data_lv)).getAdapter().getCount());

        // Tapping the old day's bar moves the headline to that day's 250.
        bars.getChildAt(0).performClick();
        assertEquals("当天摄入值250千卡", ((TextView) page.findViewById(R.id.food_calorie_intakes_day_data)).getText().toString());
        c.pause().stop().destroy();
    }
}
