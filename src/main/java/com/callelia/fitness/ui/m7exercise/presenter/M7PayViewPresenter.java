/*
 * Runs a purchase screen from order loading through payment to the result screen. getPayOrderInfo
 * reads itemId, productId, orderFlag and isFromDetail from the activity's intent extras and
 * requests the order details; mHandler parses the reply into payOrderInfoVO and passes it to the
 * view. buyServicePackage checks the form through isCanBuy, builds an M7PayServiceVO from the
 * current user, the form fields and the selected coupons, and sends it. mBuyHandler then either
 * starts a "Z" or "W" payment or, when the returned price is not above zero, opens the result
 * screen directly; "Z" results come back through mPayHandler. getMsevenCouons loads coupons for a
 * phone number, and getPayPrice computes coupon prices.
 */
package com.callelia.fitness.ui.m7exercise.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qmall.service.IQMallService;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.ui.m7exercise.view.M7PayView;
import com.callelia.fitness.ui.m7exercise.vo.M7CounsByPhoneVO;
import com.callelia.fitness.ui.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.ui.m7exercise.vo.M7PayServiceVO;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class M7PayViewPresenter {
    /**
     * Static, so every instance shares it and it keeps the last value read from the extras. Each
     * result-screen bundle built below forwards it.
     */
    public static String isFromDetail;

    /**
     * Passed unchanged into the order-info request. Nothing in this class assigns it, so it stays
     * null unless a caller sets it.
     */
    public String body;

    /**
     * Compared against payOrderInfoVO.getPlayMethod(); only PLAY_SUB is tested here, to pick which
     * agreement toast isCanBuy shows.
     */
    public static class PlayMethodContants{
        public static final int PLAY_NORMAL = 0;

        public static final int PLAY_PRIVILEGE_CHALLENGE = 2;

        public static final int PLAY_BONUS_CHALLENGE = 1;

        public static final int PLAY_SUB = 3;
    }
    private String orderFlag;
    /**
     * Static and overwritten by each successful buy response. Nothing in this class reads it.
     */
    public static int challengeBuyMode = 0;

    public String itemId;
    private String productId;
    public M7PayOrderInfoVO payOrderInfoVO;
    public PayOrderUserInfoVO userInfoVO;
    public M7CounsByPhoneVO m7CounsByPhoneVO;
    /**
     * Filled by callers. Each buy rebuilds customerCouponsIds from it, but a null list skips that
     * step, so the map keeps its previous entries.
     */
    public List<QMallCouponVO> couponsVOList = new ArrayList<>();
    public int isUseProfit = 1; //1代表使用
    public String payType = "Z"; //默认支付宝支付
    public String orderNo;
    public Map<String,Integer> customerCouponsIds = new HashMap<>();// 用户的优惠券id列表
    /**
     * Set just before buyItem is sent and cleared in both mBuyHandler callbacks. Until one of them
     * runs, further buy taps send nothing.
     */
    private boolean isPaying = false;

    private TipsDialog mTipsDialog;

    /**
     * Widgets such as mCheckBox, mUserPhoneEt, mUserQqEt and mEmptyLayout are read straight from
     * the activity, and its isDestroy() guards the callbacks.
     */
    M7PayActivity mAcvitity;
    M7PayView mView;
    private UserModel userModel;

    private IM7ExerciseService m7Service;
    private IQMallService qmallService;

    /**
     * The services and the current user are fetched once here. Nothing later reloads userModel, so
     * buy requests carry the user fields as they were at construction.
     */
    public M7PayViewPresenter(M7PayView m7PayView, M7PayActivity m7PayActivity, ApplicationEx applicationEx) {
        this.mView = m7PayView;
        this.mAcvitity = m7PayActivity;
        this.applicationEx = applicationEx;
        isPaying = false;
        m7Service = this.applicationEx.getServiceHelper().getM7ExerciseService();
        this.qmallService = this.applicationEx.getServiceHelper().getQMallService();
        userModel = applicationEx.getCurrentUser();
    }

    private ApplicationEx applicationEx;

    /**
     * Keys missing from the extras default to "" rather than null. The reply goes to mHandler. The
     * retry listener set in mHandler.onFailure calls this method again, so the extras are reread
     * on each retry.
     */
    public void getPayOrderInfo() {
        mAcvitity.showProgressDialog();
        Bundle bundle = mAcvitity.getIntent().getExtras();
        if(bundle != null) {
            itemId = bundle.getString("itemId", "");
            productId = bundle.getString("productId", "");
            orderFlag = bundle.getString("orderFlag", "");
            isFromDetail = bundle.getString("isFromDetail", "");
            m7Service.getPayOrderInfo(mAcvitity, itemId, userModel.getServerId(), body, mHandler);
        }
    }
    /**
     * Each callback first checks isDestroy so it never touches the views of a destroyed activity.
     * A JSONException is only printed, which leaves payOrderInfoVO as it was; a parse that returns
     * null sets it to null and skips the view update.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if(!mAcvitity.isDestroy()) {
                mAcvitity.dismissProgressDialog();
                // Runs for both OK and non-OK results, before the result is inspected.
                mAcvitity.mEmptyLayout.setErrorType(4);

                if (result.OK()) {
                    try {
                        JSONObject resultObject = new JSONObject(result.getData());
                        payOrderInfoVO = M7PayOrderInfoVO.parse(resultObject);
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
            if(!mAcvitity.isDestroy()) {
                mAcvitity.dismissProgressDialog();
                mAcvitity.mEmptyLayout.setErrorType(1);
                // Tapping the error layout resends the order-info request with the same extras.
                mAcvitity.mEmptyLayout.setOnLayoutClickListener(v-> getPayOrderInfo());
                // The "" + prefix turns a null message into the text "null" rather than throwing.
                mView.showToast("" + errorMessage);
            }
        }
    };

    /**
     * Checks stop at the first failure, and each failure shows its own toast. Order: agreement
     * box, empty phone, phone format, Chinese characters in the WeChat field, then WeChat length
     * over 20. Example: a valid phone with a 21-character WeChat ID fails only the last check. An
     * empty WeChat field passes, because the Chinese check is skipped and its length is 0.
     * payOrderInfoVO is read only when the box is unchecked.
     */
    public boolean isCanBuy() {
        boolean isCan = false;
        if(mAcvitity.mCheckBox.isChecked() == false) {
            if(payOrderInfoVO.getPlayMethod() == PlayMethodContants.PLAY_SUB) {
                ToastUtil.show("请先同意轻加付费版权方案用户协议");
            }else {
                ToastUtil.show("请先同意轻加奖金挑战用户协议");
            }
        }else {
            String userPhone = mAcvitity.mUserPhoneEt.getText().toString().trim();
            String userQq = mAcvitity.mUserQqEt.getText().toString().trim();
            if(StringUtils.isEmpty(userPhone)) {
                ToastUtil.show("请先填写您的手机号码");
            }else if(Utils.isPhone(userPhone) == false) {
                ToastUtil.show("请输入正确的手机号码");
            }else if(!StringUtils.isEmpty(userQq) && Utils.isContainChinese(userQq)) {
                ToastUtil.show("微信号不能包含中文，请重新输入");
            }else if(userQq.length() > 20) {
                ToastUtil.show("微信号过长，请重新输入");
            }else {
                isCan = true;
            }
        }
        return isCan;
    }

    /**
     * Validation and the coupon-map rebuild run on every tap, even when isPaying then stops the
     * request from being sent.
     */
    public void buyServicePackage() {

        if(isCanBuy() == true) {
            userInfoVO = new PayOrderUserInfoVO();
            userInfoVO.setUserPhone(mAcvitity.mUserPhoneEt.getText().toString().trim());
            // The WeChat value is set only when non-empty; otherwise getUserQq below returns
            // whatever PayOrderUserInfoVO holds by default.
            if(!StringUtils.isEmpty(mAcvitity.mUserQqEt.getText().toString().trim())) {
                userInfoVO.setUserQq(mAcvitity.mUserQqEt.getText().toString().trim());
            }

            if(couponsVOList != null) {
                customerCouponsIds.clear();
                for(QMallCouponVO couponsVO : couponsVOList) {
                    // Keyed by coupon id, so a repeated id keeps the type of the last coupon in
                    // the list.
                    customerCouponsIds.put(couponsVO.getId(), couponsVO.getType());
                }
            }
            if(isPaying == false) {
                isPaying = true;
                // Once an order with a deposit is bought, isUseProfit becomes 0. Nothing here sets
                // it back to 1, so later buys from this presenter also send 0.
                if(isUseProfit == 1){
                    if(payOrderInfoVO.getDepositNum() > 0) {
                        isUseProfit = 0; //1代表使用 0 不使用
                    }
                }
                M7PayServiceVO buyServicePackageVO = new M7PayServiceVO();
                buyServicePackageVO.setUserId(userModel.getServerId());
                // fastjson turns the map into a JSON object string, for example {"c1":2} for one
                // coupon with id c1 and type 2.
                buyServicePackageVO.setCustomerCouponsIds(JSON.toJSONString(customerCouponsIds));
                buyServicePackageVO.setPayType(payType);
                buyServicePackageVO.setPaySystem("ANDROID");
                buyServicePackageVO.setChannel(QJAppInfoUtils.getAppCHChannel(applicationEx));
                buyServicePackageVO.setUserPic(userModel.getAvatarUrl());
                buyServicePackageVO.setUserSex(userModel.getGender());
                buyServicePackageVO.setUserCodeId(userModel.getServerCode());
                buyServicePackageVO.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
                buyServicePackageVO.setWeight(userModel.getCurrentWeight());
                buyServicePackageVO.setHeight(userModel.getHeight());
                buyServicePackageVO.setNickName(userModel.getNickName());
                buyServicePackageVO.setIsUseProfit(isUseProfit);
                buyServicePackageVO.setItemId(itemId);
                buyServicePackageVO.setProductId(productId);
                buyServicePackageVO.setUserQq(userInfoVO.getUserQq());
                buyServicePackageVO.setUserTel(userInfoVO.getUserPhone());
                buyServicePackageVO.setWinnerCodeId("");

                // The response arrives in mBuyHandler, which closes the "paying" dialog opened on
                // the next line.
                m7Service.buyItem(mAcvitity, mBuyHandler, buyServicePackageVO);
                mView.showProgressDialog("支付中");
            }
        }
    }

    /**
     * isPaying is cleared and the shopping-cart refresh flag is set before the destroy check, so
     * both happen even after the screen is gone.
     */
    private ValidationHttpResponseHandler mBuyHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            isPaying = false;
            QMallContants.isUpdateShoppingCartList = true;
            if(mAcvitity.isDestroy()) {
                return;
            }
            mView.disProgressDialog();
            if(result.OK()) {
                try {
                    JSONObject resultObject = new JSONObject(result.getData());
                    BuyServicePackageBackVO subscribeCourseBackVO = BuyServicePackageBackVO.parseVO(resultObject);
                    if(subscribeCourseBackVO != null) {
                        challengeBuyMode = subscribeCourseBackVO.getChallengeBuyMode();
                        orderNo = subscribeCourseBackVO.getOrderNum();
                        // The returned price decides the path. For example, 12.5 starts a payment
                        // through payType, while 0 opens the result screen as an already
                        // successful order.
                        if(Double.valueOf(subscribeCourseBackVO.getPrice()) > 0) { //需要支付
                            if(payType.equals("Z")) { //支付宝支付
                                aliPay(subscribeCourseBackVO);
                            }else if(payType.equals("W")){ //微信支付
                                WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppJson();
                                // With no WeChat app payload, nothing is started and no message is
                                // shown.
                                if(wxAppVO != null) {
                                    // This path does not report back through mPayHandler; the
                                    // order number, type, orderFlag and isShowPage=false are left
                                    // in static ApplicationEx fields instead.
                                    ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                                    ApplicationEx.campType = payOrderInfoVO.getType();
                                    ApplicationEx.isShowPage = false;
                                    ApplicationEx.orderFlag = orderFlag;
                                    PayUtils.weixinPay(wxAppVO);
                                }
                            }
                        }else { //无需支付
                            // Free orders go straight to the result screen with orderType NONE.
                            // isShowPage is added only when the response sets it.
                            Bundle bundle = new Bundle();
                            bundle.putString("orderFlag",orderFlag);
                            bundle.putString("orderno",orderNo);
                            bundle.putString("orderType","NONE");
                            bundle.putString("payResult", "success");
                            bundle.putString("isFromDetail", isFromDetail);
                            bundle.putInt("type", payOrderInfoVO.getType());
                            if(subscribeCourseBackVO.isShowPage()){
                                bundle.putString("isShowPage", "true");
                            }
                            Utils.jumpUI(mAcvitity, QMallPayResultActivity.class, false, true, bundle);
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
            mView.showToast("" + errorMessage);
        }
    };

    /**
     * Created with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that builds the presenter. PayUtils.aliPay posts the payment result to it as msg.what 1 with
     * a result string, which AliResult parses; msg.what 2 is only shown as a toast.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliResult resultObj = new AliResult((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;
                    String out_trade_no = resultObj.orderNo;
                    LogUtil.d("===========", "" + out_trade_no);
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // When the payment result carries no order number, the one saved from the
                        // buy response is used.
                        if(StringUtils.isEmpty(out_trade_no)) {
                            out_trade_no = orderNo;
                        }

                        Bundle bundle = new Bundle();
                        bundle.putString("orderno", out_trade_no);
                        bundle.putString("payResult", "success");
                        bundle.putString("isFromDetail", isFromDetail);
                        bundle.putInt("type",payOrderInfoVO.getType());
                        Utils.jumpUI(mAcvitity, QMallPayResultActivity.class, false, true, bundle);
                    } else {
                        // 判断resultStatus 为非“9000”则代表可能支付失败
                        // “8000”代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // The wait and fail bundles use the saved orderNo, not the number from
                            // the payment result, and do not carry the type extra.
                            Bundle bundle = new Bundle();
                            bundle.putString("orderno", orderNo);
                            bundle.putString("payResult", "wait");
                            bundle.putString("isFromDetail", isFromDetail);
                            Utils.jumpUI(mAcvitity, QMallPayResultActivity.class, false, false, bundle);
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Bundle bundle = new Bundle();
                            bundle.putString("orderno", orderNo);
                            bundle.putString("payResult", "fail");
                            bundle.putString("isFromDetail", isFromDetail);
                            Utils.jumpUI(mAcvitity, QMallPayResultActivity.class, false, false, bundle);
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

    /**
     * Hands the server-built pay-info string to PayUtils; the outcome arrives in mPayHandler.
     */
    private void aliPay(BuyServicePackageBackVO buyServicePackageBackVO) {
        PayUtils.aliPay(mAcvitity,  buyServicePackageBackVO.getPayInfo(), mPayHandler);
    }

    /**
     * m7_need is the spend threshold, and m7_money is either the amount off or a percentage. Type
     * 1: price 100, need 80, money 20 gives 80; price 70 gives 0, not 70. Type 2: price 50, money
     * 60 gives 0, because negative results are left at 0. Type 3: price 19.99, money 85 gives
     * 16.9915, cut to 16.99. Any other type returns 0.
     */
    public double getPayPrice(double price, double m7_need, double m7_money, int couponsType) {//1.满减 2.减免 3.打折
        double payPrice = 0;
        if(couponsType == 1) {
            if(price >= m7_need) {
                if(DoubleUtil.sub(price, m7_money) >= 0) {
                    payPrice = DoubleUtil.sub(price, m7_money);
                }
            }
        }else if(couponsType == 2) {
            if(DoubleUtil.sub(price, m7_money) >= 0) {
                payPrice = DoubleUtil.sub(price, m7_money);
            }
        }else if(couponsType == 3) {
            // The discount is computed before m7_money is checked; a zero or negative percentage
            // falls back to the full price.
            double discount_price = parseTwoDecimal(m7_money / 100d * price);
            if(m7_money > 0 ) {
                payPrice = discount_price;
            }else {
                payPrice = price;
            }
        }

        return payPrice;
    }

    public double parseTwoDecimal(double value) {
        // Truncates toward zero instead of rounding: 12.349 becomes 1234.9, then 1234, then 12.34.
        // The cents are rounded to 6 places first, so 19.9 (x 100 = 1989.9999999999998) stays 19.9.
        // The int cast limits input to values whose hundredfold fits in an int.
        return DoubleUtil.round(value * 100, 6).intValue() / 100d;
    }

    /**
     * The callback shows the coupon count and selection on the view. A failure with status 10008
     * opens a dialog that closes the activity; any other failure only dismisses the progress
     * dialog.
     */
    public void getMsevenCouons(String phone) {
        NaturalHttpResponseHandler naturalHttpResponseHandler = new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (!mAcvitity.isDestroy()) {
                    mAcvitity.dismissProgressDialog();
                    if (result.OK()) {
                        try {
                            JSONObject resultObject = new JSONObject(result.getData());
                            m7CounsByPhoneVO = M7CounsByPhoneVO.parse(resultObject);
                            if (m7CounsByPhoneVO != null) {
                                mView.updateAllCouponsView(m7CounsByPhoneVO.getCustomerCouponsNum(), m7CounsByPhoneVO.getChooseCustomerCouponsMap());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                if (!mAcvitity.isDestroy()) {
                    mAcvitity.dismissProgressDialog();
                    if(statusCode == 10008) {
                        showErrorDialog(errorMessage);
                    }
                }
            }
        };

        mAcvitity.showProgressDialog();

        // userInfoVO is built only in buyServicePackage, so before the first buy attempt no WeChat
        // value is sent.
        String weixin = null;
        if(userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getUserQq())) {
            weixin = userInfoVO.getUserQq();
        }

        // If the order info has not loaded yet, the coupon request goes out with price 0.
        double price = 0;
        if(payOrderInfoVO != null) {
            price = payOrderInfoVO.getPrice();
        }
        qmallService.getGenerateCoupons(naturalHttpResponseHandler, QMallContants.QMallPayContants.PAY_M7, null, userModel.getServerId(), phone, price, weixin, itemId);
    }

    /**
     * mTipsDialog is assigned before show() is called, so the click listener can rely on it.
     * Pressing confirm closes the dialog and finishes the activity.
     */
    private void showErrorDialog(String errorMsg) {
        mTipsDialog = AlertDialogUtil.getTipsDialog(mAcvitity, "温馨提示", errorMsg, "知道了", null, false, v -> {
            switch (v.getId()) {
                case R.id.confirm_btn:
                    mTipsDialog.close();
                    mAcvitity.finish();
                    break;
            }
        });

        mTipsDialog.show();
    }

    /**
     * Returns the shared static value, which may have been set by another instance's
     * getPayOrderInfo.
     */
    public String getIsFromDetail() {
        return isFromDetail;
    }
}
