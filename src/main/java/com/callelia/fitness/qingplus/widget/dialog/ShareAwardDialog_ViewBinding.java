/*
 * Fills the two text fields of a ShareAwardDialog from a root view and later clears them. unbind
 * can run only once per binding.
 */
package com.callelia.fitness.qingplus.widget.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ShareAwardDialog_ViewBinding implements Unbinder {
  private ShareAwardDialog target;

  @UiThread
  public ShareAwardDialog_ViewBinding(ShareAwardDialog target, View source) {
    this.target = target;

    target.mDescTextview = Utils.findRequiredViewAsType(source, R.id.dialog_share_award_desc, "field 'mDescTextview'", TextView.class);
    target.mEmployTextview = Utils.findRequiredViewAsType(source, R.id.dialog_share_award_employ, "field 'mEmployTextview'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareAwardDialog target = this.target;
    // A second unbind finds target already null and throws. This keeps each binding from being
    // released twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDescTextview = null;
    target.mEmployTextview = null;
  }
}
