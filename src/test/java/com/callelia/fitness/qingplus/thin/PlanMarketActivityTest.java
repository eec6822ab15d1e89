/*
 * Launches the scheme market on tab index 1 through its launchActivity and checks that the view
 * pager opened there while both tabs' schemes render. A directory made for each run holds one
 * schemebase response. That response lists one exercise id and one diet id, and itemMap maps each
 * id to a display name.
 */
package com.callelia.fitness.qingplus.thin;

import android.app.Activity;
import android.support.v4.view.ViewPager;

import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

import stubserver.StubServer;

import static com.callelia.fitness.business.feed.Shown.waitFor;
import static com.callelia.fitness.business.plan.MyChoosingCourseActivityTest.write;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The scheme market: a sport and a diet tab over the server's schemes, opened on the tab asked for. */
@RunWith(RobolectricTestRunner.class)
public class PlanMarketActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        // write puts this body into the data directory under the given request path before the
        // stub starts serving it.
        write(data, "plan/v1/scheme/schemebase", "{\"exercise\":[{\"id\":\"e1\"}],\"diet\":[{\"id\":\"d1\"}],"
                + "\"itemMap\":{\"e1\":{\"id\":\"e1\",\"name\":\"燃脂跑\"},\"d1\":{\"id\":\"d1\",\"name\":\"低卡餐\"}}}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void opensOnTheDietTabWithEachTabsSchemes() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PlanMarketActivity.launchActivity(caller, 1);
        ActivityController<PlanMarketActivity> c = Robolectric.buildActivity(PlanMarketActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup();
        // Waits until the diet scheme's name shows, then returns the text seen.
        String shown = waitFor(c.get(), "低卡餐");
        // Read before destroy, since the pager is found through the live activity.
        int page = ((ViewPager) c.get().findViewById(R.id.viewpager)).getCurrentItem();
        c.destroy();
        assertEquals(1, page);
        // The exercise name and the label 餐单 must appear alongside the diet name.
        assertTrue(shown, shown.contains("低卡餐") && shown.contains("燃脂跑") && shown.contains("餐单"));
    }
}
