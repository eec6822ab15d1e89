/*
 * Records diet, weight, body measures, sports and runs through the app's services against a stub
 * server, then opens the screens that read them back and checks the text they show. Each test gets
 * a fresh server with a kept account, a favourite-food list of two, their index and one
 * reduced-fat menu, and signs user 10001 in with its token beforehand, so service calls go out as
 * that user. Writes are awaited through answer or by polling a counter, and screens are read by
 * waiting for a known piece of text.
 */
package com.callelia.fitness.business.datacenter;

import static com.callelia.fitness.business.plan.PlanReadsTest.answer;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuListIndexDto;
import com.callelia.fitness.business.dietmanage.dietrecord.DietCategoryActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.DietRecordMainActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.DietRecordDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FoodUnitDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.MealItemDto;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.outdoor.gps.GpsRecordActivity;
import com.callelia.fitness.business.sportmanage.remote.SportManageService;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.business.weightmanage.linechart.vo.LineChartDataVO;
import com.callelia.fitness.db.GpsTrackMetaModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyFileActivity;
import com.callelia.fitness.qingplus.mine.bodyfile.dto.BodyDegreeDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.service.find.GpsTrackServiceImpl;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The diet, sports, weights and runs a user records come back in the day's diet, the data centre, the body file and the run summary. */
@RunWith(RobolectricTestRunner.class)
public class HealthReadsTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // A new server per test keeps records written by one test out of the next; Shown.data
        // takes path and answer pairs.
        server = StubServer.start(Shown.data(
                "kept/accounts", "[{\"account\":\"13800000001\",\"userid\":\"10001\",\"tokenid\":\"t1\",\"profile\":{\"targetWeight\":55}}]",
                "diet/foodcategory/getuserlikefoodlist", "[{\"foodId\":\"f1\",\"foodname\":\"燕麦粥\"},{\"foodId\":\"f2\",\"foodname\":\"鸡胸肉\"}]",
                "diet/foodcategory/getuserfoodlistindex", "{\"count\":2,\"data\":[{\"foodId\":\"f1\"},{\"foodId\":\"f2\"}]}",
                "diet/foodcategory/getreducedfatmenulist", "[{\"foodId\":\"m1\",\"foodname\":\"鸡胸肉沙拉\",\"type\":0,\"desc\":\"320\"}]"));
        // The local user, server id and token are all set to the kept account's 10001 and t1, so
        // requests match that account entry.
        Shown.signIn("10001");
        ApplicationEx.getInstance().setServerId("10001");
        ApplicationEx.getInstance().setToken("t1");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A food added on the search screen and published with its photo feed counts once in the day's diet. */
    @Test
    public void aFoodAddedOnTheSearchScreenAndPublishedCountsOnce() throws Exception {
        // Meal time 2 is the lunch slot, which the day's diet later shows as 午餐.
        ActivityController<DietCategoryActivity> category = Robolectric.buildActivity(DietCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DietCategoryActivity.class).putExtra(DietCategoryActivity.BUNDLE_KEY_MEALTIME, 2)).setup();
        // Pausing and stopping it mirrors the search screen covering it, so the add_food post
        // below is handled while this screen is stopped.
        category.pause().stop(); // the search screen is opened over it
        FoodUnitDto unit = new FoodUnitDto();
        unit.setAmount(100);
        // Worked: 150 of a food at 116 per 100 gives 150 × 116 / 100 = 174 kcal, the figure the
        // MealItemDto below carries.
        unit.setCalory(116);
        FitNutrientV4VO rice = new FitNutrientV4VO();
        rice.setFoodname("米饭");
        rice.setCurrentValue(150);
        rice.setCheckedUint(unit);
        rice.setMealTime(2);
        RxBus.getDefault().post(rice, "add_food"); // the record panel's add, on the search screen
        // The sleep gives any work the post started off the main thread time to post back, and
        // idling the main looper then runs what was posted.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        MealItemDto item = new MealItemDto("150.0克", 174, "米饭", 2);
        // The record and the publish both send the same item; a day total of 174 rather than 348
        // is what shows the food counted once.
        answer(new DietService().recordDietOnly(Arrays.asList(item))); // the search screen's 完成
        answer(new DietService().postDietRecord(new DietRecordDto(174, "", Arrays.asList(item), 2, null, "午餐打卡", "10001"))); // 发布

        ActivityController<DietRecordMainActivity> diet = Robolectric.buildActivity(DietRecordMainActivity.class).setup();
        String shown = Shown.waitFor(diet.get(), "米饭");
        diet.pause().stop().destroy();
        category.destroy();
        assertTrue(shown, shown.contains("共计174千卡"));
    }

    @Test
    public void aReducedFatMenuRowIsLabelledAMenu() throws Exception {
        ActivityController<DietCategoryActivity> category = Robolectric.buildActivity(DietCategoryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DietCategoryActivity.class).putExtra(DietCategoryActivity.BUNDLE_KEY_MEALTIME, 2)).setup();
        // The menu name is the wait signal; the row is expected to read as the 餐单 label, the name,
        // and the answer's desc of 320 followed by 千卡.
        String shown = Shown.waitFor(category.get(), "鸡胸肉沙拉"); // the 减脂餐单 page, built beside the first
        category.pause().stop().destroy();
        assertTrue(shown, shown.contains("餐单\n鸡胸肉沙拉\n320千卡"));
    }

    @Test
    public void theDaysDietListsTheRecordedFoodsByMeal() throws Exception {
        MealItemDto rice = new MealItemDto();
        rice.setName("米饭");
        rice.setAmount("150克");
        rice.setKcal(174);
        rice.setMealTime(2);
        // The single lunch record is the only food of the day, so its 174 is also the whole day's
        // total.
        answer(new DietService().recordDietOnly(Arrays.asList(rice)));
        ActivityController<DietRecordMainActivity> diet = Robolectric.buildActivity(DietRecordMainActivity.class).setup();
        String shown = Shown.waitFor(diet.get(), "米饭");
        diet.pause().stop().destroy();
        assertTrue(shown, shown.contains("午餐") && shown.contains("米饭") && shown.contains("共计174千卡"));
    }

    @Test
    public void aTargetSaveKeepsTheLatestMeasurementAndSetsTheCurvesTarget() throws Exception {
        // A measurement of 64.2 comes first, then initial 60 and target 52; the curve must keep
        // 64.2 as current rather than take the initial weight.
        answer(new ThinService().weightUpdate("10001", 64.2));
        answer(new ThinService().weightInitUpdate("10001", 60, 52));
        LineChartDataVO curve = answer(new ThinService().getWeightCurveDay("10001", 0, 30));
        assertEquals(64.2, curve.getCurrentWeight(), 0);
        assertEquals(60, curve.getInitWeight(), 0);
        assertEquals(52, curve.getTargetWeight(), 0);
    }

    @Test
    public void aDeletedMenuIsNoLongerListed() throws Exception {
        // Deleting f1 from the two favourites leaves f2 alone, and both the like list and the
        // plan's index must agree on that.
        answer(new ThinService().deleteUserDiet("10001", "f1"));
        List<FitNutrientV4VO> menus = answer(new DietService().getUserLikeFoodList(1, 20));
        assertEquals(1, menus.size());
        assertEquals("鸡胸肉", menus.get(0).getFoodname());
        MenuListIndexDto index = answer(new ThinService().getUserDietMenuIndex("10001", 1)); // the plan page's menus and their count
        // Count and id are joined into one string so a single assertion checks both, expected as
        // "1 f2".
        assertEquals("1 f2", index.getCount() + " " + index.getData().get(0).getFoodId());
    }

    @Test
    public void theRecordedGirthsAreTheBodyFiles() throws Exception {
        BodyDegreeDto girths = new BodyDegreeDto();
        girths.setHeight(160);
        girths.setArm(28);
        answer(new MineService().saveBodyDegree(girths));
        BodyDegreeDto kept = answer(new MineService().getBodyFileData()).getUserBodyData();
        // Height and arm are joined so one assertion covers both saved fields as the body file
        // returns them.
        assertEquals("160 28.0", kept.getHeight() + " " + kept.getArm());
    }

    @Test
    public void theDataCentreDrawsTheRecordedWeightsAndSports() throws Exception {
        // Weights are recorded in order, 60.5 then 59.8; the centre shows the first as the initial
        // weight and the last as the current one.
        answer(new ThinService().weightUpdate("10001", 60.5));
        answer(new ThinService().weightUpdate("10001", 59.8));
        TraditionSportDto run = new TraditionSportDto();
        run.setId("s1");
        run.setName("跑步");
        run.setMinutes(30);
        // Worked: 30 minutes at 10 plus 10 minutes at 12 gives 300 + 120 = 420 kcal, and 30 + 10 =
        // 40 minutes, the two figures checked below.
        run.setMetsPerMinute(10);
        TraditionSportDto rope = new TraditionSportDto();
        rope.setId("s2");
        rope.setName("跳绳");
        rope.setMinutes(10);
        rope.setMetsPerMinute(12);
        answer(new SportManageService().recordSportOnly(Arrays.asList(run, rope)));

        Intent sport = new Intent(RuntimeEnvironment.getApplication(), DataCenterActivity.class).putExtra("type", DataCenterActivity.EXTRA_SPORT);
        ActivityController<DataCenterActivity> centre = Robolectric.buildActivity(DataCenterActivity.class, sport).setup();
        // 运动数据 is the sign that the sport page has been drawn before its figures are read.
        Shown.waitFor(centre.get(), "运动数据");
        assertEquals("420", ((TextView) centre.get().findViewById(R.id.sport_cals_textview)).getText().toString());
        assertEquals("40", ((TextView) centre.get().findViewById(R.id.sport_times_textview)).getText().toString());
        assertEquals("59.8", ((TextView) centre.get().findViewById(R.id.current_weight_textview)).getText().toString());
        assertEquals("60.5", ((TextView) centre.get().findViewById(R.id.init_weight_textview)).getText().toString());
        // the weight page shows its own 记录体重, not the weight screen's 重设目标体重 that it does not bind
        assertTrue(centre.get().findViewById(R.id.weight_record_btn).isShown());
        assertFalse(centre.get().findViewById(R.id.weight_reset_btn).isShown());
        centre.pause().stop().destroy();

        ActivityController<BodyFileActivity> body = Robolectric.buildActivity(BodyFileActivity.class).setup();
        // The body file is expected to show the latest weight, 59.8, not the first.
        String shown = Shown.waitFor(body.get(), "59.8");
        body.pause().stop().destroy();
        assertTrue(shown, shown.contains("59.8"));
    }

    @Test
    public void theRunSummarySumsTheKeptRuns() throws Exception {
        // Each onComplete bumps the counter, and the loop waits for it to grow before the next
        // add, so the two tracks are stored one after the other.
        AtomicInteger kept = new AtomicInteger();
        // Worked: 3000 + 2234 = 5234 metres, which the summary shows as 5.23 km.
        for (float metres : new float[]{3000, 2234}) {
            GpsTrackMetaModel track = new GpsTrackMetaModel();
            track.setDistance(metres);
            track.setRunTime(900);
            GpsTrackServiceImpl.getInstance(ApplicationEx.getInstance()).addGpsTrack(track, new ValidationHttpResponseHandler() {
                @Override
                public void onComplete(Result result) {
                    super.onComplete(result);
                    kept.incrementAndGet();
                }
            });
            int before = kept.get();
            Shown.until(() -> kept.get() > before);
        }
        ActivityController<GpsRecordActivity> runs = Robolectric.buildActivity(GpsRecordActivity.class).setup();
        String shown = Shown.waitFor(runs.get(), "5.23");
        runs.pause().stop().destroy();
        // The trailing newline makes the figure stand alone on its line, so a longer value such as
        // 5.234 would not pass.
        assertTrue(shown, shown.contains("5.23\n"));
    }
}
