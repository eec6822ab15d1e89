/*
 * Looks up the fragment's more-button, tab pager, tab indicator and background layout in the given
 * root view, stores each on the fragment, and routes the more-button's clicks to the fragment's
 * onClick. The constructor needs a source view that already contains all four ids. unbind drops
 * the four references and may run only once.
 */
package com.callelia.fitness.qmall.ui.main.fragment;

import android.view.View;

import android.support.v4.view.ViewPager;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class QMallMainFragment_ViewBinding<T extends QMallMainFragment> implements Unbinder {
  protected T target;

  public QMallMainFragment_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // The description names both the field and the method because this one view is stored and also
    // gets a listener. The text only feeds the exception thrown when the id is absent.
    view = Utils.findRequiredView(source, R.id.title_more_button, "field 'moreBtn' and method 'onClick'");
    target.moreBtn = Utils.castView(view, R.id.title_more_button, "field 'moreBtn'", ImageButton.class);
    // The debouncing listener ignores further clicks until the current one is handled, so a double
    // tap opens only one popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qmall_tab_viewPager, "field 'viewPager'");
    // castView throws if the view with this id is not a ViewPager, so the layout's widget type and
    // this class must change together.
    target.viewPager = Utils.castView(view, R.id.qmall_tab_viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.qmall_tab_indicator, "field 'indicator'");
    target.indicator = Utils.castView(view, R.id.qmall_tab_indicator, "field 'indicator'", ScrollIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.qmall_main_bg_layout, "field 'mBgLayout'");
    target.mBgLayout = Utils.castView(view, R.id.qmall_main_bg_layout, "field 'mBgLayout'", RelativeLayout.class);
  }

  /**
   * Clearing the fields keeps the fragment from holding on to a destroyed view hierarchy.
   */
  @Override
  public void unbind() {
    T target = this.target;
    // After the first unbind has nulled target, a second unbind fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.moreBtn = null;
    target.viewPager = null;
    target.indicator = null;
    target.mBgLayout = null;
  }
}
