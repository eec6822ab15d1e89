/*
 * Serves a day weight curve and opens the weight trend activity for a signed-in user. One test
 * reads the summary under the curve. The other waits for the day tab, swaps the served curve for
 * two heavier points, switches to the second tab, and checks that the highest and lowest come from
 * the new points. DAYS is written back in a finally block, so the shared folder holds the day
 * curve again.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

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

/** The weight trend draws the server's weight curve and shows the newest weight under it; its trend tab, the highest and lowest of the trend's weights. */
@RunWith(RobolectricTestRunner.class)
public class WeightTrendActivityTest {
    /**
     * Three recorded weights, newest first, with goal, start and current fields; the newest point
     * is 61.24 and currentWeight is 61.2.
     */
    private static final String DAYS = "{\"targetWeight\":55,\"initWeight\":65,"
            + "\"currentWeight\":61.2,\"weightDtoList\":["
            + "{\"date\":\"2026-12-15 07:30:00\",\"weight\":\"61.24\",\"isRecord\":1},"
            + "{\"date\":\"2026-12-14 07:31:00\",\"weight\":\"61.8\",\"isRecord\":1},"
            + "{\"date\":\"2026-12-13 07:32:00\",\"weight\":\"62.5\",\"isRecord\":1}]}";
    private static StubServer server;
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        // Kept so the second test can overwrite and then restore the curve file.
        data = Shown.data("ws/fit/v7/dataprofile/weightcurveday", DAYS);
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void newestWeightIsShownUnderTheCurve() throws Exception {
        Shown.signIn("10001");
        WeightTrendActivity activity = Robolectric.buildActivity(WeightTrendActivity.class).setup().get();
        String shown = Shown.waitFor(activity, "最新体重");
        assertTrue(shown, shown.contains("最新体重\n"));
        // Both the current weight and the newest point give 61.2 to one decimal, shown with a kg
        // unit.
        assertTrue(shown, shown.contains("61.2 kg\n"));
        // The record line names the newest point's month and day.
        assertTrue(shown, shown.contains("12月15日体重记录\n"));
    }

    @Test
    public void theTrendTabShowsTheHighestAndLowestOfItsOwnWeights() throws Exception {
        Shown.signIn("10001");
        WeightTrendActivity activity = Robolectric.buildActivity(WeightTrendActivity.class).setup().get();
        Shown.waitFor(activity, "最新体重"); // the day tab's weights, 62.5 the highest
        File curve = new File(data, "ws/fit/v7/dataprofile/weightcurveday.json");
        try {
            // Only a point list is served this time; 70 and 68.4 both lie above every day-tab
            // weight, so 62.5 shown as the highest would fail.
            Files.write(curve.toPath(), ("{\"weightDtoList\":[{\"date\":\"2026-11-20 07:30:00\",\"weight\":\"68.4\",\"isRecord\":1},"
                    + "{\"date\":\"2026-11-19 07:30:00\",\"weight\":\"70\",\"isRecord\":1}]}").getBytes(StandardCharsets.UTF_8));
            ((ViewGroup) ((ViewGroup) activity.findViewById(R.id.tabs_layout)).getChildAt(0)).getChildAt(1).performClick(); // 体重趋势
            String shown = Shown.waitFor(activity, "2026年11月20日");
            // 70 is shown as 70.0, each weight is followed by its point's time, and the highest
            // comes first.
            assertTrue(shown, shown.contains("70.0 公斤\n11-19 07:30\n68.4 公斤\n11-20 07:30\n"));
        } finally {
            Files.write(curve.toPath(), DAYS.getBytes(StandardCharsets.UTF_8));
        }
    }
}
