/*
 * Opens three community screens from a plain activity under Robolectric and checks that each shows
 * what a stub server, started once for the class from request-path and body pairs, answers. Each
 * test signs in, launches its screen through the screen's own launch helper, builds the activity
 * from the intent that helper recorded, waits for a text from the stubbed answer and tears the
 * activity down before asserting.
 */
package com.callelia.fitness.business.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.feed.vo.CommentVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A feed's comments page, a comment's replies page and the plaza's user search show what the server holds. */
@RunWith(RobolectricTestRunner.class)
public class CommentAndSearchScreensTest {
    /**
     * Shared across all tests; started before the first and stopped after the last.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Each path is followed by its body: the comments on feed f1, the replies to comment c1,
        // and one user found by search.
        server = StubServer.start(Shown.data(
                "ws/fit/newforum/note/getcommbyid", "[{\"id\":\"c1\",\"forumid\":\"f1\",\"content\":\"坚持就是胜利\","
                        + "\"sendernickname\":\"小李\",\"senderid\":\"21\",\"createtime\":\"2026-12-15 11:00:00\",\"comm\":1}]",
                "ws/fit/newforum/note/getitemlistbyid", "[{\"id\":\"r1\",\"commentid\":\"c1\",\"content\":\"一起加油\","
                        + "\"sendernickname\":\"小张\",\"senderid\":\"22\",\"createtime\":\"2026-12-15 12:00:00\"}]",
                "ws/fit/user/newgetuserlistbycond", "[{\"userid\":\"30\",\"nickname\":\"小红\",\"declaration\":\"每天跑五公里\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theCommentsPageShowsTheFeedsComments() throws Exception {
        Shown.signIn("10001");
        Activity app = Robolectric.setupActivity(Activity.class); // the screen it is opened from
        // Feed id f1 matches the forumid of the stubbed comment.
        CommunityCommentActivity.launchActivity(app, "f1", "1", "1");
        ActivityController<CommunityCommentActivity> c = Robolectric.buildActivity(CommunityCommentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "坚持就是胜利");
        // The activity goes through pause and stop before destroy, so its lifecycle is walked back
        // in order.
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("坚持就是胜利") && shown.contains("小李"));
    }

    @Test
    public void theRepliesPageShowsTheRepliesToAComment() throws Exception {
        Shown.signIn("10001");
        Activity app = Robolectric.setupActivity(Activity.class); // the screen it is opened from
        // The reply screen is handed the comment itself, so the fields it shows are set here; id
        // c1 matches the commentid of the stubbed reply.
        CommentVO comment = new CommentVO();
        comment.setId("c1");
        comment.setForumid("f1");
        comment.setSenderid("21");
        comment.setSendernickname("小李");
        comment.setContent("坚持就是胜利");
        comment.setCreatetime("2026-12-15 11:00:00");
        ReplyCommentActivity.launchActivity(app, comment);
        ActivityController<ReplyCommentActivity> c = Robolectric.buildActivity(ReplyCommentActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(c.get(), "一起加油");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("一起加油"));
    }

    @Test
    public void thePlazaSearchFindsAUser() throws Exception {
        Shown.signIn("10001");
        Activity app = Robolectric.setupActivity(Activity.class); // the screen it is opened from
        PlazaSearchActivity.launchActivity(app, PlazaSearchActivity.FORM_OTHER);
        ActivityController<PlazaSearchActivity> c = Robolectric.buildActivity(PlazaSearchActivity.class,
                shadowOf(app).getNextStartedActivity()).setup();
        // The search box is found on the built screen, and the query is typed into it as a user
        // would.
        EditText search = c.get().findViewById(R.id.edit_search);
        search.setText("小红");
        // The search is fired through the keyboard's search action, as pressing that key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The declaration text comes only from the search answer, so seeing it proves the search
        // result was shown.
        String shown = Shown.waitFor(c.get(), "每天跑五公里");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("小红") && shown.contains("每天跑五公里"));
    }
}
