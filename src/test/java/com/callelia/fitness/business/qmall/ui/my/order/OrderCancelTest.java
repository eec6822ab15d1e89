/*
 * Cancels an unpaid shop order in two ways against a stub server seeded with one buyitems record:
 * from the order detail screen, by clicking its cancel view, and from the order list, by tapping
 * the row's cancel view once the list fragment has stopped loading. Each test starts its own
 * server and stops it in a finally block, so a failed assertion still stops it. Both tests wait
 * for "已关闭" to appear and then check that the cancel and pay texts are gone.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderFragment;
import com.callelia.fitness.main.ApplicationEx;

import java.net.URLEncoder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/** A shop order that waits for its payment is cancelled from its detail or its row in the list: it shows closed, with no pay or cancel left. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi") // a phone's screen, as the start command's
public class OrderCancelTest {

    @Test
    public void anUnpaidOrderIsClosed() throws Exception {
        // One order O1 with status A, price 79 and one item; the key is the URL-encoded buyitems
        // path, like the other "kept/" entries.
        StubServer server = StubServer.start(Shown.data("kept/" + URLEncoder.encode("/mall/v1/pay/buyitems", "UTF-8"),
                "[{\"id\":\"O1\",\"orderno\":\"O1\",\"userid\":\"10001\",\"status\":\"A\",\"price\":\"79\",\"items\":[{\"itemName\":\"瑜伽垫\",\"itemNum\":1,\"itemPrice\":79,\"attributes\":[]}]}]"));
        try {
            ApplicationEx.getInstance().setServerId("10001"); // signed in, as the sign-in sets it
            // The detail screen reads the order number and order type from these literal extra
            // keys; ORDER_TYPE_SHOP makes it a shop order.
            Intent intent = new Intent().putExtra("orderNo", "O1").putExtra("orderType", OrderDetailActivity.ORDER_TYPE_SHOP);
            ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
            View window = c.get().getWindow().getDecorView();
            String shown = OnScreen.waitFor(window, "待付款");
            // A shop order waiting for payment shows "去支付" and neither the "查看拼团" nor the "查看食谱"
            // entry.
            assertTrue(shown, shown.contains("去支付") && !shown.contains("查看拼团") && !shown.contains("查看食谱"));
            // performClick runs the click listener directly, with no layout or touch needed,
            // unlike the list test, which taps a visible row.
            c.get().findViewById(R.id.cancle_order_text).performClick();
            shown = OnScreen.waitFor(window, "已关闭");
            // The screen text is captured before teardown, so the final check runs on the state
            // after the cancel.
            c.pause().stop().destroy();
            assertTrue(shown, shown.contains("订单状态：已关闭") && !shown.contains("取消订单") && !shown.contains("去支付"));
        } finally {
            server.stop();
        }
    }

    @Test
    public void anUnpaidOrderIsCancelledFromItsRow() throws Exception {
        // A different order number, O2, from the first test's seeded record.
        StubServer server = StubServer.start(Shown.data("kept/" + URLEncoder.encode("/mall/v1/pay/buyitems", "UTF-8"),
                "[{\"id\":\"O2\",\"orderno\":\"O2\",\"userid\":\"10001\",\"status\":\"A\",\"price\":\"79\",\"items\":[{\"itemName\":\"瑜伽垫\",\"itemNum\":1,\"itemPrice\":79,\"attributes\":[]}]}]"));
        try {
            ApplicationEx.getInstance().setServerId("10001");
            Intent intent = new Intent().putExtra("type", MyOrderListActivity.TYPE_ORDER_PRODUCT);
            // visible() lays the list out, which OnScreen.tap needs for a row's view.
            ActivityController<MyOrderListActivity> c = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().visible();
            View window = c.get().getWindow().getDecorView();
            String shown = OnScreen.waitFor(window, "取消订单");
            assertTrue(shown, shown.contains("待付款") && shown.contains("立即付款"));
            // Every fragment is waited on; pages that are not a MyOrderFragment pass the wait at
            // once.
            for (Fragment page : c.get().getSupportFragmentManager().getFragments()) {
                // the list asks for its next page once the first shows: a tap while that comes in is lost as the list redraws
                Shown.until(() -> !(page instanceof MyOrderFragment) || !((MyOrderFragment) page).isLoading());
            }
            // window.findViewById returns the first cancel view in the hierarchy, here that of the
            // only order's row.
            OnScreen.tap(window.findViewById(R.id.cancle_order_text));
            shown = OnScreen.waitFor(window, "已关闭");
            c.pause().stop().destroy();
            // The row must now read "已关闭" with its "取消订单" action gone.
            assertTrue(shown, shown.contains("已关闭") && !shown.contains("取消订单"));
        } finally {
            server.stop();
        }
    }
}
