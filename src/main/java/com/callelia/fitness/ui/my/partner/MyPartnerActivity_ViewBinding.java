/*
 * Stores the partner screen's left and right title texts, its ScrollIndicatorView tab indicator
 * and its ViewPager in the activity's fields, and unbind nulls those four fields. Unbind may run
 * only once, since it clears its target reference first.
 */
package com.callelia.fitness.ui.my.partner;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.callelia.fitness.R;

// Generated code from Butter Knife. Do not modify!
public class MyPartnerActivity_ViewBinding<T extends MyPartnerActivity> implements Unbinder {
  protected T target;

  public MyPartnerActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // A missing id or a wrong view class throws IllegalStateException quoting the field name.
    view = Utils.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = Utils.castView(view, R.id.title_left, "field 'titleLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_right, "field 'titleRight'");
    target.titleRight = Utils.castView(view, R.id.title_right, "field 'titleRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tab_indicator, "field 'tabIndicator'");
    // The indicator and the pager are cast to library view classes, so the layout must declare
    // exactly those classes, or subclasses, at these ids.
    target.tabIndicator = Utils.castView(view, R.id.tab_indicator, "field 'tabIndicator'", ScrollIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.titleLeft = null;
    target.titleRight = null;
    target.tabIndicator = null;
    target.viewpager = null;
  }
}
