/*
 * Connects the free-course input fragment to its inflated layout. It looks up 28 views by id,
 * stores 27 of them in the fragment's fields and gives 11 of them debounced click listeners that
 * call fragment methods. The six row layouts for gender, birthday, height, weight, target and
 * district each call a matching select method, while their value TextViews and the phone, QQ and
 * address EditTexts are only stored. The constructor must run after the layout is inflated, and
 * unbind may run only once.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SubscribeFreeInputFragment_ViewBinding<T extends SubscribeFreeInputFragment> implements Unbinder {
  protected T target;

  public SubscribeFreeInputFragment_ViewBinding(final T target, View source) {
    // target is kept so that unbind can reach the same fragment later; its null state also marks
    // the binding as already cleared.
    this.target = target;
    // The single local view is reused for every lookup, and each setOnClickListener uses the view
    // from the lookup just before it. Moving a listener below the next findRequiredView would
    // attach it to the wrong view.
    View view;
    // findRequiredView fails with the given description when the layout lacks this id. Every bound
    // view here must therefore exist in the fragment's layout.
    view = Utils.findRequiredView(source, R.id.subscribe_free_root_layout, "field 'mRootLayout'");
    // castView throws if the view under this id is not a RelativeLayout. Changing the root's type
    // in the layout therefore means changing this cast and the field's type together.
    target.mRootLayout = Utils.castView(view, R.id.subscribe_free_root_layout, "field 'mRootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_back, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = Utils.castView(view, R.id.subscribe_free_back, "field 'mBackTextView'", TextView.class);
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks. A quick double tap on a pay button therefore reaches aliPay or weixinPay once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        // target is the final constructor parameter captured by the listener, so clicks keep
        // calling the fragment after unbind. Any handler that runs after unbind would find these
        // view fields null.
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_title_textview, "field 'mtitleTextView'");
    target.mtitleTextView = Utils.castView(view, R.id.subscribe_free_title_textview, "field 'mtitleTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_name_edittext, "field 'mNameEditText'");
    target.mNameEditText = Utils.castView(view, R.id.subscribe_free_name_edittext, "field 'mNameEditText'", EditText.class);
    // The row layout is both the stored field and the click source, so its description names both.
    // A missing id reports the field and the method selectGender in one message.
    view = Utils.findRequiredView(source, R.id.subscribe_free_gender_layout, "field 'mGenderLayout' and method 'selectGender'");
    target.mGenderLayout = Utils.castView(view, R.id.subscribe_free_gender_layout, "field 'mGenderLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectGender();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_gender_textview, "field 'mGenderTextView'");
    target.mGenderTextView = Utils.castView(view, R.id.subscribe_free_gender_textview, "field 'mGenderTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_birthday_layout, "field 'mBirthdayLayout' and method 'selectBirthday'");
    target.mBirthdayLayout = Utils.castView(view, R.id.subscribe_free_birthday_layout, "field 'mBirthdayLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectBirthday();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_birthday_textview, "field 'mBirthdayTextView'");
    target.mBirthdayTextView = Utils.castView(view, R.id.subscribe_free_birthday_textview, "field 'mBirthdayTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_height_layout, "field 'mHeightLayout' and method 'selectHeight'");
    target.mHeightLayout = Utils.castView(view, R.id.subscribe_free_height_layout, "field 'mHeightLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectHeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_height_textview, "field 'mHeightTextView'");
    target.mHeightTextView = Utils.castView(view, R.id.subscribe_free_height_textview, "field 'mHeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_weight_layout, "field 'mWeightLayout' and method 'selectWeight'");
    target.mWeightLayout = Utils.castView(view, R.id.subscribe_free_weight_layout, "field 'mWeightLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectWeight();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_weight_textview, "field 'mWeightTextView'");
    target.mWeightTextView = Utils.castView(view, R.id.subscribe_free_weight_textview, "field 'mWeightTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_target_layout, "field 'mTargetLayout' and method 'selectTarget'");
    target.mTargetLayout = Utils.castView(view, R.id.subscribe_free_target_layout, "field 'mTargetLayout'", RelativeLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectTarget();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_target_textview, "field 'mTargetTextView'");
    target.mTargetTextView = Utils.castView(view, R.id.subscribe_free_target_textview, "field 'mTargetTextView'", TextView.class);
    // The phone, QQ and address layouts are bound as fields only. No click handler is attached to
    // them.
    view = Utils.findRequiredView(source, R.id.subscribe_free_phone_layout, "field 'mPhoneLayout'");
    target.mPhoneLayout = Utils.castView(view, R.id.subscribe_free_phone_layout, "field 'mPhoneLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_phone_edittext, "field 'mPhoneEditText'");
    target.mPhoneEditText = Utils.castView(view, R.id.subscribe_free_phone_edittext, "field 'mPhoneEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_qq_layout, "field 'mQQLayout'");
    target.mQQLayout = Utils.castView(view, R.id.subscribe_free_qq_layout, "field 'mQQLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_qq_edittext, "field 'mQQEditText'");
    target.mQQEditText = Utils.castView(view, R.id.subscribe_free_qq_edittext, "field 'mQQEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_address_layout, "field 'mAddressLayout'");
    target.mAddressLayout = Utils.castView(view, R.id.subscribe_free_address_layout, "field 'mAddressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_address_edittext, "field 'mAddressEditText'");
    target.mAddressEditText = Utils.castView(view, R.id.subscribe_free_address_edittext, "field 'mAddressEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_one_textview, "field 'mFreeOneTextView'");
    target.mFreeOneTextView = Utils.castView(view, R.id.subscribe_free_one_textview, "field 'mFreeOneTextView'", TextView.class);
    // ButterKnife's DebouncingOnClickListener keeps one enabled flag shared by all its instances.
    // If the aliPay row and the weixinPay row are both tapped before the main thread re-enables
    // clicks, only the first tap's method runs.
    view = Utils.findRequiredView(source, R.id.subscribe_free_ali_pay_layout, "field 'mAliPayLayout' and method 'aliPay'");
    target.mAliPayLayout = Utils.castView(view, R.id.subscribe_free_ali_pay_layout, "field 'mAliPayLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.aliPay();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_weixin_pay_layout, "field 'mWeiXinPayLayout' and method 'weixinPay'");
    target.mWeiXinPayLayout = Utils.castView(view, R.id.subscribe_free_weixin_pay_layout, "field 'mWeiXinPayLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.weixinPay();
      }
    });
    // The checkbox is only a field. No listener is set here, so any reaction to checking it must
    // come from the fragment itself.
    view = Utils.findRequiredView(source, R.id.checkbox_accept, "field 'mCheckBox'");
    target.mCheckBox = Utils.castView(view, R.id.checkbox_accept, "field 'mCheckBox'", CheckBox.class);
    // A tap on this layout calls agreement(). This binding does not change mCheckBox's state.
    view = Utils.findRequiredView(source, R.id.agreement_accept_layout, "field 'mAgreementLayout' and method 'agreement'");
    target.mAgreementLayout = Utils.castView(view, R.id.agreement_accept_layout, "field 'mAgreementLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.agreement();
      }
    });
    // The district label is bound before its layout, but the two lookups are independent, so their
    // order does not matter.
    view = Utils.findRequiredView(source, R.id.user_district_tv, "field 'mDistrictTv'");
    target.mDistrictTv = Utils.castView(view, R.id.user_district_tv, "field 'mDistrictTv'", TextView.class);
    // Only the layout gets a click listener. mDistrictTv, bound just above, is stored without one.
    view = Utils.findRequiredView(source, R.id.user_district_layout, "field 'mDistrictLayout' and method 'selectDistrict'");
    target.mDistrictLayout = Utils.castView(view, R.id.user_district_layout, "field 'mDistrictLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
          View p0) {
        target.selectDistrict();
      }
    });
    // showDesc has no matching field. This view is looked up only to attach its click handler, and
    // it is not cleared in unbind.
    view = Utils.findRequiredView(source, R.id.subscribe_free_show_desc, "method 'showDesc'");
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
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so an exception in this method still leaves the binding
    // marked as cleared.
    this.target = null;
    // Each of the 27 fields assigned in the constructor is nulled below. A field added to the
    // constructor must be added here too, or it keeps the old view after unbind.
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
