/*
 * Wires a PlanHorizontalDisplayModel.ViewHolder to its inflated layout: the constructor finds the
 * background image, name, description, progress and status views by id in the root view and
 * assigns them to the holder's fields, and unbind sets those fields back to null. A binding object
 * can be unbound only once.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanHorizontalDisplayModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanHorizontalDisplayModel.ViewHolder target;

  public PlanHorizontalDisplayModel$ViewHolder_ViewBinding(PlanHorizontalDisplayModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is absent from source or the found view is not of the requested
    // class, naming the field in the message.
    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textPlanName = Utils.findRequiredViewAsType(source, R.id.text_plan_name, "field 'textPlanName'", TextView.class);
    target.textPlanDesc = Utils.findRequiredViewAsType(source, R.id.text_plan_desc, "field 'textPlanDesc'", TextView.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
    target.textStatusName = Utils.findRequiredViewAsType(source, R.id.text_status_name, "field 'textStatusName'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanHorizontalDisplayModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind call hits the exception above.
    this.target = null;

    target.imgPlanBg = null;
    target.textPlanName = null;
    target.textPlanDesc = null;
    target.textProgress = null;
    target.textStatusName = null;
  }
}
