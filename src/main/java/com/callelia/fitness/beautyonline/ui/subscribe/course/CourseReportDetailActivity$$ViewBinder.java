package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the eight annotated views and routes clicks on back_tv and evaluate_sure_button to
 * target.onClick.
 */
public class CourseReportDetailActivity$$ViewBinder<T extends com.callelia.fitness.beautyonline.ui.subscribe.course.CourseReportDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given description if the layout lacks this id, so each bound
    // id must exist in the layout.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not run onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.coach_iocn_img, "field 'mCoachIconIv'");
    target.mCoachIconIv = finder.castView(view, R.id.coach_iocn_img, "field 'mCoachIconIv'");
    view = finder.findRequiredView(source, R.id.coach_name_tv, "field 'mCoachNameTv'");
    target.mCoachNameTv = finder.castView(view, R.id.coach_name_tv, "field 'mCoachNameTv'");
    view = finder.findRequiredView(source, R.id.coach_time_tv, "field 'mCoachTimeTv'");
    target.mCoachTimeTv = finder.castView(view, R.id.coach_time_tv, "field 'mCoachTimeTv'");
    view = finder.findRequiredView(source, R.id.course_name_tv, "field 'mCourseNameTv'");
    target.mCourseNameTv = finder.castView(view, R.id.course_name_tv, "field 'mCourseNameTv'");
    view = finder.findRequiredView(source, R.id.course_status_tv, "field 'mCourseStatusTv'");
    target.mCourseStatusTv = finder.castView(view, R.id.course_status_tv, "field 'mCourseStatusTv'");
    view = finder.findRequiredView(source, R.id.report_content, "field 'mReportContentTv'");
    target.mReportContentTv = finder.castView(view, R.id.report_content, "field 'mReportContentTv'");
    view = finder.findRequiredView(source, R.id.evaluate_sure_button, "field 'mEvalauteBtn' and method 'onClick'");
    target.mEvalauteBtn = finder.castView(view, R.id.evaluate_sure_button, "field 'mEvalauteBtn'");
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
  @Override public void unbind(T target) {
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
