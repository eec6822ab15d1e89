/*
 * Checks the dish rows and the suggestion tips of the diet plan page against one plan reply. The
 * reply gives meals 1 to 4 the same two dishes, 燕麦粥 at 150 and 水煮蛋 at 70 kilocalories. It has
 * suggestions for meals 1, 2 and 4 only. One test looks for each dish followed by its calories.
 * The other taps 晚餐 and expects the tips layout to be hidden.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import java.time.Duration;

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
        // Builds the body of dietPlanData as "1":[…],"2":[…],"3":[…],"4":[…].
        StringBuilder meals = new StringBuilder();
        for (int meal = 1; meal <= 4; meal++) {
            // A comma goes before every meal but the first, so the object stays valid JSON.
            meals.append(meal > 1 ? "," : "").append("\"").append(meal).append("\":[{\"name\":\"燕麦粥\",\"calorie\":150},")
                    .append("{\"name\":\"水煮蛋\",\"calorie\":70}]");
        }
        // suggestionData has entries for keys 1, 2 and 4 but none for 3.
        server = StubServer.start(Shown.data("diet/plan/getdietplan",
                "{\"baseData\":{\"planId\":\"5\",\"planName\":\"轻食周\",\"calorie\":1400},\"dietPlanData\":{" + meals + "},"
                        + "\"suggestionData\":{\"1\":{\"suggestion\":\"早餐吃好\"},\"2\":{\"suggestion\":\"午餐吃饱\"},\"4\":{\"suggestion\":\"加餐少量\"}}}"));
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
        // Each row reads the name, a newline, then the calories followed by 千卡 and a newline.
        assertTrue(shown, shown.contains("燕麦粥\n150千卡\n") && shown.contains("水煮蛋\n70千卡\n"));
        c.pause().stop().destroy();
    }

    @Test
    public void aMealWithNoSuggestionHidesTheTips() throws Exception {
        Shown.signIn("10001");
        ActivityController<DietPlanActivity> c = Robolectric.buildActivity(DietPlanActivity.class).setup();
        Shown.waitFor(c.get(), "水煮蛋");
        // Advancing the looper clock lets the page make its own choice of meal first, so the meal
        // tapped next is the one left showing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the meal of the hour is chosen
        OnScreen.shown(c.get().getWindow().getDecorView(), "晚餐").performClick(); // dinner has no suggestion
        shadowOf(Looper.getMainLooper()).idle();
        // isShown is read before teardown, and the assertion comes after it, so a failing check
        // still destroys the activity.
        boolean tipsShown = c.get().findViewById(R.id.suggest_tips_layout).isShown();
        c.pause().stop().destroy();
        assertFalse(tipsShown);
    }
}
