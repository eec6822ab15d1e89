/*
 * Sends the push library's message broadcast to the app's own package and runs the main looper so
 * the receiver handles it. The broadcast carries a content body with hasNewMsg and a custom body
 * of type 103. The test checks that exactly one notification is posted and reads the intent saved
 * in it. It then reads back the stored message count for the signed-in user.
 */
package com.callelia.fitness.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.main.ApplicationEx;
import com.tencent.android.tpush.XGPushBaseReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A pushed message: a feed reply becomes a notification that opens the feed; a new-message flag is kept for the message centre. */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @Test
    public void aFeedReplyIsNotifiedAndANewMessageFlagIsKept() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(app.getPackageName()) // as the push service
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "{\"hasNewMsg\":\"1\"}")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, "{\"type\":103,\"flag\":\"f1\"}"));
        // Broadcast receivers run on the main looper, so nothing is handled until it is idled.
        shadowOf(Looper.getMainLooper()).idle();
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).size());
        // The pending intent's saved intent names the screen the notification opens.
        assertEquals(FeedDetailActivity.class.getName(), shadowOf(shadowOf(notifications).getAllNotifications().get(0)
                .contentIntent).getSavedIntent().getComponent().getClassName());
        // The stored key ends in the signed-in user's id 10001, so the flag is kept per user.
        MessageCountVO kept = (MessageCountVO) ApplicationEx.getInstance().readObject("message_noread_count_v4p4_user_10001");
        assertTrue(kept.isHasNewMsg());
    }
}
