/*
 * Finds the tip TextView by id for a TrainingPlanTipModel.ViewHolder and clears the reference on
 * unbind; findRequiredViewAsType throws IllegalStateException when the view is missing or is not a
 * TextView.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingPlanTipModel$ViewHolder_ViewBinding implements Unbinder {
  private TrainingPlanTipModel.ViewHolder target;

  public TrainingPlanTipModel$ViewHolder_ViewBinding(TrainingPlanTipModel.ViewHolder target, View source) {
    this.target = target;

    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingPlanTipModel.ViewHolder target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textTip = null;
  }
}
