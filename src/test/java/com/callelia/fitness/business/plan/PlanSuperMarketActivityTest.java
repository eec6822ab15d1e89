/*
 * Runs the plan supermarket screen against a StubServer that serves one JSON market from a fresh
 * directory, then reads back the texts the screen shows. The class setup writes the market file
 * and starts the server once for both tests. Each test builds the activity and polls through
 * shownOnceItHas, which advances the main looper and lays the views out until the wanted text
 * appears. The second test rewrites the shared file and puts the original back afterwards, so the
 * other test sees the full market whichever test runs first.
 */
package com.callelia.fitness.business.plan;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import stubserver.StubServer;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The plan supermarket lists every plan of its categories; choosing a key point keeps only that category's plans. */
@RunWith(RobolectricTestRunner.class)
public class PlanSuperMarketActivityTest {
    /**
     * Started in startServer and stopped in stopServer, once for the whole class.
     */
    private static StubServer server;
    /**
     * The market file both tests read; the second test edits it in place and must restore it.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // The nanoTime suffix gives each run its own directory under target.
        data = new File("target/stub-data-" + System.nanoTime(), "plan/v1/scheme/supermarket.json");
        data.getParentFile().mkdirs();
        Files.write(data.toPath(), ("{\"durationCatName\":\"时长\",\"emphasesCatName\":\"重点\","
                + "\"duration\":[{\"id\":\"d7\",\"name\":\"7天\",\"weight\":1,\"itemId\":[\"p1\",\"p2\"]}],"
                + "\"emphases\":[{\"id\":\"k1\",\"name\":\"腹部\",\"weight\":1,\"itemId\":[\"p2\"]}],"
                + "\"itemMap\":{\"p1\":{\"name\":\"七天瘦腿\",\"type\":1},\"p2\":{\"name\":\"腹部燃脂\",\"type\":2}}}")
                .getBytes(StandardCharsets.UTF_8));
        // Four steps up from supermarket.json is the stub-data directory, so the file lies at
        // plan/v1/scheme/supermarket.json under the root the server is given.
        server = StubServer.start(data.getParentFile().getParentFile().getParentFile().getParentFile());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void aKeyPointFiltersThePlans() throws Exception {
        View root = Robolectric.buildActivity(PlanSuperMarketActivity.class).setup().get().getWindow().getDecorView();
        // With no key point chosen, both plans are expected: p1 and p2 are both in the 7天
        // duration's itemId list.
        String shown = shownOnceItHas(root, "七天瘦腿");
        assertTrue(shown, shown.contains("腹部燃脂"));

        // find returns null when no radio button reads 腹部, and the click then ends the test with a
        // NullPointerException.
        find(root, "腹部").performClick();
        // The 腹部 key point lists only p2, so 七天瘦腿 must be gone once 腹部燃脂 is shown again.
        shown = shownOnceItHas(root, "腹部燃脂");
        assertFalse(shown, shown.contains("七天瘦腿"));
    }

    @Test
    public void aMarketWithoutKeyPointsListsItsPlans() throws Exception {
        byte[] market = Files.readAllBytes(data.toPath());
        // Removing the k1 entry leaves emphases as an empty array, which is the case under test.
        Files.write(data.toPath(), new String(market, StandardCharsets.UTF_8)
                .replace("{\"id\":\"k1\",\"name\":\"腹部\",\"weight\":1,\"itemId\":[\"p2\"]}", "").getBytes(StandardCharsets.UTF_8));
        try {
            View root = Robolectric.buildActivity(PlanSuperMarketActivity.class).setup().get().getWindow().getDecorView();
            String shown = shownOnceItHas(root, "七天瘦腿");
            assertTrue(shown, shown.contains("腹部燃脂"));
        } finally {
            // Puts the original bytes back even when an assertion fails, because the file is
            // shared with the other test.
            Files.write(data.toPath(), market);
        }
    }

    private static String shownOnceItHas(View root, String text) throws Exception {
        String shown = "";
        // the plans come by a request: waited for as long as a busy machine takes it (5 minutes), not 300 turns
        for (long end = System.nanoTime() + 300_000_000_000L; !shown.contains(text) && System.nanoTime() < end; ) {
            // The real sleep gives work off the main thread time to finish; the looper idle then
            // moves the main clock on by 100 ms so that posted work runs.
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // An exact 1080 by 4000 pixel measure and layout gives views built from the response
            // their bounds before the texts are read.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            shown = texts(root);
        }
        // After the time limit runs out, this fails with everything shown as its message.
        assertTrue(shown, shown.contains(text));
        return shown;
    }

    private static String texts(View v) {
        // Depth-first: a TextView that isShown adds its text and a newline, then each child of a
        // ViewGroup is visited in order; any other view adds nothing.
        StringBuilder out = new StringBuilder(v instanceof TextView && v.isShown() ? ((TextView) v).getText() + "\n" : "");
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            out.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    private static View find(View v, String text) {
        // Depth-first search for the first RadioButton whose text equals the given one exactly;
        // returns null when none matches.
        if (v instanceof RadioButton && text.contentEquals(((RadioButton) v).getText())) {
            return v;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
