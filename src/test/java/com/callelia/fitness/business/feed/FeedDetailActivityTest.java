package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;

import com.callelia.fitness.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A feed's detail shows the feed with its comments, and a comment sent from it joins them. */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/newforum/note/getnoteandcommbyid",
                "{\"id\":\"n1\",\"content\":\"晚饭吃沙拉\",\"username\":\"小王\",\"userid\":\"20\",\"comm\":1,"
                        + "\"items\":[{\"id\":\"c1\",\"content\":\"看起来不错\",\"sendernickname\":\"小李\",\"senderid\":\"21\"}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theDetailShowsCommentsAndTakesANewOne() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        FeedDetailActivity.launchActivity(app, "n1", "", "");
        ActivityController<FeedDetailActivity> c =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "看起来不错");
        assertTrue(shown, shown.contains("晚饭吃沙拉"));

        ((EditText) c.get().findViewById(R.id.comment_edit)).setText("明天我也试试这个沙拉");
        c.get().findViewById(R.id.comment_send_btn).performClick();
        shown = Shown.waitFor(c.get(), "明天我也试试这个沙拉");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("明天我也试试这个沙拉"));
    }
}
