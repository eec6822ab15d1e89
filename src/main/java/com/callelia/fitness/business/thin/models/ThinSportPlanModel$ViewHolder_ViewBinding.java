/*
 * Binds the four text fields of the sport plan holder to the views found by id in the inflated
 * layout. Each lookup fails if the view is missing or has another type. unbind clears the target
 * reference first, so a second call throws, then nulls each field.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinSportPlanModel$ViewHolder_ViewBinding implements Unbinder {
  private ThinSportPlanModel.ViewHolder target;

  public ThinSportPlanModel$ViewHolder_ViewBinding(ThinSportPlanModel.ViewHolder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'textProgress'", TextView.class);
    target.textTypeName = Utils.findRequiredViewAsType(source, R.id.text_type_name, "field 'textTypeName'", TextView.class);
    target.textLevel = Utils.findRequiredViewAsType(source, R.id.text_level, "field 'textLevel'", TextView.class);
  }

  @Override
  public void unbind() {
    ThinSportPlanModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated call hit the check above.
    this.target = null;

    target.textName = null;
    target.textProgress = null;
    target.textTypeName = null;
    target.textLevel = null;
  }
}
