/*
 * Binds the category screen's SlidingTabLayout and ViewPager by id, from the decor view or a given
 * root, and clears both in unbind. A second unbind throws IllegalStateException.
 */
package com.callelia.fitness.business.cshcenter;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.callelia.fitness.R;

public class CshQuestionCategoryActivity_ViewBinding implements Unbinder {
  private CshQuestionCategoryActivity target;

  public CshQuestionCategoryActivity_ViewBinding(CshQuestionCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CshQuestionCategoryActivity_ViewBinding(CshQuestionCategoryActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CshQuestionCategoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.tablayout = null;
    target.viewpager = null;
  }
}
