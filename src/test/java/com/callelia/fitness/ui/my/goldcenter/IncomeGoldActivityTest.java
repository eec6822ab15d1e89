/*
 * Tests the coin center page against a stub server that answers the user info and the top goods
 * list. The test waits first for the coin line and then for the goods, because they come by
 * separate requests. It checks that the coin count is also stored on the current user, then clicks
 * the first goods and expects exactly one CreditActivity opened with that goods' buy URL.
 */
package com.callelia.fitness.ui.my.goldcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.ScrollView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.ui.my.duiba.CreditActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The coin center: the server's coin count, and the mall's top goods, each opening its page in the coin mall. */
@RunWith(RobolectricTestRunner.class)
public class IncomeGoldActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // The user info gives 120 coins and a sign-in link; the top goods list holds one item at
        // 80 coins with its own buy URL.
        server = StubServer.start(Shown.data(
                "ws/fit/user/getuserinfo", "{\"coin\":120,\"exp\":50,\"level\":\"Lv2\",\"lastsgindate\":\"2026-01-01 08:00:00\","
                        + "\"sginurl\":\"http://m.fitapp.example/sgin\"}",
                "ws/fit/goldcenter/gettopgoodslist", "[{\"name\":\"水杯\",\"scoin\":\"80\",\"buyUrl\":\"http://mall.fitapp.example/goods/1\"}]"));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void showsTheCoinsAndOpensATopGoods() throws Exception {
        Shown.signIn("10001");
        ActivityController<IncomeGoldActivity> c = Robolectric.buildActivity(IncomeGoldActivity.class).setup();
        Shown.waitFor(c.get(), "我的S豆：120");
        String shown = Shown.waitFor(c.get(), "水杯"); // the goods come by their own request, at times after the coins
        assertTrue(shown, shown.contains("我的S豆：120") && shown.contains("水杯") && shown.contains("去签到"));
        // The server's coin count must also be written to the current user, so getGold returns
        // 120.
        assertEquals(120, ApplicationEx.getInstance().getCurrentUser().getGold());
        ListView goods = c.get().findViewById(R.id.hot_goods_listview);
        ScrollView scroll = c.get().findViewById(R.id.activity_income_gold_scrollView);
        // The goods list must sit inside the scroll view's first child, so it scrolls together
        // with the rest of the page.
        assertEquals(goods, scroll.getChildAt(0).findViewById(R.id.hot_goods_listview)); // below the balance and the tasks, the page scrolls to it
        goods.getAdapter().getView(0, null, goods).performClick();
        Intent page = shadowOf(c.get()).getNextStartedActivity();
        assertEquals(CreditActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://mall.fitapp.example/goods/1", page.getStringExtra("url"));
        // A second getNextStartedActivity returning null shows that the click started exactly one
        // activity.
        assertNull(shadowOf(c.get()).getNextStartedActivity()); // one page, no blank one under it
        c.pause().stop().destroy();
    }
}
