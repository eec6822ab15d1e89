package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the five row fields by id. Each id must exist in the row layout and hold a view of the
 * field's type, or binding fails.
 */
public class PlanHorizontalDisplayModel$ViewHolder$$ViewBinder<T extends PlanHorizontalDisplayModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    target.imgPlanBg = finder.<ImageView>castView(view, R.id.img_plan_bg, "field 'imgPlanBg'");
    view = finder.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
    target.textPlanName = finder.<TextView>castView(view, R.id.text_plan_name, "field 'textPlanName'");
    view = finder.findRequiredView(source, R.id.text_plan_desc, "field 'textPlanDesc'");
    target.textPlanDesc = finder.<TextView>castView(view, R.id.text_plan_desc, "field 'textPlanDesc'");
    view = finder.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = finder.<TextView>castView(view, R.id.text_progress, "field 'textProgress'");
    view = finder.findRequiredView(source, R.id.text_status_name, "field 'textStatusName'");
    target.textStatusName = finder.<TextView>castView(view, R.id.text_status_name, "field 'textStatusName'");
  }

  /**
   * Drops all five view references so the holder no longer points at the views.
   */
  @Override
  public void unbind(T target) {
    target.imgPlanBg = null;
    target.textPlanName = null;
    target.textPlanDesc = null;
    target.textProgress = null;
    target.textStatusName = null;
  }
}
