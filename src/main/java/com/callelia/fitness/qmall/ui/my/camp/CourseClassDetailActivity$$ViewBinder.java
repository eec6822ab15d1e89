package com.callelia.fitness.qmall.ui.my.camp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class CourseClassDetailActivity$$ViewBinder<T extends com.callelia.fitness.qmall.ui.my.camp.CourseClassDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout lacks this id, naming the field in its message.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = finder.castView(view, R.id.back_tv, "field 'backTv'");
    // Debouncing drops repeat taps that arrive before the first is handled, so a double tap cannot
    // fire the same action twice.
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
    view = finder.findRequiredView(source, R.id.evaluate_btn, "field 'mEvaluateTv' and method 'onClick'");
    target.mEvaluateTv = finder.castView(view, R.id.evaluate_btn, "field 'mEvaluateTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // error_layout has no click binding here; its retry listener is set at runtime in
    // setLoadingError.
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  /**
   * Clears every bound view so none stays reachable through the activity after unbinding.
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
    target.mEvaluateTv = null;
    target.mEmptyLayout = null;
  }
}
