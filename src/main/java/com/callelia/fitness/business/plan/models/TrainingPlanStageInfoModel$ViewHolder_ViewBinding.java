/*
 * Looks up the six views of a stage-info row by id in the given root view and stores them in the
 * ViewHolder's fields; unbind sets those fields back to null. Construction fails if a required id
 * is missing or its view has another type, and unbind may run only once per binding.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class TrainingPlanStageInfoModel$ViewHolder_ViewBinding implements Unbinder {
  private TrainingPlanStageInfoModel.ViewHolder target;

  public TrainingPlanStageInfoModel$ViewHolder_ViewBinding(TrainingPlanStageInfoModel.ViewHolder target,
      View source) {
    this.target = target;

    target.textCurrent = Utils.findRequiredViewAsType(source, R.id.text_current, "field 'textCurrent'", TextView.class);
    target.textCurrentDay = Utils.findRequiredViewAsType(source, R.id.text_current_day, "field 'textCurrentDay'", TextView.class);
    target.textStageText = Utils.findRequiredViewAsType(source, R.id.text_stage_text, "field 'textStageText'", TextView.class);
    target.textStageTarget = Utils.findRequiredViewAsType(source, R.id.text_stage_target, "field 'textStageTarget'", TextView.class);
    // ivFold is looked up as a TextView, matching its field type in the ViewHolder, because the
    // fold control shows its icon as a compound drawable.
    target.ivFold = Utils.findRequiredViewAsType(source, R.id.iv_fold, "field 'ivFold'", TextView.class);
    target.rlStageTarget = Utils.findRequiredViewAsType(source, R.id.rl_stage_target, "field 'rlStageTarget'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TrainingPlanStageInfoModel.ViewHolder target = this.target;
    // A second unbind throws, because the first call nulls target below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textCurrent = null;
    target.textCurrentDay = null;
    target.textStageText = null;
    target.textStageTarget = null;
    target.ivFold = null;
    target.rlStageTarget = null;
  }
}
