/*
 * Connects AllVideoFeedFragment to its layout. The constructor looks up the recycler view, refresh
 * layout and edit button by id, stores them on the fragment and routes edit-button clicks to
 * onClick. unbind undoes all of this and may run only once.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AllVideoFeedFragment_ViewBinding implements Unbinder {
  private AllVideoFeedFragment target;

  private View feedEditView;

  public AllVideoFeedFragment_ViewBinding(final AllVideoFeedFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails during binding if the id is missing from the layout or the view
    // has a different type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_feed_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_feed_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    // The edit view is kept so that unbind can remove its click listener.
    feedEditView = view;
    // The debouncing listener ignores clicks that arrive before it re-enables itself after a
    // click, then passes the view to onClick, which checks the id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    AllVideoFeedFragment target = this.target;
    // Clearing target first makes a second unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.feedEditImg = null;

    feedEditView.setOnClickListener(null);
    feedEditView = null;
  }
}
