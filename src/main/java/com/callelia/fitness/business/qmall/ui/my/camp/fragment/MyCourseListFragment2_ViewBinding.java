/*
 * Binds the views of MyCourseListFragment2 from its inflated layout and releases them again. The
 * constructor looks up each required view by id, casts it to the field's type, and hooks the
 * equipment button's clicks to the fragment's onClick. unbind clears every field and that
 * listener, so the fragment no longer holds the views.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollListView;

public class MyCourseListFragment2_ViewBinding implements Unbinder {
  private MyCourseListFragment2 target;

  /**
   * Kept so unbind can remove the click listener from the equipment button.
   */
  private View view2131299145;

  public MyCourseListFragment2_ViewBinding(final MyCourseListFragment2 target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with an error naming the field if the layout lacks the id or the view has
    // another type.
    target.mTotalClassTv = Utils.findRequiredViewAsType(source, R.id.total_class_hour_tv, "field 'mTotalClassTv'", TextView.class);
    target.mFinishClassTv = Utils.findRequiredViewAsType(source, R.id.finish_class_hour_tv, "field 'mFinishClassTv'", TextView.class);
    target.mValidityPeriodTv = Utils.findRequiredViewAsType(source, R.id.validity_period_tv, "field 'mValidityPeriodTv'", TextView.class);
    target.mCampNoStartTextView = Utils.findRequiredViewAsType(source, R.id.qm_camp_no_start_textview, "field 'mCampNoStartTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView' and method 'onClick'");
    target.mCampSeeEquipmentTextView = Utils.castView(view, R.id.see_my_camp_equipment_btn, "field 'mCampSeeEquipmentTextView'", TextView.class);
    view2131299145 = view;
    // The debouncing listener drops clicks that arrive right after an earlier one, then passes the
    // clicked view to the fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mCampNoCourseTextView = Utils.findRequiredViewAsType(source, R.id.qm_camp_no_course_textview, "field 'mCampNoCourseTextView'", TextView.class);
    target.mTopDataLayout = Utils.findRequiredViewAsType(source, R.id.top_data_layout, "field 'mTopDataLayout'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'mListView'", ScrollListView.class);
  }

  @Override
  public void unbind() {
    MyCourseListFragment2 target = this.target;
    // A second call to unbind throws, because the first call nulls target.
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

    view2131299145.setOnClickListener(null);
    view2131299145 = null;
  }
}
