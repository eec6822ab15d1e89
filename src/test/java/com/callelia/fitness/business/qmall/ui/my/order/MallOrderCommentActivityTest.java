/*
 * Round-trips a product comment through the stub server. It builds order QM3 with one item I1,
 * opens the comment screen with that order as an extra, types a comment, clicks the title bar's
 * "提交" text, and polls the main looper until the screen finishes. It then opens the comment-show
 * screen for the same order number and polls until the product container has a child whose
 * comment_content must read the typed text. The two screens share only the order number and the
 * server's data, so the second screen can show the comment only if the first one sent it.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.callelia.fitness.OnScreen;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QMallOrderShopVO;
import com.callelia.fitness.business.qmall.ui.my.order.vo.QmallOrderItemVO;

import java.io.File;
import java.time.Duration;
import java.util.Collections;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubserver.StubServer;

/** Order comments: a comment written for an order's product comes back on the order's comment page. */
@RunWith(RobolectricTestRunner.class)
public class MallOrderCommentActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // An empty, fresh directory: the comment read back can only come from the write made in
        // this test.
        server = StubServer.start(new File("target/stub-data-" + System.nanoTime()));
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void commentComesBackOnTheOrder() throws Exception {
        QmallOrderItemVO item = new QmallOrderItemVO();
        item.setItemId("I1");
        QMallOrderShopVO order = new QMallOrderShopVO();
        order.setOrderNo("QM3");
        order.setItems(Collections.singletonList(item));
        Intent intent = new Intent().putExtra(MallOrderCommentActivity.BUNDLE_KEY_ORDER, order);
        ActivityController<MallOrderCommentActivity> writing = Robolectric.buildActivity(MallOrderCommentActivity.class, intent).setup();
        MallOrderCommentActivity write = writing.get();
        ((EditText) write.findViewById(R.id.comment_edit)).setText("Fresh and light");
        OnScreen.text(write.findViewById(R.id.titleBar), "提交").performClick();
        // idleFor moves the looper clock forward three seconds, running delayed posts that fall
        // due in that span before the polling starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // 6000 rounds of a 50 ms sleep bound the wait at 300 seconds; each round idles the main
        // looper so responses handed over from other threads get handled.
        for (int i = 0; i < 6000 && !write.isFinishing(); i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked again because the loop also ends when its rounds run out.
        assertTrue(write.isFinishing());
        writing.pause().stop().destroy(); // it leaves the bus

        Intent show = new Intent().putExtra(OrderCommentShowActivity.BUNDLE_KEY_ORDER_NO, "QM3");
        OrderCommentShowActivity read = Robolectric.buildActivity(OrderCommentShowActivity.class, show).setup().get();
        ViewGroup comments = read.findViewById(R.id.product_container);
        // The container stays empty until the fetched comments are added, so a child count above
        // zero marks the end of the load; the bound is again 6000 x 50 ms.
        for (int i = 0; i < 6000 && comments.getChildCount() == 0; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Fresh and light", ((TextView) comments.findViewById(R.id.comment_content)).getText().toString());
        // Finishing the read screen ends the test without leaving it open.
        read.finish();
    }
}
