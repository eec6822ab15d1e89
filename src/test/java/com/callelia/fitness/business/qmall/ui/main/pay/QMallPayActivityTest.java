package com.callelia.fitness.business.qmall.ui.main.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.callelia.fitness.R;
import com.callelia.fitness.util.observer.EventBean;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The pay screen shows the order; an order the server answers without payment data stays unpaid: no result page. */
@RunWith(RobolectricTestRunner.class)
public class QMallPayActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        File data = new File("target/stub-data-" + System.nanoTime());
        File info = new File(data, "qm/pay/getpayorderinfo.json");
        info.getParentFile().mkdirs();
        Files.write(info.toPath(), ("{\"price\":\"99\",\"campTypeName\":\"Camp A\",\"address\":\"Road 1\",\"userName\":\"Li\","
                + "\"userTel\":\"138\",\"district\":\"GD,GZ\",\"isChat\":1,\"campType\":1,"
                + "\"profitNum\":0,\"customerCouponsNum\":{},\"customerCouponsDto\":{}}").getBytes(StandardCharsets.UTF_8));
        Files.write(new File(data, "qm/pay/buycamp.json").toPath(), "{\"orderNum\":\"QM9\",\"price\":\"99\",\"payInfo\":\"\"}"
                .getBytes(StandardCharsets.UTF_8));
        server = StubServer.start(data);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void orderIsShownAndStaysUnpaid() throws Exception {
        Intent intent = new Intent().putExtra("camptypeid", "7").putExtra("camprecruitid", "1").putExtra("isMe", false);
        QMallPayActivity activity = Robolectric.buildActivity(QMallPayActivity.class, intent).setup().get();
        TextView price = activity.findViewById(R.id.package_price);
        for (int i = 0; i < 100 && !price.getText().toString().startsWith("￥"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("￥99", price.getText().toString());
        assertEquals("Camp A", ((TextView) activity.findViewById(R.id.package_name_tv)).getText().toString());

        activity.onDataUpdate(new EventBean(264, 0));
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("交易信息为空,无法交易", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
