/*
 * Binds the views of CourseMarketAllActivity. The one-argument constructor searches the window's
 * decor view, and the two-argument one searches a given view. Either one assigns the
 * course_market_all_recycler RecyclerView to mRecyclerView, and findRequiredViewAsType fails if
 * that view is missing or of another type.
 */
package com.callelia.fitness.business.coursemarket;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class CourseMarketAllActivity_ViewBinding implements Unbinder {
  private CourseMarketAllActivity target;

  @UiThread
  public CourseMarketAllActivity_ViewBinding(CourseMarketAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseMarketAllActivity_ViewBinding(CourseMarketAllActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.course_market_all_recycler, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseMarketAllActivity target = this.target;
    // unbind works once: it clears the target first, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
