package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the four fields and routes the back, login and find-password clicks to onClick.
 * findRequiredView throws if a view id is absent from the layout.
 */
public class AccountLoginActivity$$ViewBinder<T extends AccountLoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.account_login_account_edittext, "field 'mAccountEditText'");
    target.mAccountEditText = (EditText) finder.castView(view, R.id.account_login_account_edittext, "field 'mAccountEditText'");
    view = finder.findRequiredView(source, R.id.account_login_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) finder.castView(view, R.id.account_login_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.account_login_login_button, "field 'mLoginButton' and method 'onClick'");
    target.mLoginButton = (Button) finder.castView(view, R.id.account_login_login_button, "field 'mLoginButton'");
    // The debouncing listener drops a second click that comes before the next frame, so a quick
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.account_login_find_password_layout, "field 'mFindPasswordLayout' and method 'onClick'");
    target.mFindPasswordLayout = (LinearLayout) finder.castView(view, R.id.account_login_find_password_layout, "field 'mFindPasswordLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, so it gets a click listener only.
    view = finder.findRequiredView(source, R.id.account_login_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. Click listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mAccountEditText = null;
    target.mPasswordEditText = null;
    target.mLoginButton = null;
    target.mFindPasswordLayout = null;
  }
}
