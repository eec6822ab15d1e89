/*
 * Binds ImageAuthCodeDialog's edit text and image by id and routes taps on image_auth_code_text to
 * its onClick through a DebouncingOnClickListener, which drops repeat taps arriving in quick
 * succession. The tapped view is kept in view2131297710 so unbind can remove that listener while
 * clearing the fields; a second unbind throws IllegalStateException.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ImageAuthCodeDialog_ViewBinding implements Unbinder {
  private ImageAuthCodeDialog target;

  private View view2131297710;

  @UiThread
  public ImageAuthCodeDialog_ViewBinding(final ImageAuthCodeDialog target, View source) {
    this.target = target;

    View view;
    target.mAuthCodeEditText = Utils.findRequiredViewAsType(source, R.id.image_auth_code_edittext, "field 'mAuthCodeEditText'", EditText.class);
    target.mAuthCodeImage = Utils.findRequiredViewAsType(source, R.id.image_auth_code_image, "field 'mAuthCodeImage'", ImageView.class);
    // findRequiredView throws if the id is missing, naming onClick in its message.
    view = Utils.findRequiredView(source, R.id.image_auth_code_text, "method 'onClick'");
    view2131297710 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ImageAuthCodeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAuthCodeEditText = null;
    target.mAuthCodeImage = null;

    view2131297710.setOnClickListener(null);
    view2131297710 = null;
  }
}
