/*
 * One stub server for the class answers the unread counts with one comment, and the message list
 * with a single comment. The first test lets the home screen fetch the counts, waits until they
 * are cached for user 10001, and closes the home. It then expects the comment list to show the
 * comment without a pull. The second test opens the system notices list and expects the
 * empty-state text rather than the network-error text.
 */
package com.callelia.fitness.business.messagecenter;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.AppConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The home fetches the unread counts; a message list with unread comments fetches them, an empty one says so. */
@RunWith(RobolectricTestRunner.class)
public class UnreadMessagesTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/v44/newforum/getunloadmsgcount", "{\"comment\":1}",
                "ws/fit/v44/newforum/getmsgbytype",
                "[{\"msgType\":20,\"msgTitle\":\"小李评论了您的帖子\",\"msgContent\":\"这个动作很标准\",\"noteId\":\"n1\","
                        + "\"msgTime\":\"2026-12-15 10:00:00\",\"senderUserId\":\"21\",\"senderNickname\":\"小李\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theHomesUnreadCountBringsTheNewCommentsIntoTheList() throws Exception {
        Shown.signIn("10001");
        ApplicationEx app = ApplicationEx.getInstance();
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // The cache key is the unread-count constant plus the signed-in id, so it must match the
        // 10001 passed to signIn.
        Shown.until(() -> app.isReadDataCache(AppConfig.CONF_MESSAGE_NOREAD_COUNT + "10001"));
        home.pause().stop().destroy();

        MessageListActivity.launchActivity(app, MessageListActivity.MessageType.COMMENT_MSG, "评论");
        ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // Unlike the pulled comment-list test, nothing calls onRefresh here: the comment must
        // appear from the list's own load.
        String shown = Shown.waitFor(c.get(), "这个动作很标准");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("这个动作很标准"));
    }

    @Test
    public void anEmptyListSaysItHasNoMessages() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        MessageListActivity.launchActivity(app, MessageListActivity.MessageType.SYS_MSG, "通知");
        ActivityController<MessageListActivity> c = Robolectric.buildActivity(MessageListActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "亲，您暂时木有消息哦~");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("亲，您暂时木有消息哦~"));
        // Ruling out the network-error text keeps a failed request from passing as an empty list.
        assertFalse(shown, shown.contains("网络异常"));
    }
}
