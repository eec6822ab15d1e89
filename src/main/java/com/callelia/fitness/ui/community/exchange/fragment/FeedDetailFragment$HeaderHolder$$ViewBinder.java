package com.callelia.fitness.ui.community.exchange.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.community.exchange.view.FeedDetailView;

/**
 * Binds the header's FeedDetailView. findRequiredView fails when feed_detail_view is absent from
 * the layout.
 */
public class FeedDetailFragment$HeaderHolder$$ViewBinder<T extends FeedDetailFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.feed_detail_view, "field 'feedDetailView'");
        target.feedDetailView = (FeedDetailView) finder.castView(view, R.id.feed_detail_view, "field 'feedDetailView'");
    }

    @Override
    public void unbind(T target) {
        // Clears the reference so the holder no longer points at the view.
        target.feedDetailView = null;
    }
}
