/*
 * Binds the recommend tab: its RecyclerView, the SwipeRefreshLayout at pull_refresh_layout and the
 * feed-edit image are stored in the fragment. Taps on that image reach the fragment's onClick
 * through a debouncing listener. unbind clears the three fields and throws on a second call.
 */
package com.callelia.fitness.qingplus.home.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
  protected T target;

  public RecommendFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.recommend_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = Utils.castView(view, R.id.recommend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.pull_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = Utils.castView(view, R.id.pull_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // feedEditImg is the only click source in this binding. The recycler and the refresh layout
    // get no listener here.
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulling target first makes any later unbind throw, and the three fields read as null
   * afterwards.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.feedEditImg = null;
  }
}
