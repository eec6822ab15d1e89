/*
 * Binds the header's challenge flag and five summary texts (amount info, diet, ped, weight,
 * daliynote) to its holder and clears them in unbind. Only the flag skips the type check.
 */
package com.callelia.fitness.qingplus.thin.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ThinHeaderModel$ThinHeaderHolder_ViewBinding<T extends ThinHeaderModel.ThinHeaderHolder> implements Unbinder {
  protected T target;

  public ThinHeaderModel$ThinHeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.img_challenge_flag, "field 'imgChallengeFlag'");
    // imgChallengeFlag takes the found View as is, with no cast, so the layout may use any widget
    // under img_challenge_flag.
    target.imgChallengeFlag = view;
    view = Utils.findRequiredView(source, R.id.text_amount_info, "field 'textAmountInfo'");
    target.textAmountInfo = Utils.castView(view, R.id.text_amount_info, "field 'textAmountInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_diet, "field 'textDiet'");
    target.textDiet = Utils.castView(view, R.id.text_diet, "field 'textDiet'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_ped, "field 'textPed'");
    target.textPed = Utils.castView(view, R.id.text_ped, "field 'textPed'", TextView.class);
    view = Utils.findRequiredView(source, R.id.text_weight, "field 'textWeight'");
    target.textWeight = Utils.castView(view, R.id.text_weight, "field 'textWeight'", TextView.class);
    // The id text_daliynote must exist with exactly this spelling in the layout. Any other
    // spelling fails this required lookup with an IllegalStateException.
    view = Utils.findRequiredView(source, R.id.text_daliynote, "field 'textDaliynote'");
    target.textDaliynote = Utils.castView(view, R.id.text_daliynote, "field 'textDaliynote'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws on a repeated unbind, because this.target is set to null just after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.imgChallengeFlag = null;
    target.textAmountInfo = null;
    target.textDiet = null;
    target.textPed = null;
    target.textWeight = null;
    target.textDaliynote = null;
  }
}
