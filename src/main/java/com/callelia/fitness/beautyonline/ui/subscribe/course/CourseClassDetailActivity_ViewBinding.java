/*
 * Binds a course-class detail activity. Back, call and cancel-course views all route clicks to one
 * onClick(View). Coach icon, name and remark, course name, status and time, a cancel remark and an
 * EmptyLayout are stored for display. The constructor looks up eleven required views in order, and
 * unbind() nulls the same eleven fields once.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import com.callelia.fitness.view.EmptyLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class CourseClassDetailActivity_ViewBinding<T extends CourseClassDetailActivity> implements Unbinder {
  protected T target;

  public CourseClassDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // Three listeners call onClick with the tapped view (back_tv, call_tv and
    // cancle_course_sure_button), so that method must tell them apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
    target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onClick'");
    target.callTv = Utils.castView(view, R.id.call_tv, "field 'callTv'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The id spelled coach_iocn_img must match the layout exactly; findRequiredView throws
    // IllegalStateException naming mCoachIconIv if it is not found.
    view = Utils.findRequiredView(source, R.id.coach_iocn_img, "field 'mCoachIconIv'");
    target.mCoachIconIv = Utils.castView(view, R.id.coach_iocn_img, "field 'mCoachIconIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.coach_name_tv, "field 'mCoachNameTv'");
    target.mCoachNameTv = Utils.castView(view, R.id.coach_name_tv, "field 'mCoachNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.coach_remark_tv, "field 'mCoachRemarkTv'");
    target.mCoachRemarkTv = Utils.castView(view, R.id.coach_remark_tv, "field 'mCoachRemarkTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_name_tv, "field 'mCourseNameTv'");
    target.mCourseNameTv = Utils.castView(view, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_status_tv, "field 'mCourseStatusTv'");
    target.mCourseStatusTv = Utils.castView(view, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.course_time_tv, "field 'mCourseTimeTv'");
    target.mCourseTimeTv = Utils.castView(view, R.id.course_time_tv, "field 'mCourseTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cancle_course_sure_button, "field 'mCanclaCourseBtn' and method 'onClick'");
    // castView demands a Button here. Because Button extends TextView, a plain TextView at this id
    // would not pass, but a Button subclass would.
    target.mCanclaCourseBtn = Utils.castView(view, R.id.cancle_course_sure_button, "field 'mCanclaCourseBtn'", Button.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancle_course_remark_tv, "field 'mCancleRemarkTv'");
    target.mCancleRemarkTv = Utils.castView(view, R.id.cancle_course_remark_tv, "field 'mCancleRemarkTv'", TextView.class);
    // The EmptyLayout is the last lookup, so a layout missing error_layout fails only after the
    // ten earlier fields and three listeners are set.
    view = Utils.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = Utils.castView(view, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // this.target is checked and nulled before the fields, so only the first unbind() clears them
    // and each later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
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
