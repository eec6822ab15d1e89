/*
 * Callbacks a payment screen implements so its presenter can show progress, short messages, order
 * details and coupon data.
 */
package com.callelia.fitness.business.m7exercise.view;

import com.callelia.fitness.business.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.util.Map;

public interface M7PayView {


    void showProgressDialog(String content);

    void disProgressDialog();

    void showToast(String content);

    void updateViewData(M7PayOrderInfoVO vo);

    /**
     * Receives both Integer-keyed maps in one call, one holding coupon counts and one holding
     * coupon details.
     */
    void updateAllCouponsView(Map<Integer,CouponsNumVO> map,Map<Integer,QMallCouponVO> couponMap);

}
