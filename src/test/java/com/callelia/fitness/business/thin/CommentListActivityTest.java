/*
 * Checks the order of a plan's comment list built from a stubbed reply that holds one hot comment
 * and one newest comment. The server starts once for the class from Shown.data. The test signs in,
 * launches the list for plan "7" from a plain Activity and waits until the newest comment shows.
 * It then compares the positions of the two texts in what Shown.waitFor returns.
 */
package com.callelia.fitness.business.thin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** A plan's comments: the server's hot comments come first, then the newest ones. */
@RunWith(RobolectricTestRunner.class)
public class CommentListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("gam/v6/scheme/comment/list", "{"
                + "\"hotDtoList\":[{\"id\":\"1\",\"content\":\"热门评论\",\"senderid\":\"2\",\"sendernickname\":\"小李\",\"createtime\":\"2026-12-01 08:00:00\",\"praiseAmount\":9}],"
                + "\"dtoList\":[{\"id\":\"2\",\"content\":\"最新评论\",\"senderid\":\"3\",\"sendernickname\":\"小王\",\"createtime\":\"2026-12-15 08:00:00\",\"praiseAmount\":0}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void hotCommentsComeBeforeTheNewest() throws Exception {
        // The comment list is requested for a signed-in user; this sets the user's id first.
        Shown.signIn("10001");
        Activity plan = Robolectric.buildActivity(Activity.class).setup().get(); // the plan detail
        CommentListActivity.launchActivity(plan, "7", true);
        Intent intent = shadowOf(plan).getNextStartedActivity();
        CommentListActivity activity = Robolectric.buildActivity(CommentListActivity.class, intent).setup().get();
        String shown = Shown.waitFor(activity, "最新评论");
        // The trailing newline makes each match a whole line of the shown text rather than part of
        // a longer one.
        int hot = shown.indexOf("热门评论\n");
        // If the newest comment were missing, indexOf would return -1 and this would fail;
        // otherwise the hot comment must come first.
        assertTrue(shown, hot >= 0 && hot < shown.indexOf("最新评论\n"));
        assertTrue(shown, shown.contains("小李\n"));
    }
}
