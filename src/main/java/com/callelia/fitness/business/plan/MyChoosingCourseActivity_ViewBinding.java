/*
 * Binds MyChoosingCourseActivity's refresh layout and Epoxy recycler view by id, and sets both
 * back to null on unbind, which may run only once.
 */
package com.callelia.fitness.business.plan;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelia.fitness.R;

public class MyChoosingCourseActivity_ViewBinding implements Unbinder {
  private MyChoosingCourseActivity target;

  public MyChoosingCourseActivity_ViewBinding(MyChoosingCourseActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyChoosingCourseActivity_ViewBinding(MyChoosingCourseActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.my_choosing_course_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mEpoxyRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_choosing_course_recycler, "field 'mEpoxyRecyclerView'", EpoxyRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyChoosingCourseActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mEpoxyRecyclerView = null;
  }
}
