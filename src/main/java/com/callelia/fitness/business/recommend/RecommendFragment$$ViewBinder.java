package com.callelia.fitness.business.recommend;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the three views to the fragment's fields and routes clicks on the edit image to onClick.
 */
public class RecommendFragment$$ViewBinder<T extends RecommendFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Required lookup: a layout without this id fails here instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.recommend_recycler_view, "field 'mRecyclerView'");
        target.mRecyclerView = finder.castView(view, R.id.recommend_recycler_view, "field 'mRecyclerView'");
        view = finder.findRequiredView(source, R.id.pull_refresh_layout, "field 'mSwipeRefreshLayout'");
        target.mSwipeRefreshLayout = finder.castView(view, R.id.pull_refresh_layout, "field 'mSwipeRefreshLayout'");
        view = finder.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
        target.feedEditImg = finder.castView(view, R.id.feed_edit_img, "field 'feedEditImg'");
        // ButterKnife's debouncing listener drops rapid repeat clicks, so onClick cannot fire
        // twice from a double tap.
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
    public void unbind(T target) {
        target.mRecyclerView = null;
        target.mSwipeRefreshLayout = null;
        target.feedEditImg = null;
    }
}
