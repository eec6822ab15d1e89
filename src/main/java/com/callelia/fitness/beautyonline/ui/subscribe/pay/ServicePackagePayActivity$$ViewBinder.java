package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class ServicePackagePayActivity$$ViewBinder<T extends ServicePackagePayActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // string goes into that error.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onClick'");
    // castView checks that the view's type matches the field's type, and throws with the same
    // description if it does not.
    target.mBackTv = finder.castView(view, R.id.back_tv, "field 'mBackTv'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.pay_user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
    target.mUserInfoLayout = finder.castView(view, R.id.pay_user_info_layout, "field 'mUserInfoLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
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
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_item_layout, "field 'mPackageItemLayout'");
    target.mPackageItemLayout = finder.castView(view, R.id.package_item_layout, "field 'mPackageItemLayout'");
    view = finder.findRequiredView(source, R.id.package_name_tv, "field 'mPackageNameTv'");
    target.mPackageNameTv = finder.castView(view, R.id.package_name_tv, "field 'mPackageNameTv'");
    view = finder.findRequiredView(source, R.id.package_useful_time_tv, "field 'mPackageValidityPeriodTv'");
    target.mPackageValidityPeriodTv = finder.castView(view, R.id.package_useful_time_tv, "field 'mPackageValidityPeriodTv'");
    view = finder.findRequiredView(source, R.id.package_price, "field 'mPackagePriceTv'");
    target.mPackagePriceTv = finder.castView(view, R.id.package_price, "field 'mPackagePriceTv'");
    view = finder.findRequiredView(source, R.id.package_item_all_layout, "field 'mPackageItemAllLayout' and method 'onClick'");
    target.mPackageItemAllLayout = finder.castView(view, R.id.package_item_all_layout, "field 'mPackageItemAllLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_pay_coach_layout, "field 'mCoachLayout' and method 'onClick'");
    target.mCoachLayout = finder.castView(view, R.id.package_pay_coach_layout, "field 'mCoachLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.package_detail_img, "field 'mCoachIconImg'");
    target.mCoachIconImg = finder.castView(view, R.id.package_detail_img, "field 'mCoachIconImg'");
    view = finder.findRequiredView(source, R.id.package_pay_coach_name_tv, "field 'mCoachNameTv'");
    target.mCoachNameTv = finder.castView(view, R.id.package_pay_coach_name_tv, "field 'mCoachNameTv'");
    view = finder.findRequiredView(source, R.id.package_pay_coach_remark_tv, "field 'mCoachRemarkTv'");
    target.mCoachRemarkTv = finder.castView(view, R.id.package_pay_coach_remark_tv, "field 'mCoachRemarkTv'");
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
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ali_pay_btn, "field 'mAliPayBtn' and method 'onClick'");
    target.mAliPayBtn = finder.castView(view, R.id.ali_pay_btn, "field 'mAliPayBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.weixin_pay_btn, "field 'mWeixinPayBtn' and method 'onClick'");
    target.mWeixinPayBtn = finder.castView(view, R.id.weixin_pay_btn, "field 'mWeixinPayBtn'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox has no click binding. Its state is only read through isAgreementCheck.
    view = finder.findRequiredView(source, R.id.checkbox_accept, "field 'mCheckBox'");
    target.mCheckBox = finder.castView(view, R.id.checkbox_accept, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.agreement_accept_layout, "field 'mAgreementLayout' and method 'onClick'");
    target.mAgreementLayout = finder.castView(view, R.id.agreement_accept_layout, "field 'mAgreementLayout'");
    ((View) view).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound here so the screen can show load errors, though the activity itself never touches it.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  /**
   * Nulls every bound field. After this runs, any callback that touches these views will hit null,
   * so views must not be used once unbound.
   */
  @Override
  public void unbind(T target) {
    target.mBackTv = null;
    target.mUserInfoLayout = null;
    target.mUserNameTv = null;
    target.mUserPhoneTv = null;
    target.mUserQQTv = null;
    target.mUserAddressTv = null;
    target.mFillUserInfoTv = null;
    target.mPackageItemLayout = null;
    target.mPackageNameTv = null;
    target.mPackageValidityPeriodTv = null;
    target.mPackagePriceTv = null;
    target.mPackageItemAllLayout = null;
    target.mCoachLayout = null;
    target.mCoachIconImg = null;
    target.mCoachNameTv = null;
    target.mCoachRemarkTv = null;
    target.mCouponsTv = null;
    target.mPackageMoneyTv = null;
    target.mCheapMoneyTv = null;
    target.mRealPayMoneyTv = null;
    target.mCouponsLayout = null;
    target.mAliPayBtn = null;
    target.mWeixinPayBtn = null;
    target.mCheckBox = null;
    target.mAgreementLayout = null;
    target.mEmptyLayout = null;
  }
}
