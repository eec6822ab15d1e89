/*
 * Connects DataCenterActivity's tab bar and pager fields to their views in the inflated layout,
 * and clears them again on unbind.
 */
package com.callelia.fitness.business.datacenter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollViewPager;

public class DataCenterActivity_ViewBinding implements Unbinder {
  private DataCenterActivity target;

  /**
   * This constructor binds against the activity window's decor view, so the layout must already be
   * set.
   */
  public DataCenterActivity_ViewBinding(DataCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DataCenterActivity_ViewBinding(DataCenterActivity target, View source) {
    this.target = target;

    // If a required view is missing or has the wrong type, this call throws, and the message names
    // the field.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.mall_tabs, "field 'mTabs'", CommonTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mall_viewpager, "field 'mViewPager'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    DataCenterActivity target = this.target;
    // A second unbind throws, because the target reference is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewPager = null;
  }
}
