/*
 * Connects the mobile registration screen to its layout. The constructor stores three edit texts
 * and the code and register buttons in the activity, and routes clicks on four views (those two
 * buttons, the back button and the agreement layout) to the activity's onClick. Unbind clears the
 * five fields and throws when called a second time.
 */
package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class MobileRegisterActivity_ViewBinding<T extends MobileRegisterActivity> implements Unbinder {
  protected T target;

  public MobileRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    // castView's result is assigned without an explicit cast, relying on its generic return type
    // being inferred from the field.
    target.mMobileEditText = Utils.castView(view, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = Utils.castView(view, R.id.mobile_register_code_edittext, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_code_button, "field 'mCodeButton' and method 'onClick'");
    target.mCodeButton = Utils.castView(view, R.id.mobile_register_code_button, "field 'mCodeButton'", Button.class);
    // Every listener passes the clicked view to the same onClick, so the activity tells the four
    // sources apart by id. The debouncing wrapper drops repeat clicks that arrive too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_register_register_button, "field 'mRegisterButton' and method 'onClick'");
    target.mRegisterButton = Utils.castView(view, R.id.mobile_register_register_button, "field 'mRegisterButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_register_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The agreement layout, like the back button, is bound for clicks only and has no field to
    // clear.
    view = Utils.findRequiredView(source, R.id.mobile_register_agreement_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Unbind leaves all four click listeners in place.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeButton = null;
    target.mRegisterButton = null;
  }
}
