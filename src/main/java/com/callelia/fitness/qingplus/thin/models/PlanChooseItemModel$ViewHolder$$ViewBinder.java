package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the holder's fields from its layout. Every id must exist, or findRequiredView throws with
 * the field name in its message.
 */
public class PlanChooseItemModel$ViewHolder$$ViewBinder<T extends PlanChooseItemModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
    target.textPlanName = finder.castView(view, R.id.text_plan_name, "field 'textPlanName'");
    view = finder.findRequiredView(source, R.id.text_plan_remark, "field 'textPlanRemark'");
    target.textPlanRemark = finder.castView(view, R.id.text_plan_remark, "field 'textPlanRemark'");
    view = finder.findRequiredView(source, R.id.checkbox_plan, "field 'checkboxPlan'");
    // checkboxPlan is declared as a plain View, so it needs no cast.
    target.checkboxPlan = view;
    view = finder.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    target.imgPlanBg = finder.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'");
    view = finder.findRequiredView(source, R.id.text_plan_count, "field 'textPlanCount'");
    target.textPlanCount = finder.castView(view, R.id.text_plan_count, "field 'textPlanCount'");
    view = finder.findRequiredView(source, R.id.text_plan_duration, "field 'textPlanDuration'");
    target.textPlanDuration = finder.castView(view, R.id.text_plan_duration, "field 'textPlanDuration'");
  }

  @Override
  public void unbind(T target) {
    // Drops every view reference so the holder stops keeping the views alive.
    target.textPlanName = null;
    target.textPlanRemark = null;
    target.checkboxPlan = null;
    target.imgPlanBg = null;
    target.textPlanCount = null;
    target.textPlanDuration = null;
  }
}
