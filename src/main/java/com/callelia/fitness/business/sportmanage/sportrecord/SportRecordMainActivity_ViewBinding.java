/*
 * Binds SportRecordMainActivity's annotated fields to views and forwards clicks from the banner
 * close button to the activity's onClick. The constructor looks up each view in the given root,
 * the activity's decor view by default, and fails if a view is missing or of the wrong type.
 * unbind reverses this only once: it nulls the fields, detaches the click listener and throws if
 * called again.
 */
package com.callelia.fitness.business.sportmanage.sportrecord;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.callelia.fitness.R;

public class SportRecordMainActivity_ViewBinding implements Unbinder {
  private SportRecordMainActivity target;

  /**
   * Keeps the close button so unbind can remove its listener.
   */
  private View view2131297754;

  @UiThread
  public SportRecordMainActivity_ViewBinding(SportRecordMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SportRecordMainActivity_ViewBinding(final SportRecordMainActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabLayout'", CommonTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
    target.sport_record_banner_rl = Utils.findRequiredViewAsType(source, R.id.sport_record_banner_rl, "field 'sport_record_banner_rl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.imgbtn_close_banner, "method 'onClick'");
    view2131297754 = view;
    // DebouncingOnClickListener filters rapid repeated taps before calling target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SportRecordMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.sport_record_banner_rl = null;

    view2131297754.setOnClickListener(null);
    view2131297754 = null;
  }
}
