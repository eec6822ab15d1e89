/*
 * Runs a checkout screen: it loads order info for a camp type, checks the buyer's details, submits
 * the purchase and passes the returned order to an Alipay or WeChat payment before opening the
 * result screen. getPayOrderInfo fills payOrderInfoVO through mHandler, and the view and activity
 * then write userInfoVO, delivery choices, payType and coupons into the public fields that
 * buyServicePackage reads back. isCanBuy, buyServicePackage and getMsevenCouons call methods on
 * payOrderInfoVO, so they need a successful load first. isPaying blocks a second purchase request
 * until mBuyHandler answers, and static fields on ApplicationEx carry result data from mBuyHandler
 * to mPayHandler.
 */
package com.callelia.fitness.qmall.ui.main.pay.presenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.loopj.android.http.RequestParams;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qmall.service.IQMallService;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayActivity;
import com.callelia.fitness.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.qmall.ui.main.pay.view.QMallPayView;
import com.callelia.fitness.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.ui.m7exercise.vo.M7CounsByPhoneVO;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.pay.AliResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QMallPayViewPresenter {
    QMallPayView mView;
    QMallPayActivity mAcvitity;
    private ApplicationEx applicationEx;
    private IQMallService qmallService;
    private UserModel userModel;

    /**
     * Holds null until mHandler parses a successful response, and is replaced on every reload; the
     * purchase checks and the coupon request call methods on it.
     */
    public PayOrderInfoVO payOrderInfoVO;


    public String camptypeid;
    public String camprecruitid;
    public String body;

    /**
     * Filled from outside this presenter; buyServicePackage turns it into customerCouponsIds just
     * before each purchase request.
     */
    public List<QMallCouponVO> couponsVOList = new ArrayList<>();



    public PayOrderUserInfoVO userInfoVO;//用户配送信息
    /**
     * Starts at 1 and is sent unchanged in the purchase request unless the screen writes another
     * value.
     */
    public int isUseProfit = 1;
    public double realPrice = 0;


    //选的配送时间
    public String deliveryDate;
    //选的收货时间
    public String receivingTime;
    //配送信息的城市
    public String selectCity;

    //支付方式
    public String payType = "Z";

    //选的优惠券
    public Map<String, Integer> customerCouponsIds = new HashMap<>();
    //订单号
    public String orderNo;
    /**
     * Read from the "isMe" intent extra; it picks the agreement toast wording in isCanBuy and
     * decides whether buyServicePackage records an analytics event.
     */
    public boolean isMe = false;
    /**
     * Set true when a purchase request is sent and set back to false in both callbacks of
     * mBuyHandler, so at most one purchase request is pending at a time.
     */
    private boolean isPaying = false;


    /**
     * Replaced on each successful getMsevenCouons response.
     */
    public M7CounsByPhoneVO m7CounsByPhoneVO;

    public QMallPayViewPresenter(QMallPayView view, QMallPayActivity context, ApplicationEx application) {
        this.mView = view;
        this.mAcvitity = context;
        this.applicationEx = application;
        this.isPaying = false;
        // The service and current user are fetched once here and reused by every request this
        // presenter sends.
        qmallService = this.applicationEx.getServiceHelper().getQMallService();
        userModel = this.applicationEx.getCurrentUser();
    }

    /**
     * Also serves as the retry action set by mHandler.onFailure. When the activity has no intent,
     * no request is sent and the empty layout keeps error type 2.
     */
    public void getPayOrderInfo() {
        mAcvitity.mEmptyLayout.setErrorType(2);
        Intent intent = mAcvitity.getIntent();
        if (intent != null) {
            camptypeid = intent.getStringExtra("camptypeid");
            camprecruitid = intent.getStringExtra("camprecruitid");
            body = intent.getStringExtra("body");

            // camprecruitid is read but not sent here; only buyServicePackage sends it.
            RequestParams params = new RequestParams();
            params.put("camptypeid", camptypeid);
            params.put("userid", userModel.getServerId());

            // body is added only when not empty, so the server gets no body key at all rather than
            // an empty one.
            if(!StringUtils.isEmpty(body)){
                params.put("body",body);
            }
            // isMe is read before the request goes out, so it is already set when the response
            // arrives.
            isMe = intent.getBooleanExtra("isMe", false);
            mAcvitity.showProgressDialog();
            // The response goes to mHandler, which closes the progress dialog and fills
            // payOrderInfoVO.
            qmallService.getPayOrderInfo(params, mHandler);
        }


    }

    //判断能否下单
    public boolean isCanBuy(){
        // Stops at the first failing check, shows its toast and returns false. Checks run in
        // order: user info, district, delivery date and time, open city, agreement. For
        // PAY_COOPERATION and PAY_MALL a user QQ field is not required and the agreement box is
        // not consulted; for any other camp type an empty getUserQq fails the first check.
        boolean isCanBuy = false;
        //判断用户信息的合法性
        if(payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION||payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_MALL){
            if(userInfoVO==null){
                mView.showToast("请先完善您的个人信息");
                return isCanBuy;
            }
        }else{
            if(userInfoVO==null){
                mView.showToast("请先完善您的个人信息");
                return isCanBuy;
            }else if(userInfoVO!=null&&StringUtils.isEmpty(userInfoVO.getUserQq())){
                mView.showToast("请先完善您的个人信息");
                return isCanBuy;
            }
        }
        //判断地址的合法性
        if(StringUtils.isEmpty(userInfoVO.getDistrict())){
            // Both branches above have already returned when userInfoVO is null, so the district
            // check can call it directly.
            mView.showToast("请先选择您的城市");
            return isCanBuy;
        }
        //判断配送信息的合法性
        if(payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION){
            if(StringUtils.isEmpty(deliveryDate)){
                mView.showToast("请先选择您的配送日期");
                return isCanBuy;
            }else if(StringUtils.isEmpty(receivingTime)){
                mView.showToast("请先选择您的收货时间");
                return isCanBuy;
            }
        }
        //判断该地址是否配送
        if(!isCyOpenCity()){
            mView.showToast("您所在的地区尚未开通配送服务");
            return isCanBuy;
        }
        //判断协议是否已经勾选
        if((payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION||payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_MALL)||mView.isAgreementCheck()){
            isCanBuy=true;
        }else {
            if(isMe){
                mView.showToast("请先同意轻蜜-体重管理师用户协议");
            }else {
                mView.showToast("请先同意轻mall用户协议");
            }
            return isCanBuy;
        }
        return isCanBuy;
    }

    /**
     * Runs the same checks as isCanBuy inline, then builds and sends the purchase request; its
     * agreement toast does not change with isMe.
     */
    public void buyServicePackage() {

        if(payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION||payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_MALL){
            if(userInfoVO==null){
                mView.showToast("请先完善您的个人信息");
                return;
            }
        }else{
            if(userInfoVO==null){
                mView.showToast("请先完善您的个人信息");
                return;
            }else if(userInfoVO!=null&&StringUtils.isEmpty(userInfoVO.getUserQq())){
                mView.showToast("请先完善您的个人信息");
                return;
            }
        }

        if(StringUtils.isEmpty(userInfoVO.getDistrict())){
            mView.showToast("请先选择您的城市");
            return;
        }
        if(payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION){
            if(StringUtils.isEmpty(deliveryDate)){
                mView.showToast("请先选择您的配送日期");
                return;
            }else if(StringUtils.isEmpty(receivingTime)){
                mView.showToast("请先选择您的收货时间");
                return;
            }
        }


        if(!isCyOpenCity()){
            mView.showToast("您所在的地区尚未开通配送服务");
            return;
        }

        if((payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION||payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_MALL)||mView.isAgreementCheck()){

        }else {
            mView.showToast("请先同意轻mall用户协议");
            return;
        }


        // The coupon map is cleared and rebuilt on each attempt, keyed by coupon id with its type
        // as value; a repeated id keeps the type of its last entry.
        if (couponsVOList != null) {
            customerCouponsIds.clear();
            for (QMallCouponVO couponsVO : couponsVOList) {
                customerCouponsIds.put(couponsVO.getId(), couponsVO.getType());
            }
        }

        // While a request is pending, a further call does nothing and shows no toast.
        if (!isPaying) {
            isPaying = true;
            if (isMe) {
                // The analytics event is recorded only when isMe is true.
                AppAnalytics.sharedInstance().recordEvent("5972aba13ef8b03d48c589a1");
            }
            BuyServicePackageVO buyServicePackageVO = new BuyServicePackageVO();
            buyServicePackageVO.setUserId(userModel.getServerId());
            buyServicePackageVO.setUserName(userInfoVO.getUserName());
            buyServicePackageVO.setUserAddress(userInfoVO.getUserAddress());
            buyServicePackageVO.setCustomerCouponsIds(JSON.toJSONString(customerCouponsIds));
            buyServicePackageVO.setUserQq(userInfoVO.getUserQq());
            buyServicePackageVO.setUserTel(userInfoVO.getUserPhone());

            buyServicePackageVO.setPayType(payType);
            // payFrom is fixed for this client, and the channel comes from app info on the
            // application object.
            buyServicePackageVO.setPayFrom("ANDROID");
            buyServicePackageVO.setChannel(QJAppInfoUtils.getAppCHChannel(applicationEx));

            buyServicePackageVO.setUserPic(userModel.getAvatarUrl());
            buyServicePackageVO.setUserSex(userModel.getGender());
            buyServicePackageVO.setUserCodeId(userModel.getServerCode());
            buyServicePackageVO.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
            buyServicePackageVO.setWeight(userModel.getCurrentWeight());
            buyServicePackageVO.setHeight(userModel.getHeight());
            buyServicePackageVO.setNickName(userModel.getNickName());

            buyServicePackageVO.setDistrict(userInfoVO.getDistrict());
            buyServicePackageVO.setCampTypeId(camptypeid);

            buyServicePackageVO.setCampRecruitId(camprecruitid);

            //是否使用轻粒
            buyServicePackageVO.setIsUseProfit(isUseProfit);

            // The receiving time and delivery date go in only for PAY_COOPERATION, matching the
            // checks above.
            if(payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION){
                buyServicePackageVO.setReceivingTime(receivingTime);
                buyServicePackageVO.setDeliveryDate(deliveryDate);
            }


            // The request goes out before the progress dialog opens; mBuyHandler closes that
            // dialog and clears isPaying.
            qmallService.buyServicePackage(mAcvitity, mBuyHandler, buyServicePackageVO);
            mView.showProgressDialog("支付中");
        }
    }

    /**
     * Every camp type other than PAY_COOPERATION counts as open. For PAY_COOPERATION the district
     * is split on commas and its second part must equal one of the cities from the order info; for
     * example, district "P,C,D" is open only if the list holds "C". An empty city list or a
     * district with no comma gives false.
     */
    private boolean isCyOpenCity() {
        boolean isOpenCity = false;
        //判断该地址是否配送
        if(payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION){
            if (payOrderInfoVO.getCitys() != null && payOrderInfoVO.getCitys().size() != 0) {
                if (userInfoVO != null) {
                    if (!StringUtils.isEmpty(userInfoVO.getDistrict()) && userInfoVO.getDistrict().contains(",")) {
                        String[] code = userInfoVO.getDistrict().split(",");
                        for (int i = 0; i < payOrderInfoVO.getCitys().size(); i++) {
                            if (code[1].equals(payOrderInfoVO.getCitys().get(i))) {
                                isOpenCity = true;
                            }
                        }
                    }
                }
            }
        }else{
            isOpenCity=true;
        }
        return isOpenCity;
    }

    /**
     * Handles the order info load. Every UI step is skipped once the activity is destroyed; a JSON
     * error is only printed and leaves payOrderInfoVO as it was.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (!mAcvitity.isDestroy()) {
                mAcvitity.dismissProgressDialog();
                mAcvitity.mEmptyLayout.setErrorType(4);
                if (result.OK()) {
                    try {
                        JSONObject resultObject = new JSONObject(result.getData());
                        // If parse returns null, the field becomes null and the view is not
                        // updated.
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

        // Sets error type 1 and makes a tap on the empty layout call getPayOrderInfo again.
        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            if (!mAcvitity.isDestroy()) {
                mAcvitity.dismissProgressDialog();
                mAcvitity.mEmptyLayout.setErrorType(1);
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

    private ValidationHttpResponseHandler mBuyHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // isPaying is cleared before the response is parsed, so a new purchase can start even
            // if parsing fails.
            isPaying = false;
            mView.disProgressDialog();
            if (result.OK()) {
                try {
                    JSONObject resultObject = new JSONObject(result.getData());
                    BuyServicePackageBackVO subscribeCourseBackVO = BuyServicePackageBackVO.parseVO(resultObject);
                    if (subscribeCourseBackVO != null) {
                        //订单id
                        orderNo = subscribeCourseBackVO.getOrderNum();
                        // The price string is parsed as a double. A price above zero starts a
                        // payment; zero or less goes straight to the result screen as a success
                        // with orderType "NONE".
                        if (Double.valueOf(subscribeCourseBackVO.getPrice()) > 0) {
                            // Saved in ApplicationEx statics because mPayHandler reads them from
                            // there when the Alipay result arrives.
                            ApplicationEx.isShowPage = subscribeCourseBackVO.isShowPage();
                            ApplicationEx.successText = subscribeCourseBackVO.getSuccessText();
                            ApplicationEx.successRedirectUri = subscribeCourseBackVO.getSuccessRedirectUri();


                            // "Z" goes to Alipay, and "W" goes to WeChat only when the response
                            // holds WXAppVO data; any other value starts no payment, and the
                            // dialog is already closed.
                            if (payType.equals("Z")) {
                                ApplicationEx.campType = payOrderInfoVO.getCampType();
                                aliPay(subscribeCourseBackVO);
                            } else if (payType.equals("W")) {
                                WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppJson();
                                if (wxAppVO != null) {
                                    // PayUtils.weixinPay is given no callback from this presenter,
                                    // so the order number, type "S" and camp type are stored
                                    // statically before it runs.
                                    ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                                    ApplicationEx.orderType = "S";
                                    ApplicationEx.campType = payOrderInfoVO.getCampType();
                                    PayUtils.weixinPay(wxAppVO);
                                }
                            }

                        } else {
                            // The free-order bundle holds the same keys as the Alipay success
                            // bundle, plus orderType "NONE".
                            Bundle bundle = new Bundle();
                            bundle.putString("orderno", orderNo);
                            bundle.putString("orderType", "NONE");
                            bundle.putString("payResult", "success");

                            if (subscribeCourseBackVO.isShowPage()) {
                                bundle.putString("isShowPage", "true");
                            }
                            bundle.putString("successText", subscribeCourseBackVO.getSuccessText());
                            bundle.putString("successRedirectUri", subscribeCourseBackVO.getSuccessRedirectUri());
                            bundle.putInt("type", payOrderInfoVO.getCampType());
                            // Opens the result screen with the same jumpUI flags as the Alipay
                            // success path.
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

    String payInfo;

    /**
     * Sets isShowPage again to the same value and passes the payInfo string from the purchase
     * response unchanged to PayUtils.aliPay, with mPayHandler as the callback.
     */
    private void aliPay(BuyServicePackageBackVO subscribeCourseBackVO) {
        ApplicationEx.isShowPage = subscribeCourseBackVO.isShowPage();
        //订单信息
        final String pay = subscribeCourseBackVO.getPayInfo();
        PayUtils.aliPay(mAcvitity,pay,mPayHandler);
    }

    /**
     * Built while the presenter is constructed, so it uses the looper of the thread that creates
     * the presenter. what 1 carries the Alipay result string and what 2 a check result shown as a
     * toast.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    // AliResult parses the result string into a status and an order number.
                    AliResult resultObj = new AliResult((String) msg.obj);
                    String resultStatus = resultObj.resultStatus;
                    String out_trade_no = resultObj.orderNo;
                    LogUtil.d("===========", "" + out_trade_no);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Bundle bundle = null;
                        // If the result holds no order number, the one from the purchase response
                        // is used.
                        if (StringUtils.isEmpty(out_trade_no)) {
                            out_trade_no = orderNo;
                        }

                        bundle = new Bundle();
                        bundle.putString("orderno", out_trade_no);
                        bundle.putString("payResult", "success");
                        // The page flag, texts and camp type come from the ApplicationEx statics
                        // set in mBuyHandler, not from the purchase response.
                        if (ApplicationEx.isShowPage) {
                            bundle.putString("isShowPage", "true");
                        }
                        bundle.putString("successText", ApplicationEx.successText);
                        bundle.putString("successRedirectUri", ApplicationEx.successRedirectUri);
                        bundle.putInt("type", ApplicationEx.campType);
                        Utils.jumpUI(mAcvitity, QMallPayResultActivity.class, false, true, bundle);


                    } else {
                        // "8000"代表支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // The wait and fail screens always use orderNo from the purchase
                            // response and carry only the order number and payResult.
                            Bundle bundle = null;
                            bundle = new Bundle();
                            bundle.putString("orderno", orderNo);
                            bundle.putString("payResult", "wait");
                            Utils.jumpUI(mAcvitity, QMallPayResultActivity.class, false, false, bundle);
                        } else {
                            // 其他值就可以判断为支付失败
                            Bundle bundle = null;
                            bundle = new Bundle();
                            bundle.putString("orderno", orderNo);
                            bundle.putString("payResult", "fail");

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
     * Returns a price that never drops below zero for strategies 1 and 2; any other strategy value
     * returns 0. Example for strategy 1: price 100, style 80, discount 120 gives 100 - 120 = -20,
     * which is clamped to 0.
     */
    public double getPayPrice(double price, double style, double discount, int strategy) {
        double payPrice = 0;
        if (strategy == 1) {//满减
            if (price >= style) {
                payPrice = DoubleUtil.sub(price, discount);
                if (payPrice >= 0) {
                    payPrice = payPrice;
                } else {
                    payPrice = 0;
                }
            }

        } else if (strategy == 2) {//固定金额
            // A fixed amount off: price 50 with discount 20 gives 30, and discount 60 gives 0.
            payPrice = DoubleUtil.sub(price, discount);
            if (payPrice >= 0) {
                payPrice = payPrice;
            } else {
                payPrice = 0;
            }

        } else if (strategy == 3) {//折扣
            // discount is a percentage of price: 85 on 59.9 gives 50.915, which is cut to 50.91 by
            // parseTwoDecimal.
            payPrice = parseTwoDecimal(discount / 100 * price);
        }


        return payPrice;
    }

    /**
     * Cuts a value to whole cents; strategy 3 of getPayPrice uses it, so a discounted price is
     * never rounded up.
     */
    public double parseTwoDecimal(double disCountPrice) {
        double price = 0;
        // The int cast drops the fraction instead of rounding, so 12.349 becomes 1234 and then
        // 12.34. Negative values also move toward zero: -1.237 becomes -1.23. The cents are rounded
        // to 6 places first, so 0.7 x 3 (x 100 = 209.99999999999997) gives 2.1.
        int iPrice = DoubleUtil.round(disCountPrice * 100, 6).intValue();
        // The cents are divided back by 100.00, so the result is the nearest double to the cut
        // value, such as 50.91.
        price = iPrice / 100.00;
        return price;
    }


    //获取体重管理师优惠券信息
    public void getMsevenCouons(String phone){
        // A new handler is built on each call, so every request gets its own callback; on success
        // m7CounsByPhoneVO is replaced and the view gets the coupon count and chosen coupon map.
        NaturalHttpResponseHandler mHandler = new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (!mAcvitity.isDestroy()) {
                    if (result.OK()) {
                        try {
                            JSONObject resultObject = new JSONObject(result.getData());
                            m7CounsByPhoneVO = M7CounsByPhoneVO.parse(resultObject);
                            if (m7CounsByPhoneVO != null) {
                                mView.updateAllCouponsView(m7CounsByPhoneVO.getCustomerCouponsNum(),  m7CounsByPhoneVO.getChooseCustomerCouponsMap());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                // After the superclass call, a toast appears only for status 10008; other failures
                // show nothing here.
                super.onFailure(statusCode, errorMessage, responseString);
                if (!mAcvitity.isDestroy()) {
                    if (statusCode == 10008) {
                        mView.showToast(errorMessage);
                    }
                }
            }
        };
        // userWeixin stays null unless the user info has a non-empty getUserQq value, which is
        // then sent in that argument.
        String userWeixin = null;
        if(userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getUserQq())){
                userWeixin = userInfoVO.getUserQq();

        }
        // camptypeid is passed in two positions, and the price string from payOrderInfoVO is
        // parsed with Double.valueOf, so the order info must already be loaded.
        qmallService.getGenerateCoupons(mHandler, 0,camptypeid, userModel.getServerId(),phone,Double.valueOf(payOrderInfoVO.getPrice()), userWeixin,camptypeid);
    }


}
