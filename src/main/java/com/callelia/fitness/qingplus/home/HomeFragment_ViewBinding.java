/*
 * Finds the home screen's tabs, pager, edit tip view and message button in the source view by id,
 * stores them on the fragment, and routes search button clicks to the fragment's onClick; unbind
 * undoes all of it.
 */
package com.callelia.fitness.qingplus.home;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Kept only so unbind can remove the click listener set on it.
   */
  private View view2131297664;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source, naming the field in its message.
    target.mTabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabs'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.mEditTipView = Utils.findRequiredView(source, R.id.feed_edit_tip_view, "field 'mEditTipView'");
    target.home_message_button = Utils.findRequiredViewAsType(source, R.id.home_message_button, "field 'home_message_button'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.home_search_btn, "method 'onClick'");
    view2131297664 = view;
    // The debouncing listener drops clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws, because target is nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabs = null;
    target.mViewpager = null;
    target.mEditTipView = null;
    target.home_message_button = null;

    view2131297664.setOnClickListener(null);
    view2131297664 = null;
  }
}
