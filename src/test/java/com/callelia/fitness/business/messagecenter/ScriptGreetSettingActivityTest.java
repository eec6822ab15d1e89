/*
 * Serves the greeting presets from a stub server whose data directory the class keeps, so tests
 * can rewrite the preset file and read what a save left behind. One test picks the first preset
 * and confirms it, then expects the kept save request to carry that text with current set to Y.
 * The other tests swap in an empty list, or a list led by the user's own greeting, and restore the
 * file in finally so every later test still gets the single preset.
 */
package com.callelia.fitness.business.messagecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.Gravity;
import android.view.View;
import android.widget.RadioGroup;

import com.aries.ui.view.title.TitleBarView;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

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

/** The greeting settings offer the server's preset questions; one picked and confirmed becomes the user's greeting. */
@RunWith(RobolectricTestRunner.class)
public class ScriptGreetSettingActivityTest {
    private static StubServer server;
    /**
     * The directory the stub server reads answers from; the save test also looks in it for the
     * kept request.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Shown.data("ws/fit/v44/newforum/getautoreplylist", "{\"currentUse\":\"N\",\"replyList\":"
                + "[{\"id\":\"1\",\"type\":2,\"content\":\"你平时喜欢什么运动？\"}]}");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aPickedQuestionIsSavedAsTheGreeting() throws Exception {
        Shown.signIn("10001");
        ActivityController<ScriptGreetSettingActivity> c = Robolectric.buildActivity(ScriptGreetSettingActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "你平时喜欢什么运动？");
        // Presets are shown numbered, with Q1: before the first one's text.
        assertTrue(shown, shown.contains("Q1:你平时喜欢什么运动？"));
        ((RadioGroup) c.get().findViewById(R.id.question_radio_group)).getChildAt(0).performClick();
        ((TitleBarView) c.get().findViewById(R.id.titleBar)).getTextView(Gravity.RIGHT).performClick();
        // The file this test expects for the save request is named by the request's path with its
        // slashes percent-encoded, under kept/.
        File kept = new File(data, "kept/%2Fws%2Ffit%2Fv44%2Fnewforum%2Fsavepersonalautoreply.json");
        Shown.until(kept::exists);
        c.pause().stop().destroy();
        // A missing file reads as empty, so the assertion fails with its message rather than an
        // exception.
        String saved = kept.exists() ? new String(Files.readAllBytes(kept.toPath()), StandardCharsets.UTF_8) : "";
        assertTrue(saved, saved.contains("你平时喜欢什么运动？") && saved.contains("\"current\":\"Y\""));
    }

    @Test
    public void withNoPresetsTheLoadingOverlayGoes() throws Exception {
        File list = new File(data, "ws/fit/v44/newforum/getautoreplylist.json");
        byte[] presets = Files.readAllBytes(list.toPath());
        Files.write(list.toPath(), "{\"currentUse\":\"N\",\"replyList\":[]}".getBytes(StandardCharsets.UTF_8));
        try {
            Shown.signIn("10001");
            ActivityController<ScriptGreetSettingActivity> c = Robolectric.buildActivity(ScriptGreetSettingActivity.class).setup();
            // A non-null list DTO means the answer was parsed; after that the overlay should be
            // hidden.
            Shown.until(() -> c.get().autoReplyListDTO != null);
            assertEquals(View.GONE, c.get().findViewById(R.id.loading_layout).getVisibility());
            c.pause().stop().destroy();
        } finally {
            Files.write(list.toPath(), presets);
        }
    }

    @Test
    public void withTheUsersOwnGreetingFirstThePresetsStillStartAtQ1() throws Exception {
        File list = new File(data, "ws/fit/v44/newforum/getautoreplylist.json");
        byte[] presets = Files.readAllBytes(list.toPath());
        // The user's own greeting (type 1) comes first and the preset (type 2) second, yet the
        // preset must still be labelled Q1, so the numbering counts presets only.
        Files.write(list.toPath(), ("{\"currentUse\":\"Y\",\"replyList\":[{\"id\":\"9\",\"type\":1,\"content\":\"一起跑步吧\"},"
                + "{\"id\":\"1\",\"type\":2,\"content\":\"你平时喜欢什么运动？\"}]}").getBytes(StandardCharsets.UTF_8));
        try {
            Shown.signIn("10001");
            ActivityController<ScriptGreetSettingActivity> c = Robolectric.buildActivity(ScriptGreetSettingActivity.class).setup();
            String shown = Shown.waitFor(c.get(), "你平时喜欢什么运动？");
            c.pause().stop().destroy();
            assertTrue(shown, shown.contains("Q1:你平时喜欢什么运动？"));
        } finally {
            Files.write(list.toPath(), presets);
        }
    }
}
