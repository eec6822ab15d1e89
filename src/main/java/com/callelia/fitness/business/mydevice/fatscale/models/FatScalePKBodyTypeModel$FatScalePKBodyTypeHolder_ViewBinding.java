package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScalePKBodyTypeModel$FatScalePKBodyTypeHolder_ViewBinding implements Unbinder {
  private FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder target;

  public FatScalePKBodyTypeModel$FatScalePKBodyTypeHolder_ViewBinding(FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder target, View source) {
    this.target = target;

    target.firstTv = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_bodytype_first_tv, "field 'firstTv'", TextView.class);
    target.secondTv = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_bodytype_second_tv, "field 'secondTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FatScalePKBodyTypeModel.FatScalePKBodyTypeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstTv = null;
    target.secondTv = null;
  }
}
