package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

public class SlimPlanFragment$$ViewBinder<T extends SlimPlanFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Fails if the layout has no such view. initScrollView depends on this field being set.
    view = finder.findRequiredView(source, R.id.main_slim_registered_scrollview, "field 'mRegisteredScrollView'");
    target.mRegisteredScrollView = finder.castView(view, R.id.main_slim_registered_scrollview, "field 'mRegisteredScrollView'");
  }

  @Override
  public void unbind(T target) {
    // Cleared on unbind, so the field must not be used afterwards.
    target.mRegisteredScrollView = null;
  }
}
