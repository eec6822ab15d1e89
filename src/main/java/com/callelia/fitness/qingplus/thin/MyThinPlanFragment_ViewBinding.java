/*
 * Sets the fragment's recycler field from the view with id my_thin_plan_recycler, failing if it is
 * missing or not an EpoxyRecyclerView, and nulls the field on unbind. Only the two-argument
 * constructor exists, so the caller supplies the source view.
 */
package com.callelia.fitness.qingplus.thin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.callelia.fitness.R;

public class MyThinPlanFragment_ViewBinding implements Unbinder {
  private MyThinPlanFragment target;

  public MyThinPlanFragment_ViewBinding(MyThinPlanFragment target, View source) {
    this.target = target;

    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_thin_plan_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyThinPlanFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
