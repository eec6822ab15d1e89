package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

@SuppressWarnings("unchecked")
public class PlanItemV62Model$Holder$$ViewBinder<T extends PlanItemV62Model.Holder> implements ButterKnife.ViewBinder<T> {
  @Override 
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the layout lacks this id. The field name is passed only for the error message.
    view = finder.findRequiredView(source, R.id.rl_container, "field 'rlContainter'");
    target.rlContainter = (RelativeLayout) finder.castView(view, R.id.rl_container, "field 'rlContainter'");
    view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = (ImageView) finder.castView(view, R.id.iv_bg, "field 'ivBg'");
    view = finder.findRequiredView(source, R.id.tv_m7_more_plan_title, "field 'tvM7MorePlanTitle'");
    target.tvM7MorePlanTitle = (TextView) finder.castView(view, R.id.tv_m7_more_plan_title, "field 'tvM7MorePlanTitle'");
    view = finder.findRequiredView(source, R.id.tv_m7_more_plan_desc, "field 'tvM7MorePlanDesc'");
    target.tvM7MorePlanDesc = (TextView) finder.castView(view, R.id.tv_m7_more_plan_desc, "field 'tvM7MorePlanDesc'");
    view = finder.findRequiredView(source, R.id.tv_m7_more_plan_joined_count, "field 'tvM7MorePlanJoinedCount'");
    target.tvM7MorePlanJoinedCount = (TextView) finder.castView(view, R.id.tv_m7_more_plan_joined_count, "field 'tvM7MorePlanJoinedCount'");
    view = finder.findRequiredView(source, R.id.view_is_recommend, "field 'viewIsRecommend'");
    // Declared as a plain View, so no cast is needed.
    target.viewIsRecommend = view;
  }

  /**
   * Drops every view reference so the holder does not keep the detached layout alive.
   */
  @Override public void unbind(T target) {
    target.rlContainter = null;
    target.ivBg = null;
    target.tvM7MorePlanTitle = null;
    target.tvM7MorePlanDesc = null;
    target.tvM7MorePlanJoinedCount = null;
    target.viewIsRecommend = null;
  }
}
