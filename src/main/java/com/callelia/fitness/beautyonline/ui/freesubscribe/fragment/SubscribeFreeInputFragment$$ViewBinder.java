package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SubscribeFreeInputFragment$$ViewBinder<T extends SubscribeFreeInputFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description when the layout lacks this id. Every bound
    // view here must therefore exist in the fragment's layout.
    view = finder.findRequiredView(source, R.id.subscribe_free_root_layout, "field 'mRootLayout'");
    target.mRootLayout = (RelativeLayout) finder.castView(view, R.id.subscribe_free_root_layout, "field 'mRootLayout'");
    view = finder.findRequiredView(source, R.id.subscribe_free_back, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = (TextView) finder.castView(view, R.id.subscribe_free_back, "field 'mBackTextView'");
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks. A quick double tap on a pay button therefore reaches aliPay or weixinPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_title_textview, "field 'mtitleTextView'");
    target.mtitleTextView = (TextView) finder.castView(view, R.id.subscribe_free_title_textview, "field 'mtitleTextView'");
    view = finder.findRequiredView(source, R.id.subscribe_free_name_edittext, "field 'mNameEditText'");
    target.mNameEditText = (EditText) finder.castView(view, R.id.subscribe_free_name_edittext, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.subscribe_free_gender_layout, "field 'mGenderLayout' and method 'selectGender'");
    target.mGenderLayout = (RelativeLayout) finder.castView(view, R.id.subscribe_free_gender_layout, "field 'mGenderLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectGender();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_gender_textview, "field 'mGenderTextView'");
    target.mGenderTextView = (TextView) finder.castView(view, R.id.subscribe_free_gender_textview, "field 'mGenderTextView'");
    view = finder.findRequiredView(source, R.id.subscribe_free_birthday_layout, "field 'mBirthdayLayout' and method 'selectBirthday'");
    target.mBirthdayLayout = (RelativeLayout) finder.castView(view, R.id.subscribe_free_birthday_layout, "field 'mBirthdayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectBirthday();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_birthday_textview, "field 'mBirthdayTextView'");
    target.mBirthdayTextView = (TextView) finder.castView(view, R.id.subscribe_free_birthday_textview, "field 'mBirthdayTextView'");
    view = finder.findRequiredView(source, R.id.subscribe_free_height_layout, "field 'mHeightLayout' and method 'selectHeight'");
    target.mHeightLayout = (RelativeLayout) finder.castView(view, R.id.subscribe_free_height_layout, "field 'mHeightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectHeight();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_height_textview, "field 'mHeightTextView'");
    target.mHeightTextView = (TextView) finder.castView(view, R.id.subscribe_free_height_textview, "field 'mHeightTextView'");
    view = finder.findRequiredView(source, R.id.subscribe_free_weight_layout, "field 'mWeightLayout' and method 'selectWeight'");
    target.mWeightLayout = (RelativeLayout) finder.castView(view, R.id.subscribe_free_weight_layout, "field 'mWeightLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectWeight();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_weight_textview, "field 'mWeightTextView'");
    target.mWeightTextView = (TextView) finder.castView(view, R.id.subscribe_free_weight_textview, "field 'mWeightTextView'");
    view = finder.findRequiredView(source, R.id.subscribe_free_target_layout, "field 'mTargetLayout' and method 'selectTarget'");
    target.mTargetLayout = (RelativeLayout) finder.castView(view, R.id.subscribe_free_target_layout, "field 'mTargetLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectTarget();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_target_textview, "field 'mTargetTextView'");
    target.mTargetTextView = (TextView) finder.castView(view, R.id.subscribe_free_target_textview, "field 'mTargetTextView'");
    // The phone, QQ and address layouts are bound as fields only. No click handler is attached to
    // them.
    view = finder.findRequiredView(source, R.id.subscribe_free_phone_layout, "field 'mPhoneLayout'");
    target.mPhoneLayout = (LinearLayout) finder.castView(view, R.id.subscribe_free_phone_layout, "field 'mPhoneLayout'");
    view = finder.findRequiredView(source, R.id.subscribe_free_phone_edittext, "field 'mPhoneEditText'");
    target.mPhoneEditText = (EditText) finder.castView(view, R.id.subscribe_free_phone_edittext, "field 'mPhoneEditText'");
    view = finder.findRequiredView(source, R.id.subscribe_free_qq_layout, "field 'mQQLayout'");
    target.mQQLayout = (LinearLayout) finder.castView(view, R.id.subscribe_free_qq_layout, "field 'mQQLayout'");
    view = finder.findRequiredView(source, R.id.subscribe_free_qq_edittext, "field 'mQQEditText'");
    target.mQQEditText = (EditText) finder.castView(view, R.id.subscribe_free_qq_edittext, "field 'mQQEditText'");
    view = finder.findRequiredView(source, R.id.subscribe_free_address_layout, "field 'mAddressLayout'");
    target.mAddressLayout = (LinearLayout) finder.castView(view, R.id.subscribe_free_address_layout, "field 'mAddressLayout'");
    view = finder.findRequiredView(source, R.id.subscribe_free_address_edittext, "field 'mAddressEditText'");
    target.mAddressEditText = (EditText) finder.castView(view, R.id.subscribe_free_address_edittext, "field 'mAddressEditText'");
    view = finder.findRequiredView(source, R.id.subscribe_free_one_textview, "field 'mFreeOneTextView'");
    target.mFreeOneTextView = (TextView) finder.castView(view, R.id.subscribe_free_one_textview, "field 'mFreeOneTextView'");
    view = finder.findRequiredView(source, R.id.subscribe_free_ali_pay_layout, "field 'mAliPayLayout' and method 'aliPay'");
    target.mAliPayLayout = (LinearLayout) finder.castView(view, R.id.subscribe_free_ali_pay_layout, "field 'mAliPayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.aliPay();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_weixin_pay_layout, "field 'mWeiXinPayLayout' and method 'weixinPay'");
    target.mWeiXinPayLayout = (LinearLayout) finder.castView(view, R.id.subscribe_free_weixin_pay_layout, "field 'mWeiXinPayLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.weixinPay();
      }
    });
    view = finder.findRequiredView(source, R.id.checkbox_accept, "field 'mCheckBox'");
    target.mCheckBox = (CheckBox) finder.castView(view, R.id.checkbox_accept, "field 'mCheckBox'");
    view = finder.findRequiredView(source, R.id.agreement_accept_layout, "field 'mAgreementLayout' and method 'agreement'");
    target.mAgreementLayout = (LinearLayout) finder.castView(view, R.id.agreement_accept_layout, "field 'mAgreementLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.agreement();
      }
    });
    // The district label is bound before its layout, but the two lookups are independent, so their
    // order does not matter.
    view = finder.findRequiredView(source, R.id.user_district_tv, "field 'mDistrictTv'");
    target.mDistrictTv = (TextView) finder.castView(view, R.id.user_district_tv, "field 'mDistrictTv'");
    view = finder.findRequiredView(source, R.id.user_district_layout, "field 'mDistrictLayout' and method 'selectDistrict'");
    target.mDistrictLayout = (LinearLayout) finder.castView(view, R.id.user_district_layout, "field 'mDistrictLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectDistrict();
      }
    });
    // showDesc has no matching field. This view is looked up only to attach its click handler, and
    // it is not cleared in unbind.
    view = finder.findRequiredView(source, R.id.subscribe_free_show_desc, "method 'showDesc'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.showDesc();
      }
    });
  }

  /**
   * Only view fields are nulled here. Listeners already set on the views remain, and the dialogs,
   * presenter and district value held by the fragment are left untouched.
   */
  @Override
  public void unbind(T target) {
    target.mRootLayout = null;
    target.mBackTextView = null;
    target.mtitleTextView = null;
    target.mNameEditText = null;
    target.mGenderLayout = null;
    target.mGenderTextView = null;
    target.mBirthdayLayout = null;
    target.mBirthdayTextView = null;
    target.mHeightLayout = null;
    target.mHeightTextView = null;
    target.mWeightLayout = null;
    target.mWeightTextView = null;
    target.mTargetLayout = null;
    target.mTargetTextView = null;
    target.mPhoneLayout = null;
    target.mPhoneEditText = null;
    target.mQQLayout = null;
    target.mQQEditText = null;
    target.mAddressLayout = null;
    target.mAddressEditText = null;
    target.mFreeOneTextView = null;
    target.mAliPayLayout = null;
    target.mWeiXinPayLayout = null;
    target.mCheckBox = null;
    target.mAgreementLayout = null;
    target.mDistrictTv = null;
    target.mDistrictLayout = null;
  }
}
