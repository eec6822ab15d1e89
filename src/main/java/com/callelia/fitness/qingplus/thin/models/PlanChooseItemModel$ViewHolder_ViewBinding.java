/*
 * Attaches the six views of a plan-choice list item to its holder and detaches them in unbind.
 * Five views are found and type-checked against the widget class of their field. checkboxPlan
 * alone is stored as the plain View the lookup returns.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanChooseItemModel$ViewHolder_ViewBinding<T extends PlanChooseItemModel.ViewHolder> implements Unbinder {
  protected T target;

  public PlanChooseItemModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // text_plan_name and img_plan_bg are ids also bound by the horizontal plan display holders.
    // Lookups are scoped to source, so reusing an id across layouts does not clash.
    view = Utils.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
    target.textPlanName = Utils.castView(view, R.id.text_plan_name, "field 'textPlanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_plan_remark, "field 'textPlanRemark'");
    target.textPlanRemark = Utils.castView(view, R.id.text_plan_remark, "field 'textPlanRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkbox_plan, "field 'checkboxPlan'");
    // There is no castView here: the field takes any View, so whatever widget sits under
    // checkbox_plan is accepted and only its presence is checked.
    target.checkboxPlan = view;
    view = Utils.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    target.imgPlanBg = Utils.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_plan_count, "field 'textPlanCount'");
    target.textPlanCount = Utils.castView(view, R.id.text_plan_count, "field 'textPlanCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_plan_duration, "field 'textPlanDuration'");
    target.textPlanDuration = Utils.castView(view, R.id.text_plan_duration, "field 'textPlanDuration'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once. The second call sees a null target and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textPlanName = null;
    target.textPlanRemark = null;
    target.checkboxPlan = null;
    target.imgPlanBg = null;
    target.textPlanCount = null;
    target.textPlanDuration = null;
  }
}
