package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds only the fragment container. A layout without this id fails at bind time, and unbind
 * clears the field.
 */
public class CourseListActivity$$ViewBinder<T extends com.callelia.fitness.beautyonline.ui.subscribe.course.CourseListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.beautyonline_content_fragment, "field 'mContentLayout'");
    target.mContentLayout = finder.castView(view, R.id.beautyonline_content_fragment, "field 'mContentLayout'");
  }

  @Override public void unbind(T target) {
    target.mContentLayout = null;
  }
}
