/*
 * Connects a HorizontalRecyclerHolder to its view: the constructor finds R.id.recycler_view under
 * source and stores it as a RecyclerView in the holder's mHRecyclerView, and unbind clears that
 * reference. The target field marks whether the binding is still live.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class HorizontalRecyclerViewModel$HorizontalRecyclerHolder_ViewBinding implements Unbinder {
  private HorizontalRecyclerViewModel.HorizontalRecyclerHolder target;

  @UiThread
  public HorizontalRecyclerViewModel$HorizontalRecyclerHolder_ViewBinding(HorizontalRecyclerViewModel.HorizontalRecyclerHolder target,
      View source) {
    this.target = target;

    // Throws if the view is missing or not a RecyclerView, naming the field in the message.
    target.mHRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mHRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalRecyclerViewModel.HorizontalRecyclerHolder target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHRecyclerView = null;
  }
}
