package com.callelia.fitness.qingplus.auth;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the login screen's views by id and routes every click to target.onClick.
 */
public class AccountLoginActivity$$ViewBinder<T extends com.callelia.fitness.qingplus.auth.AccountLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the layout lacks this id. The string only names the field in that
    // error.
    view = finder.findRequiredView(source, R.id.account_login_account_edittext, "field 'mAccountEditText'");
    target.mAccountEditText = finder.castView(view, R.id.account_login_account_edittext, "field 'mAccountEditText'");
    view = finder.findRequiredView(source, R.id.account_login_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.account_login_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.account_login_login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = finder.castView(view, R.id.account_login_login_button, "field 'mLoginButton'");
    // The debouncing listener suppresses repeat clicks in quick succession, so a double tap does
    // not start two logins.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_login_find_password_layout, "field 'mFindPasswordLayout' and method 'onClick'");
    target.mFindPasswordLayout = finder.castView(view, R.id.account_login_find_password_layout, "field 'mFindPasswordLayout'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    // The back button and back text have no field, only a click listener.
    view = finder.findRequiredView(source, R.id.account_login_back_button, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.account_login_back_text, "method 'onClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
  }

  /**
   * Clears only the view fields. The click listeners stay attached to the views.
   */
  @Override
  public void unbind(T target) {
    target.mAccountEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mFindPasswordLayout = null;
  }
}
