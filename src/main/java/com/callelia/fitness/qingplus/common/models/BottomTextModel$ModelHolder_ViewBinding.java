/*
 * Butter Knife binding that fills the holder's text view from an inflated view and later clears
 * it. unbind may run only once, because a second call finds the target already null and throws.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class BottomTextModel$ModelHolder_ViewBinding implements Unbinder {
  private BottomTextModel.ModelHolder target;

  public BottomTextModel$ModelHolder_ViewBinding(BottomTextModel.ModelHolder target, View source) {
    this.target = target;

    // Throws if the inflated layout has no view with this id, or if that view is not a TextView.
    target.common_bottom_text = Utils.findRequiredViewAsType(source, R.id.common_bottom_text, "field 'common_bottom_text'", TextView.class);
  }

  @Override
  public void unbind() {
    BottomTextModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.common_bottom_text = null;
  }
}
