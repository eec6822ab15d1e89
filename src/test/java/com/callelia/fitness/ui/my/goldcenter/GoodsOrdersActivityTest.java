/*
 * Tests the orders list and its detail against a stub server that returns one ticket order with
 * code C123. The list must show the goods name and 去使用. Clicking the order's row must open
 * GoodsOrderDetailActivity, which is then built from that same intent and must show the voucher
 * code.
 */
package com.callelia.fitness.ui.my.goldcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The exchange orders: an unused voucher offers its use, and its detail shows the voucher number. */
@RunWith(RobolectricTestRunner.class)
public class GoodsOrdersActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.start(Shown.data("ws/fit/goldcenter/getorders", "[{\"goodsname\":\"健身卡\",\"goodstype\":\"tickey\","
                + "\"type\":\"exchange\",\"time\":\"2026-12-01 10:00:00\",\"deadline\":\"2027-01-01\",\"isUse\":1,\"isExpires\":1,\"code\":\"C123\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void listsTheOrdersAndOpensTheVoucher() throws Exception {
        Shown.signIn("10001");
        ActivityController<GoodsOrdersActivity> c = Robolectric.buildActivity(GoodsOrdersActivity.class).setup();
        String shown = Shown.waitFor(c.get(), "健身卡");
        assertTrue(shown, shown.contains("去使用"));
        ListView list = c.get().findViewById(R.id.listview);
        // The adapter is asked directly for position 2 rather than a laid-out child, and that
        // row's content layout is clicked.
        list.getAdapter().getView(2, null, list).findViewById(R.id.content_layout).performClick();
        Intent detail = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(GoodsOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        c.pause().stop().destroy();

        // Building from the captured intent passes the order exactly as the list sent it.
        ActivityController<GoodsOrderDetailActivity> d = Robolectric.buildActivity(GoodsOrderDetailActivity.class, detail).setup();
        assertEquals("C123", ((TextView) d.get().findViewById(R.id.detail_voucher_no_text)).getText().toString());
        d.pause().stop().destroy();
    }
}
