/*
 * Binds RegisterPrivacyActivity's register_privacy_webview field to the WebView with that id when
 * constructed, and clears the field again in unbind. The single-argument constructor searches from
 * the activity's window decor view.
 */
package com.callelia.fitness.business.auth;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RegisterPrivacyActivity_ViewBinding implements Unbinder {
  private RegisterPrivacyActivity target;

  public RegisterPrivacyActivity_ViewBinding(RegisterPrivacyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterPrivacyActivity_ViewBinding(RegisterPrivacyActivity target, View source) {
    this.target = target;

    target.register_privacy_webview = Utils.findRequiredViewAsType(source, R.id.register_privacy_webview, "field 'register_privacy_webview'", WebView.class);
  }

  @Override
  public void unbind() {
    RegisterPrivacyActivity target = this.target;
    // A second unbind throws because the first call nulls target before clearing the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.register_privacy_webview = null;
  }
}
