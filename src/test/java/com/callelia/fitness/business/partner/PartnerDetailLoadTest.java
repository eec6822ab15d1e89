/*
 * Serves one partner pair and opens its detail page by the pair id. It waits for the other
 * member's name, then checks that no loading text is left.
 */
package com.callelia.fitness.business.partner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** A partner pair's page loads the pair when it is shown. */
@RunWith(RobolectricTestRunner.class)
public class PartnerDetailLoadTest {
    private static StubServer server;
    /** The stand-in's data folder with one partner pair, h1: 小陈 (the signed-in 10001) and 小王. */
    public static final String[] PAIR = {"ws/fit/newforum/partner/getpartnerherodetailsbyid",
            "{\"partnerheroid\":\"h1\",\"partnerDetailsA\":{\"userid\":\"10001\",\"name\":\"小陈\",\"currentweight\":\"60\",\"targetweight\":\"55\"},"
                    + "\"partnerDetailsB\":{\"userid\":\"20\",\"name\":\"小王\",\"currentweight\":\"70\",\"targetweight\":\"65\"},\"sportLogs\":[]}"};

    @BeforeClass
    public static void startServer() throws Exception {
        // PAIR holds the path and its reply in turn, in the order Shown.data takes them.
        server = StubServer.start(Shown.data(PAIR));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void thePairIsLoadedWhenThePageShows() throws Exception {
        Shown.signIn("10001");
        // The extra h1 matches the partnerheroid in PAIR's reply.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PartnerDetailActivity.class).putExtra("partnerId", "h1");
        ActivityController<PartnerDetailActivity> c = Robolectric.buildActivity(PartnerDetailActivity.class, intent).setup();
        // 小王 is member B, not the signed-in user, so the wait ends only once the pair's data has
        // arrived.
        String shown = Shown.waitFor(c.get(), "小王");
        c.pause().stop().destroy();
        assertTrue(shown, shown.contains("小王"));
        // The loading text must be gone once the pair is shown.
        assertFalse(shown, shown.contains("加载中…"));
    }
}
