/*
 * Binds the finish fragment's back and report labels to its fields and sends debounced clicks on
 * them to back() and showReport(). findRequiredView throws, naming the field and method, if the
 * layout lacks either id. unbind clears both fields and may be called only once.
 */
package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.view.View;

import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class SubscribeFreeFinishFragment_ViewBinding<T extends SubscribeFreeFinishFragment> implements Unbinder {
  protected T target;

  public SubscribeFreeFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.subscribe_free_finish_back_textview, "field 'mBackTextView' and method 'back'");
    target.mBackTextView = Utils.castView(view, R.id.subscribe_free_finish_back_textview, "field 'mBackTextView'", TextView.class);
    // The listener captures the final target parameter, not the field, so a click still reaches
    // back() after unbind has set mBackTextView to null.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.subscribe_free_report_textview, "field 'mReportTextView' and method 'showReport'");
    target.mReportTextView = Utils.castView(view, R.id.subscribe_free_report_textview, "field 'mReportTextView'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showReport();
      }
    });
  }

  /**
   * Only fields are cleared; click and touch listeners stay on the views.
   */
  @Override public void unbind() {
    T target = this.target;
    // The first unbind sets this.target to null, so a second call throws here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mReportTextView = null;
    target.mBackTextView = null;
  }
}
