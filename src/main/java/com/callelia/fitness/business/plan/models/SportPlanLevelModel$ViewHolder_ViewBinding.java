/*
 * Attaches the level ViewHolder's textName and viewLine fields to views found by id in source, and
 * clears them on unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class SportPlanLevelModel$ViewHolder_ViewBinding implements Unbinder {
  private SportPlanLevelModel.ViewHolder target;

  public SportPlanLevelModel$ViewHolder_ViewBinding(SportPlanLevelModel.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the bound layout; a missing one fails and names the quoted field.
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SportPlanLevelModel.ViewHolder target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.viewLine = null;
  }
}
