/*
 * Wires PlanWeightRecordActivity's tab layout and scroll view pager from its inflated views into
 * the activity's fields, and clears them again on unbind. The one-argument constructor searches
 * the window's decor view, while the two-argument one searches any root it is given.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollViewPager;

public class PlanWeightRecordActivity_ViewBinding implements Unbinder {
  private PlanWeightRecordActivity target;

  public PlanWeightRecordActivity_ViewBinding(PlanWeightRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlanWeightRecordActivity_ViewBinding(PlanWeightRecordActivity target, View source) {
    this.target = target;

    // Both lookups throw if the id is missing or the view has another type, so the layout must
    // contain both views.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.plan_weight_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.plan_weight_viewpager, "field 'mViewPager'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    PlanWeightRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
