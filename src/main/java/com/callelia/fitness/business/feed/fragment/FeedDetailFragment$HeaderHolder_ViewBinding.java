/*
 * Fills the header holder's feedDetailView from R.id.feed_detail_view under the given root, which
 * must exist with that type; unbind clears the field again.
 */
package com.callelia.fitness.business.feed.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.view.FeedDetailView;

public class FeedDetailFragment$HeaderHolder_ViewBinding implements Unbinder {
  private FeedDetailFragment.HeaderHolder target;

  public FeedDetailFragment$HeaderHolder_ViewBinding(FeedDetailFragment.HeaderHolder target,
      View source) {
    this.target = target;

    target.feedDetailView = Utils.findRequiredViewAsType(source, R.id.feed_detail_view, "field 'feedDetailView'", FeedDetailView.class);
  }

  @Override
  public void unbind() {
    FeedDetailFragment.HeaderHolder target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedDetailView = null;
  }
}
