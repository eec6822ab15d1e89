/*
 * Binds the one FrameLayout of CourseListActivity and clears it again on unbind. The constructor
 * looks the id up inside source, so it has to run after the layout is inflated.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * Binds only the fragment container. A layout without this id fails at bind time, and unbind
 * clears the field.
 */
public class CourseListActivity_ViewBinding<T extends com.callelia.fitness.beautyonline.ui.subscribe.course.CourseListActivity> implements Unbinder {
  protected T target;

  public CourseListActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.beautyonline_content_fragment, "field 'mContentLayout'");
    target.mContentLayout = Utils.castView(view, R.id.beautyonline_content_fragment, "field 'mContentLayout'", FrameLayout.class);
  }

  /**
   * A second unbind throws, because the first call sets target to null before it clears the field.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mContentLayout = null;
  }
}
