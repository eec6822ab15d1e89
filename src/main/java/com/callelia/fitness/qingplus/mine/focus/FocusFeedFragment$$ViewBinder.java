package com.callelia.fitness.qingplus.mine.focus;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the four views by id and routes clicks on the post button to onClick.
 */
public class FocusFeedFragment$$ViewBinder<T extends com.callelia.fitness.qingplus.mine.focus.FocusFeedFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    target.pullRefreshLayout = finder.castView(view, R.id.pull_refresh_layout, "field 'pullRefreshLayout'");
    view = finder.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = finder.castView(view, R.id.feed_edit_img, "field 'feedEditImg'");
    // DebouncingOnClickListener drops clicks that follow another one too closely, so a double tap
    // opens the editor only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  /**
   * Clears the bound views. The isDestroyView checks in the scroll listener guard against these
   * nulls.
   */
  @Override
  public void unbind(T target) {
    target.recyclerView = null;
    target.pullRefreshLayout = null;
    target.feedEditImg = null;
    target.mEmptyLayout = null;
  }
}
