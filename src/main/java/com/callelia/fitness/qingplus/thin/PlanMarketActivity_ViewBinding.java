/*
 * Wires the plan market screen's back button, tab strip and pager into the activity and sends
 * back-button clicks to target.onClick. unbind clears the three fields.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;

public class PlanMarketActivity_ViewBinding<T extends PlanMarketActivity> implements Unbinder {
  protected T target;

  public PlanMarketActivity_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageButton.class);
    // Clicks are debounced: once one click is handled, more are dropped until a re-enable step
    // posted to the main thread has run.
    view.setOnClickListener(
        new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick(p0);
          }
        });
    // Nothing here links the tab strip to the pager; both are only stored on the activity.
    view = Utils.findRequiredView(source, R.id.tabs, "field 'tabs'");
    target.tabs = Utils.castView(view, R.id.tabs, "field 'tabs'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = Utils.castView(view, R.id.viewpager, "field 'viewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws if the bindings were already cleared by an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.ivBack = null;
    target.tabs = null;
    target.viewpager = null;
  }
}
