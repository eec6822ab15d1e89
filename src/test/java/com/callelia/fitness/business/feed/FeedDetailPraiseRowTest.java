package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.EditText;
import android.widget.GridView;

import com.callelia.fitness.OnScreen;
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

/**
 * A feed with no praisers yet opens its detail, its praise count on screen, the praise row as wide as the screen holds,
 * and a comment from the bar's field and send button, side by side, joins its list.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailPraiseRowTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/newforum/note/getnoteandcommbyid",
                "{\"id\":\"n1\",\"content\":\"晚饭吃沙拉\",\"username\":\"小王\",\"userid\":\"20\",\"comm\":1,"
                        + "\"createtime\":\"2026-12-15 10:00:00\",\"items\":[{\"id\":\"c1\",\"content\":\"看起来不错\","
                        + "\"sendernickname\":\"小李\",\"senderid\":\"21\",\"createtime\":\"2026-12-15 11:00\"}]}",
                "ws/fit/v4_3/feed/getpraiseusers", "[]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aFeedWithoutPraisersOpensAndTakesAComment() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        FeedDetailActivity.launchActivity(app, "n1", "", "");
        ActivityController<FeedDetailActivity> c =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        String seen = OnScreen.waitFor(c.get().getWindow().getDecorView(), "赞\n");
        assertTrue(seen, seen.contains("赞\n")); // the count, no praise yet
        assertEquals("发送", OnScreen.row(c.get().findViewById(R.id.comment_edit), c.get().findViewById(R.id.comment_send_btn)));
        Shown.waitFor(c.get(), "看起来不错");
        GridView praisers = c.get().findViewById(R.id.feed_parise_gridview);
        assertTrue(String.valueOf(praisers.getNumColumns()), praisers.getNumColumns() > 1); // as many as the screen's width holds

        EditText box = c.get().findViewById(R.id.comment_edit);
        box.setText("我也想试试");
        c.get().findViewById(R.id.comment_send_btn).performClick();
        Shown.until(() -> box.length() == 0); // the box holds the text until the send's answer: the text below is the list's
        String shown = Shown.waitFor(c.get(), "我也想试试");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("我也想试试"));
    }
}
