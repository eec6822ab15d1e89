/*
 * Connects the six view fields of a ThinHeaderHolder to views inside a layout, and disconnects
 * them again. The constructor looks each id up under source and fails with a message naming the
 * field if a view is missing or, for the text views, is not a TextView; unbind may be called only
 * once.
 */
package com.callelia.fitness.business.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinHeaderModel$ThinHeaderHolder_ViewBinding implements Unbinder {
  private ThinHeaderModel.ThinHeaderHolder target;

  public ThinHeaderModel$ThinHeaderHolder_ViewBinding(ThinHeaderModel.ThinHeaderHolder target,
      View source) {
    this.target = target;

    // imgChallengeFlag stays a plain View, so only its presence is checked.
    target.imgChallengeFlag = Utils.findRequiredView(source, R.id.img_challenge_flag, "field 'imgChallengeFlag'");
    target.textAmountInfo = Utils.findRequiredViewAsType(source, R.id.text_amount_info, "field 'textAmountInfo'", TextView.class);
    target.textDiet = Utils.findRequiredViewAsType(source, R.id.text_diet, "field 'textDiet'", TextView.class);
    target.textPed = Utils.findRequiredViewAsType(source, R.id.text_ped, "field 'textPed'", TextView.class);
    target.textWeight = Utils.findRequiredViewAsType(source, R.id.text_weight, "field 'textWeight'", TextView.class);
    target.textDaliynote = Utils.findRequiredViewAsType(source, R.id.text_daliynote, "field 'textDaliynote'", TextView.class);
  }

  @Override
  public void unbind() {
    ThinHeaderModel.ThinHeaderHolder target = this.target;
    // A second unbind throws, because the first one set target to null on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the holder no longer pointing at the layout's views.
    target.imgChallengeFlag = null;
    target.textAmountInfo = null;
    target.textDiet = null;
    target.textPed = null;
    target.textWeight = null;
    target.textDaliynote = null;
  }
}
