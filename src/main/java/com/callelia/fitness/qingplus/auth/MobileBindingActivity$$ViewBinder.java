package com.callelia.fitness.qingplus.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MobileBindingActivity$$ViewBinder<T extends com.callelia.fitness.qingplus.auth.MobileBindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each field is looked up and then cast to the field's declared type. The description string
    // names the field in failure messages.
    view = finder.findRequiredView(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = finder.castView(view, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = finder.castView(view, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_code_text, "field 'mCodeTextview'");
    target.mCodeTextview = finder.castView(view, R.id.mobile_register_code_text, "field 'mCodeTextview'");
    view = finder.findRequiredView(source, R.id.mobile_register_register_button, "field 'mRegisterButton'");
    target.mRegisterButton = finder.castView(view, R.id.mobile_register_register_button, "field 'mRegisterButton'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.mobile_register_back_button, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.mobile_register_back_button, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.mobile_register_agreement_layout, "field 'mobile_register_agreement_layout'");
    target.mobile_register_agreement_layout = finder.castView(view, R.id.mobile_register_agreement_layout, "field 'mobile_register_agreement_layout'");
  }

  /**
   * Sets every bound field to null. This is why the activity's async callbacks check mCodeTextview
   * before using it.
   */
  @Override
  public void unbind(T target) {
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    target.mRegisterButton = null;
    target.titleText = null;
    target.titleLeft = null;
    target.mobile_register_agreement_layout = null;
  }
}
