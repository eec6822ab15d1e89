/*
 * Drives the order detail screen against a local stub server that serves JSON files from a folder
 * made for this run. The class setup writes a shipped order and a carrier tracking reply before
 * the server starts. Both tests read the same order file through that server. The second test
 * rewrites the file mid-test, and its last write puts the shipped order back, so either test order
 * sees the shipped order at its start. The first test checks the status, the actions and the
 * amount rows, then follows the tracking tap into the tracking screen.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.Shown;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Order detail of a shipped order: confirm receipt and tracking offered; tracking lists the carrier's events. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailActivityTest {
    private static StubServer server;
    /**
     * The nanoTime suffix gives each run its own data folder, so files written by an earlier run
     * are not served.
     */
    private static final File data = new File("target/stub-data-" + System.nanoTime());
    /**
     * Shared by both tests: status "H" is what the assertions expect to show as the shipped status
     * text, and the single expressList entry gives the tracking action an entry to open.
     */
    private static final String SHIPPED = "{\"orderNo\":\"QM5\",\"status\":\"H\",\"buyDate\":\"2026-01-01\","
            + "\"items\":[],\"expressList\":[{\"nu\":\"SF1\",\"com\":\"sf\",\"name\":\"SF\"}]}";

    @BeforeClass
    public static void startServer() throws Exception {
        // The files must exist before StubServer.start, since the server is given the folder they
        // are written into.
        write(data, "mall/v1/pay/getorderinfov2.json", SHIPPED);
        write(data, "qm/express/getexpressinfo.json", "{\"nu\":\"SF1\",\"com\":\"sf\",\"state\":\"3\","
                + "\"data\":[{\"context\":\"Signed by Li\",\"ftime\":\"2026-01-02 10:00\"}]}"); // the courier's answer, as it comes
        server = StubServer.start(data);
    }

    /**
     * Creates any missing parent folders and replaces an existing file, which is how the second
     * test swaps the order while the screen is open.
     */
    private static void write(File data, String path, String json) throws Exception {
        File file = new File(data, path);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void shippedOrderShowsItsTracking() throws Exception {
        Intent intent = new Intent().putExtra("orderNo", "QM5").putExtra("orderType", OrderDetailActivity.ORDER_TYPE_SHOP);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        TextView status = detail.findViewById(R.id.order_status_text);
        // Polls in 50 ms steps, idling the main looper each time so callbacks posted by the
        // network answer run. 6000 steps of 50 ms is 300 s, and the loop stops as soon as the
        // status has any text.
        for (int i = 0; i < 6000 && status.getText().length() == 0; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("订单状态：已发货", status.getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.confirm_order_text).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.pay_layout).getVisibility());
        // The row checks below need measured views, so this waits for a non-zero width first.
        Shown.until(() -> detail.findViewById(R.id.amount_price_text).getWidth() > 0); // laid out as shown
        assertNotNull(OnScreen.row(detail.findViewById(R.id.amount_price_sales_text), detail.findViewById(R.id.amount_price_text)));
        assertNotNull(OnScreen.row(detail.findViewById(R.id.delivery_money_hint_text), detail.findViewById(R.id.delivery_money_text)));

        // the screen's bound handler, as its binder calls it
        detail.onClick(detail.findViewById(R.id.express_text));
        // Robolectric records the started intent but does not launch it, so the tracking screen is
        // built from that intent by hand.
        Intent next = shadowOf(detail).getNextStartedActivity();
        MyOrderLogisticsInfoListActivity tracking = Robolectric.buildActivity(MyOrderLogisticsInfoListActivity.class, next)
                .setup().get();
        RecyclerView events = null;
        // The list lives in a fragment whose view may not exist yet, so the RecyclerView is looked
        // up again on every round until position 1 has a view holder.
        for (int i = 0; i < 6000 && (events == null || events.findViewHolderForAdapterPosition(1) == null); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment f : tracking.getSupportFragmentManager().getFragments()) {
                // Keeps the previous value when a fragment has no view yet. If several fragments
                // have views, the last one wins.
                events = f.getView() != null ? (RecyclerView) f.getView().findViewById(R.id.logistics_info_list) : events;
            }
        }
        View row = events.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("Signed by Li", ((TextView) row.findViewById(R.id.item_context)).getText().toString());
        // Both screens are finished so they don't outlive the test.
        tracking.finish();
        detail.finish();
    }

    @Test
    public void anOrderPaidMeanwhileIsNotClosedByItsEarlierCountdown() throws Exception {
        // Status "A" with a closingTime of 600 makes the screen show its pay countdown, which the
        // next wait looks for.
        write(data, "mall/v1/pay/getorderinfov2.json", "{\"orderNo\":\"QM5\",\"status\":\"A\",\"closingTime\":600,\"items\":[]}");
        Intent intent = new Intent().putExtra("orderNo", "QM5").putExtra("orderType", OrderDetailActivity.ORDER_TYPE_SHOP);
        ActivityController<OrderDetailActivity> c = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup();
        View window = c.get().getWindow().getDecorView();
        OnScreen.waitFor(window, "剩余支付时间");
        write(data, "mall/v1/pay/getorderinfov2.json", SHIPPED); // paid meanwhile, then shipped
        // Pausing and resuming makes the screen fetch the order again. The next wait shows this,
        // because the shipped status only appears from the rewritten file.
        c.pause().resume(); // back from paying
        OnScreen.waitFor(window, "订单状态：已发货");
        // Moves the looper clock 601 s ahead, past the 600 s the first answer gave. Any callback
        // the earlier countdown posted therefore runs before the check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(601));
        assertEquals("订单状态：已发货", ((TextView) c.get().findViewById(R.id.order_status_text)).getText().toString());
        c.get().finish();
    }
}
