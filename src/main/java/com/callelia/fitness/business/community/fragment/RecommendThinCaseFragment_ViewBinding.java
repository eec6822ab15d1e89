/*
 * Looks up RecommendThinCaseFragment's refresh layout and RecyclerView by id, failing in the
 * constructor if either is missing, and sets both fields back to null in unbind.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendThinCaseFragment_ViewBinding implements Unbinder {
  private RecommendThinCaseFragment target;

  public RecommendThinCaseFragment_ViewBinding(RecommendThinCaseFragment target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.epoxy_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendThinCaseFragment target = this.target;
    // A second unbind throws IllegalStateException instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
