/*
 * Binds CourseMarketActivity's three @BindView fields to views looked up by id. The lookup runs
 * either in the activity window's decor view or in a given root view, and a view that is missing
 * or of the wrong type makes it throw. unbind clears those fields and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.callelia.fitness.business.plan;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.callelia.fitness.R;

public class CourseMarketActivity_ViewBinding implements Unbinder {
  private CourseMarketActivity target;

  public CourseMarketActivity_ViewBinding(CourseMarketActivity target) {
    // Uses the whole window as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CourseMarketActivity_ViewBinding(CourseMarketActivity target, View source) {
    this.target = target;

    target.course_market_root_layout = Utils.findRequiredViewAsType(source, R.id.course_market_root_layout, "field 'course_market_root_layout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.course_market_tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.course_market_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CourseMarketActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.course_market_root_layout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
