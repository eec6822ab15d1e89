package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Connects the annotated fields and click handler of CourseClassDetailActivity to the views in its
 * layout.
 */
public class CourseClassDetailActivity$$ViewBinder<T extends CourseClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the layout. The description string names
    // the field and method in that failure message.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
    // DebouncingOnClickListener collapses rapid repeated taps into one onClick call, so a double
    // tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onClick'");
    target.callTv = finder.castView(view, R.id.call_tv, "field 'callTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coach, course and remark views are bound as fields only. They get no click listener.
    view = finder.findRequiredView(source, R.id.coach_iocn_img, "field 'mCoachIconIv'");
    target.mCoachIconIv = finder.castView(view, R.id.coach_iocn_img, "field 'mCoachIconIv'");
    view = finder.findRequiredView(source, R.id.coach_name_tv, "field 'mCoachNameTv'");
    target.mCoachNameTv = finder.castView(view, R.id.coach_name_tv, "field 'mCoachNameTv'");
    view = finder.findRequiredView(source, R.id.coach_remark_tv, "field 'mCoachRemarkTv'");
    target.mCoachRemarkTv = finder.castView(view, R.id.coach_remark_tv, "field 'mCoachRemarkTv'");
    view = finder.findRequiredView(source, R.id.course_name_tv, "field 'mCourseNameTv'");
    target.mCourseNameTv = finder.castView(view, R.id.course_name_tv, "field 'mCourseNameTv'");
    view = finder.findRequiredView(source, R.id.course_status_tv, "field 'mCourseStatusTv'");
    target.mCourseStatusTv = finder.castView(view, R.id.course_status_tv, "field 'mCourseStatusTv'");
    view = finder.findRequiredView(source, R.id.course_time_tv, "field 'mCourseTimeTv'");
    target.mCourseTimeTv = finder.castView(view, R.id.course_time_tv, "field 'mCourseTimeTv'");
    view = finder.findRequiredView(source, R.id.cancle_course_sure_button, "field 'mCanclaCourseBtn' and method 'onClick'");
    target.mCanclaCourseBtn = finder.castView(view, R.id.cancle_course_sure_button, "field 'mCanclaCourseBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.cancle_course_remark_tv, "field 'mCancleRemarkTv'");
    target.mCancleRemarkTv = finder.castView(view, R.id.cancle_course_remark_tv, "field 'mCancleRemarkTv'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  /**
   * This clears every field that bind sets. Any view added to bind needs a matching null here, or
   * the activity keeps holding that view.
   */
  @Override public void unbind(T target) {
    target.backTv = null;
    target.callTv = null;
    target.mCoachIconIv = null;
    target.mCoachNameTv = null;
    target.mCoachRemarkTv = null;
    target.mCourseNameTv = null;
    target.mCourseStatusTv = null;
    target.mCourseTimeTv = null;
    target.mCanclaCourseBtn = null;
    target.mCancleRemarkTv = null;
    target.mEmptyLayout = null;
  }
}
