/*
 * Checks the today-task screen against recipes seeded from the assets into the first schema's
 * database. The first recipe is marked started a day ago, and in its first day's menu the dishes
 * not named 无 are counted, with the first of them set to status 1. The screen must then show the
 * sport plan's body-sense target, 1 completed dish and the counted dishes as its menu target, and
 * a day sport plan must exist for today. A second test checks that a day task's own menu
 * collection matches the menus the DB service queries for it.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.db.UserDBOpenHelper;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TodayTaskActivtyTest {

    @Test
    public void todaysTasksShowThePlanTargetsAndTheStartedRecipesDoneDishes() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        app.getDBService().getAllLevels(); // opens the first schema's file, seeded from the assets
        // The same helper the seeded schema was opened through, used to change recipes and menus
        // directly through their DAOs.
        UserDBOpenHelper db = UserDBOpenHelper.getHelper(app, null);
        RecipeModel recipe = db.getRecipeDao().queryForAll().get(0);
        recipe.setIsStart(1);
        recipe.setStartTime(System.currentTimeMillis() - 24 * 3600 * 1000L); // started a day ago: the screen shows its first day
        db.getRecipeDao().update(recipe);
        RecipeDayTaskModel day = app.getDBService().getAllRecipeDayTask(recipe).get(0);
        List<RecipeDayMenuModel> dishes = app.getDBService().getAllRecipeDaymenus(day);
        int shown = 0;
        for (RecipeDayMenuModel dish : dishes) {
            // Dishes named 无 are left out of the count, since the screen's menu target is expected
            // to equal this count.
            if (!dish.getFoodName().equals("无")) {
                shown++;
                // Only the first counted dish is marked done, which is why the completed count
                // must read 1.
                if (shown == 1) {
                    dish.setStatus(1);
                    db.getRecipeDayMenuDao().update(dish);
                }
            }
        }

        ActivityController<TodayTaskActivty> task = Robolectric.buildActivity(TodayTaskActivty.class).setup();
        // The target is compared with the plan read from the DB service, not with a fixed number.
        assertEquals("" + app.getDBService().getSportTaskPlan().getSenceSportTarget(),
                ((TextView) task.get().findViewById(R.id.today_task_bodysence_num_target_text)).getText().toString());
        assertEquals("1", ((TextView) task.get().findViewById(R.id.today_task_menu_num_complete_text)).getText().toString());
        assertEquals("" + shown, ((TextView) task.get().findViewById(R.id.today_task_menu_num_target_text)).getText().toString());
        // Opening the screen must leave a day sport plan stored for today's date.
        assertNotNull(app.getDBService().getDaySportPlan(DateUtils.getCurrentDate()));
        task.pause().stop().destroy();
    }

    @Test
    public void aDayTaskReadThroughItsDaoLoadsItsMenus() throws Exception {
        ApplicationEx app = (ApplicationEx) RuntimeEnvironment.getApplication();
        app.getDBService().getAllLevels();
        RecipeModel recipe = UserDBOpenHelper.getHelper(app, null).getRecipeDao().queryForAll().get(0);
        RecipeDayTaskModel day = app.getDBService().getAllRecipeDayTask(recipe).get(0);
        // Copied into a list so the menus read through the day's own collection can be compared by
        // index.
        List<RecipeDayMenuModel> menus = new ArrayList<>(day.getRecipeDayMenus());
        List<RecipeDayMenuModel> dishes = app.getDBService().getAllRecipeDaymenus(day);
        // Same count and same first food name between the collection and the DB service query.
        assertEquals(dishes.size(), menus.size());
        assertEquals(dishes.get(0).getFoodName(), menus.get(0).getFoodName());
    }
}
