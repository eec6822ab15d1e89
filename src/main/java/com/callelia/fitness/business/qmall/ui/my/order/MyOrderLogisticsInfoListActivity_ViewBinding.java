/*
 * Binds indicator and viewPager in MyOrderLogisticsInfoListActivity to the views with ids
 * tab_indicator and tab_viewPager, and clears both in unbind. The one-argument constructor looks
 * them up under the window's decor view.
 */
package com.callelia.fitness.business.qmall.ui.my.order;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.callelia.fitness.R;

public class MyOrderLogisticsInfoListActivity_ViewBinding implements Unbinder {
  private MyOrderLogisticsInfoListActivity target;

  @UiThread
  public MyOrderLogisticsInfoListActivity_ViewBinding(MyOrderLogisticsInfoListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderLogisticsInfoListActivity_ViewBinding(MyOrderLogisticsInfoListActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view has a different type.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'indicator'", ScrollIndicatorView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.tab_viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyOrderLogisticsInfoListActivity target = this.target;
    // A second unbind fails here because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.viewPager = null;
  }
}
