package com.callelia.fitness.ui.find.bodysence;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TabHost;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

public class BodySenceMainActivity$$ViewBinder<T extends BodySenceMainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout, so each field is non-null
    // once bind returns.
    view = finder.findRequiredView(source, R.id.title_left, "field 'titleLeft'");
    target.titleLeft = finder.castView(view, R.id.title_left, "field 'titleLeft'");
    view = finder.findRequiredView(source, R.id.title_text, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.title_text, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.bodysence_main_pager, "field 'bodysenceMainPager'");
    target.bodysenceMainPager = finder.castView(view, R.id.bodysence_main_pager, "field 'bodysenceMainPager'");
    view = finder.findRequiredView(source, R.id.bodysence_main_horizontalScrollView, "field 'bodysenceMainHorizontalScrollView'");
    target.bodysenceMainHorizontalScrollView = finder.castView(view, R.id.bodysence_main_horizontalScrollView, "field 'bodysenceMainHorizontalScrollView'");
    // The TabHost is looked up under the platform id, which is also the id TabHost.setup relies
    // on.
    view = finder.findRequiredView(source, android.R.id.tabhost, "field 'tabhost'");
    target.tabhost = finder.castView(view, android.R.id.tabhost, "field 'tabhost'");
  }

  @Override public void unbind(T target) {
    target.titleLeft = null;
    target.titleText = null;
    target.bodysenceMainPager = null;
    target.bodysenceMainHorizontalScrollView = null;
    target.tabhost = null;
  }
}
