/*
 * Wires the question row holder's two views by id from the inflated item view and clears them on
 * unbind, so a released holder keeps no views.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CshQuestionModel$ModelHolder_ViewBinding implements Unbinder {
  private CshQuestionModel.ModelHolder target;

  public CshQuestionModel$ModelHolder_ViewBinding(CshQuestionModel.ModelHolder target, View source) {
    this.target = target;

    // Each lookup throws at once if the layout lacks the id or the view there is of another type.
    target.csh_question_layout = Utils.findRequiredViewAsType(source, R.id.csh_question_layout, "field 'csh_question_layout'", LinearLayout.class);
    target.csh_question_tv = Utils.findRequiredViewAsType(source, R.id.csh_question_tv, "field 'csh_question_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CshQuestionModel.ModelHolder target = this.target;
    // A second unbind throws, since the first one nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_question_layout = null;
    target.csh_question_tv = null;
  }
}
