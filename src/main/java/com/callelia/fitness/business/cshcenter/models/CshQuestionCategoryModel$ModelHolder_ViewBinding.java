/*
 * Binds the two views of a question-category holder: the constructor looks each id up in the row's
 * view and casts it to the field's type, and unbind clears both fields.
 */
package com.callelia.fitness.business.cshcenter.models;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

public class CshQuestionCategoryModel$ModelHolder_ViewBinding implements Unbinder {
  private CshQuestionCategoryModel.ModelHolder target;

  public CshQuestionCategoryModel$ModelHolder_ViewBinding(CshQuestionCategoryModel.ModelHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of another type, naming the field in
    // its message.
    target.csh_question_category_name_tv = Utils.findRequiredViewAsType(source, R.id.csh_question_category_name_tv, "field 'csh_question_category_name_tv'", TextView.class);
    target.csh_question_category_gridview = Utils.findRequiredViewAsType(source, R.id.csh_question_category_gridview, "field 'csh_question_category_gridview'", ScrollGridView.class);
  }

  @Override
  public void unbind() {
    CshQuestionCategoryModel.ModelHolder target = this.target;
    // A second unbind throws, since the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_question_category_name_tv = null;
    target.csh_question_category_gridview = null;
  }
}
