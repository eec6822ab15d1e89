/*
 * Binds a VipServeFragment's refresh layout and recycler view from a source view when constructed,
 * and unbind later clears those fields; unbind may run only once per binding.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelia.fitness.R;

public class VipServeFragment_ViewBinding implements Unbinder {
  private VipServeFragment target;

  public VipServeFragment_ViewBinding(VipServeFragment target, View source) {
    this.target = target;

    // Looks up by id with a type check; a missing view or a view of another class throws here
    // instead of leaving the field null.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.thin_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    VipServeFragment target = this.target;
    // The target is nulled just below, so a second unbind reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
