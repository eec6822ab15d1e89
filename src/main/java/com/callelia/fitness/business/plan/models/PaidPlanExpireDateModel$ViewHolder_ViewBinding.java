/*
 * Binds the single expiry-date text view of a PaidPlanExpireDateModel holder and clears it on
 * unbind.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class PaidPlanExpireDateModel$ViewHolder_ViewBinding implements Unbinder {
  private PaidPlanExpireDateModel.ViewHolder target;

  public PaidPlanExpireDateModel$ViewHolder_ViewBinding(PaidPlanExpireDateModel.ViewHolder target, View source) {
    this.target = target;

    // Throws at construction if text_expire_date is missing or is not a TextView.
    target.textExpireDate = Utils.findRequiredViewAsType(source, R.id.text_expire_date, "field 'textExpireDate'", TextView.class);
  }

  @Override
  public void unbind() {
    PaidPlanExpireDateModel.ViewHolder target = this.target;
    // A second unbind throws because the first already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textExpireDate = null;
  }
}
