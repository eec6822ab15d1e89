/*
 * Copies views out of an inflated row into the fields of a FatScaleWeightHolder, and clears them
 * again later. The constructor looks up six views by id and casts each one to its field's widget
 * type. unbind sets the same six fields to null, so the holder no longer keeps the row's views.
 * The constructor runs first, and unbind may be called only once for each binding.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScaleWeightModel$FatScaleWeightHolder_ViewBinding implements Unbinder {
  private FatScaleWeightModel.FatScaleWeightHolder target;

  public FatScaleWeightModel$FatScaleWeightHolder_ViewBinding(
      FatScaleWeightModel.FatScaleWeightHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is not in source or the view has another
    // type, and the quoted field name goes into that message.
    target.fatscale_current_weight_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_current_weight_layout, "field 'fatscale_current_weight_layout'", RelativeLayout.class);
    target.fatscale_current_weight_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_current_weight_tv, "field 'fatscale_current_weight_tv'", TextView.class);
    target.fatscale_current_weight_buy_iv = Utils.findRequiredViewAsType(source, R.id.fatscale_current_weight_buy_iv, "field 'fatscale_current_weight_buy_iv'", ImageView.class);
    target.fatscale_current_bodytype_btn = Utils.findRequiredViewAsType(source, R.id.fatscale_current_bodytype_btn, "field 'fatscale_current_bodytype_btn'", Button.class);
    target.fatscale_connect_layout = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_layout, "field 'fatscale_connect_layout'", LinearLayout.class);
    target.fatscale_connect_text_tv = Utils.findRequiredViewAsType(source, R.id.fatscale_connect_text_tv, "field 'fatscale_connect_text_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    FatScaleWeightModel.FatScaleWeightHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_current_weight_layout = null;
    target.fatscale_current_weight_tv = null;
    target.fatscale_current_weight_buy_iv = null;
    target.fatscale_current_bodytype_btn = null;
    target.fatscale_connect_layout = null;
    target.fatscale_connect_text_tv = null;
  }
}
