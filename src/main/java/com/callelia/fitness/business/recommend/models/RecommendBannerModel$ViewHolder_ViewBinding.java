/*
 * Fills the banner holder's three view fields from a source view by resource id, and clears them
 * again on unbind. The constructor must run before unbind, and unbind can run only once: the first
 * call nulls target, and a second call throws.
 */
package com.callelia.fitness.business.recommend.models;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

/**
 * desc: 推荐模块banner
 */
public class RecommendBannerModel$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; it becomes null once unbind has run, which is how a repeated
   * unbind is detected.
   */
  private RecommendBannerModel.ViewHolder target;

  public RecommendBannerModel$ViewHolder_ViewBinding(RecommendBannerModel.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of another class makes the binding throw
    // here.
    target.layout = Utils.findRequiredViewAsType(source, R.id.banner_view_pager_layout, "field 'layout'", RelativeLayout.class);
    target.bannerViewPager = Utils.findRequiredViewAsType(source, R.id.banner_viewpager, "field 'bannerViewPager'", ViewPager.class);
    target.bannerIndicatorContainer = Utils.findRequiredViewAsType(source, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    RecommendBannerModel.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.bannerViewPager = null;
    target.bannerIndicatorContainer = null;
  }
}
