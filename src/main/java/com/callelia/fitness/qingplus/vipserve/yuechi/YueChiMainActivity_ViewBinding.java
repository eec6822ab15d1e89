/*
 * Connects a YueChiMainActivity to its layout: five views go into the activity's fields, and the
 * check-in and search layouts send clicks to its onClick. unbind reverses this once, clearing the
 * fields and both click listeners, and throws if it is called again.
 */
package com.callelia.fitness.qingplus.vipserve.yuechi;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class YueChiMainActivity_ViewBinding implements Unbinder {
  private YueChiMainActivity target;

  /**
   * Check-in layout, kept only so unbind can detach its listener.
   */
  private View view2131300108;

  /**
   * Search layout, kept only so unbind can detach its listener.
   */
  private View view2131300110;

  public YueChiMainActivity_ViewBinding(YueChiMainActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public YueChiMainActivity_ViewBinding(final YueChiMainActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has another
    // type.
    target.yuezhi_main_root_layout = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_root_layout, "field 'yuezhi_main_root_layout'", LinearLayout.class);
    target.yuezhi_main_diet_clock_iv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_diet_clock_iv, "field 'yuezhi_main_diet_clock_iv'", ImageView.class);
    target.yuezhi_main_diet_clock_tv = Utils.findRequiredViewAsType(source, R.id.yuezhi_main_diet_clock_tv, "field 'yuezhi_main_diet_clock_tv'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", CommonTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.yuezhi_main_diet_clock_layout, "method 'onClick'");
    view2131300108 = view;
    // Rapid repeat clicks are dropped by the debouncing listener before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.yuezhi_main_diet_search_layout, "method 'onClick'");
    view2131300110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YueChiMainActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yuezhi_main_root_layout = null;
    target.yuezhi_main_diet_clock_iv = null;
    target.yuezhi_main_diet_clock_tv = null;
    target.tablayout = null;
    target.viewpager = null;

    view2131300108.setOnClickListener(null);
    view2131300108 = null;
    view2131300110.setOnClickListener(null);
    view2131300110 = null;
  }
}
