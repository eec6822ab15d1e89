/*
 * Wires the views of one challenge-history row into the item holder's fields and later clears
 * them. The constructor looks up each of ten views by id in the row's source view and assigns it,
 * already cast to its type, to the matching holder field. unbind sets all ten back to null. The
 * binding keeps the holder as its target until unbind, and unbind may run only once.
 */
package com.callelia.fitness.business.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;

public class M7MyChallengeHistoryFragment$MyChallengeItemHolder_ViewBinding implements Unbinder {
  private M7MyChallengeHistoryFragment.MyChallengeItemHolder target;

  /**
   * Each lookup throws an exception naming the field if the id is missing from the source view or
   * the view has another class, so the row layout must contain all ten ids with these view
   * classes.
   */
  public M7MyChallengeHistoryFragment$MyChallengeItemHolder_ViewBinding(M7MyChallengeHistoryFragment.MyChallengeItemHolder target, View source) {
    this.target = target;

    target.mNameTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_name_textview, "field 'mNameTextview'", TextView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_progress_layout, "field 'mProgressLayout'", ChallengeProgressBar.class);
    target.mAmountHintTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_amount_hint_text, "field 'mAmountHintTextview'", TextView.class);
    target.mAmountTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_amount_textview, "field 'mAmountTextview'", TextView.class);
    target.mDateTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_date_textview, "field 'mDateTextview'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_pic, "field 'userImageView'", ImageView.class);
    target.winnerInfoLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'", RelativeLayout.class);
    target.vsHintTextView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'", TextView.class);
    target.challengeImageView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_pic, "field 'challengeImageView'", ImageView.class);
    target.mStatusTextview = Utils.findRequiredViewAsType(source, R.id.adapter_my_challenge_status_textview, "field 'mStatusTextview'", TextView.class);
  }

  @Override
  public void unbind() {
    M7MyChallengeHistoryFragment.MyChallengeItemHolder target = this.target;
    // A second unbind finds the target already null and throws, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are nulled, so this binding no longer holds the
    // holder.
    this.target = null;

    target.mNameTextview = null;
    target.mProgressLayout = null;
    target.mAmountHintTextview = null;
    target.mAmountTextview = null;
    target.mDateTextview = null;
    target.userImageView = null;
    target.winnerInfoLayout = null;
    target.vsHintTextView = null;
    target.challengeImageView = null;
    target.mStatusTextview = null;
  }
}
