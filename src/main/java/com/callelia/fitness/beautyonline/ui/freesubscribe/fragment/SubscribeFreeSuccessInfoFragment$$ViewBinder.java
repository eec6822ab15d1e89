package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds three fields and two clicks. If any required id is missing from the layout, binding throws
 * with the named field or method.
 */
public class SubscribeFreeSuccessInfoFragment$$ViewBinder<T extends SubscribeFreeSuccessInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscribe_free_successinfo_back_textview, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = finder.castView(view, R.id.subscribe_free_successinfo_back_textview, "field 'mBackTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_successinfo_time_textview, "field 'mCourseTimeTextView'");
    target.mCourseTimeTextView = finder.castView(view, R.id.subscribe_free_successinfo_time_textview, "field 'mCourseTimeTextView'");
    view = finder.findRequiredView(source, R.id.subscribe_free_successinfo_qq_textview, "field 'mQQNumTextView'");
    target.mQQNumTextView = finder.castView(view, R.id.subscribe_free_successinfo_qq_textview, "field 'mQQNumTextView'");
    // The contact view gets only a click listener that calls contact(), with no field.
    view = finder.findRequiredView(source, R.id.subscribe_free_successinfo_contact, "method 'contact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contact();
      }
    });
  }

  /**
   * Only the three fields are cleared. mTipsDialog and the click listeners are left as they are.
   */
  @Override public void unbind(T target) {
    target.mBackTextView = null;
    target.mCourseTimeTextView = null;
    target.mQQNumTextView = null;
  }
}
