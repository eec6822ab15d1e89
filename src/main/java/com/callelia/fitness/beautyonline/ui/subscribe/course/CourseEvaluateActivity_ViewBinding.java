/*
 * Looks up the five views of the course evaluation screen in a root view and stores them in the
 * activity's fields. Taps on the back text and on the evaluate button both go to the activity's
 * single onClick(View). The constructor does all the binding at once; unbind clears the view
 * fields and may run only once per binding.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class CourseEvaluateActivity_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.subscribe.course.CourseEvaluateActivity> implements Unbinder {
  protected T target;

  public CourseEvaluateActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws if source has no view with this id, and its message names the field,
    // so a layout without back_tv fails here rather than later with a null field.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    // Both clickable views share target.onClick, which must tell them apart by view id. The
    // debouncing listener drops a second tap that comes before the main thread has handled the
    // first.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.ratingbar, "field 'ratingBar'");
    target.ratingBar = Utils.castView(view, R.id.ratingbar, "field 'ratingBar'", RatingBar.class);
    view = Utils.findRequiredView(source, R.id.evaluate_message_et, "field 'contentEt'");
    target.contentEt = Utils.castView(view, R.id.evaluate_message_et, "field 'contentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.evalute_btn, "field 'evaluteBtn' and method 'onClick'");
    target.evaluteBtn = Utils.castView(view, R.id.evalute_btn, "field 'evaluteBtn'", Button.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = Utils.findRequiredView(source, R.id.left_input_count_tv, "field 'leftInputTv'");
    target.leftInputTv = Utils.castView(view, R.id.left_input_count_tv, "field 'leftInputTv'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.backTv = null;
    target.ratingBar = null;
    target.contentEt = null;
    target.evaluteBtn = null;
    target.leftInputTv = null;
  }
}
