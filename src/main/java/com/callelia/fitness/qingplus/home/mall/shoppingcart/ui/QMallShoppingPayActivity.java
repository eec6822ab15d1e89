/*
 * Drives the order-confirmation screen for a mall checkout. It renders the order that the
 * presenter loads, collects the shipping address, WeChat ID and identity number, and recomputes
 * the discount and payable totals whenever coupons, profit (分红) or the delivery price change. The
 * presenter's fields (payOrderInfoVO, userInfoVO, couponsVOList, isUseProfit, weixin, identity)
 * are shared with it. The numeric texts of mCheapMoneyTv and mRealPayMoneyTv are also state,
 * because updateProfit parses them back. Payment starts from a popup, and the chosen method comes
 * back as an observer event in onDataUpdate, which sets payType and calls buyServicePackage.
 */
package com.callelia.fitness.qingplus.home.mall.shoppingcart.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.qmall.remote.QMallService;
import com.callelia.fitness.business.qmall.ui.main.pay.QMallPayResultActivity;
import com.callelia.fitness.business.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.business.qmall.ui.main.pay.utils.PayUtils;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.BuyServicePackageBackVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.business.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.business.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.business.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.presenter.QMallShoppingPayViewPresenter;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.view.QMallShoppingPayView;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShopItemListVO;
import com.callelia.fitness.qingplus.home.mall.shoppingcart.vo.ShoppingPayOrderInfoVO;
import com.callelia.fitness.qingplus.mine.personal.AddressListManageActivity;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.popupwindow.CyDeliveryDescriptionPopupWindow;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;

public class QMallShoppingPayActivity extends BaseActivity implements View.OnClickListener, QMallShoppingPayView, ClassObserver {
    /**
     * Filled by getActivityComponent().inject in init(Bundle); only getCarriage uses it, to
     * refetch the delivery price after the address changes.
     */
    @Inject QMallService qMallService;


    /**
     * Row for orders with two or more items: up to three thumbnails and a total count. It is
     * hidden when the item list is empty, and clicking it opens the full item list.
     */
    @BindView(R.id.package_item_all_layout)
    RelativeLayout mPackageItemAllLayout;
    @BindView(R.id.pay_coupons_layout)
    RelativeLayout mCouponsLayout;
    @BindView(R.id.pay_qq_coupons_layout)
    RelativeLayout mQQCouponsLayout;
    @BindView(R.id.pay_hd_coupons_layout)
    RelativeLayout mHDCouponsLayout;


    @BindView(R.id.package_item_layout)
    LinearLayout mPackageItemLayout;
    @BindView(R.id.fill_userinfo_tv)
    TextView mFillUserInfoTv;
    @BindView(R.id.pay_user_info_layout)
    LinearLayout mUserInfoLayout;
    @BindView(R.id.pay_user_name_tv)
    TextView mUserNameTv;
    @BindView(R.id.pay_user_phone_tv)
    TextView mUserPhoneTv;
    @BindView(R.id.pay_user_address_tv)
    TextView mUserAddressTv;
    @BindView(R.id.empty_layout)
    public EmptyLayout mEmptyLayout;

    /**
     * Available-coupon count per row. A zero count clears the text and sets a no-coupon
     * background. updateCouponsView hides it once a coupon with a non-zero saving is applied, and
     * shows it again otherwise.
     */
    @BindView(R.id.pay_coupons_count_tv)
    TextView mPayCouponsCountTv;
    @BindView(R.id.pay_qq_coupons_count_tv)
    TextView mPayQQCouponsCountTv;
    @BindView(R.id.pay_hd_coupons_count_tv)
    TextView mPayHDCouponsCountTv;
    /**
     * Profit switch: the background swaps between the open and locked mipmaps, and it is enabled
     * only when there is usable profit.
     */
    @BindView(R.id.pay_use_profit_switch_button)
    ImageButton mUseProfitSwitchButton;

    @BindView(R.id.pay_total_money_tv)
    TextView mPackageMoneyTv;
    @BindView(R.id.pay_profit_money_tv)
    TextView mTotalProfitMoneyTv;
    /**
     * Saving text of the general coupon row; updateCouponsView writes it for coupon types 2 and 4
     * alike.
     */
    @BindView(R.id.pay_coupons_money_tv)
    TextView mCouponsTv;
    @BindView(R.id.pay_coupons_title_tv)
    TextView mCouponTitleTv;
    @BindView(R.id.pay_qq_coupons_money_tv)
    TextView mQQCouponsTv;
    @BindView(R.id.pay_qq_coupons_title_tv)
    TextView mQQCouponsTitleTv;
    @BindView(R.id.pay_hd_coupons_money_tv)
    TextView mHDCouponsTv;
    @BindView(R.id.pay_hd_coupons_title_tv)
    TextView mHDCouponsTitleTv;
    /**
     * Total discount. Its text must stay a plain number with no currency sign, because
     * updateProfit(true) reads it back with Double.valueOf.
     */
    @BindView(R.id.pay_cheap_money_tv)
    TextView mCheapMoneyTv;
    /**
     * Amount to pay. Like mCheapMoneyTv, its text is parsed back as a number by
     * updateProfit(true), so only bare numbers may be written here.
     */
    @BindView(R.id.pay_real_money_tv)
    TextView mRealPayMoneyTv;
    @BindView(R.id.delivery_price_tv)
    TextView deliveryPriceTv;

    @BindView(R.id.deliveryPriceDesc_iv)
    ImageView deliveryPriceDescIv;
    @BindView(R.id.deliveryPriceDesc_tv)
    TextView deliveryPriceDescTv;

    /**
     * WeChat input block. It switches between edit mode (EditText plus confirm button) and
     * finished mode (read-only text plus edit button) through editWeixin.
     */
    @BindView(R.id.pay_weixin_layout)
    RelativeLayout payWXLayout;
    @BindView(R.id.pay_weixin_edittext)
    EditText payWXEdittext;
    @BindView(R.id.pay_weixin_finish_layout)
    LinearLayout payWXFinishLayout;
    @BindView(R.id.pay_weixin_finish_textview)
    TextView payWXFinishTextView;
    @BindView(R.id.pay_weixin_finish_button)
    Button payWXBtn;
    @BindView(R.id.pay_weixin_edit_button)
    ImageButton payWXEditBtn;

    /**
     * Shown instead of the thumbnail strip when the order has exactly one item.
     */
    @BindView(R.id.single_shop_layout)
    RelativeLayout singleShopLayoutLayout;
    @BindView(R.id.single_shop_iv)
    ImageView singleShopIv;
    @BindView(R.id.shop_type_tv)
    TextView singleShopTypeTv;
    @BindView(R.id.shop_name_tv)
    TextView singleShopNameTv;
    @BindView(R.id.shop_count_tv)
    TextView singleShopCountTv;
    @BindView(R.id.shop_price_tv)
    TextView singleShopPriceTv;
    @BindView(R.id.shop_specifications_tv)
    TextView singleShopSpecificationsTv;
    @BindView(R.id.item_total_tv)
    TextView mShoppingCountTv;

    /**
     * Identity-number block for orders with outSeaType 1; it uses the same edit/finished switching
     * as the WeChat block, driven by editIdn.
     */
    @BindView(R.id.pay_idn_layout)
    RelativeLayout payIdnLayout;
    @BindView(R.id.pay_idn_edittext)
    EditText payIdnEdittext;
    @BindView(R.id.pay_idn_finish_layout)
    LinearLayout payIdnFinishLayout;
    @BindView(R.id.pay_idn_finish_textview)
    TextView payIdnFinishTextView;
    @BindView(R.id.pay_idn_finish_button)
    Button payIdnBtn;
    @BindView(R.id.pay_idn_edit_button)
    ImageButton payIdnEditBtn;

    /**
     * Local mirror of the switch position, flipped by the listener set in updateProfitView. The
     * presenter's isUseProfit is the flag the totals use (0 = use profit, 1 = do not).
     */
    boolean isChooseProfit = false;

    /**
     * Created in init() and then shared by every method here; all order, coupon and input state
     * lives on it.
     */
    private QMallShoppingPayViewPresenter mPresenter;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("订单确认");
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to happen before any network call, because getCarriage uses the injected
        // qMallService.
        getActivityComponent().inject(this);
        init();
    }

    private void init() {
        // Registers for ClassConcrete events so that onDataUpdate receives the payment-method
        // choice. onDestroy removes the registration again.
        ClassConcrete.getInstance().addObserver(this);
        mPresenter = new QMallShoppingPayViewPresenter(this, this, applicationEx);
        // Starts with profit off and the switch locked; updateProfitMoneyText turns both on once
        // it finds usable profit.
        mPresenter.isUseProfit = 1;
        mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
        // The watchers copy each edit into mPresenter.identity and mPresenter.weixin, so the
        // presenter always sees the latest trimmed text, even before it is confirmed.
        payIdnEdittext.addTextChangedListener(idnWatcher);
        payWXEdittext.addTextChangedListener(wxWatcher);
        // Loading is handed to the presenter. updateViewData, declared by QMallShoppingPayView, is
        // the callback that renders a loaded order.
        mPresenter.getPayOrderInfo();
    }


    /**
     * Renders a whole order and refreshes presenter state (userInfoVO, realPrice, deliveryPrice,
     * selectCity, weixin, identity). getCarriage calls it again after the delivery price changes,
     * so every part must cope with being redrawn. Coupons are rebuilt before the profit text
     * because both read couponsVOList.
     */
    @Override
    public void updateViewData(ShoppingPayOrderInfoVO payOrderInfoVO) {
        // The address counts as incomplete if the address, name or phone is empty. In that case
        // the prompt is shown and userInfoVO is not rebuilt, so the coupon rows keep asking the
        // user to complete the address.
        if (StringUtils.isEmpty(payOrderInfoVO.getAddress()) ||  StringUtils.isEmpty(payOrderInfoVO.getUserName()) || StringUtils.isEmpty(payOrderInfoVO.getUserTel())) {
            mFillUserInfoTv.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.GONE);
        } else {
            mFillUserInfoTv.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.VISIBLE);

            mPresenter.userInfoVO = new PayOrderUserInfoVO();

            mPresenter.userInfoVO.setUserAddress(payOrderInfoVO.getAddress());
            mPresenter.userInfoVO.setUserName(payOrderInfoVO.getUserName());
            mPresenter.userInfoVO.setUserQq(payOrderInfoVO.getUserQq());
            mPresenter.userInfoVO.setDistrict(payOrderInfoVO.getDistrict());
            mPresenter.userInfoVO.setUserPhone(payOrderInfoVO.getUserTel());
        }

        mPresenter.realPrice = Double.valueOf(payOrderInfoVO.getPrice());
        mPresenter.deliveryPrice = payOrderInfoVO.getDeliveryPrice();

        // 收货人信息
        mUserNameTv.setText("姓名：" + payOrderInfoVO.getUserName());
        mUserPhoneTv.setText("电话：" + payOrderInfoVO.getUserTel());
        // Commas in the district become spaces before the street address is appended; for example,
        // "P,C,D" plus "Road 1" shows as "P C D Road 1".
        if(!StringUtils.isEmpty(payOrderInfoVO.getDistrict()) && payOrderInfoVO.getDistrict().contains(",")) {
            String district = payOrderInfoVO.getDistrict().replace(",", " ");
            mUserAddressTv.setText("地址：" + district + " " + payOrderInfoVO.getAddress());
        }else{
            mUserAddressTv.setText("地址：" + payOrderInfoVO.getAddress());
        }
        // 修改收货人信息后 也要修改选中的城市
        if(mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) &&mPresenter.userInfoVO.getDistrict().contains(",")){
            String[] called = mPresenter.userInfoVO.getDistrict().split(",");
            mPresenter.selectCity = called[1];
        }

        // 是否需要输入微信
        if(payOrderInfoVO.getIsChat() == 0) {
            payWXLayout.setVisibility(View.VISIBLE);
            String userQq = payOrderInfoVO.getUserQq() == null ? "" : payOrderInfoVO.getUserQq();
            mPresenter.weixin = userQq;
            payWXEdittext.setText(userQq);
            payWXFinishTextView.setText(userQq);
            // 如果微信号为空则主动进入编辑模式
            if(StringUtils.isEmpty(mPresenter.weixin)) {
                editWeixin(true);
            }
        } else {
            payWXLayout.setVisibility(View.GONE);
        }


        // 商品item list
        createItemLayout(mPackageItemLayout, payOrderInfoVO.getShopItemList());
        // 商品总价
        mPackageMoneyTv.setText("￥" + DoubleUtil.round(Double.valueOf(payOrderInfoVO.getPrice()), 2));

        // Resets the discount to a bare number that updateProfit can parse. The coupon and profit
        // steps below then overwrite it.
        mCheapMoneyTv.setText("0");
        // 实付款=商品总价+运费
        mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(Double.valueOf(payOrderInfoVO.getPrice())+payOrderInfoVO.getDeliveryPrice()), 2));
        deliveryPriceTv.setText("￥"+payOrderInfoVO.getDeliveryPrice());
        deliveryPriceDescTv.setText(""+payOrderInfoVO.getDeliveryPriceDesc());
        // The delivery info icon appears only when there are receiving descriptions; the click
        // handler checks the same condition before it opens the popup.
        if(payOrderInfoVO.getReceivingDesc()==null||payOrderInfoVO.getReceivingDesc().size()==0) {
            deliveryPriceDescIv.setVisibility(View.GONE);
        } else {
            deliveryPriceDescIv.setVisibility(View.VISIBLE);
        }


        // 如果是跨境 显示并且需要填写身份证号
        if(payOrderInfoVO.getOutSeaType() == 1) {
            payIdnLayout.setVisibility(View.VISIBLE);
            if(!StringUtils.isEmpty(payOrderInfoVO.getIdentity())) {
                payIdnEdittext.setText(payOrderInfoVO.getIdentity());
                mPresenter.identity = payOrderInfoVO.getIdentity();
                payIdnFinishTextView.setText(mPresenter.identity.substring(0,4)+"**********"+mPresenter.identity.substring(14,18));
                payIdnEdittext.setVisibility(View.GONE);
                payIdnFinishLayout.setVisibility(View.VISIBLE);
                payIdnEditBtn.setVisibility(View.VISIBLE);
                payIdnBtn.setVisibility(View.GONE);
            } else {
                // With no stored identity, the confirm button follows the same rule as idnWatcher:
                // it is enabled only when the trimmed text has at least 18 characters.
                if(payIdnEdittext.getText().toString().trim().length() >= 18) {
                    payIdnBtn.setEnabled(true);
                    payIdnBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
                } else {
                    payIdnBtn.setEnabled(false);
                    payIdnBtn.setBackgroundResource(R.color.divider_gray);
                }
                payIdnEdittext.setVisibility(View.VISIBLE);
                payIdnFinishLayout.setVisibility(View.GONE);
                payIdnEditBtn.setVisibility(View.GONE);
                payIdnBtn.setVisibility(View.VISIBLE);
            }
        } else {
            payIdnLayout.setVisibility(View.GONE);
        }

        // 更新优惠券
        updateAllCouponsView(payOrderInfoVO.getCustomerCouponsNum(), payOrderInfoVO.getChooseCustomerCouponsMap());
        // 更新分红
        updateProfitMoneyText();
    }

    /**
     * A null or empty list hides the multi-item row and returns. Exactly one item fills the
     * single-item layout and returns, without touching the multi-item row. Two or more items hide
     * the single layout, add up to three thumbnails and show the count of all items.
     */
    private void createItemLayout(LinearLayout item_itlayout_list, List<ShopItemListVO> itemlayout) {
        item_itlayout_list.removeAllViews();
        if(itemlayout == null || itemlayout.size() == 0) {
            mPackageItemAllLayout.setVisibility(View.GONE);
            return;
        }

        // Only the multi-item branch uses this counter; the single-item branch shows the item's
        // own count instead.
        int total_item=0;
        // 如果单个商品
        if(itemlayout.size() == 1) {
            singleShopLayoutLayout.setVisibility(View.VISIBLE);
            ShopItemListVO vo = itemlayout.get(0);
            StImageUtils.loadDefault(this, vo.getIconUrl(), singleShopIv);
            // Type 0 hides the badge, while 1 and 2 set their labels. Any other non-zero type
            // shows the badge without setting new text.
            if (vo.getItemType() == 0) {
                singleShopTypeTv.setVisibility(View.GONE);
            } else {
                singleShopTypeTv.setVisibility(View.VISIBLE);
                if(vo.getItemType() == 1){
                    singleShopTypeTv.setText("秒杀");
                }else if(vo.getItemType() == 2){
                    singleShopTypeTv.setText("拼团");
                }
            }
            singleShopNameTv.setText(""+vo.getItemName());
            singleShopCountTv.setText("x"+vo.getCount());
            singleShopPriceTv.setText("￥"+vo.getPrice());
            // The attribute strings are joined and the last character is dropped, so ["Red/",
            // "XL/"] becomes "Red/XL". An empty list clears the text.
            if(!ObjectUtils.isEmpty(vo.getAttributes())) {
                String str = "";
                for(int i=0;i<vo.getAttributes().size();i++) {
                    str+=vo.getAttributes().get(i);
                }
                singleShopSpecificationsTv.setText(""+str.substring(0, str.length()-1));
            } else {
                singleShopSpecificationsTv.setText(null);
            }
            return;
        }
        singleShopLayoutLayout.setVisibility(View.GONE);
        mPackageItemAllLayout.setVisibility(View.VISIBLE);
        int position = 0;
        // A single LayoutParams object is reused for every thumbnail. Its width is set to a third
        // of the screen width minus 45dp before each addView.
        LinearLayout.LayoutParams itemLayoutPara = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 最多显示前3个商品的图片，数量统计全部商品
        for (ShopItemListVO vo : itemlayout) {
            // Pre-increment makes items 1 to 3 get thumbnails, while every item adds to the count.
            // For example, five items with counts 1, 2, 1, 3, 1 give three thumbnails and "共8件".
            if (++position <= 3) {
                total_item += vo.getCount();
                // Inflated without a parent, so the size comes from itemLayoutPara when the view
                // is added.
                View itemView = LayoutInflater.from(this).inflate(R.layout.qm_view_shopping_item, null);
                ImageView itemView_img = (ImageView) itemView.findViewById(R.id.package_item_img);
                if (!StringUtils.isEmpty(vo.getIconUrl()))
                    StImageUtils.loadDefault(this, vo.getIconUrl(), itemView_img);
                itemLayoutPara.width = ScreenUtils.getScreenWidth() / 3 - UIUtils.dip2px(this, 45);
                item_itlayout_list.addView(itemView, itemLayoutPara);
            } else {
                total_item += vo.getCount();
            }
        }
        mShoppingCountTv.setText("共" + total_item + "件");
    }


    /**
     * On each resume, this activity is published under the pay key in ApplicationEx.mActivityMap.
     * If an order number and pay type exist and a global order number is still set, a "W" order is
     * reported as a failed WeChat payment.
     */
    @Override
    public void onResume() {
        super.onResume();
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, this);

        if (!StringUtils.isEmpty(mPresenter.orderNo) && !StringUtils.isEmpty(mPresenter.payType) && ApplicationEx.coach_order_no != null) {
            if (mPresenter.payType.equals("W")) {
                BuyServicePackageBackVO wb = new BuyServicePackageBackVO();
                wb.setOrderNum(ApplicationEx.coach_order_no);
                wb.setPayResult("fail");
                wb.setType(ApplicationEx.campType);
                wb.setPayType("weixin");
                QMallPayResultActivity.launchActivity(this, wb);
                // Clearing both globals makes the failure screen appear only once, and unblocks
                // the pay button, which refuses to act while isWeixinPaying is true.
                ApplicationEx.coach_order_no = null;
                ApplicationEx.isWeixinPaying = false;
            }
        }
        applicationEx.mBeautyOnLineList.add(this);
    }

    /**
     * Routes the screen's clicks. Most rows first require the order to be loaded (payOrderInfoVO
     * non-null), and the coupon rows also require a saved address with a district.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.pay_sure_button:
                // The presenter decides whether the order can be bought; when it cannot, the click
                // does nothing here.
                if(!mPresenter.isCanBuy()) {
                    return;
                }
                // Blocks a second payment while a WeChat payment is still marked as running.
                if(ApplicationEx.isWeixinPaying) {
                    ToastUtil.show("正在支付中...请等候");
                    return;
                }
                // payType "Z" opens the popup with argument 1 and "W" with argument 2; any other
                // non-null value shows nothing. The payment itself starts later, in onDataUpdate.
                if(mPresenter.payType.equals("Z")) {
                    PaySelectPopWindow.showPayPopWindow(this,view,1);
                } else if(mPresenter.payType.equals("W")){
                    PaySelectPopWindow.showPayPopWindow(this,view,2);
                }
                break;
            case R.id.fill_userinfo_tv:
            case R.id.pay_user_info_layout:
                if(mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                // 进入编辑地址界面
                AddressListManageActivity.launchActivity(this, null);
                break;
            case R.id.pay_coupons_layout:
                if(mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if(mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                }
                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                }
                // 优惠券选择界面
                QMallCouponVO mCouponVO = null;
                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0){
                    for(int i=0;i<mPresenter.couponsVOList.size();i++){
                        if((mPresenter.couponsVOList.get(i).getType() == 2 || mPresenter.couponsVOList.get(i).getType() == 4) && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            mCouponVO = mPresenter.couponsVOList.get(i);
                        }
                    }
                }
                // The first argument differs by row: 0 here, 1 for the QQ row and 3 for the
                // activity row. The other values are the same for all three rows.
                MyCouponListActivity.launchActivity(this, 0, "", 1, mCouponVO, mPresenter.itemIds);
                break;
            case R.id.pay_qq_coupons_layout:
                if(mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if(mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                }
                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                // Same as the general row, except only type 1 coupons match, and the district
                // check shows a different message.
                QMallCouponVO mQQCouponVO = null;
                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0){
                    for(int i=0;i<mPresenter.couponsVOList.size();i++){
                        if(mPresenter.couponsVOList.get(i).getType() == 1 && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            mQQCouponVO = mPresenter.couponsVOList.get(i);
                        }
                    }
                }

                MyCouponListActivity.launchActivity(this,1,"",1, mQQCouponVO, mPresenter.itemIds);
                break;
            case R.id.pay_hd_coupons_layout:
                if(mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if(mPresenter.userInfoVO == null) {
                    ToastUtil.show("请先完善您的收货地址");
                    return;
                }
                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                // Same pattern for the activity row, matching type 3 coupons only.
                QMallCouponVO mHDCouponVO = null;
                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0){
                    for(int i=0;i<mPresenter.couponsVOList.size();i++){
                        if(mPresenter.couponsVOList.get(i).getType() == 3 && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            mHDCouponVO = mPresenter.couponsVOList.get(i);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this,3,"",1, mHDCouponVO, mPresenter.itemIds);
                break;
            case R.id.package_item_all_layout:
                if(mPresenter.payOrderInfoVO == null) {
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                Bundle bundle = new Bundle();
                // The item list is cast to Serializable for the Bundle, so the list object must
                // implement it (as ArrayList does); otherwise the cast throws.
                bundle.putSerializable("ShopItemListVO", (Serializable) mPresenter.payOrderInfoVO.getShopItemList());
                Utils.jumpUI(this, QMallShopItemListActivity.class, false, false, bundle);
                break;
            case R.id.deliveryPriceDesc_iv:
                // Opens the delivery-fee explanation centred on screen, but only when there are
                // descriptions to show.
                if(mPresenter.payOrderInfoVO.getReceivingDesc()!=null&&mPresenter.payOrderInfoVO.getReceivingDesc().size()!=0){
                    new CyDeliveryDescriptionPopupWindow(this, mPresenter.payOrderInfoVO.getReceivingDesc(),"运费说明").showAtLocation(view, Gravity.CENTER,0,0);
                }
                break;
            // The confirm buttons validate and leave edit mode; the edit buttons return to edit
            // mode with the keyboard up.
            case R.id.pay_weixin_button:
                editWeixin(false);
                break;
            case R.id.pay_weixin_edit_button:
                editWeixin(true);
                break;
            case R.id.pay_idn_button:
                editIdn(false);
                break;
            case R.id.pay_idn_edit_button:
                editIdn(true);
                break;
        }

    }


    /**
     * Request 11 carries a chosen coupon under "couponsVO". Request 12 carries an edited address
     * under "userInfoVO". Other codes, and results other than RESULT_OK, are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 11) {
            if (resultCode == Activity.RESULT_OK) {
                QMallCouponVO qMallCouponVO = (QMallCouponVO) data.getSerializableExtra("couponsVO");
                // The coupon goes through the full validation and recalculation in updateCoupons.
                // Picking the coupon that is already selected deselects it.
                updateCoupons(qMallCouponVO);
            }
        } else if (requestCode == 12) {
            if (resultCode == Activity.RESULT_OK) {
                // Replaces the address, then copies it into payOrderInfoVO so that the redraw
                // triggered by getCarriage shows the new data. The district, address and phone are
                // copied only when the district has a comma.
                mPresenter.userInfoVO = (PayOrderUserInfoVO) data.getSerializableExtra("userInfoVO");
                mUserNameTv.setText("姓名：" + mPresenter.userInfoVO.getUserName());
                mUserPhoneTv.setText("电话：" + mPresenter.userInfoVO.getUserPhone());

                mPresenter.payOrderInfoVO.setUserName(mPresenter.userInfoVO.getUserName());
                if(!StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) && mPresenter.userInfoVO.getDistrict().contains(",")) {
                    mPresenter.payOrderInfoVO.setDistrict(mPresenter.userInfoVO.getDistrict());
                    mPresenter.payOrderInfoVO.setAddress(mPresenter.userInfoVO.getUserAddress());
                    mPresenter.payOrderInfoVO.setUserTel(mPresenter.userInfoVO.getUserPhone());
                    // 拿运费
                    getCarriage(mPresenter.userInfoVO.getDistrict());
                    String district = mPresenter.userInfoVO.getDistrict().replace(",", " ");
                    mUserAddressTv.setText("地址：" + district + " " + mPresenter.userInfoVO.getUserAddress());
                } else {
                    mUserAddressTv.setText("地址：" + mPresenter.userInfoVO.getUserAddress());
                }
                // 修改收货人信息后 也要修改选中的城市
                if(mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) &&mPresenter.userInfoVO.getDistrict().contains(",")){
                    String[] called = mPresenter.userInfoVO.getDistrict().split(",");
                    // The city is the second part of the district, for example "C" from "P,C,D",
                    // and is kept in step with the new address.
                    mPresenter.selectCity = called[1];
                }

                mFillUserInfoTv.setVisibility(View.GONE);
                mUserInfoLayout.setVisibility(View.VISIBLE);

                // Calls mPresenter.getMsevenCouons with the new phone number, only when the phone
                // is not empty.
                if (!StringUtils.isEmpty(mPresenter.userInfoVO.getUserPhone())) {
                    mPresenter.getMsevenCouons(mPresenter.userInfoVO.getUserPhone());
                }
            }
        }
    }

    /**
     * Sends the district with the presenter's body, the server id and the items. The reply's
     * "totalPrice" becomes the delivery price, and updateViewData redraws everything. Errors are
     * ignored, so the old delivery price stays. The subscription is added to mRxManager.
     */
    private void getCarriage(String addr) {
        mRxManager.add(qMallService.getCarriage(addr, mPresenter.body, applicationEx.getServerId(), mPresenter.items)
                .subscribe(new ResponseSubscriber<JsonObject>() {
                    @Override
                    protected void responseOnNext(JsonObject response) {
                        double deliveryPrice = response.get("totalPrice").getAsDouble();
                        mPresenter.payOrderInfoVO.setDeliveryPrice(deliveryPrice);
                        updateViewData(mPresenter.payOrderInfoVO);
                    }

                    @Override
                    protected void responseOnError(int resultCode, String message) {
                    }
                }));
    }

    /**
     * The count map and the coupon types number the rows differently. Count keys 1, 2 and 3 drive
     * the general, QQ and activity rows, while coupon types 2/4, 1 and 3 drive the same rows in
     * updateCouponsView. Rows whose key is missing, or whose value is null, keep their visibility.
     */
    @Override
    public void updateAllCouponsView(Map<Integer, CouponsNumVO> couponsNumVOMap, Map<Integer, QMallCouponVO> couponsVOMap) {
        // 更新可用优惠券的数量和描述
        // 先清空之前添加到list里面的数据
        mPresenter.couponsVOList.clear();
        // The list was cleared just above, so every still-selected coupon is re-added by
        // updateCoupons below instead of being duplicated.
        for (Map.Entry<Integer, CouponsNumVO> entry : couponsNumVOMap.entrySet()) {
            if (entry.getKey() == 1) {
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO != null) {
                    mCouponsLayout.setVisibility(View.VISIBLE);
                    if(couponsNumVO.getCount() > 0) {
                        mCouponTitleTv.setText("" + couponsNumVO.getName());
                        mPayCouponsCountTv.setText("" + couponsNumVO.getCount());
                    } else {
                        mCouponTitleTv.setText("优惠券");
                        mPayCouponsCountTv.setText(null);
                        mPayCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            } else if(entry.getKey() == 2){
                CouponsNumVO couponsNumVO = entry.getValue();
                if (couponsNumVO != null) {
                    mQQCouponsLayout.setVisibility(View.VISIBLE);
                    if(couponsNumVO.getCount() > 0){
                        mQQCouponsTitleTv.setText(""+couponsNumVO.getName());
                        mPayQQCouponsCountTv.setText(""+couponsNumVO.getCount());
                    } else {
                        // For a zero count, the QQ and activity rows keep the server's name when
                        // it has one, while the general row always falls back to its fixed title.
                        if(!StringUtils.isEmpty(couponsNumVO.getName())) {
                            mQQCouponsTitleTv.setText("" + couponsNumVO.getName());
                        } else {
                            mQQCouponsTitleTv.setText("轻券");
                        }
                        mPayQQCouponsCountTv.setText(null);
                        mPayQQCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            } else if(entry.getKey() == 3){
                CouponsNumVO couponsNumVO = entry.getValue();
                if(couponsNumVO != null) {
                    mHDCouponsLayout.setVisibility(View.VISIBLE);
                    if(couponsNumVO.getCount() > 0) {
                        mHDCouponsTitleTv.setText("" + couponsNumVO.getName());
                        mPayHDCouponsCountTv.setText("" + couponsNumVO.getCount());
                    }else {
                        if(!StringUtils.isEmpty(couponsNumVO.getName())) {
                            mHDCouponsTitleTv.setText("" + couponsNumVO.getName());
                        } else {
                            mHDCouponsTitleTv.setText("活动券");
                        }
                        mPayHDCouponsCountTv.setText(null);
                        mPayHDCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }

                }
            }
        }
        // 更新具体选中的优惠券数据
        for (Map.Entry<Integer, QMallCouponVO> entry : couponsVOMap.entrySet()) {
            // Each selected coupon is validated again, so one that no longer qualifies (for
            // example, after a price change) is dropped, and its row is reset.
            updateCoupons(entry.getValue());
        }
    }

    /**
     * 更新用户账户分红信息并添加监听
     */
    private void updateProfitView() {
        // 设置用户账户的分红金额

        if (mPresenter.payOrderInfoVO.getProfitNum() > 0) {
            // When the account holds profit, the switch is enabled, set on, and the profit is
            // applied to the displayed totals at once. setOnClickListener replaces any earlier
            // listener, so repeated calls leave a single toggle. With no profit, the switch is
            // only disabled.
            mUseProfitSwitchButton.setEnabled(true);
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            isChooseProfit = true;
            updateProfit(true);


            // Each toggle recomputes from a known state: off rebuilds the totals from coupons
            // only, and on adds the profit to the totals currently shown.
            mUseProfitSwitchButton.setOnClickListener(view -> {
                if (isChooseProfit) {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
                    isChooseProfit = false;
                    updateProfit(false);
                } else {
                    mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
                    isChooseProfit = true;
                    updateProfit(true);
                }
            });
        } else {
            mUseProfitSwitchButton.setEnabled(false);
        }

    }

    /**
     * 更新具体某一张优惠券
     */
    public void updateCoupons(QMallCouponVO qMallCouponVO) {
        // 判断是否可用
        if(qMallCouponVO.getUseType() == 1){
            // A useType 1 coupon is checked against the goods price alone, without delivery. For
            // example, a price of 80 with a condition of 100 is refused: the row is reset and
            // couponsVOList is left unchanged.
            if(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) < qMallCouponVO.getCondition()){
                ToastUtil.show("您当前的订单不满足使用该优惠券的条件，请重新选择！");
                updateCouponsView(qMallCouponVO, true);
                return;
            }
        }

        // 判断之前是否选用过 将其移出
        for(int i=0;i<mPresenter.couponsVOList.size();i++){

            // 如果是再次点击那么清除qq红包、活动券、优惠券信息
            if(mPresenter.couponsVOList.get(i).getId().equals(qMallCouponVO.getId())){
                // Choosing a coupon that is already selected removes it, then recurses with a
                // blank coupon of the same type (null id, value 0). The blank is not added to the
                // list, so the totals are recomputed without the coupon and the row shows no
                // saving.
                mPresenter.couponsVOList.remove(i);
                QMallCouponVO newCouponVO = new QMallCouponVO();
                newCouponVO.setId(null);
                newCouponVO.setType(qMallCouponVO.getType());
                newCouponVO.setUseType(qMallCouponVO.getUseType());
                newCouponVO.setValue(0.0);
                newCouponVO.setCondition(0.0);
                updateCoupons(newCouponVO);
                return;
            }

            // Only one coupon per type is kept. Types 2 and 4 also exclude each other, since they
            // share the general row.
            if(mPresenter.couponsVOList.get(i).getType() == qMallCouponVO.getType()) {
                LogUtils.d("===================", "移除掉相同类型的券");
                mPresenter.couponsVOList.remove(i);
            } else if(qMallCouponVO.getType() == 2 ||qMallCouponVO.getType() == 4) {
                //移除前面选的红包和续营
                if(mPresenter.couponsVOList.get(i).getType() == 2 ||mPresenter.couponsVOList.get(i).getType() == 4) {
                    LogUtils.d("===================", "移除掉上一张红包或续营");
                    mPresenter.couponsVOList.remove(i);
                }
            }
        }
        // 移除后，将最新的加入
         if (!StringUtils.isEmpty(qMallCouponVO.getId()))
         mPresenter.couponsVOList.add(qMallCouponVO);


        // 判断是否能抵拥分红
        double totalTmpMoney = Double.valueOf(mPresenter.payOrderInfoVO.getPrice())+mPresenter.payOrderInfoVO.getDeliveryPrice();
        // Every coupon's saving is measured against the same total of goods plus delivery, not
        // chained, and the savings are added up. For example, a total of 110 with savings of 10
        // and 5 gives 15.
        double allcheapMoney = 0;
        // 优惠的价格
        double cheapMoney = 0;
        // 优惠后的金额
        double afterPayMoney = 0;

        // 先计算优惠券
        for(int i=0;i<mPresenter.couponsVOList.size();i++){
            QMallCouponVO vo = mPresenter.couponsVOList.get(i);
            afterPayMoney = mPresenter.getPayPrice(totalTmpMoney, vo.getCondition(), vo.getValue(), vo.getUseType());
            cheapMoney = mPresenter.parseTwoDecimal(totalTmpMoney-afterPayMoney);
            allcheapMoney+=cheapMoney;
        }


        // 再计算分红（isUseProfit：0 使用分红，1 不使用）
        // 如果分红没有开启则判断优惠金额和红包相加是否大于支付金额，小于则显示，否则不显示
        // A refused coupon redraws the totals from the coupons left (one of its type it replaced is gone).
        if(mPresenter.isUseProfit != 0){
            // With profit off, the new coupon is refused if the savings exceed the total, or if
            // the presenter's isMinusCouponPrice rejects it. On acceptance, the discount shows the
            // raw sum and the payable amount is the total minus the savings, rounded to 2 places:
            // 110 - 15 = 95.0.
            if(mPresenter.parseTwoDecimal(totalTmpMoney-allcheapMoney) < 0 || mPresenter.isMinusCouponPrice(totalTmpMoney, qMallCouponVO.getCondition(), qMallCouponVO.getValue(),qMallCouponVO.getUseType())){
                mPresenter.couponsVOList.remove(qMallCouponVO);
                updateProfit(false);
                updateCouponsView(qMallCouponVO, true);
                ToastUtil.show("此优惠券未符合使用条件");
                return;
            } else {
                mCheapMoneyTv.setText(""+allcheapMoney);
                // 实际支付金额
                double realMoney = totalTmpMoney-allcheapMoney;
                mRealPayMoneyTv.setText(""+ DoubleUtil.round(Double.valueOf(realMoney),2));
            }
        } else {
            // With profit on, the profit must still fit after the coupons. A total of 110, savings
            // of 15 and profit of 100 give -5, so the coupon is refused. With profit of 50 it is
            // accepted: the discount shows 65 and the payable amount 45.
            if(mPresenter.parseTwoDecimal(totalTmpMoney-allcheapMoney)-mPresenter.payOrderInfoVO.getProfitNum() < 0) {
                mPresenter.couponsVOList.remove(qMallCouponVO);
                updateCouponsView(qMallCouponVO, true);
                ToastUtil.show("分红金额已足够抵扣，无法使用优惠券！");
                return;
            } else {
                mCheapMoneyTv.setText(""+(allcheapMoney+mPresenter.payOrderInfoVO.getProfitNum()));
                // 实际支付金额
                double realTmp = totalTmpMoney-allcheapMoney;
                mRealPayMoneyTv.setText(""+DoubleUtil.round(Double.valueOf(realTmp-mPresenter.payOrderInfoVO.getProfitNum()),2));
            }
        }
        // On success the row shows its saving. updateCouponsView also refreshes the profit text,
        // which redraws the two totals again.
        updateCouponsView(qMallCouponVO, false);
    }

    /**
     * Enables confirmation once the trimmed text reaches 18 characters. Real validation happens
     * only when editIdn(false) is called.
     */
    private TextWatcher idnWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.identity = editable.toString().trim();

            if(editable.toString().trim().length() >= 18) {
                payIdnBtn.setEnabled(true);
                payIdnBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payIdnBtn.setEnabled(false);
                payIdnBtn.setBackgroundResource(R.color.divider_gray);
            }
        }
    };

    /**
     * The button is enabled on untrimmed text, so spaces alone enable it. editWeixin(false) still
     * rejects input that is empty after trimming.
     */
    private TextWatcher wxWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            mPresenter.weixin = editable.toString().trim();

            if(!StringUtils.isEmpty(editable.toString())) {
                payWXBtn.setEnabled(true);
                payWXBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payWXBtn.setEnabled(false);
                payWXBtn.setBackgroundResource(R.color.divider_gray);
            }
        }
    };

    /**
     * 更新优惠券的值 点击的时候
     */
    private void updateCouponsView(QMallCouponVO couponsVO, boolean isError) {
        // 更新分红
        updateProfitMoneyText();
        // The row's saving is measured against the goods price alone, whereas the totals include
        // delivery. For example, a price of 100 with an after-coupon price of 90 shows "-10.0元".
        double orderPrice = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double afterPayPrice = mPresenter.getPayPrice(orderPrice, couponsVO.getCondition(), couponsVO.getValue(),couponsVO.getUseType());
        double cheapPrice = mPresenter.parseTwoDecimal(orderPrice - afterPayPrice);
        // Types 2 and 4 share the general row, 1 is the QQ row and 3 the activity row; other types
        // change nothing. An error or a zero saving shows the count again and clears the amount.
        switch (couponsVO.getType()) {
            case 2:
                if (!isError) {
                    if (cheapPrice != 0) {
                        mPayCouponsCountTv.setVisibility(View.GONE);
                        mCouponsTv.setText("-" + cheapPrice + "元");
                    } else {
                        mPayCouponsCountTv.setVisibility(View.VISIBLE);
                        mCouponsTv.setText(null);
                    }
                } else {
                    mPayCouponsCountTv.setVisibility(View.VISIBLE);
                    mCouponsTv.setText(null);
                }
                return;
            case 1:
                if (!isError) {
                    if (cheapPrice != 0) {
                        mPayQQCouponsCountTv.setVisibility(View.GONE);
                        mQQCouponsTv.setText("-" + cheapPrice + "元");
                    } else {
                        mPayQQCouponsCountTv.setVisibility(View.VISIBLE);
                        mQQCouponsTv.setText(null);
                    }
                } else {
                    mPayQQCouponsCountTv.setVisibility(View.VISIBLE);
                    mQQCouponsTv.setText(null);
                }
                return;
            case 3:
                if(!isError) {
                    if(cheapPrice != 0) {
                        mPayHDCouponsCountTv.setVisibility(View.GONE);
                        mHDCouponsTv.setText("-"+cheapPrice+"元");
                    }else {
                        mPayHDCouponsCountTv.setVisibility(View.VISIBLE);
                        mHDCouponsTv.setText(null);
                    }
                } else {
                    mPayHDCouponsCountTv.setVisibility(View.VISIBLE);
                    mHDCouponsTv.setText(null);
                }
                return;
            case 4:
                if (!isError) {
                    if (cheapPrice != 0) {
                        mPayCouponsCountTv.setVisibility(View.GONE);
                        mCouponsTv.setText("-" + cheapPrice + "元");
                    } else {
                        mPayCouponsCountTv.setVisibility(View.VISIBLE);
                        mCouponsTv.setText(null);
                    }
                } else {
                    mPayCouponsCountTv.setVisibility(View.VISIBLE);
                    mCouponsTv.setText(null);
                }
                return;
            default:
                return;
        }
    }

    /**
     * Recomputes the coupon savings against goods plus delivery, limits usable profit to the
     * smaller of the account profit and the amount left after coupons, and sets the switch and
     * both totals without profit. updateProfitView then applies the profit on top.
     */
    private void updateProfitMoneyText() {
        // 优惠券优惠后的金额
        double afterPayPrice = 0;
        // 商品和运费的总金额
        double totalTmpMoney = Double.valueOf(mPresenter.payOrderInfoVO.getPrice())+mPresenter.payOrderInfoVO.getDeliveryPrice();
        double cheapTotalPrice = 0;
        double cheapPrice = 0;
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO vo = mPresenter.couponsVOList.get(i);
            afterPayPrice = mPresenter.getPayPrice(totalTmpMoney, vo.getCondition(), vo.getValue(), vo.getUseType());
            cheapPrice = mPresenter.parseTwoDecimal(totalTmpMoney - afterPayPrice);
            cheapTotalPrice += cheapPrice;
        }
        afterPayPrice = mPresenter.parseTwoDecimal(totalTmpMoney - cheapTotalPrice);
        // If nothing is left to pay after the coupons, the undiscounted total is used instead.
        if(afterPayPrice <= 0){
            afterPayPrice = totalTmpMoney;
        }
        // 减掉优惠券的钱
        // 可抵扣的分红取账户分红与扣除优惠券后金额中的较小值
        double allMayChooseProfit = 0;
        // Usable profit is the smaller of the two values. With 95 left after coupons, a profit of
        // 200 gives 95 usable, and a profit of 30 gives 30.
        if(mPresenter.payOrderInfoVO.getProfitNum() > mPresenter.parseTwoDecimal(totalTmpMoney-cheapTotalPrice)){
            allMayChooseProfit = mPresenter.parseTwoDecimal(totalTmpMoney-cheapTotalPrice);
        } else {
            allMayChooseProfit = mPresenter.payOrderInfoVO.getProfitNum();
        }

        if (allMayChooseProfit > 0) {
            // Keeps at least 1 to pay whenever profit can be applied. afterPayPrice holds the
            // total minus the savings of all coupons in the list.
            if(afterPayPrice < 1) {
                afterPayPrice = 1;
                cheapTotalPrice = totalTmpMoney - 1;
            }
            // 分红开关可用
            mPresenter.isUseProfit = 0;
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            mUseProfitSwitchButton.setEnabled(true);
            // 优惠的价格-分红的价格=总的优惠的价格
            mCheapMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(cheapTotalPrice), 2));
            // 实际支付金额
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(afterPayPrice), 2));
            // Works out the "本次可抵" figure. With profit 30 and 95 left, it goes 29, then matches 30
            // - 1 and becomes 30. With profit 200 and 95 left, it gives 94, which leaves 1 to pay.
            double meanminStr = allMayChooseProfit - 1;
            if (meanminStr >= DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2)) {
                meanminStr = meanminStr - DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(), 2);
            }

            if (meanminStr == DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getProfitNum()), 2) - 1) {
                meanminStr = meanminStr + 1;
            }
            mTotalProfitMoneyTv.setText("共有" + DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getProfitNum()), 2) + "元分红，本次可抵" + meanminStr + "元");
        } else {
            // Nothing usable: profit is off and the switch is locked, and the text reports the
            // usable amount as computed.
            mPresenter.isUseProfit = 1;
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
            mUseProfitSwitchButton.setEnabled(false);
            mTotalProfitMoneyTv.setText("共有" + DoubleUtil.round(Double.valueOf(mPresenter.payOrderInfoVO.getProfitNum()), 2) + "元分红，本次可抵" + DoubleUtil.round(Double.valueOf(allMayChooseProfit), 2) + "元");
        }

        // With account profit above 0, this applies the profit straight away through
        // updateProfit(true), so the totals shown include it.
        updateProfitView();
    }

    /**
     * Turning profit on reads the two totals currently displayed and adds the profit to the
     * discount, so calling it twice in a row would subtract the profit twice. Turning it off
     * recomputes from the coupons alone and ignores the texts.
     */
    private void updateProfit(boolean isOK) {
        // 如果用户选择使用分红
        if (isOK) {
            mPresenter.isUseProfit = 0;
            // 判断价格是否小于1分减去商品的价格
            double totalTmpMoney = Double.valueOf(mPresenter.payOrderInfoVO.getPrice())+mPresenter.payOrderInfoVO.getDeliveryPrice();
            double tt1 = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum();
            double tt2 = totalTmpMoney;
            // If the coupons plus the profit exceed the total, 1 is left to pay. For example, a
            // total of 110, discount of 15 and profit of 100 give a discount of 109 and 1 to pay.
            if(tt2 < tt1) {
                // 如果优惠券的总和和分红相加大于商品的总价则不够
                tt1 = totalTmpMoney - 1;
                tt2 = 1;
            } else {
                double ttt4 = Double.valueOf(mRealPayMoneyTv.getText().toString())-mPresenter.payOrderInfoVO.getProfitNum();
                // If removing the profit would leave under 1, the discount is reduced so that
                // exactly 1 remains. With a payable amount of 95 and profit of 94.5, 0.5 would
                // remain, so the discount becomes 15 + 94.5 - 0.5 = 109.
                if(ttt4 < 1) {
                    // 如果除掉分红后还是小于1
                    tt1 = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum()-(1-ttt4);
                    tt2 = 1;
                } else {
                    // The normal case subtracts the whole profit: a discount of 15 and payable
                    // amount of 95 with profit 30 become 45 and 65.
                    tt1 = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum();
                    tt2 = Double.valueOf(mRealPayMoneyTv.getText().toString())-mPresenter.payOrderInfoVO.getProfitNum();
                }
            }
            // 优惠的价格-分红的价格=分红后的优惠总金额
            mCheapMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(tt1), 2));
            // 实际支付金额
            mRealPayMoneyTv.setText("" + DoubleUtil.round(Double.valueOf(tt2), 2));
        } else {
            mPresenter.isUseProfit = 1;
            double totalPrice = 0;
            double payPrice = 0;
            // Each coupon's saving is measured against goods plus delivery, as in updateCoupons,
            // so switching profit off returns the coupon-only figures.
            for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                QMallCouponVO couponsVO = mPresenter.couponsVOList.get(i);
                payPrice = mPresenter.getPayPrice(Double.valueOf(mPresenter.payOrderInfoVO.getPrice())+mPresenter.payOrderInfoVO.getDeliveryPrice(), couponsVO.getCondition(), couponsVO.getValue(),couponsVO.getUseType());
                double payprice_tmp = mPresenter.parseTwoDecimal(Double.valueOf(mPresenter.payOrderInfoVO.getPrice())+mPresenter.payOrderInfoVO.getDeliveryPrice() - payPrice);
                // 将之前的优惠的价格除去.不包括分红的金额
                totalPrice += payprice_tmp;
            }
            // 计算出不使用分红的优惠金额并设置
            mCheapMoneyTv.setText("" + totalPrice);

            totalPrice = Double.valueOf(mPresenter.payOrderInfoVO.getPrice())+mPresenter.payOrderInfoVO.getDeliveryPrice() - totalPrice;

            mRealPayMoneyTv.setText("" + mPresenter.parseTwoDecimal(totalPrice));
        }
    }

    /**
     * Unregisters the observer and clears the WeChat paying flag, so a later screen can start a
     * payment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        ClassConcrete.getInstance().removeObserver(this);
        ApplicationEx.isWeixinPaying = false;
        // The shared pay entry is cleared only when it still holds this activity.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) != null) {
            if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) != this) {
                return;
            } else {
                ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
            }
        }
    }

    /**
     * Edit mode sets the button state from the current text, shows the input, puts the caret at
     * the end of the stored ID and raises the keyboard. Confirm mode keeps the user in edit mode
     * until the ID passes all checks.
     */
    public void editWeixin(boolean isEdit) {
        if(isEdit){
            if(!StringUtils.isEmpty(payWXEdittext.getText().toString().trim())) {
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
            // mPresenter.weixin is the trimmed text, so its length never exceeds the field's
            // length and the caret position stays in range.
            payWXEdittext.setSelection(mPresenter.weixin.length());

            Utils.showInput(this);
        }else{
            String weixin = payWXEdittext.getText().toString().trim();
            if (StringUtils.isEmpty(weixin)) {
                ToastUtil.show("为保证服务人员准确联系，请输入收货人微信号");
                return;
            }
            // 判断微信号是否有效
            if(Utils.isContainChinese(weixin)) {
                ToastUtil.show("微信号不能包含中文，请重新输入");
                return;
            }
            // At most 20 characters are allowed after trimming; a 21-character ID is refused.
            if(weixin.trim().length() > 20) {
                ToastUtil.show("微信号过长，请重新输入");
                return;
            }
            payWXEdittext.setVisibility(View.GONE);
            payWXFinishLayout.setVisibility(View.VISIBLE);
            payWXBtn.setVisibility(View.GONE);
            payWXEditBtn.setVisibility(View.VISIBLE);

            mPresenter.weixin = payWXEdittext.getText().toString().trim();
            payWXFinishTextView.setText(mPresenter.weixin);

            Utils.hideInput(this,payWXEdittext);
        }
    }

    /**
     * Edit mode works as in editWeixin. Confirm mode accepts only what Utils.isValidIDCardNumber
     * approves, then shows the masked form.
     */
    public void editIdn(boolean isEdit) {
        if(isEdit){
            if(payIdnEdittext.getText().toString().trim().length() >= 18) {
                payIdnBtn.setEnabled(true);
                payIdnBtn.setBackgroundResource(R.drawable.pink_bottom_btn_select);
            } else {
                payIdnBtn.setEnabled(false);
                payIdnBtn.setBackgroundResource(R.color.divider_gray);
            }
            payIdnEdittext.setVisibility(View.VISIBLE);
            payIdnFinishLayout.setVisibility(View.GONE);
            payIdnEditBtn.setVisibility(View.GONE);
            payIdnBtn.setVisibility(View.VISIBLE);
            payIdnEdittext.setFocusable(true);
            payIdnEdittext.setFocusableInTouchMode(true);
            payIdnEdittext.requestFocus();
            payIdnEdittext.setSelection(mPresenter.identity.length());
            Utils.showInput(this);
        }else{
            String identity = payIdnEdittext.getText().toString().trim();
            // 判断身份证号是否有效
            if(!Utils.isValidIDCardNumber(identity)) {
                ToastUtil.show("请输入正确的身份证号");
                return;
            }
            payIdnEdittext.setVisibility(View.GONE);
            payIdnFinishLayout.setVisibility(View.VISIBLE);
            payIdnEditBtn.setVisibility(View.VISIBLE);
            payIdnBtn.setVisibility(View.GONE);

            mPresenter.identity = payIdnEdittext.getText().toString().trim();
            // Same mask as in updateViewData: the first 4 characters, ten asterisks, then
            // characters 14 to 17.
            payIdnFinishTextView.setText(mPresenter.identity.substring(0,4)+"**********"+mPresenter.identity.substring(14,18));

            Utils.hideInput(this,payIdnEdittext);
        }
    }

    @Override
    public void showToast(String msg) {
        ToastUtil.show(msg);
    }

    /**
     * The message is ignored; the base class's dialog is shown without text.
     */
    @Override
    public void showProgressDialog(String msg) {
        super.showProgressDialog();
    }

    @Override
    public void disProgressDialog() {
        dismissProgressDialog();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_shopping_pay;
    }

    @Override
    public void postDataUpdate(Object value) {
    }



    /**
     * Any posted value is cast to EventBean, so a different type would throw. Event 264 selects
     * Alipay ("Z"); event 265 selects WeChat ("W") only if WeChat is installed, and otherwise does
     * nothing. Either choice then starts the order through buyServicePackage. It always returns
     * false.
     */
    @Override
    public boolean onDataUpdate(Object value) {
        EventBean eventBean = (EventBean) value;
        switch (eventBean.getType()) {
            // 支付宝支付回调
            case 264:
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;
            // 微信支付回调
            case 265:
                if(PayUtils.isWeixinInstalled(this)) {
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Starts the screen with the items, body and exchange item ids. The items list is cast to
     * Serializable, so it must be a serializable list such as ArrayList.
     */
    public static void launchActivity(Context context, List<Map<String, Object>> items, String body, String exchangeItemIds) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("items", (Serializable) items);
        bundle.putString("body", body);
        bundle.putString("exchangeItemIds", exchangeItemIds);
        Utils.jumpUI(context, QMallShoppingPayActivity.class, bundle);
    }

    /**
     * Variant started for a result from a fragment. It passes isFromCart instead of
     * exchangeItemIds, and the fragment receives the result under the given requestCode.
     */
    public static void launchActivityForResultFragment(BaseFragment fragment, List<Map<String, Object>> items, String body, boolean isFromCart, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), QMallShoppingPayActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("items", (Serializable) items);
        bundle.putString("body", body);
        bundle.putBoolean("isFromCart", isFromCart);
        intent.putExtras(bundle);
        fragment.startActivityForResult(intent, requestCode);
    }

}
