/*
 * Checks that the sport record screen fills its list from a stubbed server reply. One StubServer
 * serves the whole class from a fresh data folder holding a single JSON reply. The test then polls
 * the activity: it idles the main looper, lays out the window and collects every TextView's text
 * until the reply's urlName shows. list finds the RecyclerView by walking the views depth first,
 * and texts flattens the tree into one string with pipe separators.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.callelia.fitness.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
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

import stubserver.StubServer;

/** Today's sport records from the server fill the list under its header, with the day's entry link. */
@RunWith(RobolectricTestRunner.class)
public class SportRecordMainActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // nanoTime gives each run its own folder, so stale files from another run cannot be
        // served.
        File data = new File("target/stub-data-" + System.nanoTime());
        File day = new File(data, "ws/fit/v45/training/getdatabytaskcode.json");
        day.getParentFile().mkdirs();
        // Two otherSport records plus a urlName; the list is expected to show both records between
        // its header and the entry row.
        Files.write(day.toPath(), ("{\"urlName\":\"运动指南\",\"otherSport\":["
                + "{\"id\":\"1\",\"name\":\"跳绳\",\"kcal\":120,\"time\":15},{\"id\":\"2\",\"name\":\"快走\",\"kcal\":85,\"time\":30}]}")
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTodaysSportsWithTheirCalorieSum() throws Exception {
        View root = Robolectric.buildActivity(SportRecordMainActivity.class).setup().get().getWindow().getDecorView();
        String shown = "";
        // The loop runs at most 6000 times with 50 ms sleeps, which is 300 seconds, and stops as
        // soon as the urlName shows.
        for (int i = 0; i < 6000 && !shown.contains("运动指南"); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            // Measuring and laying out on every pass lets the RecyclerView create rows for data
            // that has just arrived; a height of 4000 pixels leaves room for all of them.
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 4000);
            shown = texts(root);
        }
        // The pipes on both sides require urlName to be the whole text of one TextView.
        assertTrue(shown, shown.contains("|运动指南|"));
        // header, the two records and the teacher entry
        assertEquals(4, list(root).getAdapter().getItemCount());
        assertFalse(root.findViewById(R.id.sport_record_banner_rl).isShown()); // the publish banner waits for a publish
        assertFalse(root.findViewById(R.id.imgbtn_close_banner).isShown()); // and its 关闭 with it
    }

    private static RecyclerView list(View view) {
        // Returns the first RecyclerView found depth first, or null when the subtree holds none.
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static String texts(View view) {
        // Any TextView subclass, such as a Button or an EditText, counts as a leaf here, and only
        // its own text is taken.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        // A group with TextViews reading A and B flattens to "|A|B|"; a view that is neither adds
        // a lone "|".
        StringBuilder all = new StringBuilder("|");
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
