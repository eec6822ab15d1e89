/*
 * Connects MallFragment to its inflated layout. The constructor finds the search button, cart
 * button, tab strip and pager by id and assigns them to the fragment's fields. It wires only the
 * search button's clicks to onClick, through a debouncing listener. unbind sets those fields to
 * null and removes that listener.
 */
package com.callelia.fitness.qingplus.mall;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollViewPager;

public class MallFragment_ViewBinding implements Unbinder {
  private MallFragment target;

  /**
   * Holds the search button so that unbind can remove its click listener.
   */
  private View view2131298173;

  public MallFragment_ViewBinding(final MallFragment target, View source) {
    this.target = target;

    View view;
    // The search button is both a field and a click source, so it is found once and then cast to
    // TextView. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.mall_search_btn, "field 'mall_search_btn' and method 'onClick'");
    target.mall_search_btn = Utils.castView(view, R.id.mall_search_btn, "field 'mall_search_btn'", TextView.class);
    view2131298173 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These three views are bound as fields only. The cart button's click listener is set in
    // MallFragment.initCartBadge.
    target.mall_cart_button = Utils.findRequiredViewAsType(source, R.id.mall_cart_button, "field 'mall_cart_button'", ImageView.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.mall_tabs, "field 'mTabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mall_viewpager, "field 'mViewPager'", ScrollViewPager.class);
  }

  @Override
  public void unbind() {
    MallFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mall_search_btn = null;
    target.mall_cart_button = null;
    target.mTabLayout = null;
    target.mViewPager = null;

    view2131298173.setOnClickListener(null);
    view2131298173 = null;
  }
}
