/*
 * Looks up the eight child views of one opened-challenge row inside a source view, stores them in
 * the matching ChallengeItemOpenedModel.ModelHolder fields, and clears them again on unbind. The
 * constructor must run before ChallengeItemOpenedModel.bind reads the holder, since bind
 * dereferences every one of these fields without a null check; the binding keeps its holder
 * reference only until unbind.
 */
package com.callelia.fitness.business.challenge.models;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeItemOpenedModel$ModelHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets it to null so that a second unbind can be detected.
   */
  private ChallengeItemOpenedModel.ModelHolder target;

  public ChallengeItemOpenedModel$ModelHolder_ViewBinding(ChallengeItemOpenedModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field when source lacks the id or the view
    // has another type, so a layout missing any of these ids cannot be bound.
    target.challenge_item_opened_layout = Utils.findRequiredViewAsType(source, R.id.challenge_item_opened_layout, "field 'challenge_item_opened_layout'", RelativeLayout.class);
    target.challenge_item_opened_avatar_iv = Utils.findRequiredViewAsType(source, R.id.challenge_item_opened_avatar_iv, "field 'challenge_item_opened_avatar_iv'", ImageView.class);
    target.challenge_item_opened_nam_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_opened_nam_tv, "field 'challenge_item_opened_nam_tv'", TextView.class);
    target.challenge_item_check_day_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_check_day_tv, "field 'challenge_item_check_day_tv'", TextView.class);
    target.challenge_item_day_divider_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_day_divider_tv, "field 'challenge_item_day_divider_tv'", TextView.class);
    target.challenge_item_lose_day_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_lose_day_tv, "field 'challenge_item_lose_day_tv'", TextView.class);
    target.challenge_item_checkin_btn = Utils.findRequiredViewAsType(source, R.id.challenge_item_checkin_btn, "field 'challenge_item_checkin_btn'", Button.class);
    target.challenge_item_checked_tv = Utils.findRequiredViewAsType(source, R.id.challenge_item_checked_tv, "field 'challenge_item_checked_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeItemOpenedModel.ModelHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the holder's references to the views of the layout it was bound to.
    target.challenge_item_opened_layout = null;
    target.challenge_item_opened_avatar_iv = null;
    target.challenge_item_opened_nam_tv = null;
    target.challenge_item_check_day_tv = null;
    target.challenge_item_day_divider_tv = null;
    target.challenge_item_lose_day_tv = null;
    target.challenge_item_checkin_btn = null;
    target.challenge_item_checked_tv = null;
  }
}
