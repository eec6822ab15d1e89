/*
 * The constructor looks up each id of the sign-in reward dialog's layout in source and assigns the
 * cast view to the matching field of the target. unbind sets those same fields back to null. One
 * binding serves one bind and unbind cycle; a second unbind throws.
 */
package com.callelia.fitness.view.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.callelia.fitness.R;
import com.callelia.fitness.ui.slim.view.SignInCompleteView;

public class SignInRewardDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog until unbind and is null afterwards, which is how unbind detects a repeated
   * call.
   */
  private SignInRewardDialog target;

  @UiThread
  public SignInRewardDialog_ViewBinding(final SignInRewardDialog target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view is not of the
    // given class. The quoted text names the field in that error.
    target.dayTextView = Utils.findRequiredViewAsType(source, R.id.hint_text, "field 'dayTextView'", TextView.class);
    target.poButton = Utils.findRequiredViewAsType(source, R.id.po_button, "field 'poButton'", RelativeLayout.class);
    target.closeButton = Utils.findRequiredViewAsType(source, R.id.close_img, "field 'closeButton'", ImageView.class);
    target.signInCompleteView = Utils.findRequiredViewAsType(source, R.id.sign_complete_view, "field 'signInCompleteView'", SignInCompleteView.class);
    target.cupImage = Utils.findRequiredViewAsType(source, R.id.cup_img, "field 'cupImage'", ImageView.class);
    target.hintLayout = Utils.findRequiredViewAsType(source, R.id.hint_layout, "field 'hintLayout'", LinearLayout.class);
    target.completeHintView = Utils.findRequiredViewAsType(source, R.id.sign_in_complete_hint_text, "field 'completeHintView'", TextView.class);
    target.poPhotoCompleteLayout = Utils.findRequiredViewAsType(source, R.id.po_photo_complete_layout, "field 'poPhotoCompleteLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInRewardDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so the binding no longer refers to the dialog.
    this.target = null;

    target.dayTextView = null;
    target.poButton = null;
    target.closeButton = null;
    target.signInCompleteView = null;
    target.cupImage = null;
    target.hintLayout = null;
    target.completeHintView = null;
    target.poPhotoCompleteLayout = null;
  }
}
