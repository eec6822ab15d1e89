/*
 * Wires the ten views of a partner apply row into PartnerApplyItemModel.PartnerApplyTipHolder and
 * releases them. The constructor resolves each ID under source and casts it: one ImageView for the
 * avatar, and TextViews for the name, city and age, the three action buttons, and the weight and
 * body-type lines. unbind nulls the same ten fields and can run only once.
 */
package com.callelia.fitness.business.partner.model;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PartnerApplyItemModel$PartnerApplyTipHolder_ViewBinding implements Unbinder {
  private PartnerApplyItemModel.PartnerApplyTipHolder target;

  public PartnerApplyItemModel$PartnerApplyTipHolder_ViewBinding(
      PartnerApplyItemModel.PartnerApplyTipHolder target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view has another class, so the layout must
    // contain all ten IDs; the string is the field label used in that error.
    target.model_partner_apply_avatar = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_avatar, "field 'model_partner_apply_avatar'", ImageView.class);
    target.model_partner_apply_username = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_username, "field 'model_partner_apply_username'", TextView.class);
    target.model_partner_apply_city = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_city, "field 'model_partner_apply_city'", TextView.class);
    target.model_partner_apply_age = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_age, "field 'model_partner_apply_age'", TextView.class);
    // The accept, ignore and send actions are bound as TextViews, matching the holder's field
    // types; the model sets their listeners and visibility.
    target.model_partner_apply_accept = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_accept, "field 'model_partner_apply_accept'", TextView.class);
    target.model_partner_apply_ignore = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_ignore, "field 'model_partner_apply_ignore'", TextView.class);
    target.model_partner_apply_send = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_send, "field 'model_partner_apply_send'", TextView.class);
    target.model_partner_apply_currentweight = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_currentweight, "field 'model_partner_apply_currentweight'", TextView.class);
    target.model_partner_apply_currenttype = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_currenttype, "field 'model_partner_apply_currenttype'", TextView.class);
    target.model_partner_apply_targetweight = Utils.findRequiredViewAsType(source, R.id.model_partner_apply_targetweight, "field 'model_partner_apply_targetweight'", TextView.class);
  }

  @Override
  public void unbind() {
    PartnerApplyItemModel.PartnerApplyTipHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a second unbind fail at the check above instead of
    // nulling fields again.
    this.target = null;

    target.model_partner_apply_avatar = null;
    target.model_partner_apply_username = null;
    target.model_partner_apply_city = null;
    target.model_partner_apply_age = null;
    target.model_partner_apply_accept = null;
    target.model_partner_apply_ignore = null;
    target.model_partner_apply_send = null;
    target.model_partner_apply_currentweight = null;
    target.model_partner_apply_currenttype = null;
    target.model_partner_apply_targetweight = null;
  }
}
