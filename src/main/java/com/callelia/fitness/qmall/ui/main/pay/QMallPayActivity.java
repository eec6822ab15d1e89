/*
 * Shows an order confirmation screen, applies coupons and a "profit" balance to the price, and
 * starts payment. init creates the presenter and asks it to load the order, and updateViewData
 * then fills the buyer, item, coupon, profit and delivery views. Money state lives in two places:
 * the presenter's fields (couponsVOList, isUseProfit, userInfoVO, selectCity, payType) and the
 * discount and pay-amount TextViews, whose text updateProfit parses back as numbers. The pay
 * button opens a payment popup. Events 264 and 265, received as a ClassObserver, set payType and
 * call buyServicePackage, and onResume turns a still-pending WeChat order into a failure result
 * screen.
 */
package com.callelia.fitness.qmall.ui.main.pay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.analytics.AppAnalytics;
import com.callelia.fitness.R;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qmall.ui.main.pay.contants.QMallContants;
import com.callelia.fitness.qmall.ui.main.pay.presenter.QMallPayViewPresenter;
import com.callelia.fitness.qmall.ui.main.pay.view.QMallPayView;
import com.callelia.fitness.qmall.ui.main.pay.vo.CouponsNumVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.PayOrderInfoVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.PayOrderUserInfoVO;
import com.callelia.fitness.qmall.ui.main.pay.vo.ServicePackageItemVO;
import com.callelia.fitness.qmall.ui.my.welfare.MyCouponListActivity;
import com.callelia.fitness.qmall.ui.my.welfare.vo.QMallCouponVO;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.util.pay.PayUtils;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.dialog.SelectStringDataDialog;
import com.callelia.fitness.view.popupwindow.CyDeliveryDescriptionPopupWindow;
import com.callelia.fitness.view.popupwindow.PaySelectPopWindow;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Serves as the ButterKnife click target, as the presenter's view, and as an observer that is
 * registered in init and removed in onDestroy, so payment events only reach it while it exists.
 */
public class QMallPayActivity extends BaseActivity implements View.OnClickListener,QMallPayView,ClassObserver {

    /**
     * Request code for the user-info editor; onActivityResult also handles request code 11, which
     * carries a chosen coupon back from the coupon list.
     */
    private static final int REQUEST_FOR_RESULT_USERINFO    = 0x00;

    @BindView(R.id.title_page_name)
    TextView            titlePageName;
    @BindView(R.id.pay_user_info_layout)
    LinearLayout        mUserInfoLayout;
    @BindView(R.id.pay_user_name_tv)
    TextView            mUserNameTv;
    @BindView(R.id.pay_user_phone_tv)
    TextView            mUserPhoneTv;
    @BindView(R.id.pay_user_qq_tv)
    TextView            mUserQQTv;
    @BindView(R.id.pay_user_address_tv)
    TextView            mUserAddressTv;
    @BindView(R.id.fill_userinfo_tv)
    TextView            mFillUserInfoTv;

    @BindView(R.id.package_item_layout)
    LinearLayout        mPackageItemLayout;

    //触营商品名字
    @BindView(R.id.package_name_tv)
    TextView mPackageNameTv;
    //触营商品图片
    @BindView(R.id.view_img)
    ImageView mPackageImageView;
    //触营商品价格
    @BindView(R.id.package_price)
    TextView mPackagePriceTv;
    //查看更多的布局
    @BindView(R.id.package_item_all_layout)
    RelativeLayout mPackageItemAllLayout;
    //sku
    @BindView(R.id.sku_spec_tv)
    TextView mSkuSpeceTv;

    //配送布局
    //总布局
    @BindView(R.id.cy_layout)
    LinearLayout mCyLayout;
    //配送日期布局
    @BindView(R.id.pay_cy_delivery_date_layout)
    RelativeLayout mDeliveryLayout;
    //配送日期
    @BindView(R.id.pay_cy_delivery_date_tv)
    TextView mDeliveryTv;
    //收货时间段
    @BindView(R.id.pay_cy_receiving_time_layout)
    RelativeLayout mReceivingLayout;
    //收货时间段
    @BindView(R.id.pay_cy_receiving_time_tv)
    TextView mReceivingTv;
    //配送提示信息
    @BindView(R.id.pay_cy_tips_tv)
    TextView mCyTipsTv;

    //所使用的优惠券
    @BindView(R.id.pay_coupons_tv)
    TextView mCouponsTv;
    //触营商品价格
    @BindView(R.id.packages_money_tv)
    TextView mPackageMoneyTv;
    //优惠金额
    @BindView(R.id.cheap_money_tv)
    TextView mCheapMoneyTv;
    //实际支付金额
    @BindView(R.id.real_pay_money_tv)
    TextView mRealPayMoneyTv;


    //触营优惠券布局
    @BindView(R.id.pay_coupons_layout)
    RelativeLayout mCouponsLayout;
    //触营优惠券名字
    @BindView(R.id.pay_coupons_count_title_textview)
    TextView mCouponTitleTv;
    //QQ优惠券选项
    @BindView(R.id.pay_qq_coupons_tv)
    TextView mQQCouponsTv;
    //QQ优惠券布局
    @BindView(R.id.pay_qq_coupons_layout)
    RelativeLayout mQQCouponsLayout;
    //QQ优惠券名字
    @BindView(R.id.pay_qq_coupons_title_tv)
    TextView mQQCouponsTitleTv;
    //活动优惠券布局
    @BindView(R.id.pay_hd_coupons_layout)
    RelativeLayout mHDCouponsLayout;
    //活动优惠券选项
    @BindView(R.id.pay_hd_coupons_tv)
    TextView mHDCouponsTv;
    //活动优惠券名字
    @BindView(R.id.pay_hd_coupons_title_tv)
    TextView mHDCouponsTitleTv;
    //分红开关
    @BindView(R.id.pay_use_profit_switchButton)
    ImageButton mUseProfitSwitchButton;
    //总共的分红(分红金额)
    @BindView(R.id.pay_total_profit_tv)
    TextView mTotalProfitMoneyTv;

    //优惠券可使用张数
    @BindView(R.id.pay_coupons_count_textview)
    TextView mPayCouponsCountTv;
    /**
     * Count badge for the row that lists type-1 coupons; it gets a no-coupon icon instead of text
     * when the count is 0.
     */
    @BindView(R.id.pay_qq_count_textview)
    TextView mPayQQCouponsCountTv;
    /**
     * Count badge for the row that lists coupons of the QMallPayContants.PAY_COOPERATION type,
     * with the same empty-icon rule.
     */
    @BindView(R.id.pay_hd_count_textview)
    TextView mPayHDCouponsCountTv;

    //同意协议
    @BindView(R.id.checkbox_accept)
    CheckBox mCheckBox;

    /**
     * Hidden for mall and cooperation orders in updateViewData; tapping it opens the agreement
     * page.
     */
    @BindView(R.id.agreement_accept_layout)
    LinearLayout mAgreementLayout;
    /**
     * Its text is chosen by mPresenter.isMe in updateViewData.
     */
    @BindView(R.id.checkbox_accept_tv)
    TextView mAgreementTv;
    //缺省页
    @BindView(R.id.error_layout)
    public EmptyLayout mEmptyLayout;
    /**
     * Created in init before any other method runs; every handler reads or writes its public
     * fields, so nothing may touch it before init.
     */
    private QMallPayViewPresenter mPresenter;
    //是否选择了分红
    boolean isChooseProfit = false;

    /**
     * Rebuilt on each showSelectStringDataDialog call and dismissed by the
     * select_pop_confirm_button branch of onClick.
     */
    private SelectStringDataDialog selectStringDataDialog;
    /**
     * 1 means the open picker is for delivery date, 2 for receiving time; set before the dialog is
     * shown and read when its confirm button reports back.
     */
    private int cyDateType = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.qm_activity_pay;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The base init runs first so the ButterKnife-bound views exist before the private init
        // uses them.
        super.init(savedInstanceState);

        init();
    }

    private void init(){
        // Registration must happen before any payment popup can post events; onDestroy removes it.
        ClassConcrete.getInstance().addObserver(this);
        mPresenter = new QMallPayViewPresenter(this,this,applicationEx);

        mCheckBox.setChecked(true);
        // isUseProfit uses 1 for profit off and 0 for profit on (see updateProfit), so the screen
        // starts with profit off and the locked switch icon.
        mPresenter.isUseProfit = 1;

        mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);

        titlePageName.setText("订单确认");

        // Starts the order load; until mPresenter.payOrderInfoVO is set, the coupon, user-info and
        // package rows only show a wait toast.
        mPresenter.getPayOrderInfo();
    }

    @Override
    public void updateViewData(PayOrderInfoVO payOrderInfoVO) {

        //用户信息处理
        if(!StringUtils.isEmpty(payOrderInfoVO.getAddress())
                && !StringUtils.isEmpty(payOrderInfoVO.getUserName())
                && !StringUtils.isEmpty(payOrderInfoVO.getUserTel())){
            mFillUserInfoTv.setVisibility(View.GONE);
            mUserInfoLayout.setVisibility(View.VISIBLE);

            PayOrderUserInfoVO userInfoVO = new PayOrderUserInfoVO();
            userInfoVO.setUserAddress(payOrderInfoVO.getAddress());
            userInfoVO.setUserName(payOrderInfoVO.getUserName());
            userInfoVO.setUserQq(payOrderInfoVO.getUserQq());
            userInfoVO.setDistrict(payOrderInfoVO.getDistrict());
            userInfoVO.setUserPhone(payOrderInfoVO.getUserTel());
            mPresenter.userInfoVO = userInfoVO;
        }else{
            mFillUserInfoTv.setVisibility(View.VISIBLE);
            mUserInfoLayout.setVisibility(View.GONE);
        }

        // isMe picks which agreement name the checkbox text shows; the same flag picks
        // agreementType 2 or 0 in onClick.
        if(mPresenter.isMe){
            mAgreementTv.setText("我已阅读并同意《轻蜜-体重管理师用户协议》");
        }else{
            mAgreementTv.setText("我已阅读并同意《轻Mall用户协议》");
        }

        // getPrice is a numeric string; it is parsed again with Double.valueOf in every money
        // calculation below.
        mPresenter.realPrice = Double.valueOf(payOrderInfoVO.getPrice());

        mUserNameTv.setText("姓名：" + payOrderInfoVO.getUserName());
        mUserPhoneTv.setText("电话：" + payOrderInfoVO.getUserTel());

        //商城和合作商品不显示微信号和用户协议
        if(payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_MALL ||
                payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION){
            mUserQQTv.setVisibility(View.GONE);
            mAgreementLayout.setVisibility(View.GONE);
        }

        mUserQQTv.setText("微信号：" + payOrderInfoVO.getUserQq());

        // District is a comma-separated string; for district "A,B,C" and address "D" the line
        // reads "A B C D" after the label.
        if(!StringUtils.isEmpty(payOrderInfoVO.getDistrict()) && payOrderInfoVO.getDistrict().contains(",")){
            String district = payOrderInfoVO.getDistrict().replace(",", " ");
            mUserAddressTv.setText("地址：" + district + " " + payOrderInfoVO.getAddress());

            String[] split = district.split(",");
        }else{
            mUserAddressTv.setText("地址："+payOrderInfoVO.getAddress());
        }

        // The city is the second comma-separated part of the district, so
        // "Guangdong,Shenzhen,Nanshan" gives selectCity "Shenzhen"; delivery time lookups are
        // keyed by this value.
        if(mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) && mPresenter.userInfoVO.getDistrict().contains(",")){
            String[] split = mPresenter.userInfoVO.getDistrict().split(",");

            mPresenter.selectCity = split[1];
        }

        //触营商品信息处理
        //名字 价格 实物 获取照片、sku
        mPackageNameTv.setText(payOrderInfoVO.getCampTypeName());
        mPackagePriceTv.setText("￥"+ payOrderInfoVO.getPrice());

        //SKU
        if(payOrderInfoVO.getSkuSpecList()!=null && payOrderInfoVO.getSkuSpecList().size() != 0){
            // Joins SKU specs with a trailing space, so ["Red","XL"] becomes "Red XL "; with a
            // null or empty list the view keeps its layout text.
            String skuStr = "";
            for(int i=0;i<payOrderInfoVO.getSkuSpecList().size();i++){
                skuStr += payOrderInfoVO.getSkuSpecList().get(i) +" ";
            }

            mSkuSpeceTv.setText(skuStr);
        }

        GlideUtil.loadCropSquare(this,payOrderInfoVO.getCampTypePic(),mPackageImageView);

        //触营服务包明细
        createItemLayout(mPackageItemLayout,payOrderInfoVO.getServiceItemDto());

        mPackageMoneyTv.setText("￥"+ payOrderInfoVO.getPrice());

        //优惠金额计算和实际支付金额
        mCheapMoneyTv.setText("0");
        // Totals start at zero discount and the full price; later steps parse these texts as
        // numbers, so they must never hold units or symbols.
        mRealPayMoneyTv.setText(payOrderInfoVO.getPrice() + "");

        //优惠券初始化
        updateAllCouponsView(payOrderInfoVO.getCustomerCouponsNum(), payOrderInfoVO.getChooseCustomerCouponsMap());

        //显示分红
        updateProfitView();
        //配送布局是否显示
        showCyLayout(payOrderInfoVO);

        // Runs last, after preselected coupons and the profit switch are applied, so the
        // deductible amount is based on the final coupon list.
        updateProfitMoneyText();
    }

    /**
     * 创建购买服务项目的个数视图
     */
    @SuppressLint("InflateParams")
    private void createItemLayout(LinearLayout packageItemLayout,List<ServicePackageItemVO> voList){
        // Clearing first keeps repeated calls from stacking duplicate item views.
        packageItemLayout.removeAllViews();

        // With no items the "view all" row is hidden and nothing is inflated.
        if(voList == null || voList.size() == 0){
            mPackageItemAllLayout.setVisibility(View.GONE);
            return;
        }else{
            mPackageItemAllLayout.setVisibility(View.VISIBLE);
        }

        // Counts items so that only the first three are inflated; later items are skipped but the
        // loop still runs to the end, e.g. five items give three views.
        int i = 0;

        LinearLayout.LayoutParams mParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        for (ServicePackageItemVO vo: voList ){
            i++;
            if(i > 3){
                continue;
            }

            // Inflated without a parent; the size comes from mParams when the view is added.
            View mItemView  = LayoutInflater.from(this).inflate(R.layout.qm_view_package_item,null);

            ImageView mPicIv    = (ImageView) mItemView.findViewById(R.id.package_item_img);
            TextView  mNameTv   = (TextView) mItemView.findViewById(R.id.package_item_name);

            if(!StringUtils.isEmpty(vo.getItemPic())){
                mPicIv.setVisibility(View.VISIBLE);
                GlideUtil.loadCropSquare(this,vo.getItemPic(),mPicIv);
            }else{
                mPicIv.setVisibility(View.GONE);
            }

            // Renders the name followed by " x count" in a colored font, e.g. "Yoga mat x 2" with
            // the "x 2" part tinted.
            mNameTv.setText(Html.fromHtml(vo.getItemName() + "<font color='#FE5A7D'>"+" x "+vo.getCount()+"</font>"));

            // Each item gets a third of the screen width minus 15dp; on a 1080px-wide screen at
            // density 3 that is 360 - 45 = 315px. The same params object is reused for every item.
            mParams.width = (ScreenUtils.getScreenWidth() / 3) - UIUtils.dip2px(this,15);

            packageItemLayout.addView(mItemView,mParams);
        }
    }

    /**
     * 显示合作商品的配送布局
     * @param payOrderInfoVO
     */
    private void showCyLayout(PayOrderInfoVO payOrderInfoVO) {
        // Only cooperation orders show the delivery section; this method never hides it, and tips
        // are written only when non-empty.
        if(payOrderInfoVO.getCampType() == QMallContants.QMallPayContants.PAY_COOPERATION){
            mCyLayout.setVisibility(View.VISIBLE);

            if(!StringUtils.isEmpty(payOrderInfoVO.getTips())){
                mCyTipsTv.setText(payOrderInfoVO.getTips());
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        //判断微信支付是否失败
        if (!StringUtils.isEmpty(mPresenter.orderNo) && !StringUtils.isEmpty(mPresenter.payType) && ApplicationEx.coach_order_no!=null) {
            if (mPresenter.payType.equals("W")) {
                Bundle bundle = new Bundle();
                bundle.putString("orderno", ApplicationEx.coach_order_no);
                bundle.putString("payType", "weixin");
                bundle.putString("payResult", "fail");
                // Reports the WeChat payment as failed on the result screen, passing the order
                // number from the global.
                Utils.jumpUI(this, QMallPayResultActivity.class, false, false, bundle);
                // Clearing both globals makes this failure screen open only once and lets the pay
                // button work again.
                ApplicationEx.coach_order_no = null;
                ApplicationEx.isWeixinPaying = false;
            }
        }
        // Registers this instance under a shared key; onDestroy clears the key only if it still
        // points here.
        ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, this);
        applicationEx.mBeautyOnLineList.add(this);
    }

    @Override
    @OnClick({R.id.title_left,R.id.pay_coupons_layout,R.id.pay_qq_coupons_layout,R.id.pay_hd_coupons_layout,R.id.agreement_accept_layout,R.id.pay_sure_button,
            R.id.fill_userinfo_tv,R.id.pay_user_info_layout,R.id.package_item_all_layout,
            R.id.pay_cy_delivery_date_layout, R.id.pay_cy_receiving_time_layout,R.id.pay_cy_delivery_date_desc})
    public void onClick(View v) {
        // The dialog's select_pop_confirm_button is not in the @OnClick list; it reaches this
        // method because showSelectStringDataDialog passes this as the dialog's listener.
        switch (v.getId()){
            case R.id.title_left: finish(); break;

            case R.id.pay_coupons_layout:  {
                // The three checks run in order: order loaded, buyer info present, city chosen;
                // each fails with its own toast.
                if(mPresenter.payOrderInfoVO == null){
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }

                if(mPresenter.userInfoVO == null ){
                    ToastUtil.show("请先完善您的个人信息");
                    return;
                }

                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }

                QMallCouponVO couponsVO = null;

                // Finds the currently applied type 2 or 4 coupon with a non-empty id so the list
                // can mark it; if several match, the last one wins.
                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0){
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        if((mPresenter.couponsVOList.get(i).getType() == 2 || mPresenter.couponsVOList.get(i).getType() == 4) && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            couponsVO = mPresenter.couponsVOList.get(i);
                        }
                    }
                }

                // Category 0 opens the list for this row, which handles coupon types 2 and 4;
                // camptypeid is passed in two argument slots.
                MyCouponListActivity.launchActivity(this, 0,mPresenter.camptypeid,0, couponsVO,mPresenter.camptypeid);
            } break;

            case R.id.pay_qq_coupons_layout: {
                if(mPresenter.payOrderInfoVO == null){
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if(mPresenter.userInfoVO == null ){
                    ToastUtil.show("请先完善您的个人信息");
                    return;
                }

                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }

                QMallCouponVO qmallCouponsVO = null;

                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0){
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        // This row handles type-1 coupons and opens the list with category 1.
                        if((mPresenter.couponsVOList.get(i).getType() == 1) && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            qmallCouponsVO = mPresenter.couponsVOList.get(i);
                        }
                    }
                }

                MyCouponListActivity.launchActivity(this,1,mPresenter.camptypeid, 0, qmallCouponsVO,mPresenter.camptypeid);

            } break;

            case R.id.pay_hd_coupons_layout: {
                if(mPresenter.payOrderInfoVO == null){
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }
                if(mPresenter.userInfoVO == null ){
                    ToastUtil.show("请先完善您的个人信息");
                    return;
                }

                if(StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict())) {
                    ToastUtil.show("请先选择您的城市");
                    return;
                }
                QMallCouponVO cooperationCouponVO = null;

                if(mPresenter.couponsVOList != null && mPresenter.couponsVOList.size() != 0){
                    for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                        // This row matches coupons whose type equals
                        // QMallPayContants.PAY_COOPERATION and opens category 3; updateCouponsView
                        // writes type 3 into this row's text.
                        if((mPresenter.couponsVOList.get(i).getType() == QMallContants.QMallPayContants.PAY_COOPERATION) && !StringUtils.isEmpty(mPresenter.couponsVOList.get(i).getId())){
                            cooperationCouponVO = mPresenter.couponsVOList.get(i);
                        }
                    }
                }
                MyCouponListActivity.launchActivity(this, 3,mPresenter.camptypeid,0, cooperationCouponVO,mPresenter.camptypeid);

            } break;

            case R.id.agreement_accept_layout: {

                Bundle bundle = new Bundle();
                if(mPresenter.isMe){
                    // agreementType 2 is used when isMe is set, 0 otherwise.
                    bundle.putInt("agreementType",2);
                }else{
                    bundle.putInt("agreementType",0);
                }

                Utils.jumpUI(this, QMallAgreementActivity.class,false,false,bundle);

            } break;

            case R.id.pay_sure_button: {
                // isCanBuy decides in the presenter whether the order may proceed; nothing here
                // runs when it refuses.
                if(mPresenter.isCanBuy()){

                    // Blocks a second payment while ApplicationEx.isWeixinPaying is set; onResume
                    // clears the flag on failure.
                    if ((ApplicationEx.isWeixinPaying) ){
                        ToastUtil.show("正在支付中...请等候");
                        return;
                    }

                    if (mPresenter.isMe) {
                        AppAnalytics.sharedInstance().recordEvent("5972ab293ef8b03d48c5899e");
                    }

                    // Payment scene 1 is used for payType "Z" and 2 for "W"; any other payType
                    // opens nothing. The order itself is placed in onDataUpdate.
                    if (mPresenter.payType.equals("Z")){
                        //弹出支付框，传入支付场景
                        PaySelectPopWindow.showPayPopWindow(this,v,1);
                    }else if (mPresenter.payType.equals("W")){
                        PaySelectPopWindow.showPayPopWindow(this,v,2);
                    }
                }
            } break;

            case R.id.fill_userinfo_tv:
            case R.id.pay_user_info_layout:{

                if(mPresenter.payOrderInfoVO == null){
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }

                // Passes the current buyer info, which may be null, plus the order type and the
                // city-area map; the edited info returns under REQUEST_FOR_RESULT_USERINFO.
                Intent intent = new Intent(this,QMallUpdateUserInfoActivity.class);
                intent.putExtra("userInfoVO",mPresenter.userInfoVO);
                //传入商品类型
                intent.putExtra("campType",mPresenter.payOrderInfoVO.getCampType());
                intent.putExtra("cyCitys", (Serializable) mPresenter.payOrderInfoVO.getCitysAreaMap());
                startActivityForResult(intent,REQUEST_FOR_RESULT_USERINFO);
            } break;

            //包裹
            case R.id.package_item_all_layout:{
                if(mPresenter.payOrderInfoVO == null){
                    ToastUtil.show("信息暂未加载成功，请稍等...");
                    return;
                }

                Bundle bundle = new Bundle();
                // The whole item list is passed, including the items beyond the three shown
                // inline.
                bundle.putSerializable("ServicePackageItemVOList", (Serializable) mPresenter.payOrderInfoVO.getServiceItemDto());

                Utils.jumpUI(this, QMallPackageInventoryListActivity.class,false,false,bundle);

            } break;

            //配送日期
            case R.id.pay_cy_delivery_date_layout: {
                showSelectStringDataDialog(1);
            } break;
            //收货时间
            case R.id.pay_cy_receiving_time_layout: {
                showSelectStringDataDialog(2);
            } break;
            //选择数据
            case R.id.select_pop_confirm_button: {
                // The dialog puts the chosen string in the button's tag under the button's own id;
                // cyDateType decides which field receives it.
                String selectStr = v.getTag(R.id.select_pop_confirm_button).toString();

                if(cyDateType == 1){
                    mPresenter.deliveryDate = selectStr;
                    mDeliveryTv.setText(selectStr);

                }else if(cyDateType == 2){
                    mPresenter.receivingTime = selectStr;
                    mReceivingTv.setText(selectStr);
                }
                selectStringDataDialog.dismiss();
            } break;

            //配送介绍
            case R.id.pay_cy_delivery_date_desc: {

                // Needs a city, which is set from the district in updateViewData or after editing
                // the buyer info.
                if(StringUtils.isEmpty(mPresenter.selectCity)){
                    ToastUtil.show("请选择您的当前所在城市");
                    return;
                }

                //传递满足条件的配送介绍
                if(mPresenter.payOrderInfoVO.getReceivingDesc() != null && mPresenter.payOrderInfoVO.getReceivingDesc().size() != 0){

                    // Shows every receiving description as given, centered over the screen.
                    CyDeliveryDescriptionPopupWindow popupWindow = new CyDeliveryDescriptionPopupWindow(this,mPresenter.payOrderInfoVO.getReceivingDesc(),"配送介绍");
                    popupWindow.showAtLocation(v, Gravity.CENTER, 0, 0);
                }else{
                    ToastUtil.show("暂无配送信息");
                }

            } break;

            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_FOR_RESULT_USERINFO: {
                if(resultCode == Activity.RESULT_OK) {
                    // On RESULT_OK the editor returns a full PayOrderUserInfoVO that replaces the
                    // stored one.
                    PayOrderUserInfoVO userInfoVO   = (PayOrderUserInfoVO) data.getSerializableExtra("userInfoVO");

                    mPresenter.userInfoVO = userInfoVO;

                    mUserNameTv.setText("姓名：" + userInfoVO.getUserName());
                    mUserPhoneTv.setText("电话：" + userInfoVO.getUserPhone());
                    mUserQQTv.setText("微信号：" + userInfoVO.getUserQq());
                    if(!StringUtils.isEmpty(userInfoVO.getDistrict()) && userInfoVO.getDistrict().contains(",")){
                        String district = userInfoVO.getDistrict().replace(",", " ");

                        mUserAddressTv.setText("地址："+ district +" "+userInfoVO.getUserAddress());
                    }else{
                        mUserAddressTv.setText("地址："+userInfoVO.getUserAddress());
                    }

                    // Derives selectCity from the second comma-separated part of the new district,
                    // the same rule as in updateViewData.
                    if(mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getDistrict()) && mPresenter.userInfoVO.getDistrict().contains(",")){
                        String[] split = mPresenter.userInfoVO.getDistrict().split(",");

                        mPresenter.selectCity = split[1];
                    }

                    //地址改变，收货时间也要改变
                    List<String> receivingTime = (List<String>) mPresenter.payOrderInfoVO.getReceivingTimeByCityMap().get(mPresenter.selectCity);

                    if(receivingTime != null && receivingTime.size() != 0){
                        mPresenter.receivingTime = receivingTime.get(0);
                        mReceivingTv.setText(receivingTime.get(0));
                    }else{
                        mPresenter.receivingTime    = null;
                        mReceivingTv.setText(null);
                    }

                    mFillUserInfoTv.setVisibility(View.GONE);
                    mUserInfoLayout.setVisibility(View.VISIBLE);

                    if(mPresenter.userInfoVO != null && !StringUtils.isEmpty(mPresenter.userInfoVO.getUserPhone())){
                        // Calls mPresenter.getMsevenCouons with the new phone number whenever the
                        // returned info has one.
                        mPresenter.getMsevenCouons(mPresenter.userInfoVO.getUserPhone());
                    }
                }
            } break;

            // Request 11 carries the coupon picked in the coupon list; it is applied through the
            // same path as preselected coupons.
            case 11: {
                if(resultCode == Activity.RESULT_OK){
                    QMallCouponVO couponsVO = (QMallCouponVO) data.getSerializableExtra("couponsVO");
                    updateCoupons(couponsVO);
                }
            } break;
        }
    }

    @Override
    public void updateAllCouponsView(Map<Integer,CouponsNumVO> customerCouponsNumMap, Map<Integer,QMallCouponVO> chooseCustomerCouponsNumMap){

        // Starts from an empty coupon list and hidden rows, so only what this call passes in stays
        // applied.
        mPresenter.couponsVOList.clear();
        //隐藏布局
        mCouponsLayout.setVisibility(View.GONE);
        mQQCouponsLayout.setVisibility(View.GONE);
        mHDCouponsLayout.setVisibility(View.GONE);

        Iterator<Map.Entry<Integer, CouponsNumVO>> iter = customerCouponsNumMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry<Integer, CouponsNumVO> entry = iter.next();

            // Key 1 drives the row for type 2 and 4 coupons, key 2 the type-1 row and key 3 the
            // third row; a row is shown only when its key has a non-null value.
            if(entry.getKey() == 1){
                CouponsNumVO couponsNumVO = entry.getValue();

                if(couponsNumVO != null){
                    mCouponsLayout.setVisibility(View.VISIBLE);

                    if(couponsNumVO.getCount() > 0){
                        mCouponTitleTv.setText(""+couponsNumVO.getName());
                        mPayCouponsCountTv.setText("" + couponsNumVO.getCount());
                    }else{
                        // With no coupons this row always falls back to a fixed title, while rows
                        // 2 and 3 keep a non-empty server name.
                        mCouponTitleTv.setText("优惠券");
                        mPayCouponsCountTv.setText(null);
                        mPayCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }

            }else if(entry.getKey() == 2){
                CouponsNumVO couponsNumVO = entry.getValue();

                if(couponsNumVO != null){
                    mQQCouponsLayout.setVisibility(View.VISIBLE);
                    if(couponsNumVO.getCount() > 0){
                        mQQCouponsTitleTv.setText(""+couponsNumVO.getName());
                        mPayQQCouponsCountTv.setText("" + couponsNumVO.getCount());
                    }else{
                        if(!StringUtils.isEmpty(couponsNumVO.getName())){
                            mQQCouponsTitleTv.setText(""+couponsNumVO.getName());
                        }else{
                            mQQCouponsTitleTv.setText("轻券");
                        }
                        mPayQQCouponsCountTv.setText(null);
                        mPayQQCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }

            }else if (entry.getKey() == 3){
                CouponsNumVO couponsNumVO = entry.getValue();

                if(couponsNumVO != null){
                    mHDCouponsLayout.setVisibility(View.VISIBLE);
                    if(couponsNumVO.getCount() > 0){
                        mHDCouponsTitleTv.setText(""+couponsNumVO.getName());
                        mPayHDCouponsCountTv.setText("" + couponsNumVO.getCount());
                    }else{
                        if(!StringUtils.isEmpty(couponsNumVO.getName())){
                            mHDCouponsTitleTv.setText(""+couponsNumVO.getName());
                        }else{
                            mHDCouponsTitleTv.setText("活动券");
                        }
                        mPayHDCouponsCountTv.setText(null);
                        mPayHDCouponsCountTv.setBackgroundResource(R.drawable.qm_no_coupon_icon);
                    }
                }
            }
        }

        // Each preselected coupon goes through updateCoupons in the map's iteration order; each
        // call recomputes the totals, so the last one leaves the final texts.
        Iterator<Map.Entry<Integer, QMallCouponVO>> iter2 = chooseCustomerCouponsNumMap.entrySet().iterator();
        while (iter2.hasNext()) {
            Map.Entry<Integer, QMallCouponVO> entry = iter2.next();

            QMallCouponVO couponsVO = entry.getValue();

            updateCoupons(couponsVO);
        }
    }

    /**
     * 更新分红视图布局
     */
    private void updateProfitView(){

        // With a positive balance the switch is enabled and turned on, updateProfit adds the
        // balance to the totals, and the click handler is attached here rather than through
        // @OnClick.
        if(mPresenter.payOrderInfoVO.getProfitNum() > 0){
            mUseProfitSwitchButton.setEnabled(true);
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);

            isChooseProfit = true;
            updateProfit(isChooseProfit);

            mUseProfitSwitchButton.setOnClickListener(this::onProfitSwitchClick);
        }else{
            // With no balance the switch stays disabled with the locked icon from init, and
            // isUseProfit stays 1.
            mUseProfitSwitchButton.setEnabled(false);
        }
    }

    /**
     * Flips the switch icon and isChooseProfit, then recomputes the totals for the new state.
     */
    final void onProfitSwitchClick(View view) {

        if(isChooseProfit){
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_locked);
            isChooseProfit = false;
            updateProfit(isChooseProfit);

        }else{
            mUseProfitSwitchButton.setBackgroundResource(R.mipmap.common_btn_open);
            isChooseProfit = true;
            updateProfit(isChooseProfit);
        }
    }

    private void updateProfit(boolean isChecked){

        if(isChecked){
            // Builds on the coupon-only totals currently in the TextViews. If profit fits, it is
            // added to the discount and taken off the amount due; otherwise the whole price counts
            // as discount. E.g. price 100, discount 20, due 80, profit 30 gives discount 50 and
            // due 50; profit 90 gives 20 + 90 > 100, so discount 100 and due 0.
            mPresenter.isUseProfit = 0;

            double cheapMoney   = 0;
            double realMoney    = 0;

            if(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) >= Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum()){

                //优惠金额要加上分红
                cheapMoney  = Double.valueOf(mCheapMoneyTv.getText().toString()) + mPresenter.payOrderInfoVO.getProfitNum();
                realMoney   = Double.valueOf(mRealPayMoneyTv.getText().toString()) - mPresenter.payOrderInfoVO.getProfitNum();
            }else{
                //优惠金额是整个订单的总价
                cheapMoney  = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
                realMoney   = 0;
            }

            mCheapMoneyTv.setText(""+ DoubleUtil.round(cheapMoney,2));
            mRealPayMoneyTv.setText(""+ DoubleUtil.round(realMoney,2));

        }else{
            // Turning profit off ignores the shown texts and rebuilds the discount from the coupon
            // list alone, so no stale profit amount stays in the totals.
            mPresenter.isUseProfit = 1;

            double cheapPrice = 0;

            for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
                QMallCouponVO vo = mPresenter.couponsVOList.get(i);

                // Each coupon's discount is measured against the full price, not against a price
                // already reduced by other coupons.
                double realPayPrice = mPresenter.getPayPrice(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()),vo.getCondition(),vo.getValue(),vo.getUseType());

                cheapPrice += mPresenter.parseTwoDecimal(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - realPayPrice);
            }

            mCheapMoneyTv.setText(cheapPrice + "");
            mRealPayMoneyTv.setText(mPresenter.parseTwoDecimal(Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) - cheapPrice) + "");
        }
    }

    public void updateCoupons(QMallCouponVO couponsVO) {
        //不满足满减条件就清空选择并返回
        if (couponsVO.getUseType() == 1 && Double.valueOf(mPresenter.payOrderInfoVO.getPrice()) < couponsVO.getCondition()){
            ToastUtil.show("您当前的订单不满足使用该优惠券的条件，请重新选择！");
            updateCouponsView(couponsVO,true);
            return;
        }

        //新添加的优惠券不应该和以前的优惠券冲突
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            // Choosing an applied coupon again removes it, then recurses with a zero-value
            // placeholder of the same type and an empty id, which is not added but recomputes the
            // totals and clears the row.
            if (mPresenter.couponsVOList.get(i).getId().equals(couponsVO.getId())){
                //再次选择同一张券即取消使用
                mPresenter.couponsVOList.remove(i);

                QMallCouponVO unUseCcouponsVO = new QMallCouponVO();
                unUseCcouponsVO.setId(null);
                unUseCcouponsVO.setType(couponsVO.getType());
                unUseCcouponsVO.setUseType(couponsVO.getUseType());
                unUseCcouponsVO.setValue(0.0);
                unUseCcouponsVO.setCondition(0.0);

                //递归调用更新显示界面
                updateCoupons(unUseCcouponsVO);
                return;
            }else if(mPresenter.couponsVOList.get(i).getType() == couponsVO.getType()){
                LogUtil.d("===================","移除掉相同类型的券");
                mPresenter.couponsVOList.remove(i);
            }else if((couponsVO.getType() == 2 || couponsVO.getType() == 4) && (mPresenter.couponsVOList.get(i).getType() == 2 ||mPresenter.couponsVOList.get(i).getType() == 4 )){

                LogUtil.d("===================","移除掉上一张红包或续营");
                mPresenter.couponsVOList.remove(i);
            }
        }

        // Placeholders with no id only trigger the recalculation and are never stored.
        if (!StringUtils.isEmpty(couponsVO.getId()))
            mPresenter.couponsVOList.add(couponsVO);

        double packagesPrice    = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double cheapPrice       = 0;

        // Sums per-coupon discounts, each measured against the full price: at price 100, coupons
        // bringing it to 90 and to 80 give 10 + 20 = 30 off.
        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO vo = mPresenter.couponsVOList.get(i);

            double realPayPrice = mPresenter.getPayPrice(packagesPrice,vo.getCondition(),vo.getValue(),vo.getUseType());
            cheapPrice += mPresenter.parseTwoDecimal(packagesPrice - realPayPrice);
        }

        if(mPresenter.isUseProfit == 0){

            // With profit on, a coupon that would push the amount due below zero is taken back
            // out. E.g. price 100, earlier coupons 20, new coupon 30, profit 60: 100 - 50 - 60 =
            // -10, so the new coupon is removed, the discount shows 80 and 20 is due.
            if(mPresenter.parseTwoDecimal(packagesPrice - cheapPrice) - mPresenter.payOrderInfoVO.getProfitNum() < 0){
                if(mPresenter.couponsVOList.remove(couponsVO)){
                    cheapPrice -= mPresenter.parseTwoDecimal(packagesPrice - mPresenter.getPayPrice(packagesPrice,couponsVO.getCondition(),couponsVO.getValue(),couponsVO.getUseType()));
                }
                mCheapMoneyTv.setText(""+(mPresenter.payOrderInfoVO.getProfitNum() + cheapPrice));
                mRealPayMoneyTv.setText("" + DoubleUtil.round(packagesPrice - cheapPrice - mPresenter.payOrderInfoVO.getProfitNum(),2));
                updateCouponsView(couponsVO,true);
                ToastUtil.show("分红金额已足够抵扣，无法使用优惠券！");
                return;
            }

            //这里的优惠券价格等于之前优惠券抵扣金额加上分红
            mCheapMoneyTv.setText(""+(mPresenter.payOrderInfoVO.getProfitNum() + cheapPrice));
            mRealPayMoneyTv.setText("" + DoubleUtil.round(packagesPrice - cheapPrice - mPresenter.payOrderInfoVO.getProfitNum(),2));

        }else{

            // Without profit, a coupon is dropped only when total discounts exceed the price, and
            // the totals are redrawn from the coupons left.
            if(mPresenter.parseTwoDecimal(packagesPrice - cheapPrice) < 0){
                // E.g. price 50 with coupons worth 30 and then 25: 50 - 55 = -5, so the 25 coupon
                // is removed and the totals return to 30 off and 20 due.
                mPresenter.couponsVOList.remove(couponsVO);
                updateProfit(false);
                updateCouponsView(couponsVO,true);
                ToastUtil.show("优惠金额已达上限，请重新选择！");
                return;
            }

            mCheapMoneyTv.setText(""+cheapPrice);
            mRealPayMoneyTv.setText("" + DoubleUtil.round(packagesPrice - cheapPrice,2));
        }

        // On success the coupon's own row shows its discount.
        updateCouponsView(couponsVO,false);
    }

    //更新分红金额显示
    private void updateProfitMoneyText(){
        // Shows how much profit can be used against what the coupons leave: min(profit, price -
        // coupon discount). E.g. profit 50, price 100, coupons 70 leaves 30, so the text says 50
        // available and 30 usable. The value does not depend on the switch state.
        double packagesPrice    = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double cheapPrice       = 0;

        for (int i = 0; i < mPresenter.couponsVOList.size(); i++) {
            QMallCouponVO vo = mPresenter.couponsVOList.get(i);

            double realPayPrice = mPresenter.getPayPrice(packagesPrice,vo.getCondition(),vo.getValue(),vo.getUseType());
            cheapPrice += mPresenter.parseTwoDecimal(packagesPrice - realPayPrice);
        }

        double usefulMoney = 0;

        //如果使用分红抵扣的价格不能超过实际付款金额
        if(mPresenter.payOrderInfoVO.getProfitNum() > mPresenter.parseTwoDecimal(packagesPrice - cheapPrice)){
            usefulMoney = mPresenter.parseTwoDecimal(packagesPrice - cheapPrice);
        }else{
            usefulMoney = mPresenter.payOrderInfoVO.getProfitNum();
        }

        mTotalProfitMoneyTv.setText("共有"+ DoubleUtil.round(mPresenter.payOrderInfoVO.getProfitNum(),2) +"元分红，本次可抵"+DoubleUtil.round(usefulMoney,2)+"元");
    }

    /**
     * 选择优惠券后更新部分视图的显示
     * @param couponsVO
     */
    private void updateCouponsView(QMallCouponVO couponsVO,boolean isSetNull){
        // The coupon list has just changed, so the usable-profit text is refreshed first.
        updateProfitMoneyText();

        double packagesPrice    = Double.valueOf(mPresenter.payOrderInfoVO.getPrice());
        double realPayPrice     = mPresenter.getPayPrice(packagesPrice,couponsVO.getCondition(),couponsVO.getValue(),couponsVO.getUseType());
        // The row shows this coupon's own discount against the full price, e.g. price 100 and pay
        // price 85 give "-15.0元"; a zero discount clears the row.
        double cheapPrice       = mPresenter.parseTwoDecimal(packagesPrice - realPayPrice);

        //isSetNull为true时清除显示
        switch (couponsVO.getType()) {
            case 1:
                if(!isSetNull){
                    if(cheapPrice != 0){
                        mQQCouponsTv.setText("-"+cheapPrice + "元");
                    }else{
                        mQQCouponsTv.setText(null);
                    }
                }
                else{
                    mQQCouponsTv.setText(null);
                }
                break;
            case 2:
            case 4:
                if(!isSetNull){
                    if(cheapPrice != 0){
                        mCouponsTv.setText("-"+cheapPrice + "元");
                    }else{
                        mCouponsTv.setText(null);
                    }
                }
                else{
                    mCouponsTv.setText(null);
                }
                break;
            case 3:
                if(!isSetNull){
                    if(cheapPrice != 0){
                        mHDCouponsTv.setText("-"+cheapPrice + "元");
                    }else{
                        mHDCouponsTv.setText(null);
                    }
                }
                else{
                    mHDCouponsTv.setText(null);
                }
                break;
        }
    }

    private void showSelectStringDataDialog(int type){
        // Set before the dialog opens so that its confirm click is sent to the right field.
        cyDateType = type;

        String title    = "";
        String[] menus  = null;
        String currentIndex = "";

        if(type == 1){
            title = "选择配送日期";

            if(mPresenter.payOrderInfoVO.getDeliveryDate() != null){
                // currentIndex gets the currently shown text, not a position, so the dialog can
                // match it against the menu strings.
                currentIndex = mDeliveryTv.getText().toString();

                menus = new String[mPresenter.payOrderInfoVO.getDeliveryDate().size()];

                for (int i = 0; i < mPresenter.payOrderInfoVO.getDeliveryDate().size(); i++) {
                    menus[i] = (String) mPresenter.payOrderInfoVO.getDeliveryDate().get(i);
                }
            }

        }else if(type == 2){
            title   = "选择每日收货时段";

            // Receiving times depend on the city, so with no selectCity the menu stays null and
            // the toast below appears.
            if(!StringUtils.isEmpty(mPresenter.selectCity)){
                List<String> receivingTime   = (List<String>) mPresenter.payOrderInfoVO.getReceivingTimeByCityMap().get(mPresenter.selectCity);

                if(receivingTime != null){
                    currentIndex = mReceivingTv.getText().toString();

                    menus = new String[receivingTime.size()];
                    for (int i = 0; i < receivingTime.size(); i++) {
                        menus[i] = receivingTime.get(i);
                    }
                }
            }
        }

        // An empty menu shows a toast instead of a dialog: it asks for a city when none is chosen,
        // otherwise it says delivery is not available in the region.
        if(menus == null || menus.length == 0){
            if(StringUtils.isEmpty(mPresenter.selectCity)){
                ToastUtil.show("请先选择您的所在城市！");
            }else{
                ToastUtil.show("您所在的地区尚未开通配送服务");
            }
            return;
        }
        // A new dialog is built on each call with this as its click listener, which sends the
        // confirm click to onClick.
        selectStringDataDialog  = new SelectStringDataDialog(this,title,menus,currentIndex,this);
        selectStringDataDialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Another pay screen may have registered itself under the same key since; only this
        // instance's own entry is cleared.
        if (ApplicationEx.mActivityMap.get(QMallContants.mQMallPayActivityStr) == this) {
            ApplicationEx.mActivityMap.put(QMallContants.mQMallPayActivityStr, null);
        }

        // Clears the global success text and redirect URI along with this screen.
        ApplicationEx.successText = null;
        ApplicationEx.successRedirectUri = null;

        // Matches the addObserver call in init, so no payment events arrive after destruction.
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public void showToast(String msg){
        ToastUtil.show(msg);
    }

    @Override
    public void showProgressDialog(String msg){
        // msg is not passed on; the base dialog is shown without it.
        super.showProgressDialog();
    }

    @Override
    public void disProgressDialog(){
        dismissProgressDialog();
    }

    @Override
    public boolean isAgreementCheck() {
        // Answers QMallPayView with the checkbox state, which init sets to checked.
        return mCheckBox.isChecked();
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    @Override
    public boolean onDataUpdate(Object data) {
        // Events come from the shared ClassConcrete observer list and are cast to EventBean.
        EventBean mEventBean = (EventBean) data;
        switch (mEventBean.getType()) {
            case 264:
                //支付宝支付
                mPresenter.payType = "Z";
                mPresenter.buyServicePackage();
                break;

            case 265:
                //微信支付
                if(PayUtils.isWeixinInstalled(this)){
                    mPresenter.payType = "W";
                    mPresenter.buyServicePackage();
                }
            break;

            default:
                break;
        }

        // Always returns false, whichever event arrived.
        return false;
    }

    /**
     * 打开支付界面
     * @param ctx
     * @param camptypeid
     * @param camprecruitid
     * @param body
     * @param isMe 是否是“轻蜜-体重管理师”类型
     */
    public static void launchActivity(Context ctx,String camptypeid,String camprecruitid,String body,boolean isMe) {
        // Packs the purchase context under the keys camptypeid, camprecruitid, body and isMe; the
        // receiving side must read the same keys.
        Bundle bundle = new Bundle();
        bundle.putString("camptypeid",camptypeid);
        bundle.putString("camprecruitid",camprecruitid);
        bundle.putString("body",body);

        bundle.putBoolean("isMe",isMe);
        Utils.jumpUI(ctx, QMallPayActivity.class, bundle);
    }
}
