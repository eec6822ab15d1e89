/*
 * Binds FindPasswordActivity's views by id with Butter Knife. The mobile, new-password and code
 * inputs, the send-code text and the confirm button go into the target's fields. The code text,
 * the confirm button and the back button all call the target's one onClick, which tells them apart
 * by the view it receives. unbind clears those fields once.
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

public class FindPasswordActivity_ViewBinding<T extends FindPasswordActivity> implements Unbinder {
  protected T target;

  public FindPasswordActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // castView fails with the field description when the view found under this id is not of the
    // class given, so changing a view's type in the layout needs the field's type changed too.
    view = (View) Utils.findRequiredView(source, R.id.find_password_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = (EditText) Utils.castView(view, R.id.find_password_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    view = (View) Utils.findRequiredView(source, R.id.find_password_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) Utils.castView(view, R.id.find_password_password_edittext, "field 'mPasswordEditText'", EditText.class);
    view = (View) Utils.findRequiredView(source, R.id.find_password_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = (EditText) Utils.castView(view, R.id.find_password_code_edittext, "field 'mCodeEditText'", EditText.class);
    view = (View) Utils.findRequiredView(source, R.id.find_password_code_text, "field 'mCodeTextview' and method 'onClick'");
    target.mCodeTextview = (TextView) Utils.castView(view, R.id.find_password_code_text, "field 'mCodeTextview'", TextView.class);
    // Debounced, so a fast second tap on the send-code text yields one onClick, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) Utils.findRequiredView(source, R.id.find_password_confirm_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = (Button) Utils.castView(view, R.id.find_password_confirm_button, "field 'mConfirmButton'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button is bound for its click only and has no field on the target.
    view = (View) Utils.findRequiredView(source, R.id.find_password_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind throw instead of nulling fields
    // twice.
    this.target = null;
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    target.mConfirmButton = null;
  }
}
