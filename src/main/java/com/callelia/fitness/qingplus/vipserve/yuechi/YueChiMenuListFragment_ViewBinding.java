/*
 * Binds and unbinds the fragment's RecyclerView with ButterKnife: the constructor looks the view
 * up in the given layout view and unbind clears it, allowing one unbind per binding.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueChiMenuListFragment_ViewBinding implements Unbinder {
    private YueChiMenuListFragment target;

    public YueChiMenuListFragment_ViewBinding(YueChiMenuListFragment yueChiMenuListFragment, View view) {
        this.target = yueChiMenuListFragment;
        // Utils.findRequiredViewAsType throws if the layout has no R.id.epoxy_recycler view or
        // that view is not a RecyclerView.
        yueChiMenuListFragment.mRecyclerView = Utils.findRequiredViewAsType(view, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override // butterknife.Unbinder
    public void unbind() {
        YueChiMenuListFragment yueChiMenuListFragment = this.target;
        if (yueChiMenuListFragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first makes any second unbind call hit the IllegalStateException above.
        this.target = null;
        yueChiMenuListFragment.mRecyclerView = null;
    }
}
