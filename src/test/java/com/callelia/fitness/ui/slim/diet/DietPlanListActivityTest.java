/*
 * Tests the list of diet plans built from a stub getrecipeslist answer with two plans: "7" joined
 * with 12 people and "8" not joined with 3. It first checks the row texts and the join badges,
 * then which page a tap opens: the introduction for an unjoined plan, the detail for a joined one.
 * It then replays the saved introduction intent to join plan 8 through 立即加入, and rebuilds the list
 * to see plan 8 marked joined and opening at day 1. Last, plan 7's detail is opened and renewed
 * through its dialog. One stub server serves every phase and is stopped in finally.
 */
package com.callelia.fitness.ui.slim.diet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.slim.SlimIntroductionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/** The diet plans to join: the server's plans with their people, a joined one marked and opening its details, another its introduction, which joins it. */
@RunWith(RobolectricTestRunner.class)
public class DietPlanListActivityTest {

    @Test
    public void listsPlansAndOpensOne() throws Exception {
        // Plan 8 has no join field, so it lists as not joined. Plan 7's totalDay of 7 gives the
        // "1/7" checked at the end.
        StubServer server = StubServer.start(Shown.data("ws/fit/v45/recipes/getrecipeslist",
                "[{\"recipesId\":\"7\",\"name\":\"七日轻食\",\"remark\":\"低脂\",\"partake\":12,\"totalDay\":7,\"join\":true,\"ossUrl\":\"d/7.json\"},"
                        + "{\"recipesId\":\"8\",\"name\":\"地中海\",\"partake\":3}]"));
        try {
            // The user is signed in before the list is built.
            Shown.signIn("10001");
            ActivityController<DietPlanListActivity> c = Robolectric.buildActivity(DietPlanListActivity.class).setup();
            // The test waits for the second plan's name so both rows are bound before their view
            // holders are read.
            String shown = Shown.waitFor(c.get(), "地中海");
            assertTrue(shown, shown.contains("七日轻食") && shown.contains("已加入") && shown.contains("12人加入") && shown.contains("3人加入"));
            RecyclerView list = c.get().findViewById(R.id.recyclerView);
            // findViewHolderForAdapterPosition returns null for rows that are not laid out, so
            // this relies on both rows being on screen.
            assertEquals(android.view.View.VISIBLE, list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.diet_plan_join_layout).getVisibility());
            assertEquals(android.view.View.GONE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.diet_plan_join_layout).getVisibility());

            list.findViewHolderForAdapterPosition(1).itemView.performClick(); // not joined: its introduction, to join it
            Intent next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(SlimIntroductionActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("8", ((DietPlanModel) next.getSerializableExtra("dietPlanModel")).getCode());
            // getNextStartedActivity removes the intent it returns, so the introduction intent is
            // kept here to be replayed after the next tap.
            Intent introduction = next;
            list.findViewHolderForAdapterPosition(0).itemView.performClick(); // joined: its detail
            next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(SlimDietDetailActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("7", ((DietPlanModel) next.getSerializableExtra("dietPlanModel")).getCode());
            c.pause().stop().destroy();

            // joined through its introduction's 立即加入: the list opened again shows it joined, and opens its detail at day 1
            ActivityController<SlimIntroductionActivity> intro = Robolectric.buildActivity(SlimIntroductionActivity.class, introduction).setup();
            // The test waits for the join button to render before tapping it.
            OnScreen.waitFor(intro.get().getWindow().getDecorView(), "立即加入");
            OnScreen.tap(intro.get().findViewById(R.id.join_layout));
            // The introduction finishing marks the join as done.
            Shown.until(intro.get()::isFinishing);
            // A fresh list is built because the first controller was destroyed, and it has to read
            // the new join state.
            c = Robolectric.buildActivity(DietPlanListActivity.class).setup();
            Shown.waitFor(c.get(), "地中海");
            list = c.get().findViewById(R.id.recyclerView);
            assertEquals(android.view.View.VISIBLE, list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.diet_plan_join_layout).getVisibility());
            list.findViewHolderForAdapterPosition(1).itemView.performClick();
            next = shadowOf(c.get()).getNextStartedActivity();
            assertEquals(SlimDietDetailActivity.class.getName(), next.getComponent().getClassName());
            // Joined today, so the plan's eating day is 1.
            assertEquals(1, ((DietPlanModel) next.getSerializableExtra("dietPlanModel")).getEatDay());

            // one past its days (joined, no start) reads its plan again (getrecipesinfo: the list's plan), and 继续订阅 shows day 1 of its days
            list.findViewHolderForAdapterPosition(0).itemView.performClick();
            // The detail is built from the intent that the tap on plan 7's row started.
            ActivityController<SlimDietDetailActivity> detail = Robolectric.buildActivity(SlimDietDetailActivity.class, shadowOf(c.get()).getNextStartedActivity()).setup();
            // Two joined plans in the dao means plan 7 is stored alongside the newly joined plan
            // 8.
            Shown.until(() -> ApplicationEx.getInstance().getUserDaoHelper().getSlimDao().getJoinDietPlans().size() == 2); // its plan read and kept
            // Confirming the dialog renews the plan from today.
            OnScreen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_btn));
            TextView day = detail.get().findViewById(R.id.slim_diet_detail_diet_day);
            // The day label reads day/total, so "1/" is day 1.
            Shown.until(() -> day.getText().toString().startsWith("1/")); // renewed from today
            shown = OnScreen.waitFor(detail.get().getWindow().getDecorView(), "人加入");
            // The header texts are joined by newlines: name, then day over total days, then
            // people.
            assertTrue(shown, shown.contains("七日轻食\n1/7\n12人加入"));
            detail.pause().stop().destroy();
            // Every controller built in the test is torn down before the server stops.
            intro.pause().stop().destroy();
            c.pause().stop().destroy();
        } finally {
            server.stop();
        }
    }
}
