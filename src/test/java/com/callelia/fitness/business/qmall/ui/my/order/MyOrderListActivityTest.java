/*
 * Seeds the shop order list with an unpaid order QM1 (status A) and a shipped one QM2 (status H),
 * and opens the order list screen on its product tab. It finds the RecyclerView inside the
 * MyOrderFragment and polls the main looper until the adapter holds two rows. Each row is scrolled
 * to and bound before the test reads which action views it shows. A second test needs no server:
 * it sets each status on a bare QMallOrder and checks its label and colour, including a null
 * status.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderFragment;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/** The mall orders: an unpaid order (A) offers payment, a shipped one (H) offers confirming receipt. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // A fresh directory per run, so only the two orders written below are listed.
        File data = new File("target/stub-data-" + System.nanoTime());
        File orders = new File(data, "mall/v1/pay/getorderlistv2.json");
        orders.getParentFile().mkdirs();
        Files.write(orders.toPath(), ("[{\"orderNo\":\"QM1\",\"status\":\"A\",\"count\":1,\"items\":[]},"
                + "{\"orderNo\":\"QM2\",\"status\":\"H\",\"count\":1,\"items\":[]}]").getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void mallOrdersShowTheActionsOfTheirState() throws Exception {
        // The "type" extra selects the product-order tab that the RecyclerView search below
        // expects.
        Intent intent = new Intent().putExtra("type", MyOrderListActivity.TYPE_ORDER_PRODUCT);
        MyOrderListActivity activity = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup().get();
        RecyclerView list = null;
        // If several MyOrderFragment instances are present, the last one's list is used; if none
        // is, list stays null and the polling loop throws NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment) {
                list = f.getView().findViewById(R.id.recycler_view);
            }
        }
        // The adapter can be absent until the first load, so it is checked before its count; 6000
        // rounds of a 50 ms sleep bound the wait at 300 seconds.
        for (int i = 0; i < 6000 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        View unpaid = row(list, 0);
        assertEquals("待付款", ((TextView) unpaid.findViewById(R.id.order_status_text)).getText().toString());
        // The unpaid order shows the pay layout and hides confirming receipt; the shipped order
        // below shows the reverse.
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.pay_layout).getVisibility());
        assertEquals(View.GONE, unpaid.findViewById(R.id.confirm_order_text).getVisibility());
        View shipped = row(list, 1);
        assertEquals(View.GONE, shipped.findViewById(R.id.pay_layout).getVisibility());
        assertEquals(View.VISIBLE, shipped.findViewById(R.id.confirm_order_text).getVisibility());
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling and then idling lets the RecyclerView bind the row at that position, since a
        // row never laid out has no view holder to return.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void orderStatesNameAndColourEachState() {
        // Each case is a status, its label and its colour; a null status falls to "订单处理中" with the
        // same green as H.
        String[][] cases = {{"A", "待付款", "#FF508A"}, {"C", "已退款", "#333333"}, {"E", "已关闭", "#333333"},
                {"H", "已发货", "#59ba88"}, {null, "订单处理中", "#59ba88"}};
        for (String[] c : cases) {
            QMallOrder order = new QMallOrder();
            order.setStatus(c[0]);
            assertEquals(c[1], order.getStatusInfo());
            assertEquals(c[2], order.getStatusColor());
        }
    }
}
