/*
 * Finds the six views of a plan row by resource id and stores them in the plan holder's fields,
 * then clears those fields again on unbind. Construction fails if any of the views is missing or
 * has the wrong type.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyPrizeChallengePlanModel$MyPrizeChallengePlanHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled; it is set to null on unbind, which marks the bindings as cleared.
   */
  private MyPrizeChallengePlanModel.MyPrizeChallengePlanHolder target;

  public MyPrizeChallengePlanModel$MyPrizeChallengePlanHolder_ViewBinding(
      MyPrizeChallengePlanModel.MyPrizeChallengePlanHolder target, View source) {
    this.target = target;

    target.my_challenge_plan_layout = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_layout, "field 'my_challenge_plan_layout'", RelativeLayout.class);
    target.my_challenge_plan_image = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_image, "field 'my_challenge_plan_image'", ImageView.class);
    target.my_challenge_plan_title = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_title, "field 'my_challenge_plan_title'", TextView.class);
    target.my_challenge_plan_desc = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_desc, "field 'my_challenge_plan_desc'", TextView.class);
    target.my_challenge_plan_progress = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_progress, "field 'my_challenge_plan_progress'", TextView.class);
    target.my_challenge_plan_status = Utils.findRequiredViewAsType(source, R.id.my_challenge_plan_status, "field 'my_challenge_plan_status'", TextView.class);
  }

  @Override
  public void unbind() {
    MyPrizeChallengePlanModel.MyPrizeChallengePlanHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.my_challenge_plan_layout = null;
    target.my_challenge_plan_image = null;
    target.my_challenge_plan_title = null;
    target.my_challenge_plan_desc = null;
    target.my_challenge_plan_progress = null;
    target.my_challenge_plan_status = null;
  }
}
