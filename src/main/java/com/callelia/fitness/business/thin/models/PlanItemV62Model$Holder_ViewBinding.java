/*
 * Connects a PlanItemV62Model.Holder to its views: the constructor finds each required child of
 * the inflated layout by id and stores it in the matching holder field, and unbind later clears
 * those fields and drops the link to the holder. unbind may succeed only once per instance.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PlanItemV62Model$Holder_ViewBinding implements Unbinder {
  private PlanItemV62Model.Holder target;

  public PlanItemV62Model$Holder_ViewBinding(PlanItemV62Model.Holder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // given class, naming the field in the message.
    target.rlContainter = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainter'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvM7MorePlanTitle = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_title, "field 'tvM7MorePlanTitle'", TextView.class);
    target.tvM7MorePlanDesc = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_desc, "field 'tvM7MorePlanDesc'", TextView.class);
    target.tvM7MorePlanJoinedCount = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_joined_count, "field 'tvM7MorePlanJoinedCount'", TextView.class);
    target.viewIsRecommend = Utils.findRequiredView(source, R.id.view_is_recommend, "field 'viewIsRecommend'");
  }

  @Override
  public void unbind() {
    PlanItemV62Model.Holder target = this.target;
    // A second unbind throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the views be released even while the holder itself is still
    // referenced.
    target.rlContainter = null;
    target.ivBg = null;
    target.tvM7MorePlanTitle = null;
    target.tvM7MorePlanDesc = null;
    target.tvM7MorePlanJoinedCount = null;
    target.viewIsRecommend = null;
  }
}
