/*
 * Binds the fragment's Epoxy recycler field by id from the given root view and clears it in
 * unbind. After the first unbind the target is null, so a repeated call throws
 * IllegalStateException.
 */
package com.callelia.fitness.business.plan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.callelia.fitness.R;

public class CourseMarketItemFragment_ViewBinding implements Unbinder {
  private CourseMarketItemFragment target;

  public CourseMarketItemFragment_ViewBinding(CourseMarketItemFragment target, View source) {
    this.target = target;

    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_market_item_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseMarketItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEpoxyRecyclerView = null;
  }
}
