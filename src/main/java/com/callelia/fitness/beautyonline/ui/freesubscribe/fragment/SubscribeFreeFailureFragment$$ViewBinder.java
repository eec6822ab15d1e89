package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * Binds the back field and both clicks. findRequiredView throws if an id is missing from the
 * layout, naming the field or method in the message.
 */
public class SubscribeFreeFailureFragment$$ViewBinder<T extends SubscribeFreeFailureFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscribe_free_failure_back_textview, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = finder.castView(view, R.id.subscribe_free_failure_back_textview, "field 'mBackTextView'");
    // DebouncingOnClickListener ignores repeated taps in quick succession, so each burst calls
    // back() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = finder.findRequiredView(source, R.id.subscribe_free_failure_more_textview, "method 'showMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMore();
      }
    });
  }

  /**
   * Only the bound field is cleared; the click listeners stay on the views themselves.
   */
  @Override public void unbind(T target) {
    target.mBackTextView = null;
  }
}
