/*
 * Tests the older system message screen. A class-wide StubServer answers getmsgbytype with a type
 * 11 partner request from user 31 and a type 20 comment. The screen shows only the request and
 * resets message_sysmsg_num. A row tap opens the sender's home page, and the agree button shows
 * 已同意 and makes 31 the user's partner. The second test stores two requests locally, one already
 * agreed, and builds rows straight from the adapter. It reuses row views to check that the button
 * text, background and click listener follow each message rather than the recycled view. Each test
 * deletes the messages it stored, and the first puts back the user's earlier partner id.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.my.personal.PersonalHomePageActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDrawable;

import stubserver.StubServer;

/** The old system messages: fetched from the server, kept, opened and a partner request agreed. */
@RunWith(RobolectricTestRunner.class)
public class MessageSysActivityTest {
    /**
     * Shared by the class: it is started before the first test and stopped after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/newforum/message/getmsgbytype",
                "[{\"msgType\":11,\"msgContent\":\"想和你成为拍档\",\"msgTime\":\"2099-01-01 10:00:00\","
                        + "\"senderUserId\":\"31\",\"senderNickname\":\"小王\"},"
                        + "{\"msgType\":20,\"msgContent\":\"一条评论\",\"msgTime\":\"2099-01-01 09:00:00\","
                        + "\"senderUserId\":\"32\",\"senderNickname\":\"小张\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPartnerRequestFromTheServerOpensItsSenderAndIsAgreed() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        UserModel user = Shown.signIn("10001");
        // Kept so the end of the test can restore it after agreeing makes 31 the partner.
        String partner = user.getPartnerId();
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        // Set to 1 so the assert below shows that opening the screen resets it to 0.
        app.setAppConfig("message_sysmsg_num", "1");
        ActivityController<MessageSysActivity> c = Robolectric.buildActivity(MessageSysActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "想和你成为拍档");
        // A request not yet answered shows its button as 同意.
        assertTrue(shown, shown.contains("小王") && shown.contains("同意"));
        assertFalse(shown, shown.contains("一条评论"));
        assertEquals("0", app.getAppConfig("message_sysmsg_num"));

        ListView list = c.get().findViewById(R.id.message_sys_listView);
        View row = list.getChildAt(0);
        // A tap on the row itself opens the sender's home page; the button inside the row is
        // pressed separately below.
        list.performItemClick(row, 0, 0);
        Intent home = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(PersonalHomePageActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("31", home.getStringExtra("targetUserId"));

        row.findViewById(R.id.message_sys_confirm_button).performClick();
        // The button text changes only after the agree is handled, so the test waits for 已同意.
        shown = Shown.waitFor(c.get(), "已同意");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("已同意"));
        // The current user's partner id is now the sender's.
        assertEquals("31", app.getCurrentUser().getPartnerId());

        // Only messages from sender 31 are deleted, so other stored type 11 messages stay.
        for (MessageCenterModel m : app.getDBService().findMessageByTypeAndNum(11, 11, 0)) {
            if ("31".equals(m.getSenderUserId())) {
                app.getDBService().deleteMessageCenterModel(m);
            }
        }
        // The current user is read again so that only the partner id is put back.
        user = app.getCurrentUser();
        user.setPartnerId(partner);
        app.getDBService().updateUser(user);
    }

    @Test
    public void aRecycledPartnerRowTakesTheLookAndTapOfItsOwnMessage() {
        ApplicationEx app = ApplicationEx.getInstance();
        Shown.signIn("10001");
        app.setAppConfig("message_sysmsg_num", "0");
        MessageCenterModel[] requests = new MessageCenterModel[2];
        for (int i = 0; i < 2; i++) {
            requests[i] = new MessageCenterModel();
            requests[i].setMsgType(11);
            requests[i].setSenderUserId("4" + i);
            // Message 0 has the current time and message 1 a time one minute earlier, so position
            // 0 is message 0.
            requests[i].setMsgTime(System.currentTimeMillis() - 60000 * i);
            requests[i].setIsAccpet(1 - i); // the newer one, shown first, agreed already
            app.getDBService().saveMessageCenterModel(requests[i]);
        }
        ActivityController<MessageSysActivity> c = Robolectric.buildActivity(MessageSysActivity.class).setup();
        ListView list = c.get().findViewById(R.id.message_sys_listView);
        // A null convertView makes the adapter inflate a fresh row for position 1, the open
        // request. Its button background resource id is kept for the comparison below.
        View open = list.getAdapter().getView(1, null, list);
        int openLook = ((ShadowDrawable) Shadow.extract(
                open.findViewById(R.id.message_sys_confirm_button).getBackground())).getCreatedFromResId();
        // Position 0 is the request that is already agreed.
        View agreed = list.getAdapter().getView(0, null, list);
        assertEquals("已同意", ((Button) agreed.findViewById(R.id.message_sys_confirm_button)).getText().toString());
        // Passing the agreed row as convertView makes the adapter reuse it for the open request,
        // so the text and background must be reset rather than kept from the agreed row.
        Button reused = list.getAdapter().getView(1, agreed, list).findViewById(R.id.message_sys_confirm_button);
        assertEquals("同意", reused.getText().toString());
        assertEquals(openLook, ((ShadowDrawable) Shadow.extract(reused.getBackground())).getCreatedFromResId());
        // Reusing the open row for the agreed message must leave the button without a click
        // listener.
        assertFalse(list.getAdapter().getView(0, open, list).findViewById(R.id.message_sys_confirm_button).hasOnClickListeners());
        c.pause().stop().destroy();
        // Both stored requests are deleted so the other test's list does not show them.
        for (MessageCenterModel m : requests) {
            app.getDBService().deleteMessageCenterModel(m);
        }
    }
}
