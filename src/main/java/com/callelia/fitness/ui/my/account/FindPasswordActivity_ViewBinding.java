/*
 * Connects the find-password screen to its layout. The constructor stores the mobile, password and
 * code edit texts and the code and confirm buttons in the activity, and sends clicks on those two
 * buttons and the back button to the activity's single onClick. Unbind clears the five fields, not
 * the listeners, and throws if run twice.
 */
package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each required lookup throws IllegalStateException quoting the field name when its id is
    // missing or the view is not an EditText.
    view = Utils.findRequiredView(source, R.id.find_password_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = (EditText) Utils.castView(view, R.id.find_password_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_password_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) Utils.castView(view, R.id.find_password_password_edittext, "field 'mPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_password_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = (EditText) Utils.castView(view, R.id.find_password_code_edittext, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.find_password_code_button, "field 'mCodeButton' and method 'onClick'");
    target.mCodeButton = (Button) Utils.castView(view, R.id.find_password_code_button, "field 'mCodeButton'", Button.class);
    // All three listeners call the same onClick, so the activity must branch on the view's id. The
    // debouncing wrapper drops rapid repeat clicks before they reach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.find_password_confirm_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = (Button) Utils.castView(view, R.id.find_password_confirm_button, "field 'mConfirmButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound for its click only, so no activity field holds it.
    view = Utils.findRequiredView(source, R.id.find_password_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears target first, so a null target on entry means the bindings were already released.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeButton = null;
    target.mConfirmButton = null;
  }
}
