/*
 * Assigns YueKangMainActivity's swipe-refresh layout and recycler view from its layout and clears
 * them on unbind. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. The two-argument form searches whatever root it is given. unbind
 * throws if called twice, because the first call drops the target.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueKangMainActivity_ViewBinding implements Unbinder {
    private YueKangMainActivity target;

    @UiThread
    public YueKangMainActivity_ViewBinding(YueKangMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public YueKangMainActivity_ViewBinding(YueKangMainActivity target, View source) {

        this.target = target;
        // Each lookup throws if its id is missing or the view has another type; the quoted name
        // appears in that error.
        target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.epoxy_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    /**
     * <p>Unbinds views that were bound to this target.
     */
    @Override
    @CallSuper
    public void unbind() {
        YueKangMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSwipeRefreshLayout = null;
        target.mRecyclerView = null;

    }

}
