/*
 * Binds the payment screen of ServicePackagePayActivity: user contact fields, the package summary,
 * the coach row, coupon and money labels, two payment options, the agreement checkbox and an error
 * layout. Nine views get a debounced listener, and each calls the same target.onClick. The
 * activity therefore has to branch on the clicked view to tell back, user info, fill-in, package,
 * coach, coupons, the two payment options and the agreement row apart. The constructor sets the
 * fields and unbind clears all of them.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.pay;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class ServicePackagePayActivity_ViewBinding<T extends ServicePackagePayActivity> implements Unbinder {
  /**
   * Holds the activity while bound; unbind sets it to null, which is also how a second unbind is
   * detected.
   */
  protected T target;

  /**
   * source must already hold the inflated pay layout. Each lookup runs inside it and throws on the
   * first id it cannot find, leaving the later fields unset.
   */
  public ServicePackagePayActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is missing from the inflated layout, and the description
    // string goes into that error.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'mBackTv' and method 'onClick'");
    // castView checks that the view's type matches the field's type, and throws with the same
    // description if it does not.
    target.mBackTv = Utils.castView(view, R.id.back_tv, "field 'mBackTv'", TextView.class);
    // Each listener captures the final target parameter, so it keeps calling the activity's
    // onClick after unbind, which clears fields but not listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The user info block is both a stored LinearLayout and a click source; a tap anywhere in it
    // reaches onClick with this layout as the argument.
    view = Utils.findRequiredView(source, R.id.pay_user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
    target.mUserInfoLayout = Utils.castView(view, R.id.pay_user_info_layout, "field 'mUserInfoLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The name, phone, QQ and address labels are display fields only, with no listener.
    view = Utils.findRequiredView(source, R.id.pay_user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = Utils.castView(view, R.id.pay_user_name_tv, "field 'mUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'");
    target.mUserPhoneTv = Utils.castView(view, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_user_qq_tv, "field 'mUserQQTv'");
    target.mUserQQTv = Utils.castView(view, R.id.pay_user_qq_tv, "field 'mUserQQTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_user_address_tv, "field 'mUserAddressTv'");
    target.mUserAddressTv = Utils.castView(view, R.id.pay_user_address_tv, "field 'mUserAddressTv'", TextView.class);
    // mFillUserInfoTv has its own listener, separate from the user info layout above, so the two
    // taps reach onClick as different views.
    view = Utils.findRequiredView(source, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv' and method 'onClick'");
    target.mFillUserInfoTv = Utils.castView(view, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // mPackageItemLayout and the three package labels after it have no listener; the clickable
    // package area is the RelativeLayout bound at package_item_all_layout.
    view = Utils.findRequiredView(source, R.id.package_item_layout, "field 'mPackageItemLayout'");
    target.mPackageItemLayout = Utils.castView(view, R.id.package_item_layout, "field 'mPackageItemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.package_name_tv, "field 'mPackageNameTv'");
    target.mPackageNameTv = Utils.castView(view, R.id.package_name_tv, "field 'mPackageNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_useful_time_tv, "field 'mPackageValidityPeriodTv'");
    target.mPackageValidityPeriodTv = Utils.castView(view, R.id.package_useful_time_tv, "field 'mPackageValidityPeriodTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_price, "field 'mPackagePriceTv'");
    target.mPackagePriceTv = Utils.castView(view, R.id.package_price, "field 'mPackagePriceTv'", TextView.class);
    // The package area is cast to RelativeLayout while the inner item layout above is a
    // LinearLayout; changing either widget type in the layout makes castView throw.
    view = Utils.findRequiredView(source, R.id.package_item_all_layout, "field 'mPackageItemAllLayout' and method 'onClick'");
    target.mPackageItemAllLayout = Utils.castView(view, R.id.package_item_all_layout, "field 'mPackageItemAllLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coach row takes taps as a whole; the icon, name and remark inside it are bound next as
    // plain fields.
    view = Utils.findRequiredView(source, R.id.package_pay_coach_layout, "field 'mCoachLayout' and method 'onClick'");
    target.mCoachLayout = Utils.castView(view, R.id.package_pay_coach_layout, "field 'mCoachLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.package_detail_img, "field 'mCoachIconImg'");
    target.mCoachIconImg = Utils.castView(view, R.id.package_detail_img, "field 'mCoachIconImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.package_pay_coach_name_tv, "field 'mCoachNameTv'");
    target.mCoachNameTv = Utils.castView(view, R.id.package_pay_coach_name_tv, "field 'mCoachNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.package_pay_coach_remark_tv, "field 'mCoachRemarkTv'");
    target.mCoachRemarkTv = Utils.castView(view, R.id.package_pay_coach_remark_tv, "field 'mCoachRemarkTv'", TextView.class);
    // The coupon text and the three money labels are bound without listeners; only the coupon
    // layout further down reacts to taps.
    view = Utils.findRequiredView(source, R.id.pay_coupons_tv, "field 'mCouponsTv'");
    target.mCouponsTv = Utils.castView(view, R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'");
    target.mPackageMoneyTv = Utils.castView(view, R.id.packages_money_tv, "field 'mPackageMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'");
    target.mCheapMoneyTv = Utils.castView(view, R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'");
    target.mRealPayMoneyTv = Utils.castView(view, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
    // Like the coach row, the coupon area is a RelativeLayout click target, and castView throws if
    // the layout uses another widget here.
    view = Utils.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
    target.mCouponsLayout = Utils.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both payment options are LinearLayouts, not Buttons, so the field type must stay
    // LinearLayout for castView to accept them.
    view = Utils.findRequiredView(source, R.id.ali_pay_btn, "field 'mAliPayBtn' and method 'onClick'");
    target.mAliPayBtn = Utils.castView(view, R.id.ali_pay_btn, "field 'mAliPayBtn'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The second payment option is wired the same way; onClick can only tell the two apart by the
    // view passed in.
    view = Utils.findRequiredView(source, R.id.weixin_pay_btn, "field 'mWeixinPayBtn' and method 'onClick'");
    target.mWeixinPayBtn = Utils.castView(view, R.id.weixin_pay_btn, "field 'mWeixinPayBtn'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The checkbox has no click binding. Its state is only read through isAgreementCheck.
    view = Utils.findRequiredView(source, R.id.checkbox_accept, "field 'mCheckBox'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox_accept, "field 'mCheckBox'", CheckBox.class);
    // The agreement row gets the listener rather than the checkbox bound just above.
    view = Utils.findRequiredView(source, R.id.agreement_accept_layout, "field 'mAgreementLayout' and method 'onClick'");
    target.mAgreementLayout = Utils.castView(view, R.id.agreement_accept_layout, "field 'mAgreementLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound here so the screen can show load errors, though the activity itself never touches it.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  /**
   * Nulls every bound field. After this runs, any callback that touches these views will hit null,
   * so views must not be used once unbound.
   */
  @Override
  public void unbind() {
    // The local copy lets the method null this.target first and still clear the activity's fields.
    T target = this.target;
    // A second unbind throws here, since the first left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Twenty-six fields are nulled here, one for each view the constructor looks up, in the same
    // order.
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
