/*
 * Checks the rows of the diet and the sport feed editors. Each editor is launched through its own
 * launchActivity from a plain Activity. The Intent that call starts is read back from the shadow
 * and used to build the editor, and the screen text is then matched. Diet rows read the meal, the
 * name, the amount with its unit and the calories. Sport rows read 运动, the name, the minutes and
 * the calories.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.sportmanage.sportrecord.SportRecordPublishingActivity;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;

import static org.robolectric.Shadows.shadowOf;

/** Finishing a diet or a sport record opens its feed editor with one row per food or sport, amount and calories, one under another. */
@RunWith(RobolectricTestRunner.class)
public class RecordPublishingRowsTest {

    @Test
    public void theDietFeedListsEachCheckedFood() throws Exception {
        // A 100 g unit at 116 kcal; at 150 g that is 150 / 100 × 116 = 174, the calories both diet
        // rows expect.
        FoodUnitDto gram = new FoodUnitDto();
        gram.setUnit("克");
        gram.setAmount(100);
        gram.setCalory(116);
        FitNutrientV4VO rice = new FitNutrientV4VO();
        rice.setFoodname("米饭");
        // Meal time 2 appears as 午餐 in the expected text, and 3, set on oats, as 晚餐.
        rice.setMealTime(2);
        rice.setChecked(true);
        rice.setCheckedUint(gram);
        rice.setCurrentValue(150);
        // Only the name and the meal time are set anew on the clone, and both rows are expected
        // with 150.0克 / 174千卡.
        FitNutrientV4VO oats = rice.clone();
        oats.setFoodname("燕麦");
        oats.setMealTime(3);
        ArrayList<FitNutrientV4VO> foods = new ArrayList<>();
        foods.add(rice);
        foods.add(oats);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The editor is not opened here: the Intent this call starts is read back and the editor
        // is built from it.
        DietRecordPublishingActivity.launchActivity(from, foods);
        Intent started = shadowOf(from).getNextStartedActivity();

        ActivityController<DietRecordPublishingActivity> c = Robolectric.buildActivity(DietRecordPublishingActivity.class, started).setup();
        String shown = OnScreen.waitFor(c.get().getWindow().getDecorView(), "燕麦");
        // The amount is printed with one decimal, 150.0, and the rows must follow each other
        // directly in list order.
        assertTrue(shown, shown.contains("午餐 · 米饭\n150.0克 / 174千卡\n晚餐 · 燕麦\n150.0克 / 174千卡\n")); // one row under another
        c.pause().stop().destroy();
    }

    @Test
    public void theSportFeedListsEachSport() throws Exception {
        TraditionSportDto rope = new TraditionSportDto();
        rope.setName("跳绳");
        // 30 minutes at 4 per minute gives 30 × 4 = 120, the kilocalories in the expected row.
        rope.setMinutes(30);
        rope.setMetsPerMinute(4);
        ArrayList<TraditionSportDto> sports = new ArrayList<>();
        sports.add(rope);
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        SportRecordPublishingActivity.launchActivity(from, sports);
        Intent started = shadowOf(from).getNextStartedActivity();

        ActivityController<SportRecordPublishingActivity> c = Robolectric.buildActivity(SportRecordPublishingActivity.class, started).setup();
        // The editor's text is awaited until the sport's name appears, as its rows may be filled
        // in after setup.
        String shown = Shown.waitFor(c.get(), "跳绳");
        assertTrue(shown, shown.contains("运动 · 跳绳\n30分钟 / 120千卡\n"));
        c.pause().stop().destroy();
    }
}
