/*
 * Binds an EditorRecommendHistoryActivity's recycler view and swipe refresh layout fields to views
 * found by id under a source view, and sets both back to null on unbind.
 */
package com.callelia.fitness.business.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class EditorRecommendHistoryActivity_ViewBinding implements Unbinder {
  private EditorRecommendHistoryActivity target;

  public EditorRecommendHistoryActivity_ViewBinding(EditorRecommendHistoryActivity target) {
    // With only the activity given, the lookups search its window's decor view, so its layout must
    // already be set or the required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public EditorRecommendHistoryActivity_ViewBinding(EditorRecommendHistoryActivity target,
      View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.pullRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    EditorRecommendHistoryActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.pullRefreshLayout = null;
  }
}
