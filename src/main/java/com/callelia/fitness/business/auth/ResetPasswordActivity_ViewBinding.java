/*
 * Binds ResetPasswordActivity's views and click handling: the constructor finds three edit texts,
 * the code link and the confirm button by id, assigns them to the activity's fields, and routes
 * clicks on the code link, confirm button and back button to the activity's onClick. It keeps its
 * own references to the three clicked views so unbind can detach their listeners after clearing
 * the activity's fields.
 */
package com.callelia.fitness.business.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View view2131299030;

  private View view2131299028;

  /**
   * The back button has no activity field, so this reference is the only way unbind can reach it.
   */
  private View view2131299027;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mMobileEditText = Utils.findRequiredViewAsType(source, R.id.reset_password_mobile_edittext, "field 'mMobileEditText'", EditText.class);
    target.mPasswordEditText = Utils.findRequiredViewAsType(source, R.id.reset_password_password_edittext, "field 'mPasswordEditText'", EditText.class);
    target.mCodeEditText = Utils.findRequiredViewAsType(source, R.id.reset_password_code_edittext, "field 'mCodeEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.reset_password_code_text, "field 'mCodeTextview' and method 'onClick'");
    target.mCodeTextview = Utils.castView(view, R.id.reset_password_code_text, "field 'mCodeTextview'", TextView.class);
    view2131299030 = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a burst
    // of taps yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = Utils.castView(view, R.id.reset_password_button, "field 'mConfirmButton'", Button.class);
    view2131299028 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.reset_password_back_button, "method 'onClick'");
    view2131299027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // A second unbind throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    target.mConfirmButton = null;

    view2131299030.setOnClickListener(null);
    view2131299030 = null;
    view2131299028.setOnClickListener(null);
    view2131299028 = null;
    view2131299027.setOnClickListener(null);
    view2131299027 = null;
  }
}
