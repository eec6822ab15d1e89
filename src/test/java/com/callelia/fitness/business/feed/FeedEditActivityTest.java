package com.callelia.fitness.business.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.view.Gravity;
import android.widget.EditText;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.R;
import com.google.gson.JsonParser;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import stubserver.StubServer;

/** A feed typed on the edit screen and sent with the title bar's button reaches the server and comes back in its detail. */
@RunWith(RobolectricTestRunner.class)
public class FeedEditActivityTest {
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = new File("target/stub-data-" + System.nanoTime());
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aTypedFeedIsPublished() throws Exception {
        Shown.signIn("10001");
        ActivityController<FeedEditActivity> edit = Robolectric.buildActivity(FeedEditActivity.class).setup();
        ((EditText) edit.get().findViewById(R.id.content_edit)).setText("今天跑了五公里");
        ((TitleBarView) edit.get().findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();

        File kept = new File(data, "kept/%2Fws%2Ffit%2Fv4_3%2Ffeed%2Fpublishfeed.json");
        Shown.until(kept::exists);
        edit.pause().stop().destroy();
        String feeds = new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8);
        assertTrue(feeds, feeds.contains("今天跑了五公里"));

        Application app = RuntimeEnvironment.getApplication();
        String id = new JsonParser().parse(feeds).getAsJsonArray().get(0).getAsJsonObject().get("id").getAsString();
        FeedDetailActivity.launchActivity(app, id, "", "");
        ActivityController<FeedDetailActivity> detail =
                Robolectric.buildActivity(FeedDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        String shown = Shown.waitFor(detail.get(), "今天跑了五公里");
        detail.pause().stop().destroy();
        assertTrue(shown, shown.contains("今天跑了五公里"));
    }
}
