package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.m7exercise.bonus.view.ChallengeProgressBar;

public class M7MyChallengeHistoryFragment$MyChallengeItemHolder$$ViewBinder<T extends M7MyChallengeHistoryFragment.MyChallengeItemHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is absent from the row layout. castView fails if the
    // view's type does not match the field's type.
    view = finder.findRequiredView(source, R.id.adapter_my_challenge_name_textview, "field 'mNameTextview'");
    target.mNameTextview = finder.castView(view, R.id.adapter_my_challenge_name_textview, "field 'mNameTextview'");
    view = finder.findRequiredView(source, R.id.adapter_my_challenge_progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.adapter_my_challenge_progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.adapter_my_challenge_amount_hint_text, "field 'mAmountHintTextview'");
    target.mAmountHintTextview = finder.castView(view, R.id.adapter_my_challenge_amount_hint_text, "field 'mAmountHintTextview'");
    view = finder.findRequiredView(source, R.id.adapter_my_challenge_amount_textview, "field 'mAmountTextview'");
    target.mAmountTextview = finder.castView(view, R.id.adapter_my_challenge_amount_textview, "field 'mAmountTextview'");
    view = finder.findRequiredView(source, R.id.adapter_my_challenge_date_textview, "field 'mDateTextview'");
    target.mDateTextview = finder.castView(view, R.id.adapter_my_challenge_date_textview, "field 'mDateTextview'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_user_pic, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.m7_my_challenge_user_pic, "field 'userImageView'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'");
    target.winnerInfoLayout = finder.castView(view, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'");
    target.vsHintTextView = finder.castView(view, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_pic, "field 'challengeImageView'");
    target.challengeImageView = finder.castView(view, R.id.m7_my_challenge_pic, "field 'challengeImageView'");
    view = finder.findRequiredView(source, R.id.adapter_my_challenge_status_textview, "field 'mStatusTextview'");
    target.mStatusTextview = finder.castView(view, R.id.adapter_my_challenge_status_textview, "field 'mStatusTextview'");
  }

  /**
   * Clears every bound field so the holder drops its view references. The fields must not be used
   * after unbind.
   */
  @Override
  public void unbind(T target) {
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
