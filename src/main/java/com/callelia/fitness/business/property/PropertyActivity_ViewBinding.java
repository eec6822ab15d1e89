/*
 * Binds PropertyActivity's tab layout and pager fields from its window and clears them on unbind.
 * A second unbind throws.
 */
package com.callelia.fitness.business.property;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class PropertyActivity_ViewBinding implements Unbinder {
  private PropertyActivity target;

  public PropertyActivity_ViewBinding(PropertyActivity target) {
    // Searches the window's whole decor view, so the content view must already be set when this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public PropertyActivity_ViewBinding(PropertyActivity target, View source) {
    this.target = target;

    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabs'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.my_property__viewpager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    PropertyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes any later unbind hit the check above.
    this.target = null;

    target.mTabs = null;
    target.viewPager = null;
  }
}
