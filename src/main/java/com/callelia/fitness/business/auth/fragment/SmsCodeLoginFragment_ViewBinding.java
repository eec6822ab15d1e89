/*
 * Binds SmsCodeLoginFragment's five view fields from a root view and routes clicks on four views
 * to target.onClick through debouncing listeners. The constructor fills the fields and sets the
 * listeners, and unbind reverses both; unbind may only be called once. The four View fields keep
 * the clickable views so their listeners can be removed later, including the agreement and policy
 * texts, which have no field on the fragment.
 */
package com.callelia.fitness.business.auth.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SmsCodeLoginFragment_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the bindings as already released.
   */
  private SmsCodeLoginFragment target;

  private View loginButtonView;

  private View codeTextView;

  private View agreementTextView;

  private View policyTextView;

  public SmsCodeLoginFragment_ViewBinding(final SmsCodeLoginFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the typed lookups also
    // throw on a wrong view type; the quoted description goes into the message.
    target.smscode_login_mobile_edittext = Utils.findRequiredViewAsType(source, R.id.smscode_login_mobile_edittext, "field 'smscode_login_mobile_edittext'", EditText.class);
    target.smscode_login_code_edittext = Utils.findRequiredViewAsType(source, R.id.smscode_login_code_edittext, "field 'smscode_login_code_edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.smscode_login_code_text, "field 'smscode_login_code_text' and method 'onClick'");
    target.smscode_login_code_text = Utils.castView(view, R.id.smscode_login_code_text, "field 'smscode_login_code_text'", TextView.class);
    codeTextView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
    // reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.smscode_login_button, "field 'smscode_login_button' and method 'onClick'");
    target.smscode_login_button = Utils.castView(view, R.id.smscode_login_button, "field 'smscode_login_button'", Button.class);
    loginButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.checkbox_accept = Utils.findRequiredViewAsType(source, R.id.checkbox_accept, "field 'checkbox_accept'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.register_login_agreement_text, "method 'onClick'");
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_policy_text, "method 'onClick'");
    policyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SmsCodeLoginFragment target = this.target;
    // A second call throws, because target is already null by then.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null, which is why its countdown and request
    // callbacks check smscode_login_code_text before using it.
    target.smscode_login_mobile_edittext = null;
    target.smscode_login_code_edittext = null;
    target.smscode_login_code_text = null;
    target.smscode_login_button = null;
    target.checkbox_accept = null;

    // Removing the listeners stops the views from holding a reference back to the fragment through
    // them.
    codeTextView.setOnClickListener(null);
    codeTextView = null;
    loginButtonView.setOnClickListener(null);
    loginButtonView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    policyTextView.setOnClickListener(null);
    policyTextView = null;
  }
}
