/*
 * Checks the run history screen against a StubServer that answers both the totals and a page
 * holding one run. The screen is built after sign-in, and the test waits for both replies. It then
 * checks how metres are shown as kilometres and that the start label appears only once. Finally it
 * clicks the run's row and checks the started detail screen and the run that intent carries. The
 * server is started once for the class and stopped after all its tests.
 */
package com.callelia.fitness.business.outdoor.gps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.outdoor.gps.vo.GpsTrackMetaVO;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The run history shows the server's totals and runs (metres as km); a run opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class GpsRecordActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The totals' 5234 m should show as "5.23" km and the run's 3500 m as "3.5"; the run's 210
        // calories should appear unchanged.
        server = StubServer.start(Shown.data(
                "ws/fit/v53/run/getinfo", "{\"length\":5234,\"runTime\":3600}",
                "ws/fit/v53/run/getpage", "[{\"endTime\":\"1765000000000\",\"runTime\":1200,\"avgPace\":343,\"length\":3500,"
                        + "\"calories\":210,\"recordType\":0,\"pathImageUrl\":\"\",\"pathDataUrl\":\"a/b/track.db\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void historyShowsTotalsAndRunsAndOpensARun() throws Exception {
        Shown.signIn("10001");
        GpsRecordActivity activity = Robolectric.buildActivity(GpsRecordActivity.class).setup().get();
        Shown.waitFor(activity, "5.23\n"); // the totals and the runs come by two requests, either first
        // The text is searched for the totals only after both values have been seen.
        String shown = Shown.waitFor(activity, "3.5\n");
        assertTrue(shown, shown.contains("5.23\n"));
        // Equal first and last index means the label occurs at most once in the shown text.
        assertEquals(shown, shown.indexOf("开始跑步"), shown.lastIndexOf("开始跑步")); // the header's, not each row's
        assertEquals("3.5", ((TextView) activity.findViewById(R.id.adapter_gps_record_distance_textview)).getText().toString());
        assertEquals("210", ((TextView) activity.findViewById(R.id.adapter_gps_record_calorie_textview)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // Position 1 is the one run's row, so its click should start the detail screen for that
        // run.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GpsRecordDetailActivity.class.getName(), next.getComponent().getClassName());
        // A delta of 0 asks for the exact length, so the extra must be this run, with its 3500 m
        // as sent.
        assertEquals(3500, ((GpsTrackMetaVO) next.getSerializableExtra("gpsTrackMetaVO")).getLength(), 0);
    }
}
