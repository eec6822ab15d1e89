package com.callelia.fitness.qingplus.thin.plan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the seven views used by the list screen. Each one is required, so an id missing from
 * activity_my_plan_list makes binding throw before init can use the fields. Fields and layout ids
 * must be renamed together, since the string labels only appear in those errors.
 */
public class MyPlanListActivity$$ViewBinder<T extends MyPlanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.btn_unsubscription, "field 'btnUnsubscription'");
    target.btnUnsubscription = finder.castView(view, R.id.btn_unsubscription, "field 'btnUnsubscription'");
    view = finder.findRequiredView(source, R.id.btn_tip_close, "field 'btnTipClose'");
    target.btnTipClose = finder.castView(view, R.id.btn_tip_close, "field 'btnTipClose'");
    view = finder.findRequiredView(source, R.id.layout_tips, "field 'layoutTips'");
    target.layoutTips = finder.castView(view, R.id.layout_tips, "field 'layoutTips'");
  }

  @Override
  public void unbind(T target) {
    // Nulls every bound field. Code running after unbind must not rely on these views, since each
    // reference is cleared here.
    target.titleLeft = null;
    target.titlePageName = null;
    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.btnUnsubscription = null;
    target.btnTipClose = null;
    target.layoutTips = null;
  }
}
