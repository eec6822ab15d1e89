/*
 * Links the count text view of the title row holder to its layout view, and clears that link again
 * on unbind.
 */
package com.callelia.fitness.business.training.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ActionTitleModel$ViewHolder_ViewBinding implements Unbinder {
  private ActionTitleModel.ViewHolder target;

  public ActionTitleModel$ViewHolder_ViewBinding(ActionTitleModel.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if text_action_count is missing from the inflated layout or is not a TextView.
    target.textActionCount = Utils.findRequiredViewAsType(source, R.id.text_action_count, "field 'textActionCount'", TextView.class);
  }

  @Override
  public void unbind() {
    ActionTitleModel.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call leaves target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textActionCount = null;
  }
}
