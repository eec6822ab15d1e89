/*
 * Binds the help-center activity's refresh layout, recycler and feedback image by id, and routes
 * clicks on the feedback image to the activity's onClick. view7f0902f8 keeps that view so unbind
 * can remove its listener after clearing the activity's fields. A second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.cshcenter;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CshCenterMainActivity_ViewBinding implements Unbinder {
  private CshCenterMainActivity target;

  private View view7f0902f8;

  public CshCenterMainActivity_ViewBinding(CshCenterMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CshCenterMainActivity_ViewBinding(final CshCenterMainActivity target, View source) {
    this.target = target;

    View view;
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.csh_center_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.csh_center_recycler, "field 'mRecyclerView'", RecyclerView.class);
    // The view is fetched untyped first so the same instance can be cast into the field and also
    // given the listener.
    view = Utils.findRequiredView(source, R.id.csh_center_feedback, "field 'csh_center_feedback' and method 'onClick'");
    target.csh_center_feedback = Utils.castView(view, R.id.csh_center_feedback, "field 'csh_center_feedback'", ImageView.class);
    view7f0902f8 = view;
    // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CshCenterMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
    target.csh_center_feedback = null;

    // Removing the listener stops the view from holding the activity through the anonymous
    // listener, which captures target.
    view7f0902f8.setOnClickListener(null);
    view7f0902f8 = null;
  }
}
