/*
 * Extends the base list fragment's binding with the four header views of MyCourseListFragment. The
 * superclass binds and unbinds the inherited views, and this class handles only the extra fields.
 */
package com.callelia.fitness.business.qmall.ui.my.camp.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.base.BaseListFragment_ViewBinding;

public class MyCourseListFragment_ViewBinding extends BaseListFragment_ViewBinding {
  private MyCourseListFragment target;

  public MyCourseListFragment_ViewBinding(MyCourseListFragment target, View source) {
    // The base views are bound first, so the inherited fields exist before the header ones are
    // set.
    super(target, source);

    this.target = target;

    target.mTotalClassTv = Utils.findRequiredViewAsType(source, R.id.total_class_hour_tv, "field 'mTotalClassTv'", TextView.class);
    target.mFinishClassTv = Utils.findRequiredViewAsType(source, R.id.finish_class_hour_tv, "field 'mFinishClassTv'", TextView.class);
    target.mValidityPeriodTv = Utils.findRequiredViewAsType(source, R.id.validity_period_tv, "field 'mValidityPeriodTv'", TextView.class);
    target.mTopDataLayout = Utils.findRequiredViewAsType(source, R.id.top_data_layout, "field 'mTopDataLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyCourseListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotalClassTv = null;
    target.mFinishClassTv = null;
    target.mValidityPeriodTv = null;
    target.mTopDataLayout = null;

    // The header fields are cleared before the base unbind releases the rest. A second unbind
    // throws above and never reaches this call.
    super.unbind();
  }
}
