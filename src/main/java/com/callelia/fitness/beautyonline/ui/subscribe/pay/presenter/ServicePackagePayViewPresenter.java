/*
 * Runs the checkout for a service package. It loads the order details for the package id in the
 * activity's intent and checks the buyer's details before submitting a purchase. It then starts
 * Alipay or WeChat payment according to payType. mHandler stores the loaded order in
 * payOrderInfoVO, which buyServicePackage later reads along with the public userInfoVO,
 * beautyCoachVO and couponsVO fields, so the load must succeed before a purchase is sent.
 * mBuyHandler records orderNo and starts payment, and Alipay's outcome returns through
 * mPayHandler, which opens the result screen with success, wait or fail. isPaying blocks a second
 * submit while a purchase request is pending.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.beautyonline.service.IBeautyOnLineService;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackagePayActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.ServicePackagePayResultActivity;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.view.ServicePackagePayView;
import com.callelia.fitness.ui.find.coach.subscribe.vo.CoachInfoVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.CouponsVO;
import com.callelia.fitness.beautyonline.ui.subscribe.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.view.EmptyLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class ServicePackagePayViewPresenter {

    private ApplicationEx applicationEx;
    private IBeautyOnLineService beautyService;
    ServicePackagePayActivity mAcvitity;
    ServicePackagePayView mView;

    /**
     * Set only by getPayOrderInfo from the intent extra, so it is null until that method finds a
     * non-empty id.
     */
    public String servicePackageId;

    public PayOrderInfoVO payOrderInfoVO;

    public PayOrderUserInfoVO userInfoVO;
    public CouponsVO couponsVO;

    public CoachInfoVO beautyCoachVO;

    /**
     * "Z" leads to Alipay and "W" to WeChat after the purchase succeeds; any other value submits
     * the order but starts no payment.
     */
    public String payType;
    /**
     * Filled from the purchase response and used by mPayHandler whenever Alipay's result carries
     * no order number of its own.
     */
    public String orderNo;

    /**
     * Kept after Alipay starts so a failed payment can pass it on to the result screen.
     */
    String payInfo;

    private UserModel userModel;
    /**
     * Set by buyServicePackage before the request and cleared in both mBuyHandler callbacks.
     */
    private boolean isPaying = false;


    /***
     * 返回结果处理
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // A response can arrive after the screen has closed, so the UI is touched only while
            // the activity is alive.
            if(!mAcvitity.isDestroy) {
                // The loading layout is hidden whether or not the result is OK; a non-OK result
                // therefore leaves the view without data and shows no message.
                mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if(result.OK()) {
                    try {
                        JSONObject resultObject = new JSONObject(result.getData());

                        // The view is updated only when parsing yields an object; a malformed body
                        // is just logged below.
                        payOrderInfoVO = PayOrderInfoVO.parse(resultObject);
                        if (payOrderInfoVO != null) {
                            mView.updateViewData(payOrderInfoVO);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            if(!mAcvitity.isDestroy) {
                mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                // Tapping the error layout calls getPayOrderInfo again, which switches the layout
                // back to loading and resends the request.
                mAcvitity.mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getPayOrderInfo();
                    }
                });
                // Concatenating with "" turns a null message into the text "null" rather than
                // throwing.
                mView.showToast("" + errorMessage);
            }
        }
    };

    /***
     * 返回结果处理
     */
    private ValidationHttpResponseHandler mBuyHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Cleared before the result is inspected, so an error or unparsable body still lets
            // the user submit again.
            isPaying = false;
            mView.disProgressDialog();
            if(result.OK()) {
                try {
                    JSONObject resultObject = new JSONObject(result.getData());

                    BuyServicePackageBackVO subscribeCourseBackVO = BuyServicePackageBackVO.parseVO(resultObject);
                    if (subscribeCourseBackVO != null) {
                        // Stored before branching so the Alipay result handler has an order number
                        // to fall back on.
                        orderNo = subscribeCourseBackVO.getOrderNum();
                        if (payType.equals("Z")) {
                            aliPay(subscribeCourseBackVO);
                        } else if (payType.equals("W")) {
                            WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppJson();
                            if (wxAppVO != null) {
                                // The WeChat outcome is not delivered to this presenter, so the
                                // order number and type "S" are put in static fields where other
                                // code can read them.
                                ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                                ApplicationEx.orderType = "S";

                                PayUtils.weixinPay(wxAppVO);
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            isPaying = false;
            mView.disProgressDialog();
            mView.showToast(""+errorMessage);
        }
    };

    public ServicePackagePayViewPresenter(ServicePackagePayView mView, ServicePackagePayActivity mAcvitity
            , ApplicationEx applicationEx) {
        this.mView = mView;
        this.mAcvitity = mAcvitity;
        this.applicationEx = applicationEx;
        isPaying = false;
        beautyService = this.applicationEx.getServiceHelper().getBeautyOnLineService();
        userModel = this.applicationEx.getCurrentUser();
    }

    public void getPayOrderInfo() {
        // Loading is shown first; if the intent lacks the extra, no request is sent and the layout
        // stays in the loading state.
        mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);

        Intent intent = mAcvitity.getIntent();
        if(intent != null && !StringUtils.isEmpty(intent.getStringExtra("servicePackageId"))) {
            servicePackageId = intent.getStringExtra("servicePackageId");

            RequestParams params = new RequestParams();
            params.put("servicepackageid", servicePackageId);
            params.put("userid", userModel.getServerId());

            beautyService.getPayOrderInfo(params, mHandler);
        }
    }

    public void buyServicePackage() {
        // Checks run in a fixed order (personal info, coach, agreement), and the first one that
        // fails shows its toast and stops.
        if(userInfoVO == null) {
            mView.showToast("请先完善您的个人信息");
            return;
        }

        if(beautyCoachVO == null) {
            mView.showToast("请先选择您的授课教练");
            return;
        }

        if(!mView.isAgreementCheck()) {
            mView.showToast("请先同意美体学院用户协议");
            return;
        }
        // An empty id is sent when no coupon is chosen.
        String customerCouponsId = "";

        if(couponsVO != null) {
            customerCouponsId = couponsVO.getId();
        }

        // The pending-request guard comes after validation, so validation toasts still appear
        // while a purchase is in flight.
        if(isPaying) {
            return;
        }

        isPaying = true;

        BuyServicePackageVO buyServicePackageVO = new BuyServicePackageVO();

        buyServicePackageVO.setServicePackageId(servicePackageId);
        buyServicePackageVO.setCoachId(beautyCoachVO.getCoachId());
        buyServicePackageVO.setUserId(userModel.getServerId());
        buyServicePackageVO.setUserName(userInfoVO.getUserName());
        buyServicePackageVO.setUserAddress(userInfoVO.getUserAddress());
        buyServicePackageVO.setCustomerCouponsId(customerCouponsId);
        buyServicePackageVO.setUserQq(userInfoVO.getUserQq());
        buyServicePackageVO.setUserTel(userInfoVO.getUserPhone());
        buyServicePackageVO.setPayType(payType);
        buyServicePackageVO.setPayFrom("ANDROID");
        buyServicePackageVO.setChannel(applicationEx.getAppChannel());
        buyServicePackageVO.setUserPic(userModel.getAvatarUrl());
        buyServicePackageVO.setUserSex(userModel.getGender());
        buyServicePackageVO.setUserCodeId(userModel.getServerCode());
        buyServicePackageVO.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
        buyServicePackageVO.setWeight(userModel.getCurrentWeight());
        buyServicePackageVO.setHeight(userModel.getHeight());
        buyServicePackageVO.setNickName(userModel.getNickName());
        buyServicePackageVO.setDistrict(userInfoVO.getDistrict());
        // Requires the order info from getPayOrderInfo to have loaded.
        buyServicePackageVO.setCoursePackagesId(payOrderInfoVO.getCoursePackagesId());

        beautyService.buyServicePackage(mAcvitity, mBuyHandler, buyServicePackageVO);

        // Shown after the request is issued; both mBuyHandler callbacks dismiss it.
        mView.showProgressDialog("支付中");
    }

    private void aliPay(BuyServicePackageBackVO buyServicePackageBackVO) {
        payInfo = buyServicePackageBackVO.getPayInfo();
        // The payment result is delivered back through mPayHandler.
        PayUtils.aliPay(mAcvitity, payInfo, mPayHandler);
    }

    /**
     * Returns the price after a coupon. Type A subtracts price2 only when price reaches the
     * threshold price1: price 100, price1 80, price2 20 gives 80, while price 70 stays 70. Type B
     * subtracts price2 unless that would go below zero: price 10, price2 15 stays 10. Type C
     * charges price2 percent: price2 85 on 99.99 gives 84.9915, truncated to 84.99. Any other type
     * returns price unchanged, and only type C is truncated.
     */
    public double getPayPrice(double price, double price1, double price2, String couponsType) {
        double couponsPrice = price;

        if("A".equals(couponsType)) {
            if(price >= price1) {
                if(price - price2 >= 0) {
                    couponsPrice = price - price2;
                }
            }
        }else if("B".equals(couponsType)) {
            if(price - price2 >= 0) {
                couponsPrice = price - price2;
            }
        }else if("C".equals(couponsType)) {
            double price3 = price2 / 100;
            couponsPrice = parseTwoDecimal(price3 * price);
        }
        return couponsPrice;
    }

    /**
     * Truncates toward zero rather than rounding: 12.349 becomes 1234 cents and returns 12.34.
     * The cents are rounded to 6 places first, so 0.29 (x 100 = 28.999999999999996) stays 0.29.
     */
    public double parseTwoDecimal(double price) {

        int cent = DoubleUtil.round(price * 100, 6).intValue();

        // Dividing by 100.00 keeps the division in floating point; dividing an int by 100 would
        // drop the cents.
        return cent/100.00;
    }


    /**
     * Built without a Looper argument, so it binds to the thread that creates the presenter. It is
     * passed to PayUtils.aliPay, and what 1 carries the raw Alipay result string while what 2
     * carries a value shown as a toast.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliResult resultObj = new AliResult((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;
                    String out_trade_no = resultObj.orderNo;

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Falls back to the order number from the purchase response when Alipay's
                        // result has none.
                        if(StringUtils.isEmpty(out_trade_no)) {
                            out_trade_no = orderNo;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", out_trade_no);
                        // Only the success bundle carries the order type "S".
                        bundle.putString("orderType", "S");
                        bundle.putString("payResult", "success");

                        Utils.jumpUI(mAcvitity, ServicePackagePayResultActivity.class, false, false, bundle);
                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {

                            Bundle bundle = new Bundle();
                            // The wait and fail cases always use the stored orderNo, not the
                            // number from Alipay's result.
                            bundle.putString("orderno", orderNo);
                            bundle.putString("payResult", "wait");

                            Utils.jumpUI(mAcvitity, ServicePackagePayResultActivity.class, false, false, bundle);
                        } else {
                            // 其他值判断为支付失败

                            Bundle bundle = new Bundle();
                            bundle.putString("orderno", orderNo);
                            bundle.putString("payResult", "fail");
                            // Only the fail bundle adds payInfo and payType alongside the order
                            // number.
                            bundle.putString("payInfo", payInfo);
                            bundle.putString("payType", payType);

                            Utils.jumpUI(mAcvitity, ServicePackagePayResultActivity.class, false, false, bundle);
                        }
                    }
                    break;
                }
                case 2: {
                    mView.showToast("检查结果为：" + msg.obj);
                    break;
                }
                default:
                    break;
            }
        }
    };
}
