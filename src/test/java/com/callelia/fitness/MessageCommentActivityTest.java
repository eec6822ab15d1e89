/*
 * Tests the older comment message screen against a StubServer whose getmsgbytype answer holds two
 * comments, of types 20 and 22, and a partner request of type 11. The screen shows only the
 * comments and sets the count message_commentary_num to 0. The type 20 row starts
 * FeedDetailActivity with the note and sender ids, and the type 22 row starts
 * PartnerDetailActivity with the note id as partner id. Messages found by
 * findMessageByTypeAndNum(20, 29, 0) are deleted at the end so later tests do not see them.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.partner.PartnerDetailActivity;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The old comment messages: fetched from the server, kept, and each opens what it comments on. */
@RunWith(RobolectricTestRunner.class)
public class MessageCommentActivityTest {

    @Test
    public void commentsFromTheServerOpenTheirFeedAndPartnerDetail() throws Exception {
        StubServer server = StubServer.start(Shown.data("ws/fit/newforum/message/getmsgbytype",
                "[{\"msgType\":20,\"msgTitle\":\"小王评论了你\",\"noteId\":\"n1\",\"msgTime\":\"2099-01-01 10:00:00\","
                        + "\"senderUserId\":\"31\",\"senderNickname\":\"小王\"},"
                        + "{\"msgType\":22,\"msgTitle\":\"小张评论了约战\",\"noteId\":\"p9\",\"msgTime\":\"2099-01-01 09:00:00\","
                        + "\"senderUserId\":\"32\",\"senderNickname\":\"小张\"},"
                        + "{\"msgType\":11,\"msgTitle\":\"拍档请求\",\"msgTime\":\"2099-01-01 11:00:00\"}]"));
        ApplicationEx app = ApplicationEx.getInstance();
        Shown.signIn("10001");
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        // Set to 2 so the assert below shows that opening the screen resets it.
        app.setAppConfig("message_commentary_num", "2");
        ActivityController<MessageCommentActivity> c = Robolectric.buildActivity(MessageCommentActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "小张评论了约战");
        server.stop();
        assertTrue(shown, shown.contains("小王评论了你"));
        assertFalse(shown, shown.contains("拍档请求"));
        assertEquals("0", app.getAppConfig("message_commentary_num"));

        ListView list = c.get().findViewById(R.id.message_comment_listView); // newest first
        // The type 20 message at 10:00 is newer than the type 22 one at 09:00, so it sits at
        // position 0.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent feed = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("n1", feed.getStringExtra("forumid"));
        // The sender's id goes along with the note id.
        assertEquals("31", feed.getStringExtra("senderUserId"));
        list.performItemClick(list.getChildAt(1), 1, 0);
        Intent partner = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PartnerDetailActivity.class.getName(), partner.getComponent().getClassName());
        // For type 22, the message's noteId is sent as the partnerId extra.
        assertEquals("p9", partner.getStringExtra("partnerId"));
        c.pause().stop().destroy();

        // The comment messages stored while fetching are looked up and deleted one by one.
        for (MessageCenterModel m : app.getDBService().findMessageByTypeAndNum(20, 29, 0)) {
            app.getDBService().deleteMessageCenterModel(m);
        }
    }
}
