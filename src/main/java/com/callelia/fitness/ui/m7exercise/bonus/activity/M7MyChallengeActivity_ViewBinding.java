/*
 * Looks up thirteen views under source by id and stores each in a field of the activity, then
 * attaches debounced click listeners to the history text and the back button, both of which call
 * the same onClick(View). The lookups run once, in the constructor, in the order listed; if one
 * fails, the fields assigned before it stay set. unbind() reverses the field assignments by
 * nulling all thirteen, and the binding can be unbound only once.
 */
package com.callelia.fitness.ui.m7exercise.bonus.activity;

import android.view.View;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.callelia.fitness.ui.m7exercise.bonus.view.ChallengeProgressBar;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds each annotated field in M7MyChallengeActivity to its view and wires the two click targets
 * to onClick.
 */
public class M7MyChallengeActivity_ViewBinding<T extends M7MyChallengeActivity> implements Unbinder {
  /**
   * Holds the bound activity until unbind; null here marks a binding that was already cleared.
   */
  protected T target;

  /**
   * Fields are assigned directly from this class, so each bound field in the activity must be
   * visible to its package, not private.
   */
  public M7MyChallengeActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails if the layout lacks this id, so every bound id must exist in
    // activity_m7_my_challenge.
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_data_layout, "field 'mDataLayout'");
    target.mDataLayout = Utils.castView(view, R.id.m7_my_challenge_data_layout, "field 'mDataLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_empty_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.m7_my_challenge_empty_layout, "field 'mEmptyLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_name_textview, "field 'mNameTextview'");
    target.mNameTextview = Utils.castView(view, R.id.m7_my_challenge_name_textview, "field 'mNameTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_day_textview, "field 'mDayTextview'");
    target.mDayTextview = Utils.castView(view, R.id.m7_my_challenge_day_textview, "field 'mDayTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_totalday_textview, "field 'mTotalDayTextview'");
    target.mTotalDayTextview = Utils.castView(view, R.id.m7_my_challenge_totalday_textview, "field 'mTotalDayTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_progress_layout, "field 'mProgressLayout'");
    // The view under this id must be a ChallengeProgressBar or a subclass of it, otherwise
    // castView fails.
    target.mProgressLayout = Utils.castView(view, R.id.m7_my_challenge_progress_layout, "field 'mProgressLayout'", ChallengeProgressBar.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_amount_textview, "field 'mAmountTextview'");
    target.mAmountTextview = Utils.castView(view, R.id.m7_my_challenge_amount_textview, "field 'mAmountTextview'", TextView.class);
    // This view serves both as the historyTextView field and as an onClick target, so its
    // description names both.
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_history_textview, "field 'historyTextView' and method 'onClick'");
    target.historyTextView = Utils.castView(view, R.id.m7_my_challenge_history_textview, "field 'historyTextView'", TextView.class);
    // DebouncingOnClickListener ignores quick repeat taps, so the history screen is not launched
    // twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This uses the final constructor parameter, not the target field, so the listener keeps
        // reaching the activity even after unbind nulls the field.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_start_time_textview, "field 'timeText'");
    target.timeText = Utils.castView(view, R.id.m7_my_challenge_start_time_textview, "field 'timeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_user_pic, "field 'userImageView'");
    target.userImageView = Utils.castView(view, R.id.m7_my_challenge_user_pic, "field 'userImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'");
    target.winnerInfoLayout = Utils.castView(view, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'");
    target.vsHintTextView = Utils.castView(view, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_pic, "field 'challengeImageView'");
    target.challengeImageView = Utils.castView(view, R.id.m7_my_challenge_pic, "field 'challengeImageView'", ImageView.class);
    // The back button has no field. It is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_back_button, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners call the same onClick, so onClick has to tell the history text and the
        // back button apart by the clicked view, for example by its id.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first marks the binding as used, so repeat calls fail the check above.
    this.target = null;
    // Only fields are nulled; the two click listeners stay attached to their views.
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
