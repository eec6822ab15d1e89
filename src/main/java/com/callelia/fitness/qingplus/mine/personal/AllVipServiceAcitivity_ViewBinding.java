/*
 * Binds AllVipServiceAcitivity's refresh layout and recycler view fields to their layout ids,
 * looked up under the decor view or a given root. unbind nulls both fields and marks the binding
 * as cleared.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AllVipServiceAcitivity_ViewBinding implements Unbinder {
  private AllVipServiceAcitivity target;

  @UiThread
  public AllVipServiceAcitivity_ViewBinding(AllVipServiceAcitivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AllVipServiceAcitivity_ViewBinding(AllVipServiceAcitivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of the wrong type, naming the field
    // in the error.
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.all_vipservice_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.all_vipservice_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // this.target is copied and then cleared first, so a second unbind call throws rather than
    // clearing the fields twice.
    AllVipServiceAcitivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
