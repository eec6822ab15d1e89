package com.callelia.fitness.qingplus.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Assigns the five view fields and routes clicks on the code text, the confirm button and the back
 * button to onClick.
 */
public class FindPasswordActivity$$ViewBinder<T extends FindPasswordActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent, so the layout must contain every id used here.
    view = (View) finder.findRequiredView(source, R.id.find_password_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = (EditText) finder.castView(view, R.id.find_password_mobile_edittext, "field 'mMobileEditText'");
    view = (View) finder.findRequiredView(source, R.id.find_password_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = (EditText) finder.castView(view, R.id.find_password_password_edittext, "field 'mPasswordEditText'");
    view = (View) finder.findRequiredView(source, R.id.find_password_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = (EditText) finder.castView(view, R.id.find_password_code_edittext, "field 'mCodeEditText'");
    view = (View) finder.findRequiredView(source, R.id.find_password_code_text, "field 'mCodeTextview' and method 'onClick'");
    target.mCodeTextview = (TextView) finder.castView(view, R.id.find_password_code_text, "field 'mCodeTextview'");
    // DebouncingOnClickListener drops a click that arrives right after another, which limits
    // duplicate requests from quick taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.find_password_confirm_button, "field 'mConfirmButton' and method 'onClick'");
    target.mConfirmButton = (Button) finder.castView(view, R.id.find_password_confirm_button, "field 'mConfirmButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button only gets a click listener; no field holds it.
    view = (View) finder.findRequiredView(source, R.id.find_password_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * After unbind, the fields are null. This is why the countdown and error callbacks check
   * mCodeTextview for null.
   */
  @Override
  public void unbind(T target) {
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    target.mConfirmButton = null;
  }
}
