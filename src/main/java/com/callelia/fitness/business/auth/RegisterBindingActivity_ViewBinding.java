/*
 * Connects RegisterBindingActivity's six view fields to their layout views and disconnects them.
 * The one-argument constructor searches the window's decor view; the two-argument one searches a
 * given root, finding each view by id and casting it to the field's type. A missing or wrongly
 * typed view makes the lookup throw, naming the field. unbind nulls every field and the stored
 * target, so a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RegisterBindingActivity_ViewBinding implements Unbinder {
  private RegisterBindingActivity target;

  public RegisterBindingActivity_ViewBinding(RegisterBindingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterBindingActivity_ViewBinding(RegisterBindingActivity target, View source) {
    this.target = target;

    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'", EditText.class);
    target.mCodeTextview = Utils.findRequiredViewAsType(source, R.id.mobile_register_code_text, "field 'mCodeTextview'", TextView.class);
    target.mRegisterButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_register_button, "field 'mRegisterButton'", Button.class);
    target.mBackButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_back_button, "field 'mBackButton'", TextView.class);
    target.mJumpButton = Utils.findRequiredViewAsType(source, R.id.mobile_register_jump_button, "field 'mJumpButton'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterBindingActivity target = this.target;
    // The target was nulled by an earlier unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    target.mRegisterButton = null;
    target.mBackButton = null;
    target.mJumpButton = null;
  }
}
