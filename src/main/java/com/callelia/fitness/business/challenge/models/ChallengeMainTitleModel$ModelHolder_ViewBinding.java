/*
 * Attaches the three views of a ChallengeMainTitleModel.ModelHolder from an inflated row, and
 * detaches them again. The constructor looks up each view by id and stores it in the matching
 * holder field. unbind nulls those fields and can succeed only once per binding object.
 */
package com.callelia.fitness.business.challenge.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class ChallengeMainTitleModel$ModelHolder_ViewBinding implements Unbinder {
  private ChallengeMainTitleModel.ModelHolder target;

  public ChallengeMainTitleModel$ModelHolder_ViewBinding(ChallengeMainTitleModel.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // field name goes into that error message.
    target.challenge_main_title_count_tv = Utils.findRequiredViewAsType(source, R.id.challenge_main_title_count_tv, "field 'challenge_main_title_count_tv'", TextView.class);
    target.challenge_main_title_percent_tv = Utils.findRequiredViewAsType(source, R.id.challenge_main_title_percent_tv, "field 'challenge_main_title_percent_tv'", TextView.class);
    target.challenge_main_title_question_iv = Utils.findRequiredViewAsType(source, R.id.challenge_main_title_question_iv, "field 'challenge_main_title_question_iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChallengeMainTitleModel.ModelHolder target = this.target;
    // A second unbind throws here, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challenge_main_title_count_tv = null;
    target.challenge_main_title_percent_tv = null;
    target.challenge_main_title_question_iv = null;
  }
}
