/*
 * Binds and releases the six image and text views of
 * AllPrizeChallengeHorizontalDisplayModel.ViewHolder. The constructor finds each view by id in the
 * source view, checks its type and stores it in the matching holder field. unbind later nulls
 * those same fields and the stored target.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class AllPrizeChallengeHorizontalDisplayModel$ViewHolder_ViewBinding implements Unbinder {
  private AllPrizeChallengeHorizontalDisplayModel.ViewHolder target;

  public AllPrizeChallengeHorizontalDisplayModel$ViewHolder_ViewBinding(AllPrizeChallengeHorizontalDisplayModel.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field when the id is absent
    // or the view has another type, so the layout must contain all six ids.
    target.imgPlanBg = Utils.findRequiredViewAsType(source, R.id.img_plan_bg, "field 'imgPlanBg'", ImageView.class);
    target.textPlanName = Utils.findRequiredViewAsType(source, R.id.text_plan_name, "field 'textPlanName'", TextView.class);
    target.textPlanDesc = Utils.findRequiredViewAsType(source, R.id.text_plan_desc, "field 'textPlanDesc'", TextView.class);
    target.joinNumber = Utils.findRequiredViewAsType(source, R.id.join_number, "field 'joinNumber'", TextView.class);
    target.ibUpgrade = Utils.findRequiredViewAsType(source, R.id.ib_upgrade, "field 'ibUpgrade'", ImageView.class);
    target.ivLock = Utils.findRequiredViewAsType(source, R.id.iv_lock, "field 'ivLock'", ImageView.class);
  }

  @Override
  public void unbind() {
    AllPrizeChallengeHorizontalDisplayModel.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call throws here instead
    // of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPlanBg = null;
    target.textPlanName = null;
    target.textPlanDesc = null;
    target.joinNumber = null;
    target.ibUpgrade = null;
    target.ivLock = null;
  }
}
