/*
 * Copies the swipe-refresh layout and recycler view of the photo history list layout into
 * PhotoHistoryListFragment's fields, throwing with the field named if either id is missing or has
 * the wrong type. unbind nulls both fields and may run only once; a second call throws
 * IllegalStateException.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PhotoHistoryListFragment_ViewBinding implements Unbinder {
    private PhotoHistoryListFragment target;

    public PhotoHistoryListFragment_ViewBinding(PhotoHistoryListFragment target, View source) {
        this.target = target;

        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.photo_history_list_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.photo_history_list_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PhotoHistoryListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated unbind fails instead of running
        // twice.
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
