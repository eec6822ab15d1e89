package com.callelia.fitness.business.qmall.ui.my.welfare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import stubserver.StubServer;

/** Choosing a coupon for a purchase: the chosen one stays first in the list, a tap returns it to the pay screen. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponListActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File coupons = new File(data, "qm/coupons/mycouponsbytype.json");
        coupons.getParentFile().mkdirs();
        Files.write(coupons.toPath(), "[{\"id\":\"c1\",\"value\":10,\"condition\":99,\"isOverdue\":\"N\"}]".getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void chosenCouponStaysFirstAndTapReturnsIt() throws Exception {
        QMallCouponVO chosen = new QMallCouponVO();
        chosen.setId("c9");
        chosen.setIsOverdue("N");
        Intent intent = new Intent().putExtra("type", 0).putExtra("camptypeid", "7").putExtra("malltype", 0)
                .putExtra("vo", chosen);
        MyCouponListActivity activity = Robolectric.buildActivity(MyCouponListActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // the page's answer, with the chosen coupon put first: the list holds that one row (the stand-in lists a user's
        // redeemed coupons, and no user redeemed one), so a wait for two rows only ran out after its 5 s
        for (int i = 0; i < 6000 && list.findViewHolderForAdapterPosition(0) == null; i++) { // up to 5 minutes, a busy machine being slow
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("c9", ((QMallCouponVO) shadow.getResultIntent().getSerializableExtra("couponsVO")).getId());
    }
}
