/*
 * Binds eight views of the course-list fragment from its root view into its fields: class-hour
 * counts, the validity period, not-started and no-course notices, a top data block and a list.
 * Only the equipment button also gets a click handler, which forwards to the fragment's onClick.
 * Every lookup is required, so the first absent or mistyped id aborts construction with an
 * IllegalStateException that names the field. unbind clears the same eight fields once and throws
 * on a repeat call.
 */
package com.callelia.fitness.qmall.ui.my.camp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class MyCourseListFragment2_ViewBinding<T extends MyCourseListFragment2> implements Unbinder {
  protected T target;

    public MyCourseListFragment2_ViewBinding(final T target, View source) {
    this.target = target;
        View view;
        view = (View) Utils.findRequiredView(source, R.id.total_class_hour_tv, "field 'mTotalClassTv'");
        target.mTotalClassTv = (TextView) Utils.castView(view, R.id.total_class_hour_tv, "field 'mTotalClassTv'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.finish_class_hour_tv, "field 'mFinishClassTv'");
        target.mFinishClassTv = (TextView) Utils.castView(view, R.id.finish_class_hour_tv, "field 'mFinishClassTv'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.validity_period_tv, "field 'mValidityPeriodTv'");
        target.mValidityPeriodTv = (TextView) Utils.castView(view, R.id.validity_period_tv, "field 'mValidityPeriodTv'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'");
        target.mCampNoStartTextView = (TextView) Utils.castView(view, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'", TextView.class);
        // The field is declared as a TextView, so a Button at this id also passes the type check,
        // because Button extends TextView.
        view = (View) Utils.findRequiredView(source, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView' and method 'onClick'");
        target.mCampSeeEquipmentTextView = (TextView) Utils.castView(view, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView'", TextView.class);
        // Because of debouncing, a burst of taps before the main thread runs its next queued task
        // gives a single onClick call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View) Utils.findRequiredView(source, R.id.qm_camp_no_course_textview, "field 'mCampNoCourseTextView'");
        target.mCampNoCourseTextView = (TextView) Utils.castView(view, R.id.qm_camp_no_course_textview, "field 'mCampNoCourseTextView'", TextView.class);
        view = (View) Utils.findRequiredView(source, R.id.top_data_layout, "field 'mTopDataLayout'");
        target.mTopDataLayout = (LinearLayout) Utils.castView(view, R.id.top_data_layout, "field 'mTopDataLayout'", LinearLayout.class);
        // The list must be the project's ScrollListView; castView rejects any other class found at
        // R.id.listview.
        view = (View) Utils.findRequiredView(source, R.id.listview, "field 'mListView'");
        target.mListView = (ScrollListView) Utils.castView(view, R.id.listview, "field 'mListView'", ScrollListView.class);
    }

    @Override
    public void unbind() {
    T target = this.target;
    // Releasing twice throws, because target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
        target.mTotalClassTv = null;
        target.mFinishClassTv = null;
        target.mValidityPeriodTv = null;
        target.mCampNoStartTextView = null;
        target.mCampSeeEquipmentTextView = null;
        target.mCampNoCourseTextView = null;
        target.mTopDataLayout = null;
        target.mListView = null;
    }
}
