/*
 * Binds FriendCircleFragment's refresh layout, recycler view and edit image from the layout by id,
 * with no click handling; unbind sets the three fields to null and can run only once.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FriendCircleFragment_ViewBinding implements Unbinder {
  private FriendCircleFragment target;

  public FriendCircleFragment_ViewBinding(FriendCircleFragment target, View source) {
    this.target = target;

    // A missing id or the wrong view type fails here during binding rather than later on first
    // use.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.feedEditImg = Utils.findRequiredViewAsType(source, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FriendCircleFragment target = this.target;
    // A second unbind finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.recyclerView = null;
    target.feedEditImg = null;
  }
}
