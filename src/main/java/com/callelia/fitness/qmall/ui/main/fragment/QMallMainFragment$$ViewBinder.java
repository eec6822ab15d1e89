package com.callelia.fitness.qmall.ui.main.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class QMallMainFragment$$ViewBinder<T extends QMallMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_more_button, "field 'moreBtn' and method 'onClick'");
    target.moreBtn = finder.castView(view, R.id.title_more_button, "field 'moreBtn'");
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.qmall_tab_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.qmall_tab_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.qmall_tab_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.qmall_tab_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.qmall_main_bg_layout, "field 'mBgLayout'");
    target.mBgLayout = finder.castView(view, R.id.qmall_main_bg_layout, "field 'mBgLayout'");
  }

  /**
   * Clearing the fields keeps the fragment from holding on to a destroyed view hierarchy.
   */
  @Override
  public void unbind(T target) {
    target.moreBtn = null;
    target.viewPager = null;
    target.indicator = null;
    target.mBgLayout = null;
  }
}
