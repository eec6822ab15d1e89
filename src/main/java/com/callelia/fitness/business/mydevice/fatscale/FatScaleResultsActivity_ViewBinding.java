/*
 * Connects the report activity's RecyclerView field to the view with the matching id, failing with
 * an exception if the layout lacks it. unbind nulls that field and may be called only once; a
 * second call throws.
 */
package com.callelia.fitness.business.mydevice.fatscale;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleResultsActivity_ViewBinding implements Unbinder {
  private FatScaleResultsActivity target;

  public FatScaleResultsActivity_ViewBinding(FatScaleResultsActivity target) {
    // Uses the window's decor view as the root for the search.
    this(target, target.getWindow().getDecorView());
  }

  public FatScaleResultsActivity_ViewBinding(FatScaleResultsActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.fatscale_result_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FatScaleResultsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
