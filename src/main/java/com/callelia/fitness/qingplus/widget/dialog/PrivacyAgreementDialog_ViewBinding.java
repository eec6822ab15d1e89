/*
 * Binds the confirm and cancel buttons of PrivacyAgreementDialog into its fields and routes clicks
 * on the agreement and policy texts to onClick through debounced listeners. The buttons get no
 * listener here, because the dialog sets those itself. unbind clears the fields and the text
 * listeners, and it works only once.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PrivacyAgreementDialog_ViewBinding implements Unbinder {
  private PrivacyAgreementDialog target;

  /**
   * These references to the link texts exist only to detach their listeners; the dialog has no
   * fields for them.
   */
  private View agreementTextView;

  private View policyTextView;

  @UiThread
  public PrivacyAgreementDialog_ViewBinding(PrivacyAgreementDialog target, View source) {
    this.target = target;

    View view;
    // A missing id or a wrong view type fails here, and the message names the field that needed
    // it.
    target.mCancleBbtn = Utils.findRequiredViewAsType(source, R.id.dialog_privacy_cancle_button, "field 'mCancleBbtn'", Button.class);
    target.mConfirmBtn = Utils.findRequiredViewAsType(source, R.id.dialog_privacy_confirm_button, "field 'mConfirmBtn'", Button.class);
    view = Utils.findRequiredView(source, R.id.dialog_privacy_agreement_text, "method 'onClick'");
    agreementTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_privacy_policy_text, "method 'onClick'");
    policyTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PrivacyAgreementDialog target = this.target;
    // A second unbind throws, because target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCancleBbtn = null;
    target.mConfirmBtn = null;

    agreementTextView.setOnClickListener(null);
    agreementTextView = null;
    policyTextView.setOnClickListener(null);
    policyTextView = null;
  }
}
