package com.callelia.fitness.qingplus.auth;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class MobileRegisterActivity$$ViewBinder<T extends MobileRegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Butter Knife wiring: findRequiredView fails fast when a layout lacks one of these ids.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    target.mMobileEditText = finder.castView(view, R.id.mobile_register_mobile_edittext, "field 'mMobileEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.mobile_register_password_edittext, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    target.mCodeEditText = finder.castView(view, R.id.mobile_register_code_edittext, "field 'mCodeEditText'");
    view = finder.findRequiredView(source, R.id.mobile_register_code_text, "field 'mCodeTextview' and method 'onClick'");
    target.mCodeTextview = finder.castView(view, R.id.mobile_register_code_text, "field 'mCodeTextview'");
    // The debouncing listener drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mobile_register_register_button, "field 'mRegisterButton' and method 'onClick'");
    target.mRegisterButton = finder.castView(view, R.id.mobile_register_register_button, "field 'mRegisterButton'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The back button and the agreement layout only get click handling; no field holds them.
    view = finder.findRequiredView(source, R.id.mobile_register_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.mobile_register_agreement_layout, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the view fields. The countdown runnable and the error callback check mCodeTextview for
   * null for this reason.
   */
  @Override public void unbind(T target) {
    target.mMobileEditText = null;
    target.mPasswordEditText = null;
    target.mCodeEditText = null;
    target.mCodeTextview = null;
    target.mRegisterButton = null;
  }
}
