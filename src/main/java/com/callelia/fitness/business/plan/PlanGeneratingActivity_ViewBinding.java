/*
 * Wires the two card image views of PlanGeneratingActivity to their layout ids and releases them
 * again. The one-argument constructor looks the views up in the activity's window decor view.
 * unbind clears both fields and the stored target, so it can run only once per binding.
 */
package com.callelia.fitness.business.plan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanGeneratingActivity_ViewBinding implements Unbinder {
  private PlanGeneratingActivity target;

  @UiThread
  public PlanGeneratingActivity_ViewBinding(PlanGeneratingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlanGeneratingActivity_ViewBinding(PlanGeneratingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not an
    // ImageView, so the layout and the field type must agree.
    target.ivPlanCustomization = Utils.findRequiredViewAsType(source, R.id.iv_plan_customization, "field 'ivPlanCustomization'", ImageView.class);
    target.planChoose = Utils.findRequiredViewAsType(source, R.id.iv_plan_choose, "field 'planChoose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlanGeneratingActivity target = this.target;
    // A second unbind is refused here rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPlanCustomization = null;
    target.planChoose = null;
  }
}
