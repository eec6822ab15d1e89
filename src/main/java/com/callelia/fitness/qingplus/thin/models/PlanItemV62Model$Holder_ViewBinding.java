/*
 * Binds six view fields of a plan row holder to the views of its inflated layout, then clears them
 * on unbind. The constructor must run with the row's root view before the holder's fields are
 * read. unbind releases them and may run only once.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

@SuppressWarnings("unchecked")
public class PlanItemV62Model$Holder_ViewBinding<T extends PlanItemV62Model.Holder> implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind. A null here marks the binding as already
   * released.
   */
  protected T target;

  public PlanItemV62Model$Holder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Fails if the layout lacks this id. The field name is passed only for the error message.
    view = Utils.findRequiredView(source, R.id.rl_container, "field 'rlContainter'");
    // castView throws, naming the field, if the view under this id is not a RelativeLayout, so the
    // explicit cast after it cannot fail.
    target.rlContainter = (RelativeLayout) Utils.castView(view, R.id.rl_container, "field 'rlContainter'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
    target.ivBg = (ImageView) Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_m7_more_plan_title, "field 'tvM7MorePlanTitle'");
    target.tvM7MorePlanTitle = (TextView) Utils.castView(view, R.id.tv_m7_more_plan_title, "field 'tvM7MorePlanTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_m7_more_plan_desc, "field 'tvM7MorePlanDesc'");
    target.tvM7MorePlanDesc = (TextView) Utils.castView(view, R.id.tv_m7_more_plan_desc, "field 'tvM7MorePlanDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_m7_more_plan_joined_count, "field 'tvM7MorePlanJoinedCount'");
    target.tvM7MorePlanJoinedCount = (TextView) Utils.castView(view, R.id.tv_m7_more_plan_joined_count, "field 'tvM7MorePlanJoinedCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.view_is_recommend, "field 'viewIsRecommend'");
    // Declared as a plain View, so no cast is needed.
    target.viewIsRecommend = view;
  }

  /**
   * Drops every view reference so the holder does not keep the detached layout alive.
   */
  @Override public void unbind() {
    T target = this.target;
    // A second call finds target null and throws, so callers must unbind only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.rlContainter = null;
    target.ivBg = null;
    target.tvM7MorePlanTitle = null;
    target.tvM7MorePlanDesc = null;
    target.tvM7MorePlanJoinedCount = null;
    target.viewIsRecommend = null;
  }
}
