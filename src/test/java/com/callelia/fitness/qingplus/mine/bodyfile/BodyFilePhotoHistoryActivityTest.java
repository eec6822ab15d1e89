/*
 * Serves a photo list of three entries over two years, two of them on the same day, then signs in
 * and opens the history screen. It reads the screen's text once the older year has appeared. The
 * checks compare positions in that text: the newer year, its day, the older year, then its day,
 * and that the shared day has no second row before the older year.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import static org.junit.Assert.assertTrue;

import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The photo history lists the server's photos under their year, a day row for each day, years in the server's order. */
@RunWith(RobolectricTestRunner.class)
public class BodyFilePhotoHistoryActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/bodyrecord/findphotolistbyuserid", "{\"userId\":\"10001\",\"UserPhoto\":["
                + "{\"id\":\"1\",\"userPhoto\":\"\",\"photoYear\":\"2026\",\"photoMonth\":\"12\",\"photoDay\":\"14\"},"
                + "{\"id\":\"2\",\"userPhoto\":\"\",\"photoYear\":\"2025\",\"photoMonth\":\"11\",\"photoDay\":\"03\"},"
                + "{\"id\":\"3\",\"userPhoto\":\"\",\"photoYear\":\"2026\",\"photoMonth\":\"12\",\"photoDay\":\"14\"}]}"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void photosAreGroupedByYearAndDay() throws Exception {
        Shown.signIn("10001");
        BodyFilePhotoHistoryActivity activity = Robolectric.buildActivity(BodyFilePhotoHistoryActivity.class).setup().get();
        // Waiting for the older year means the list has been filled past the newer year's group.
        String shown = Shown.waitFor(activity, "2025\n");
        int year2026 = shown.indexOf("2026\n");
        int day14 = shown.indexOf("14\n");
        int year2025 = shown.indexOf("2025\n");
        // Every indexOf must find its text, in this order; the trailing newline makes each match
        // end where a line ends.
        assertTrue(shown, 0 <= year2026 && year2026 < day14 && day14 < year2025 && year2025 < shown.indexOf("03\n"));
        // A second 14 row may only come after the older year, inside that year's group.
        assertTrue(shown, shown.indexOf("14\n", day14 + 1) < 0 || shown.indexOf("14\n", day14 + 1) > year2025); // one row a day
    }
}
