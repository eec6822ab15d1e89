/*
 * Binds the five views of a horizontally shown plan card to its holder: background image, name,
 * description, progress and status texts. unbind releases them once. Lookup and cast happen per
 * field in the order shown. The first missing or mistyped view aborts the constructor with an
 * IllegalStateException, so later fields are never assigned.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanHorizontalDisplayModel$ViewHolder_ViewBinding<T extends PlanHorizontalDisplayModel.ViewHolder> implements Unbinder {
  protected T target;

  public PlanHorizontalDisplayModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.img_plan_bg, "field 'imgPlanBg'");
    target.imgPlanBg = Utils.castView(view, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.text_plan_name, "field 'textPlanName'");
    target.textPlanName = Utils.castView(view, R.id.text_plan_name, "field 'textPlanName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_plan_desc, "field 'textPlanDesc'");
    target.textPlanDesc = Utils.castView(view, R.id.text_plan_desc, "field 'textPlanDesc'", TextView.class);
    // text_progress is also bound by the plan and my-plan list holders. Each binding finds it only
    // inside its own source view.
    view = Utils.findRequiredView(source, R.id.text_progress, "field 'textProgress'");
    target.textProgress = Utils.castView(view, R.id.text_progress, "field 'textProgress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_status_name, "field 'textStatusName'");
    target.textStatusName = Utils.castView(view, R.id.text_status_name, "field 'textStatusName'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Nulling this.target before the fields makes the binding single-use: later unbind calls throw
    // rather than clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgPlanBg = null;
    target.textPlanName = null;
    target.textPlanDesc = null;
    target.textProgress = null;
    target.textStatusName = null;
  }
}
