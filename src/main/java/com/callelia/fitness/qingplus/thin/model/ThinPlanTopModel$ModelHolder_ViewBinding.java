/*
 * Fills the seven view fields of a ThinPlanTopModel.ModelHolder by looking each one up by id in a
 * source view and casting it. unbind clears them all again. Utils.findRequiredViewAsType throws if
 * an id is missing from the layout or the view has a different class, so the layout must contain
 * all seven. The string argument names the field in that error.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinPlanTopModel$ModelHolder_ViewBinding implements Unbinder {
  private ThinPlanTopModel.ModelHolder target;

  public ThinPlanTopModel$ModelHolder_ViewBinding(ThinPlanTopModel.ModelHolder target, View source) {
    this.target = target;

    target.model_thin_plan_top_loseweight_layout = Utils.findRequiredViewAsType(source, R.id.model_thin_plan_top_loseweight_layout, "field 'model_thin_plan_top_loseweight_layout'", LinearLayout.class);
    target.model_thin_plan_top_loseweight_num = Utils.findRequiredViewAsType(source, R.id.model_thin_plan_top_loseweight_num, "field 'model_thin_plan_top_loseweight_num'", TextView.class);
    target.model_thin_plan_top_loseweight_tip = Utils.findRequiredViewAsType(source, R.id.model_thin_plan_top_loseweight_tip, "field 'model_thin_plan_top_loseweight_tip'", TextView.class);
    target.model_thin_plan_top_planset_layout = Utils.findRequiredViewAsType(source, R.id.model_thin_plan_top_planset_layout, "field 'model_thin_plan_top_planset_layout'", RelativeLayout.class);
    target.model_thin_plan_top_plan_detail = Utils.findRequiredViewAsType(source, R.id.model_thin_plan_top_plan_detail, "field 'model_thin_plan_top_plan_detail'", LinearLayout.class);
    target.model_thin_plan_top_targetweight = Utils.findRequiredViewAsType(source, R.id.model_thin_plan_top_targetweight, "field 'model_thin_plan_top_targetweight'", TextView.class);
    target.model_thin_plan_top_plan_name = Utils.findRequiredViewAsType(source, R.id.model_thin_plan_top_plan_name, "field 'model_thin_plan_top_plan_name'", TextView.class);
  }

  @Override
  public void unbind() {
    ThinPlanTopModel.ModelHolder target = this.target;
    // A second unbind call throws, because target is nulled before the fields are cleared and so
    // stays null from the first call onward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the views, leaving the views free for
    // the garbage collector.
    target.model_thin_plan_top_loseweight_layout = null;
    target.model_thin_plan_top_loseweight_num = null;
    target.model_thin_plan_top_loseweight_tip = null;
    target.model_thin_plan_top_planset_layout = null;
    target.model_thin_plan_top_plan_detail = null;
    target.model_thin_plan_top_targetweight = null;
    target.model_thin_plan_top_plan_name = null;
  }
}
