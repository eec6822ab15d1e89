/*
 * Feeds the message centre in three ways: private letters parsed into the message store, a like
 * count saved in the app's object store, or stub-server answers for the unread counts. The results
 * are checked as adapter rows, as text on a phone-sized screen, or as badge pixels in a natively
 * drawn row. A helper pulls the list to refresh against one server answer and reports whether
 * loading was left on, so each error answer needs one assertion.
 */
package com.callelia.fitness.business.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.messagecenter.fragment.MessageCenterListFragment;
import com.callelia.fitness.business.messagecenter.vo.MessageCountVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.db.MessageCenterModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubserver.StubServer;

/** Private letters arrive; the message centre shows one session per sender, after its header, whose rows draw their unread badges. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterActivityTest {

    /**
     * Builds one private letter as praseScripMsg takes it: msgType 30, with the sender name set to
     * n plus the id, so letter("u1", ...) is named nu1.
     */
    private static String letter(String sender, String content, String date) {
        return "{\"msgType\":30,\"senderid\":\"" + sender + "\",\"sendername\":\"n" + sender + "\",\"content\":\""
                + content + "\",\"date\":\"" + date + "\"}";
    }

    @Test
    public void lettersOfOneSenderMakeOneSession() {
        // Three letters from two senders (u1, u2, u1) should fold into two sessions.
        MessageCenterModel.praseScripMsg(JSON.parseArray("[" + letter("u1", "hi", "2024-01-01 10:00:00") + ","
                + letter("u2", "yo", "2024-01-01 11:00:00") + "," + letter("u1", "again", "2024-01-01 12:00:00") + "]"));

        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // Runs the main looper's queued tasks so the list has loaded before its count is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // Two sessions plus the header and footer rows the adapter adds give 4.
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
    public void theLetterSessionsShowBelowTheHeaderOnThePage() throws Exception {
        MessageCenterModel.praseScripMsg(JSON.parseArray("[" + letter("u1", "hi", "2024-01-01 10:00:00") + "]"));

        // visible() attaches the window so the views are laid out, which reading the on-screen
        // text needs.
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().visible().get();
        String shown = OnScreen.waitFor(activity.getWindow().getDecorView(), "hi");

        // The shown text is the failure message, so a miss prints what was on screen.
        assertTrue(shown, shown.contains("自动回复") && shown.contains("nu1") && shown.contains("hi"));
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // drawn as a phone draws it
    public void anUnreadCountDrawsItsBadgeInItsRow() throws Exception {
        MessageCountVO counts = new MessageCountVO();
        counts.setLike(3);
        // A like count of 3 is stored under the per-user unread-count key for the current server
        // id, so the praise row has a count to draw.
        ApplicationEx.getInstance().saveObject(counts, "message_noread_count_v4p4_user_" + ApplicationEx.getInstance().getServerId());

        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().visible().get();
        OnScreen.waitFor(activity.getWindow().getDecorView(), "收到的赞");
        View row = activity.findViewById(R.id.message_center_praise_layout);
        View room = activity.findViewById(R.id.icon_me_likes_more_layout);
        // Draws the row into its own ARGB bitmap; room's bounds are in its parent's coordinates,
        // so the scan relies on room sitting directly in row.
        Bitmap drawn = Bitmap.createBitmap(row.getWidth(), row.getHeight(), Bitmap.Config.ARGB_8888);
        row.draw(new Canvas(drawn));

        // the round badge, in the colour the holder gives it, inside the room its row keeps for it
        int badge = activity.getResources().getColor(R.color.colorPrimary), found = 0;
        for (int x = room.getLeft(); x < room.getRight(); x++) {
            for (int y = room.getTop(); y < room.getBottom(); y++) {
                // Only pixels exactly equal to the colour count, so anti-aliased edges are left
                // out; more than 100 means a filled badge, not a stray pixel.
                found += drawn.getPixel(x, y) == badge ? 1 : 0;
            }
        }
        assertTrue("badge pixels " + found, found > 100);
    }

    /** Pulls the message centre's list to refresh while the unread counts answer with ANSWER; whether it still spins and blocks load-more. */
    private static boolean stillLoadingAfterAPullAgainst(String answer) throws Exception {
        StubServer server = StubServer.start(Shown.data("ws/fit/v44/newforum/getunloadmsgcount", answer));
        try {
            Shown.signIn("10001");
            MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
            MessageCenterListFragment list = (MessageCenterListFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(MessageCenterListFragment.class.getSimpleName());
            SwipeRefreshLayout pull = activity.findViewById(R.id.swipe_refresh_layout);
            list.onRefresh(); // what the pull calls
            Shown.until(() -> !pull.isRefreshing());
            // If the wait times out the spinner is still on and the result is true; false needs
            // the spinner off and the fragment no longer loading.
            return pull.isRefreshing() || list.isLoading();
        } finally {
            server.stop();
        }
    }

    @Test
    public void aPullStopsSpinningWhenTheUnreadCountsComeBackEmpty() throws Exception {
        // An answer that is just an empty JSON string.
        assertFalse(stillLoadingAfterAPullAgainst("\"\""));
    }

    @Test
    public void aPullStopsSpinningWhenTheServerRefusesTheUnreadCounts() throws Exception {
        assertFalse(stillLoadingAfterAPullAgainst("{\"head\":{\"ret\":1,\"msg\":\"服务器忙\"},\"data\":null}"));
    }
}
