/*
 * Starts one stub server for the class that answers the message-by-type request with a single
 * comment. The test then opens the comment list as the app does and pulls it to refresh.
 */
package com.callelia.fitness.business.messagecenter;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The comment messages list, pulled to refresh, shows the comments the server has for the user. */
@RunWith(RobolectricTestRunner.class)
public class MessageListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/v44/newforum/getmsgbytype",
                "[{\"msgType\":20,\"msgTitle\":\"小李评论了您的帖子\",\"msgContent\":\"这个动作很标准\",\"noteId\":\"n1\","
                        + "\"msgTime\":\"2026-12-15 10:00:00\",\"senderUserId\":\"21\",\"senderNickname\":\"小李\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void pullingTheCommentListShowsNewComments() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        // launchActivity starts from the application context; the captured intent then builds the
        // activity, so its type and title extras reach it.
        MessageListActivity.launchActivity(app, MessageListActivity.MessageType.COMMENT_MSG, "评论");
        ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Refresh is called directly, as the pull would call it.
        c.get().onRefresh();
        String shown = Shown.waitFor(c.get(), "这个动作很标准");
        // Teardown runs before the assertion, so a failed check still leaves no live activity
        // behind.
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("这个动作很标准"));
    }
}
