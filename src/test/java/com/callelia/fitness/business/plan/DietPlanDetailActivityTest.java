/*
 * Drives the diet plan detail screen against a stub server over two flows: adding the plan, then
 * unsubscribing it, and checking where the author row and the action bar sit on screen. Each test
 * opens a plain activity and calls PlanDto.jumpToPlanDetail from it. It then builds
 * DietPlanDetailActivity from the intent that call started, so the screen gets the extras the app
 * itself writes. Both tests read the same stub answers, which are written once per class before
 * the server starts. Waits poll the main looper, because the screen fills in only after its
 * request is answered.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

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
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A diet plan shows its menus and, until it is added, the add button; adding hides the button, 退订方案 says so and shows it again. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanDetailActivityTest {
    /**
     * Static, because one stub server is started before and stopped after all tests of the class.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Naming the directory with System.nanoTime gives each run its own files, so answers
        // written by another test class never mix in.
        File data = new File("target/stub-data-" + System.nanoTime());
        // The stub answers "subscribed" with 1. The first test starts from exactly this state and
        // asserts the add layout is visible, so 1 is the not-yet-added value here. Its empty
        // "items" array yields the zero in "0套完整菜谱 >".
        write(data, "plan/v1/scheme/dietdetail", "{\"name\":\"低脂餐单\",\"desc\":\"一周七天\",\"joinNum\":\"321人参加\","
                + "\"subscribed\":1,\"showComment\":1,\"items\":[],\"author\":{\"name\":\"营养师小周\"}}");
        write(data, "plan/v1/scheme/list", "[{\"id\":\"d1\",\"name\":\"低脂餐单\",\"type\":0}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aDietPlanIsAddedAndUnsubscribed() throws Exception {
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_DIET, "d1");
        // getNextStartedActivity returns the intent that jumpToPlanDetail started from the plain
        // activity, with the plan type and id "d1" inside it.
        ActivityController<DietPlanDetailActivity> c = Robolectric.buildActivity(DietPlanDetailActivity.class,
                shadowOf(list.get()).getNextStartedActivity()).setup();
        String shown = waitFor(c.get(), "一周七天");
        assertTrue(shown, shown.contains("低脂餐单") && shown.contains("0套完整菜谱 >") && shown.contains("321人参加"));
        View subscribe = c.get().findViewById(R.id.layout_subscrib);
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        c.get().findViewById(R.id.btn_subscrib_plan).performClick();
        // 6000 ticks of 50 ms come to 300 s. The sleep gives the request time to be answered, and
        // each idle runs whatever work was posted to the main looper. The loop stops early once
        // the layout leaves VISIBLE.
        for (int i = 0; i < 6000 && subscribe.getVisibility() == View.VISIBLE; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, subscribe.getVisibility());
        assertFalse(c.get().findViewById(R.id.btn_subscrib_plan).isShown()); // no second add
        ImageView more = c.get().findViewById(R.id.title_more);
        assertTrue(more.isShown() && more.getDrawable() != null); // 更多 (退订方案) to reach
        c.get().unSubscription(); // what 更多's 退订方案 calls
        // The unsubscribe answer is asynchronous too, so the visibility check waits here before
        // the toast is read.
        Shown.until(() -> subscribe.getVisibility() == View.VISIBLE);
        assertEquals("已退订「低脂餐单」", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, subscribe.getVisibility());
        c.destroy();
        list.destroy();
    }

    @Test
    public void theAuthorsRowHasTheFollowButtonAtItsEndAndTheBarTheJoinCount() throws Exception {
        ActivityController<Activity> list = Robolectric.buildActivity(Activity.class).setup();
        PlanDto.jumpToPlanDetail(list.get(), PlanDto.TYPE_DIET, "d1");
        Activity detail = Robolectric.buildActivity(DietPlanDetailActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
        waitFor(detail, "关注TA");
        // getLocationInWindow fills index 0 with x and index 1 with y, both in window pixels.
        int[] follow = new int[2];
        int[] author = new int[2];
        int[] joinNum = new int[2];
        int[] add = new int[2];
        detail.findViewById(R.id.text_add_follow).getLocationInWindow(follow);
        detail.findViewById(R.id.text_author_name).getLocationInWindow(author);
        detail.findViewById(R.id.text_name_and_joinnum).getLocationInWindow(joinNum);
        detail.findViewById(R.id.btn_subscrib_plan).getLocationInWindow(add);
        // The follow button must start right of x = 540, and its top must sit above the bottom
        // edge of the author name, so that both lie on one row.
        assertTrue(follow[0] > 540 && follow[1] < author[1] + detail.findViewById(R.id.text_author_name).getHeight());
        // The join count must sit left of the add button, and its top above the button's bottom
        // edge, so that both share the bar.
        assertTrue(joinNum[0] < add[0] && joinNum[1] < add[1] + detail.findViewById(R.id.btn_subscrib_plan).getHeight());
        list.destroy();
    }
}
