/*
 * Binds the two view fields of DietCategoryFragment from the inflated layout and clears them
 * again. The constructor finds the swipe layout and the recycler by id, and each must exist with
 * the matching type.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class DietCategoryFragment_ViewBinding implements Unbinder {
  private DietCategoryFragment target;

  @UiThread
  public DietCategoryFragment_ViewBinding(DietCategoryFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.diet_category_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.diet_category_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DietCategoryFragment target = this.target;
    // Clearing target below makes a second unbind fail here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
