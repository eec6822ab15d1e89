/*
 * Connects a fragment's layout to its fields: a back text view whose click calls back(), two text
 * views for course time and QQ number, and a contact view whose click calls contact(). The
 * constructor must run on the inflated root before the fields are read. unbind() nulls the three
 * fields and marks the binding cleared.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SubscribeFreeSuccessInfoFragment_ViewBinding<T extends SubscribeFreeSuccessInfoFragment> implements Unbinder {
  protected T target;

  public SubscribeFreeSuccessInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.subscribe_free_successinfo_back_textview, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = Utils.castView(view, R.id.subscribe_free_successinfo_back_textview, "field 'mBackTextView'", TextView.class);
    // The listener is attached before view is reassigned below, since the same local is reused for
    // every lookup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_successinfo_time_textview, "field 'mCourseTimeTextView'");
    target.mCourseTimeTextView = Utils.castView(view, R.id.subscribe_free_successinfo_time_textview, "field 'mCourseTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.subscribe_free_successinfo_qq_textview, "field 'mQQNumTextView'");
    target.mQQNumTextView = Utils.castView(view, R.id.subscribe_free_successinfo_qq_textview, "field 'mQQNumTextView'", TextView.class);
    // Only the listener keeps this view; no field holds it, so unbind() has nothing to clear for
    // it.
    view = Utils.findRequiredView(source, R.id.subscribe_free_successinfo_contact, "method 'contact'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.contact();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBackTextView = null;
    target.mCourseTimeTextView = null;
    target.mQQNumTextView = null;
  }
}
