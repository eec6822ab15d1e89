package com.callelia.fitness.ui.community.plaza.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

/**
 * Binds the header holder's views by id. findRequiredView throws when the inflated layout lacks an
 * id, so every field below must exist in the header layout.
 */
public class PlazaFragment$HeaderHolder$$ViewBinder<T extends PlazaFragment.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.banner_viewpager, "field 'bannerViewpager'");
    target.bannerViewpager = finder.castView(view, R.id.banner_viewpager, "field 'bannerViewpager'");
    view = finder.findRequiredView(source, R.id.feed_theme_gridview, "field 'feedThemeGridview'");
    target.feedThemeGridview = finder.castView(view, R.id.feed_theme_gridview, "field 'feedThemeGridview'");
    view = finder.findRequiredView(source, R.id.open_text, "field 'openText'");
    target.openText = finder.castView(view, R.id.open_text, "field 'openText'");
    view = finder.findRequiredView(source, R.id.new_text, "field 'newText' and method 'onClick'");
    target.newText = finder.castView(view, R.id.new_text, "field 'newText'");
    // DebouncingOnClickListener drops clicks that follow too quickly, so one tap launches one
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tag_text, "field 'tagText' and method 'onClick'");
    target.tagText = finder.castView(view, R.id.tag_text, "field 'tagText'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.tab_indicator_layout, "field 'tabIndicatorLayout'");
    target.tabIndicatorLayout = finder.castView(view, R.id.tab_indicator_layout, "field 'tabIndicatorLayout'");
  }

  @Override
  public void unbind(T target) {
    // unbind only clears the view fields. A queued banner message still dereferences
    // bannerViewpager, so stopHandler has to run before this.
    target.bannerViewpager = null;
    target.feedThemeGridview = null;
    target.openText = null;
    target.newText = null;
    target.tagText = null;
    target.tabIndicatorLayout = null;
  }
}
