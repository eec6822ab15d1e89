package com.callelia.fitness.beautyonline.ui.freesubscribe.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

/**
 * The view stored in mReportTextView is the same view whose click calls back(). showReport() is
 * wired to a separate id that gets no field.
 */
public class SubscribeFreeFinishFragment$$ViewBinder<T extends SubscribeFreeFinishFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.subscribe_free_finish_back_textview, "field 'mReportTextView' and method 'back'");
    target.mReportTextView = finder.castView(view, R.id.subscribe_free_finish_back_textview, "field 'mReportTextView'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back();
      }
    });
    // package_list_back gets a field but no click listener.
    view = finder.findRequiredView(source, R.id.package_list_back, "field 'mBackTextView'");
    target.mBackTextView = finder.castView(view, R.id.package_list_back, "field 'mBackTextView'");
    view = finder.findRequiredView(source, R.id.subscribe_free_report_textview, "method 'showReport'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showReport();
      }
    });
  }

  /**
   * Only fields are cleared; click and touch listeners stay on the views.
   */
  @Override public void unbind(T target) {
    target.mReportTextView = null;
    target.mBackTextView = null;
  }
}
