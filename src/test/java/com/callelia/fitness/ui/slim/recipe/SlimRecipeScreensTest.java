/*
 * Seeds one slimming plan straight into the user's database through seedPlan and checks three
 * screens. On today's recipe screen, a tap on the first meal's complete button stores the meal as
 * eaten and moves the stage day on. The test also checks tomorrow's recipe with its ingredients
 * list, and the diet calendar's 回到今天 when today lies past the calendar's range. Only the first
 * test starts a stub server, and its finally block stops it, so the server lasts no longer than
 * that test.
 */
package com.callelia.fitness.ui.slim.recipe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.view.CalendarSelectorPopupWindow;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The slimming plan's meals: today's and tomorrow's dishes by meal; a planned meal eaten is kept and moves the stage on a day. */
@RunWith(RobolectricTestRunner.class)
public class SlimRecipeScreensTest {

    /** A plan from 70 kg, stage 1 on its day 1, today on recipe day 3 and tomorrow on day 4, a dish a meal, nothing eaten yet. */
    public static ISlimDao seedPlan() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        // The returned dao lets tests read back the histories and the stage after the screen acts.
        ISlimDao dao = app.getUserDaoHelper().getSlimDao();
        UserSlimSchemaModel schema = new UserSlimSchemaModel();
        schema.setUssId("u1");
        schema.setInitWeight(70);
        dao.saveUserSlimSchema(schema);
        UserSchemaStageModel stage = new UserSchemaStageModel();
        stage.setStageServerId("s1");
        stage.setStageCode(1);
        stage.setStageDayNo(1);
        dao.saveCurrentSchemaStage(stage);
        UserDayTaskModel task = new UserDayTaskModel();
        // Keyed by today's task code, the same code the test later reads histories under.
        task.setTaskCode(DateUtils.getTodayTaskCode());
        task.setStageCode(1);
        task.setRecipeDay(3);
        task.setRecipeTomorrowDay(4);
        task.setRecipeComplete(1);
        task.setWeightComplete(1);
        dao.saveUserDayTask(task);
        // All dishes and recipe histories are deleted first. Rows from an earlier seeding then
        // neither add to the six made below nor count as already eaten.
        app.getUserDaoHelper().getUserHelper().getDao(DailyRecipeModel.class).deleteBuilder().delete();
        app.getUserDaoHelper().getUserHelper().getDao(UserRecipeHistoryModel.class).deleteBuilder().delete();
        // Six dishes, days 3 and 4 times meals 1 to 3, named 菜day-meal with 100 × meal calories,
        // so 菜3-1 has 100 and 菜4-3 has 300.
        for (int day = 3; day <= 4; day++) {
            for (int meal = 1; meal <= 3; meal++) {
                DailyRecipeModel dish = new DailyRecipeModel();
                dish.setTypeAndDay(String.valueOf(day));
                dish.setMealCode(meal);
                dish.setFoodName("菜" + day + "-" + meal);
                dish.setCalorie(100 * meal);
                app.getUserDaoHelper().getUserHelper().getDao(DailyRecipeModel.class).create(dish);
            }
        }
        return dao;
    }

    @Test
    public void todaysMealEatenIsKeptAndAdvancesTheStage() throws Exception {
        ISlimDao dao = seedPlan();
        StubServer server = StubServer.start(Shown.data());
        try {
            ActivityController<SlimRecipeActivity> c = Robolectric.buildActivity(SlimRecipeActivity.class).setup();
            // 菜3-3 is the last of today's dishes, so waiting for it means the whole list is loaded
            // before the checks.
            String shown = Shown.waitFor(c.get(), "菜3-3");
            assertTrue(shown, shown.contains("早餐") && shown.contains("菜3-1") && shown.contains("菜3-2"));
            ListView meals = c.get().findViewById(R.id.slim_recipe_listview);
            // The adapter builds row 0 fresh instead of taking it from the list, so its complete
            // button can be clicked without a layout pass. Row 0 is meal 1.
            meals.getAdapter().getView(0, null, meals).findViewById(R.id.slim_recipe_item_complete_button).performClick();
            int taskCode = DateUtils.getTodayTaskCode();
            // The history is written after the click, so the test waits for meal 1's record under
            // today's code.
            Shown.until(() -> !dao.getUserRecipeHistorysByMealCode(taskCode, 1).isEmpty());
            // 100 is meal 1's calorie value, 100 × 1, and 0.001 is the floating-point tolerance.
            assertEquals(100, dao.getUserRecipeHistorysByMealCode(taskCode, 1).get(0).getFoodCal(), 0.001);
            assertEquals(1, dao.getUserRecipeHistorysByMealCode(taskCode, 1).get(0).getIsSubmit());
            // Eating the planned meal moves the stage day from the seeded 1 to 2.
            assertEquals(2, dao.getCurrentUserSchemaStage().getStageDayNo());
            assertTrue(Shown.waitFor(c.get(), "耶！我有坚持饮食计划！").contains("耶！我有坚持饮食计划！"));
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    @Test
    public void tomorrowsMealsAndTheirIngredients() throws Exception {
        seedPlan();
        ActivityController<TomorrowRecipeActivity> c = Robolectric.buildActivity(TomorrowRecipeActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "菜4-3");
        // Tomorrow's screen shows only the day 4 dishes, so today's 菜3-1 must not appear.
        assertTrue(shown, shown.contains("菜4-1") && shown.contains("菜4-2") && !shown.contains("菜3-1"));
        c.pause().stop().destroy();

        ActivityController<IngredientsListActivity> list = Robolectric.buildActivity(IngredientsListActivity.class).setup();
        shown = Shown.waitFor(list.get(), "菜4-3");
        assertTrue(shown, shown.contains("菜4-1") && shown.contains("菜4-2"));
        list.pause().stop().destroy();
    }

    /** The diet calendar's 回到今天 with today past its last day turns to today's month and keeps the picked day (it crashed on the missing cell). */
    @Test
    public void backToTodayPastTheCalendarsLastDayKeepsThePickedDay() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A day is 86,400,000 ms, so the calendar runs from ten days ago to three days ago, and
        // today lies past its end.
        java.util.Date today = new java.util.Date(), start = new java.util.Date(today.getTime() - 10 * 86_400_000L),
                end = new java.util.Date(today.getTime() - 3 * 86_400_000L);
        java.util.Date[] picked = {null};
        // start is passed both as the first bound and as the fourth argument, and the day handed
        // to the dismiss listener is expected to equal start.
        CalendarSelectorPopupWindow calendar = new CalendarSelectorPopupWindow(screen, start, end, start, today);
        calendar.setOnPopupWindowDismissListener(day -> picked[0] = day);
        calendar.showAtLocation(screen.getWindow().getDecorView(), android.view.Gravity.BOTTOM, 0, 0);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        calendar.getContentView().findViewById(R.id.back_today_btn).performClick();
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Dismissing by hand fires the listener with the day that is still picked after the tap on
        // today.
        calendar.dismiss();
        assertEquals(start, picked[0]);
    }
}
