/*
 * Signs a user in, opens a free plan's detail screen from a plain activity against a
 * challengedetail response with two day rows, and taps the add button. The test records the list's
 * item count before the tap, waits for the success toast and for the list to fill again, and then
 * requires the count to equal the one taken before.
 */
package com.callelia.fitness.business.plan;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.plan.dto.PlanDto;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Adding a free plan with 添加方案 开始运动 reloads its page whole, its day list included. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class SubscribePlanTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Shown.data builds the server's data from one path and its response body; p7 has two days
        // in its single stage.
        server = StubServer.start(Shown.data("plan/v1/scheme/challengedetail", "[{\"id\":\"p7\",\"name\":\"七天瘦腿\",\"type\":1,\"playMethod\":1,"
                + "\"isExercise\":1,\"isChallenge\":0,\"currentDay\":1,\"stageCode\":1,"
                + "\"stageInfoList\":[{\"stageCode\":1,\"isOpen\":0}],"
                + "\"items\":[[{\"day\":1,\"name\":\"第1天\",\"status\":1},{\"day\":2,\"name\":\"第2天\",\"status\":1}]]}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void addingThePlanReloadsItsWholePage() throws Exception {
        // Signs in as 10001 before the screen opens, so the plan is added for that user.
        Shown.signIn("10001");
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_SPORT_FREE, "p7");
        Intent intent = shadowOf(list.get()).getNextStartedActivity();
        // visible() attaches the window, so the tap below lands on a laid-out view.
        ActivityController<SportPlanDetailActivity> c = Robolectric.buildActivity(SportPlanDetailActivity.class, intent).setup().visible();
        Shown.waitFor(c.get(), "添加方案 开始运动");
        // recyclerView is read directly as a field, since the test sits in the activity's package.
        RecyclerView page = c.get().recyclerView;
        int rows = page.getAdapter().getItemCount();

        OnScreen.tap(c.get().findViewById(R.id.text_start)); // where a person sees 添加方案 开始运动
        Shown.until(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // Waits until the reload has brought back at least as many rows as before.
        Shown.until(() -> page.getAdapter().getItemCount() >= rows);
        int reloaded = page.getAdapter().getItemCount();
        c.destroy();
        list.destroy();
        // Must be equal and not greater: rows added on top of the old list would fail here.
        assertEquals(rows, reloaded);
    }
}
