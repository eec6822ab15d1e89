package com.callelia.fitness.ui.slim.todaytask;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class SlimMainFragment$$ViewBinder<T extends SlimMainFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.main_slim_registered_scrollview, "field 'mPullToZoomScrollViewEx'");
    target.mPullToZoomScrollViewEx = finder.castView(view, R.id.main_slim_registered_scrollview, "field 'mPullToZoomScrollViewEx'");
    view = finder.findRequiredView(source, R.id.title_layout, "field 'titleLayout'");
    target.titleLayout = finder.castView(view, R.id.title_layout, "field 'titleLayout'");
    view = finder.findRequiredView(source, R.id.slim_main_head_tab_layout, "field 'tabInHeadLayout'");
    target.tabInHeadLayout = finder.castView(view, R.id.slim_main_head_tab_layout, "field 'tabInHeadLayout'");
    view = finder.findRequiredView(source, R.id.slim_main_title_bg_view, "field 'tileBackgroundView'");
    target.tileBackgroundView = view;
    view = finder.findRequiredView(source, R.id.slim_main_head_datacenter, "field 'dataCenterImageView'");
    target.dataCenterImageView = finder.castView(view, R.id.slim_main_head_datacenter, "field 'dataCenterImageView'");
    view = finder.findRequiredView(source, R.id.slim_main_head_discovery, "field 'discoveryImageView'");
    target.discoveryImageView = finder.castView(view, R.id.slim_main_head_discovery, "field 'discoveryImageView'");
  }

  @Override public void unbind(T target) {
    target.mPullToZoomScrollViewEx = null;
    target.titleLayout = null;
    target.tabInHeadLayout = null;
    target.tileBackgroundView = null;
    target.dataCenterImageView = null;
    target.discoveryImageView = null;
  }
}
