/*
 * Connects a TrainingPlanModel.Holder to its row view. The constructor looks up the three text
 * views by id and stores them in the holder, and unbind clears them again, so each instance is
 * built once and released once.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingPlanModel$Holder_ViewBinding implements Unbinder {
  private TrainingPlanModel.Holder target;

  public TrainingPlanModel$Holder_ViewBinding(TrainingPlanModel.Holder target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textStage = Utils.findRequiredViewAsType(source, R.id.text_stage, "field 'textStage'", TextView.class);
    target.textDay = Utils.findRequiredViewAsType(source, R.id.text_day, "field 'textDay'", TextView.class);
  }

  @Override
  public void unbind() {
    TrainingPlanModel.Holder target = this.target;
    // A second unbind finds target already null and throws, so a binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textName = null;
    target.textStage = null;
    target.textDay = null;
  }
}
