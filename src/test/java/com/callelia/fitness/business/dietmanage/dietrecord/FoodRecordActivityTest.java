/*
 * Checks FoodRecordActivity's calorie sum and which parts of it show. It also checks that a
 * cleared search history stays cleared, in the record and in FoodBanksActivity, when the
 * preferences hold a history saved under the older keys. The food helper builds a food from its
 * eaten grams and a unit whose calories refer to a given amount. The finish text is checked
 * against the sums worked out from those numbers. A server runs for the whole class on an empty
 * directory.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.util.SharedPreferencesUtil;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import stubserver.StubServer;

/**
 * A food picked in the food bank opens the record with its calories; a second food adds to the sum. The
 * record shows the added foods without the search history and hot words; a touch on the search field
 * shows those again, without the record.
 */
@RunWith(RobolectricTestRunner.class)
public class FoodRecordActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A new, empty directory under target, so the server has no replies on file.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * grams is the eaten amount and unitAmount the amount unitCalories refers to; for 米饭, 150 g of
     * a 100 g unit at 250 kcal gives 150 / 100 × 250 = 375.
     */
    private static FitNutrientV4VO food(String name, float grams, float unitAmount, double unitCalories) {
        FoodUnitDto unit = new FoodUnitDto();
        unit.setAmount(unitAmount);
        unit.setCalory(unitCalories);
        FitNutrientV4VO food = new FitNutrientV4VO();
        food.setFoodname(name);
        food.setCurrentValue(grams);
        food.setCheckedUint(unit);
        return food;
    }

    @Test
    public void addedFoodsShowTheirCalorieSum() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FoodRecordActivity.class);
        // The food and the search keyword are passed under the activity's own extra keys, as a
        // food picked in the bank would arrive.
        intent.putExtra(FoodRecordActivity.BUNDLE_KEY_FOOD, food("米饭", 150, 100, 250));
        intent.putExtra(FoodRecordActivity.BUNDLE_KEY_KEYWORD, "米");
        FoodRecordActivity activity = Robolectric.buildActivity(FoodRecordActivity.class, intent).setup().get();
        // idle runs what setup posted to the main looper, so the finish text is filled in before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        TextView finish = activity.findViewById(R.id.text_finish_add);
        // One food at 375 kilocalories, as worked out from food's arguments.
        assertEquals("完成（已添加1份食物，共375千卡)", finish.getText().toString());

        // Each food is cut to whole kilocalories before summing: 375 + 62 (62.5).
        activity.addFood(food("苹果", 25, 100, 250), "add");
        // Two foods now. While foods are listed, the finish bar shows and the hot keyword layout
        // is hidden.
        assertEquals("完成（已添加2份食物，共437千卡)", finish.getText().toString());
        assertTrue(finish.isShown());
        assertFalse(activity.findViewById(R.id.layout_hot_keywords).isShown());

        // A bare ACTION_DOWN at 0,0 on the search field switches the page back to searching, which
        // hides the finish bar and shows the hot words.
        activity.findViewById(R.id.edit_search).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(finish.isShown());
        assertTrue(activity.findViewById(R.id.layout_hot_keywords).isShown());
    }

    @Test
    public void clearedHistoryStaysClearedWithAnOlderVersionsKeywords() {
        // the search history as the older version's food search kept it
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication(), "course_key_histroy").saveSPValue("key_histroy", "米饭#%#");
        // The activity reads the older history when it is created, so the history container shows.
        FoodRecordActivity activity = Robolectric.buildActivity(FoodRecordActivity.class).setup().get();
        View history = activity.findViewById(R.id.layout_search_record_container);
        assertTrue(history.isShown());

        // Had any history been left after the clear, the touch on the search field would show it
        // again; it must stay hidden.
        activity.findViewById(R.id.text_clear_histroy_keywords).performClick();
        activity.findViewById(R.id.edit_search).dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(),
                SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 0, 0, 0));
        assertFalse(history.isShown());
    }

    @Test
    public void foodBankClearedHistoryStaysClearedWithAnOlderVersionsKeywords() {
        // The same older history, this time read by the food bank.
        new SharedPreferencesUtil(RuntimeEnvironment.getApplication(), "course_key_histroy").saveSPValue("key_histroy", "米饭#%#");
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // The bank is launched from a plain Activity and its Intent is taken back from the shadow,
        // so it carries whatever launchActivity puts in.
        FoodBanksActivity.launchActivity(home);
        Intent intent = shadowOf(home).getNextStartedActivity();
        FoodBanksActivity bank = Robolectric.buildActivity(FoodBanksActivity.class, intent).setup().get();
        // The layout has one child per history keyword, and the saved value holds one, 米饭.
        assertEquals(1, ((ViewGroup) bank.findViewById(R.id.layout_histroy_keywords)).getChildCount());

        bank.findViewById(R.id.text_clear_histroy_keywords).performClick();
        // A new activity from the same Intent reads the history again from the preferences, so
        // zero children means the clear was saved.
        FoodBanksActivity reopened = Robolectric.buildActivity(FoodBanksActivity.class, intent).setup().get();
        assertEquals(0, ((ViewGroup) reopened.findViewById(R.id.layout_histroy_keywords)).getChildCount());
    }
}
