/*
 * Binds one list row's two text views into an M7HttpActivity.ItemViewHolder by looking them up by
 * id under the row's view. unbind clears them and may run only once.
 */
package com.callelia.fitness.business.m7exercise.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7HttpActivity$ItemViewHolder_ViewBinding implements Unbinder {
  private M7HttpActivity.ItemViewHolder target;

  public M7HttpActivity$ItemViewHolder_ViewBinding(M7HttpActivity.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup uses the passed row view as its root, so both ids must exist in the row layout,
    // or the required-view lookup throws.
    target.descText = Utils.findRequiredViewAsType(source, R.id.item_m7_desc_text, "field 'descText'", TextView.class);
    target.submitText = Utils.findRequiredViewAsType(source, R.id.item_m7_submit_text, "field 'submitText'", TextView.class);
  }

  @Override
  public void unbind() {
    M7HttpActivity.ItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descText = null;
    target.submitText = null;
  }
}
