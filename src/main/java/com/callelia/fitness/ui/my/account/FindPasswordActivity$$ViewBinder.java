package com.callelia.fitness.ui.my.account;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the five fields and routes the back, code and confirm clicks to onClick. findRequiredView
 * throws if a layout lacks one of these ids.
 */
public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.find_password_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = (EditText) finder.castView(view, R.id.find_password_mobile_edittext, "field 'mMobileEditText'");
    view = finder.findRequiredView(source, R.id.find_password_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) finder.castView(view, R.id.find_password_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.find_password_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = (EditText) finder.castView(view, R.id.find_password_code_edittext, "field 'mCodeEditText'");
    view = finder.findRequiredView(source, R.id.find_password_code_button, "field 'mCodeButton' and method 'onClick'");
    target.mCodeButton = (Button) finder.castView(view, R.id.find_password_code_button, "field 'mCodeButton'");
    // The debouncing listener ignores a click that comes before the next frame, so a double tap on
    // the code button calls getCode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.find_password_confirm_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = (Button) finder.castView(view, R.id.find_password_confirm_button, "field 'mConfirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button has no field, so only its click listener is set.
    view = finder.findRequiredView(source, R.id.find_password_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are nulled. Click listeners stay, and the countdown's null check on
   * mCodeButton relies on this nulling.
   */
  @Override public void unbind(T target) {
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeButton = null;
    target.mConfirmButton = null;
  }
}
