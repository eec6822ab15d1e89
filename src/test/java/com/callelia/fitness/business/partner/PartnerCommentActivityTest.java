/*
 * Opens the partner comment screen, with pair and member ids as extras, against a StubServer that
 * holds no path data, so the list starts empty. One test sends a comment and waits for the list to
 * show it. The other also clicks the comment's avatar and checks that the profile it opens is the
 * sender's, 10001.
 */
package com.callelia.fitness.business.partner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A comment sent on a partner pair's empty comment list is listed at once, in place of 暂无数据. */
@RunWith(RobolectricTestRunner.class)
public class PartnerCommentActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // With no path data, the comment list loads empty and 暂无数据 can be awaited.
        server = StubServer.start(Shown.data());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aSentCommentIsListedAtOnce() throws Exception {
        Shown.signIn("10001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerCommentActivity.class)
                .putExtra("partnerHeroId", "h1").putExtra("partnerAId", "10001").putExtra("partnerBId", "20");
        ActivityController<PartnerCommentActivity> c = Robolectric.buildActivity(PartnerCommentActivity.class, intent).setup();
        PartnerCommentActivity screen = c.get();
        Shown.waitFor(screen, "暂无数据");
        ((EditText) screen.findViewById(R.id.comment_edit)).setText("一起加油");
        screen.findViewById(R.id.comment_send_btn).performClick();
        View list = screen.findViewById(R.id.recycler_view);
        // The cleared input marks the send as done, and the list being shown means the empty panel
        // has given way.
        Shown.until(() -> list.isShown() && ((EditText) screen.findViewById(R.id.comment_edit)).length() == 0);
        String shown = Shown.waitFor(screen, "一起加油");
        // Visibility is read before teardown, since after destroy it would say nothing.
        boolean listed = list.isShown();
        c.pause().stop().destroy();
        assertTrue(shown, listed && shown.contains("一起加油"));
    }

    @Test
    public void aSentCommentIsTheSendersOwn() throws Exception {
        Shown.signIn("10001");
        ApplicationEx.getInstance().setServerId("10001"); // as the sign-in sets it
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerCommentActivity.class)
                .putExtra("partnerHeroId", "h2").putExtra("partnerAId", "10001").putExtra("partnerBId", "20");
        ActivityController<PartnerCommentActivity> c = Robolectric.buildActivity(PartnerCommentActivity.class, intent).setup();
        PartnerCommentActivity screen = c.get();
        Shown.waitFor(screen, "暂无数据");
        EditText edit = screen.findViewById(R.id.comment_edit);
        edit.setText("一起加油");
        screen.findViewById(R.id.comment_send_btn).performClick();
        Shown.until(() -> edit.length() == 0);
        Shown.waitFor(screen, "一起加油");
        // The avatar is searched inside the list, so it is the comment's avatar and not one
        // elsewhere on the screen.
        screen.findViewById(R.id.recycler_view).findViewById(R.id.usericon_img).performClick(); // the comment's avatar
        Intent profile = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        c.pause().stop().destroy();
        // 10001 is both the signed-in id and the server id, so the profile opened is the sender's.
        assertEquals("10001", profile.getStringExtra("targetUserId"));
    }
}
