/*
 * Opens the successful case screen the way a caller does, with kind 2 chosen, against stub replies
 * for the list of kinds and the cases of a kind. It then waits until the case title is on screen.
 */
package com.callelia.fitness.business.qmall.ui;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** The camp's successful cases open on their kinds, the chosen one's cases listed beside them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class SuccessfulCaseActivityTest {
    /**
     * Started once for the class and shared.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The arguments alternate request path and reply body: two kinds, then one case for
        // whichever kind is asked.
        server = StubServer.start(Shown.data("ws/fit/v53/feed/getrecommendcasetype",
                "[{\"type\":1,\"name\":\"产后瘦身\",\"enable\":true},{\"type\":2,\"name\":\"减脂塑形\",\"enable\":true}]",
                "ws/fit/v4_3/feed/getrecommendbytype", "[{\"title\":\"三个月瘦了十斤\",\"feedId\":\"f1\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theCasesShowBesideTheirKinds() throws Exception {
        // The screen's requests are made as a signed-in user.
        Shown.signIn("10001");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get(); // the screen it is opened from
        // Kind 2 is passed through the intent that launchActivity starts; the activity is then
        // built from that recorded intent.
        SuccessfulCaseActivity.launchActivity(caller, 2);
        ActivityController<SuccessfulCaseActivity> c =
                Robolectric.buildActivity(SuccessfulCaseActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        // Returns the screen's visible text once the case title shows.
        String seen = OnScreen.waitFor(c.get().getWindow().getDecorView(), "三个月瘦了十斤");
        // The activity is destroyed before the assert, so it is torn down even when the check
        // fails.
        c.pause().stop().destroy();
        // The text seen is the failure message, showing what was actually on screen.
        assertTrue(seen, seen.contains("精选案例") && seen.contains("产后瘦身") && seen.contains("减脂塑形")
                && seen.contains("三个月瘦了十斤"));
    }
}
