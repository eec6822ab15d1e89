/*
 * Assigns the five header, text and button views of an UpgradeChallengeDialog from a root view and
 * clears them on unbind. It attaches no listeners, because the dialog registers its own.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class UpgradeChallengeDialog_ViewBinding implements Unbinder {
  private UpgradeChallengeDialog target;

  @UiThread
  public UpgradeChallengeDialog_ViewBinding(UpgradeChallengeDialog target) {
    // With no source given, views are looked up from the dialog window's decor view, so the
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpgradeChallengeDialog_ViewBinding(UpgradeChallengeDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, so the layout must
    // provide all five ids.
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.btnCancle = Utils.findRequiredViewAsType(source, R.id.btn_cancle, "field 'btnCancle'", TextView.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", TextView.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpgradeChallengeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.textContent = null;
    target.btnCancle = null;
    target.btnConfirm = null;
    target.imgHeader = null;
  }
}
