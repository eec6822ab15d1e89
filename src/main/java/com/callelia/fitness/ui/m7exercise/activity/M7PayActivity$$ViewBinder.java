package com.callelia.fitness.ui.m7exercise.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class M7PayActivity$$ViewBinder<T extends M7PayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, naming the field in
    // the message. Every bound id must exist in activity_m7_pay.
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    // castView throws if the view's class does not fit the field type.
    target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    view = finder.findRequiredView(source, R.id.user_update_phone_et, "field 'mUserPhoneEt'");
    target.mUserPhoneEt = finder.castView(view, R.id.user_update_phone_et, "field 'mUserPhoneEt'");
    view = finder.findRequiredView(source, R.id.user_update_qq_et, "field 'mUserQqEt'");
    target.mUserQqEt = finder.castView(view, R.id.user_update_qq_et, "field 'mUserQqEt'");
    view = finder.findRequiredView(source, R.id.pay_coupons_tv, "field 'mCouponsTv'");
    target.mCouponsTv = finder.castView(view, R.id.pay_coupons_tv, "field 'mCouponsTv'");
    view = finder.findRequiredView(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'");
    target.mPackageMoneyTv = finder.castView(view, R.id.packages_money_tv, "field 'mPackageMoneyTv'");
    view = finder.findRequiredView(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'");
    target.mCheapMoneyTv = finder.castView(view, R.id.cheap_money_tv, "field 'mCheapMoneyTv'");
    view = finder.findRequiredView(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'");
    target.mRealPayMoneyTv = finder.castView(view, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'");
    // Views listed in @OnClick get a listener that forwards to onClick, which dispatches on the
    // view id. That is why one handler serves six views.
    view = finder.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
    target.mCouponsLayout = finder.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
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
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'");
    target.mQQCouponsTitleTv = finder.castView(view, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'");
    view = finder.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'");
    target.mHDCouponsLayout = finder.castView(view, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'");
    target.mHDCouponsTv = finder.castView(view, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'");
    view = finder.findRequiredView(source, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'");
    target.mHDCouponsTitleTv = finder.castView(view, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'");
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
    view = finder.findRequiredView(source, R.id.pay_depositnum_layout, "field 'mDepositNumLayout'");
    target.mDepositNumLayout = finder.castView(view, R.id.pay_depositnum_layout, "field 'mDepositNumLayout'");
    view = finder.findRequiredView(source, R.id.pay_depositnum_tv, "field 'mDepositNumTv'");
    target.mDepositNumTv = finder.castView(view, R.id.pay_depositnum_tv, "field 'mDepositNumTv'");
    view = finder.findRequiredView(source, R.id.view_img, "field 'packageIv'");
    target.packageIv = finder.castView(view, R.id.view_img, "field 'packageIv'");
    view = finder.findRequiredView(source, R.id.package_name_tv, "field 'packageNameTv'");
    target.packageNameTv = finder.castView(view, R.id.package_name_tv, "field 'packageNameTv'");
    view = finder.findRequiredView(source, R.id.sku_spec_tv, "field 'skuSpecificationsTv'");
    target.skuSpecificationsTv = finder.castView(view, R.id.sku_spec_tv, "field 'skuSpecificationsTv'");
    view = finder.findRequiredView(source, R.id.package_price, "field 'packagePriceTv'");
    target.packagePriceTv = finder.castView(view, R.id.package_price, "field 'packagePriceTv'");
    // The pay button goes through the same debounce, which limits double submission from rapid
    // taps before the isWeixinPaying check.
    view = finder.findRequiredView(source, R.id.pay_sure_button, "field 'paySureBtn' and method 'onClick'");
    target.paySureBtn = finder.castView(view, R.id.pay_sure_button, "field 'paySureBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.checkbox_accept, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkbox_accept, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.checkbox_accept_tv, "field 'checkboxTv'");
    target.checkboxTv = finder.castView(view, R.id.checkbox_accept_tv, "field 'checkboxTv'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_money_left, "field 'realPayMoneyLeftTv'");
    target.realPayMoneyLeftTv = finder.castView(view, R.id.tv_real_pay_money_left, "field 'realPayMoneyLeftTv'");
    view = finder.findRequiredView(source, R.id.tv_real_pay_money_right, "field 'realPayMoneyRightTv'");
    target.realPayMoneyRightTv = finder.castView(view, R.id.tv_real_pay_money_right, "field 'realPayMoneyRightTv'");
    view = finder.findRequiredView(source, R.id.iv_top_tips, "field 'topTipsIv'");
    target.topTipsIv = finder.castView(view, R.id.iv_top_tips, "field 'topTipsIv'");
    view = finder.findRequiredView(source, R.id.deposit_iv, "field 'depositIv'");
    target.depositIv = finder.castView(view, R.id.deposit_iv, "field 'depositIv'");
    // title_left and agreement_accept_layout have no field, only a click listener.
    view = finder.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.agreement_accept_layout, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Sets every bound field to null. Listeners already attached to views stay in place, so any code
   * that runs after this must not touch these fields.
   */
  @Override
  public void unbind(T target) {
    target.titlePageName = null;
    target.mUserPhoneEt = null;
    target.mUserQqEt = null;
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
    target.mDepositNumLayout = null;
    target.mDepositNumTv = null;
    target.packageIv = null;
    target.packageNameTv = null;
    target.skuSpecificationsTv = null;
    target.packagePriceTv = null;
    target.paySureBtn = null;
    target.mCheckBox = null;
    target.checkboxTv = null;
    target.mEmptyLayout = null;
    target.realPayMoneyLeftTv = null;
    target.realPayMoneyRightTv = null;
    target.topTipsIv = null;
    target.depositIv = null;
  }
}
