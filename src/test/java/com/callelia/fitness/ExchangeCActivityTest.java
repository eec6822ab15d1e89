/*
 * Tests the older exchange post list against a StubServer started once for the class. Its getnote
 * answer holds one post by another user and one by user 10001, who is signed in. The test waits
 * for both posts and checks which controls each row shows. It checks that tapping a row starts
 * FeedDetailActivity with the post id and that the edit button starts CommunityEditActivity with a
 * theme. Last, deleting the own post through the confirm dialog must end with a success toast.
 */
package com.callelia.fitness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.community.CommunityEditActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The old exchange list: posts from the server, a post opened in the feed detail, a new post, the own post deleted. */
@RunWith(RobolectricTestRunner.class)
public class ExchangeCActivityTest {
    /**
     * Shared by the class: it is started before the first test and stopped after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The second post's userid equals the id the test signs in with, which makes it the user's
        // own post. Only the first post carries a praise count.
        server = StubServer.start(Shown.data("ws/fit/newforum/note/getnote",
                "[{\"id\":\"n1\",\"userid\":\"31\",\"username\":\"小王\",\"content\":\"今天跑了五公里\","
                        + "\"createtime\":\"2099-01-01 10:00\",\"praise\":3},"
                        + "{\"id\":\"n2\",\"userid\":\"10001\",\"username\":\"我\",\"content\":\"我的第一帖\","
                        + "\"createtime\":\"2099-01-01 09:00\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void postsFromTheServerOpenTheirDetailAndTheOwnPostIsDeleted() throws Exception {
        ApplicationEx app = ApplicationEx.getInstance();
        Shown.signIn("10001");
        app.setToken("t1");
        app.setTokenExpirationTime(System.currentTimeMillis() + 600000);
        ActivityController<ExchangeCActivity> c = Robolectric.buildActivity(ExchangeCActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "我的第一帖");
        // "3" is the praise count of the first post.
        assertTrue(shown, shown.contains("今天跑了五公里") && shown.contains("小王") && shown.contains("3"));

        ListView list = c.get().findViewById(R.id.act_exchangec_listView);
        // Header views come before the data rows, so the first post sits at the header count and
        // the own post right after it.
        View other = list.getChildAt(list.getHeaderViewsCount());
        View own = list.getChildAt(list.getHeaderViewsCount() + 1);
        // Another user's post shows the exchangec_item_black view and hides the delete view.
        assertEquals(View.VISIBLE, other.findViewById(R.id.exchangec_item_black).getVisibility());
        assertEquals(View.GONE, other.findViewById(R.id.exchangec_item_delete).getVisibility());
        other.findViewById(R.id.exchangec_item_root_layout).performClick();
        Intent detail = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The forumid extra is the id of the tapped post.
        assertEquals("n1", detail.getStringExtra("forumid"));

        c.get().findViewById(R.id.act_exchangec_bbsEdit_btn).performClick();
        Intent edit = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(CommunityEditActivity.class.getName(), edit.getComponent().getClassName());
        // The edit screen is started with the theme 交流圈.
        assertEquals("交流圈", edit.getStringExtra("theme"));

        own.findViewById(R.id.exchangec_item_delete).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The toast appears only after the delete has been handled, so the test polls the latest
        // toast instead of reading it once.
        Shown.until(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        c.pause().stop().destroy();
    }
}
