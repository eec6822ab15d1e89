/*
 * Binds BodyTrendFragment's root layout, tab layout and view pager by resource id and sends clicks
 * on the back and history title buttons to its onClick. unbind clears all of this and may run only
 * once.
 */
package com.callelia.fitness.business.mydevice.fatscale.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.callelia.fitness.R;

public class BodyTrendFragment_ViewBinding implements Unbinder {
  private BodyTrendFragment target;

  /**
   * The two title buttons have no fields on the fragment, so their views are held here only so
   * unbind can remove their listeners.
   */
  private View bodyTrendTitleBackView;

  private View bodyTrendTitleHistoryView;

  public BodyTrendFragment_ViewBinding(final BodyTrendFragment target, View source) {
    this.target = target;

    View view;
    target.body_trend_root_layout = Utils.findRequiredViewAsType(source, R.id.body_trend_root_layout, "field 'body_trend_root_layout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.body_trend_tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.body_trend_viewpager, "field 'mViewPager'", ViewPager.class);
    // A missing id throws with the quoted description, so both buttons must exist in the layout.
    view = Utils.findRequiredView(source, R.id.body_trend_title_back, "method 'onClick'");
    bodyTrendTitleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.body_trend_title_history, "method 'onClick'");
    bodyTrendTitleHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BodyTrendFragment target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.body_trend_root_layout = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    // Detaching the listeners drops the references that the views' anonymous listeners hold to the
    // fragment.
    bodyTrendTitleBackView.setOnClickListener(null);
    bodyTrendTitleBackView = null;
    bodyTrendTitleHistoryView.setOnClickListener(null);
    bodyTrendTitleHistoryView = null;
  }
}
