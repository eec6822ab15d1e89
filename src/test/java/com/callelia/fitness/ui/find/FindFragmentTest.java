/*
 * Hosts FindFragment in a bare FragmentActivity against a stub server whose getappwallstatus
 * answer is status Y. The test polls until the app recommendation entry turns visible. It also
 * checks that Y was stored in the app config under the isShowAppWall key. It then taps the coach
 * entry and reads the started activity from the shadow.
 */
package com.callelia.fitness.ui.find;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.beautyonline.ui.main.BeautyOnlineMainActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The old find tab: the server turns the app recommendation entry on, and the coach entry opens 美体学院. */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/v4_3/wall/getappwallstatus", "{\"status\":\"Y\"}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theServerShowsTheAppEntryAndTheCoachEntryOpensTheBeautyCourses() throws Exception {
        Shown.signIn("10001");
        ActivityController<FragmentActivity> c = Robolectric.buildActivity(FragmentActivity.class).setup();
        FindFragment find = FindFragment.newInstance();
        // commitNow adds the fragment synchronously, so its layout can be searched on the next
        // line.
        c.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, find).commitNow();
        View entry = c.get().findViewById(R.id.find_apprecomend_layout);
        // The entry's visibility changes after the status comes back, so it is polled, and the
        // assert after the wait fails the test if the wait ended without it.
        Shown.until(() -> entry.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, entry.getVisibility());
        // Two classes named AppConfig take part: the imported one from main supplies the key,
        // while util.AppConfig, written out in full, reads the stored config.
        assertEquals("Y", com.callelia.fitness.util.AppConfig.getAppConfig(c.get()).get(AppConfig.isShowAppWall));
        c.get().findViewById(R.id.find_coach_layout).performClick();
        assertEquals(BeautyOnlineMainActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }
}
