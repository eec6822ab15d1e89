/*
 * Looks up the summary row's three count TextViews by id and stores them in the title holder.
 * unbind sets them to null again and refuses to run a second time.
 */
package com.callelia.fitness.business.challenge.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeHistoryTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private ChallengeHistoryTitleModel.ModelHolder target;

  public ChallengeHistoryTitleModel$ModelHolder_ViewBinding(ChallengeHistoryTitleModel.ModelHolder target, View source) {
    this.target = target;

    // If any of the three ids is missing from the layout, or is not a TextView, binding fails at
    // once with an exception that names the field.
    target.challenge_history_challenges_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_challenges_tv, "field 'challenge_history_challenges_tv'", TextView.class);
    target.challenge_history_medals_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_medals_tv, "field 'challenge_history_medals_tv'", TextView.class);
    target.challenge_history_clocks_tv = Utils.findRequiredViewAsType(source, R.id.challenge_history_clocks_tv, "field 'challenge_history_clocks_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    ChallengeHistoryTitleModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so that any later call to unbind throws at the check
    // above.
    this.target = null;

    target.challenge_history_challenges_tv = null;
    target.challenge_history_medals_tv = null;
    target.challenge_history_clocks_tv = null;
  }
}
