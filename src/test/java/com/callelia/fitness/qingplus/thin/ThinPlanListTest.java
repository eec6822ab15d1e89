/*
 * Serves a thin index with one plan section and opens MainActivity without a tab extra. The test
 * waits for ThinFragment's weight text to fill, which shows that the index has been bound. Only
 * then is the thin tab clicked, so MyThinPlanFragment is created after the fetch and must still
 * get that index.
 */
package com.callelia.fitness.qingplus.thin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.main.MainFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import stubserver.StubServer;

/** The home opens on its first tab; the slimming tab's plan list, made when that tab is first shown, gets the index fetched before. */
@RunWith(RobolectricTestRunner.class)
public class ThinPlanListTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A non-empty weightChange gives the fragment's weight text something to show, and the
        // test waits on that text.
        server = StubServer.start(Shown.data("plan/v1/scheme/thinindex",
                "{\"top\":{\"weightChange\":\"0\",\"weightExplain\":\"\"},\"planList\":[{\"type\":31,\"title\":\"我的计划\"}],\"serviceList\":[]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void thePlanListShownLaterGetsTheIndex() throws Exception {
        Shown.signIn("10001");
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ThinFragment thin = home.findFragment(MainFragment.class).findChildFragment(ThinFragment.class);
        // Polls until the weight text has content, which marks that the index has been applied.
        Shown.until(() -> thin.thin_lose_weight_textview.getText().length() > 0);

        home.findViewById(R.id.main_tab_thin).performClick();
        // Lets the tab switch and the creation of the plan fragment run for one simulated second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        MyThinPlanFragment plans = thin.findChildFragment(MyThinPlanFragment.class);
        RecyclerView list = plans.getView().findViewById(R.id.my_thin_plan_recycler);
        assertTrue(list.getAdapter().getItemCount() > 0); // the "make a plan" card
    }
}
