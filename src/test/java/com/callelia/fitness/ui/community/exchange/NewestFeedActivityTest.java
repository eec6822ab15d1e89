/*
 * Builds the newest-feed screen against a class-wide stub server whose getfeed answer holds one
 * note. It waits for that note's content and author to show, then taps the edit image and reads
 * the started activity from the shadow instead of building the editor.
 */
package com.callelia.fitness.ui.community.exchange;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedEditActivity;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The latest feeds screen lists the server's newest notes and opens the feed editor. */
@RunWith(RobolectricTestRunner.class)
public class NewestFeedActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One note by user 21, named 小李; the test looks for both its content and its username on
        // screen.
        server = StubServer.start(Shown.data(
                "ws/fit/v4_3/feed/getfeed", "[{\"id\":\"n1\",\"userid\":\"21\",\"username\":\"小李\","
                        + "\"content\":\"晚饭吃了沙拉\",\"createtime\":\"2026-12-15 19:00:00\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheNewestFeedsAndOpensTheEditor() throws Exception {
        Shown.signIn("10001");
        ActivityController<NewestFeedActivity> c = Robolectric.buildActivity(NewestFeedActivity.class).setup();
        // Shown.waitFor returns the screen's text once the given string appears, and that text
        // doubles as the failure message of the next assert.
        String shown = Shown.waitFor(c.get(), "晚饭吃了沙拉");
        assertTrue(shown, shown.contains("晚饭吃了沙拉") && shown.contains("小李"));
        c.get().findViewById(R.id.feed_edit_img).performClick();
        assertEquals(FeedEditActivity.class.getName(),
                shadowOf(c.get()).getNextStartedActivity().getComponent().getClassName());
        // Pausing, stopping and destroying the controller ends the activity before the class's
        // server is stopped.
        c.pause().stop().destroy();
    }
}
