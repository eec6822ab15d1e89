package com.callelia.fitness.qmall.ui.main.pay;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the activity's annotated fields and its click handler by view id. Every lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time instead of leaving a
 * null field.
 */
public class QMallPayActivity$$ViewBinder<T extends QMallPayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The string argument names the field in the error raised when the view is missing or has the
    // wrong type.
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    view = finder.findRequiredView(source, R.id.pay_user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
    target.mUserInfoLayout = finder.castView(view, R.id.pay_user_info_layout, "field 'mUserInfoLayout'");
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onClick once. Every clickable view forwards to the same onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = finder.castView(view, R.id.pay_user_name_tv, "field 'mUserNameTv'");
    view = finder.findRequiredView(source, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'");
    target.mUserPhoneTv = finder.castView(view, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'");
    view = finder.findRequiredView(source, R.id.pay_user_qq_tv, "field 'mUserQQTv'");
    target.mUserQQTv = finder.castView(view, R.id.pay_user_qq_tv, "field 'mUserQQTv'");
    view = finder.findRequiredView(source, R.id.pay_user_address_tv, "field 'mUserAddressTv'");
    target.mUserAddressTv = finder.castView(view, R.id.pay_user_address_tv, "field 'mUserAddressTv'");
    view = finder.findRequiredView(source, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv' and method 'onClick'");
    target.mFillUserInfoTv = finder.castView(view, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_item_layout, "field 'mPackageItemLayout'");
    target.mPackageItemLayout = finder.castView(view, R.id.package_item_layout, "field 'mPackageItemLayout'");
    view = finder.findRequiredView(source, R.id.package_name_tv, "field 'mPackageNameTv'");
    target.mPackageNameTv = finder.castView(view, R.id.package_name_tv, "field 'mPackageNameTv'");
    view = finder.findRequiredView(source, R.id.view_img, "field 'mPackageImageView'");
    target.mPackageImageView = finder.castView(view, R.id.view_img, "field 'mPackageImageView'");
    view = finder.findRequiredView(source, R.id.package_price, "field 'mPackagePriceTv'");
    target.mPackagePriceTv = finder.castView(view, R.id.package_price, "field 'mPackagePriceTv'");
    view = finder.findRequiredView(source, R.id.package_item_all_layout, "field 'mPackageItemAllLayout' and method 'onClick'");
    target.mPackageItemAllLayout = finder.castView(view, R.id.package_item_all_layout, "field 'mPackageItemAllLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.sku_spec_tv, "field 'mSkuSpeceTv'");
    target.mSkuSpeceTv = finder.castView(view, R.id.sku_spec_tv, "field 'mSkuSpeceTv'");
    view = finder.findRequiredView(source, R.id.cy_layout, "field 'mCyLayout'");
    target.mCyLayout = finder.castView(view, R.id.cy_layout, "field 'mCyLayout'");
    view = finder.findRequiredView(source, R.id.pay_cy_delivery_date_layout, "field 'mDeliveryLayout' and method 'onClick'");
    target.mDeliveryLayout = finder.castView(view, R.id.pay_cy_delivery_date_layout, "field 'mDeliveryLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_cy_delivery_date_tv, "field 'mDeliveryTv'");
    target.mDeliveryTv = finder.castView(view, R.id.pay_cy_delivery_date_tv, "field 'mDeliveryTv'");
    view = finder.findRequiredView(source, R.id.pay_cy_receiving_time_layout, "field 'mReceivingLayout' and method 'onClick'");
    target.mReceivingLayout = finder.castView(view, R.id.pay_cy_receiving_time_layout, "field 'mReceivingLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_cy_receiving_time_tv, "field 'mReceivingTv'");
    target.mReceivingTv = finder.castView(view, R.id.pay_cy_receiving_time_tv, "field 'mReceivingTv'");
    view = finder.findRequiredView(source, R.id.pay_cy_tips_tv, "field 'mCyTipsTv'");
    target.mCyTipsTv = finder.castView(view, R.id.pay_cy_tips_tv, "field 'mCyTipsTv'");
    view = finder.findRequiredView(source, R.id.pay_coupons_tv, "field 'mCouponsTv'");
    target.mCouponsTv = finder.castView(view, R.id.pay_coupons_tv, "field 'mCouponsTv'");
    view = finder.findRequiredView(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'");
    target.mPackageMoneyTv = finder.castView(view, R.id.packages_money_tv, "field 'mPackageMoneyTv'");
    view = finder.findRequiredView(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'");
    target.mCheapMoneyTv = finder.castView(view, R.id.cheap_money_tv, "field 'mCheapMoneyTv'");
    view = finder.findRequiredView(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'");
    target.mRealPayMoneyTv = finder.castView(view, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'");
    view = finder.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
    target.mCouponsLayout = finder.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'");
    target.mCouponTitleTv = finder.castView(view, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'");
    view = finder.findRequiredView(source, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'");
    target.mQQCouponsTv = finder.castView(view, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'");
    view = finder.findRequiredView(source, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout' and method 'onClick'");
    target.mQQCouponsLayout = finder.castView(view, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'");
    target.mQQCouponsTitleTv = finder.castView(view, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'");
    view = finder.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'");
    target.mHDCouponsLayout = finder.castView(view, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'");
    target.mHDCouponsTv = finder.castView(view, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'");
    view = finder.findRequiredView(source, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'");
    target.mHDCouponsTitleTv = finder.castView(view, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'");
    // The profit switch gets no listener here. updateProfitView attaches one only when profit is
    // available.
    view = finder.findRequiredView(source, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'");
    target.mUseProfitSwitchButton = finder.castView(view, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'");
    view = finder.findRequiredView(source, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'");
    target.mTotalProfitMoneyTv = finder.castView(view, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'");
    view = finder.findRequiredView(source, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'");
    target.mPayCouponsCountTv = finder.castView(view, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'");
    view = finder.findRequiredView(source, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'");
    target.mPayQQCouponsCountTv = finder.castView(view, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'");
    view = finder.findRequiredView(source, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'");
    target.mPayHDCouponsCountTv = finder.castView(view, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'");
    view = finder.findRequiredView(source, R.id.checkbox_accept, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkbox_accept, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.agreement_accept_layout, "field 'mAgreementLayout' and method 'onClick'");
    target.mAgreementLayout = finder.castView(view, R.id.agreement_accept_layout, "field 'mAgreementLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_accept_tv, "field 'mAgreementTv'");
    target.mAgreementTv = finder.castView(view, R.id.checkbox_accept_tv, "field 'mAgreementTv'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
    // Views bound only for clicks have no field. Each still gets its own debounced listener
    // forwarding to onClick.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_sure_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picker's confirm button is not bound here.
    view = finder.findRequiredView(source, R.id.pay_cy_delivery_date_desc, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the field references only. Listeners set in bind stay on their views.
   */
  @Override
  public void unbind(T target) {
    target.titlePageName = null;
    target.mUserInfoLayout = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mUserQQTv = null;
    target.mUserAddressTv = null;
    target.mFillUserInfoTv = null;
    target.mPackageItemLayout = null;
    target.mPackageNameTv = null;
    target.mPackageImageView = null;
    target.mPackagePriceTv = null;
    target.mPackageItemAllLayout = null;
    target.mSkuSpeceTv = null;
    target.mCyLayout = null;
    target.mDeliveryLayout = null;
    target.mDeliveryTv = null;
    target.mReceivingLayout = null;
    target.mReceivingTv = null;
    target.mCyTipsTv = null;
    target.mCouponsTv = null;
    target.mPackageMoneyTv = null;
    target.mCheapMoneyTv = null;
    target.mRealPayMoneyTv = null;
    target.mCouponsLayout = null;
    target.mCouponTitleTv = null;
    target.mQQCouponsTv = null;
    target.mQQCouponsLayout = null;
    target.mQQCouponsTitleTv = null;
    target.mHDCouponsLayout = null;
    target.mHDCouponsTv = null;
    target.mHDCouponsTitleTv = null;
    target.mUseProfitSwitchButton = null;
    target.mTotalProfitMoneyTv = null;
    target.mPayCouponsCountTv = null;
    target.mPayQQCouponsCountTv = null;
    target.mPayHDCouponsCountTv = null;
    target.mCheckBox = null;
    target.mAgreementLayout = null;
    target.mAgreementTv = null;
    target.mEmptyLayout = null;
  }
}
