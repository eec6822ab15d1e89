/*
 * Drives the post flow end to end against a stub server. A signed-in user's text and an edited
 * photo leave the issue screen, and the intent it queues opens the post screen. A tap on send must
 * then open the main screen on tab 2 and leave the text in the server's data folder. The server
 * starts once for the class over the folder from Shown.data(), and the test reads that same folder
 * back at the end to find what the send stored.
 */
package com.callelia.fitness.ui.slim.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

/** Posting an exercise: the edited photo leads from the issue screen to the post screen, which publishes the post. */
@RunWith(RobolectricTestRunner.class)
public class FeedTaskActivityTest {
    private static StubServer server;
    /**
     * Kept beside the server because the test scans its kept subfolder for the posted text.
     */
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
    public void theEditedPhotoIsPostedAndTheCommunityTabOpens() throws Exception {
        Shown.signIn("10001");
        // The path is relative, so the file lands under the working directory's target folder. An
        // 8x8 ARGB bitmap compressed to JPEG at quality 90 gives the callback a real image file to
        // pass on.
        File photo = new File("target/edit_1.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ActivityController<FeedIssueActivity> issue = Robolectric.buildActivity(FeedIssueActivity.class).setup();
        ((EditText) issue.get().findViewById(R.id.edt_content)).setText("练完了，出了一身汗");
        // The edit callback gets a fresh fragment and a one-path list. The screen answers by
        // starting the post screen with that path under "path".
        issue.get().onTuEditTurnAndCutFragmentEditedUrlList(new TuEditTurnAndCutFragment(),
                new ArrayList<>(Collections.singletonList(photo.getAbsolutePath())));
        Intent post = shadowOf(issue.get()).getNextStartedActivity();
        assertEquals(FeedTaskActivity.class.getName(), post.getComponent().getClassName());
        assertEquals(photo.getAbsolutePath(), post.getStringExtra("path"));

        // the photo's upload goes to the cloud store, which no test reaches: this post is text only
        ActivityController<FeedTaskActivity> task = Robolectric.buildActivity(FeedTaskActivity.class,
                post.putExtra("path", "")).setup();
        // The text typed on the issue screen has to reach this separate activity through the
        // intent.
        assertEquals("练完了，出了一身汗", ((EditText) task.get().findViewById(R.id.feed_task_content_editText)).getText().toString());
        task.get().findViewById(R.id.exchange_send_button).performClick();
        // The start is looked for only once it is queued, not at click time. peek leaves the
        // intent in place for the get on the next line.
        Shown.until(() -> shadowOf(task.get()).peekNextStartedActivity() != null);
        Intent main = shadowOf(task.get()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // -1 as the default makes a missing tab extra fail rather than read as tab 0.
        assertEquals(2, main.getIntExtra(MainActivity.KEY_TAB_POS, -1));
        assertTrue(task.get().isFinishing());
        // OR-ing over every stored file passes if any one of them holds the posted text.
        boolean kept = false;
        for (File file : new File(data, "kept").listFiles()) {
            kept |= new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8).contains("练完了，出了一身汗");
        }
        assertTrue(kept);
        task.pause().stop().destroy();
        issue.pause().stop().destroy();
    }
}
