/*
 * Finds the level bar and the two text views of one result row in the inflated layout and stores
 * them on the holder, then nulls them on unbind. A missing id, or a view of another class, makes
 * the constructor throw. This class, the holder's @BindView ids and the layout must therefore
 * agree.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.TextView;
import com.callelia.fitness.business.mydevice.fatscale.view.FatScaleProgressDataLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleResultModel$FatScaleResultHolder_ViewBinding implements Unbinder {
  private FatScaleResultModel.FatScaleResultHolder target;

  public FatScaleResultModel$FatScaleResultHolder_ViewBinding(FatScaleResultModel.FatScaleResultHolder target, View source) {
    this.target = target;

    target.progressLayout = Utils.findRequiredViewAsType(source, R.id.fatscale_result_progress_layout, "field 'progressLayout'", FatScaleProgressDataLayout.class);
    target.introTv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_intro_tv, "field 'introTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.fatscale_result_desc_tv, "field 'descTv'", TextView.class);
  }

  @Override
  public void unbind() {
    FatScaleResultModel.FatScaleResultHolder target = this.target;
    // Unbinding twice throws, because target is set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressLayout = null;
    target.introTv = null;
    target.descTv = null;
  }
}
