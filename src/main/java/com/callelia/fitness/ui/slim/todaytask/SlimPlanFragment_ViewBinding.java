/*
 * Finds the scroll view in a fragment's layout and stores it in the fragment's
 * mRegisteredScrollView, then clears that field on unbind. The constructor must run with the
 * inflated root as source before the field is read.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class SlimPlanFragment_ViewBinding<T extends SlimPlanFragment> implements Unbinder {
  protected T target;

  public SlimPlanFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.main_slim_registered_scrollview, "field 'mRegisteredScrollView'");
    target.mRegisteredScrollView = Utils.castView(view, R.id.main_slim_registered_scrollview, "field 'mRegisteredScrollView'", PullToZoomScrollViewEx.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mRegisteredScrollView = null;
  }
}
