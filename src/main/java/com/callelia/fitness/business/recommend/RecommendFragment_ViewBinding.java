/*
 * Binds the recommend fragment's views. The constructor finds the list, the pull-to-refresh layout
 * and the feed edit image in source by id, stores them in the fragment's fields, and routes taps
 * on the image to the fragment's onClick; unbind clears those fields again.
 */
package com.callelia.fitness.business.recommend;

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
        // A missing id or a view of another class fails here with the quoted field text, so a
        // layout change shows up at bind time.
        view = Utils.findRequiredView(source, R.id.recommend_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = Utils.castView(view, R.id.recommend_recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.pull_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = Utils.castView(view, R.id.pull_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
        target.feedEditImg = Utils.castView(view, R.id.feed_edit_img, "field 'feedEditImg'", ImageView.class);
        // Debouncing drops a tap that follows the previous one too closely, and the tapped view is
        // passed on so onClick can test its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View p0
            ) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.feedEditImg = null;
    }
}
