package com.callelia.fitness.qmall.ui;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.EmptyLayout;

/**
 * Binds the views annotated in SuccessfulCaseActivity. findRequiredView fails if the activity
 * layout lacks any of these ids.
 */
public class SuccessfulCaseActivity$$ViewBinder<T extends com.callelia.fitness.qmall.ui.SuccessfulCaseActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.successful_case_radio_group, "field 'radioGroup'");
    target.radioGroup = finder.castView(view, R.id.successful_case_radio_group, "field 'radioGroup'");
    view = finder.findRequiredView(source, R.id.error_layout, "field 'mEmptyLayout'");
    target.mEmptyLayout = finder.castView(view, R.id.error_layout, "field 'mEmptyLayout'");
    view = finder.findRequiredView(source, R.id.title_left, "method 'back'");
    // The debouncing listener drops rapid repeat taps, so back is handled once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.back(p0);
      }
    });
  }

  /**
   * Only the field references are cleared; the click listener stays on the view.
   */
  @Override public void unbind(T target) {
    target.radioGroup = null;
    target.mEmptyLayout = null;
  }
}
