/*
 * Connects the account login screen to its layout. The constructor stores the two edit texts, the
 * login button and the find-password layout in the activity's fields, and routes clicks on those
 * two views plus the back button to the activity's onClick. Unbind clears the four fields only;
 * the click listeners stay on the views.
 */
package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class AccountLoginActivity_ViewBinding<T extends AccountLoginActivity> implements Unbinder {
  protected T target;

  public AccountLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.account_login_account_edittext, "field 'mAccountEditText'");
    target.mAccountEditText = (EditText) Utils.castView(view, R.id.account_login_account_edittext, "field 'mAccountEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_login_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) Utils.castView(view, R.id.account_login_password_edittext, "field 'mPasswordEditText'", EditText.class);
    // The description names both the field and the method, so the error for a missing view shows
    // both uses, while castView below names only the field.
    view = Utils.findRequiredView(source, R.id.account_login_login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = (Button) Utils.castView(view, R.id.account_login_login_button, "field 'mLoginButton'", Button.class);
    // Each click is wrapped in a DebouncingOnClickListener, which drops a repeat click arriving
    // before clicks are re-enabled. It then passes the clicked view to onClick, where the view's
    // id tells the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.account_login_find_password_layout, "field 'mFindPasswordLayout' and method 'onClick'");
    target.mFindPasswordLayout = (LinearLayout) Utils.castView(view, R.id.account_login_find_password_layout, "field 'mFindPasswordLayout'", LinearLayout.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has only a click handler and no field, so unbind has nothing to clear for
    // it.
    view = Utils.findRequiredView(source, R.id.account_login_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mAccountEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mFindPasswordLayout = null;
  }
}
