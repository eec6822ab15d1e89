/*
 * View contract for the mall payment screen: it receives the parsed order info and the two coupon
 * maps, shows or hides a progress dialog and toasts, and reports whether the agreement box is
 * checked.
 */
package com.callelia.fitness.qmall.ui.main.pay.view;

import com.callelia.fitness.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.util.Map;

public interface QMallPayView {

    void updateViewData(PayOrderInfoVO payOrderInfoVO);

    void updateAllCouponsView(Map<Integer, CouponsNumVO> customerCouponsNum, Map<Integer, QMallCouponVO> chooseCustomerCouponsMap);

    void showProgressDialog(String msg);

    void disProgressDialog();

    void showToast(String msg);

    boolean isAgreementCheck();

}
