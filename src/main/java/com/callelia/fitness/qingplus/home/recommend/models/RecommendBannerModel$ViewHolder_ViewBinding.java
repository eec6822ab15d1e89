/*
 * Binds a banner row: a RelativeLayout container, a ViewPager and the LinearLayout at
 * banner_page_round_layout are stored in the holder's fields. No listener or adapter is set here.
 * unbind clears the three fields and throws if it runs twice.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import android.view.View;

import com.callelia.fitness.R;

public class RecommendBannerModel$ViewHolder_ViewBinding<T extends RecommendBannerModel.ViewHolder> implements Unbinder {
  protected T target;

  public RecommendBannerModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.banner_view_pager_layout, "field 'layout'");
    target.layout = Utils.castView(view, R.id.banner_view_pager_layout, "field 'layout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.banner_viewpager, "field 'bannerViewPager'");
    // The field type is the support-library ViewPager, so the layout must use that class or a
    // subclass at banner_viewpager or castView throws.
    target.bannerViewPager = Utils.castView(view, R.id.banner_viewpager, "field 'bannerViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'");
    target.bannerIndicatorContainer = Utils.castView(view, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'", LinearLayout.class);
  }

  /**
   * Once target is nulled, the holder's three fields are null and a repeat call throws.
   */
  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.layout = null;
    target.bannerViewPager = null;
    target.bannerIndicatorContainer = null;
  }
}
