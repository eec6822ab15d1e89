/*
 * Assigns the fragment's refresh layout and recycler view from the layout's ids. unbind sets both
 * fields back to null and can be called only once.
 */
package com.callelia.fitness.business.cshcenter.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CshQuestionListFragment_ViewBinding implements Unbinder {
  private CshQuestionListFragment target;

  public CshQuestionListFragment_ViewBinding(CshQuestionListFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from the view tree; the quoted field
    // name is used in that error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.epoxy_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CshQuestionListFragment target = this.target;
    // target is set to null just below, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
