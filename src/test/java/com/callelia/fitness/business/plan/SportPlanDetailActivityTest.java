/*
 * Opens the sport plan detail screen through PlanDto.jumpToPlanDetail from a plain activity,
 * against a StubServer whose challengedetail response holds two plans, p9 and p2. The first test
 * checks that an unbought paid plan shows its buy text in place of the workout start, and that the
 * start area opens the pay screen with that plan's item id. The second test saves a pending upload
 * record in the user database before opening p2, and checks that the screen counts it.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.plan.dto.PlanDto;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.Date;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A paid plan that is not bought offers its purchase instead of the workout, and the button opens the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class SportPlanDetailActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh directory per run under target, filled by write with the response body for the
        // given path.
        File data = new File("target/stub-data-" + System.nanoTime());
        // p9 carries the buy text and item id i9 that the first test expects; p2 is the plan the
        // second test opens.
        write(data, "plan/v1/scheme/challengedetail", "[{\"id\":\"p9\",\"name\":\"付费瘦身课\",\"type\":1,\"playMethod\":3,\"isExercise\":1,"
                + "\"subscribed\":1,\"isChallenge\":1,\"buyBtnText\":\"19.9元 购买课程\",\"itemId\":\"i9\",\"productId\":\"g9\","
                + "\"currentDay\":1,\"stageCode\":1,\"stageInfoList\":[{\"stageCode\":1,\"isOpen\":0}],"
                + "\"items\":[[{\"day\":1,\"name\":\"第1天\",\"status\":1}]]},"
                + "{\"id\":\"p2\",\"name\":\"奖金挑战课\",\"type\":2,\"isExercise\":0,\"subscribed\":0,\"isChallenge\":0,"
                + "\"currentDay\":1,\"stageCode\":1,\"stageInfoList\":[{\"stageCode\":1,\"isOpen\":0}],"
                + "\"items\":[[{\"day\":1,\"name\":\"第1天\",\"status\":1}]]}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void anUnboughtPaidPlanLeadsToItsPurchase() throws Exception {
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_SPORT_PAID, "p9");
        // The started intent carries what jumpToPlanDetail put in for the detail screen.
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        ActivityController<SportPlanDetailActivity> c = Robolectric.buildActivity(SportPlanDetailActivity.class, intent).setup();
        String shown = waitFor(c.get(), "19.9元 购买课程");
        assertTrue(shown, shown.contains("19.9元 购买课程") && !shown.contains("开始今日运动"));
        // While the buy text is shown, the start area must lead to payment rather than to the
        // workout.
        c.get().findViewById(R.id.layout_start).performClick();
        Intent pay = shadowOf(c.get()).getNextStartedActivity();
        // Both controllers are destroyed before the assertions, so a failed assertion does not
        // skip the teardown.
        c.destroy();
        list.destroy();
        assertEquals(M7PayActivity.class.getName(), pay.getComponent().getClassName());
        // i9 is the itemId of p9 in the response above.
        assertEquals("i9", pay.getStringExtra("itemId"));
        assertEquals("0", pay.getStringExtra("isFromDetail"));
    }

    @Test
    public void aPaidWorkoutNotYetUploadedStaysToBeUploaded() throws Exception {
        HttpRecordModel record = new HttpRecordModel(); // as a failed submit of the challenge's workout keeps it
        record.setSpecies(5);
        // Names plan p2, the plan opened below.
        record.setPlanId("p2");
        record.setCreatetime(new Date());
        // Saved through the main DAO before the screen starts, so the record is already stored
        // when the screen opens.
        ApplicationEx.getInstance().getUserDaoHelper().getMainDao().saveHttpRecordModel(record);
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_SPORT_PAID, "p2");
        ActivityController<SportPlanDetailActivity> c = Robolectric.buildActivity(SportPlanDetailActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        // Waits on the part of the notice without the number, then checks that the number is 1.
        String shown = waitFor(c.get(), "条待上传的训练数据");
        c.destroy();
        list.destroy();
        assertTrue(shown, shown.contains("您有 1 条待上传的训练数据"));
    }
}
