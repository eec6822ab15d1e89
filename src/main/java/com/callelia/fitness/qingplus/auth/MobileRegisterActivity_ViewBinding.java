/*
 * Connects MobileRegisterActivity to its layout through Butter Knife. Each view is found by id
 * under source. The mobile, password and code inputs, the send-code text and the register button
 * are stored on the target. Four controls send their clicks to the target's onClick: the code
 * text, the register button, the back button and the agreement row. The target's fields are
 * assigned directly, so they must stay reachable from this package; unbind later drops them.
 */
package com.callelia.fitness.qingplus.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class MobileRegisterActivity_ViewBinding<T extends MobileRegisterActivity> implements Unbinder {
  protected T target;

  public MobileRegisterActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each lookup requires the id; a layout missing it makes binding fail with the field named in
    // the description.
    view = Utils.findRequiredView(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = Utils.castView(view, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = Utils.castView(view, R.id.mobile_register_code_edittext, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_code_text, "field 'mCodeTextview' and method 'onClick'");
    target.mCodeTextview = Utils.castView(view, R.id.mobile_register_code_text, "field 'mCodeTextview'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mobile_register_register_button, "field 'mRegisterButton' and method 'onClick'");
    target.mRegisterButton = Utils.castView(view, R.id.mobile_register_register_button, "field 'mRegisterButton'", Button.class);
    // Register taps go through the same debounce, so a quick double tap reaches onClick once.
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
    // The agreement row is bound for clicks only, and onClick receives the row itself, so its id
    // is what distinguishes it from the other three controls.
    view = Utils.findRequiredView(source, R.id.mobile_register_agreement_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of silently succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    // The views keep their click listeners, which still hold the target after this.
    target.mRegisterButton = null;
  }
}
