/*
 * Drives FeedDetailActivity against a StubServer that answers from a data directory made by
 * Shown.data, with canned JSON for the feed with its comments and for its praisers. Each test
 * signs in, calls one of the activity's static launchers on the application, and builds the
 * activity from the intent that call started, then waits on the text it shows. One test sends a
 * comment and then the same one again. Another holds back the first layout until both answers are
 * in, and another moves the feed's stub file aside before deleting a comment. The last checks a
 * reply's request body, which the server keeps under kept/.
 */
package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.fragment.FeedDetailFragment;
import com.callelia.fitness.main.ApplicationEx;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

/**
 * A feed's detail shows the feed with its comments; a comment sent from it joins them, the same one again is refused,
 * and opened from a message it replies to that message's sender.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailActivityTest {
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // The feed n1 has one comment, c1, from sender 21, and two praisers (21 and 22); the
        // praisers test counts two grid children from this.
        data = Shown.data("ws/fit/newforum/note/getnoteandcommbyid",
                "{\"id\":\"n1\",\"content\":\"晚饭吃沙拉\",\"username\":\"小王\",\"userid\":\"20\",\"comm\":1,\"createtime\":\"2026-12-15 10:00:00\","
                        + "\"items\":[{\"id\":\"c1\",\"content\":\"看起来不错\",\"sendernickname\":\"小李\",\"senderid\":\"21\",\"createtime\":\"2026-12-15 11:00\"}]}",
                "ws/fit/v4_3/feed/getpraiseusers", "[{\"userid\":\"21\",\"name\":\"小李\",\"sex\":\"1\"},{\"userid\":\"22\",\"name\":\"小张\",\"sex\":\"2\"}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theDetailShowsCommentsAndTakesANewOne() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        // The launcher only asks the application to start an intent, and the next line builds the
        // activity from that intent.
        FeedDetailActivity.launchActivity(app, "n1", "", "");
        ActivityController<FeedDetailActivity> c =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        // waitFor returns the shown text once the comment appears, and the feed's content must be
        // in that same text.
        String shown = Shown.waitFor(c.get(), "看起来不错");
        assertTrue(shown, shown.contains("晚饭吃沙拉"));

        EditText box = c.get().findViewById(R.id.comment_edit);
        box.setText("明天我也试试这个沙拉");
        c.get().findViewById(R.id.comment_send_btn).performClick();
        // Waiting for the empty box first means the text found below is the list's copy, not the
        // one still in the field.
        Shown.until(() -> box.length() == 0); // sent: the box empties, so the text below is the list's
        shown = Shown.waitFor(c.get(), "明天我也试试这个沙拉");
        assertTrue(shown, shown.contains("明天我也试试这个沙拉"));

        // the same comment again within 24 hours is refused
        box.setText("明天我也试试这个沙拉");
        // The second send uses the same text as the first.
        c.get().findViewById(R.id.comment_send_btn).performClick();
        // The activity is torn down before the assert, which then reads the latest toast.
        c.pause().stop().destroy();
        assertEquals(app.getString(R.string.repeat_comment_tip), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aDetailAnsweredBeforeTheListsFirstLayoutStillShowsTheFeedAndItsPraisers() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        FeedDetailActivity.launchActivity(app, "n1", "", "");
        ActivityController<FeedDetailActivity> c =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).create().start().resume();
        // mFeedUserData is private, so it is read by reflection through answered.
        Field praisers = FeedDetailFragment.class.getDeclaredField("mFeedUserData");
        praisers.setAccessible(true);
        // This waits until the fragment has the feed and a non-empty praiser list, both before any
        // layout.
        Shown.until(() -> c.get().getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof FeedDetailFragment && ((FeedDetailFragment) f).getmNoteVO() != null && answered(praisers, f)));
        // Layout happens only now, after the data is in.
        c.visible();
        String shown = Shown.waitFor(c.get(), "晚饭吃沙拉");
        int praisersShown = ((GridView) c.get().findViewById(R.id.feed_parise_gridview)).getChildCount();
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("晚饭吃沙拉") && shown.contains("看起来不错"));
        // The stub lists two praisers, so the grid must hold two children.
        assertEquals(2, praisersShown);
    }

    /** A pull that finds the feed gone while the menu of one's own comment is open: its 删除 then fails as such. */
    @Test
    public void deletingACommentAfterARefreshFoundTheFeedGoneFails() throws Exception {
        // Signing in as 21, c1's sender, makes the comment one's own, and its server id is set on
        // the application.
        ApplicationEx.getInstance().setServerId(Shown.signIn("21").getServerId()); // the comment's sender
        Application app = RuntimeEnvironment.getApplication();
        FeedDetailActivity.launchActivity(app, "n1", "", "");
        ActivityController<FeedDetailActivity> c =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Shown.waitFor(c.get(), "看起来不错");
        File feed = new File(data, "ws/fit/newforum/note/getnoteandcommbyid.json");
        // The moved file lies outside the endpoint's path, so the stub no longer finds the feed.
        File away = new File(data, "getnoteandcommbyid.json.away");
        Files.move(feed.toPath(), away.toPath()); // the feed is deleted: the server answers 108003
        // The finally block puts the file back, so the other tests that share this data directory
        // still get the feed.
        try {
            c.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof FeedDetailFragment)
                    .forEach(f -> ((FeedDetailFragment) f).onRefresh()); // what the pull calls
            OnScreen.shown(c.get().getWindow().getDecorView(), "看起来不错").performClick(); // the comment's menu
            // The comment's menu is ready once has_delete_view is visible.
            Shown.until(() -> c.get().findViewById(R.id.has_delete_view).getVisibility() == View.VISIBLE);
            // The delete item lives in the latest popup window, not in the activity's views.
            View menu = shadowOf(app).getLatestPopupWindow().getContentView();
            Shown.until(() -> OnScreen.text(menu, "删除") != null);
            OnScreen.text(menu, "删除").performClick();
            Shown.until(() -> "删除失败".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            Files.move(away.toPath(), feed.toPath());
        }
        c.pause().stop().destroy();
        assertEquals("删除失败", ShadowToast.getTextOfLatestToast());
    }

    /** Whether the praisers' answer has been taken in (the header not made yet). */
    private static boolean answered(Field praisers, Object fragment) {
        try {
            // A non-empty list means the praisers' answer has been taken in.
            return !((List<?>) praisers.get(fragment)).isEmpty();
        } catch (IllegalAccessException e) {
            // setAccessible was called before this, so an IllegalAccessException is not expected,
            // and it is turned into a test failure.
            throw new AssertionError(e);
        }
    }

    @Test
    public void fromTheMessageCentreACommentRepliesToItsSender() throws Exception {
        Shown.signIn("10001");
        Application app = RuntimeEnvironment.getApplication();
        // The launch carries the message's sender, 21, and its comment, c1, as the reply's target.
        FeedDetailActivity.launchActivityFromMsgCenter(app, "n1", "21", "小李", "c1");
        ActivityController<FeedDetailActivity> c =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        Shown.waitFor(c.get(), "看起来不错");
        ((EditText) c.get().findViewById(R.id.comment_edit)).setText("谢谢你的建议");
        c.get().findViewById(R.id.comment_send_btn).performClick();
        // This is the file name the stub keeps the add-comment request body under: the endpoint
        // path URL-encoded, under kept/.
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fnewforum%2Fnote%2Faddcommentitem.json");
        Shown.until(kept::exists);
        c.pause().stop().destroy();
        String reply = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);
        // The kept body must name comment c1 and receiver 21, taken from the launch rather than
        // typed.
        assertTrue(reply, reply.contains("\"commentid\":\"c1\"") && reply.contains("\"receiveid\":\"21\""));
    }
}
