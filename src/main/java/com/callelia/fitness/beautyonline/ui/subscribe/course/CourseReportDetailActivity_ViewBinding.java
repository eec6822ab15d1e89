/*
 * Puts CourseReportDetailActivity's coach, course and report views into its fields when
 * constructed. The two clickable views get debounced listeners that both call the activity's
 * single onClick, so that method has to tell them apart by the view it receives. The binding holds
 * the activity in target until unbind, which nulls target and then the fields, so each binding
 * supports one bind and one unbind.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the eight annotated views and routes clicks on back_tv and evaluate_sure_button to
 * target.onClick.
 */
public class CourseReportDetailActivity_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.subscribe.course.CourseReportDetailActivity> implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null here marks a binding that has already been
   * released.
   */
  protected T target;

  public CourseReportDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so each bound
    // id must exist in the layout.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    // The coach, course and report views below get fields only, so taps on them never reach
    // onClick.
    view = Utils.findRequiredView(source, R.id.coach_iocn_img, "field 'mCoachIconIv'");
    target.mCoachIconIv = Utils.castView(view, R.id.coach_iocn_img, "field 'mCoachIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coach_name_tv, "field 'mCoachNameTv'");
    target.mCoachNameTv = Utils.castView(view, R.id.coach_name_tv, "field 'mCoachNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coach_time_tv, "field 'mCoachTimeTv'");
    target.mCoachTimeTv = Utils.castView(view, R.id.coach_time_tv, "field 'mCoachTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_name_tv, "field 'mCourseNameTv'");
    target.mCourseNameTv = Utils.castView(view, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_status_tv, "field 'mCourseStatusTv'");
    target.mCourseStatusTv = Utils.castView(view, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.report_content, "field 'mReportContentTv'");
    target.mReportContentTv = Utils.castView(view, R.id.report_content, "field 'mReportContentTv'", TextView.class);
    // castView throws if the view under evaluate_sure_button is not a Button, so the layout must
    // keep that widget type.
    view = Utils.findRequiredView(source, R.id.evaluate_sure_button, "field 'mEvalauteBtn' and method 'onClick'");
    target.mEvalauteBtn = Utils.castView(view, R.id.evaluate_sure_button, "field 'mEvalauteBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the view references only; the click listeners stay attached to the views.
   */
  @Override public void unbind() {
    // Copying target to a local lets the method null the field first and still reach the
    // activity's fields below.
    T target = this.target;
    // A repeated unbind lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.backTv = null;
    target.mCoachIconIv = null;
    target.mCoachNameTv = null;
    target.mCoachTimeTv = null;
    target.mCourseNameTv = null;
    target.mCourseStatusTv = null;
    target.mReportContentTv = null;
    target.mEvalauteBtn = null;
  }
}
