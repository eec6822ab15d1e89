/*
 * Finds the hint TextView by id for an EmptyHintModel.ViewHolder and clears the reference on
 * unbind; a missing view, or one of another type, makes the constructor throw
 * IllegalStateException.
 */
package com.callelia.fitness.business.property.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class EmptyHintModel$ViewHolder_ViewBinding implements Unbinder {
  private EmptyHintModel.ViewHolder target;

  public EmptyHintModel$ViewHolder_ViewBinding(EmptyHintModel.ViewHolder target, View source) {
    this.target = target;

    target.hintText = Utils.findRequiredViewAsType(source, R.id.property_empty_hint_text, "field 'hintText'", TextView.class);
  }

  @Override
  public void unbind() {
    EmptyHintModel.ViewHolder target = this.target;
    // Calling unbind twice throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hintText = null;
  }
}
