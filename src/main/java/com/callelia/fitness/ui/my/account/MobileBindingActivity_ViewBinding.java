/*
 * Binds eight views of the mobile binding screen to fields of MobileBindingActivity, reusing the
 * mobile_register ids that the register screen's binding also uses. Unlike that binding, it
 * attaches no click listeners, so the code and register buttons, the back view and the agreement
 * layout get no click handling from here. unbind() nulls all eight fields and throws if called a
 * second time.
 */
package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MobileBindingActivity_ViewBinding<T extends com.callelia.fitness.ui.my.account.MobileBindingActivity> implements Unbinder {
  protected T target;

  /**
   * Lookups run in order, so a failure partway leaves the earlier fields assigned.
   */
  public MobileBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Every field is required: a layout missing any of these ids makes binding fail here instead
    // of leaving a null field.
    view = Utils.findRequiredView(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    // The cast follows the declared field type, so a view of another type under the same id fails
    // at this point.
    target.mMobileEditText = Utils.castView(view, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = Utils.castView(view, R.id.mobile_register_code_edittext, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_code_button, "field 'mCodeButton'");
    target.mCodeButton = Utils.castView(view, R.id.mobile_register_code_button, "field 'mCodeButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_register_button, "field 'mRegisterButton'");
    target.mRegisterButton = Utils.castView(view, R.id.mobile_register_register_button, "field 'mRegisterButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    // The back button id is stored as titleLeft and cast to TextView, so the view under it must be
    // a TextView or a subclass such as Button.
    view = Utils.findRequiredView(source, R.id.mobile_register_back_button, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.mobile_register_back_button, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_agreement_layout, "field 'mobile_register_agreement_layout'");
    target.mobile_register_agreement_layout = Utils.castView(view, R.id.mobile_register_agreement_layout, "field 'mobile_register_agreement_layout'", LinearLayout.class);
  }

  /**
   * Nulls every bound field, so the activity must not touch these views after unbinding.
   */
  @Override public void unbind() {
    T target = this.target;
    // Throws on a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a later unbind fails the check above instead of nulling fields
    // again.
    this.target = null;
    // From here on each field is null, so any activity code that runs after unbind must check a
    // field before using its view.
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
