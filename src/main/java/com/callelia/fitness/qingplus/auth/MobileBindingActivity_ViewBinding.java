/*
 * Looks up eight views of the mobile binding layout and stores each in a field of the target
 * activity, cast to that field's type; unbind later nulls the same eight fields. No click listener
 * is attached here, unlike the register screen's binder. Several ids carry the mobile_register
 * prefix, so this layout shares those ids with the register layout.
 */
package com.callelia.fitness.qingplus.auth;

import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Built from the activity and its root view; each lookup throws if an id is missing or the view
 * has another type, so the layout must hold all eight views.
 */
public class MobileBindingActivity_ViewBinding<T extends com.callelia.fitness.qingplus.auth.MobileBindingActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the binding as cleared.
   */
  protected T target;

  public MobileBindingActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Each field is looked up and then cast to the field's declared type. The description string
    // names the field in failure messages.
    view = Utils.findRequiredView(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = Utils.castView(view, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = Utils.castView(view, R.id.mobile_register_code_edittext, "field 'mCodeEditText'", EditText.class);
    // The code text view is only stored; unlike the register binder, it gets no debounced click
    // listener here.
    view = Utils.findRequiredView(source, R.id.mobile_register_code_text, "field 'mCodeTextview'");
    target.mCodeTextview = Utils.castView(view, R.id.mobile_register_code_text, "field 'mCodeTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_register_button, "field 'mRegisterButton'");
    target.mRegisterButton = Utils.castView(view, R.id.mobile_register_register_button, "field 'mRegisterButton'", Button.class);
    view = Utils.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = Utils.castView(view, R.id.title_text, "field 'titleText'", TextView.class);
    // The field titleLeft is filled from mobile_register_back_button and must be an ImageButton,
    // not just any view.
    view = Utils.findRequiredView(source, R.id.mobile_register_back_button, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.mobile_register_back_button, "field 'titleLeft'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.mobile_register_agreement_layout, "field 'mobile_register_agreement_layout'");
    target.mobile_register_agreement_layout = Utils.castView(view, R.id.mobile_register_agreement_layout, "field 'mobile_register_agreement_layout'", LinearLayout.class);
  }

  /**
   * Sets every bound field to null. This is why the activity's async callbacks check mCodeTextview
   * before using it.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind throws instead of running again.
    this.target = null;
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
