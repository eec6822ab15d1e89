/*
 * Binds the plan list screen's views onto the activity and clears those fields on unbind. These
 * are the two title texts, the recycler list, the pull-to-refresh container, the unsubscribe
 * button, and the tips bar with its close button. Each id is searched in turn under source, so
 * source must be the screen's root holding all seven. The first missing one stops construction
 * with an IllegalStateException.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyPlanListActivity_ViewBinding<T extends MyPlanListActivity> implements Unbinder {
  protected T target;

  public MyPlanListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = Utils.castView(view, R.id.title_page_name, "field 'titlePageName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    // recycler_view and pull_refresh_layout are cast to the support-library RecyclerView and
    // SwipeRefreshLayout. The layout must declare widgets from those same packages for the casts
    // to pass.
    target.recyclerView = Utils.castView(view, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = Utils.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_unsubscription, "field 'btnUnsubscription'");
    // No listener is set in this binding for btnUnsubscription or btnTipClose; only their
    // references are stored.
    target.btnUnsubscription = Utils.castView(view, R.id.btn_unsubscription, "field 'btnUnsubscription'", Button.class);
    view = Utils.findRequiredView(source, R.id.btn_tip_close, "field 'btnTipClose'");
    target.btnTipClose = Utils.castView(view, R.id.btn_tip_close, "field 'btnTipClose'", ImageButton.class);
    view = Utils.findRequiredView(source, R.id.layout_tips, "field 'layoutTips'");
    target.layoutTips = Utils.castView(view, R.id.layout_tips, "field 'layoutTips'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After unbind the activity's seven view fields are null, so code running later must not touch
    // them. Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.titlePageName = null;
    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.btnUnsubscription = null;
    target.btnTipClose = null;
    target.layoutTips = null;
  }
}
