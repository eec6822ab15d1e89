/*
 * Binds the swipe-refresh layout and recycler view of a ThinPlanFragment from an inflated view
 * onto the fragment's fields, and clears those fields again on unbind.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinPlanFragment_ViewBinding implements Unbinder {
    private ThinPlanFragment target;

    public ThinPlanFragment_ViewBinding(ThinPlanFragment target, View source) {
        this.target = target;
        // findRequiredViewAsType fails if the id is missing or the view has the wrong class, and
        // the quoted text names the field in that error.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.epoxy_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        ThinPlanFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The stored target is cleared before the fields, so a second unbind finds null and throws
        // instead of clearing twice.
        this.target = null;
        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;
    }
}
