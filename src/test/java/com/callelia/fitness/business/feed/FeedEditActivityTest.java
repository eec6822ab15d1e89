/*
 * Publishes feeds from FeedEditActivity to a StubServer with an empty data directory. The server
 * stores each uploaded file under kept/files plus its key, and appends each published feed to a
 * kept JSON array. The picture test sends typed text with a file, reads the kept array for the
 * picture key and the feed id, and opens that id's detail. It then downloads the grid's picture
 * URL to compare bytes. The video test picks a generated MP4 through the picker dialog, checks its
 * length label and first frame, taps to play, and checks the uploaded video and cover. The last
 * test backs out of a typed feed through the confirm dialog.
 */
package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.training.TrainingVideoPlayActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import stubserver.StubServer;

/**
 * A feed typed on the edit screen with a picture and sent with the title bar's button reaches the server (the
 * picture through the storage its upload token names) and comes back in its detail, its picture loaded from the server;
 * a video picked shows its frame under its length, plays when tapped and is published with a cover; leaving a typed feed asks first, in
 * words.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedEditActivityTest {
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // Each run gets a new directory named by nanoTime, so no kept files from an earlier run
        // are read.
        data = new File("target/stub-data-" + System.nanoTime());
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTypedFeedIsPublishedWithItsPicture() throws Exception {
        Shown.signIn("10001");
        File picture = new File(data, "run.jpg");
        // Only the bytes matter here: they must come back unchanged from the upload and from the
        // detail's URL.
        Files.write(picture.toPath(), "picture bytes".getBytes(StandardCharsets.UTF_8));
        FeedSendVO vo = new FeedSendVO();
        vo.setFrom("feed");
        vo.setPaths(Arrays.asList(picture.getAbsolutePath()));
        // The send VO goes in the intent's "data" extra, marked as from "feed", with the picture's
        // absolute path.
        ActivityController<FeedEditActivity> edit = Robolectric.buildActivity(FeedEditActivity.class,
                new Intent().putExtra("data", vo)).setup();
        ((EditText) edit.get().findViewById(R.id.content_edit)).setText("今天跑了五公里");
        ((TitleBarView) edit.get().findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();

        // The kept file name is the publish endpoint's path, URL-encoded.
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fv4_3%2Ffeed%2Fpublishfeed.json");
        Shown.until(kept::exists);
        edit.pause().stop().destroy();
        String feeds = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);
        assertTrue(feeds, feeds.contains("今天跑了五公里"));

        Application app = RuntimeEnvironment.getApplication();
        // The first feed's first "pics" entry is the storage key the upload returned.
        String key = new JsonParser().parse(feeds).getAsJsonArray().get(0).getAsJsonObject().get("pics").getAsJsonArray().get(0).getAsString();
        // The key starts with "/note/", and the file kept under kept/files plus the key must match
        // the picture byte for byte.
        assertTrue(key, key.startsWith("/note/") && Arrays.equals(Files.readAllBytes(picture.toPath()),
                Files.readAllBytes(new File(data, "kept/files" + key).toPath())));
        // The server assigned the id on publish, and it is used to open that feed's detail.
        String id = new JsonParser().parse(feeds).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        FeedDetailActivity.launchActivity(app, id, "", "");
        ActivityController<FeedDetailActivity> detail =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(detail.get(), "今天跑了五公里");
        // the detail's picture grid loads the kept picture from the URL the read answers
        String url = (String) ((GridView) detail.get().findViewById(R.id.pictures_gridview)).getAdapter().getItem(0);
        detail.pause().stop().destroy();
        assertTrue(shown, shown.contains("今天跑了五公里"));
        File loaded = new File(data, "loaded.jpg");
        // This fetches the URL the grid holds directly from the stub server.
        try (InputStream in = new URL(url).openStream()) {
            Files.copy(in, loaded.toPath());
        }
        assertArrayEquals(url, Files.readAllBytes(picture.toPath()), Files.readAllBytes(loaded.toPath()));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // as a phone, no picture decoded from a video's bytes: its frame makes the cover
    public void aPickedVideoShowsItsLengthPlaysWhenTappedAndIsPublishedWithItsCover() throws Exception {
        // This test signs in as a different user from the picture test.
        Shown.signIn("10002");
        FeedEditActivity edit = Robolectric.buildActivity(FeedEditActivity.class).setup().get();
        edit.findViewById(R.id.fiv).performClick();
        // Idling the main looper lets the chooser dialog show before its video option is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_select_feed_video_layout).performClick();
        File video = new File(data, "run.mp4");
        // mp4(12) gives a 12-second file, which the label below must show as 00:12.
        byte[] mp4 = TrainingVideoPlayActivityTest.mp4(12); // its movie header (12 s) and a video track
        Files.write(video.toPath(), mp4);
        // The result answers the picker's request with a file Uri for the written video.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(video)));
        shadowOf(Looper.getMainLooper()).idle();
        TextView duration = edit.findViewById(R.id.tv_duration);
        // Visibility and text go in one string, so a failure shows both; View.VISIBLE is 0, so the
        // expected value is "0 00:12".
        assertEquals(View.VISIBLE + " 00:12", duration.getVisibility() + " " + duration.getText());
        // the cell shows the video's first frame, black as a blank video decodes, under its white length
        ImageView cell = edit.findViewById(R.id.fiv);
        // The frame is decoded off the main thread, so the test waits until the cell holds a
        // bitmap.
        Shown.until(() -> cell.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.BLACK, ((BitmapDrawable) cell.getDrawable()).getBitmap().getPixel(0, 0));
        ((View) edit.findViewById(R.id.fiv).getParent()).performClick();
        assertTrue(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0) instanceof VideoView);

        // published, the video goes up with a cover of its first frame, and the feed names both
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fv4_3%2Ffeed%2Fpublishfeed.json");
        // The kept array may already hold the picture test's feed, since the tests share the
        // directory in no fixed order, so growth is measured from here.
        long before = kept.length();
        ((TitleBarView) edit.findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
        Shown.until(() -> kept.length() > before);
        JsonArray feeds = new JsonParser().parse(new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8)).getAsJsonArray();
        // The last entry is the feed this test just published.
        JsonObject feed = feeds.get(feeds.size() - 1).getAsJsonObject();
        // The kept file at videoSource must hold exactly the MP4 bytes that were written.
        assertArrayEquals(feed.toString(), mp4,
                Files.readAllBytes(new File(data, "kept/files" + feed.get("videoSource").getAsString()).toPath()));
        assertTrue(feed.toString(), new File(data, "kept/files" + feed.get("videoCover").getAsString()).length() > 0);
    }

    @Test
    public void leavingATypedFeedAsksInWordsThenLeaves() throws Exception {
        FeedEditActivity edit = Robolectric.buildActivity(FeedEditActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.content_edit)).setText("今天跑了五公里");
        // Back is pressed with text typed, which raises the confirm dialog instead of leaving.
        edit.onBackPressed();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's text is compared whole, with any "不再提示" line removed first.
        assertEquals("提示\n您编辑的内容暂未提交，确定返回吗？\n确定\n取消\n", OnScreen.waitFor(dialog, "取消").replace("不再提示\n", ""));
        OnScreen.tap(dialog.findViewById(R.id.confirm_btn));
        assertTrue(edit.isFinishing());
    }
}
