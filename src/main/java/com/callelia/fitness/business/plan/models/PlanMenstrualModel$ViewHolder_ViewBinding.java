/*
 * Finds the title and action text views of the menstrual period entry holder by id and nulls both
 * on unbind. PlanMenstrualModel then sets their text and the action's click listener on each bind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanMenstrualModel$ViewHolder_ViewBinding implements Unbinder {
  private PlanMenstrualModel.ViewHolder target;

  public PlanMenstrualModel$ViewHolder_ViewBinding(PlanMenstrualModel.ViewHolder target, View source) {
    this.target = target;

    target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);
    // textAction is the only one of these views that the model gives a click listener.
    target.textAction = Utils.findRequiredViewAsType(source, R.id.text_action, "field 'textAction'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanMenstrualModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTitle = null;
    target.textAction = null;
  }
}
