/*
 * Binds a fragment's back text view to a field and wires clicks on two views, one to back() and
 * one to showMore(). The constructor looks up each view in the given root, and unbind() clears the
 * field once; a second unbind() throws.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SubscribeFreeFailureFragment_ViewBinding<T extends SubscribeFreeFailureFragment> implements Unbinder {
  protected T target;

  public SubscribeFreeFailureFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // findRequiredView throws IllegalStateException quoting this description if the id is absent
    // from source, so the layout must contain both ids.
    view = Utils.findRequiredView(source, R.id.subscribe_free_failure_back_textview, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = Utils.castView(view, R.id.subscribe_free_failure_back_textview, "field 'mBackTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_failure_more_textview, "method 'showMore'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showMore();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBackTextView = null;
  }
}
