/*
 * Binds the feed detail header holder to its layout: the constructor stores the feed_detail_view
 * child on the holder, and unbind drops that reference again.
 */
package com.callelia.fitness.ui.community.exchange.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.community.exchange.view.FeedDetailView;

public class FeedDetailFragment$HeaderHolder_ViewBinding<T extends FeedDetailFragment.HeaderHolder> implements Unbinder {
  protected T target;

    public FeedDetailFragment$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        view = (View) Utils.findRequiredView(source, R.id.feed_detail_view, "field 'feedDetailView'");
        target.feedDetailView = (FeedDetailView) Utils.castView(view, R.id.feed_detail_view, "field 'feedDetailView'", FeedDetailView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.feedDetailView = null;
    }
}
