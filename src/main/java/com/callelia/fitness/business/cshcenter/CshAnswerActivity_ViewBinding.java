/*
 * Binds CshAnswerActivity's two TextView fields to views found by id and clears them in unbind.
 * The one-argument constructor searches the window's decor view. Because unbind sets target to
 * null first, a second unbind throws IllegalStateException.
 */
package com.callelia.fitness.business.cshcenter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CshAnswerActivity_ViewBinding implements Unbinder {
  private CshAnswerActivity target;

  public CshAnswerActivity_ViewBinding(CshAnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CshAnswerActivity_ViewBinding(CshAnswerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView. The quoted
    // text names the field in that error.
    target.csh_answer_question_tv = Utils.findRequiredViewAsType(source, R.id.csh_answer_question_tv, "field 'csh_answer_question_tv'", TextView.class);
    target.csh_answer_content_tv = Utils.findRequiredViewAsType(source, R.id.csh_answer_content_tv, "field 'csh_answer_content_tv'", TextView.class);
  }

  @Override
  public void unbind() {
    CshAnswerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.csh_answer_question_tv = null;
    target.csh_answer_content_tv = null;
  }
}
