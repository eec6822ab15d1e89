/*
 * Butterknife binding that looks up DietPlanActivity's recyclerView and pullRefreshLayout in a
 * root view and clears both fields again in unbind.
 */
package com.callelia.fitness.business.dietmanage.dietplan;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietPlanActivity_ViewBinding implements Unbinder {
  private DietPlanActivity target;

  public DietPlanActivity_ViewBinding(DietPlanActivity target) {
    // With no explicit root, the activity window's decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DietPlanActivity_ViewBinding(DietPlanActivity target, View source) {
    this.target = target;

    // Fails with an exception naming this field if the id is absent or the view is not of the
    // expected type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    DietPlanActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullRefreshLayout = null;
  }
}
