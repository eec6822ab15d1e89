package com.callelia.fitness.ui.m7exercise.bonus.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds each annotated field in M7MyChallengeActivity to its view and wires the two click targets
 * to onClick.
 */
public class M7MyChallengeActivity$$ViewBinder<T extends M7MyChallengeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id, so every bound id must exist in
    // activity_m7_my_challenge.
    view = finder.findRequiredView(source, R.id.m7_my_challenge_data_layout, "field 'mDataLayout'");
    target.mDataLayout = finder.castView(view, R.id.m7_my_challenge_data_layout, "field 'mDataLayout'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.m7_my_challenge_empty_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_name_textview, "field 'mNameTextview'");
    target.mNameTextview = finder.castView(view, R.id.m7_my_challenge_name_textview, "field 'mNameTextview'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_day_textview, "field 'mDayTextview'");
    target.mDayTextview = finder.castView(view, R.id.m7_my_challenge_day_textview, "field 'mDayTextview'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_totalday_textview, "field 'mTotalDayTextview'");
    target.mTotalDayTextview = finder.castView(view, R.id.m7_my_challenge_totalday_textview, "field 'mTotalDayTextview'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_progress_layout, "field 'mProgressLayout'");
    target.mProgressLayout = finder.castView(view, R.id.m7_my_challenge_progress_layout, "field 'mProgressLayout'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_amount_textview, "field 'mAmountTextview'");
    target.mAmountTextview = finder.castView(view, R.id.m7_my_challenge_amount_textview, "field 'mAmountTextview'");
    // This view serves both as the historyTextView field and as an onClick target, so its
    // description names both.
    view = finder.findRequiredView(source, R.id.m7_my_challenge_history_textview, "field 'historyTextView' and method 'onClick'");
    target.historyTextView = finder.castView(view, R.id.m7_my_challenge_history_textview, "field 'historyTextView'");
    // DebouncingOnClickListener ignores quick repeat taps, so the history screen is not launched
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m7_my_challenge_start_time_textview, "field 'timeText'");
    target.timeText = finder.castView(view, R.id.m7_my_challenge_start_time_textview, "field 'timeText'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_user_pic, "field 'userImageView'");
    target.userImageView = finder.castView(view, R.id.m7_my_challenge_user_pic, "field 'userImageView'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'");
    target.winnerInfoLayout = finder.castView(view, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'");
    target.vsHintTextView = finder.castView(view, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'");
    view = finder.findRequiredView(source, R.id.m7_my_challenge_pic, "field 'challengeImageView'");
    target.challengeImageView = finder.castView(view, R.id.m7_my_challenge_pic, "field 'challengeImageView'");
    // The back button has no field. It is looked up only to attach the click listener.
    view = finder.findRequiredView(source, R.id.m7_my_challenge_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mDataLayout = null;
    target.mEmptyLayout = null;
    target.mNameTextview = null;
    target.mDayTextview = null;
    target.mTotalDayTextview = null;
    target.mProgressLayout = null;
    target.mAmountTextview = null;
    target.historyTextView = null;
    target.timeText = null;
    target.userImageView = null;
    target.winnerInfoLayout = null;
    target.vsHintTextView = null;
    target.challengeImageView = null;
  }
}
