/*
 * Binds six view fields of PlanChooseActivity by id when constructed and nulls them in unbind,
 * attaching no listeners. Each lookup throws if the id is missing, and each cast throws if the
 * view's class is not the field's declared type.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds the six views by id. A layout missing any of these ids fails here. btnStart and
 * textJumping get their click listeners in setListener, not here.
 */
public class PlanChooseActivity_ViewBinding<T extends PlanChooseActivity> implements Unbinder {
  protected T target;

  public PlanChooseActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // textJumping must be a TextView and btnStart a Button. A Button is a TextView but not the
    // other way round, so turning text_jumping into a Button still binds, while turning btn_start
    // into a plain TextView fails the cast on the btnStart line.
    view = Utils.findRequiredView(source, R.id.text_jumping, "field 'textJumping'");
    target.textJumping = Utils.castView(view, R.id.text_jumping, "field 'textJumping'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_start, "field 'btnStart'");
    target.btnStart = Utils.castView(view, R.id.btn_start, "field 'btnStart'", Button.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.text_title, "field 'textTitle'");
    target.textTitle = Utils.castView(view, R.id.text_title, "field 'textTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_tips, "field 'textTips'");
    target.textTips = Utils.castView(view, R.id.text_tips, "field 'textTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = Utils.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
  }

  /**
   * Nulls every bound field, so the activity holds no views after unbinding.
   */
  @Override
  public void unbind() {
    // After the first call this.target is null, so a second unbind throws IllegalStateException.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.textJumping = null;
    target.btnStart = null;
    target.recyclerView = null;
    target.textTitle = null;
    target.textTips = null;
    target.pullRefreshLayout = null;
  }
}
