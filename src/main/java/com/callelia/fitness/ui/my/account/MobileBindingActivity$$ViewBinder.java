package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class MobileBindingActivity$$ViewBinder<T extends com.callelia.fitness.ui.my.account.MobileBindingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every field is required: a layout missing any of these ids makes binding fail here instead
    // of leaving a null field.
    view = finder.findRequiredView(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    // The cast follows the declared field type, so a view of another type under the same id fails
    // at this point.
    target.mMobileEditText = finder.castView(view, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = finder.castView(view, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_code_button, "field 'mCodeButton'");
    target.mCodeButton = finder.castView(view, R.id.mobile_register_code_button, "field 'mCodeButton'");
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
   * Nulls every bound field, so the activity must not touch these views after unbinding.
   */
  @Override public void unbind(T target) {
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeButton = null;
    target.mRegisterButton = null;
    target.titleText = null;
    target.titleLeft = null;
    target.mobile_register_agreement_layout = null;
  }
}
