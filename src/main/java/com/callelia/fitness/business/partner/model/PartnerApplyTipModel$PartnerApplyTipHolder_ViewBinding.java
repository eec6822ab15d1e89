/*
 * Connects a PartnerApplyTipModel holder to its item view: the constructor finds the two TextViews
 * by id in source and stores them in the holder, and unbind nulls them again.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerApplyTipModel$PartnerApplyTipHolder_ViewBinding implements Unbinder {
  private PartnerApplyTipModel.PartnerApplyTipHolder target;

  public PartnerApplyTipModel$PartnerApplyTipHolder_ViewBinding(
      PartnerApplyTipModel.PartnerApplyTipHolder target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a TextView, naming the field in the message.
    target.model_partner_apply_num = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_num, "field 'model_partner_apply_num'", TextView.class);
    target.model_partner_apply_clear = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_clear, "field 'model_partner_apply_clear'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerApplyTipModel.PartnerApplyTipHolder target = this.target;
    // A second unbind fails here because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_partner_apply_num = null;
    target.model_partner_apply_clear = null;
  }
}
