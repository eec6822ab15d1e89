/*
 * Signs in as 10001 and opens the quick reply screen for a feed with id n1 from a plain Activity
 * standing in for the feed list. It types a reply and presses send, then waits for the stub
 * server's kept file for the comment endpoint. The test passes when that file holds the typed text
 * and the feed's noteid.
 */
package com.callelia.fitness.business.community;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.personal.vo.NoteVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** A quick reply typed under a feed reaches the server as a comment on that feed. */
@RunWith(RobolectricTestRunner.class)
public class FeedQuickReplyActivityTest {
    /**
     * Started once for the class over the data directory, where the server also writes the
     * requests it kept.
     */
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Shown.data();
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aQuickReplyIsSentAsACommentOnTheFeed() throws Exception {
        Shown.signIn("10001");
        NoteVO note = new NoteVO();
        note.setId("n1");
        note.setUserid("20");
        Activity feed = Robolectric.setupActivity(Activity.class); // the feed list it is opened from
        // The screen is built from the intent launchActivity started, so it receives the NoteVO
        // passed here.
        FeedQuickReplyActivity.launchActivity(feed, note);
        ActivityController<FeedQuickReplyActivity> c = Robolectric.buildActivity(FeedQuickReplyActivity.class,
                shadowOf(feed).getNextStartedActivity()).setup();
        ((EditText) c.get().findViewById(R.id.comment_edit)).setText("周末一起去爬山吧");
        c.get().findViewById(R.id.comment_send_btn).performClick();
        // The comment request as the server kept it, under its URL-encoded path in the data
        // directory.
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fnewforum%2Fnote%2Fadditem.json");
        Shown.until(kept::exists);
        c.pause().stop().destroy();
        // The file's existence is checked again because the wait can end without it. In that case
        // the empty text makes the assert fail with the sent text as its message.
        String sent = kept.exists() ? new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8) : "";
        assertTrue(sent, sent.contains("周末一起去爬山吧") && sent.contains("\"noteid\":\"n1\""));
    }
}
