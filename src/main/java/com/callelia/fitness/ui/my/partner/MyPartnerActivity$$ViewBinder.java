package com.callelia.fitness.ui.my.partner;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class MyPartnerActivity$$ViewBinder<T extends MyPartnerActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails on any id missing from the layout, so activity_my_partner must contain
   * all four views.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view = finder.findRequiredView(source, R.id.tab_indicator, "field 'tabIndicator'");
    target.tabIndicator = finder.castView(view, R.id.tab_indicator, "field 'tabIndicator'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  /**
   * Drops the view references so the activity stops holding them once unbound.
   */
  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleRight = null;
    target.tabIndicator = null;
    target.viewpager = null;
  }
}
