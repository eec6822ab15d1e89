/*
 * Looks up the recycler view, the two title views and the swipe-refresh layout that
 * CategoryPlanListActivity uses, and assigns them to its fields. findRequiredView fails with the
 * quoted field description when an id is absent from the layout, and castView converts each view
 * to the field's declared type.
 */
package com.callelia.fitness.qingplus.thin.plan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class CategoryPlanListActivity$$ViewBinder<T extends CategoryPlanListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_page_name, "field 'titlePageName'");
    target.titlePageName = finder.castView(view, R.id.title_page_name, "field 'titlePageName'");
    view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
  }

  /**
   * Clears every bound field, so the activity drops its view references and any later use of them
   * throws a NullPointerException.
   */
  @Override public void unbind(T target) {
    target.recyclerView = null;
    target.titleLeft = null;
    target.titlePageName = null;
    target.pullRefreshLayout = null;
  }
}
