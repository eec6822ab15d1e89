package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the evaluate screen's views. findRequiredView fails at bind time if the layout lacks an
 * id, and the quoted field name appears in that error.
 */
public class CourseEvaluateActivity$$ViewBinder<T extends com.callelia.fitness.beautyonline.ui.subscribe.course.CourseEvaluateActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
    // The debouncing listener drops a click that follows another too closely, so back and submit
    // each reach onClick once per tap.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.ratingbar, "field 'ratingBar'");
    target.ratingBar = finder.castView(view, R.id.ratingbar, "field 'ratingBar'");
    view = finder.findRequiredView(source, R.id.evaluate_message_et, "field 'contentEt'");
    target.contentEt = finder.castView(view, R.id.evaluate_message_et, "field 'contentEt'");
    view = finder.findRequiredView(source, R.id.evalute_btn, "field 'evaluteBtn' and method 'onClick'");
    target.evaluteBtn = finder.castView(view, R.id.evalute_btn, "field 'evaluteBtn'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.left_input_count_tv, "field 'leftInputTv'");
    target.leftInputTv = finder.castView(view, R.id.left_input_count_tv, "field 'leftInputTv'");
  }

  /**
   * Clears every bound field so no view is held after unbinding.
   */
  @Override public void unbind(T target) {
    target.backTv = null;
    target.ratingBar = null;
    target.contentEt = null;
    target.evaluteBtn = null;
    target.leftInputTv = null;
  }
}
