/*
 * The calls a presenter can make on the cart payment screen: a toast, a progress dialog, the order
 * details, and the coupon counts and choices, each keyed by an Integer.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.view;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;

import java.util.Map;

/**
 * The cart pay screen as its presenter sees it.
 */
public interface QMallShoppingPayView {

    void showToast(String msg);

    void showProgressDialog(String msg);

    /**
     * Hides the dialog opened by showProgressDialog.
     */
    void disProgressDialog();

    void updateViewData(ShoppingPayOrderInfoVO payOrderInfoVO);

    void updateAllCouponsView(Map<Integer, CouponsNumVO> customerCouponsNum, Map<Integer, QMallCouponVO> chooseCustomerCouponsMap);
}
