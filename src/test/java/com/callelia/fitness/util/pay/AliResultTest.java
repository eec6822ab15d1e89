/*
 * Builds AliResult from literal Alipay answer strings and reads its public resultStatus and
 * orderNo fields directly.
 */
package com.callelia.fitness.util.pay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** The Alipay answer that the pay screens read: paid or not, and for which order. */
@RunWith(RobolectricTestRunner.class)
public class AliResultTest {

    @Test
    public void statusAndOrderNumberAreRead() {
        // The status is the text inside resultStatus={...}, and the order number is out_trade_no
        // with its quotes removed.
        AliResult result = new AliResult("resultStatus={9000};memo={};result={partner=\"2088\"&out_trade_no=\"M7-42\"&success=\"true\"}");
        assertEquals("9000", result.resultStatus);
        assertEquals("M7-42", result.orderNo);
    }

    @Test
    public void cancelledPaymentHasNoOrder() {
        AliResult result = new AliResult("resultStatus={6001};memo={user cancelled};result={}");
        assertEquals("6001", result.resultStatus);
        assertNull(result.orderNo);
        // An empty result block leaves orderNo null, and a null answer leaves the status null
        // instead of throwing.
        assertNull(new AliResult(null).resultStatus);
    }
}
