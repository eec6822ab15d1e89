/*
 * Butter Knife binding that fills a VipServiceHolder's two view fields from an inflated row and
 * clears them again on unbind.
 */
package com.callelia.fitness.qingplus.thin.model;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class VipServiceModel$VipServiceHolder_ViewBinding implements Unbinder {
  private VipServiceModel.VipServiceHolder target;

  public VipServiceModel$VipServiceHolder_ViewBinding(VipServiceModel.VipServiceHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is absent or the view is of
    // another type.
    target.model_vip_service_cardview = Utils.findRequiredViewAsType(source, R.id.model_vip_service_cardview, "field 'model_vip_service_cardview'", CardView.class);
    target.model_vip_service_imageView = Utils.findRequiredViewAsType(source, R.id.model_vip_service_imageView, "field 'model_vip_service_imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    VipServiceModel.VipServiceHolder target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_vip_service_cardview = null;
    target.model_vip_service_imageView = null;
  }
}
