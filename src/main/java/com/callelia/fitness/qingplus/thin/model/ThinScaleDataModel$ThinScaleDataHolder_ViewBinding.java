/*
 * Binds the three measurement layouts of ThinScaleDataHolder and nulls them on unbind. Each id
 * must exist and hold a ThinScaleSingleDataLayout, or binding throws. unbind clears the stored
 * holder before the fields, so a second call throws IllegalStateException.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.view.View;
import com.callelia.fitness.business.mydevice.fatscale.view.ThinScaleSingleDataLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinScaleDataModel$ThinScaleDataHolder_ViewBinding implements Unbinder {
  private ThinScaleDataModel.ThinScaleDataHolder target;

  public ThinScaleDataModel$ThinScaleDataHolder_ViewBinding(ThinScaleDataModel.ThinScaleDataHolder target, View source) {
    this.target = target;

    // All three fields share one view class; only the id decides which slot each one fills.
    target.weightLayout = Utils.findRequiredViewAsType(source, R.id.thin_scale_weight_layout, "field 'weightLayout'", ThinScaleSingleDataLayout.class);
    target.fatLayout = Utils.findRequiredViewAsType(source, R.id.thin_scale_fat_layout, "field 'fatLayout'", ThinScaleSingleDataLayout.class);
    target.bmiLayout = Utils.findRequiredViewAsType(source, R.id.thin_scale_bmi_layout, "field 'bmiLayout'", ThinScaleSingleDataLayout.class);
  }

  @Override
  public void unbind() {
    ThinScaleDataModel.ThinScaleDataHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null first, which makes any later unbind fail the check above.
    this.target = null;

    target.weightLayout = null;
    target.fatLayout = null;
    target.bmiLayout = null;
  }
}
