/*
 * Binds the common-question holder's single list view on construction and clears it on unbind; a
 * missing or mistyped view throws during binding, and a second unbind throws.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class CshQuestionCommonModel$ModelHolder_ViewBinding implements Unbinder {
  private CshQuestionCommonModel.ModelHolder target;

  public CshQuestionCommonModel$ModelHolder_ViewBinding(CshQuestionCommonModel.ModelHolder target,
      View source) {
    this.target = target;

    // The string names the field in the error raised when the view is missing.
    target.csh_question_common_listview = Utils.findRequiredViewAsType(source, R.id.csh_question_common_listview, "field 'csh_question_common_listview'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    CshQuestionCommonModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_question_common_listview = null;
  }
}
