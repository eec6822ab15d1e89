/*
 * ButterKnife Unbinder for MyCourseListHolder. The constructor must run before the holder binds
 * data, because it fills all nine view fields by looking up their ids in source. Each lookup
 * checks both that the view exists and its type. unbind sets the same nine fields back to null so
 * the holder no longer keeps the views, and it throws if called a second time. The fields are
 * package-private in the holder, which lets this class, in the same package, assign them directly.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.viewholder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class MyCourseListHolder_ViewBinding implements Unbinder {
  private MyCourseListHolder target;

  @UiThread
  public MyCourseListHolder_ViewBinding(MyCourseListHolder target, View source) {
    this.target = target;

    // The string is used only in the exception message when the view is missing or of the wrong
    // type.
    target.mCourseCoachNameTv = Utils.findRequiredViewAsType(source, R.id.course_coach_name_tv, "field 'mCourseCoachNameTv'", TextView.class);
    target.mCourseTimeTv = Utils.findRequiredViewAsType(source, R.id.course_time_tv, "field 'mCourseTimeTv'", TextView.class);
    target.mCourseStatusTv = Utils.findRequiredViewAsType(source, R.id.course_coach_status_tv, "field 'mCourseStatusTv'", TextView.class);
    target.mArrowRightIv = Utils.findRequiredViewAsType(source, R.id.arrow_right_iv, "field 'mArrowRightIv'", ImageView.class);
    target.mCourseBtn = Utils.findRequiredViewAsType(source, R.id.course_btn, "field 'mCourseBtn'", TextView.class);
    target.mOverdueBtn = Utils.findRequiredViewAsType(source, R.id.overdue_btn, "field 'mOverdueBtn'", TextView.class);
    target.mCourseReportLayout = Utils.findRequiredViewAsType(source, R.id.course_report_layout, "field 'mCourseReportLayout'", RelativeLayout.class);
    target.mCourseReportTv = Utils.findRequiredViewAsType(source, R.id.report_tv, "field 'mCourseReportTv'", TextView.class);
    target.mCourseReportNewIv = Utils.findRequiredViewAsType(source, R.id.report_new_iv, "field 'mCourseReportNewIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseListHolder target = this.target;
    // Guards against a double unbind, which would otherwise clear the fields with no error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the check above holds even if clearing fails partway.
    this.target = null;

    // Nulling the view fields drops the holder's references to the row's views.
    target.mCourseCoachNameTv = null;
    target.mCourseTimeTv = null;
    target.mCourseStatusTv = null;
    target.mArrowRightIv = null;
    target.mCourseBtn = null;
    target.mOverdueBtn = null;
    target.mCourseReportLayout = null;
    target.mCourseReportTv = null;
    target.mCourseReportNewIv = null;
  }
}
