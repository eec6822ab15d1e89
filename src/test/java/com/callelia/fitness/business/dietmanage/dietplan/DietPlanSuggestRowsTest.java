package com.callelia.fitness.business.dietmanage.dietplan;

import static org.junit.Assert.assertTrue;

import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The diet plan lists the suggested dishes of the chosen meal, each with its calories. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanSuggestRowsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        StringBuilder meals = new StringBuilder();
        for (int meal = 1; meal <= 4; meal++) {
            meals.append(meal > 1 ? "," : "").append("\"").append(meal).append("\":[{\"name\":\"燕麦粥\",\"calorie\":150},")
                    .append("{\"name\":\"水煮蛋\",\"calorie\":70}]");
        }
        server = StubServer.start(Shown.data("diet/plan/getdietplan",
                "{\"baseData\":{\"planId\":\"5\",\"planName\":\"轻食周\",\"calorie\":1400},\"dietPlanData\":{" + meals + "}}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theSuggestedDishesOfAMealShowWithTheirCalories() throws Exception {
        Shown.signIn("10001");
        ActivityController<DietPlanActivity> c = Robolectric.buildActivity(DietPlanActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "水煮蛋");
        assertTrue(shown, shown.contains("燕麦粥\n150千卡\n") && shown.contains("水煮蛋\n70千卡\n"));
        c.pause().stop().destroy();
    }
}
