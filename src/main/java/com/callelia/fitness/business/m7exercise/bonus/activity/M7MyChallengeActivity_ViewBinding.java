/*
 * Binds the challenge activity's twelve view fields by resource id and sets no click listeners.
 * The constructor runs once the content view exists, and unbind nulls every field it assigned; a
 * second unbind throws.
 */
package com.callelia.fitness.business.m7exercise.bonus.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.bonus.view.ChallengeProgressBar;

public class M7MyChallengeActivity_ViewBinding implements Unbinder {
  private M7MyChallengeActivity target;

  public M7MyChallengeActivity_ViewBinding(M7MyChallengeActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  public M7MyChallengeActivity_ViewBinding(M7MyChallengeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and its
    // message names the field, so a layout change that drops or retypes a view fails here at bind
    // time.
    target.mDataLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_data_layout, "field 'mDataLayout'", LinearLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    target.mNameTextview = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_name_textview, "field 'mNameTextview'", TextView.class);
    target.mDayTextview = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_day_textview, "field 'mDayTextview'", TextView.class);
    target.mTotalDayTextview = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_totalday_textview, "field 'mTotalDayTextview'", TextView.class);
    // The layout must declare this view as a ChallengeProgressBar, because the activity calls
    // setData on it.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_progress_layout, "field 'mProgressLayout'", ChallengeProgressBar.class);
    target.mAmountTextview = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_amount_textview, "field 'mAmountTextview'", TextView.class);
    target.timeText = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_start_time_textview, "field 'timeText'", TextView.class);
    target.userImageView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_pic, "field 'userImageView'", ImageView.class);
    target.winnerInfoLayout = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'", RelativeLayout.class);
    target.vsHintTextView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'", TextView.class);
    // Only fields are bound here; the avatar click handlers are attached by the activity itself
    // when winner data arrives.
    target.challengeImageView = Utils.findRequiredViewAsType(source, R.id.m7_my_challenge_pic, "field 'challengeImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    M7MyChallengeActivity target = this.target;
    // A second unbind call fails here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a repeated call is caught by the check above.
    this.target = null;

    // Every field assigned in the constructor is nulled here, so the activity keeps no references
    // to views after unbinding; a field added to the constructor needs a matching line here.
    target.mDataLayout = null;
    target.mEmptyLayout = null;
    target.mNameTextview = null;
    target.mDayTextview = null;
    target.mTotalDayTextview = null;
    target.mProgressLayout = null;
    target.mAmountTextview = null;
    target.timeText = null;
    target.userImageView = null;
    target.winnerInfoLayout = null;
    target.vsHintTextView = null;
    target.challengeImageView = null;
  }
}
