/*
 * Binds ServeClockInFragment's RecyclerView from the given view; unbind clears that field and
 * throws if called twice.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ServeClockInFragment_ViewBinding implements Unbinder {
  private ServeClockInFragment target;

  public ServeClockInFragment_ViewBinding(ServeClockInFragment target, View source) {
    this.target = target;

    // Throws if R.id.epoxy_recycler is absent or is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.epoxy_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ServeClockInFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
