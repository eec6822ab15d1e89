/*
 * Connects four views of the category plan list screen to fields of the activity, and later clears
 * them. The constructor looks up each id in the given view and assigns the cast result, failing
 * with the quoted field name if a view is missing or of another type. unbind nulls the same
 * fields, so the activity holds no views afterwards.
 */
package com.callelia.fitness.business.plan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CategoryPlanListActivity_ViewBinding implements Unbinder {
  private CategoryPlanListActivity target;

  public CategoryPlanListActivity_ViewBinding(CategoryPlanListActivity target) {
    // With only the activity given, lookups start from its window's decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CategoryPlanListActivity_ViewBinding(CategoryPlanListActivity target, View source) {
    this.target = target;

    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.titleLeft = Utils.findRequiredViewAsType(source, R.id.title_left, "field 'titleLeft'", TextView.class);
    target.titlePageName = Utils.findRequiredViewAsType(source, R.id.title_page_name, "field 'titlePageName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryPlanListActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pullRefreshLayout = null;
    target.recyclerView = null;
    target.titleLeft = null;
    target.titlePageName = null;
  }
}
