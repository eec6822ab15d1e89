/*
 * Records foods and sports through the app's services against a stub server with two kept
 * accounts, then checks the data centre's diet page and what is left of a day after deletes. Each
 * test starts its own server and signs in 10001. signIn switches the local user, server id and
 * token together, so each call goes out as whichever account was signed in last. The food and
 * sport helpers build records with fixed amounts, so only names, ids, kcal and meal differ between
 * them.
 */
package com.callelia.fitness.business.datacenter;

import static com.callelia.fitness.business.plan.PlanReadsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.sportrecord.dto.SportRecordItemDto;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.main.ApplicationEx;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The foods and sports a user records come back in the data centre's diet page, and go when the user deletes them. */
@RunWith(RobolectricTestRunner.class)
public class RecordEditsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Shown.data("kept/accounts", "[{\"account\":\"13800000001\",\"userid\":\"10001\",\"tokenid\":\"t1\",\"profile\":{}},"
                + "{\"account\":\"13800000002\",\"userid\":\"10002\",\"tokenid\":\"t2\",\"profile\":{}}]"));
        signIn("10001", "t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theDietPageDrawsAndListsTheRecordedFoods() throws Exception {
        // Both foods are lunch (meal 2), giving 174 + 60 = 234 kcal, the total the curve summary
        // is waited for below.
        answer(new DietService().recordDietOnly(Arrays.asList(food("米饭", 174, 2), food("青菜", 60, 2))));

        Intent diet = new Intent(RuntimeEnvironment.getApplication(), DataCenterActivity.class).putExtra("type", DataCenterActivity.EXTRA_DIET);
        ActivityController<DataCenterActivity> centre = Robolectric.buildActivity(DataCenterActivity.class, diet).setup();
        Shown.waitFor(centre.get(), "共摄入热量：234kcal");
        // The total is awaited first, then the per-food line, so the list is read only after the
        // summary has loaded.
        String shown = Shown.waitFor(centre.get(), "摄入174千卡");
        String days = ((TextView) centre.get().findViewById(R.id.diet_day_textview)).getText().toString();
        centre.pause().stop().destroy();
        // Both foods fall on one day, so the days recorded count is 1.
        assertEquals("1", days);
        assertTrue(shown, shown.contains("米饭\n") && shown.contains("摄入174千卡") && shown.contains("青菜\n"));
    }

    @Test
    public void aDeletedSportOrFoodLeavesTheDayAndOtherUsersRecords() throws Exception {
        answer(new SportManageService().recordSportOnly(Arrays.asList(sport("s1", "跑步"), sport("s2", "跳绳"))));
        // The record to delete is taken from the day's list as read back, matched by name, and
        // that listed record is what is passed to the delete.
        for (SportRecordItemDto sport : answer(new SportManageService().getDayTraditionSport()).getOtherSport()) {
            if (sport.getName().equals("跑步")) {
                answer(new SportManageService().deleteSportRecord(sport));
            }
        }
        List<String> left = new ArrayList<>();
        answer(new SportManageService().getDayTraditionSport()).getOtherSport().forEach(sport -> left.add(sport.getName()));
        assertEquals("[跳绳]", left.toString());

        // User 10002 records rice at lunch before 10001 records and deletes its own rice, so the
        // delete below must leave 10002's record untouched.
        signIn("10002", "t2");
        answer(new DietService().recordDietOnly(Arrays.asList(food("米饭", 174, 2))));
        signIn("10001", "t1");
        answer(new DietService().recordDietOnly(Arrays.asList(food("米饭", 174, 2), food("青菜", 60, 2))));
        // The delete names the food by kcal, meal time and name as strings, matching 10001's lunch
        // rice.
        answer(new DietService().deleteDietRecord("174", "2", "米饭"));
        assertEquals("[青菜]", lunch("10001"));
        // Signing back in as 10002 makes the following read go out as that user.
        signIn("10002", "t2");
        assertEquals("[米饭]", lunch("10002"));
    }

    /**
     * All three must change together; a partial switch would send one user's id with another
     * user's token.
     */
    private static void signIn(String userid, String token) {
        Shown.signIn(userid);
        ApplicationEx.getInstance().setServerId(userid);
        ApplicationEx.getInstance().setToken(token);
    }

    /** The names of the day's lunch foods, as the day's diet lists them. */
    private static String lunch(String userid) throws Exception {
        List<String> names = new ArrayList<>();
        // The meal map is keyed by meal time as a string, and "2" is the lunch slot both foods
        // were recorded under.
        for (MealItemDto food : answer(new ThinService().getDietRecordIndex(userid)).getMealItemMap().get("2")) {
            names.add(food.getName());
        }
        return names.toString();
    }

    /**
     * Every food gets the fixed amount 1份, so only name, kcal and meal vary.
     */
    private static MealItemDto food(String name, int kcal, int meal) {
        MealItemDto food = new MealItemDto();
        food.setName(name);
        food.setAmount("1份");
        food.setKcal(kcal);
        food.setMealTime(meal);
        return food;
    }

    private static TraditionSportDto sport(String id, String name) {
        TraditionSportDto sport = new TraditionSportDto();
        sport.setId(id);
        sport.setName(name);
        sport.setMinutes(20);
        // Each sport is 20 minutes at 8 per minute; only ids and names differ.
        sport.setMetsPerMinute(8);
        return sport;
    }
}
