/*
 * Uses ThinService calls against the stub to record a starting weight and a current weight and to
 * subscribe to a plan. It then opens MainActivity with tab position 1 and checks ThinFragment. The
 * result helper subscribes to each Observable and polls until the first emission, so each call
 * completes before the next begins and before the activity is built. The test reads the fragment's
 * fields directly and taps the thin tab to refresh its plan pages. It then checks the Epoxy models
 * for the subscribed plan and calls the fragment's click handler for the handbook entry.
 */
package com.callelia.fitness.qingplus.thin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.airbnb.epoxy.EpoxyControllerAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.thin.HandBookActivity;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;


import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import rx.Observable;
import stubserver.StubServer;

/** The slimming tab of a signed-in user shows the weight lost since the first kept weight and the subscribed plans, and opens the handbook. */
@RunWith(RobolectricTestRunner.class)
public class ThinFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("/plan/v1/scheme/list", "[{\"id\":\"p7\",\"name\":\"马甲线养成\",\"type\":2,\"subName\":\"21天\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void thinTabShowsWeightChangeAndOpensHandbook() throws Exception {
        UserModel user = ApplicationEx.getInstance().getCurrentUser();
        // Gives the current user the server id that the service calls below pass.
        user.setServerId("10001");
        ApplicationEx.getInstance().getDBService().updateUser(user);
        ThinService thinService = new ThinService();
        // Sets 62 as the starting weight and 55 as the goal; the update to 58.5 must then report
        // 58.5 − 62 = −3.5.
        result(thinService.weightInitUpdate("10001", 62, 55));
        assertEquals(-3.5, (Double) result(thinService.weightUpdate("10001", 58.5)), 0.001);
        result(thinService.subscribePlan("10001", "p7"));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.KEY_TAB_POS, 1)).setup();
        ThinFragment thin = controller.get().findFragment(MainFragment.class).findChildFragment(ThinFragment.class);
        // Each pass sleeps so background work can post its results, then idles the main looper to
        // run them; the loop stops as soon as the weight text is filled.
        for (int i = 0; i < 6000 && thin.thin_lose_weight_textview.getText().length() == 0; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The −3.5 change is shown as 3.5 under the label for weight lost.
        assertEquals("3.5", thin.thin_lose_weight_textview.getText().toString());
        assertEquals("已减重(公斤)", thin.thin_edit_weight_textview.getText().toString());
        controller.get().findViewById(R.id.main_tab_thin).performClick(); // the tab again: its pages take the new index
        // The first child fragment is taken to be MyThinPlanFragment; its Epoxy adapter holds the
        // plan cards.
        EpoxyControllerAdapter cards = (EpoxyControllerAdapter) ((MyThinPlanFragment) thin.getChildFragmentManager()
                .getFragments().get(0)).mEpoxyRecyclerView.getAdapter();
        Shown.until(() -> cards.getItemCount() > 0);
        assertTrue(cards.getCopyOfModels().toString().contains("name=马甲线养成, progress=, type=21天")); // the subscribed plan's card

        thin.onClick(thin.getView().findViewById(R.id.thin_show_handbook_layout)); // what the entry's binding calls
        assertEquals(HandBookActivity.class.getName(),
                shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    /** What the call hands its subscriber on the main thread, as a screen receives it. */
    private static <T> T result(Observable<T> call) throws Exception {
        List<T> answers = new ArrayList<>();
        // Each emission is collected; only the first is returned.
        call.subscribe(answers::add);
        // Blocks the test until the subscriber has received at least one item.
        Shown.until(() -> !answers.isEmpty());
        return answers.get(0);
    }
}
