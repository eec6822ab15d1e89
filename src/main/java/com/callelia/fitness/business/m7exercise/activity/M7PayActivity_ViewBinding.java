/*
 * Connects M7PayActivity's view fields and its click handling to a view tree, using ButterKnife's
 * lookup helpers. The constructor finds each view by resource id under a root view and assigns it
 * to the matching field on the activity. It also attaches a debouncing click listener to five
 * clickable views, and each listener forwards to the activity's single onClick(View). unbind()
 * reverses this by clearing every field it set and detaching each listener, so afterwards the
 * binding holds no view or activity references. The constructor must run before the activity reads
 * any bound field, and unbind may be called only once.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class M7PayActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private M7PayActivity target;

  /**
   * These five View fields keep the clickable views only so that unbind can detach their
   * listeners. The agreement layout is kept here too, even though the activity has no field for
   * it.
   */
  private View view2131494559;

  private View view2131493236;

  private View view2131493141;

  private View view2131494337;

  private View view2131492986;

  /**
   * Uses the window's decor view as the lookup root, so every id must be somewhere in the
   * activity's window. Call this only after the content view is set, or the required lookups
   * throw.
   */
  public M7PayActivity_ViewBinding(M7PayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: if an id is absent under source, the ButterKnife helper throws.
   * A layout change that drops one of these views therefore makes binding fail at once instead of
   * leaving a null field. The description strings name the field or method and appear only in that
   * error message.
   */
  public M7PayActivity_ViewBinding(final M7PayActivity target, View source) {
    this.target = target;

    View view;
    // The AsType variant also checks the class of the found view, so a view of another type (for
    // example a TextView where an EditText is declared) throws as well.
    target.mUserPhoneEt = Utils.findRequiredViewAsType(source, R.id.user_update_phone_et, "field 'mUserPhoneEt'", EditText.class);
    target.mUserQqEt = Utils.findRequiredViewAsType(source, R.id.user_update_qq_et, "field 'mUserQqEt'", EditText.class);
    target.mCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
    target.mPackageMoneyTv = Utils.findRequiredViewAsType(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'", TextView.class);
    target.mCheapMoneyTv = Utils.findRequiredViewAsType(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
    target.mRealPayMoneyTv = Utils.findRequiredViewAsType(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
    // For a view that is both a field and a click target, the raw View is fetched once. castView
    // then does the type check, and the same object is stored for unbind.
    view = Utils.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
    target.mCouponsLayout = Utils.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'", RelativeLayout.class);
    view2131494559 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous debounced click
    // has been released on the main thread, so a quick double tap reaches onClick once. The
    // activity tells the five sources apart by p0.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCouponTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'", TextView.class);
    target.mQQCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout' and method 'onClick'");
    target.mQQCouponsLayout = Utils.castView(view, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout'", RelativeLayout.class);
    view2131493236 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mQQCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'");
    target.mHDCouponsLayout = Utils.castView(view, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'", RelativeLayout.class);
    view2131493141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mHDCouponsTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'", TextView.class);
    target.mHDCouponsTitleTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'", TextView.class);
    target.mUseProfitSwitchButton = Utils.findRequiredViewAsType(source, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'", ImageButton.class);
    target.mTotalProfitMoneyTv = Utils.findRequiredViewAsType(source, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'", TextView.class);
    target.mPayCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'", TextView.class);
    target.mPayQQCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'", TextView.class);
    target.mPayHDCouponsCountTv = Utils.findRequiredViewAsType(source, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'", TextView.class);
    target.mDepositNumLayout = Utils.findRequiredViewAsType(source, R.id.pay_depositnum_layout, "field 'mDepositNumLayout'", RelativeLayout.class);
    target.mDepositNumTv = Utils.findRequiredViewAsType(source, R.id.pay_depositnum_tv, "field 'mDepositNumTv'", TextView.class);
    target.packageIv = Utils.findRequiredViewAsType(source, R.id.view_img, "field 'packageIv'", ImageView.class);
    target.packageNameTv = Utils.findRequiredViewAsType(source, R.id.package_name_tv, "field 'packageNameTv'", TextView.class);
    target.skuSpecificationsTv = Utils.findRequiredViewAsType(source, R.id.sku_spec_tv, "field 'skuSpecificationsTv'", TextView.class);
    target.packagePriceTv = Utils.findRequiredViewAsType(source, R.id.package_price, "field 'packagePriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_sure_button, "field 'paySureBtn' and method 'onClick'");
    target.paySureBtn = Utils.castView(view, R.id.pay_sure_button, "field 'paySureBtn'", Button.class);
    view2131494337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.checkbox_accept, "field 'mCheckBox'", CheckBox.class);
    target.checkboxTv = Utils.findRequiredViewAsType(source, R.id.checkbox_accept_tv, "field 'checkboxTv'", TextView.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    target.realPayMoneyLeftTv = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_money_left, "field 'realPayMoneyLeftTv'", TextView.class);
    target.realPayMoneyRightTv = Utils.findRequiredViewAsType(source, R.id.tv_real_pay_money_right, "field 'realPayMoneyRightTv'", TextView.class);
    target.topTipsIv = Utils.findRequiredViewAsType(source, R.id.iv_top_tips, "field 'topTipsIv'", ImageView.class);
    target.depositIv = Utils.findRequiredViewAsType(source, R.id.deposit_iv, "field 'depositIv'", ImageView.class);
    // This layout gets a listener but no field, so the activity sees it only through onClick. Its
    // reference is still kept so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.agreement_accept_layout, "method 'onClick'");
    view2131492986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    M7PayActivity target = this.target;
    // Reading target into a local and nulling this.target before any clearing makes a second
    // unbind throw IllegalStateException instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view tree be released while the activity object still
    // exists. Any activity code that runs after unbind and reads these fields sees null.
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

    // Each anonymous listener holds the activity through the captured target parameter. Detaching
    // the listener drops that reference, and then the stored view is released as well.
    view2131494559.setOnClickListener(null);
    view2131494559 = null;
    view2131493236.setOnClickListener(null);
    view2131493236 = null;
    view2131493141.setOnClickListener(null);
    view2131493141 = null;
    view2131494337.setOnClickListener(null);
    view2131494337 = null;
    view2131492986.setOnClickListener(null);
    view2131492986 = null;
  }
}
