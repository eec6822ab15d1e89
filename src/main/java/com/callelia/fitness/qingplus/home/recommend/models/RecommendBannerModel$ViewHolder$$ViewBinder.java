package com.callelia.fitness.qingplus.home.recommend.models;

import android.view.View;

import com.callelia.fitness.R;

/**
 * Fills the holder fields from the inflated view. findRequiredView fails if the layout lacks one
 * of these ids.
 */
public class RecommendBannerModel$ViewHolder$$ViewBinder<T extends RecommendBannerModel.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_view_pager_layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.banner_view_pager_layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.banner_viewpager, "field 'bannerViewPager'");
    target.bannerViewPager = finder.castView(view, R.id.banner_viewpager, "field 'bannerViewPager'");
    view = finder.findRequiredView(source, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'");
    target.bannerIndicatorContainer = finder.castView(view, R.id.banner_page_round_layout, "field 'bannerIndicatorContainer'");
  }

  /**
   * Clears the view references so the holder does not keep the old views alive.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.bannerViewPager = null;
    target.bannerIndicatorContainer = null;
  }
}
