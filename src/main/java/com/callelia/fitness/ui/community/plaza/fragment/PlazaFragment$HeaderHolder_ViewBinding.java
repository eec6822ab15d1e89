/*
 * Binds the plaza fragment's header holder. The banner pager, theme grid, open text and tab
 * indicator layout are stored on the holder, while the new and tag texts are stored and also send
 * taps to the holder's onClick. Unbind nulls all six fields and throws if called again.
 */
package com.callelia.fitness.ui.community.plaza.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.callelia.fitness.R;
import com.callelia.fitness.view.ScrollGridView;

public class PlazaFragment$HeaderHolder_ViewBinding<T extends PlazaFragment.HeaderHolder> implements Unbinder {
  protected T target;

  public PlazaFragment$HeaderHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    // A missing id or a wrong view type throws an IllegalStateException naming the field.
    view = Utils.findRequiredView(source, R.id.banner_viewpager, "field 'bannerViewpager'");
    target.bannerViewpager = Utils.castView(view, R.id.banner_viewpager, "field 'bannerViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.feed_theme_gridview, "field 'feedThemeGridview'");
    target.feedThemeGridview = Utils.castView(view, R.id.feed_theme_gridview, "field 'feedThemeGridview'", ScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.open_text, "field 'openText'");
    target.openText = Utils.castView(view, R.id.open_text, "field 'openText'", TextView.class);
    // new_text and tag_text share one onClick, which has to tell them apart by the view passed in;
    // the description names field and method so a failed lookup reports both.
    view = Utils.findRequiredView(source, R.id.new_text, "field 'newText' and method 'onClick'");
    target.newText = Utils.castView(view, R.id.new_text, "field 'newText'", TextView.class);
    // The debouncing listener drops a tap that comes before clicks are re-enabled on the main
    // thread after the previous one, so a fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tag_text, "field 'tagText' and method 'onClick'");
    target.tagText = Utils.castView(view, R.id.tag_text, "field 'tagText'", TextView.class);
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_indicator_layout, "field 'tabIndicatorLayout'");
    target.tabIndicatorLayout = Utils.castView(view, R.id.tab_indicator_layout, "field 'tabIndicatorLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.bannerViewpager = null;
    target.feedThemeGridview = null;
    target.openText = null;
    target.newText = null;
    target.tagText = null;
    target.tabIndicatorLayout = null;
  }
}
