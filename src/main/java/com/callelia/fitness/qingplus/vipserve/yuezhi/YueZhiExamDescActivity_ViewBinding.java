/*
 * Finds the five views of the exam intro screen by id, the root LinearLayout included, and assigns
 * them to the activity's fields. unbind sets them back to null. The one-argument constructor
 * searches the window's decor view, and findRequiredViewAsType throws when a view is absent or of
 * the wrong type, quoting the field name.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueZhiExamDescActivity_ViewBinding implements Unbinder {
  private YueZhiExamDescActivity target;

  public YueZhiExamDescActivity_ViewBinding(YueZhiExamDescActivity target) {
    // The decor view contains the whole content tree, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  public YueZhiExamDescActivity_ViewBinding(YueZhiExamDescActivity target, View source) {
    this.target = target;

    target.yuezhi_exam_desc_root_layout = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_desc_root_layout, "field 'yuezhi_exam_desc_root_layout'", LinearLayout.class);
    target.yuezhi_exam_desc_name = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_desc_name, "field 'yuezhi_exam_desc_name'", TextView.class);
    target.yuezhi_exam_desc_question_num = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_desc_question_num, "field 'yuezhi_exam_desc_question_num'", TextView.class);
    target.yuezhi_exam_desc_answer_num = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_desc_answer_num, "field 'yuezhi_exam_desc_answer_num'", TextView.class);
    target.yuezhi_exam_desc_start = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_desc_start, "field 'yuezhi_exam_desc_start'", Button.class);
  }

  @Override
  public void unbind() {
    YueZhiExamDescActivity target = this.target;
    // A binding can be cleared once. A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.yuezhi_exam_desc_root_layout = null;
    target.yuezhi_exam_desc_name = null;
    target.yuezhi_exam_desc_question_num = null;
    target.yuezhi_exam_desc_answer_num = null;
    target.yuezhi_exam_desc_start = null;

    // Releasing the target lets the activity be collected and records that this binding is
    // cleared.
    this.target = null;
  }
}
