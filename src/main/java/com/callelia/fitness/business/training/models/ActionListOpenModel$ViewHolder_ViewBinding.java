/*
 * Links the one text view of the expand/collapse row holder to its layout view, and clears that
 * link again on unbind.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ActionListOpenModel$ViewHolder_ViewBinding implements Unbinder {
  private ActionListOpenModel.ViewHolder target;

  public ActionListOpenModel$ViewHolder_ViewBinding(ActionListOpenModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or if that view is not a TextView, so the
    // layout and the field must stay in step.
    target.textOpen = Utils.findRequiredViewAsType(source, R.id.text_open, "field 'textOpen'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionListOpenModel.ViewHolder target = this.target;
    // A second unbind call fails here, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textOpen = null;
  }
}
