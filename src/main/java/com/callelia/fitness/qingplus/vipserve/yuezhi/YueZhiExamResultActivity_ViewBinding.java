/*
 * Looks up the five views of the exam result screen by id, stores them in the activity's fields,
 * and clears them again in unbind. The one-argument constructor searches the window's decor view.
 * The two-argument one searches any root view that holds all five ids.
 */
package com.callelia.fitness.qingplus.vipserve.yuezhi;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class YueZhiExamResultActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null means the bindings are already cleared.
   */
  private YueZhiExamResultActivity target;

  @UiThread
  public YueZhiExamResultActivity_ViewBinding(YueZhiExamResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YueZhiExamResultActivity_ViewBinding(YueZhiExamResultActivity target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of another type throws instead of leaving
    // the field null.
    target.yuezhi_exam_result_bg_iv = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_bg_iv, "field 'yuezhi_exam_result_bg_iv'", ImageView.class);
    target.yuezhi_exam_result_title_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_title_tv, "field 'yuezhi_exam_result_title_tv'", TextView.class);
    target.yuezhi_exam_result_content_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_content_tv, "field 'yuezhi_exam_result_content_tv'", TextView.class);
    target.yuezhi_exam_result_next_btn = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_next_btn, "field 'yuezhi_exam_result_next_btn'", Button.class);
    target.yuezhi_exam_result_back_btn = Utils.findRequiredViewAsType(source, R.id.yuezhi_exam_result_back_btn, "field 'yuezhi_exam_result_back_btn'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YueZhiExamResultActivity target = this.target;
    // A second unbind throws, because the first call sets target to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so the activity must not
    // use them after unbind.
    target.yuezhi_exam_result_bg_iv = null;
    target.yuezhi_exam_result_title_tv = null;
    target.yuezhi_exam_result_content_tv = null;
    target.yuezhi_exam_result_next_btn = null;
    target.yuezhi_exam_result_back_btn = null;
  }
}
