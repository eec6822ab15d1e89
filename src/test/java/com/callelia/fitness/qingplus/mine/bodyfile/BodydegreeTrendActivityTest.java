/*
 * Serves two girth values, opens the trend activity for a signed-in user, and finds its first
 * fragment's page and graph. Once the graph holds the day tab's two values, the test rewrites the
 * served file with lower values and clicks the second tab. That tab must show the highest and
 * lowest of the new data, not the day tab's 171. page returns null until the fragment manager
 * holds a fragment, and the waits rely on that.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.callelia.fitness.R;
import com.callelia.fitness.business.weightmanage.linechart.WeightGraphView;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.qingplus.mine.bodyfile.fragment.BodyDegreeTrendFragment;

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

/** The girth trend: its trend tab shows the highest and lowest of the trend's own values. */
@RunWith(RobolectricTestRunner.class)
public class BodydegreeTrendActivityTest {
    private static StubServer server;
    /**
     * Kept so the test can overwrite the response file under the served folder.
     */
    private static File data;

    @BeforeClass
    public static void startServer() throws Exception {
        data = Shown.data("gam/v7/bodydata/getbodydatabytype", "[{\"dateStr\":\"2026-12-15 07:30:00\",\"value\":170},"
                + "{\"dateStr\":\"2026-12-14 07:30:00\",\"value\":171}]");
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void theTrendTabShowsTheHighestAndLowestOfItsOwnValues() throws Exception {
        Shown.signIn("10001");
        BodydegreeTrendActivity activity = Robolectric.buildActivity(BodydegreeTrendActivity.class).setup().get();
        // Both the fragment and its view must exist before the graph can be looked up.
        Shown.until(() -> page(activity) != null && page(activity).getView() != null);
        View page = page(activity).getView();
        WeightGraphView graph = page.findViewById(R.id.weight_graph);
        Shown.until(() -> graph.getStudyGraphItems().size() == 2); // the day tab's values, 171 the highest
        // The new values are written before the tab is clicked, so the tab's request gets 165 and
        // 166, and the day tab's 170 and 171 must not appear as its extremes.
        Files.write(new File(data, "gam/v7/bodydata/getbodydatabytype.json").toPath(), ("[{\"dateStr\":\"2026-11-20 07:30:00\",\"value\":165},"
                + "{\"dateStr\":\"2026-11-19 07:30:00\",\"value\":166}]").getBytes(StandardCharsets.UTF_8));
        ((ViewGroup) ((ViewGroup) page.findViewById(R.id.tabs_layout)).getChildAt(0)).getChildAt(1).performClick(); // 身高趋势
        String shown = Shown.waitFor(activity, "2026年11月19日");
        // Expects 166.0 above 165.0, each with one decimal, followed by the two points' times in
        // ascending order.
        assertTrue(shown, shown.contains("166.0 厘米\n165.0 厘米\n11-19 07:30\n11-20 07:30\n"));
    }

    /**
     * Returns the first fragment, cast to BodyDegreeTrendFragment, or null while none is attached.
     */
    private static BodyDegreeTrendFragment page(BodydegreeTrendActivity activity) {
        return activity.getSupportFragmentManager().getFragments().isEmpty() ? null
                : (BodyDegreeTrendFragment) activity.getSupportFragmentManager().getFragments().get(0);
    }
}
