/*
 * ButterKnife binder for FatScalePKBannerHolder. The constructor finds the CardView by id in the
 * source view and stores it in the holder. unbind clears that field and the target, so a second
 * unbind throws IllegalStateException.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.support.v7.widget.CardView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class FatScalePKBannerModel$FatScalePKBannerHolder_ViewBinding implements Unbinder {
  private FatScalePKBannerModel.FatScalePKBannerHolder target;

  public FatScalePKBannerModel$FatScalePKBannerHolder_ViewBinding(
      FatScalePKBannerModel.FatScalePKBannerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a CardView.
    target.fatscale_pk_banner_cardview = Utils.findRequiredViewAsType(source, R.id.fatscale_pk_banner_cardview, "field 'fatscale_pk_banner_cardview'", CardView.class);
  }

  @Override
  public void unbind() {
    FatScalePKBannerModel.FatScalePKBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fatscale_pk_banner_cardview = null;
  }
}
