/*
 * Looks up the title row's icon and text views in a source view, stores them in
 * ChallengeItemTilteModel.ModelHolder, and clears them on unbind. A second unbind throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.challenge.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeItemTilteModel$ModelHolder_ViewBinding implements Unbinder {
  private ChallengeItemTilteModel.ModelHolder target;

  public ChallengeItemTilteModel$ModelHolder_ViewBinding(ChallengeItemTilteModel.ModelHolder target,
      View source) {
    this.target = target;

    // If either id is missing, construction fails with an exception naming the field.
    target.challenge_item_title_iv = Utils.findRequiredViewAsType(source, R.id.challenge_item_title_iv, "field 'challenge_item_title_iv'", ImageView.class);
    target.challenge_item_title_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_title_tv, "field 'challenge_item_title_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeItemTilteModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases the holder's references to the bound views.
    target.challenge_item_title_iv = null;
    target.challenge_item_title_tv = null;
  }
}
