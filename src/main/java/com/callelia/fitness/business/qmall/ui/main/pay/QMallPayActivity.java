/*
 * Shows an order-confirmation screen for a mall purchase and works out the displayed discount and
 * amount to pay from coupons and a dividend balance, then hands payment to a presenter.
 * updateViewData receives the order info and fills the contact, product, coupon, dividend and
 * delivery sections. Picks made in the coupon list, the address list and the date dialog come back
 * through onActivityResult and onClick. updateCoupons, updateProfit and updateProfitMoneyText
 * share the presenter's couponsVOList and isUseProfit flag, and also the text of the discount and
 * pay TextViews, which act as state as well as display. Payment starts from the confirm button's
 * popup and goes on in onDataUpdate, where an observer event sets payType and calls
 * buyServicePackage.
 */
package com.callelia.fitness.business.qmall.ui.main.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.presenter.QMallPayViewPresenter;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.view.QMallPayView;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.qingplus.utils.AntiHijackingUtil;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.dialog.SelectStringDataDialog;
import com.callelia.fitness.view.popupwindow.CyDeliveryDescriptionPopupWindow;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 支付界面
 */
public class QMallPayActivity extends BaseActivity implements View.OnClickListener, QMallPayView, ClassObserver {

    @BindView(R.id.empty_layout)
    public EmptyLayout mEmptyLayout;

    @BindView(R.id.fill_userinfo_tv)
    TextView mFillUserInfoTv;

    @BindView(R.id.pay_user_info_layout)
    LinearLayout mUserInfoLayout;

    @BindView(R.id.coupons_title_tv)
    TextView mCouponTitleTv;
    @BindView(R.id.hd_coupons_title_tv)
    TextView mHDCouponsTitleTv;
    @BindView(R.id.qq_coupons_title_tv)
    TextView mQQCouponsTitleTv;

    @BindView(R.id.user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.user_phone_tv)
    TextView mUserPhoneTv;
    @BindView(R.id.user_address_tv)
    TextView mUserAddressTv;

    @BindView(R.id.package_name_tv)
    TextView mPackageNameTv;
    @BindView(R.id.package_price_tv)
    TextView mPackagePriceTv;
    @BindView(R.id.sku_spec_tv)
    TextView mSkuSpeceTv;

    @BindView(R.id.package_img)
    ImageView mPackageImageView;

    /**
     * Count badges for the three coupon rows. updateAllCouponsView writes the count here, or
     * clears it and sets a no-coupon background when the count is zero or less.
     */
    @BindView(R.id.payCouponsCountTv)
    TextView mPayCouponsCountTv;
    @BindView(R.id.payHDCouponsCountTv)
    TextView mPayHDCouponsCountTv;
    @BindView(R.id.payQQCouponsCountTv)
    TextView mPayQQCouponsCountTv;

    @BindView(R.id.package_item_layout)
    LinearLayout mPackageItemLayout;
    @BindView(R.id.package_item_all_layout)
    RelativeLayout mPackageItemAllLayout;

    /**
     * Price, discount and amount-to-pay texts. The discount and pay texts double as state:
     * updateProfit parses them back with Double.valueOf, so they must only ever hold plain
     * numbers.
     */
    @BindView(R.id.PackageMoneyTv)
    TextView mPackageMoneyTv;
    @BindView(R.id.CheapMoneyTv)
    TextView mCheapMoneyTv;
    @BindView(R.id.RealPayMoneyTv)
    TextView mRealPayMoneyTv;
    /**
     * Holds the dividend summary line written by updateProfitMoneyText.
     */
    @BindView(R.id.TotalProfitMoneyTv)
    TextView mTotalProfitMoneyTv;

    /**
     * Weixin ID group. The edit text and its finish button show while editing; the finish layout,
     * its text and the edit button show once the ID is fixed. editWeixin swaps the two sets.
     */
    @BindView(R.id.ed_weixin)
    EditText payWXEdittext;
    @BindView(R.id.weixin_finish)
    LinearLayout payWXFinishLayout;
    @BindView(R.id.payWXFinishTextView)
    TextView payWXFinishTextView;
    @BindView(R.id.ed_edit_layout)
    RelativeLayout payWXLayout;
    @BindView(R.id.pay_weixin_button)
    Button payWXBtn;
    @BindView(R.id.pay_weixin_edit_button)
    ImageButton payWXEditBtn;

    /**
     * Dividend switch. Only its background image shows whether it is on or off, and
     * updateProfitView installs its click listener only when a dividend balance exists.
     */
    @BindView(R.id.use_profit_switch_button)
    ImageButton mUseProfitSwitchButton;
    @BindView(R.id.agreement_checkBox)
    CheckBox mCheckBox;

    /**
     * Coupon rows as driven by updateAllCouponsView: map key 1 shows mCouponsLayout (coupon types
     * 2 and 4), key 2 shows mQQCouponsLayout (type 1), and key 3 shows mHDCouponsLayout (type 3).
     */
    @BindView(R.id.hd_coupons_layout)
    RelativeLayout mHDCouponsLayout;
    @BindView(R.id.Qq_coupons_layout)
    RelativeLayout mQQCouponsLayout;
    @BindView(R.id.coupons_layout)
    RelativeLayout mCouponsLayout;

    /**
     * Per-row discount texts set by updateCouponsView, shown as a minus amount or cleared.
     */
    @BindView(R.id.pay_hd_coupons)
    TextView mHDCouponsTv;
    @BindView(R.id.pay_Qq_coupons)
    TextView mQQCouponsTv;
    @BindView(R.id.pay_coupons)
    TextView mCouponsTv;

    @BindView(R.id.agreement_tv)
    TextView mAgreementTv;

    @BindView(R.id.cy_delivery_layout)
    LinearLayout mCyLayout;
    @BindView(R.id.pay_cy_tips_tv)
    TextView mCyTipsTv;
    @BindView(R.id.receiving_layout)
    RelativeLayout mReceivingLayout;// 收货时段
    @BindView(R.id.delivery_layout)
    RelativeLayout mDeliveryLayout;// 配送日期
    @BindView(R.id.receiving_tv)
    TextView mReceivingTv;
    @BindView(R.id.delivery_tv)
    TextView mDeliveryTv;
    @BindView(R.id.invalidTextView)
    TextView invalidTextView;

    @BindView(R.id.agreement_accept_layout)
    LinearLayout mAgreementLayout;

    /**
     * Kept so the confirm branch of onClick can dismiss it. A new dialog is created each time
     * showSelectStringDataDialog opens.
     */
    private SelectStringDataDialog selectStringDataDialog;

    /**
     * Holds the order data and the shared selection state (userInfoVO, couponsVOList, isUseProfit,
     * payType, weixin, selectCity, deliveryDate, receivingTime) that this screen reads and writes.
     */
    private QMallPayViewPresenter mPresenter;

    boolean isChooseProfit = false; //分红选择开关，默认 关
    /**
     * Set by showSelectStringDataDialog and read by the confirm branch of onClick to decide which
     * field receives the picked text.
     */
    private int cyDateType = 0;//选择日期类型 1：配送日期 2：收货时间

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单确认");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        init();
    }

    /**
     * Runs once from init(Bundle). The observer is registered before the order load so payment
     * events reach onDataUpdate. The dividend flag starts at 1 (not used) with the locked switch
     * image; updateProfitView overrides both when a balance exists. The text watcher is attached
     * before the order load, so any later setText on the weixin field also updates
     * mPresenter.weixin.
     */
    private void init() {
        ClassConcrete.getInstance().addObserver(this);
        mPresenter = new QMallPayViewPresenter(this, this, applicationEx);
        mCheckBox.setChecked(true);
        mPresenter.isUseProfit = 1;
        mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
        payWXEdittext.addTextChangedListener(watcher);
        mPresenter.getPayOrderInfo();
    }

    @Override
    protected void onStop() {
        super.onStop();
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean checkActivity = AntiHijackingUtil.checkActivity(getApplicationContext());
                boolean is_home = AntiHijackingUtil.isHome(getApplicationContext());
                boolean is_reflectscreen = AntiHijackingUtil.isReflectScreen(getApplicationContext());
                if (!checkActivity && !is_home && !is_reflectscreen) {
                    // A Toast needs a Looper on the thread that shows it. prepare creates one for
                    // this worker thread, and loop runs its message queue so the toast can be
                    // displayed.
                    Looper.prepare();
                    Toast.makeText(getApplicationContext(),
                            R.string.activity_safe_warning,
                            Toast.LENGTH_LONG).show();
                    Looper.loop();
                }
            }
        }).start();
    }

    /**
     * Fills every section from the order info. The order of the final steps matters: the price
     * texts are reset to full price with a zero discount, coupons are applied on top through
     * updateAllCouponsView, the dividend is then stacked by updateProfitView, and only then does
     * updateProfitMoneyText work out how much dividend can still apply.
     */
    @Override
    public void updateViewData(PayOrderInfoVO payOrderInfoVO) {
        //收货地址
        if (StringUtils.isEmpty(payOrderInfoVO.getAddress()) || StringUtils.isEmpty(payOrderInfoVO.getUserName()) || StringUtils.isEmpty(payOrderInfoVO.getUserTel())) {
            // If any of address, name or phone is empty, the fill-in prompt shows and
            // mPresenter.userInfoVO is not set here. The coupon clicks then stop at their
            // userInfoVO check until an address comes back in onActivityResult.
            mFillUserInfoTv.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.GONE);
        } else {
            mFillUserInfoTv.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.VISIBLE);
            // The presenter's copy of the contact is what the coupon checks and city lookups read.
            // The weixin value is carried in its Qq field.
            mPresenter.userInfoVO = new PayOrderUserInfoVO();
            mPresenter.userInfoVO.setUserAddress(payOrderInfoVO.getAddress());
            mPresenter.userInfoVO.setUserName(payOrderInfoVO.getUserName());
            mPresenter.userInfoVO.setUserQq(payOrderInfoVO.getUserQq());
            mPresenter.userInfoVO.setDistrict(payOrderInfoVO.getDistrict());
            mPresenter.userInfoVO.setUserPhone(payOrderInfoVO.getUserTel());
        }
        //协议内容
        if (mPresenter.isMe) {
            mAgreementTv.setText("我已阅读并同意《轻蜜-体重管理师用户协议》");
        } else {
            mAgreementTv.setText("我已阅读并同意《轻Mall用户协议》");
        }
        // Double.valueOf throws NumberFormatException if the price string is not numeric. Every
        // later total is parsed from this same string.
        mPresenter.realPrice = Double.valueOf(payOrderInfoVO.getPrice());
        //联系人信息
        mUserNameTv.setText("姓名：" + payOrderInfoVO.getUserName());
        mUserPhoneTv.setText("电话：" + payOrderInfoVO.getUserTel());
        if (payOrderInfoVO.getCampType()==1 || payOrderInfoVO.getCampType() == 3) {
            mAgreementLayout.setVisibility(View.GONE);//自营和畅怡不展示用户协议
        }
        //微信号信息
        if (payOrderInfoVO.getIsChat() == 0) {
            // With isChat 0, the weixin section shows prefilled from getUserQq. With no stored ID
            // it opens straight into edit mode.
            payWXLayout.setVisibility(View.VISIBLE);
            mPresenter.weixin = payOrderInfoVO.getUserQq();
            payWXEdittext.setText(payOrderInfoVO.getUserQq() + "");
            payWXFinishTextView.setText(payOrderInfoVO.getUserQq() + "");
            if (StringUtils.isEmpty(mPresenter.weixin)) {
                editWeixin(true);
            }
        } else {
            payWXLayout.setVisibility(View.GONE);
        }
        //地址
        if (!StringUtils.isEmpty(payOrderInfoVO.getDistrict()) && payOrderInfoVO.getDistrict().contains(",")) {
            // Commas become spaces for display: a district of "A,B,C" with address "D" shows as "A
            // B C D" after the label.
            String addressFormat = payOrderInfoVO.getDistrict().replace(",", " ");
            mUserAddressTv.setText("地址：" + addressFormat + " " + payOrderInfoVO.getAddress());
            String[] cityArray = addressFormat.split(",");
        } else {
            mUserAddressTv.setText("地址：" + payOrderInfoVO.getAddress());
        }
        //展示默认城市
        if (mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())
                && mPresenter.userInfoVO.getDistrict().contains(",")) {
            // The second comma-separated part is taken as the city: "A,B,C" gives selectCity "B".
            // This value keys the receiving-time map and the open-city check.
            String[] districtArray = mPresenter.userInfoVO.getDistrict().split(",");
            mPresenter.selectCity = districtArray[1];
        }
        //产品信息
        mPackageNameTv.setText(payOrderInfoVO.getCampTypeName());
        mPackagePriceTv.setText("￥" + payOrderInfoVO.getPrice());
        if (payOrderInfoVO.getSkuSpecList()!=null && payOrderInfoVO.getSkuSpecList().size() != 0) {
            // Each spec is followed by a space, so ["red", "L"] shows as "red L ".
            String t = "";
            List<String> skuList = payOrderInfoVO.getSkuSpecList();
            int i = 0;
            while (i < payOrderInfoVO.getSkuSpecList().size()) {
                t = t + skuList.get(i) + " " ;
                i++;
            }

            mSkuSpeceTv.setText(t);
        }
        //产品图片
        StImageUtils.loadDefault(this, payOrderInfoVO.getCampTypePic(), mPackageImageView);
        //产品附带服务信息列表
        createItemLayout(mPackageItemLayout, payOrderInfoVO.getServiceItemDto());

        // Starts from the full price with a zero discount. updateProfit later parses these texts,
        // so they must be set before coupons and dividends are applied.
        mPackageMoneyTv.setText("￥" + payOrderInfoVO.getPrice());
        mCheapMoneyTv.setText("0");
        mRealPayMoneyTv.setText("" + payOrderInfoVO.getPrice());

        // Coupon counts and any preselected coupons. This call also clears couponsVOList and
        // rebuilds it.
        updateAllCouponsView(payOrderInfoVO.getCustomerCouponsNum(), payOrderInfoVO.getChooseCustomerCouponsMap());

        // Runs after the coupons, so a dividend, when present, is stacked on top of the coupon
        // discount.
        updateProfitView();
        showCyLayout(payOrderInfoVO);
        updateProfitMoneyText();
    }

    /**
     * Rebuilds the gift row from scratch. With a null or empty list the whole gift block is
     * hidden. Otherwise at most the first three items are inflated side by side, each one third of
     * the screen width less 15dp. On a 1080 px wide screen that is 360 px less 15dp converted to
     * pixels.
     */
    private void createItemLayout(LinearLayout mLayout, List<ServicePackageItemVO> items) {
        mLayout.removeAllViews();
        if (items != null && items.size() != 0) {
            mPackageItemAllLayout.setVisibility(View.VISIBLE);
        } else {
            mPackageItemAllLayout.setVisibility(View.GONE);
            return;
        }
        // One LayoutParams object is shared by every item; its width is set to the same value on
        // each pass.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        int count = 0;
        for (ServicePackageItemVO itemVO : items) {
            //只展示3个
            if (++count > 3) {
                break;
            }
            View view = LayoutInflater.from(this).inflate(R.layout.qm_view_package_item, null);
            ImageView packageItemImg = (ImageView) view.findViewById(R.id.package_item_img);
            TextView textView = (TextView) view.findViewById(R.id.package_item_name);
            // Items without a picture hide the image view and show only the name.
            if (!StringUtils.isEmpty(itemVO.getItemPic())) {
                packageItemImg.setVisibility(View.VISIBLE);
                StImageUtils.loadDefault(this, itemVO.getItemPic(), packageItemImg);
            } else {
                packageItemImg.setVisibility(View.GONE);
            }
            // Shows the name followed by the count in a colored span: name "Towel" with count 2
            // renders as "Towel x 2", with " x 2" colored.
            textView.setText(Html.fromHtml(itemVO.getItemName() + "<font color='#FE5A7D'> x " + itemVO.getCount() + "</font>"));
            params.width = ScreenUtils.getScreenWidth() / 3 - UIUtils.dip2px(this, 15);
            mLayout.addView(view, params);
        }
    }

    /**
     * Only camp type 3 shows the delivery section; for other types its visibility is not touched
     * here. The invalid-city notice follows the presenter's isCyOpenCity result for the current
     * city.
     */
    private void showCyLayout(PayOrderInfoVO orderInfoVO) {
        if(orderInfoVO.getCampType()==3){//畅怡展示配送信息
            mCyLayout.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(orderInfoVO.getTips())) mCyTipsTv.setText(orderInfoVO.getTips());
            if(!mPresenter.isCyOpenCity()){
                invalidTextView.setVisibility(View.VISIBLE);
            }else{
                invalidTextView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // When an order number and pay type are both set, returning with pay type "W" while
        // ApplicationEx.coach_order_no is still non-null is reported as a failed weixin payment.
        // The result screen opens with "fail", and both static payment flags are cleared so this
        // runs once per attempt.
        if (!StringUtils.isEmpty(mPresenter.orderNo) && !StringUtils.isEmpty(mPresenter.payType)) { //当支付的时候退出
            if (ApplicationEx.coach_order_no != null) {
                // 微信支付失败
                if (mPresenter.payType.equals("W")) {
                    BuyServicePackageBackVO resultVO = new BuyServicePackageBackVO();
                    resultVO.setOrderNum(ApplicationEx.coach_order_no);
                    resultVO.setPayType("weixin");
                    resultVO.setPayResult("fail");
                    QMallPayResultActivity.launchActivity(QMallPayActivity.this, resultVO);
                    ApplicationEx.coach_order_no = null;
                    ApplicationEx.isWeixinPaying = false;
                }
            }
        }
        // Registers this instance under the shared key. onDestroy clears the key only while it
        // still maps to this instance.
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr,this);
        applicationEx.mBeautyOnLineList.add(this);
    }

    @OnClick({R.id.agreement_accept_layout, R.id.package_item_all_layout, R.id.pay_weixin_button,
            R.id.pay_weixin_edit_button, R.id.pay_sure_button, R.id.delivery_tv, R.id.receiving_tv,
            R.id.pay_user_info_layout,R.id.fill_userinfo_tv, R.id.pay_coupons_layout, R.id.pay_hd_coupons_layout, R.id.pay_qq_coupons_layout,
            R.id.pay_cy_delivery_date_layout,R.id.pay_cy_receiving_time_layout,R.id.pay_cy_delivery_date_desc,R.id.select_pop_confirm_button})
    @Override
    public void onClick(View v) {
        int i = 0;
        switch (v.getId()) {
            // The presenter's validation runs first, then the static isWeixinPaying flag blocks a
            // second payment while one is in progress. The popup gets 1 for pay type "Z" and 2 for
            // "W"; any other pay type opens nothing. The purchase itself starts later, in
            // onDataUpdate.
            case R.id.pay_sure_button: {//确认并支付
                if (!mPresenter.isCanBuy()) {
                    return;
                }
                if (ApplicationEx.isWeixinPaying) {
                    ToastUtil.show("正在支付中...请等候");
                    return;
                }

                boolean isMe = mPresenter.isMe;
                if (mPresenter.payType.equals("Z")) {
                    PaySelectPopWindow.showPayPopWindow(QMallPayActivity.this, v, 1);
                } else if (mPresenter.payType.equals("W")) {
                    PaySelectPopWindow.showPayPopWindow(QMallPayActivity.this, v, 2);
                }
                break;
            }
            case R.id.fill_userinfo_tv:
            // Both the empty prompt and the filled contact block open the address list with the
            // order's city-area map. onActivityResult handles request 12 as the address result.
            case R.id.pay_user_info_layout: {//修改收货地址
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                AddressListManageActivity.launchActivity(QMallPayActivity.this,mPresenter.payOrderInfoVO.getCitysAreaMap());
                break;
            }
            case R.id.package_item_all_layout: {//赠品清单界面
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                // The full service item list goes to the gift list screen, not only the three
                // items shown here.
                Bundle bundle = new Bundle();
                bundle.putSerializable("ServicePackageItemVOList", (Serializable) mPresenter.payOrderInfoVO.getServiceItemDto());
                Utils.jumpUI(QMallPayActivity.this, QMallPackageInventoryListActivity.class, false, false, bundle);
                break;
            }
            // Coupon pickers need loaded order info, then a contact, then a district, checked in
            // that order. The chosen coupon handed to the list is the last entry in couponsVOList
            // of type 2 or 4 with a non-empty id, or null if there is none. The second argument is
            // 0 for this row.
            case R.id.pay_coupons_layout: {// 优惠券列表
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if(mPresenter.userInfoVO==null){
                    ToastUtil.show("请先完善您的个人信息");
                    return;
                }
                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())){
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                QMallCouponVO chooseCoupon = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int k = 0; k < mPresenter.couponsVOList.size(); k++) {
                        if ((mPresenter.couponsVOList.get(k).getType() == 2 || mPresenter.couponsVOList.get(k).getType() == 4)
                                && !StringUtils.isEmpty(mPresenter.couponsVOList.get(k).getId())) {
                            chooseCoupon = mPresenter.couponsVOList.get(k);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(QMallPayActivity.this, 0, mPresenter.camptypeid, 0, chooseCoupon,mPresenter.camptypeid);

                break;
            }
            // Same checks as the type 2/4 row, but the chosen coupon is searched among type 1
            // entries and 1 is passed.
            case R.id.pay_qq_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if(mPresenter.userInfoVO==null){
                    ToastUtil.show("请先完善您的个人信息");
                    return;
                }
                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())){
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                QMallCouponVO chooseQQCoupon = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int k = 0; k < mPresenter.couponsVOList.size(); k++) {
                        if (mPresenter.couponsVOList.get(k).getType() == 1
                                && !StringUtils.isEmpty(mPresenter.couponsVOList.get(k).getId())) {
                            chooseQQCoupon = mPresenter.couponsVOList.get(k);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(QMallPayActivity.this, 1, mPresenter.camptypeid, 0, chooseQQCoupon,mPresenter.camptypeid);

                break;
            }
            // Same flow for type 3 entries, passing 3. Here the missing-contact message asks for a
            // delivery address instead.
            case R.id.pay_hd_coupons_layout: {
                if (mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if(mPresenter.userInfoVO==null){
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                }
                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())){
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                QMallCouponVO chooseHDCoupon = null;
                if (mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0) {
                    for (int k = 0; k < mPresenter.couponsVOList.size(); k++) {
                        if (mPresenter.couponsVOList.get(k).getType() == 3
                                && !StringUtils.isEmpty(mPresenter.couponsVOList.get(k).getId())) {
                            chooseHDCoupon = mPresenter.couponsVOList.get(k);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(QMallPayActivity.this, 3, mPresenter.camptypeid, 0, chooseHDCoupon,mPresenter.camptypeid);
                break;
            }
            // Needs a selected city and a non-empty receiving description before the description
            // popup is shown, centered on the screen.
            case R.id.pay_cy_delivery_date_desc:{//畅怡配送信息说明
                if(StringUtils.isEmpty(mPresenter.selectCity)){
                    ToastUtil.show("请选择您的当前所在城市");
                    return;
                }
                if(mPresenter.payOrderInfoVO.getReceivingDesc() == null || mPresenter.payOrderInfoVO.getReceivingDesc().size() == 0){
                    ToastUtil.show("暂无配送信息");
                    return;
                }
                CyDeliveryDescriptionPopupWindow cyDeliveryDescriptionPopupWindow = new CyDeliveryDescriptionPopupWindow(QMallPayActivity.this,mPresenter.payOrderInfoVO.getReceivingDesc(),"配送介绍");
                cyDeliveryDescriptionPopupWindow.showAtLocation(v, Gravity.CENTER,0,0);
                break;
            }
            // Both date rows open the same string picker; the number stored in cyDateType tells
            // the confirm branch where the picked text goes.
            case R.id.pay_cy_delivery_date_layout:// 打开选择 配送日期弹框
                showSelectStringDataDialog(1);
                break;
            case R.id.pay_cy_receiving_time_layout:// 打开选择 收货日期弹框
                showSelectStringDataDialog(2);
                break;
            case R.id.select_pop_confirm_button:// 选择完成之后的按钮
                // The chosen string is read from the confirm button's tag, stored under the
                // button's own id. This activity is passed to the dialog as its listener in
                // showSelectStringDataDialog.
                String text = v.getTag(R.id.select_pop_confirm_button).toString();
                // Type 1 writes the delivery date and type 2 the receiving time. Either value is
                // copied into the presenter and shown in its text view.
                if(cyDateType == 1){
                    mPresenter.deliveryDate = text;
                    mDeliveryTv.setText(text);
                }else if(cyDateType == 2){
                    mPresenter.receivingTime = text;
                    mReceivingTv.setText(text);
                }
                selectStringDataDialog.dismiss();
                break;
            // Uses agreement type 2 for the isMe case and 0 otherwise, matching the agreement text
            // chosen in updateViewData.
            case R.id.agreement_accept_layout: // 进入查看协议界面
                Bundle bundle = new Bundle();
                if (mPresenter.isMe) {
                    bundle.putInt("agreementType", 2);
                }else{
                    bundle.putInt("agreementType", 0);
                }
                Utils.jumpUI(this, QMallAgreementActivity.class,false, false,bundle);
                break;
            case R.id.pay_weixin_button: //完成填写微信号
                editWeixin(false);
                break;
            case R.id.pay_weixin_edit_button: //编辑微信号
                editWeixin(true);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request 11 returns a picked coupon. It goes through updateCoupons, which may accept it,
        // replace another coupon, toggle it off or reject it.
        if (requestCode == 11) {// 选择优惠券返回
            if (resultCode == RESULT_OK) {
                QMallCouponVO couponsVO = (QMallCouponVO) intent.getSerializableExtra("couponsVO");
                updateCoupons(couponsVO);
            }
        } else if(requestCode == 12) {// 选择收货地址返回
            if(resultCode == RESULT_OK){
                // The returned contact replaces the presenter's copy as a whole. The labels, city,
                // default receiving time, open-city notice and coupon data are then refreshed from
                // it.
                PayOrderUserInfoVO userInfo = (PayOrderUserInfoVO) intent.getSerializableExtra("userInfoVO");
                mPresenter.userInfoVO = userInfo;
                mUserNameTv.setText(String.format("姓名：%s",userInfo.getUserName()));
                mUserPhoneTv.setText(String.format("电话：%s",userInfo.getUserPhone()));
                if(!StringUtils.isEmpty(userInfo.getDistrict()) && userInfo.getDistrict().contains(",")){
                    String addressFormat = userInfo.getDistrict().replace(",", " ");
                    mUserAddressTv.setText(String.format("地址：%s %s",addressFormat,userInfo.getUserAddress()));
                }else{
                    mUserAddressTv.setText(String.format("地址：%s",userInfo.getUserAddress()));
                }
                //展示默认城市
                if (mPresenter.userInfoVO != null && !StringUtils.isEmpty(userInfo.getDistrict())
                        && userInfo.getDistrict().contains(",")) {
                    String[] districtArray = userInfo.getDistrict().split(",");
                    // The city is the second comma-separated part, as in updateViewData. Without a
                    // comma, the previous selectCity is kept.
                    mPresenter.selectCity = districtArray[1];
                }
                //更新默认收货时间
                List<String> time = mPresenter.payOrderInfoVO.getReceivingTimeByCityMap().get(mPresenter.selectCity);
                // A new city resets the receiving time to the first slot listed for that city, or
                // clears it when the city has none.
                if(time != null && time.size() != 0){
                    mPresenter.receivingTime = time.get(0);
                    mReceivingTv.setText(time.get(0));
                }else{
                    mPresenter.receivingTime = null;
                    mReceivingTv.setText(null);
                }

                // For camp type 3, checks again whether delivery is open for the new city.
                if(mPresenter.payOrderInfoVO.getCampType() == 3){
                    if(!mPresenter.isCyOpenCity()){
                        invalidTextView.setVisibility(View.VISIBLE);
                    }else{
                        invalidTextView.setVisibility(View.GONE);
                    }
                }
                mFillUserInfoTv.setVisibility(View.GONE);
                mUserInfoLayout.setVisibility(View.VISIBLE);
                // When the contact has a phone number, it is passed to the presenter's
                // getMsevenCouons.
                if(userInfo != null && !StringUtils.isEmpty(userInfo.getUserPhone())){
                    mPresenter.getMsevenCouons(userInfo.getUserPhone());
                }
            }
        }
    }

    /**
     * 更新优惠券显示
     *
     * @param mapNum
     */
    @Override
    public void updateAllCouponsView(Map<Integer, CouponsNumVO> mapNum, Map<Integer, QMallCouponVO> couponsMap) {
        // Clears all chosen coupons and hides every row, so a row appears only when its key is
        // present with a non-null count entry. A count above zero shows the server-supplied name
        // and the count. Otherwise the row shows a name and a no-coupon background instead of a
        // number.
        mPresenter.couponsVOList.clear();
        //重置
        mCouponsLayout.setVisibility(View.GONE);
        mQQCouponsLayout.setVisibility(View.GONE);
        mHDCouponsLayout.setVisibility(View.GONE);
        for (Map.Entry<Integer, CouponsNumVO> entry : mapNum.entrySet()) {
            if (entry.getKey() == 1) { //优惠券
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO != null) {
                    mCouponsLayout.setVisibility(View.VISIBLE);
                    // In the empty state, key 1 always uses its default title. Keys 2 and 3 keep a
                    // non-empty server-supplied name.
                    if(couponsNumVO.getCount()>0){
                        mCouponTitleTv.setText(couponsNumVO.getName() + "");
                        mPayCouponsCountTv.setText(couponsNumVO.getCount() + "");
                    }else{
                        mCouponTitleTv.setText("优惠券");
                        mPayCouponsCountTv.setText(null);
                        mPayCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);//没有可用优惠券图标
                    }

                }
            } else if (entry.getKey() == 2) {//轻券
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO != null) {
                        mQQCouponsLayout.setVisibility(View.VISIBLE);
                        if(couponsNumVO.getCount()>0){
                            mQQCouponsTitleTv.setText(couponsNumVO.getName() + "");
                            mPayQQCouponsCountTv.setText(couponsNumVO.getCount() + "");
                        }else{
                            if(!StringUtils.isEmpty(couponsNumVO.getName()))mQQCouponsTitleTv.setText(couponsNumVO.getName() + "");
                            else mQQCouponsTitleTv.setText("轻券");
                            mPayQQCouponsCountTv.setText(null);
                            mPayQQCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);//没有可用优惠券图标
                        }
                }
            } else if (entry.getKey() == 3) {//活动券
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO != null) {
                        mHDCouponsLayout.setVisibility(View.VISIBLE);
                        if(couponsNumVO.getCount()>0){
                            mHDCouponsTitleTv.setText(couponsNumVO.getName() + "");
                            mPayHDCouponsCountTv.setText(couponsNumVO.getCount() + "");
                        }else{
                            if(!StringUtils.isEmpty(couponsNumVO.getName()))mHDCouponsTitleTv.setText(couponsNumVO.getName() + "");
                            else mHDCouponsTitleTv.setText("活动券");
                            mPayHDCouponsCountTv.setText(null);
                            mPayHDCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);//没有可用优惠券图标
                        }
                }
            }
        }

        //赋值
        for (Map.Entry<Integer, QMallCouponVO> entry : couponsMap.entrySet()) {
            // Each preselected coupon is replayed through updateCoupons one at a time, so the same
            // limit checks and totals apply as for a coupon the user picks.
            QMallCouponVO couponsVO = entry.getValue();
            updateCoupons(couponsVO);
        }
    }

    /**
     * 初始化分红开关
     */
    private void updateProfitView() {

        // A positive dividend balance turns the switch on by default and applies the dividend at
        // once. The listener flips isChooseProfit, the image and the totals together. With no
        // balance the switch is disabled and keeps the locked image set in init.
        if (mPresenter.payOrderInfoVO.getProfitNum() > 0) {
            mUseProfitSwitchButton.setEnabled(true);
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            isChooseProfit = true;
            updateProfit(isChooseProfit);
            mUseProfitSwitchButton.setOnClickListener(view -> {
                if (isChooseProfit) {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
                    isChooseProfit = false;
                    updateProfit(isChooseProfit);
                } else {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
                    isChooseProfit = true;
                    updateProfit(isChooseProfit);
                }
            });
        } else {
            mUseProfitSwitchButton.setEnabled(false);
        }
    }

    /**
     * 根据分红开关更新金额
     * @param isOpen 是否打开
     */
    private void updateProfit(boolean isOpen) {
        // When on, the dividend is added on top of whatever the discount and pay texts show now.
        // When off, both are recomputed from the coupons alone, which drops any dividend.
        // isUseProfit is 0 while dividends are in use and 1 otherwise.
        int scale = 2;
        // 如果开关是开，在已有优惠上叠加分红抵扣
        if (isOpen) {
            double cheapPrice;
            double realPrice;
            mPresenter.isUseProfit = 0;
            // The full dividend is added only while discount plus dividend stays within the price.
            // Example: price 100, discount text 10, pay text 90, dividend 30. Since 100 >= 40, the
            // discount becomes 40 and the pay amount 60, before DoubleUtil.round.
            if (Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) >= Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum()) {
                cheapPrice = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum();
                realPrice = Double.valueOf(mRealPayMoneyTv.getText().toString()) - mPresenter.payOrderInfoVO.getProfitNum();
            } else {
                // Otherwise the discount is capped at the price. Example: price 100, discount 80,
                // dividend 30. Since 110 exceeds 100, the discount becomes 100 and the pay amount
                // 0.
                cheapPrice = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
                realPrice = 0;
            }

            mCheapMoneyTv.setText(DoubleUtil.round(cheapPrice, scale) + "");
            mRealPayMoneyTv.setText(DoubleUtil.round(realPrice, scale) + "");
        } else {//如果开关是关，计算优惠券金额累加
            mPresenter.isUseProfit = 1;
            double redPayMoney = 0;
            // Each coupon's discount is the full price minus getPayPrice on the full price.
            // Discounts are therefore summed independently rather than applied one after another.
            for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                QMallCouponVO couponsVO = mPresenter.couponsVOList.get(i);
                double prive = mPresenter.getPayPrice(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()), couponsVO.getCondition(), couponsVO.getValue(), couponsVO.getUseType());
                redPayMoney += DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - prive, scale);
            }
            mCheapMoneyTv.setText(redPayMoney + "");
            // Pay amount is the price minus the summed discount: 100 minus 25 gives 75.
            redPayMoney = Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - redPayMoney;
            mRealPayMoneyTv.setText(DoubleUtil.round(redPayMoney, scale) + "");
        }
    }

    /**
     * 弹出框选择之后赋值，考虑分红的兼容
     *
     * @param couponsVO
     */
    public void updateCoupons(QMallCouponVO couponsVO) {
        // A threshold coupon (useType 1) whose condition exceeds the price is rejected before the
        // chosen list changes. With price 50 and condition 100, a toast shows and that row's
        // discount text is cleared.
        if(couponsVO.getUseType() == 1 && Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) < couponsVO.getCondition()){//选中满减的优惠券不满足条件
            ToastUtil.show("您当前的订单不满足使用该优惠券的条件，请重新选择！");
            updateCouponsView(couponsVO, true);
            return;
        }
        // Walks the chosen list to keep one coupon per slot. The same id toggles the coupon off,
        // the same type is replaced, and types 2 and 4 share one slot, so a new 2 or 4 removes an
        // existing 2 or 4.
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            if (mPresenter.couponsVOList.get(i).getId().equals(couponsVO.getId())) {
                mPresenter.couponsVOList.remove(i);
                // 再次选中同一张券时取消选择
                QMallCouponVO emptyCoupon = new QMallCouponVO();
                // Deselecting calls this method again with an id-less placeholder of the same
                // type, with zero value and zero condition. The totals and the row text are
                // redrawn without the old coupon, and the placeholder itself is never added to the
                // list.
                emptyCoupon.setId(null);
                emptyCoupon.setType(couponsVO.getType());
                emptyCoupon.setUseType(couponsVO.getUseType());
                emptyCoupon.setValue(0.0);
                emptyCoupon.setCondition(0.0);
                updateCoupons(emptyCoupon);
                return;
            } else if (mPresenter.couponsVOList.get(i).getType() == couponsVO.getType()) {//移除掉相同类型的券--只保留一张
                LogUtils.d("===================", "移除掉相同类型的券");
                mPresenter.couponsVOList.remove(i);
            } else if(couponsVO.getType() == 2||couponsVO.getType() == 4){
                if(mPresenter.couponsVOList.get(i).getType() == 2 || mPresenter.couponsVOList.get(i).getType() == 4){
                    LogUtils.d("===================", "移除掉上一张红包或续营");
                    mPresenter.couponsVOList.remove(i);
                }
            }
        }
        // Only coupons with an id join the list.
        if(!StringUtils.isEmpty(couponsVO.getId())){
            mPresenter.couponsVOList.add(couponsVO);
        }
        double mCheapMoney = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double cheapMoney = 0;
        // Summed discount, each part computed against the full price: two coupons worth 20 and 15
        // give 35.
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {// 相加可用优惠
            QMallCouponVO mCoupons = mPresenter.couponsVOList.get(i);
            double prive = mPresenter.getPayPrice(mCheapMoney, mCoupons.getCondition(), mCoupons.getValue(), mCoupons.getUseType());

            cheapMoney += DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - prive, 2);
        }

        // With dividends on, the new coupon is refused when the price minus coupon discounts no
        // longer covers the full dividend. Example: price 100, discounts 80, dividend 30. Here 20
        // minus 30 is below 0, so the coupon is dropped.
        if (mPresenter.isUseProfit == 0) {// 如果使用分红抵扣 并且加入已用优惠之后 优惠金额大于了商品金额 则置为0，并提示优惠已经无法满足
            double prive = Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - cheapMoney;
            if (DoubleUtil.round(prive, 2) - mPresenter.payOrderInfoVO.getProfitNum() < 0) {//减去分红已经不足以抵扣
                mPresenter.couponsVOList.remove(couponsVO);
                // The totals are drawn again from the coupons left, with the dividend on top.
                updateProfit(false);
                updateProfit(true);
                // Clears the rejected coupon's row; the toast that follows explains why.
                updateCouponsView(couponsVO, true);
                ToastUtil.show("分红金额已足够抵扣，无法使用优惠券！");
                return;
            }
            // Accepted with dividends: the discount is the coupon sum plus the full dividend, and
            // the pay amount is what remains. Price 100, coupons 40, dividend 30 leaves 30.
            mCheapMoneyTv.setText((cheapMoney + mPresenter.payOrderInfoVO.getProfitNum()) + "");
            mRealPayMoneyTv.setText((DoubleUtil.round(Double.valueOf(prive - mPresenter.payOrderInfoVO.getProfitNum()), 2)) + "");
        } else {
            // Without dividends, a coupon is rejected only when the summed coupon discounts exceed
            // the price. A total that exactly equals the price gives 0 and is accepted. On a
            // rejection the totals are drawn again from the coupons left, as with dividends.
            double prive = Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - cheapMoney;
            if (DoubleUtil.round(prive, 2) < 0) {
                mPresenter.couponsVOList.remove(couponsVO);
                updateProfit(false);
                updateCouponsView(couponsVO, true);
                ToastUtil.show("优惠金额已达上限，请重新选择！");
                return;
            }
            // Accepted without dividends: the discount is the coupon sum and the pay amount is the
            // rest. Price 100 with coupons 35 gives 65.
            mCheapMoneyTv.setText((cheapMoney) + "");
            mRealPayMoneyTv.setText((DoubleUtil.round(Double.valueOf(prive), 2)) + "");
        }
        // Shows the accepted coupon's own discount in its row.
        updateCouponsView(couponsVO, false);
    }


    /**
     * 更新可抵分红文字
     */
    private void updateProfitMoneyText(){
        // The usable dividend is the smaller of the balance and what the coupons leave of the
        // price. Balance 50, price 100, coupons 70 leaves 30, so the line reports 50 in total and
        // 30 usable; a balance of 20 would give 20 usable. This does not depend on whether the
        // switch is on.
        double mCheapMoney = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double cheapMoney = 0;
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {// 相加可用优惠
            QMallCouponVO mCoupons = mPresenter.couponsVOList.get(i);
            double prive = mPresenter.getPayPrice(mCheapMoney, mCoupons.getCondition(), mCoupons.getValue(), mCoupons.getUseType());
            cheapMoney += DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - prive, 2);
        }

        double totalProfit = 0;
        if(mPresenter.payOrderInfoVO.getProfitNum()>(DoubleUtil.round(Double.valueOf(mCheapMoney - cheapMoney),2))){
            totalProfit = DoubleUtil.round(Double.valueOf(mCheapMoney - cheapMoney),2);
        }else{
            totalProfit = mPresenter.payOrderInfoVO.getProfitNum();
        }

        mTotalProfitMoneyTv.setText("共有" + DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getProfitNum()),2) + "元分红，本次可抵"+DoubleUtil.round(Double.valueOf(totalProfit),2)+"元");
    }

    /**
     * 更新优惠券布局显示
     *
     * @param couponsVO
     * @param isChoose
     */
    private void updateCouponsView(QMallCouponVO couponsVO, boolean isChoose) {

        // Refreshes the dividend line first, then shows this coupon's own discount (full price
        // minus getPayPrice) in the row for its type. isChoose true, used after a rejection,
        // always clears the row, and a zero discount clears it too. Types outside 1 to 4 change no
        // row.
        double mCheapMoney = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        updateProfitMoneyText();
        double cheapMoney = mCheapMoney - mPresenter.getPayPrice(mCheapMoney, couponsVO.getCondition(), couponsVO.getValue(), couponsVO.getUseType());
        cheapMoney = DoubleUtil.round(Double.valueOf(cheapMoney), 2);

        switch (couponsVO.getType()) {
            case 1://轻券
                if (!isChoose) {
                    if (cheapMoney != 0) {
                        mQQCouponsTv.setText("-" + cheapMoney + "元");
                    } else {
                        mQQCouponsTv.setText(null);
                    }
                } else {
                    mQQCouponsTv.setText(null);
                }
                break;
            case 2://红包或续营
            case 4:
                if (!isChoose) {
                    if (cheapMoney != 0) {
                        mCouponsTv.setText("-" + cheapMoney + "元");
                    } else {
                        mCouponsTv.setText(null);
                    }
                } else {
                    mCouponsTv.setText(null);
                }
                break;
            case 3://活动券
                if (!isChoose) {
                    if (cheapMoney != 0) {
                        mHDCouponsTv.setText("-" + cheapMoney + "元");
                    } else {
                        mHDCouponsTv.setText(null);
                    }
                } else {
                    mHDCouponsTv.setText(null);
                }
                break;
        }

    }

    // 点击完成填写微信号 状态对象切换
    public void editWeixin(boolean isOpen) {
        // true enters edit mode, with the finish button enabled only for non-blank text and the
        // keyboard shown.
        if (isOpen) {
            if (!StringUtils.isEmpty(payWXEdittext.getText().toString().trim())) {
                payWXBtn.setEnabled(true);
                payWXBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payWXBtn.setEnabled(false);
                payWXBtn.setBackgroundResource(R.color.divider_gray);
            }
            payWXEdittext.setVisibility(View.VISIBLE);
            payWXFinishLayout.setVisibility(View.GONE);
            payWXBtn.setVisibility(View.VISIBLE);
            payWXEditBtn.setVisibility(View.GONE);
            payWXEdittext.setFocusable(true);
            payWXEdittext.setFocusableInTouchMode(true);
            payWXEdittext.requestFocus();
            // Puts the cursor after the trimmed ID held in mPresenter.weixin. The watcher keeps
            // that value equal to the trimmed field text, so its length never exceeds the field's
            // length.
            payWXEdittext.setSelection(mPresenter.weixin.length());
            Utils.showInput(QMallPayActivity.this);
        } else {
            // false tries to fix the ID. A blank ID, any Chinese character or more than 20
            // characters keeps edit mode open and shows a toast. Otherwise the trimmed ID is
            // stored and shown read-only.
            String mWX = payWXEdittext.getText().toString().trim();
            if (StringUtils.isEmpty(mWX)) {
                ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
            } else if (Utils.isContainChinese(mWX)) {
                ToastUtil.show("微信号不能包含中文，请重新输入");
            } else if (mWX.trim().length() > 20) {
                ToastUtil.show("微信号过长，请重新输入");
            } else {
                payWXEdittext.setVisibility(View.GONE);
                payWXFinishLayout.setVisibility(View.VISIBLE);
                payWXBtn.setVisibility(View.GONE);
                payWXEditBtn.setVisibility(View.VISIBLE);
                mPresenter.weixin = payWXEdittext.getText().toString().trim();
                payWXFinishTextView.setText(mPresenter.weixin);
                Utils.hideInput(QMallPayActivity.this, payWXEdittext);
            }
        }
    }

    // 微信号监听
    private TextWatcher watcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        // Keeps mPresenter.weixin in step with every edit, so the presenter sees the typed ID even
        // if the finish button is never pressed.
        @Override
        public void afterTextChanged(Editable s) {
            mPresenter.weixin = s.toString().trim();
            // The button state tests the untrimmed text, unlike editWeixin, so spaces alone enable
            // it. The finish check in editWeixin then trims and rejects them.
            if (!StringUtils.isEmpty(s.toString())) {
                payWXBtn.setEnabled(true);
                payWXBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payWXBtn.setEnabled(false);
                payWXBtn.setBackgroundResource(R.color.divider_gray);
            }
        }
    };

    /**
     * 配送时间选择弹框
     * @param type
     */
    private void showSelectStringDataDialog(int type){
        // Remembers the type for the confirm click, then builds the options. Type 1 copies the
        // order's delivery dates; type 2 copies the receiving times listed for selectCity. The
        // current row text is passed as the preselected value.
        this.cyDateType = type;
        String mDateString = "";
        String[] messages = null;
        String dialogTitle = "";

        if(type == 1){
            dialogTitle = "选择配送日期";
            if(mPresenter.payOrderInfoVO.getDeliveryDate()!=null){
                mDateString = mDeliveryTv.getText().toString();
                messages = new String[mPresenter.payOrderInfoVO.getDeliveryDate().size()];
                for(int i = 0;i<mPresenter.payOrderInfoVO.getDeliveryDate().size();i++){
                    messages[i] = mPresenter.payOrderInfoVO.getDeliveryDate().get(i);
                }
            }
        }else if(type == 2){
            dialogTitle = "选择每日收货时段";
            if(!StringUtils.isEmpty(mPresenter.selectCity)){
                List<String> receivingTimeList = mPresenter.payOrderInfoVO.getReceivingTimeByCityMap().get(mPresenter.selectCity);
                if(receivingTimeList != null){
                    mDateString = mReceivingTv.getText().toString();
                    messages = new String[receivingTimeList.size()];
                    for(int i = 0;i<receivingTimeList.size();i++){
                        messages[i] = receivingTimeList.get(i);
                    }
                }
            }
        }

        // With no options there is nothing to pick. Without a city the user is asked to choose
        // one; otherwise they are told delivery is not open there. For type 1 the second message
        // also shows when the order has no delivery dates.
        if(messages == null || messages.length == 0){
            if(StringUtils.isEmpty(mPresenter.selectCity)){
                ToastUtil.show("请先选择您的所在城市！");
            }else{
                ToastUtil.show("您所在的地区尚未开通配送服务");
            }
            return;
        }

        // This activity is passed as the listener; onClick handles select_pop_confirm_button for
        // the result.
        selectStringDataDialog = new SelectStringDataDialog(this,dialogTitle,messages,mDateString,this);

        selectStringDataDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared entry only while it still points to this instance, so a newer instance
        // registered in onResume is left alone. The static success text and redirect are then
        // reset, and the observer added in init is removed.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) == this) {
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
        }
        ApplicationEx.successText = null;
        ApplicationEx.successRedirectUri = null;
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The message is not shown; the base class's plain progress dialog is used.
     */
    @Override
    public void showProgressDialog(String msg) {
        showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        dismissProgressDialog();
    }

    /**
     * Reports the agreement box, which init ticks by default.
     */
    @Override
    public boolean isAgreementCheck() {
        return mCheckBox.isChecked();
    }

    @Override
    public void postDataUpdate(Object data) {
    }

    /**
     * Observer callback from ClassConcrete; data must be an EventBean, or the cast throws. Type
     * 265 sets pay type "W" and starts the purchase only if PayUtils finds weixin installed,
     * otherwise nothing happens. Type 264 sets "Z" and starts the purchase at once. Other types
     * are ignored, and every call returns false.
     */
    @Override
    public boolean onDataUpdate(Object data) {
        EventBean eventBean = (EventBean) data;
        switch (eventBean.getType()) {
            case 265://微信支付
                if (PayUtils.isWeixinInstalled(this)) {
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }
                break;
            case 264://阿里支付
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;
        }

        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_pay;
    }

    /**
     * Opens this screen with camptypeid, camprecruitid, body, isMe and itemType in its bundle,
     * each under a key of the same name.
     */
    public static void launchActivity(Context activity, String camptypeid, String camprecruitid, String body, boolean isMe,int itemType) {
        Bundle bundle = new Bundle();
        bundle.putString("camptypeid", camptypeid);
        bundle.putString("camprecruitid", camprecruitid);
        bundle.putString("body", body);
        bundle.putBoolean("isMe", isMe);
        bundle.putInt("itemType",itemType);
        Utils.jumpUI(activity, QMallPayActivity.class, bundle);
    }
}
