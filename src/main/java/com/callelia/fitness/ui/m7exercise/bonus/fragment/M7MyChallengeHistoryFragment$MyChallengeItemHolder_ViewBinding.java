/*
 * Binds ten views of one challenge history row to fields of MyChallengeItemHolder and attaches no
 * click listeners. The constructor does all lookups against the row's view tree, in order, and
 * unbind() nulls the same ten fields once, throwing if called again. Four of the ids carry the
 * m7_my_challenge prefix also used by the my challenge activity binding, so the row layout has to
 * define them as well.
 */
package com.callelia.fitness.ui.m7exercise.bonus.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.ui.m7exercise.bonus.view.ChallengeProgressBar;

/**
 * T lets a subclass of the holder use this binding, since every field is reached through the
 * target.
 */
public class M7MyChallengeHistoryFragment$MyChallengeItemHolder_ViewBinding<T extends M7MyChallengeHistoryFragment.MyChallengeItemHolder> implements Unbinder {
  /**
   * Null after unbind; a non-null value means the bindings are live.
   */
  protected T target;

  /**
   * source is the row's root view; each id is searched only within it, so the same id in other
   * rows or screens does not clash.
   */
  public M7MyChallengeHistoryFragment$MyChallengeItemHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if the id is absent from the row layout. castView fails if the
    // view's type does not match the field's type.
    view = Utils.findRequiredView(source, R.id.adapter_my_challenge_name_textview, "field 'mNameTextview'");
    target.mNameTextview = Utils.castView(view, R.id.adapter_my_challenge_name_textview, "field 'mNameTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_challenge_progress_layout, "field 'mProgressLayout'");
    // Requires the ChallengeProgressBar type under this id, not just any view.
    target.mProgressLayout = Utils.castView(view, R.id.adapter_my_challenge_progress_layout, "field 'mProgressLayout'", ChallengeProgressBar.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_challenge_amount_hint_text, "field 'mAmountHintTextview'");
    target.mAmountHintTextview = Utils.castView(view, R.id.adapter_my_challenge_amount_hint_text, "field 'mAmountHintTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_challenge_amount_textview, "field 'mAmountTextview'");
    target.mAmountTextview = Utils.castView(view, R.id.adapter_my_challenge_amount_textview, "field 'mAmountTextview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.adapter_my_challenge_date_textview, "field 'mDateTextview'");
    target.mDateTextview = Utils.castView(view, R.id.adapter_my_challenge_date_textview, "field 'mDateTextview'", TextView.class);
    // These four ids are shared with the activity layout; since lookup is scoped to source, each
    // row resolves its own copies.
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_user_pic, "field 'userImageView'");
    target.userImageView = Utils.castView(view, R.id.m7_my_challenge_user_pic, "field 'userImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'");
    target.winnerInfoLayout = Utils.castView(view, R.id.m7_my_challenge_user_image_layout, "field 'winnerInfoLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'");
    target.vsHintTextView = Utils.castView(view, R.id.m7_my_challenge_user_vs_text, "field 'vsHintTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.m7_my_challenge_pic, "field 'challengeImageView'");
    target.challengeImageView = Utils.castView(view, R.id.m7_my_challenge_pic, "field 'challengeImageView'", ImageView.class);
    // If this last lookup throws, the nine fields set above remain assigned on the holder.
    view = Utils.findRequiredView(source, R.id.adapter_my_challenge_status_textview, "field 'mStatusTextview'");
    target.mStatusTextview = Utils.castView(view, R.id.adapter_my_challenge_status_textview, "field 'mStatusTextview'", TextView.class);
  }

  /**
   * Clears every bound field so the holder drops its view references. The fields must not be used
   * after unbind.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // A second call finds target null and throws instead of clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
