/*
 * Fills the holder's goalWeightText and goalWeightStatusText from the header layout when
 * constructed, and unbind later sets both back to null. Both ids must be present in that layout as
 * TextViews, or the constructor fails before the holder can be used.
 */
package com.callelia.fitness.ui.my.slimplan;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the header's two text fields. No clicks are wired here.
 */
public class SlimPlanActivity$HeadViewHolder_ViewBinding<T extends SlimPlanActivity.HeadViewHolder> implements Unbinder {
  protected T target;

  /**
   * target is kept so that unbind can reach the same holder the constructor filled.
   */
  public SlimPlanActivity$HeadViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.slim_plan_goal_weight_text, "field 'goalWeightText'");
    target.goalWeightText = Utils.castView(view, R.id.slim_plan_goal_weight_text, "field 'goalWeightText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slim_plan_goal_weight_status_text, "field 'goalWeightStatusText'");
    target.goalWeightStatusText = Utils.castView(view, R.id.slim_plan_goal_weight_status_text, "field 'goalWeightStatusText'", TextView.class);
  }

  /**
   * Nulls both fields so the holder no longer holds the header views.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.goalWeightText = null;
    target.goalWeightStatusText = null;
  }
}
