package com.callelia.fitness.qingplus.home.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the recycler view, swipe layout and edit button. Each id must exist in the layout, or
 * findRequiredView fails.
 */
public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recommend_recycler_view, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recommend_recycler_view, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'mSwipeRefreshLayout'");
    target.mSwipeRefreshLayout = finder.castView(view, R.id.pull_refresh_layout, "field 'mSwipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = finder.castView(view, R.id.feed_edit_img, "field 'feedEditImg'");
    // Debounced, so quick repeated taps on the edit button open the edit screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls the view fields. onTabSelectedEvent checks mRecyclerView for null, so after unbind it
   * skips the refresh.
   */
  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.feedEditImg = null;
  }
}
