/*
 * Assigns BodyDegreeRecordActivity's tab strip and pager fields from views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view, so the content
 * view must already be set. findRequiredViewAsType throws when an id is missing or the view has
 * the wrong type.
 */
package com.callelia.fitness.qingplus.mine.bodyfile;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollViewPager;

public class BodyDegreeRecordActivity_ViewBinding implements Unbinder {
  private BodyDegreeRecordActivity target;

  @UiThread
  public BodyDegreeRecordActivity_ViewBinding(BodyDegreeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BodyDegreeRecordActivity_ViewBinding(BodyDegreeRecordActivity target, View source) {
    this.target = target;

    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.body_degree_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.body_degree_viewpager, "field 'mViewPager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BodyDegreeRecordActivity target = this.target;
    // target is cleared before the fields, so a second unbind call throws instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
