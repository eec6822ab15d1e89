/*
 * Binds the views of CourseMarketIndexActivity. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches a given view. Either one assigns the
 * course_market_index_refreshLayout SwipeRefreshLayout and the course_market_index_recycler
 * RecyclerView, and findRequiredViewAsType fails if either view is missing or of another type.
 */
package com.callelia.fitness.business.coursemarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CourseMarketIndexActivity_ViewBinding implements Unbinder {
  private CourseMarketIndexActivity target;

  @UiThread
  public CourseMarketIndexActivity_ViewBinding(CourseMarketIndexActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMarketIndexActivity_ViewBinding(CourseMarketIndexActivity target, View source) {
    this.target = target;

    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.course_market_index_refreshLayout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_market_index_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketIndexActivity target = this.target;
    // unbind works once: the target is cleared first, so a second call throws, and only the first
    // call nulls both view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwipeRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
