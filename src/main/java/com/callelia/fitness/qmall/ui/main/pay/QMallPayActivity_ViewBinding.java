/*
 * Resolves forty views of the payment screen's layout by id, casts each to its expected widget
 * type and stores it on the activity. Clicks from twelve views, some with fields and some without,
 * all go to the activity's single onClick method. The views group by id into user info, package,
 * delivery, coupon, profit, agreement and error-layout views. The constructor needs a fully
 * inflated source view. unbind nulls the stored fields and the target, and a second unbind throws.
 */
package com.callelia.fitness.qmall.ui.main.pay;

import android.view.View;

import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.view.EmptyLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the activity's annotated fields and its click handler by view id. Every lookup uses
 * findRequiredView, so a layout missing any of these ids fails at bind time instead of leaving a
 * null field.
 */
public class QMallPayActivity_ViewBinding<T extends QMallPayActivity> implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null here is what makes a repeated unbind fail.
   */
  protected T target;

  /**
   * Lookups run in the order written. The first missing or mistyped id aborts binding with an
   * exception, so fields before it are already assigned and fields after it stay unset.
   */
  public QMallPayActivity_ViewBinding(final T target, View source) {
    this.target = target;
    // Reused for every lookup. Each result is cast and stored, or given its listener, before the
    // next lookup overwrites it.
    View view;
    // The string argument names the field in the error raised when the view is missing or has the
    // wrong type.
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    // castView turns a failed cast into an exception that names this field and the expected
    // TextView class.
    target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_user_info_layout, "field 'mUserInfoLayout' and method 'onClick'");
    // castView throws if this id's view is not a LinearLayout. Changing it to a RelativeLayout in
    // the layout would break binding until this class changes too.
    target.mUserInfoLayout = Utils.castView(view, R.id.pay_user_info_layout, "field 'mUserInfoLayout'", LinearLayout.class);
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // reaches onClick once. Every clickable view forwards to the same onClick, which switches on
    // the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is a final constructor parameter so the anonymous listener can capture it. The
        // listener keeps that captured reference even after unbind nulls this.target.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_user_name_tv, "field 'mUserNameTv'");
    target.mUserNameTv = Utils.castView(view, R.id.pay_user_name_tv, "field 'mUserNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'");
    target.mUserPhoneTv = Utils.castView(view, R.id.pay_user_phone_tv, "field 'mUserPhoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_user_qq_tv, "field 'mUserQQTv'");
    target.mUserQQTv = Utils.castView(view, R.id.pay_user_qq_tv, "field 'mUserQQTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_user_address_tv, "field 'mUserAddressTv'");
    target.mUserAddressTv = Utils.castView(view, R.id.pay_user_address_tv, "field 'mUserAddressTv'", TextView.class);
    // Follows the same pattern as the user-info row: one lookup serves both the stored field and
    // the listener attached to the view just cast.
    view = Utils.findRequiredView(source, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv' and method 'onClick'");
    target.mFillUserInfoTv = Utils.castView(view, R.id.fill_userinfo_tv, "field 'mFillUserInfoTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The package name, image and price views are display-only. Only the enclosing
    // package_item_all_layout below receives clicks.
    view = Utils.findRequiredView(source, R.id.package_item_layout, "field 'mPackageItemLayout'");
    target.mPackageItemLayout = Utils.castView(view, R.id.package_item_layout, "field 'mPackageItemLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.package_name_tv, "field 'mPackageNameTv'");
    target.mPackageNameTv = Utils.castView(view, R.id.package_name_tv, "field 'mPackageNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_img, "field 'mPackageImageView'");
    target.mPackageImageView = Utils.castView(view, R.id.view_img, "field 'mPackageImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.package_price, "field 'mPackagePriceTv'");
    target.mPackagePriceTv = Utils.castView(view, R.id.package_price, "field 'mPackagePriceTv'", TextView.class);
    // This RelativeLayout is the clickable package row. A tap on a non-clickable child reaches
    // onClick with this row as p0, not the child.
    view = Utils.findRequiredView(source, R.id.package_item_all_layout, "field 'mPackageItemAllLayout' and method 'onClick'");
    target.mPackageItemAllLayout = Utils.castView(view, R.id.package_item_all_layout, "field 'mPackageItemAllLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.sku_spec_tv, "field 'mSkuSpeceTv'");
    target.mSkuSpeceTv = Utils.castView(view, R.id.sku_spec_tv, "field 'mSkuSpeceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cy_layout, "field 'mCyLayout'");
    target.mCyLayout = Utils.castView(view, R.id.cy_layout, "field 'mCyLayout'", LinearLayout.class);
    // The delivery date and receiving time rows are clickable containers. The text views bound
    // right after each carry no listener of their own.
    view = Utils.findRequiredView(source, R.id.pay_cy_delivery_date_layout, "field 'mDeliveryLayout' and method 'onClick'");
    target.mDeliveryLayout = Utils.castView(view, R.id.pay_cy_delivery_date_layout, "field 'mDeliveryLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_cy_delivery_date_tv, "field 'mDeliveryTv'");
    target.mDeliveryTv = Utils.castView(view, R.id.pay_cy_delivery_date_tv, "field 'mDeliveryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_cy_receiving_time_layout, "field 'mReceivingLayout' and method 'onClick'");
    target.mReceivingLayout = Utils.castView(view, R.id.pay_cy_receiving_time_layout, "field 'mReceivingLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_cy_receiving_time_tv, "field 'mReceivingTv'");
    target.mReceivingTv = Utils.castView(view, R.id.pay_cy_receiving_time_tv, "field 'mReceivingTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_cy_tips_tv, "field 'mCyTipsTv'");
    target.mCyTipsTv = Utils.castView(view, R.id.pay_cy_tips_tv, "field 'mCyTipsTv'", TextView.class);
    // These four money and coupon text views are bound without listeners; the clickable coupon
    // rows follow.
    view = Utils.findRequiredView(source, R.id.pay_coupons_tv, "field 'mCouponsTv'");
    target.mCouponsTv = Utils.castView(view, R.id.pay_coupons_tv, "field 'mCouponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.packages_money_tv, "field 'mPackageMoneyTv'");
    target.mPackageMoneyTv = Utils.castView(view, R.id.packages_money_tv, "field 'mPackageMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cheap_money_tv, "field 'mCheapMoneyTv'");
    target.mCheapMoneyTv = Utils.castView(view, R.id.cheap_money_tv, "field 'mCheapMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'");
    target.mRealPayMoneyTv = Utils.castView(view, R.id.real_pay_money_tv, "field 'mRealPayMoneyTv'", TextView.class);
    // Each of the three coupon rows gets its own listener instance. All of them share the
    // library's single debounce flag, so a tap on one row also drops a near-simultaneous tap on
    // any other bound view until the flag resets on the next main-thread pass.
    view = Utils.findRequiredView(source, R.id.pay_coupons_layout, "field 'mCouponsLayout' and method 'onClick'");
    target.mCouponsLayout = Utils.castView(view, R.id.pay_coupons_layout, "field 'mCouponsLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title and count views of each coupon row are display-only. Their count views are bound
    // further down at pay_coupons_count_textview and its QQ and HD siblings.
    view = Utils.findRequiredView(source, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'");
    target.mCouponTitleTv = Utils.castView(view, R.id.pay_coupons_count_title_textview, "field 'mCouponTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'");
    target.mQQCouponsTv = Utils.castView(view, R.id.pay_qq_coupons_tv, "field 'mQQCouponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout' and method 'onClick'");
    target.mQQCouponsLayout = Utils.castView(view, R.id.pay_qq_coupons_layout, "field 'mQQCouponsLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'");
    target.mQQCouponsTitleTv = Utils.castView(view, R.id.pay_qq_coupons_title_tv, "field 'mQQCouponsTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout' and method 'onClick'");
    target.mHDCouponsLayout = Utils.castView(view, R.id.pay_hd_coupons_layout, "field 'mHDCouponsLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'");
    target.mHDCouponsTv = Utils.castView(view, R.id.pay_hd_coupons_tv, "field 'mHDCouponsTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'");
    target.mHDCouponsTitleTv = Utils.castView(view, R.id.pay_hd_coupons_title_tv, "field 'mHDCouponsTitleTv'", TextView.class);
    // The profit switch gets no listener here. updateProfitView attaches one only when profit is
    // available.
    view = Utils.findRequiredView(source, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'");
    // castView expects an ImageButton here, so the toggle in the layout must be that widget type
    // and not a framework Switch.
    target.mUseProfitSwitchButton = Utils.castView(view, R.id.pay_use_profit_switchButton, "field 'mUseProfitSwitchButton'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'");
    target.mTotalProfitMoneyTv = Utils.castView(view, R.id.pay_total_profit_tv, "field 'mTotalProfitMoneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'");
    target.mPayCouponsCountTv = Utils.castView(view, R.id.pay_coupons_count_textview, "field 'mPayCouponsCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'");
    target.mPayQQCouponsCountTv = Utils.castView(view, R.id.pay_qq_count_textview, "field 'mPayQQCouponsCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'");
    target.mPayHDCouponsCountTv = Utils.castView(view, R.id.pay_hd_count_textview, "field 'mPayHDCouponsCountTv'", TextView.class);
    // The checkbox itself gets no listener here; only the surrounding agreement layout below is
    // clickable.
    view = Utils.findRequiredView(source, R.id.checkbox_accept, "field 'mCheckBox'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox_accept, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.agreement_accept_layout, "field 'mAgreementLayout' and method 'onClick'");
    target.mAgreementLayout = Utils.castView(view, R.id.agreement_accept_layout, "field 'mAgreementLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_accept_tv, "field 'mAgreementTv'");
    target.mAgreementTv = Utils.castView(view, R.id.checkbox_accept_tv, "field 'mAgreementTv'", TextView.class);
    // The app's own EmptyLayout class is expected, so the error_layout id must hold that custom
    // view, not a plain layout.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    // Views bound only for clicks have no field. Each still gets its own debounced listener
    // forwarding to onClick.
    view = Utils.findRequiredView(source, R.id.title_left, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Like title_left, the confirm button is bound only for its click and has no field. onClick
    // receives the tapped view as p0, which is how one method serves all twelve click sources.
    view = Utils.findRequiredView(source, R.id.pay_sure_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The picker's confirm button is not bound here.
    view = Utils.findRequiredView(source, R.id.pay_cy_delivery_date_desc, "method 'onClick'");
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
  public void unbind() {
    // Copying to a local first lets the null check and the field resets below act on the same
    // reference after this.target is cleared.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the plain field assignments means any later unbind throws at the
    // check above.
    this.target = null;
    // Every field assigned in the constructor is nulled here, forty in all. A field added to
    // binding must be added here too, or it keeps its view referenced after unbind.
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
