package com.callelia.fitness.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;

import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.main.ApplicationEx;
import com.tencent.android.tpush.XGPushTextMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

/** A pushed message: a feed reply becomes a notification that opens the feed; a new-message flag is kept for the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    private static XGPushTextMessage message(String content, String customContent) throws Exception {
        XGPushTextMessage message = new XGPushTextMessage();
        for (String[] f : new String[][]{{"mContent", content}, {"mCustomContent", customContent}}) {
            Field field = XGPushTextMessage.class.getDeclaredField(f[0]);
            field.setAccessible(true);
            field.set(message, f[1]);
        }
        return message;
    }

    @Test
    public void aFeedReplyIsNotifiedAndANewMessageFlagIsKept() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        new MessageReceiver().onTextMessage(app, message("{\"hasNewMsg\":\"1\"}", "{\"type\":103,\"flag\":\"f1\"}"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        assertEquals(FeedDetailActivity.class.getName(), shadowOf(shadowOf(notifications).getAllNotifications().get(0)
                .contentIntent).getSavedIntent().getComponent().getClassName());
        MessageCountVO kept = (MessageCountVO) ApplicationEx.getInstance().readObject("message_noread_count_v4p4_user_10001");
        assertTrue(kept.isHasNewMsg());
    }
}
