package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SelectCourseClassActivity$$ViewBinder<T extends SelectCourseClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing. The string names the field and method in that
    // error.
    view = finder.findRequiredView(source, R.id.back_tv, "field 'mBackTextView' and method 'onClick'");
    target.mBackTextView = finder.castView(view, R.id.back_tv, "field 'mBackTextView'");
    // The debouncing listener drops repeat clicks until the next frame, so a double tap calls
    // onClick only once. This matters for the submit button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three ids match the @OnClick list and all go to the same onClick switch.
    view = finder.findRequiredView(source, R.id.couse_coach_layout, "field 'mCoachLayout' and method 'onClick'");
    target.mCoachLayout = finder.castView(view, R.id.couse_coach_layout, "field 'mCoachLayout'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.course_name_tv, "field 'mCourseNameTv'");
    target.mCourseNameTv = finder.castView(view, R.id.course_name_tv, "field 'mCourseNameTv'");
    view = finder.findRequiredView(source, R.id.course_status_tv, "field 'mCourseStatusTv'");
    target.mCourseStatusTv = finder.castView(view, R.id.course_status_tv, "field 'mCourseStatusTv'");
    view = finder.findRequiredView(source, R.id.couse_coach_name_tv, "field 'mCourseCoachNameTv'");
    target.mCourseCoachNameTv = finder.castView(view, R.id.couse_coach_name_tv, "field 'mCourseCoachNameTv'");
    view = finder.findRequiredView(source, R.id.couse_coach_remark_tv, "field 'mCourseCoachRemarkTv'");
    target.mCourseCoachRemarkTv = finder.castView(view, R.id.couse_coach_remark_tv, "field 'mCourseCoachRemarkTv'");
    view = finder.findRequiredView(source, R.id.couse_coach_detail_img, "field 'mCourseCoachIconIv'");
    target.mCourseCoachIconIv = finder.castView(view, R.id.couse_coach_detail_img, "field 'mCourseCoachIconIv'");
    view = finder.findRequiredView(source, R.id.course_time_gridView, "field 'mClassGridView'");
    target.mClassGridView = finder.castView(view, R.id.course_time_gridView, "field 'mClassGridView'");
    view = finder.findRequiredView(source, R.id.subscribe_date_all_layout, "field 'subscribeDateLayout'");
    target.subscribeDateLayout = finder.castView(view, R.id.subscribe_date_all_layout, "field 'subscribeDateLayout'");
    view = finder.findRequiredView(source, R.id.subscribe_date_top_layout, "field 'subscribeDateTopLayout'");
    target.subscribeDateTopLayout = finder.castView(view, R.id.subscribe_date_top_layout, "field 'subscribeDateTopLayout'");
    view = finder.findRequiredView(source, R.id.course_sure_button, "field 'courseSureBtn' and method 'onClick'");
    target.courseSureBtn = finder.castView(view, R.id.course_sure_button, "field 'courseSureBtn'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_more_date_iv, "field 'moreDateIv'");
    target.moreDateIv = finder.castView(view, R.id.subscribe_more_date_iv, "field 'moreDateIv'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
  }

  @Override
  public void unbind(T target) {
    target.mBackTextView = null;
    target.mCoachLayout = null;
    target.mCourseNameTv = null;
    target.mCourseStatusTv = null;
    target.mCourseCoachNameTv = null;
    target.mCourseCoachRemarkTv = null;
    target.mCourseCoachIconIv = null;
    target.mClassGridView = null;
    target.subscribeDateLayout = null;
    target.subscribeDateTopLayout = null;
    target.courseSureBtn = null;
    target.moreDateIv = null;
    target.mEmptyLayout = null;
  }
}
