/*
 * Binds ThinFragment's views with Butter Knife and releases them again. The constructor looks up
 * each required view in the source view and stores nine of them in the fragment's fields. It gives
 * five views a debouncing click listener that forwards to target.onClick, and keeps those five
 * views in its own fields. unbind reverses all of this and may run only once per binding. Every
 * lookup is required, so each id must exist in source when the constructor runs, or the lookup
 * throws.
 */
package com.callelia.fitness.qingplus.thin;

import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callelia.fitness.R;

public class ThinFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value marks a binding that has already
   * been released.
   */
  private ThinFragment target;

  /**
   * These five views are held only so that unbind can detach the click listeners installed on
   * them.
   */
  private View thinEditWeightView;

  private View thinShowHandbookLayout;

  private View thinLoseWeightLayout;

  private View thinStepNumLayout;

  private View thinBonusChallengeLayout;

  public ThinFragment_ViewBinding(final ThinFragment target, View source) {
    this.target = target;

    // Reused for each lookup whose result also receives a click listener.
    View view;
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.thin_refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.thin_show_handbook_textview = Utils.findRequiredViewAsType(source, R.id.thin_show_handbook_textview, "field 'thin_show_handbook_textview'", TextView.class);
    target.thin_step_num_textview = Utils.findRequiredViewAsType(source, R.id.thin_step_num_textview, "field 'thin_step_num_textview'", TextView.class);
    target.thin_lose_weight_textview = Utils.findRequiredViewAsType(source, R.id.thin_lose_weight_textview, "field 'thin_lose_weight_textview'", TextView.class);
    // The edit-weight view is both a fragment field and a click target, so it is found as a plain
    // View and then cast, letting one lookup serve both uses.
    view = Utils.findRequiredView(source, R.id.thin_edit_weight_textview, "field 'thin_edit_weight_textview' and method 'onClick'");
    target.thin_edit_weight_textview = Utils.castView(view, R.id.thin_edit_weight_textview, "field 'thin_edit_weight_textview'", TextView.class);
    thinEditWeightView = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks before doClick passes
    // the view on to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.thin_bonus_challenge_image = Utils.findRequiredViewAsType(source, R.id.thin_bonus_challenge_image, "field 'thin_bonus_challenge_image'", ImageView.class);
    target.layoutAppbar = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'layoutAppbar'", AppBarLayout.class);
    target.thin_tabs = Utils.findRequiredViewAsType(source, R.id.thin_tabs, "field 'thin_tabs'", CommonTabLayout.class);
    target.thin_viewpager = Utils.findRequiredViewAsType(source, R.id.thin_viewpager, "field 'thin_viewpager'", ViewPager.class);
    // The four layouts below only route clicks and assign no fragment field, so target.onClick
    // must tell all five click targets apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.thin_show_handbook_layout, "method 'onClick'");
    thinShowHandbookLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thin_lose_weight_layout, "method 'onClick'");
    thinLoseWeightLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thin_step_num_layout, "method 'onClick'");
    thinStepNumLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.thin_bonus_challenge_layout, "method 'onClick'");
    thinBonusChallengeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThinFragment target = this.target;
    // Because target is cleared before the fields, a second unbind call reaches this check and
    // throws instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means the fragment no longer references the bound views after unbind.
    target.mRefreshLayout = null;
    target.thin_show_handbook_textview = null;
    target.thin_step_num_textview = null;
    target.thin_lose_weight_textview = null;
    target.thin_edit_weight_textview = null;
    target.thin_bonus_challenge_image = null;
    target.layoutAppbar = null;
    target.thin_tabs = null;
    target.thin_viewpager = null;

    // Removing each listener drops the anonymous class that captures target, so the views stop
    // referring to the fragment.
    thinEditWeightView.setOnClickListener(null);
    thinEditWeightView = null;
    thinShowHandbookLayout.setOnClickListener(null);
    thinShowHandbookLayout = null;
    thinLoseWeightLayout.setOnClickListener(null);
    thinLoseWeightLayout = null;
    thinStepNumLayout.setOnClickListener(null);
    thinStepNumLayout = null;
    thinBonusChallengeLayout.setOnClickListener(null);
    thinBonusChallengeLayout = null;
  }
}
