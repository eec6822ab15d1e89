/*
 * Drives the checkout screen for an exercise item. It loads order details from the intent extras,
 * checks the agreement box and the phone and chat-ID fields, submits a purchase, and sends the
 * returned order either to a payment SDK or straight to the result screen. getPayOrderInfo must
 * run first, because payOrderInfoVO, itemId, productId and orderFlag, which later methods read,
 * are set only by it and its handler. mBuyHandler branches on the returned price and payType, and
 * mPayHandler turns the aliPay outcome into a result screen. The coupon lookup by phone reads the
 * same cached order and user info.
 */
package com.callelia.fitness.business.m7exercise.presenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.m7exercise.view.M7PayView;
import com.callelia.fitness.business.m7exercise.vo.M7CounsByPhoneVO;
import com.callelia.fitness.business.m7exercise.vo.M7PayOrderInfoVO;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.dialog.TipsDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class M7PayViewPresenter {

    /**
     * Static, so the value last read from the extras is shared by every instance; it is copied
     * into each result VO and returned by getIsFromDetail.
     */
    public static String isFromDetail;
    /**
     * Overwritten from the buy response on each successful purchase; being static, it outlives
     * this presenter.
     */
    public static int challengeBuyMode;
    private IM7ExerciseService m7Service;
    private IQMallService qmallService;
    private M7PayView mView;
    private M7PayActivity mAcvitity;
    private ApplicationEx applicationEx;
    private UserModel userModel;
    public String orderNo;
    public String body;
    /**
     * Read from the "orderFlag" extra; passed to the result screen for zero-price orders and
     * stored on ApplicationEx before the "W" payment.
     */
    private String orderFlag;
    private String productId;

    private TipsDialog mTipsDialog;
    /**
     * Blocks a second purchase request while one is in flight; set in buyServicePackage and
     * cleared in both mBuyHandler callbacks.
     */
    private boolean isPaying;
    /**
     * Null until mHandler parses a successful order-info response; isCanBuy, buyServicePackage and
     * both payment handlers dereference it.
     */
    public M7PayOrderInfoVO payOrderInfoVO;
    public M7CounsByPhoneVO m7CounsByPhoneVO;
    /**
     * Rebuilt from the form on each purchase attempt; getMsevenCouons reads its chat ID from the
     * latest one.
     */
    public PayOrderUserInfoVO userInfoVO;



    /**
     * Holds the parsed buy response; mPayHandler reuses it, or creates a new one if none exists,
     * to carry the payment outcome.
     */
    private BuyServicePackageBackVO subscribeCourseBackVO;
    /**
     * Each coupon becomes an id-to-type entry in customerCouponsIds, so two coupons with the same
     * id collapse into one entry, with the later type kept.
     */
    public List<QMallCouponVO> couponsVOList = new ArrayList<>();

    /**
     * Starts at 1 and becomes 0 once a purchase starts while depositNum is positive; it stays 0
     * for later attempts on this instance.
     */
    public int isUseProfit = 1;

    public String itemId;

    /**
     * "Z" sends payable orders to aliPay and "W" to PayUtils.weixinPay; with any other value, no
     * payment SDK is started after the order is created.
     */
    public String payType = "Z";

    /**
     * Rebuilt from couponsVOList on every purchase and sent as a JSON string.
     */
    public Map<String,Integer> customerCouponsIds = new HashMap<>();

    /**
     * Read from the extras; when true, the purchase goes through qmallService.buyShopItems as a
     * one-item list instead of m7Service.buyItem.
     */
    public boolean isClockIn = false;


    /**
     * Compared with payOrderInfoVO.getPlayMethod(); here only PLAY_SUB changes behaviour, by
     * choosing which agreement toast isCanBuy shows.
     */
    public static class PlayMethodContants{
        public static final int PLAY_NORMAL = 0;
        public static final int PLAY_BONUS_CHALLENGE = 1;
        public static final int PLAY_PRIVILEGE_CHALLENGE = 2;
        public static final int PLAY_SUB = 3;
    }

    /**
     * Takes both services and the current user from applicationEx once, and keeps them for the
     * life of the presenter.
     */
    public M7PayViewPresenter(M7PayView v, M7PayActivity activity, ApplicationEx applicationEx) {
        this.mView = v;
        this.mAcvitity = activity;
        this.applicationEx = applicationEx;
        this.isPaying = false;
        this.m7Service = applicationEx.getServiceHelper().getM7ExerciseService();
        this.qmallService = applicationEx.getServiceHelper().getQMallService();
        this.userModel = this.applicationEx.getCurrentUser();
    }

    /**
     * Handles the order-info response; both callbacks return at once if the activity is destroyed,
     * so no view of a finished screen is touched.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (mAcvitity.isDestroy()) {
                return;
            }
            mAcvitity.dismissProgressDialog();
            // The empty layout is hidden on every completion, including a non-OK result or a parse
            // error.
            mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (result.OK()) {
                JSONObject json = null;
                try {
                    json = new JSONObject(result.getData());
                    // If the data is not valid JSON, the exception is only printed and the view
                    // keeps whatever it showed before.
                    payOrderInfoVO = M7PayOrderInfoVO.parse(json);
                    if(payOrderInfoVO != null) {
                        mView.updateViewData(payOrderInfoVO);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg, String errorInfo) {
            if (mAcvitity.isDestroy()) {
                return;
            }
            mAcvitity.dismissProgressDialog();
            // On failure, tapping the error layout calls getPayOrderInfo again, which re-reads the
            // extras and repeats the request.
            mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            mAcvitity.mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPayOrderInfo();
                }
            });
            mView.showToast("" + errorMsg);
        }
    };

    /**
     * Missing string extras default to "" and isClockIn to false; body is sent as it currently
     * stands, null unless set elsewhere.
     */
    public void getPayOrderInfo() {
        mAcvitity.showProgressDialog();
        Bundle extras = mAcvitity.getIntent().getExtras();
        if (extras != null) {
            itemId = extras.getString("itemId", "");
            productId = extras.getString("productId", "");
            orderFlag = extras.getString("orderFlag", "");
            isFromDetail =extras.getString("isFromDetail", "");
            isClockIn =extras.getBoolean("isClockIn");
            m7Service.getPayOrderInfo(mAcvitity, itemId, userModel.getServerId(), body, mHandler);
        }
    }

    /**
     * Checks run in order, and the first failure shows its toast and returns false: agreement box,
     * non-empty phone, phone format, no Chinese in the chat ID, chat ID at most 20 characters. An
     * empty chat ID passes; a 21-character one fails.
     */
    public boolean isCanBuy(){
        if (!mAcvitity.mCheckBox.isChecked()) {
            if(payOrderInfoVO.getPlayMethod() == PlayMethodContants.PLAY_SUB) {
                ToastUtil.show("请先同意轻加付费版权方案用户协议");
            }else {
                ToastUtil.show("请先同意轻加奖金挑战用户协议");
            }
            return false;
        }

        String phone = mAcvitity.mUserPhoneEt.getText().toString().trim();
        String qq = mAcvitity.mUserQqEt.getText().toString().trim();
        if (StringUtils.isEmpty(phone)) {
            ToastUtil.show("请先填写您的手机号码");
            return false;
        }
        if(!Utils.isPhone(phone)){
            ToastUtil.show("请输入正确的手机号码");
            return false;
        }
        if (!StringUtils.isEmpty(qq)) {
            if (Utils.isContainChinese(qq)) {
                ToastUtil.show("微信号不能包含中文，请重新输入");
                return false;
            }
        }

        //检测微信号长度
        if(qq.length() > 20) {
            ToastUtil.show("微信号过长，请重新输入");
            return false;
        }

        return true;
    }

    /**
     * Validates the form, captures the contact info and coupons, then issues a single purchase
     * request whose reply arrives in mBuyHandler.
     */
    public void buyServicePackage() {
        if (!isCanBuy()){
            return;
        }

        userInfoVO = new PayOrderUserInfoVO();
        userInfoVO.setUserPhone(mAcvitity.mUserPhoneEt.getText().toString().trim());
        String qq = mAcvitity.mUserQqEt.getText().toString().trim();
        if (!StringUtils.isEmpty(qq)) {
            userInfoVO.setUserQq(mAcvitity.mUserQqEt.getText().toString().trim());
        }


        if (couponsVOList != null) {

            customerCouponsIds.clear();//每次操作都需要清空集合

            for (QMallCouponVO couponVO : couponsVOList) {

                customerCouponsIds.put(couponVO.getId(), couponVO.getType());
            }
        }

        // This check comes after the coupon map is rebuilt, so a repeated tap during a pending
        // request still refreshes the map but sends nothing.
        if (isPaying) {
            return;
        }
        isPaying = true;
        // Example: with isUseProfit 1 and depositNum 12.5, the request carries 0; with depositNum
        // 0 it keeps 1.
        if ((isUseProfit == 1) && (payOrderInfoVO.getDepositNum() > 0.0)) {
            isUseProfit = 0;
        }



        BuyShopServiceVO  buyShopServiceVO = new BuyShopServiceVO();
        buyShopServiceVO.setUserId(userModel.getServerId());
        buyShopServiceVO.setCustomerCouponsIds(JSON.toJSONString(customerCouponsIds));
        buyShopServiceVO.setPayType(payType);
        buyShopServiceVO.setPaySystem("ANDROID");

        buyShopServiceVO.setChannel(QJAppInfoUtils.getAppCHChannel(applicationEx));
        buyShopServiceVO.setUserPic(userModel.getAvatarUrl());
        buyShopServiceVO.setUserSex(userModel.getGender());
        buyShopServiceVO.setUserCodeId(userModel.getServerCode());
        buyShopServiceVO.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
        buyShopServiceVO.setWeight(userModel.getCurrentWeight());
        buyShopServiceVO.setHeight(userModel.getHeight());
        buyShopServiceVO.setNickName(userModel.getNickName());
        buyShopServiceVO.setIsUseProfit(isUseProfit);
        buyShopServiceVO.setItemId(itemId);
        buyShopServiceVO.setProductId(productId);

        buyShopServiceVO.setUserQq(userInfoVO.getUserQq());
        buyShopServiceVO.setUserTel(userInfoVO.getUserPhone());

        // A clock-in purchase sends one shop item with count 1 and the price from the loaded order
        // info.
        if(isClockIn){
            List<Map<String, Object>> shopItems = new ArrayList<>();
            Map<String, Object> shopItem = new HashMap<>();
            shopItem.put("itemId",itemId);
            shopItem.put("count",1);
            shopItem.put("price",payOrderInfoVO.getPrice());
            shopItems.add(shopItem);
            buyShopServiceVO.setShopItems(shopItems);
            qmallService.buyShopItems(mAcvitity, mBuyHandler, buyShopServiceVO);
        }else {
            m7Service.buyItem(mAcvitity, mBuyHandler, buyShopServiceVO);
        }
        // Shown after the request is issued; either mBuyHandler callback dismisses it.
        mView.showProgressDialog("支付中");
    }


    /**
     * Receives the created order and decides between launching a payment SDK and showing the
     * result screen directly.
     */
    private ValidationHttpResponseHandler mBuyHandler = new ValidationHttpResponseHandler() {

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Cleared before the destroyed check, so the in-flight flag never stays set after a
            // reply.
            isPaying = false;
            if (mAcvitity.isDestroy()) {
                return;
            }
            mView.disProgressDialog();
            if (result.OK()) {
                subscribeCourseBackVO = com.alibaba.fastjson.JSONObject.parseObject(result.getData(), BuyServicePackageBackVO.class);
                if (subscribeCourseBackVO != null) {
                    challengeBuyMode=subscribeCourseBackVO.getChallengeBuyMode();
                    orderNo = subscribeCourseBackVO.getOrderNum();
                    // The price string is parsed as a double; "0" or "0.00" skips payment and
                    // takes the else branch.
                    if (Double.valueOf(subscribeCourseBackVO.getPrice()) > 0) {
                        if (payType.equals("Z")) {
                            aliPay(subscribeCourseBackVO);
                        } else if (payType.equals("W")) {

                            if(subscribeCourseBackVO != null) {
                                WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppVO();
                                if(wxAppVO != null) {

                                    //支付回调的时候需要用到,当前支付的对象
                                    ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                                    ApplicationEx.campType = payOrderInfoVO.getType();
                                    // Together with the fields above, these statics are what the
                                    // payment callback reads once the SDK returns.
                                    ApplicationEx.isShowPage = false;
                                    ApplicationEx.orderFlag = orderFlag;

                                    PayUtils.weixinPay(wxAppVO);
                                }
                            }


                        }
                    } else {
                        // A zero-price order needs no payment, so it is reported as a success with
                        // order type "NONE".
                        subscribeCourseBackVO.setOrderFlag(orderFlag);
                        subscribeCourseBackVO.setOrderType("NONE");
                        subscribeCourseBackVO.setPayResult("success");
                        subscribeCourseBackVO.setIsFromDetail(isFromDetail);
                        subscribeCourseBackVO.setType(payOrderInfoVO.getType());
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
                    }
                }
            }
        }

        @Override
        public void onFailure(int errorCode, String errorMsg, String errorInfo) {
            isPaying = false;
            mView.disProgressDialog();
            // Unlike the other callbacks, this one does not check whether the activity is
            // destroyed before touching the view.
            mView.showToast("" + errorMsg);
        }

    };

    /**
     * Looks up coupons for the given phone; the request uses the cached order price (0 if order
     * info has not loaded) and the last saved chat ID, but only if it is non-empty.
     */
    public void getMsevenCouons(String phone) {
        NaturalHttpResponseHandler rHandler = new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (mAcvitity.isDestroy()) {
                    return;
                }
                mAcvitity.dismissProgressDialog();
                if (result.OK()) {
                    JSONObject json = null;
                    try {
                        json = new JSONObject(result.getData());
                        m7CounsByPhoneVO = M7CounsByPhoneVO.parse(json);
                        if(null != m7CounsByPhoneVO) {
                            mView.updateAllCouponsView(m7CounsByPhoneVO.getCustomerCouponsNum(), m7CounsByPhoneVO.getChooseCustomerCouponsMap());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMsg, String errorInfo) {
                super.onFailure(errorCode, errorMsg, errorInfo);
                if (mAcvitity.isDestroy()) {
                    return;
                }
                mAcvitity.dismissProgressDialog();

                // Only error code 10008 opens the dialog, whose confirm button ends the activity;
                // other failures just dismiss the progress dialog.
                if (errorCode == 10008) {
                    showErrorDialog(errorMsg);
                }
            }
        };

        mAcvitity.showProgressDialog();
        String qq = null;
        double price = 0;

        if(userInfoVO != null) {
            if(!StringUtils.isEmpty(userInfoVO.getUserQq())) {
                qq = userInfoVO.getUserQq();
            }
        }

        if(payOrderInfoVO != null) {
            price = payOrderInfoVO.getPrice();
        }

        qmallService.getGenerateCoupons(rHandler, 4, null, userModel.getServerId(), phone, price, qq, itemId);
    }

    /**
     * The payment outcome is posted to mPayHandler as a message.
     */
    private void aliPay(BuyServicePackageBackVO request) {
        PayUtils.aliPay(mAcvitity, request.getPayInfo(), mPayHandler);
    }

    /**
     * A message with what 1 carries a result string parsed by AliResult; a message with what 2
     * shows msg.obj in a toast; anything else is ignored.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliResult aliResult = new AliResult((String) msg.obj);
                    // 同步返回需要验证的信息
                    String resultStatus = aliResult.resultStatus;
                    // The order number comes from the payment result; only on the success path
                    // does an empty one fall back to orderNo from the buy response.
                    String situation = aliResult.orderNo;
                    LogUtils.d("===========",""+situation);

                    // Status "9000" leads to the success screen, "8000" to "wait", and any other
                    // status to "fail"; every outcome launches QMallPayResultActivity.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if(StringUtils.isEmpty(situation)) {
                            situation = orderNo;
                        }
                        if (subscribeCourseBackVO == null) {
                            subscribeCourseBackVO = new BuyServicePackageBackVO();
                        }
                        subscribeCourseBackVO.setOrderNum(situation);
                        subscribeCourseBackVO.setPayResult("success");
                        subscribeCourseBackVO.setIsFromDetail(isFromDetail);
                        subscribeCourseBackVO.setType(payOrderInfoVO.getType());
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
                    } else {
                        if (subscribeCourseBackVO == null) {
                            subscribeCourseBackVO = new BuyServicePackageBackVO();
                        }
                        String fail = "fail";
                        if (TextUtils.equals(resultStatus, "8000")) {
                            fail = "wait";
                        } else {
                            fail = "fail";
                        }
                        subscribeCourseBackVO.setPayResult(fail);
                        // On the non-success path the order number is passed through unchanged, so
                        // it may be empty.
                        subscribeCourseBackVO.setOrderNum(situation);
                        subscribeCourseBackVO.setIsFromDetail(isFromDetail);
                        subscribeCourseBackVO.setType(payOrderInfoVO.getType());
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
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
     * Rule 1: item 100, reach 80, title 30 gives 70, and item 50 with reach 80 gives 0. Rule 2: 20
     * minus 30 goes below zero and gives 0. Rule 3 treats title as a percentage. Any other rule
     * gives 0.
     */
    public double getPayPrice(double itemPrice,double reachPrice,double discountsTitle,int discountsRules){

        double money = 0.00d;

        //discountsRules  (满减：1 ; 金额：2 ; 折扣 ：3)
        if (discountsRules == 1){
            if (itemPrice >= reachPrice){
                itemPrice = DoubleUtil.sub(itemPrice,discountsTitle);
                if (itemPrice >= 0 ){
                    money = itemPrice;
                }else {
                    money = 0;
                }
            }else {
                money = 0;
            }
        }else if (discountsRules == 2){
            itemPrice = DoubleUtil.sub(itemPrice,discountsTitle);
            if (itemPrice >= 0 ){
                money = itemPrice;
            }else {
                money = 0;
            }
        }else if (discountsRules == 3){

            // Example: 19.9 at 50 gives 9.95. With title 0 or below, the branch gives 0 whatever
            // the product is.
            double rebatePrice = itemPrice * (discountsTitle/100);
            rebatePrice = parseTwoDecimal(rebatePrice);//返回指点2位小数
            if (discountsTitle >0){
                money = rebatePrice;
            }else {
                money = 0;
            }
        }

        return money;

    }


    /**
     * 返回指点2位小数;
     * @param number
     * @return
     */
    public double parseTwoDecimal(double number) {
        // Truncates toward zero instead of rounding: 16.999 gives 16.99 and -1.239 gives -1.23.
        // The cents are rounded to 6 places first, so 19.9 (x 100 = 1989.9999999999998) stays 19.9.
        // The int cast caps the result at 21474836.47 for larger inputs.
        number = DoubleUtil.round(number * 100, 6).intValue();
        // number now holds whole cents, so dividing by 100 brings it back to an amount with at
        // most two decimals.
        return (number / 100);
    }

    /**
     * The confirm button closes the dialog and finishes the activity; clicks on other ids do
     * nothing.
     */
    private void showErrorDialog(String message) {
        mTipsDialog = AlertDialogUtil.getTipsDialog(mAcvitity, "温馨提示", message, "知道了", null, false, v -> {
            switch (v.getId()){
                case R.id.confirm_btn:
                    mTipsDialog.close();
                    mAcvitity.finish();
                    break;
            }
        });
        mTipsDialog.show();
    }

    /**
     * Returns the static value, which is whatever the latest getPayOrderInfo call on any instance
     * stored.
     */
    public String getIsFromDetail() {
        return isFromDetail;
    }
}
