/*
 * Binds the single TextView of a BottomUrlTextHolder from its item view by the bottom_url_text id
 * and clears it on unbind. Because target is nulled on the first unbind, any later unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BottomUrlTextModel$BottomUrlTextHolder_ViewBinding implements Unbinder {
  private BottomUrlTextModel.BottomUrlTextHolder target;

  @UiThread
  public BottomUrlTextModel$BottomUrlTextHolder_ViewBinding(BottomUrlTextModel.BottomUrlTextHolder target,
      View source) {
    this.target = target;

    target.bottom_url_text = Utils.findRequiredViewAsType(source, R.id.bottom_url_text, "field 'bottom_url_text'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomUrlTextModel.BottomUrlTextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bottom_url_text = null;
  }
}
