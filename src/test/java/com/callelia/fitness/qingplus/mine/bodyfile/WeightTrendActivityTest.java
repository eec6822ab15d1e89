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

/** The weight trend draws the server's weight curve and shows the newest weight under it. */
@RunWith(RobolectricTestRunner.class)
public class WeightTrendActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/v7/dataprofile/weightcurveday", "{\"targetWeight\":55,\"initWeight\":65,"
                + "\"currentWeight\":61.2,\"weightDtoList\":["
                + "{\"date\":\"2026-12-15 07:30:00\",\"weight\":\"61.24\",\"isRecord\":1},"
                + "{\"date\":\"2026-12-14 07:31:00\",\"weight\":\"61.8\",\"isRecord\":1},"
                + "{\"date\":\"2026-12-13 07:32:00\",\"weight\":\"62.5\",\"isRecord\":1}]}"));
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
        assertTrue(shown, shown.contains("61.2 kg\n"));
        assertTrue(shown, shown.contains("12月15日体重记录\n"));
    }
}
