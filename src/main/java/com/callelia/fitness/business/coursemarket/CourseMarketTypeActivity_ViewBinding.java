/*
 * Binds the course list recycler view with ButterKnife when constructed, and sets it back to null
 * in unbind, which throws if it is called twice.
 */
package com.callelia.fitness.business.coursemarket;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.callelia.fitness.R;

public class CourseMarketTypeActivity_ViewBinding implements Unbinder {
  private CourseMarketTypeActivity target;

  /**
   * Uses the window's decor view as the root for the lookup.
   */
  public CourseMarketTypeActivity_ViewBinding(CourseMarketTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseMarketTypeActivity_ViewBinding(CourseMarketTypeActivity target, View source) {
    this.target = target;

    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_market_type_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseMarketTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
