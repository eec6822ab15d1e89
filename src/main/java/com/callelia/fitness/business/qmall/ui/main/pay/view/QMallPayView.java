/*
 * Callbacks a pay screen implements so pay logic can show messages and progress, read whether the
 * purchase agreement is checked, and redraw the order and its coupon data.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.view;

import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;

import java.util.Map;

public interface QMallPayView {

    void showToast(String msg);
    /**
     * Meant to be paired with disProgressDialog, which hides what this shows.
     */
    void showProgressDialog(String msg);
    void disProgressDialog();
    /**
     * 获取是否勾选同意购买协议
     * @return true：同意  false:不同意
     */
    boolean isAgreementCheck();
    /**
     * 更新视图数据
     */
    void updateViewData(PayOrderInfoVO payOrderInfoVO);
    /**
     * 更新优惠券数据
     */
    void updateAllCouponsView( Map<Integer, CouponsNumVO> customerCouponsNum,Map<Integer,QMallCouponVO> chooseCustomerCouponsMap);
}
