/*
 * Assigns the fragment's recycler from the view with id my_vip_service_recycler, failing at
 * construction if it is absent or of another type, and nulls it on unbind; a repeated unbind
 * throws IllegalStateException.
 */
package com.callelia.fitness.qingplus.thin;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.callelia.fitness.R;

public class MyVipServiceFragment_ViewBinding implements Unbinder {
  private MyVipServiceFragment target;

  public MyVipServiceFragment_ViewBinding(MyVipServiceFragment target, View source) {
    this.target = target;

    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_vip_service_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyVipServiceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
