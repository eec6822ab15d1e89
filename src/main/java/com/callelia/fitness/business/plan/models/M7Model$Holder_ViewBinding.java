/*
 * Looks up the six views of an M7Model holder by id when constructed and sets them back to null on
 * unbind, which may run only once per instance.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class M7Model$Holder_ViewBinding implements Unbinder {
  private M7Model.Holder target;

  public M7Model$Holder_ViewBinding(M7Model.Holder target, View source) {
    this.target = target;

    target.planDescTv = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_desc, "field 'planDescTv'", TextView.class);
    // joinBtn is looked up as a TextView, not a Button; the type check requires the layout view to
    // be a TextView or a subclass of it.
    target.joinBtn = Utils.findRequiredViewAsType(source, R.id.btn_m7_more_plan_join, "field 'joinBtn'", TextView.class);
    target.isJoinIv = Utils.findRequiredViewAsType(source, R.id.iv_m7_more_plan_is_on, "field 'isJoinIv'", ImageView.class);
    target.joinedCountTv = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_joined_count, "field 'joinedCountTv'", TextView.class);
    target.planTitleTv = Utils.findRequiredViewAsType(source, R.id.tv_m7_more_plan_title, "field 'planTitleTv'", TextView.class);
    // contentBg is type-checked as an ImageView, so the layout element with this id must be an
    // ImageView even though its id starts with rl_.
    target.contentBg = Utils.findRequiredViewAsType(source, R.id.rl_m7_more_plan, "field 'contentBg'", ImageView.class);
  }

  @Override
  public void unbind() {
    M7Model.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planDescTv = null;
    target.joinBtn = null;
    target.isJoinIv = null;
    target.joinedCountTv = null;
    target.planTitleTv = null;
    target.contentBg = null;
  }
}
