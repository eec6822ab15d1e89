/*
 * Opens the mall order list against a stub server whose list answer holds two orders, and waits
 * until the adapter has at least two rows. It then asks the fragment for the following page, as
 * scrolling to the end would, and waits for either growth or a cut-off. The final assertion
 * requires exactly two rows, so orders appearing again after the second load fail the test.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;
import com.callelia.fitness.business.qmall.ui.my.order.fragment.MyOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** The mall orders page on through the list (pages counted from 0): each order is listed once. */
@RunWith(RobolectricTestRunner.class)
public class OrderListPagesTest {

    @Test
    public void eachOrderIsListedOnce() throws Exception {
        StubServer server = StubServer.start(Shown.data("mall/v1/pay/getorderlistv2",
                "[{\"orderNo\":\"QM1\",\"status\":\"A\",\"count\":1,\"items\":[]},{\"orderNo\":\"QM2\",\"status\":\"H\",\"count\":1,\"items\":[]}]"));
        try {
            Intent intent = new Intent().putExtra("type", MyOrderListActivity.TYPE_ORDER_PRODUCT);
            ActivityController<MyOrderListActivity> c = Robolectric.buildActivity(MyOrderListActivity.class, intent).setup();
            MyOrderFragment orders = null;
            // Keeps the last MyOrderFragment among the activity's fragments; orders stays null if
            // there is none.
            for (Fragment f : c.get().getSupportFragmentManager().getFragments()) {
                orders = f instanceof MyOrderFragment ? (MyOrderFragment) f : orders;
            }
            RecyclerView list = orders.getView().findViewById(R.id.recycler_view);
            // The first page must be in before the next one is asked for, or the count check below
            // would prove nothing.
            Shown.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
            orders.loadData(false); // the next page, as the list asks for it at its end
            // A one-element array, because a lambda can only capture effectively final locals and
            // this counter must change on each poll.
            int[] waits = {0};
            // True after 31 polls even if the count never grows. The wait therefore always ends,
            // and the assertion decides the outcome.
            Shown.until(() -> ++waits[0] > 30 || list.getAdapter().getItemCount() > 2); // its answer, within 3 s
            assertEquals(2, list.getAdapter().getItemCount());
            c.pause().stop().destroy();
        } finally {
            // Runs even when an assertion fails, so the server never outlives the test.
            server.stop();
        }
    }
}
