/*
 * Looks up the tab strip and pager by id and stores them in DietCategoryActivity's fields; unbind
 * clears them again. The one-argument constructor searches the activity's window decor view.
 */
package com.callelia.fitness.business.dietmanage.dietrecord;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class DietCategoryActivity_ViewBinding implements Unbinder {
  private DietCategoryActivity target;

  public DietCategoryActivity_ViewBinding(DietCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DietCategoryActivity_ViewBinding(DietCategoryActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in the message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    DietCategoryActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
