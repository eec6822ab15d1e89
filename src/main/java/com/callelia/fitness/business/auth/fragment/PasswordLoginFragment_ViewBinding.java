/*
 * Binds the fragment's views from an inflated layout and routes four clickable views to its
 * onClick method, and unbind later undoes that binding. The constructor looks up each required id
 * and fails if a view is missing or has the wrong type. It keeps every clickable view in a field
 * so that unbind can detach its listener.
 */
package com.callelia.fitness.business.auth.fragment;

import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PasswordLoginFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null marks the bindings as cleared.
   */
  private PasswordLoginFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View passwordLoginButtonView;

  private View forgetTextView;

  private View agreementTextView;

  private View policyTextView;

  public PasswordLoginFragment_ViewBinding(final PasswordLoginFragment target, View source) {
    this.target = target;

    View view;
    target.password_login_mobile_putlayout = Utils.findRequiredViewAsType(source, R.id.password_login_mobile_putlayout, "field 'password_login_mobile_putlayout'", TextInputLayout.class);
    target.password_login_mobile_edittext = Utils.findRequiredViewAsType(source, R.id.password_login_mobile_edittext, "field 'password_login_mobile_edittext'", EditText.class);
    target.password_login_password_edittext = Utils.findRequiredViewAsType(source, R.id.password_login_password_edittext, "field 'password_login_password_edittext'", EditText.class);
    view = Utils.findRequiredView(source, R.id.password_login_button, "field 'password_login_button' and method 'onClick'");
    target.password_login_button = Utils.castView(view, R.id.password_login_button, "field 'password_login_button'", Button.class);
    passwordLoginButtonView = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap on the button starts only one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.checkbox_accept = Utils.findRequiredViewAsType(source, R.id.checkbox_accept, "field 'checkbox_accept'", CheckBox.class);
    // The forget, agreement and policy texts get only a listener and no fragment field; all four
    // listeners pass the clicked view, so onClick can switch on its id.
    view = Utils.findRequiredView(source, R.id.password_login_forget_text, "method 'onClick'");
    forgetTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_agreement_text, "method 'onClick'");
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.register_login_policy_text, "method 'onClick'");
    policyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PasswordLoginFragment target = this.target;
    // A second call throws IllegalStateException instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.password_login_mobile_putlayout = null;
    target.password_login_mobile_edittext = null;
    target.password_login_password_edittext = null;
    target.password_login_button = null;
    target.checkbox_accept = null;

    // Listeners are removed so that the views no longer reach the fragment through their click
    // handlers after unbinding.
    passwordLoginButtonView.setOnClickListener(null);
    passwordLoginButtonView = null;
    forgetTextView.setOnClickListener(null);
    forgetTextView = null;
    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    policyTextView.setOnClickListener(null);
    policyTextView = null;
  }
}
