/*
 * Fills the view fields of a DietPlanHeaderModel.DietPlanHeaderHolder from an inflated header view
 * and clears them again. The constructor does all the lookups, and unbind may be called once
 * afterwards.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietPlanHeaderModel$DietPlanHeaderHolder_ViewBinding implements Unbinder {
  private DietPlanHeaderModel.DietPlanHeaderHolder target;

  /**
   * Each lookup finds the view by id under source and casts it to the given class. ButterKnife
   * throws if a view is absent or has another type, and names the quoted field in the message.
   */
  public DietPlanHeaderModel$DietPlanHeaderHolder_ViewBinding(
      DietPlanHeaderModel.DietPlanHeaderHolder target, View source) {
    this.target = target;

    target.stageLayout = Utils.findRequiredViewAsType(source, R.id.stage_layout, "field 'stageLayout'", LinearLayout.class);
    target.calAlreadyTv = Utils.findRequiredViewAsType(source, R.id.cal_already_textview, "field 'calAlreadyTv'", TextView.class);
    target.calSuggestAlreadyTv = Utils.findRequiredViewAsType(source, R.id.cal_suggest_textview, "field 'calSuggestAlreadyTv'", TextView.class);
    target.stageNameTv = Utils.findRequiredViewAsType(source, R.id.stage_name_textview, "field 'stageNameTv'", TextView.class);
    target.weightTv = Utils.findRequiredViewAsType(source, R.id.weight_textview, "field 'weightTv'", TextView.class);
    target.recordTv = Utils.findRequiredViewAsType(source, R.id.record_diet_textview, "field 'recordTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DietPlanHeaderModel.DietPlanHeaderHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must unbind at most once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stageLayout = null;
    target.calAlreadyTv = null;
    target.calSuggestAlreadyTv = null;
    target.stageNameTv = null;
    target.weightTv = null;
    target.recordTv = null;
  }
}
