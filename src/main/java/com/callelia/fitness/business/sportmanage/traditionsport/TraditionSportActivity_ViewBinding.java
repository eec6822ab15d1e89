/*
 * Binds the three layout views of TraditionSportActivity to its fields, looked up by resource id,
 * and clears them again on unbind. After unbind, the target reference is dropped, so a second
 * unbind fails.
 */
package com.callelia.fitness.business.sportmanage.traditionsport;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.callelia.fitness.R;

public class TraditionSportActivity_ViewBinding implements Unbinder {
  private TraditionSportActivity target;

  @UiThread
  public TraditionSportActivity_ViewBinding(TraditionSportActivity target) {
    // With no source view given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TraditionSportActivity_ViewBinding(TraditionSportActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type, naming the field in
    // the message.
    target.tradition_sport_root_layout = Utils.findRequiredViewAsType(source, R.id.tradition_sport_root_layout, "field 'tradition_sport_root_layout'", LinearLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tradition_sport_tablayout, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.tradition_sport_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TraditionSportActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tradition_sport_root_layout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
  }
}
