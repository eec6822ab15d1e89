/*
 * Binds the fragment's single Epoxy recycler to its field from the given root view and clears it
 * again on unbind.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.callelia.fitness.R;

public class TraditionSportListFragment_ViewBinding implements Unbinder {
  private TraditionSportListFragment target;

  public TraditionSportListFragment_ViewBinding(TraditionSportListFragment target, View source) {
    this.target = target;

    // Throws if the root has no view with this id or that view is not an EpoxyRecyclerView.
    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.tradition_sport_list_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    TraditionSportListFragment target = this.target;
    // The first unbind nulls target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
