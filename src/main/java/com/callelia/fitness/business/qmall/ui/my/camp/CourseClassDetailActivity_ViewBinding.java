/*
 * Binds the course detail activity to its layout: each required view is looked up under a root
 * view, cast, and stored in the activity's fields, and the four clickable views forward taps to
 * the activity's onClick. The one-argument constructor uses the window's decor view as that root,
 * so the content view must already be set. unbind nulls every field and detaches the stored
 * listeners; it works only once, and a second call throws IllegalStateException.
 */
package com.callelia.fitness.business.qmall.ui.my.camp;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

public class CourseClassDetailActivity_ViewBinding implements Unbinder {

    private CourseClassDetailActivity target;
    /**
     * The four clickable views are kept only so unbind can remove their listeners.
     */
    private View view2131296495;
    private View view2131296694;
    private View view2131296724;
    private View view2131297293;

    public CourseClassDetailActivity_ViewBinding(CourseClassDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public CourseClassDetailActivity_ViewBinding(final CourseClassDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, using the quoted description in its
        // message, so a layout lacking any of these views fails immediately.
        view = Utils.findRequiredView(source, R.id.back_tv, "field 'backTv' and method 'onClick'");
        target.backTv = Utils.castView(view, R.id.back_tv, "field 'backTv'", TextView.class);
        view2131296495 = view;
        // The debouncing listener drops taps that arrive before its previous tap's reset has run,
        // so a fast double tap calls onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.call_tv, "field 'callTv' and method 'onClick'");
        target.callTv = Utils.castView(view, R.id.call_tv, "field 'callTv'", TextView.class);
        view2131296694 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views with no click handling are found and cast in one call.
        target.mCoachIconIv = Utils.findRequiredViewAsType(source, R.id.coach_iocn_img, "field 'mCoachIconIv'", ImageView.class);
        target.mCoachNameTv = Utils.findRequiredViewAsType(source, R.id.coach_name_tv, "field 'mCoachNameTv'", TextView.class);
        target.mCoachRemarkTv = Utils.findRequiredViewAsType(source, R.id.coach_remark_tv, "field 'mCoachRemarkTv'", TextView.class);
        target.mCourseNameTv = Utils.findRequiredViewAsType(source, R.id.course_name_tv, "field 'mCourseNameTv'", TextView.class);
        target.mCourseStatusTv = Utils.findRequiredViewAsType(source, R.id.course_status_tv, "field 'mCourseStatusTv'", TextView.class);
        target.mCourseTimeTv = Utils.findRequiredViewAsType(source, R.id.course_time_tv, "field 'mCourseTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.cancle_course_sure_button, "field 'mCanclaCourseBtn' and method 'onClick'");
        target.mCanclaCourseBtn = Utils.castView(view, R.id.cancle_course_sure_button, "field 'mCanclaCourseBtn'", Button.class);
        view2131296724 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mCancleRemarkTv = Utils.findRequiredViewAsType(source, R.id.cancle_course_remark_tv, "field 'mCancleRemarkTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.evaluate_btn, "field 'mEvaluateTv' and method 'onClick'");
        target.mEvaluateTv = Utils.castView(view, R.id.evaluate_btn, "field 'mEvaluateTv'", TextView.class);
        view2131297293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mEmptyLayout'", EmptyLayout.class);
    }

    @Override
    public void unbind() {
        CourseClassDetailActivity target = this.target;
        // Guards against a second unbind after the bindings have already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so any later call is caught by the guard above.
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
        target.mEvaluateTv = null;
        target.mEmptyLayout = null;

        // Removing the listeners drops the anonymous listener objects that still reference the
        // activity.
        view2131296495.setOnClickListener(null);
        view2131296495 = null;
        view2131296694.setOnClickListener(null);
        view2131296694 = null;
        view2131296724.setOnClickListener(null);
        view2131296724 = null;
        view2131297293.setOnClickListener(null);
        view2131297293 = null;
    }
}
