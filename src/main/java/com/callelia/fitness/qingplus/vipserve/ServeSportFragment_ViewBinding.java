/*
 * Binds the fragment's RecyclerView field to the view with id epoxy_recycler under the given root,
 * and clears that field on unbind, throwing if unbind runs twice.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeSportFragment_ViewBinding implements Unbinder {
  private ServeSportFragment target;

  public ServeSportFragment_ViewBinding(ServeSportFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id fails at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServeSportFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
