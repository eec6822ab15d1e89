package com.callelia.fitness.ui.my.slimplan;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the header's two text fields. No clicks are wired here.
 */
public class SlimPlanActivity$HeadViewHolder$$ViewBinder<T extends SlimPlanActivity.HeadViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_plan_goal_weight_text, "field 'goalWeightText'");
    target.goalWeightText = (TextView) finder.castView(view, R.id.slim_plan_goal_weight_text, "field 'goalWeightText'");
    view = finder.findRequiredView(source, R.id.slim_plan_goal_weight_status_text, "field 'goalWeightStatusText'");
    target.goalWeightStatusText = (TextView) finder.castView(view, R.id.slim_plan_goal_weight_status_text, "field 'goalWeightStatusText'");
  }

  /**
   * Nulls both fields so the holder no longer holds the header views.
   */
  @Override public void unbind(T target) {
    target.goalWeightText = null;
    target.goalWeightStatusText = null;
  }
}
