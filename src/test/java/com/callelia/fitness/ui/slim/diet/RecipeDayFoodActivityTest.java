/*
 * Builds a meal with two ingredients and one swap name, opens its page through
 * RecipeDayFoodActivity.launchActivity, and reads the started intent back off the caller. It
 * checks the name, calorie and method texts, which views are hidden, and how many children the
 * ingredient and swap layouts hold.
 */
package com.callelia.fitness.ui.slim.diet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietIngredientsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

/** A meal of the slimming diet: its page shows the dish, rounded calories, one row per ingredient and per swap. */
@RunWith(RobolectricTestRunner.class)
public class RecipeDayFoodActivityTest {

    /**
     * Only the name and weight text are set, which is all an ingredient row shows.
     */
    private static DietIngredientsModel ingredient(String name, String weight) {
        DietIngredientsModel m = new DietIngredientsModel();
        m.setIngredientsName(name);
        m.setWeight(weight);
        return m;
    }

    @Test
    public void showsTheMealOfTheDay() {
        DailyDietModel meal = new DailyDietModel();
        meal.setFoodName("番茄炒蛋");
        // 123.456 is expected on screen as 123.46, rounded to two decimals.
        meal.setCalorie(123.456);
        meal.setPractice("先炒蛋");
        // There is one name before the slash, and the swap layout is expected to hold one row.
        meal.setOtherName("青椒炒蛋/");
        // Two ingredients give two rows and one divider, three children in all.
        meal.setDietIngredientsModels(Arrays.asList(ingredient("番茄", "200克"), ingredient("鸡蛋", "2个")));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // launchActivity starts an intent on the caller, which getNextStartedActivity hands back
        // below.
        RecipeDayFoodActivity.launchActivity(caller, meal);

        ActivityController<RecipeDayFoodActivity> c = Robolectric.buildActivity(RecipeDayFoodActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        RecipeDayFoodActivity page = c.get();
        assertEquals("番茄炒蛋", ((TextView) page.findViewById(R.id.food_name_text)).getText().toString());
        assertEquals("热量评估：123.46千卡", ((TextView) page.findViewById(R.id.food_calorie_text)).getText().toString());
        // The meal sets no weight and no reminder, and both views are expected hidden.
        assertEquals(View.GONE, page.findViewById(R.id.food_weight_text).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.remind_layout).getVisibility());
        assertEquals("先炒蛋", ((TextView) page.findViewById(R.id.practice_text)).getText().toString());
        // two ingredient rows with one divider between them; "a/" gives a single swap row and no divider
        assertEquals(3, ((ViewGroup) page.findViewById(R.id.materials_detail_layout)).getChildCount());
        assertEquals(1, ((ViewGroup) page.findViewById(R.id.other_food_layout)).getChildCount());
        c.pause().stop().destroy();
    }
}
