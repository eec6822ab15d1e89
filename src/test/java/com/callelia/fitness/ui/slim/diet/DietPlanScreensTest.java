/*
 * Exercises the diet plan detail, introduction and ingredients screens with a plan built inside
 * each test, and a stub server where one is needed, stopped in finally. The detail page is checked
 * for its header text and its contrast over the picture placeholder, for where its 更多 menu appears
 * and how 取消 closes it, and for ending a plan when the page is destroyed before the server
 * answers. The introduction is checked for its loading dialog, its title and its join. The
 * ingredients page is checked for ending its loading dialog on a plan with no code. Most tests
 * call SlimRecipeScreensTest.seedPlan before building a screen.
 */
package com.callelia.fitness.ui.slim.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.graphics.ColorUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.ui.slim.SlimIntroductionActivity;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeScreensTest;
import com.callelia.fitness.util.DateUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** A diet plan not joined yet: its detail page shows it with its people, its introduction's 立即加入 on the screen joins it from today. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanScreensTest {

    @Test
    public void showsAPlanAndOffersToJoinIt() throws Exception {
        // Seeds the signed-in plan data that the detail page reads.
        SlimRecipeScreensTest.seedPlan();
        // The server answers getrecipesinfo for plan 7 with 12 people, the count expected on
        // screen.
        StubServer server = StubServer.start(Shown.data("ws/fit/v45/recipes/getrecipesinfo",
                "{\"recipesId\":\"7\",\"name\":\"七日轻食\",\"partake\":12,\"ossUrl\":\"d/7.json\"}"));
        try {
            DietPlanModel plan = new DietPlanModel();
            plan.setCode("7");
            plan.setName("七日轻食");
            plan.setOssUrl("d/7.json");
            plan.setPartake(12);
            // The introduction later loads this URL as its page.
            plan.setDescUrl("http://file.slimplan.example/html/diet/7.html"); // its page, as the server gives each plan
            ActivityController<SlimDietDetailActivity> detail = Robolectric.buildActivity(SlimDietDetailActivity.class,
                    new Intent().putExtra("dietPlanModel", plan)).setup();
            // "12人加入" is built from a partake of 12.
            String shown = Shown.waitFor(detail.get(), "12人加入");
            assertTrue(shown, shown.contains("七日轻食") && shown.contains("12人加入"));
            View name = detail.get().findViewById(R.id.slim_diet_detail_diet_name);
            // The picture is found by structure: the first child of the name's grandparent. A
            // layout change in the header breaks this lookup.
            ImageView picture = (ImageView) ((ViewGroup) name.getParent().getParent()).getChildAt(0); // the head's picture
            // 4.5:1 is the WCAG minimum contrast for normal text. ColorUtils.calculateContrast
            // throws on a background that is not opaque, so the placeholder must be an opaque
            // ColorDrawable.
            for (int id : new int[] {R.id.slim_diet_detail_diet_name, R.id.slim_diet_detail_diet_day, R.id.slim_diet_detail_diet_joined_num}) {
                // each word reads on the picture's placeholder (3.41 in the theme's ink)
                assertTrue(ColorUtils.calculateContrast(((TextView) detail.get().findViewById(id)).getCurrentTextColor(),
                        ((ColorDrawable) picture.getDrawable()).getColor()) >= 4.5);
            }

            // Launched from the detail, so the started intent is read from the detail's shadow.
            SlimIntroductionActivity.launchActivity(detail.get(), plan);
            ActivityController<SlimIntroductionActivity> intro = Robolectric.buildActivity(SlimIntroductionActivity.class,
                    org.robolectric.Shadows.shadowOf(detail.get()).getNextStartedActivity()).setup();
            // The title is the plan's name.
            assertEquals("七日轻食", ((android.widget.TextView) intro.get().findViewById(R.id.title_text)).getText().toString());
            shown = OnScreen.waitFor(intro.get().getWindow().getDecorView(), "立即加入"); // on the screen, below the page
            assertTrue(shown, shown.contains("立即加入"));
            OnScreen.tap(intro.get().findViewById(R.id.join_layout));
            Shown.until(intro.get()::isFinishing);
            // The intent started as the introduction finishes carries the joined plan.
            DietPlanModel joined = (DietPlanModel) shadowOf(intro.get()).getNextStartedActivity().getSerializableExtra("dietPlanModel");
            assertTrue(joined.isJoin());
            // Joined today, so the eating day is 1.
            assertEquals(1, joined.getEatDay()); // from today
            intro.pause().stop().destroy();
            detail.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /** The introduction's 正在加载 goes once its page has loaded (it stayed up until back), and its title stays the plan's name. */
    @Test
    public void theIntroductionsLoadingGoesOnceItsPageHasLoaded() {
        // The plan has only a name and a page URL, and no server is started.
        DietPlanModel plan = new DietPlanModel();
        plan.setName("地中海");
        plan.setDescUrl("http://file.slimplan.example/html/diet/8.html");
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SlimIntroductionActivity.launchActivity(caller, plan);
        ActivityController<SlimIntroductionActivity> intro = Robolectric.buildActivity(SlimIntroductionActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        // Idling the main looper runs posted work, so the page-loaded callback can close the
        // dialog before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The latest dialog is the introduction's loading dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("地中海", ((TextView) intro.get().findViewById(R.id.title_text)).getText().toString());
        intro.pause().stop().destroy();
    }

    /** 更多's menu stands at the screen's foot (it lay below it), and its 取消 closes it. */
    @Test
    public void theMoreMenuShowsOnScreenAndCancelClosesIt() throws Exception {
        SlimRecipeScreensTest.seedPlan();
        // The server has no routes set, and only the menu's layout is under test.
        StubServer server = StubServer.start(Shown.data());
        try {
            DietPlanModel plan = new DietPlanModel();
            plan.setCode("7");
            plan.setOssUrl("d/7.json");
            ActivityController<SlimDietDetailActivity> detail = Robolectric.buildActivity(SlimDietDetailActivity.class,
                    new Intent().putExtra("dietPlanModel", plan)).setup();
            detail.get().findViewById(R.id.slim_diet__detail_title_more_button).performClick();
            // The popup is shown through posted work, so the looper is idled first.
            shadowOf(Looper.getMainLooper()).idle();
            // The popup is looked up through the application's shadow, which tracks the latest
            // PopupWindow.
            PopupWindow menu = shadowOf(detail.get().getApplication()).getLatestPopupWindow();
            View cancel = menu.getContentView().findViewById(R.id.sport_detail_more_cancle_text);
            int[] at = new int[2];
            // A positive height proves the row is laid out, and its bottom edge (top plus height)
            // must fit inside the display's height in pixels.
            cancel.getLocationOnScreen(at);
            assertTrue(at[1] + " + " + cancel.getHeight(), cancel.getHeight() > 0
                    && at[1] + cancel.getHeight() <= detail.get().getResources().getDisplayMetrics().heightPixels);
            cancel.performClick();
            // Closing can be posted, so the test waits before asserting.
            Shown.until(() -> !menu.isShowing());
            assertFalse(menu.isShowing());
            detail.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }

    /** 结束订阅 confirmed, then the page left before the server answers: the plan still ends here (the answer crashed on the gone page). */
    @Test
    public void endingAPlanThenLeavingStillEndsIt() throws Exception {
        ISlimDao dao = SlimRecipeScreensTest.seedPlan();
        // The server's answer marks plan 7 as joined with 12 people.
        StubServer server = StubServer.start(Shown.data("ws/fit/v45/recipes/getrecipesinfo",
                "{\"recipesId\":\"7\",\"name\":\"七日轻食\",\"partake\":12,\"totalDay\":7,\"join\":true,\"ossUrl\":\"d/7.json\"}"));
        try {
            DietPlanModel plan = new DietPlanModel();
            plan.setCode("7");
            plan.setName("七日轻食");
            plan.setOssUrl("d/7.json");
            plan.setTotalDay(7);
            plan.setIsJoin(true);
            // A start of today puts the plan in progress, at day 1.
            plan.setStartTime(DateUtils.getCurrentDayLong());
            // The plan is stored so that getJoinDietPlans has an entry to remove.
            dao.saveDietPlan(plan);
            ActivityController<SlimDietDetailActivity> detail = Robolectric.buildActivity(SlimDietDetailActivity.class,
                    new Intent().putExtra("dietPlanModel", plan)).setup();
            // A partake of 12 in the stored plan shows the server's answer has been kept before
            // the plan is ended.
            Shown.until(() -> dao.getJoinDietPlans().get(0).getPartake() == 12); // the server's plan is read
            detail.get().findViewById(R.id.slim_diet__detail_title_more_button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            shadowOf(detail.get().getApplication()).getLatestPopupWindow().getContentView()
                    .findViewById(R.id.slim_diet_detail_un_subscribe).performClick();
            // Confirming in the dialog sends the request to end the plan.
            ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn).performClick();
            // The page is destroyed straight after confirming, so the answer arrives once it is
            // gone.
            detail.pause().stop().destroy();
            // The ending has to reach the dao even though the page is gone.
            Shown.until(() -> dao.getJoinDietPlans().isEmpty());
            assertTrue(dao.getJoinDietPlans().isEmpty());
        } finally {
            server.stop();
        }
    }

    /** 查看菜单 of a plan with no code: another day checked ends its 加载中 (nothing came back, so it stayed). */
    @Test
    public void anotherDayOfAPlanWithNoCodeEndsItsLoading() throws Exception {
        // The plan has no code, and no server is started.
        DietPlanModel plan = new DietPlanModel();
        plan.setName("七日轻食");
        // A start of today makes today day 1, so selection index 1 is day 2.
        plan.setStartTime(DateUtils.getCurrentDayLong()); // day 1 today
        plan.setTotalDay(7);
        android.app.Activity caller = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        SlimDietIngredientsActivity.launchActivity(caller, plan, true);
        ActivityController<SlimDietIngredientsActivity> menu = Robolectric.buildActivity(SlimDietIngredientsActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        ((com.callelia.fitness.ui.slim.view.DietDateSelectGallery) menu.get().findViewById(R.id.date_select_gallery)).setSelection(1); // 第2天
        // The check needs a dialog to exist and to be dismissed. A null latest dialog keeps the
        // wait going instead of failing.
        Shown.until(() -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        menu.pause().stop().destroy();
    }
}
