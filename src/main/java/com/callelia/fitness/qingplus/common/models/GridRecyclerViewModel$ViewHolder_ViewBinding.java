/*
 * Binds the grid holder's mHRecyclerView to the view with id recycler_view as soon as it is
 * constructed. findRequiredViewAsType fails if that view is missing or is not a RecyclerView.
 * unbind nulls the field again.
 */
package com.callelia.fitness.qingplus.common.models;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class GridRecyclerViewModel$ViewHolder_ViewBinding implements Unbinder {
  private GridRecyclerViewModel.ViewHolder target;

  public GridRecyclerViewModel$ViewHolder_ViewBinding(GridRecyclerViewModel.ViewHolder target,
      View source) {
    this.target = target;

    target.mHRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mHRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GridRecyclerViewModel.ViewHolder target = this.target;
    // Clearing target first makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHRecyclerView = null;
  }
}
