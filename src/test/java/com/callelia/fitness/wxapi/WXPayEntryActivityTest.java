/*
 * Sets a global order number and starts the WeChat pay entry activity with an empty intent,
 * checking that nothing opens before a response. It then passes the activity a cancelled PayResp
 * and checks the failure result page it opens and the cleared order number. Finally it opens that
 * result page and checks which layout is visible.
 */
package com.callelia.fitness.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.main.ApplicationEx;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** WeChat pay's answer: nothing is paid until a response arrives; a cancelled one shows the failure page. */
@RunWith(RobolectricTestRunner.class)
public class WXPayEntryActivityTest {

    @Test
    public void cancelledPaymentOpensFailurePageAndClearsOrder() {
        // A static field on the application class that carries the order number into the entry
        // activity.
        ApplicationEx.coach_order_no = "QM1001";
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, new Intent()).setup().get();
        assertNull(shadowOf(entry).getNextStartedActivity());

        PayResp resp = new PayResp();
        // -2 is the WeChat SDK's user-cancel code.
        resp.errCode = -2;
        entry.onResp(resp);
        Intent next = shadowOf(entry).getNextStartedActivity();
        assertEquals(QMallPayResultActivity.class.getName(), next.getComponent().getClassName());
        BuyServicePackageBackVO vo = (BuyServicePackageBackVO) next.getSerializableExtra("buyServicePackageBackVO");
        assertEquals("fail", vo.getPayResult());
        assertEquals("QM1001", vo.getOrderNum());
        // The order number has moved into the result's VO and the global field is reset.
        assertNull(ApplicationEx.coach_order_no);

        // The result page is built from the very intent the entry activity started.
        QMallPayResultActivity result = Robolectric.buildActivity(QMallPayResultActivity.class, next).setup().get();
        // Idling runs posted work so that the layout visibilities are set before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, result.findViewById(R.id.pay_result_fail_layout).getVisibility());
        assertEquals(View.GONE, result.findViewById(R.id.pay_result_succes_layout).getVisibility());
    }
}
