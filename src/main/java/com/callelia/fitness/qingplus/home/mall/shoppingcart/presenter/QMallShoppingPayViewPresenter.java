/*
 * Drives a shop checkout screen. It loads order details for the items passed in the launching
 * Intent and checks the address, WeChat ID and ID card fields. It then submits the order and
 * starts Alipay or WeChat app payment, or opens the result screen directly when nothing is owed.
 * payOrderInfoVO is filled by the first request and read by the checks, the coupon lookup and the
 * purchase, so getPayOrderInfo must finish before those run. userInfoVO, weixin, identity, payType
 * and couponsVOList are public and set by the screen before buying. Coupon price helpers work out
 * what is paid after a coupon is applied.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.presenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.m7exercise.vo.M7CounsByPhoneVO;
import com.callelia.fitness.business.qmall.service.IQMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.ui.QMallShoppingPayActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.view.QMallShoppingPayView;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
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

public class QMallShoppingPayViewPresenter {

    private QMallShoppingPayView mView;
    private QMallShoppingPayActivity mAcvitity;
    private IQMallService qmallService;
    private ApplicationEx applicationEx;
    private UserModel userModel;

    /**
     * Null until mHandler parses a successful response; while null isCanBuy returns false, and
     * getMsevenCouons and buyServicePackage read it directly, so they need a loaded order.
     */
    public ShoppingPayOrderInfoVO payOrderInfoVO;
    public M7CounsByPhoneVO m7CounsByPhoneVO;
    /**
     * Coupons picked on the screen; buyServicePackage turns them into customerCouponsIds right
     * before each order.
     */
    public List<QMallCouponVO> couponsVOList = new ArrayList<>();
    public PayOrderUserInfoVO userInfoVO;
    public String identity;
    /**
     * Comma-joined itemId values from the Intent items, sent with the coupon lookup; stays empty
     * when no items were passed.
     */
    public String itemIds = "";
    public int isUseProfit = 1;//是否使用分润抵扣
    public double realPrice = 0.00;//实际付款的课程金额
    public double deliveryPrice = 0.00;//运费
    /**
     * "Z" sends a paid order to Alipay and "W" to WeChat app pay; any other value places the order
     * but starts no payment.
     */
    public String payType = "Z";
    private BuyServicePackageBackVO subscribeCourseBackVO; //下单返回内容
    /**
     * Taken from the purchase response; mPayHandler falls back to it when the Alipay result has no
     * order number and always uses it for non-success results.
     */
    public String orderNo; //订单号
    /**
     * Coupon id mapped to coupon type, serialized by fastjson into the order, e.g. one type-1
     * coupon with id "12" gives {"12":1}.
     */
    public Map<String, Integer> customerCouponsIds = new HashMap<>();
    public List<Map<String, Object>> items;
    /**
     * Sent as the order's userQq; required whenever the loaded order has getIsChat() == 0.
     */
    public String weixin = "";
    public String selectCity;
    public String exchangeItemIds;
    public String body;

    private TipsDialog mTipsDialog;

    /**
     * Set true when an order is sent and cleared in both mBuyHandler callbacks; while true, repeat
     * taps on buy return before a second request goes out.
     */
    private boolean isPaying = false;

    private boolean isFromCart = false;

    /**
     * The service and current user are read once here; userModel supplies server id, profile and
     * body data for every later request.
     */
    public QMallShoppingPayViewPresenter(QMallShoppingPayView mView, QMallShoppingPayActivity mAcvitity, ApplicationEx applicationEx) {
        this.mView = mView;
        this.mAcvitity = mAcvitity;
        this.applicationEx = applicationEx;
        isPaying = false;
        qmallService = applicationEx.getServiceHelper().getQMallService();
        userModel = this.applicationEx.getCurrentUser();
    }

    /**
     * Receives the order-info response started by getPayOrderInfo.
     */
    private ValidationHttpResponseHandler mHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            // Skips all UI work once the activity is destroyed, since the response can arrive
            // after the screen is gone.
            if (!mAcvitity.isDestroy()) {
                mAcvitity.dismissProgressDialog();
                mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if(result.OK()){
                    try {
                        // If the data isn't valid JSON the exception is only printed, the empty
                        // layout stays hidden and payOrderInfoVO keeps its old value.
                        JSONObject obj = new JSONObject(result.getData());
                        payOrderInfoVO = ShoppingPayOrderInfoVO.parse(obj);
                        if(payOrderInfoVO != null){
                            mView.updateViewData(payOrderInfoVO);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        @Override
        public void onFailure(int error, String message, String content) {
            if (!mAcvitity.isDestroy()) {
                mAcvitity.dismissProgressDialog();
                mView.showToast(message + "");
                // These four codes end the screen, returning -1 (Activity.RESULT_OK) with the
                // message as "errorMsg"; any other code shows the network-error layout, and
                // tapping it runs getPayOrderInfo again.
                if (error == 10007 || error == 30002 || error == 30003 || error == 30004) {
                    Intent intent = new Intent();
                    intent.putExtra("errorMsg", message);
                    mAcvitity.setResult(-1, intent);
                    mAcvitity.finish();
                }else {
                    mAcvitity.mEmptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
                    mAcvitity.mEmptyLayout.setOnLayoutClickListener(v -> getPayOrderInfo());
                }
            }
        }
    };
    public void getPayOrderInfo() {
        // The progress dialog is dismissed by mHandler on success or failure.
        mAcvitity.showProgressDialog();
        Intent intent = mAcvitity.getIntent();
        if(intent != null) {
            // The "items" extra is a serialized list of maps; it may be null and is passed to the
            // request as is.
            items = (List<Map<String, Object>>) intent.getSerializableExtra("items");
            if(items != null && items.size() > 0) {
                itemIds = "";
                for (int i = 0; i < items.size(); i++) {
                        // For items with ids 5 and 8 this builds "5,8," and the next step trims it
                        // to "5,8"; the trim only runs for a non-empty list, so there is always a
                        // trailing comma to drop.
                        itemIds = itemIds + items.get(i).get("itemId") + ",";
                }
                itemIds = itemIds.substring(0, itemIds.length() - 1);
            }
            // Forwarded in the order as fromCart.
            isFromCart = intent.getBooleanExtra("isFromCart", false);//判断是否是购物车购买的课程
            body = intent.getStringExtra("body");
            exchangeItemIds = intent.getStringExtra("exchangeItemIds");
            qmallService.getShoppingPayOrderInfo(mAcvitity, items, userModel.getServerId(), body, exchangeItemIds, mHandler);
        }
    }

    /**
     * Runs the checks in order and stops at the first failure, showing its message and returning
     * false.
     */
    public boolean isCanBuy() {
        if(payOrderInfoVO == null){
            return false;
        }

        // Whatever the camp type, a missing address fails with the same message.
        if(payOrderInfoVO.getCampType() == 3 || payOrderInfoVO.getCampType() == 1){
            if (userInfoVO == null) {
                mView.showToast("请先完善您的收货地址");
                return false;
            }
        }else{
            if (userInfoVO == null) {
                mView.showToast("请先完善您的收货地址");
                return false;
            }
        }
        // The district must be non-empty and contain a comma: "A,B" passes, "A" fails.
        if (StringUtils.isEmpty(userInfoVO.getDistrict()) || (!StringUtils.isEmpty(userInfoVO.getDistrict()) && !userInfoVO.getDistrict().contains(","))) {
            mView.showToast("请先完善您的收货地址");
            return false;
        }

        // An order flagged getIsChat() == 0 cannot proceed without a WeChat ID.
        if (payOrderInfoVO.getIsChat() == 0 && StringUtils.isEmpty(weixin)) {
            ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
            return false;
        }

        //海关清关免税时需要身份证号码
        if(payOrderInfoVO.getOutSeaType() == 1){

            // For cross-border orders an empty identity shows a dialog whose confirm button only
            // closes it; a non-empty one must pass Utils.isValidIDCardNumber or a toast is shown.
            if(StringUtils.isEmpty(identity)){
                mTipsDialog = AlertDialogUtil.getTipsDialog(mAcvitity, null, "海关清关免税时需要，请填写收货人的身份证号码", "知道了", null, false, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (view.getId() == R.id.confirm_btn) {
                            mTipsDialog.close();
                        }
                    }
                });
                mTipsDialog.show();
                return false;
            }else if (!StringUtils.isEmpty(identity) && !Utils.isValidIDCardNumber(identity)){
                ToastUtil.show("请输入正确的身份证号");
                return false;
            }
            // Reached only with a valid identity.
            mAcvitity.editIdn(false);
        }

        return true;
    }

    //购买服务包
    public void buyServicePackage() {
        // Narrower than isCanBuy: the district only has to be non-empty, and identity is neither
        // required nor validated here.
        if (userInfoVO == null) {
            mView.showToast("请先完善您的收货地址");
            return;
        }
        if (StringUtils.isEmpty(userInfoVO.getDistrict())) {
            mView.showToast("请先选择您的城市");
            return;
        }
        if (payOrderInfoVO.getIsChat() == 0 && StringUtils.isEmpty(weixin)) {
                ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
            return;
        }

        // Rebuilt on every call so coupons removed from the list do not linger; a repeated id
        // keeps the type of its last occurrence.
        if(couponsVOList != null){
            customerCouponsIds.clear();
            for (QMallCouponVO coupon : couponsVOList){
                customerCouponsIds.put(coupon.getId(), coupon.getType());
            }
        }

        // Checked after the coupon map is rebuilt, so a repeat tap still refreshes the map but
        // sends no second order.
        if (isPaying) {
            return;
        }

        isPaying = true;
        BuyShopServiceVO buyShopServiceVO = new BuyShopServiceVO();
        buyShopServiceVO.setUserId(userModel.getServerId());
        buyShopServiceVO.setUserName(userInfoVO.getUserName());
        buyShopServiceVO.setUserQq(weixin);
        buyShopServiceVO.setUserAddress(userInfoVO.getUserAddress());
        // The coupon map goes out as a JSON string, "{}" when no coupons are chosen.
        buyShopServiceVO.setCustomerCouponsIds(JSON.toJSONString(customerCouponsIds));
        buyShopServiceVO.setUserTel(userInfoVO.getUserPhone());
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
        buyShopServiceVO.setDistrict(userInfoVO.getDistrict());
        buyShopServiceVO.setIsUseProfit(isUseProfit);
        buyShopServiceVO.setShopItems(items);
        buyShopServiceVO.setFromCart(isFromCart);
        buyShopServiceVO.setIdentity(identity);
        buyShopServiceVO.setBody(body);
        buyShopServiceVO.setExchangeItemIds(exchangeItemIds);

        // mBuyHandler dismisses the progress dialog shown next and clears isPaying.
        qmallService.buyShopItems(mAcvitity, mBuyHandler, buyShopServiceVO);
        mView.showProgressDialog("支付中");
    }

    /**
     * Unlike mHandler, this does not check whether the activity was destroyed before touching the
     * view.
     */
    private ValidationHttpResponseHandler mBuyHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            isPaying = false;
            mView.disProgressDialog();
            if (result.OK()) {
                // Posted on every OK result before the body is parsed, even if parsing then yields
                // null.
                RxBus.getDefault().post(true, "TAG_EVENT_ONCLOSE_SHOPPINGCART");
                subscribeCourseBackVO = com.alibaba.fastjson.JSONObject.parseObject(result.getData(), BuyServicePackageBackVO.class);
                if (subscribeCourseBackVO != null) {
                    orderNo = subscribeCourseBackVO.getOrderNum();
                    // Global camp type set to 1; it is stamped into the result object here for
                    // free orders and in mPayHandler after Alipay.
                    ApplicationEx.campType = 1;
                    // A positive price starts payment; zero or less is a free order, marked
                    // "NONE"/"success" and sent straight to the result screen.
                    if (Double.valueOf(subscribeCourseBackVO.getPrice()) > 0) {
                        ApplicationEx.isShowPage = subscribeCourseBackVO.isShowPage();
                        if (payType.equals("Z")) {
                            aliPay(subscribeCourseBackVO);
                        } else if (payType.equals("W")) {
                            WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppVO();
                            // With a null wxAppVO no payment starts and no message is shown,
                            // leaving the screen as it was.
                            if (wxAppVO != null) {
                                // Order number and type "S" go into ApplicationEx statics; nothing
                                // in this class reads them back.
                                ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                                ApplicationEx.orderType = "S";
                                PayUtils.weixinPay(wxAppVO);
                            }
                        }
                    } else {
                        subscribeCourseBackVO.setOrderType("NONE");
                        subscribeCourseBackVO.setPayResult("success");
                        subscribeCourseBackVO.setType(ApplicationEx.campType);
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
                    }
                }
            }
        }

        @Override
        public void onFailure(int error, String message, String content) {
            // For these codes the progress dialog is closed, the result is set and the activity
            // is finished.
            if (error == 10007 || error == 30002 || error == 30003 || error == 30004) {
                isPaying = false;
                mView.disProgressDialog();
                Intent intent = new Intent();
                intent.putExtra("errorMsg", message);
                mAcvitity.setResult(-1, intent);
                mAcvitity.finish();
            } else {
                // isPaying is cleared here too, so the user can try again after an error toast.
                isPaying = false;
                mView.disProgressDialog();
                mView.showToast(message + "");
            }
        }
    };
    /**
     * Gets the Alipay outcome that PayUtils.aliPay posts back: what 1 carries the raw result
     * string and what 2 a check message shown as a toast.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    AliResult result = new AliResult((String) msg.obj);
                    String resultStatus = result.resultStatus;
                    String orderNo = result.orderNo;
                    LogUtils.d("===========","" + orderNo);
                    // Status "9000" is success; "8000" is recorded as "wait" and every other
                    // status as "fail". Each case opens the result screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if(StringUtils.isEmpty(orderNo)){
                            orderNo = QMallShoppingPayViewPresenter.this.orderNo;
                        }
                        // The object is created if missing so the result screen can still be
                        // opened, e.g. when no purchase response was kept.
                        if(subscribeCourseBackVO == null){
                            subscribeCourseBackVO = new BuyServicePackageBackVO();
                        }
                        subscribeCourseBackVO.setOrderNum(orderNo);
                        subscribeCourseBackVO.setPayResult("success");
                        subscribeCourseBackVO.setType(ApplicationEx.campType);
                        subscribeCourseBackVO.setShowPage(true);
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
                    } else {
                        if(subscribeCourseBackVO == null){
                            subscribeCourseBackVO = new BuyServicePackageBackVO();
                        }
                        if (TextUtils.equals(resultStatus, "8000")){
                            subscribeCourseBackVO.setPayResult("wait");
                        }else {
                            subscribeCourseBackVO.setPayResult("fail");
                        }
                        // Failure and wait results always use the order number from the purchase,
                        // not the one in the Alipay result.
                        subscribeCourseBackVO.setOrderNum(QMallShoppingPayViewPresenter.this.orderNo);
                        QMallPayResultActivity.launchActivity(mAcvitity, subscribeCourseBackVO);
                    }
                }
                break;
                case 2: {
                    mView.showToast("检查结果为：" + msg.obj);
                }
                break;
            }
        }

    };

    private void aliPay(BuyServicePackageBackVO vo) {
        // Sets the same flag as the caller just did, from the same object.
        ApplicationEx.isShowPage = vo.isShowPage();
        PayUtils.aliPay(mAcvitity, vo.getPayInfo(), mPayHandler);
    }

    /**
     * 计算要付款的 课程总金额
     * @param unitPrice 商品单价
     * @param orderPrice 满减券 的订单金额限制
     * @param totalCouponPrice 优惠券 的总面额
     * @param couponType   优惠券类型   1：满减券，2：减价券,3:折扣券
     */
    public double getPayPrice(double unitPrice, double orderPrice, double totalCouponPrice, int couponType) {
        // Example, type 1 with orderPrice 80: unitPrice 100 and coupon 30 give 70; coupon 120
        // gives -20, which clamps to 0. Type 2 ignores orderPrice, so 100 minus 30 is 70.
        double payPrice = 0.00;
        switch (couponType) {
            case 1:  //满减券
                // When the unit price is below the coupon's order threshold the coupon takes
                // nothing off and the full unit price is paid. Any couponType other than 1, 2 or 3
                // returns 0.00.
                payPrice = unitPrice;
                if (unitPrice >= orderPrice) {
                    payPrice = DoubleUtil.sub(unitPrice, totalCouponPrice);
                    payPrice = payPrice >= 0 ? payPrice : 0;
                }
                break;
            case 2:  //减价券
                double price = DoubleUtil.sub(unitPrice, totalCouponPrice);
                payPrice = price >= 0 ? price : 0;
                break;
            case 3: //折扣券
                // Type 3 treats totalCouponPrice as a percentage: 85 on 19.9 gives 16.915, which
                // parseTwoDecimal cuts to 16.91. Zero or less means no discount, so the full
                // unitPrice is returned.
                payPrice = parseTwoDecimal(totalCouponPrice / 100 * unitPrice);
                payPrice = totalCouponPrice > 0 ? payPrice : unitPrice;
                break;
        }
        return payPrice;
    }


    /**
     * 计算优惠券是否超出原价
     * @param unitPrice 商品单价
     * @param orderPrice 满减券 的订单金额限制
     * @param totalCouponPrice 优惠券 的总面额
     * @param couponType 优惠券类型   1：满减券，2：减价券,3:折扣券
     */
    public boolean isMinusCouponPrice(double unitPrice, double orderPrice, double totalCouponPrice, int couponType) {
        // True only when the coupon would push the price below zero: type 1 once the threshold is
        // met, and type 2 always. Type 3 and unknown types always give false. Example: type 2,
        // unitPrice 100, coupon 120 gives true; type 1 with unitPrice 50 and orderPrice 80 gives
        // false whatever the coupon.
        boolean isMinusCoupon = false;
        switch (couponType) {
            case 1:  //满减券
                if (unitPrice >= orderPrice) {
                    double payPrice = DoubleUtil.sub(unitPrice, totalCouponPrice);
                    if (payPrice < 0) {
                        isMinusCoupon = true;
                    }
                }
                break;
            case 2:  //减价券
                if (DoubleUtil.sub(unitPrice, totalCouponPrice) < 0) {
                    isMinusCoupon = true;
                }
                break;
        }
        return isMinusCoupon;
    }

    /**
     * 获取可用的优惠券
     */
    public void getMsevenCouons(String mobile) {
        // Fetches the coupons available for the mobile number and reports their count and
        // preselected map to the view.
        NaturalHttpResponseHandler handler = new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (!mAcvitity.isDestroy()) {
                    mAcvitity.dismissProgressDialog();
                    if (result.OK()) {
                        try {
                            JSONObject obj = new JSONObject(result.getData());
                            m7CounsByPhoneVO = M7CounsByPhoneVO.parse(obj);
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
            public void onFailure(int error, String message, String content) {
                super.onFailure(error, message, content);
                if (!mAcvitity.isDestroy()) {
                    mAcvitity.dismissProgressDialog();
                    // Only code 10008 gets a dialog, and that dialog ends the screen; other
                    // failures just close the progress dialog.
                    if (error == 10008) {
                        showErrorDialog(message);
                    }
                }
            }
        };
        mAcvitity.showProgressDialog();

        // The WeChat ID is taken from the saved address, not from weixin, and sent as null when
        // empty.
        String userQq = null;
        if (userInfoVO != null && !StringUtils.isEmpty(userInfoVO.getUserQq())) {
            userQq = userInfoVO.getUserQq();
        }
        // Needs a loaded order, since the order price is read here and sent with itemIds.
        qmallService.getGenerateCoupons(handler, 1, null, userModel.getServerId(), mobile, Double.valueOf(payOrderInfoVO.getPrice()), userQq, itemIds);
    }

    private void showErrorDialog(final String message) {
        // Both confirming and dismissing end the screen with result -1, the message, and jumpShop
        // set to true.
        mTipsDialog = AlertDialogUtil.getTipsDialog(mAcvitity, "温馨提示", message, "知道了", null, false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getId() == R.id.confirm_btn) {
                    mTipsDialog.close();
                    Intent intent = new Intent();
                    intent.putExtra("errorMsg", message);
                    intent.putExtra("jumpShop", true);
                    mAcvitity.setResult(-1, intent);
                    mAcvitity.finish();
                }
            }
        });
        mTipsDialog.show();
        // The dismiss listener is added after show(), so it also covers closing the dialog without
        // the confirm button, since the dialog is built non-cancelable.
        mTipsDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                Intent intent = new Intent();
                intent.putExtra("errorMsg", message);
                intent.putExtra("jumpShop", true);
                mAcvitity.setResult(-1, intent);
                mAcvitity.finish();
            }
        });
    }

    //小数后两位被抹掉
    public double parseTwoDecimal(double price) {
        // Cuts off rather than rounds past two decimals, toward zero for either sign: 12.349
        // becomes 1234 / 100.00 = 12.34, and -12.349 becomes -12.34. The cents are rounded to 6
        // places first, so 0.7 x 19.9 (x 100 = 1392.9999999999998) gives 13.93.
        return DoubleUtil.round(price * 100, 6).intValue() / 100.00;
    }
}
