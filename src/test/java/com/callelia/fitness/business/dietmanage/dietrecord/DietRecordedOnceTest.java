package com.callelia.fitness.business.dietmanage.dietrecord;

import static com.callelia.fitness.business.plan.PlanReadsTest.answer;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A food added on the search screen and published with its photo feed counts once in the day's diet. */
@RunWith(RobolectricTestRunner.class)
public class DietRecordedOnceTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(Shown.data(
                "kept/accounts", "[{\"account\":\"13800000001\",\"userid\":\"10001\",\"tokenid\":\"t1\",\"profile\":{}}]"));
        Shown.signIn("10001");
        ApplicationEx.getInstance().setServerId("10001");
        ApplicationEx.getInstance().setToken("t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aFoodAddedOnTheSearchScreenAndPublishedCountsOnce() throws Exception {
        ActivityController<DietCategoryActivity> category = Robolectric.buildActivity(DietCategoryActivity.class,
                new android.content.Intent(RuntimeEnvironment.getApplication(), DietCategoryActivity.class).putExtra(DietCategoryActivity.BUNDLE_KEY_MEALTIME, 2)).setup();
        category.pause().stop(); // the search screen is opened over it
        FoodUnitDto unit = new FoodUnitDto();
        unit.setAmount(100);
        unit.setCalory(116);
        FitNutrientV4VO rice = new FitNutrientV4VO();
        rice.setFoodname("米饭");
        rice.setCurrentValue(150);
        rice.setCheckedUint(unit);
        rice.setMealTime(2);
        RxBus.getDefault().post(rice, "add_food"); // the record panel's add, on the search screen
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        MealItemDto item = new MealItemDto("150.0克", 174, "米饭", 2);
        answer(new DietService().recordDietOnly(Arrays.asList(item))); // the search screen's 完成
        answer(new DietService().postDietRecord(new DietRecordDto(174, "", Arrays.asList(item), 2, null, "午餐打卡", "10001"))); // 发布

        ActivityController<DietRecordMainActivity> diet = Robolectric.buildActivity(DietRecordMainActivity.class).setup();
        String shown = Shown.waitFor(diet.get(), "米饭");
        diet.pause().stop().destroy();
        category.destroy();
        assertTrue(shown, shown.contains("共计174千卡"));
    }
}
