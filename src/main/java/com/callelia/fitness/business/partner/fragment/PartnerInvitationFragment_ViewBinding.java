/*
 * Looks up the RecyclerView and SwipeRefreshLayout of PartnerInvitationFragment under the source
 * view by their invitation IDs, and clears both on unbind. A missing or mistyped view throws
 * during construction. After unbind, target is null and another unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.partner.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerInvitationFragment_ViewBinding implements Unbinder {
  private PartnerInvitationFragment target;

  public PartnerInvitationFragment_ViewBinding(PartnerInvitationFragment target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.partner_invitation_recycler, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.partner_invitation_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    PartnerInvitationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
  }
}
