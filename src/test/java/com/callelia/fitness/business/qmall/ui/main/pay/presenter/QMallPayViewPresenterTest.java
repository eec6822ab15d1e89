/*
 * Calls the pay presenter's pure rules directly, with no view and no order load. The rules are the
 * price left after each coupon type and whether a type 3 camp delivers to the user's city.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.main.ApplicationEx;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The pay screen's rules: what a coupon leaves to pay, and where a distributor's camp (type 3) delivers. */
@RunWith(RobolectricTestRunner.class)
public class QMallPayViewPresenterTest {

    @Test
    public void couponLeavesThePriceToPay() {
        // The null arguments hold because getPayPrice uses only its parameters.
        QMallPayViewPresenter presenter = new QMallPayViewPresenter(null, null, ApplicationEx.getInstance());
        // Type 1 takes 50 off when the price reaches 200: 300 minus 50 leaves 250.
        assertEquals(250, presenter.getPayPrice(300, 200, 50, 1), 0.001);   // 满200减50
        // Type 2 takes 150 straight off 100; the result is clamped at 0.
        assertEquals(0, presenter.getPayPrice(100, 0, 150, 2), 0.001);      // 直减, never below 0
        // Type 3 is a percentage: 99 × 85 / 100 = 84.15.
        assertEquals(84.15, presenter.getPayPrice(99, 0, 85, 3), 0.001);    // 85折
    }

    @Test
    public void distributorCampsDeliverOnlyToTheirCities() {
        QMallPayViewPresenter presenter = new QMallPayViewPresenter(null, null, ApplicationEx.getInstance());
        presenter.payOrderInfoVO = new PayOrderInfoVO();
        presenter.payOrderInfoVO.setCampType(3);
        presenter.payOrderInfoVO.setCitys(Collections.singletonList("GZ"));
        presenter.userInfoVO = new PayOrderUserInfoVO();
        // The district's second comma part, GZ, is in the camp's city list, so delivery is open.
        presenter.userInfoVO.setDistrict("GD,GZ,TH");
        assertTrue(presenter.isCyOpenCity());
        // SZ is not listed, so delivery is closed.
        presenter.userInfoVO.setDistrict("GD,SZ,NS");
        assertFalse(presenter.isCyOpenCity());
        // For a camp that is not type 3 the city list is ignored and delivery is open.
        presenter.payOrderInfoVO.setCampType(1);
        assertTrue(presenter.isCyOpenCity());
    }
}
