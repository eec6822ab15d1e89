package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleSingleDataLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScalePKDataModel$FatScalePKHolder_ViewBinding implements Unbinder {
  private FatScalePKDataModel.FatScalePKHolder target;

  public FatScalePKDataModel$FatScalePKHolder_ViewBinding(FatScalePKDataModel.FatScalePKHolder target, View source) {
    this.target = target;

    target.firstLayout = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_first_layout, "field 'firstLayout'", FatScaleSingleDataLayout.class);
    target.secondLayout = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_second_layout, "field 'secondLayout'", FatScaleSingleDataLayout.class);
  }

  @Override
  public void unbind() {
    FatScalePKDataModel.FatScalePKHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstLayout = null;
    target.secondLayout = null;
  }
}
