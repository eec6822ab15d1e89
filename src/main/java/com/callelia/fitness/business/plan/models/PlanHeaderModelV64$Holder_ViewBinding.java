/*
 * Looks up the title and desc TextViews in a bound view, stores them in PlanHeaderModelV64.Holder,
 * and nulls them again on unbind. A second unbind throws IllegalStateException.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanHeaderModelV64$Holder_ViewBinding implements Unbinder {
  private PlanHeaderModelV64.Holder target;

  public PlanHeaderModelV64$Holder_ViewBinding(PlanHeaderModelV64.Holder target, View source) {
    this.target = target;

    // Both views are required, so a missing id or wrong view type fails here rather than later at
    // setText.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    PlanHeaderModelV64.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
