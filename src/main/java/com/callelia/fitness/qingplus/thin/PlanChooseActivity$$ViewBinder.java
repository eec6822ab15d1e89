package com.callelia.fitness.qingplus.thin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the six views by id. A layout missing any of these ids fails here. btnStart and
 * textJumping get their click listeners in setListener, not here.
 */
public class PlanChooseActivity$$ViewBinder<T extends PlanChooseActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.text_jumping, "field 'textJumping'");
    target.textJumping = finder.castView(view, R.id.text_jumping, "field 'textJumping'");
    view = finder.findRequiredView(source, R.id.btn_start, "field 'btnStart'");
    target.btnStart = finder.castView(view, R.id.btn_start, "field 'btnStart'");
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = finder.castView(view, R.id.text_title, "field 'textTitle'");
    view = finder.findRequiredView(source, R.id.text_tips, "field 'textTips'");
    target.textTips = finder.castView(view, R.id.text_tips, "field 'textTips'");
    view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
  }

  /**
   * Nulls every bound field, so the activity holds no views after unbinding.
   */
  @Override
  public void unbind(T target) {
    target.textJumping = null;
    target.btnStart = null;
    target.recyclerView = null;
    target.textTitle = null;
    target.textTips = null;
    target.pullRefreshLayout = null;
  }
}
