package com.callelia.fitness.ui.community.plaza;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the content header holder's fields. Lookups are made only within the header view, so they
 * do not clash with the activity's ids.
 */
public class TagGroupActivity$ContentHolder$$ViewBinder<T extends TagGroupActivity.ContentHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.remark_text, "field 'remarkText'");
    target.remarkText = (TextView) finder.castView(view, R.id.remark_text, "field 'remarkText'");
    view = finder.findRequiredView(source, R.id.more_img, "field 'moreImg'");
    target.moreImg = (ImageView) finder.castView(view, R.id.more_img, "field 'moreImg'");
    // The unpinned slot for the tab bar, separate from the activity's field of the same name.
    view = finder.findRequiredView(source, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    target.titleIndicatorLayout = (LinearLayout) finder.castView(view, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
  }

  @Override
  public void unbind(T target) {
    target.remarkText = null;
    target.moreImg = null;
    target.titleIndicatorLayout = null;
  }
}
