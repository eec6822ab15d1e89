/*
 * Wires AccountLoginActivity to its layout through Butter Knife. The constructor looks up each
 * view by id under source, stores the account and password inputs, the login button and the
 * find-password row on the target, and routes the clicks of those two controls and both back
 * controls to the target's single onClick. That onClick must tell them apart by the view passed
 * in. unbind may run once after the constructor, and it drops the stored views.
 */
package com.callelia.fitness.qingplus.auth;

import android.view.View;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class AccountLoginActivity_ViewBinding<T extends com.callelia.fitness.qingplus.auth.AccountLoginActivity> implements Unbinder {
  /**
   * Held only until unbind; null afterwards marks the bindings as cleared.
   */
  protected T target;

  public AccountLoginActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails with the quoted description when the id is absent under source, so a
    // layout without any of these views stops binding at that lookup.
    view = Utils.findRequiredView(source, R.id.account_login_account_edittext, "field 'mAccountEditText'");
    target.mAccountEditText = Utils.castView(view, R.id.account_login_account_edittext, "field 'mAccountEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_login_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = Utils.castView(view, R.id.account_login_password_edittext, "field 'mPasswordEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.account_login_login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = Utils.castView(view, R.id.account_login_login_button, "field 'mLoginButton'", Button.class);
    // The debouncing listener drops a repeat tap that lands before it re-enables itself, so a
    // quick double tap on login reaches onClick once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.account_login_find_password_layout, "field 'mFindPasswordLayout' and method 'onClick'");
    target.mFindPasswordLayout = Utils.castView(view, R.id.account_login_find_password_layout, "field 'mFindPasswordLayout'", LinearLayout.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back button and back text get a listener but no field, so unbind has nothing of theirs
    // to clear.
    view = Utils.findRequiredView(source, R.id.account_login_back_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.account_login_back_text, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Only the references are dropped; the listeners set in the constructor stay on the views and
    // still call the target.
    target.mAccountEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mFindPasswordLayout = null;
  }
}
