package com.callelia.fitness.ui.community.fragment;

import android.view.View;

import com.callelia.fitness.R;

public class CommunityFragment$$ViewBinder<T extends com.callelia.fitness.ui.community.fragment.CommunityFragment> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.community_title_message, "field 'messageButton' and method 'onClick'");
    target.messageButton = finder.castView(view, R.id.community_title_message, "field 'messageButton'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.title_right, "field 'titleRight' and method 'onClick'");
    target.titleRight = finder.castView(view, R.id.title_right, "field 'titleRight'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.community_tab_viewPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.community_tab_viewPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.community_tab_indicator, "field 'indicator'");
    target.indicator = finder.castView(view, R.id.community_tab_indicator, "field 'indicator'");
    view = finder.findRequiredView(source, R.id.feed_edit_img, "field 'feedEditImg' and method 'onClick'");
    target.feedEditImg = finder.castView(view, R.id.feed_edit_img, "field 'feedEditImg'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onClick(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.community_title_layout, "field 'communityTitleLayout'");
    target.communityTitleLayout = finder.castView(view, R.id.community_title_layout, "field 'communityTitleLayout'");
  }

  @Override public void unbind(T target) {
    target.messageButton = null;
    target.titleRight = null;
    target.viewPager = null;
    target.indicator = null;
    target.feedEditImg = null;
    target.communityTitleLayout = null;
  }
}
