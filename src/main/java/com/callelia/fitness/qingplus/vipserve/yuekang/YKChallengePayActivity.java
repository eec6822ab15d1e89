/*
 * Takes a user through paying a deposit for one shop item. On start it requests order info for the
 * item passed in the extras and fills the icon, name, price, phone and WeChat fields from the
 * reply. The join button validates the form and opens a pay-method popup. Events received in
 * onDataUpdate then set payType and call buyServicePackage, which creates the order. A positive
 * order price hands off to Alipay or WeChat Pay, a zero price opens the result page directly, and
 * Alipay replies are handled by mPayHandler. The items list, payType and the returned order object
 * are shared across these steps.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.WXAppVO;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.BuyShopServiceVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShopItemListVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.utils.QJAppInfoUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.pay.AliResult;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class YKChallengePayActivity extends BaseActivity implements ClassObserver {

    /**
     * Order number from the last successful payBuyItems reply; mPayHandler falls back to it when
     * the Alipay result carries no order number.
     */
    public String orderNo;
    /**
     * Pay method code, "Z" for Alipay and "W" for WeChat Pay, as matched in buy and
     * buyServicePackage; it starts as "Z", so buy opens the popup with option 1 until onDataUpdate
     * sets "W".
     */
    public String payType = "Z";
    /**
     * Built once by initPayInfo with a single entry and sent again as the shop items of the order
     * in buyServicePackage, so that method relies on initPayInfo having run.
     */
    private List<Map<String, Object>> items;
    private ShoppingPayOrderInfoVO mPayOrderInfoVO;
    private String itemId;
    private String body;
    private PayOrderUserInfoVO userInfoVO;
    /**
     * Order reply from payBuyItems; mPayHandler reuses it for the result page and creates an empty
     * one if no reply has been stored.
     */
    private BuyServicePackageBackVO subscribeCourseBackVO;
    /**
     * Set just before payBuyItems is sent and cleared in both callbacks, so buyServicePackage
     * drops calls made while an order request is pending.
     */
    private boolean isPaying = false;

    @Inject
    VipServeService vipServeService;

    private UserModel userModel;

    /**
     * Starts this screen with the item id and body in the extras that init reads back; both are
     * passed through exactly as given.
     */
    public static void lauchActivity(String itemId, String body) {
        Bundle bundle = new Bundle();
        bundle.putString("itemId", itemId);
        bundle.putString("body", body);
        ActivityUtils.startActivity(bundle, YKChallengePayActivity.class);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("支付押金");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Registering with ClassConcrete is what routes pay-method events to onDataUpdate;
        // onDestroy removes both registrations.
        RxBus.getDefault().register(this);
        ClassConcrete.getInstance().addObserver(this);
        // Injection must come before initPayInfo below, because initPayInfo calls vipServeService.
        getActivityComponent().inject(this);
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is loaded, and items and userModel stay null.
        if (bundle != null) {
            itemId = bundle.getString("itemId");
            body = bundle.getString("body");
            userModel = applicationEx.getCurrentUser();

            initPayInfo();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_yk_challenge_pay;
    }

    @Override
    protected void onDestroy() {
        // Undoes both registrations from init and resets the shared WeChat-paying flag before
        // super.onDestroy runs last.
        RxBus.getDefault().unregister(this);
        ClassConcrete.getInstance().removeObserver(this);
        ApplicationEx.isWeixinPaying = false;
        // Clears the stored pay-activity entry only when it is present and not already finishing;
        // otherwise the map is left as it is.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) != null
                && !ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr).isFinishing()) {
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
        }
        super.onDestroy();
    }


    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {
        // Every event is cast to EventBean. Type 265 changes payType and orders only when PayUtils
        // reports WeChat installed, and does nothing otherwise. Other types are ignored, and the
        // method returns false in every case.
        EventBean eventBean = (EventBean) data;
        switch (eventBean.getType()) {
            case 264: // Alipay selected
                payType = "Z";
                buyServicePackage();
                break;
            case 265: // WeChat Pay selected
                if (PayUtils.isWeixinInstalled(this)) {
                    payType = "W";
                    buyServicePackage();
                }
                break;
        }
        return false;
    }
    /**
     * Sends one line item (count 1, itemType 0) with the auth user id and body to getPayOrderInfo.
     * A reply is stored in mPayOrderInfoVO and drawn by initPayView; an error leaves the form
     * blank.
     */
    private void initPayInfo() {
        items = new ArrayList<>();
        Map<String, Object> map = new HashMap<>();
        map.put("itemId", itemId);
        map.put("count", 1);
        map.put("itemType", 0);
        items.add(map);
        mRxManager.add(vipServeService.getPayOrderInfo(items, applicationEx.getAuthUserId(), body).subscribe(new ResponseSubscriber<ShoppingPayOrderInfoVO>() {
            @Override
            protected void responseOnNext(ShoppingPayOrderInfoVO buySuccessVO) {
                mPayOrderInfoVO = buySuccessVO;
                initPayView();
            }

            @Override
            protected void responseOnError(int errCode, String message) {


            }
        }));
    }

    /**
     * Fills the form from the first shop item only. With no items it returns before touching any
     * view, and without attributes the name text stays unset. A price of 19.9 makes the label read
     * "¥ 19.9". The phone and WeChat fields are prefilled from the reply's userTel and userQq, and
     * the user may edit them before paying.
     */
    private void initPayView() {
        LogUtils.i(mPayOrderInfoVO);
        List<ShopItemListVO> itemList = mPayOrderInfoVO.getShopItemList();
        LogUtils.i(itemList);
        if (ObjectUtils.isEmpty(itemList)) {
            return;
        }
        ShopItemListVO shopItemListVO = itemList.get(0);

        StImageUtils.loadDefault(this, shopItemListVO.getIconUrl(), yk_challenge_pay_item_icon_iv);

        List<String> attributes = shopItemListVO.getAttributes();
        if (!ObjectUtils.isEmpty(attributes)) {
            yk_challenge_pay_item_name_tv.setText(attributes.get(0));
        }
        yk_challenge_pay_item_price_tv.setText("¥ " + mPayOrderInfoVO.getPrice());

        yk_challenge_pay_phone_et.setText(mPayOrderInfoVO.getUserTel());
        yk_challenge_pay_wexin_et.setText(mPayOrderInfoVO.getUserQq());
    }

    @BindView(R.id.yk_challenge_pay_item_icon_iv)
    ImageView yk_challenge_pay_item_icon_iv;

    @BindView(R.id.yk_challenge_pay_item_name_tv)
    TextView yk_challenge_pay_item_name_tv;

    @BindView(R.id.yk_challenge_pay_item_price_tv)
    TextView yk_challenge_pay_item_price_tv;

    @BindView(R.id.yk_challenge_pay_phone_et)
    EditText yk_challenge_pay_phone_et;

    @BindView(R.id.yk_challenge_pay_wexin_et)
    EditText yk_challenge_pay_wexin_et;

    @BindView(R.id.yk_challenge_pay_checkbox_accept)
    CheckBox yk_challenge_pay_checkbox_accept;

    @BindView(R.id.yk_challenge_pay_checkbox_accept_tv)
    TextView yk_challenge_pay_checkbox_accept_tv;

    @BindView(R.id.yk_challenge_pay_rule_tv)
    TextView yk_challenge_pay_rule_tv;

    @BindView(R.id.yk_challenge_pay_join_btn)
    Button yk_challenge_pay_join_btn;


    /**
     * Routes the three bound views: the agreement text opens a fixed page in WebViewActivity, the
     * rule text opens YueKangRuleActivity, and the join button starts buy.
     */
    @OnClick({R.id.yk_challenge_pay_checkbox_accept_tv, R.id.yk_challenge_pay_rule_tv, R.id.yk_challenge_pay_join_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.yk_challenge_pay_checkbox_accept_tv:
                WebViewActivity.launchActivity(this, "https://m.fitapp.example/html/activity/V6/views/light-protocol.html");
                break;
            case R.id.yk_challenge_pay_rule_tv:
                ActivityUtils.startActivity(YueKangRuleActivity.class);
                break;
            case R.id.yk_challenge_pay_join_btn:
                buy();
                break;
        }
    }

    /**
     * Nothing is ordered here. After validation the pay popup opens anchored on the join button,
     * with 1 for payType "Z" and 2 for "W". The order itself is sent later from onDataUpdate.
     */
    private void buy() {
        if (!isCanBuy()) {
            return;
        }
        if (payType.equals("Z")) {
            PaySelectPopWindow.showPayPopWindow(this, yk_challenge_pay_join_btn, 1);
        } else if (payType.equals("W")) {
            PaySelectPopWindow.showPayPopWindow(this, yk_challenge_pay_join_btn, 2);
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: agreement ticked, phone
     * present, phone format, WeChat id free of Chinese, and WeChat id at most 20 characters. An
     * empty WeChat id passes; one of 21 characters is rejected.
     */
    public boolean isCanBuy() {
        if (!yk_challenge_pay_checkbox_accept.isChecked()) {
            ToastUtils.showShort("《轻加悦轻习惯打卡用户协议》");
            return false;
        }

        String phone = yk_challenge_pay_phone_et.getText().toString().trim();
        String weixin = yk_challenge_pay_wexin_et.getText().toString().trim();

        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort("请先填写您的手机号码");
            return false;
        }
        if (!Utils.isPhone(phone)) {
            ToastUtils.showShort("请输入正确的手机号码");
            return false;
        }
        if (!StringUtils.isEmpty(weixin) && Utils.isContainChinese(weixin)) {
            ToastUtils.showShort("微信号不能包含中文，请重新输入");
            return false;
        }
        if (weixin.length() > 20) {
            ToastUtils.showShort("微信号过长，请重新输入");
            return false;
        }
        return true;
    }

    public void buyServicePackage() {
        // The form is read again here, so edits made after isCanBuy are what get sent; the WeChat
        // field goes into userQq only when it is non-empty.
        userInfoVO = new PayOrderUserInfoVO();
        userInfoVO.setUserPhone(yk_challenge_pay_phone_et.getText().toString().trim());
        String comment = yk_challenge_pay_wexin_et.getText().toString().trim();
        if (!StringUtils.isEmpty(comment)) {
            userInfoVO.setUserQq(comment);
        }

        // The guard comes after userInfoVO is rebuilt, so a repeated call still refreshes it but
        // sends nothing.
        if (isPaying) return;
        isPaying = true;

        // The order request combines the form fields, the profile from userModel, payType, the
        // platform tag and channel, and the items and body from initPayInfo.
        BuyShopServiceVO vo = new BuyShopServiceVO();
        vo.setUserId(userModel.getServerId());
        vo.setUserName(userInfoVO.getUserName());
        vo.setUserQq(userInfoVO.getUserQq());
        vo.setUserAddress(userInfoVO.getUserAddress());
        vo.setUserTel(userInfoVO.getUserPhone());
        vo.setPayType(payType);
        vo.setPaySystem("ANDROID");
        vo.setChannel(QJAppInfoUtils.getAppCHChannel(applicationEx));
        vo.setUserPic(userModel.getAvatarUrl());
        vo.setUserSex(userModel.getGender());
        vo.setUserCodeId(userModel.getServerCode());
        vo.setBirthday(DateUtils.formatDate(userModel.getBirthday()));
        vo.setWeight(userModel.getCurrentWeight());
        vo.setHeight(userModel.getHeight());
        vo.setNickName(userModel.getNickName());
        vo.setDistrict(userInfoVO.getDistrict());
        vo.setShopItems(items);
        vo.setBody(body);

        // The progress dialog is dismissed in both callbacks.
        showProgressDialog();
        mRxManager.add(vipServeService.payBuyItems(vo).subscribe(new ResponseSubscriber<BuyServicePackageBackVO>() {
            @Override
            protected void responseOnNext(BuyServicePackageBackVO buyServicePackageBackVO) {
                dismissProgressDialog();
                isPaying = false;
                // 支付中心的对象
                subscribeCourseBackVO = buyServicePackageBackVO;
                orderNo = subscribeCourseBackVO.getOrderNum();
                ApplicationEx.campType = 1;
                // The price decides the route. A price of "0" parses to 0.0, skips payment and
                // opens the result page as paid; "0.01" goes to the payment for the current
                // payType.
                if (Double.valueOf(subscribeCourseBackVO.getPrice()) > 0) {
                    ApplicationEx.isShowPage = subscribeCourseBackVO.isShowPage();
                    if (payType.equals("Z")) {    // 支付宝支付
                        aliPay(subscribeCourseBackVO);
                    } else if (payType.equals("W")) { // 微信支付
                        WXAppVO wxAppVO = subscribeCourseBackVO.getWxAppVO();
                        if (wxAppVO != null) {
                            // Before handing over, the order number and order type are stored on
                            // ApplicationEx and isShowPage is forced to false. If the reply has no
                            // WeChat data, nothing further happens.
                            ApplicationEx.coach_order_no = subscribeCourseBackVO.getOrderNum();
                            ApplicationEx.orderType = "S";
                            ApplicationEx.isShowPage = false;
                            PayUtils.weixinPay(wxAppVO);
                        }
                    }
                } else {
                    // For a free order, the reply is marked as paid with order type "NONE" and the
                    // current campType before the result page opens.
                    subscribeCourseBackVO.setOrderType("NONE");
                    subscribeCourseBackVO.setPayResult("success");
                    subscribeCourseBackVO.setType(ApplicationEx.campType);
                    QMallPayResultActivity.launchActivity(YKChallengePayActivity.this, subscribeCourseBackVO);
                }
            }

            @Override
            protected void responseOnError(int errCode, String message) {
                // Clearing the flag lets the user try again; the error itself is not shown here.
                isPaying = false;
                dismissProgressDialog();
            }
        }));
    }

    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity; only what values 1 and 2 are acted on.
     */
    private Handler mPayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: // Alipay result
                    AliResult aliResult = new AliResult((String) msg.obj);
                    // 判断resultStatus 为9000则代表支付成功
                    String resultStatus = aliResult.resultStatus;
                    // This local orderNo shadows the field, which is why the fallback below names
                    // YKChallengePayActivity.this.orderNo.
                    String orderNo = aliResult.orderNo;
                    LogUtils.d("===========", orderNo + "");
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (StringUtils.isEmpty(orderNo)) {
                            orderNo = YKChallengePayActivity.this.orderNo;
                        }
                        // A result can arrive with no stored reply, so an empty one is made to
                        // carry the order number to the result page.
                        if (subscribeCourseBackVO == null) subscribeCourseBackVO = new BuyServicePackageBackVO();
                        subscribeCourseBackVO.setOrderNum(orderNo);
                        subscribeCourseBackVO.setPayResult("success");
                        QMallPayResultActivity.launchActivity(YKChallengePayActivity.this, subscribeCourseBackVO);
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        ToastUtils.showShort("支付失败，请重新支付");
                    }
                    break;
                case 2: // check result
                    // Whatever object arrives is shown as text through string concatenation.
                    ToastUtils.showShort("检查结果为：" + msg.obj);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Passes the server's pay info and mPayHandler to PayUtils.aliPay; case 1 of mPayHandler
     * expects the result string in msg.obj.
     */
    private void aliPay(BuyServicePackageBackVO vo) {
        ApplicationEx.isShowPage = vo.isShowPage();
        PayUtils.aliPay(YKChallengePayActivity.this, vo.getPayInfo(), mPayHandler);
    }


}
