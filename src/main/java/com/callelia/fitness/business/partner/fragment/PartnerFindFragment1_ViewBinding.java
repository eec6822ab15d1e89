/*
 * Binds the RecyclerView and SwipeRefreshLayout of PartnerFindFragment1 from the given root view,
 * and nulls them on unbind. A lookup throws if either ID is absent or of the wrong type. A second
 * unbind throws IllegalStateException, because the first one clears target.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerFindFragment1_ViewBinding implements Unbinder {
  private PartnerFindFragment1 target;

  public PartnerFindFragment1_ViewBinding(PartnerFindFragment1 target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.partner_find_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.partner_find_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartnerFindFragment1 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
