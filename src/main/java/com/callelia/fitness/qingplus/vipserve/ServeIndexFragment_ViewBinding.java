/*
 * Binds ServeIndexFragment's RecyclerView from the inflated layout by id, and clears it on unbind,
 * which may run only once.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeIndexFragment_ViewBinding implements Unbinder {
  private ServeIndexFragment target;

  @UiThread
  public ServeIndexFragment_ViewBinding(ServeIndexFragment target, View source) {
    this.target = target;

    // Fails when epoxy_recycler is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServeIndexFragment target = this.target;
    // A second call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
