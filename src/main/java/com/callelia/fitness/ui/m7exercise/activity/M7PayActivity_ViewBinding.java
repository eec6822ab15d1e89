/*
 * Connects the pay screen's views to fields of its activity and forwards clicks from the coupon
 * rows, the pay button, the back button and the agreement row to the activity's onClick. The
 * constructor looks up each id under source in a fixed sequence, checks the view's class, and
 * stores it on the target. It also attaches a debouncing listener wherever a click handler is
 * declared. The first missing or mistyped view throws, so fields bound after it stay unset. unbind
 * must follow the constructor once; it drops the binder's target and then nulls all 34 fields.
 */
package com.callelia.fitness.ui.m7exercise.activity;

import android.view.View;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.EmptyLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * T allows binding any subclass of M7PayActivity; the fields are assigned directly, so they must
 * be visible from this package.
 */
public class M7PayActivity_ViewBinding<T extends M7PayActivity> implements Unbinder {
  /**
   * Non-null from the constructor until unbind, which uses null to detect a repeated call.
   */
  protected T target;

  public M7PayActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // A single local is reused for every lookup, so each setOnClickListener must sit right after
    // the findRequiredView of the view it belongs to.
    View view;
    // findRequiredView throws when the id is absent from the inflated layout, naming the field in
    // the message. Every bound id must exist in activity_m7_pay.
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    // castView throws if the view's class does not fit the field type.
    target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_update_phone_et, "field 'mUserPhoneEt'");
    // The phone and QQ inputs must be EditText or a subclass; a plain TextView with this id fails
    // the cast.
    target.mUserPhoneEt = Utils.castView(view, R.id.user_update_phone_et, "field 'mUserPhoneEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.user_update_qq_et, "field 'mUserQqEt'");
    target.mUserQqEt = Utils.castView(view, R.id.user_update_qq_et, "field 'mUserQqEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pay_coupons_tv, "field 'mCouponsTv'");
    target.mCouponsTv = Utils.castView(view, R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
    // The package, discount and real pay amounts are plain TextViews; this binder only connects
    // them and writes no text.
    view = Utils.findRequiredView(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'");
    target.mPackageMoneyTv = Utils.castView(view, R.id.packages_money_tv, "field 'mPackageMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'");
    target.mCheapMoneyTv = Utils.castView(view, R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'");
    target.mRealPayMoneyTv = Utils.castView(view, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
    // Views listed in @OnClick get a listener that forwards to onClick, which dispatches on the
    // view id. That is why one handler serves six views.
    view = Utils.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
    // The coupon row is a RelativeLayout that is both a field and a click target, which is why the
    // lookup message above names both.
    target.mCouponsLayout = Utils.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'", RelativeLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // target here is the captured final constructor parameter, not this.target, so this
          // listener keeps calling the activity after unbind.
          target.onClick(p0);
        }
      });
    // The title and count text of each coupon kind are bound as fields separate from the clickable
    // row layout.
    view = Utils.findRequiredView(source, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'");
    target.mCouponTitleTv = Utils.castView(view, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'");
    target.mQQCouponsTv = Utils.castView(view, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'", TextView.class);
    // The QQ coupon row repeats the coupon row pattern: a field plus a debounced listener into the
    // same onClick.
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout' and method 'onClick'");
    target.mQQCouponsLayout = Utils.castView(view, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout'", RelativeLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'");
    target.mQQCouponsTitleTv = Utils.castView(view, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'", TextView.class);
    // The HD coupon row is the third clickable coupon row and follows the same pattern.
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'");
    target.mHDCouponsLayout = Utils.castView(view, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'", RelativeLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'");
    target.mHDCouponsTv = Utils.castView(view, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'");
    target.mHDCouponsTitleTv = Utils.castView(view, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'", TextView.class);
    // The view at pay_use_profit_switchButton must be an ImageButton or a subclass, since castView
    // checks against ImageButton; this binder gives it no click listener.
    view = Utils.findRequiredView(source, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'");
    target.mUseProfitSwitchButton = Utils.castView(view, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'");
    target.mTotalProfitMoneyTv = Utils.castView(view, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'");
    target.mPayCouponsCountTv = Utils.castView(view, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'");
    target.mPayQQCouponsCountTv = Utils.castView(view, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'");
    target.mPayHDCouponsCountTv = Utils.castView(view, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'", TextView.class);
    // The deposit row layout and its text are bound as plain fields with no listener.
    view = Utils.findRequiredView(source, R.id.pay_depositnum_layout, "field 'mDepositNumLayout'");
    target.mDepositNumLayout = Utils.castView(view, R.id.pay_depositnum_layout, "field 'mDepositNumLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.pay_depositnum_tv, "field 'mDepositNumTv'");
    target.mDepositNumTv = Utils.castView(view, R.id.pay_depositnum_tv, "field 'mDepositNumTv'", TextView.class);
    // The package image is bound from the id view_img and must be an ImageView.
    view = Utils.findRequiredView(source, R.id.view_img, "field 'packageIv'");
    target.packageIv = Utils.castView(view, R.id.view_img, "field 'packageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.package_name_tv, "field 'packageNameTv'");
    target.packageNameTv = Utils.castView(view, R.id.package_name_tv, "field 'packageNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sku_spec_tv, "field 'skuSpecificationsTv'");
    target.skuSpecificationsTv = Utils.castView(view, R.id.sku_spec_tv, "field 'skuSpecificationsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_price, "field 'packagePriceTv'");
    target.packagePriceTv = Utils.castView(view, R.id.package_price, "field 'packagePriceTv'", TextView.class);
    // The pay button goes through the same debounce, which limits double submission from rapid
    // taps before the isWeixinPaying check.
    view = Utils.findRequiredView(source, R.id.pay_sure_button, "field 'paySureBtn' and method 'onClick'");
    // paySureBtn must be a Button or a subclass; an ImageButton would fail this cast because
    // ImageButton does not extend Button.
    target.paySureBtn = Utils.castView(view, R.id.pay_sure_button, "field 'paySureBtn'", Button.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The CheckBox is bound as a field only, with no listener from this binder.
    view = Utils.findRequiredView(source, R.id.checkbox_accept, "field 'mCheckBox'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox_accept, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkbox_accept_tv, "field 'checkboxTv'");
    target.checkboxTv = Utils.castView(view, R.id.checkbox_accept_tv, "field 'checkboxTv'", TextView.class);
    // error_layout must be the project's EmptyLayout view class, not a platform layout, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // The real pay amount is split across a left and a right TextView, in addition to
    // mRealPayMoneyTv.
    view = Utils.findRequiredView(source, R.id.tv_real_pay_money_left, "field 'realPayMoneyLeftTv'");
    target.realPayMoneyLeftTv = Utils.castView(view, R.id.tv_real_pay_money_left, "field 'realPayMoneyLeftTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_real_pay_money_right, "field 'realPayMoneyRightTv'");
    target.realPayMoneyRightTv = Utils.castView(view, R.id.tv_real_pay_money_right, "field 'realPayMoneyRightTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_top_tips, "field 'topTipsIv'");
    target.topTipsIv = Utils.castView(view, R.id.iv_top_tips, "field 'topTipsIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.deposit_iv, "field 'depositIv'");
    target.depositIv = Utils.castView(view, R.id.deposit_iv, "field 'depositIv'", ImageView.class);
    // title_left and agreement_accept_layout have no field, only a click listener.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    // view still points at title_left here; the listener must be set before the next lookup
    // reassigns the local.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The local view is not used after this lookup, so the agreement row listener is the last
    // binding step.
    view = Utils.findRequiredView(source, R.id.agreement_accept_layout, "method 'onClick'");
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
  public void unbind() {
    // The target is copied to a local so that this.target can be cleared before the fields are
    // nulled through the local.
    T target = this.target;
    // A repeated unbind fails here because the previous call already cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // The 34 assignments below match the 34 fields set in the constructor, so a newly bound field
    // needs a line in both places.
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
