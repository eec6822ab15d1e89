/*
 * Runs a checkout screen for a camp or service package. It loads order details using the intent
 * extras, checks the shipping, WeChat, city and agreement inputs, and submits the purchase. It
 * then sends the user to Alipay, to WeChat Pay, or straight to the result screen when the price is
 * zero. Callers fill in the public fields (`userInfoVO`, `weixin`, `payType`, `couponsVOList`,
 * `deliveryDate`, `receivingTime`), and the buy and validation methods read them.
 * `getPayOrderInfo` must succeed first, because `isCanBuy`, `buyServicePackage`, `isCyOpenCity`
 * and `getMsevenCouons` all dereference `payOrderInfoVO`. Alipay's result comes back through a
 * `Handler`, which opens `QMallPayResultActivity` with a success, wait or fail status.
 */
package com.callelia.fitness.business.qmall.ui.main.pay.presenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.vo.M7CounsByPhoneVO;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.view.QMallPayView;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.EmptyLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QMallPayViewPresenter {

    private QMallPayView mView;
    private QMallPayActivity mAcvitity;
    private ApplicationEx applicationEx;
    private IQMallService qmallService;
    private UserModel userModel;
    /**
     * Set only by `mHandler` after a successful parse. It stays null until then, so every
     * validation and buy call depends on the order info having loaded.
     */
    public PayOrderInfoVO payOrderInfoVO;
    /**
     * On each buy, this list is flattened into `customerCouponsIds`, with the coupon id as key and
     * its type as value.
     */
    public List<QMallCouponVO> couponsVOList = new ArrayList<QMallCouponVO>();//优惠券列表
    /**
     * Sent unchanged as the order's isUseProfit. Nothing in this presenter changes it from 1.
     */
    public int isUseProfit = 1;
    //实际支付价格
    public double realPrice = 0;
    //支付方式 W-微信支付 Z-阿里
    public String payType = "Z" ;
    /**
     * Rebuilt from `couponsVOList` on every buy attempt. If two coupons share an id, the later
     * one's type wins because `HashMap.put` replaces the value.
     */
    public Map<String, Integer> customerCouponsIds = new HashMap<>();
    //是否提示体重管理师用户协议
    public boolean isMe = false;
    //微信号
    public String weixin = "";
    public M7CounsByPhoneVO m7CounsByPhoneVO;
    /**
     * A null value blocks both `isCanBuy` and `buyServicePackage`. Its district must also be
     * non-empty, and for camp type 3 it must be comma-separated with the city in the second
     * segment.
     */
    public PayOrderUserInfoVO userInfoVO;
    public String selectCity;

    /**
     * Copied from intent extras in `getPayOrderInfo`, then reused when building the order and the
     * coupon request.
     */
    public String camptypeid,camprecruitid,body;

    //分销商
    public String deliveryDate;
    /**
     * `deliveryDate` and `receivingTime` are only checked and only sent when the camp type is 3.
     */
    public String receivingTime;


    /**
     * Reads the service and the current user once. `userModel` is this snapshot for the
     * presenter's whole life.
     */
    public QMallPayViewPresenter(QMallPayView mView, QMallPayActivity mActivity, ApplicationEx applicationEx) {
        this.mView = mView;
        this.mAcvitity = mActivity;
        this.applicationEx = applicationEx;
        isPaying = false;
        this.qmallService = applicationEx.getServiceHelper().getQMallService();
        this.userModel = applicationEx.getCurrentUser();
    }

    /**
     * Shows the loading layout and a progress dialog, then requests order info with the camp type
     * id, user server id and optional body. `mHandler` takes over from there.
     */
    public void getPayOrderInfo(){
        mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        Intent intent = mAcvitity.getIntent();
        if(intent != null){
            camptypeid  = intent.getStringExtra("camptypeid");
            camprecruitid =  intent.getStringExtra("camprecruitid");
            body =  intent.getStringExtra("body");
            RequestParams params  = new RequestParams();
            params.put("camptypeid",camptypeid);
            params.put("userid",userModel.getServerId());
            // The body parameter is added only when the extra is non-empty, so the request never
            // carries an empty body.
            if(!StringUtils.isEmpty(body)){
                params.put("body",body);
            }
            isMe = intent.getBooleanExtra("isMe",false);
            mAcvitity.showProgressDialog();
            qmallService.getPayOrderInfo(params,mHandler);
        }

    }




    /**
     * Handles the order-info response. It returns early if the activity is destroyed, so no dialog
     * or layout is touched after teardown.
     */
    private ValidationHttpResponseHandler mHandler  = new ValidationHttpResponseHandler(){

        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (mAcvitity.isDestroy()) {
                return;
            }
            mAcvitity.dismissProgressDialog();
            mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if(result.OK()){
                try {
                    JSONObject object = new JSONObject(result.getData());
                    // If parsing throws `JSONException`, `payOrderInfoVO` keeps its previous value
                    // and the view is not updated, but the empty layout has already been hidden.
                    payOrderInfoVO = PayOrderInfoVO.parse(object);
                    if(payOrderInfoVO != null){
                        mView.updateViewData(payOrderInfoVO);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }


        @Override
        public void onFailure(int statusCode, String errorMsg, String content) {

            if (mAcvitity.isDestroy()) {
                return;
            }
            mAcvitity.dismissProgressDialog();
            mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
            // Tapping the error layout calls `getPayOrderInfo` again, which puts the layout back
            // into the loading state and resends the request.
            mAcvitity.mEmptyLayout.setOnLayoutClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getPayOrderInfo();
                }
            });
            mView.showToast(""+errorMsg);
        }
    };


    /**
     * Set just before the purchase request and cleared in both `mBuyHandler` callbacks, so
     * repeated taps send at most one request at a time.
     */
    private boolean isPaying;//是否正在支付 用于防止重复多次点击支付按钮

    /**
     * Runs the checks in a fixed order, and the first failure shows its message and returns false.
     * Camp types 1 and 3 skip the agreement check. Example: camp type 2 with all fields filled,
     * the agreement unchecked and `isMe` true shows the weight-manager agreement message and
     * returns false.
     */
    public boolean isCanBuy(){
        if(payOrderInfoVO.getCampType() == 3||payOrderInfoVO.getCampType() == 1){//如果是分销商
            if(userInfoVO == null){
                mView.showToast("请先完善您的收货地址");
                return false;
            }
        }else {
            if(userInfoVO  == null){
                mView.showToast("请先完善您的收货地址");
                return false;
            }
        }

        if(payOrderInfoVO.getIsChat() == 0 && StringUtils.isEmpty(weixin)){
            ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
            return false;
        }

        // By this point `userInfoVO` is non-null, because the first check returned for null
        // whatever the camp type.
        if(StringUtils.isEmpty(userInfoVO.getDistrict())){
            mView.showToast("请先选择您的城市");
            return false;
        }
        if(payOrderInfoVO.getCampType() == 3){//如果是分销商
            if(StringUtils.isEmpty(deliveryDate)){
                mView.showToast("请先选择您的配送日期");
                return false;
            }
            if(StringUtils.isEmpty(receivingTime)){
                mView.showToast("请先选择您的收货时间");
                return false;
            }

        }

        // `isCyOpenCity` only limits camp type 3. Every other type passes here.
        if(!isCyOpenCity()){
            mView.showToast("您所在的地区尚未开通配送服务");
            return false;
        }

        if(payOrderInfoVO.getCampType() == 3 || payOrderInfoVO.getCampType() == 1){
            return true;
        }
        if(mView.isAgreementCheck()){
           return true;
        }
        if(isMe){
            mView.showToast("请先同意轻蜜-体重管理师用户协议");
        }else{
            mView.showToast("请先同意轻mall用户协议");
        }

        return false;
    }

    /**
     * 点击支付按钮
     */
    public void buyServicePackage(){
        // Repeats the checks from `isCanBuy`, but in a different order and with different
        // messages. The district failure asks for the address, and the agreement failure always
        // names the qmall agreement, whatever `isMe` is.
        if(payOrderInfoVO.getCampType() == 3||payOrderInfoVO.getCampType() == 1){//如果是分销商
            if(userInfoVO  == null){
                mView.showToast("请先完善您的收货地址");
                return;
            }
        }else {
            if(userInfoVO  == null){
                mView.showToast("请先完善您的收货地址");
                return;
            }
        }
        if(StringUtils.isEmpty(userInfoVO.getDistrict())){
            mView.showToast("请先完善您的收货地址");
            return;
        }
        if(payOrderInfoVO.getIsChat() == 0 && StringUtils.isEmpty(weixin)){
            ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
            return;
        }
        if(payOrderInfoVO.getCampType() == 3){//如果是分销商
            if(StringUtils.isEmpty(deliveryDate)){
                mView.showToast("请先选择您的配送日期");
                return;
            }
            if(StringUtils.isEmpty(receivingTime)){
                mView.showToast("请先选择您的收货时间");
                return;
            }

        }


        if(!isCyOpenCity()){
            mView.showToast("您所在的地区尚未开通配送服务");
            return;
        }

        if(!(payOrderInfoVO.getCampType() == 3 || payOrderInfoVO.getCampType() == 1) && !mView.isAgreementCheck()){
            mView.showToast("请先同意轻mall用户协议");
            return;
        }
        // The coupon map is rebuilt before the `isPaying` guard, so a tap ignored as a duplicate
        // still refreshes it.
        if(couponsVOList != null){
            customerCouponsIds.clear();
            for(QMallCouponVO vo:couponsVOList){
                customerCouponsIds.put(vo.getId(),vo.getType());
            }
        }

        if(isPaying){
            return;
        }
        isPaying = true;
        BuyServicePackageVO  vo = new BuyServicePackageVO();
        vo.setUserId(userModel.getServerId());
        vo.setUserName(userInfoVO.getUserName());
        vo.setUserAddress(userInfoVO.getUserAddress());
        // fastjson turns the map into a JSON object string. For example, coupon id "12" with type
        // 1 becomes {"12":1}, and an empty list gives {}.
        vo.setCustomerCouponsIds(JSON.toJSONString(customerCouponsIds));
        vo.setUserQq(weixin);
        vo.setUserTel(userInfoVO.getUserPhone());
        vo.setPayType(payType);
        vo.setPayFrom("ANDROID");
        // The channel comes from app info, and the profile fields come from the user snapshot
        // taken in the constructor.
        vo.setChannel(QJAppInfoUtils.getAppCHChannel(applicationEx));
        vo.setUserPic(userModel.getAvatarUrl());
        vo.setUserSex(userModel.getGender());
        vo.setUserCodeId(userModel.getServerCode());
        vo.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
        vo.setWeight(userModel.getCurrentWeight());
        vo.setHeight(userModel.getHeight());
        vo.setNickName(userModel.getNickName());
        vo.setDistrict(userInfoVO.getDistrict());
        vo.setCampTypeId(camptypeid);
        vo.setCampRecruitId(camprecruitid);
        vo.setIsUseProfit(isUseProfit);
        if(payOrderInfoVO.getCampType() == 3){//如果是分销商
            vo.setReceivingTime(receivingTime);
            vo.setDeliveryDate(deliveryDate);
        }

        qmallService.buyServicePackage(mAcvitity,mBuyHandler,vo);
        // The dialog is opened after the request is issued. `mBuyHandler` closes it on both
        // success and failure.
        mView.showProgressDialog("支付中");
    }

    /**
     * Returns true for any camp type other than 3. For type 3 it needs a non-empty city list and a
     * district containing a comma, and the district's second comma-separated segment must exactly
     * equal one listed city. Example: district "A,B,C" checks "B", while a district with no comma
     * returns false.
     */
    public boolean isCyOpenCity(){
        boolean isOpenCity = false;
        if(payOrderInfoVO.getCampType() == 3) {//如果是分销商
            if(payOrderInfoVO.getCitys() != null && payOrderInfoVO.getCitys().size() != 0){
                if(userInfoVO!=null&&!StringUtils.isEmpty(userInfoVO.getDistrict())){
                    if(userInfoVO.getDistrict().contains(",")){
                        String[]s = userInfoVO.getDistrict().split(",");
                        for (int i = 0; i < payOrderInfoVO.getCitys().size(); i++) {
                            if(s[1].equals(payOrderInfoVO.getCitys().get(i))){
                                isOpenCity = true;
                            }
                        }
                    }
                }
            }

        }else {
            isOpenCity  = true;
        }
        return isOpenCity;
    }

    /**
     * Order number from the purchase response. The Alipay handler falls back to it when Alipay's
     * own result has no order number.
     */
    public String orderNo;

    /**
     * Handles the purchase response. It parses the body into `BuyServicePackageBackVO` and reads
     * the price string with `Double.valueOf`. A price above zero goes to Alipay ("Z") or WeChat
     * ("W"). A price of zero or below, such as "0.00", goes straight to the result screen with
     * order type NONE and result success.
     */
    private ValidationHttpResponseHandler mBuyHandler  = new ValidationHttpResponseHandler(){
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            isPaying = false;
            mView.disProgressDialog();
            if(result.OK()){
                subscribeCourseBackVO = com.alibaba.fastjson.JSONObject.parseObject(result.getData(),BuyServicePackageBackVO.class);
                if(subscribeCourseBackVO != null){
                    orderNo = subscribeCourseBackVO.getOrderNum();
                    if(Double.valueOf(subscribeCourseBackVO.getPrice()) > 0){
                        ApplicationEx.isShowPage =  subscribeCourseBackVO.isShowPage();
                        if(payType.equals("Z")){
                            aliPay(subscribeCourseBackVO);
                        }else if(payType.equals("W")){
                            // For WeChat, the order number, order type "S" and camp type are
                            // stored in static fields of `ApplicationEx` before the payment
                            // starts. This handler has no WeChat result path, and a null `wxAppVO`
                            // does nothing.
                            WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppVO();
                            if(wxAppVO != null){
                                ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                                ApplicationEx.orderType = "S";
                                ApplicationEx.campType = payOrderInfoVO.getCampType();
                                PayUtils.weixinPay(wxAppVO);
                            }
                        }
                    }else{
                        //价格为0的情况
                        subscribeCourseBackVO.setOrderType("NONE");
                        subscribeCourseBackVO.setPayResult("success");
                        subscribeCourseBackVO.setType(payOrderInfoVO.getCampType());
                        QMallPayResultActivity.launchActivity(mAcvitity,subscribeCourseBackVO);
                    }

                }
            }

        }
        @Override
        public void onFailure(int statusCode, String errorMsg, String content) {
            isPaying = false;
            mView.disProgressDialog();
            mView.showToast(""+errorMsg);

        }
    };

    /**
     * The purchase response, reused by `mPayHandler` to carry the order number, result and type to
     * the result screen. It is created there if the purchase response never set it.
     */
    private BuyServicePackageBackVO subscribeCourseBackVO;

    private void aliPay(BuyServicePackageBackVO vo){
        ApplicationEx.isShowPage =  vo.isShowPage();
        // Alipay is started with `mPayHandler`, so its outcome arrives later as a `Message` and
        // not as a return value.
        PayUtils.aliPay(mAcvitity,vo.getPayInfo(),mPayHandler);
    }
    String payInfo;
    /**
     * Handler built with the no-Looper constructor, so it runs on the looper of the thread that
     * creates the presenter. Message what 1 carries the Alipay result string, and what 2 carries a
     * check result shown as a toast.
     */
    private Handler mPayHandler = new Handler(){

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliResult payResult = new AliResult((String) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultStatus = payResult.resultStatus;
                    String orderNo = payResult.orderNo;
                    LogUtils.d("===========",""+orderNo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        if(StringUtils.isEmpty(orderNo)){
                            // When Alipay's result has no order number, the one saved from the
                            // purchase response is used.
                            orderNo = QMallPayViewPresenter.this.orderNo;
                        }
                        if(subscribeCourseBackVO == null)
                        subscribeCourseBackVO = new BuyServicePackageBackVO();
                        subscribeCourseBackVO.setOrderNum(orderNo);
                        subscribeCourseBackVO.setPayResult("success");
                        // The camp type comes from the loaded order info, so that must still be
                        // non-null when Alipay answers.
                        subscribeCourseBackVO.setType(payOrderInfoVO.getCampType());
                        subscribeCourseBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(mAcvitity,subscribeCourseBackVO);
                    } else {
                        if(subscribeCourseBackVO == null)
                            subscribeCourseBackVO = new BuyServicePackageBackVO();
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // Status 8000 means the result is still waiting to be confirmed. Any
                            // other status that is not 9000, including a cancel, is treated as a
                            // failure.
                            subscribeCourseBackVO.setPayResult("wait");
                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            subscribeCourseBackVO.setPayResult("fail");
                        }
                        // On every non-success path the saved purchase order number is used, never
                        // the one from Alipay's result.
                        subscribeCourseBackVO.setOrderNum(QMallPayViewPresenter.this.orderNo);
                        QMallPayResultActivity.launchActivity(mAcvitity,subscribeCourseBackVO);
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
     * 计算好有多少钱
     * @param price 订单金额
     * @param money 满减门槛
     * @param discountMoney 减免金额或折扣百分比
     * @param type 1-满减 2-直减 3-折扣
     * @return 应付金额
     */
    public double getPayPrice(double price,double money,double discountMoney,int type) {
        // Example type 1: price 100, threshold 80, discount 20 gives 80. Type 2: price 30 minus 50
        // is negative and is clamped to 0. Type 3 treats `discountMoney` as the percentage to pay:
        // price 200 with 85 gives 200*0.85 = 170.00, rounded to two places.
        double pay = 0;
        if (type == 1) {
            //满减的情况 ，满xxx 减  xxx
            if (price >= money) {
                //计算折扣
                pay = DoubleUtil.sub(price,discountMoney);
                if (pay < 0) {
                    pay = 0;
                }
            }
        } else if (type == 2) {
            //减钱的情况，直接减
            pay = DoubleUtil.sub(price,discountMoney);
            if (pay < 0) {
                pay = 0;
            }
        } else if (type == 3) {
            //根据百分比去计算
            pay = DoubleUtil.round(price*(discountMoney/100),2);
        }
        return pay;
    }


    //单独查询优惠券的请求
    public void getMsevenCouons(String couponCode){
        // Asks the server for a coupon by code. On success it pushes the coupon count and the
        // chosen-coupons map to the view. On failure only status 10008 shows the server message,
        // and any other failure is silent.
        NaturalHttpResponseHandler handler = new NaturalHttpResponseHandler(){
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (mAcvitity.isDestroy()) {
                    return;
                }
                if(result.OK()){
                    try {
                        JSONObject object = new JSONObject(result.getData());
                        m7CounsByPhoneVO = M7CounsByPhoneVO.parse(object);
                        if(m7CounsByPhoneVO != null){
                            mView.updateAllCouponsView(m7CounsByPhoneVO.getCustomerCouponsNum(),m7CounsByPhoneVO.getChooseCustomerCouponsMap());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMsg, String content) {
                super.onFailure(statusCode, errorMsg, content);
                if (mAcvitity.isDestroy()) {
                    return;
                }
                if(statusCode == 10008){
                   mView.showToast(errorMsg);
                }


            }
        };
        // The order's price string is parsed with `Double.valueOf`, and the current `weixin` value
        // is sent along with the code, so both must be set when this is called.
        qmallService.getGenerateCoupons(handler,payOrderInfoVO.getCampType(),camptypeid,userModel.getServerId(),couponCode,
                Double.valueOf(payOrderInfoVO.getPrice()),weixin,camptypeid);
    }

}
