/*
 * Opens a feed's detail on a phone-sized screen against a stub that returns one feed and two
 * praisers. It waits for the praise grid to fill, taps its first cell, and checks that the next
 * activity the application was asked to start is PersonalInfoActivity.
 */
package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.GridView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.mine.personal.PersonalInfoActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A feed that others praised opens with their pictures in its praise row; a tap on one opens that person's page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class FeedDetailPraisersTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The feed n2 has a praise count of 2 and no comments, and the praisers' answer lists
        // users 21 and 22.
        server = StubServer.start(Shown.data("ws/fit/newforum/note/getnoteandcommbyid",
                "{\"id\":\"n2\",\"content\":\"今天跳绳一千下\",\"username\":\"小王\",\"userid\":\"20\",\"praise\":2,"
                        + "\"createtime\":\"2026-12-15 10:00:00\",\"items\":[]}",
                "ws/fit/v4_3/feed/getpraiseusers",
                "[{\"userid\":\"21\",\"name\":\"小李\",\"sex\":\"1\"},{\"userid\":\"22\",\"name\":\"小张\",\"sex\":\"2\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPraiserOpensTheirPage() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        FeedDetailActivity.launchActivity(app, "n2", "", "");
        ActivityController<FeedDetailActivity> c =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        View window = c.get().getWindow().getDecorView();
        // Waiting for the feed's content makes sure the detail answer has arrived before the grid
        // is checked.
        OnScreen.waitFor(window, "今天跳绳一千下");
        GridView praisers = c.get().findViewById(R.id.feed_parise_gridview);
        // The grid fills after the praisers' answer comes in, so the test waits for a first child.
        Shown.until(() -> praisers.getChildCount() > 0);

        OnScreen.tap(praisers.getChildAt(0));
        // getNextStartedActivity takes the intent the tap started, and its component names the
        // person's page.
        assertEquals(PersonalInfoActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        c.pause().stop().destroy();
    }
}
