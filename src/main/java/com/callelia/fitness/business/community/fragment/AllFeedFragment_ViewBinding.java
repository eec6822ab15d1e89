/*
 * Connects an AllFeedFragment to its layout: the constructor finds the recycler view, refresh
 * layout and edit image in the given root view and stores them in the fragment's fields. Clicks on
 * the edit image go to the fragment's onClick through a debouncing listener. unbind reverses all
 * of this, and calling it a second time throws IllegalStateException.
 */
package com.callelia.fitness.business.community.fragment;

import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AllFeedFragment_ViewBinding implements Unbinder {
  private AllFeedFragment target;

  /**
   * Keeps the edit-image view so unbind can remove the click listener set on it.
   */
  private View view2131297431;

  @UiThread
  public AllFeedFragment_ViewBinding(final AllFeedFragment target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if the id is missing from the layout or the view has a
    // different type, naming the field in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_feed_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_feed_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
    view2131297431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AllFeedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is how a repeated unbind is detected.
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.feedEditImg = null;

    view2131297431.setOnClickListener(null);
    view2131297431 = null;
  }
}
