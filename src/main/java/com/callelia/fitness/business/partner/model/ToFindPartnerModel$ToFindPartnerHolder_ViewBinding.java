/*
 * Connects the two ImageView fields of a ToFindPartnerHolder to views under a given root and later
 * releases them. unbind works once per instance.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ToFindPartnerModel$ToFindPartnerHolder_ViewBinding implements Unbinder {
  private ToFindPartnerModel.ToFindPartnerHolder target;

  public ToFindPartnerModel$ToFindPartnerHolder_ViewBinding(ToFindPartnerModel.ToFindPartnerHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing under source or is not an ImageView. The
    // quoted text names the field in that error.
    target.model_find_partner_weixin = Utils.findRequiredViewAsType(source, R.id.model_find_partner_weixin, "field 'model_find_partner_weixin'", ImageView.class);
    target.model_find_partner_app = Utils.findRequiredViewAsType(source, R.id.model_find_partner_app, "field 'model_find_partner_app'", ImageView.class);
  }

  @Override
  public void unbind() {
    ToFindPartnerModel.ToFindPartnerHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_find_partner_weixin = null;
    target.model_find_partner_app = null;
  }
}
