/*
 * Binds the holder's make-plan TextView from the inflated row and clears it on unbind.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class UnThinPlanModel$UnThinPlanHolder_ViewBinding implements Unbinder {
  private UnThinPlanModel.UnThinPlanHolder target;

  public UnThinPlanModel$UnThinPlanHolder_ViewBinding(UnThinPlanModel.UnThinPlanHolder target, View source) {
    this.target = target;

    // Throws, naming makePlanTv, if the id is missing or the view is not a TextView.
    target.makePlanTv = Utils.findRequiredViewAsType(source, R.id.un_thin_plan_make_tv, "field 'makePlanTv'", TextView.class);
  }

  @Override
  public void unbind() {
    UnThinPlanModel.UnThinPlanHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.makePlanTv = null;
  }
}
