/*
 * Butter Knife view binding for ChallengeItemNotOpenModel.ModelHolder. The constructor looks up
 * five views by id in the inflated row and stores them in the holder's fields, and unbind sets
 * those fields back to null. Each lookup fails with an error naming the field if the id is missing
 * or the view has a different type.
 */
package com.callelia.fitness.business.challenge.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeItemNotOpenModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind. Null afterward marks the bindings as cleared.
   */
  private ChallengeItemNotOpenModel.ModelHolder target;

  public ChallengeItemNotOpenModel$ModelHolder_ViewBinding(ChallengeItemNotOpenModel.ModelHolder target,
      View source) {
    this.target = target;

    target.challenge_history_notopen_layout = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_layout, "field 'challenge_history_notopen_layout'", RelativeLayout.class);
    target.challenge_history_notopen_bg_iv = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_bg_iv, "field 'challenge_history_notopen_bg_iv'", ImageView.class);
    target.challenge_history_notopen_title_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_title_tv, "field 'challenge_history_notopen_title_tv'", TextView.class);
    target.challenge_history_notopen_desc_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_desc_tv, "field 'challenge_history_notopen_desc_tv'", TextView.class);
    target.challenge_history_notopen_num_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_notopen_num_tv, "field 'challenge_history_notopen_num_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeItemNotOpenModel.ModelHolder target = this.target;
    // A second unbind call throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the row's views be released while the holder object itself
    // lives on.
    target.challenge_history_notopen_layout = null;
    target.challenge_history_notopen_bg_iv = null;
    target.challenge_history_notopen_title_tv = null;
    target.challenge_history_notopen_desc_tv = null;
    target.challenge_history_notopen_num_tv = null;
  }
}
