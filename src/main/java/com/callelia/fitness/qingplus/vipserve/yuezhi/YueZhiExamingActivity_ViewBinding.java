/*
 * Binds the exam question screen's seven views into the activity, wires the next and previous
 * controls to its onClick, and undoes both in unbind. Both controls use a debouncing listener that
 * passes the clicked view on, so onClick tells them apart by id. The two clickable views are also
 * kept here, because unbind needs them to remove the listeners after the activity's fields are
 * nulled.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueZhiExamingActivity_ViewBinding implements Unbinder {
  private YueZhiExamingActivity target;

  /**
   * The next control's view, kept after lookup so unbind can remove its click listener; the field
   * below does the same for previous.
   */
  private View view2131300101;

  private View view2131300102;

  @UiThread
  public YueZhiExamingActivity_ViewBinding(YueZhiExamingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueZhiExamingActivity_ViewBinding(final YueZhiExamingActivity target, View source) {
    this.target = target;

    View view;
    target.yuezhi_examing_course_index = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_course_index, "field 'yuezhi_examing_course_index'", TextView.class);
    target.yuezhi_examing_course_num = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_course_num, "field 'yuezhi_examing_course_num'", TextView.class);
    target.yuezhi_examing_course_question = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_course_question, "field 'yuezhi_examing_course_question'", TextView.class);
    target.yuezhi_examing_course_answer_group = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_course_answer_group, "field 'yuezhi_examing_course_answer_group'", RadioGroup.class);
    target.yuezhi_examing_answer_correct_number = Utils.findRequiredViewAsType(source, R.id.yuezhi_examing_answer_correct_number, "field 'yuezhi_examing_answer_correct_number'", TextView.class);
    // A plain lookup comes first because the listener needs the view itself, then castView checks
    // the type for the field. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.yuezhi_examing_answer_next, "field 'yuezhi_examing_answer_next' and method 'onClick'");
    target.yuezhi_examing_answer_next = Utils.castView(view, R.id.yuezhi_examing_answer_next, "field 'yuezhi_examing_answer_next'", Button.class);
    view2131300101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuezhi_examing_answer_previous, "field 'yuezhi_examing_answer_previous' and method 'onClick'");
    target.yuezhi_examing_answer_previous = Utils.castView(view, R.id.yuezhi_examing_answer_previous, "field 'yuezhi_examing_answer_previous'", TextView.class);
    view2131300102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YueZhiExamingActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuezhi_examing_course_index = null;
    target.yuezhi_examing_course_num = null;
    target.yuezhi_examing_course_question = null;
    target.yuezhi_examing_course_answer_group = null;
    target.yuezhi_examing_answer_correct_number = null;
    target.yuezhi_examing_answer_next = null;
    target.yuezhi_examing_answer_previous = null;

    // Removing the listeners stops later clicks from reaching an activity whose view fields are
    // now null.
    view2131300101.setOnClickListener(null);
    view2131300101 = null;
    view2131300102.setOnClickListener(null);
    view2131300102 = null;
  }
}
