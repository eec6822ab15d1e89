/*
 * Fills the three view fields of a history-row holder from the row view, and clears them again on
 * unbind. The target is kept so that unbind can reach the holder, and it is set to null so that a
 * second unbind can be caught.
 */
package com.callelia.fitness.business.challenge.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeHistoryItemModel$ModelHolder_ViewBinding implements Unbinder {
  private ChallengeHistoryItemModel.ModelHolder target;

  public ChallengeHistoryItemModel$ModelHolder_ViewBinding(ChallengeHistoryItemModel.ModelHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row view or the view is of
    // another type. The quoted field name shows up in that error message.
    target.challenge_history_item_icon_iv = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_icon_iv, "field 'challenge_history_item_icon_iv'", ImageView.class);
    target.challenge_history_item_name_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_name_tv, "field 'challenge_history_item_name_tv'", TextView.class);
    target.challenge_history_item_time_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_item_time_tv, "field 'challenge_history_item_time_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeHistoryItemModel.ModelHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_history_item_icon_iv = null;
    target.challenge_history_item_name_tv = null;
    target.challenge_history_item_time_tv = null;
  }
}
