/*
 * Binds the question text, the answer radio group and its two radio buttons of a question row into
 * a YueChiQuestionModel.ModelHolder, and clears them again. The constructor finds each view by id
 * in the inflated layout and stores it in the holder. unbind nulls all four fields and drops the
 * holder reference, so a second unbind throws.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi.model;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueChiQuestionModel$ModelHolder_ViewBinding implements Unbinder {
  private YueChiQuestionModel.ModelHolder target;

  public YueChiQuestionModel$ModelHolder_ViewBinding(YueChiQuestionModel.ModelHolder target,
      View source) {
    this.target = target;

    // Each lookup fails immediately if the id is missing or the view is not of the requested type,
    // and the error names the field.
    target.model_yuechi_question_tv = Utils.findRequiredViewAsType(source, R.id.model_yuechi_question_tv, "field 'model_yuechi_question_tv'", TextView.class);
    target.model_yuechi_answer_radiogroup = Utils.findRequiredViewAsType(source, R.id.model_yuechi_answer_radiogroup, "field 'model_yuechi_answer_radiogroup'", RadioGroup.class);
    target.model_yuechi_answer_a_radio = Utils.findRequiredViewAsType(source, R.id.model_yuechi_answer_a_radio, "field 'model_yuechi_answer_a_radio'", RadioButton.class);
    target.model_yuechi_answer_b_radio = Utils.findRequiredViewAsType(source, R.id.model_yuechi_answer_b_radio, "field 'model_yuechi_answer_b_radio'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueChiQuestionModel.ModelHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.model_yuechi_question_tv = null;
    target.model_yuechi_answer_radiogroup = null;
    target.model_yuechi_answer_a_radio = null;
    target.model_yuechi_answer_b_radio = null;
  }
}
