/*
 * Binds the swipe-refresh container and the recycler list of RecommendArticleActivity from its
 * layout to the activity's fields, and unbind clears them once.
 */
package com.callelia.fitness.business.community;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendArticleActivity_ViewBinding implements Unbinder {
  private RecommendArticleActivity target;

  /**
   * Looks up views under the window's decor view, so the content view must be set before this
   * runs.
   */
  public RecommendArticleActivity_ViewBinding(RecommendArticleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RecommendArticleActivity_ViewBinding(RecommendArticleActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.recommend_article_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recommend_article_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecommendArticleActivity target = this.target;
    // Unbinding twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
