package com.callelia.fitness.ui.community.exchange;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds HeaderHolder's fields to views inside the header's own item view.
 */
public class TagDetailActivity$HeaderHolder$$ViewBinder<T extends TagDetailActivity.HeaderHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.view_img, "field 'viewImg'");
    target.viewImg = finder.castView(view, R.id.view_img, "field 'viewImg'");
    view = finder.findRequiredView(source, R.id.name_text, "field 'nameText'");
    target.nameText = finder.castView(view, R.id.name_text, "field 'nameText'");
    view = finder.findRequiredView(source, R.id.count_text, "field 'countText'");
    target.countText = finder.castView(view, R.id.count_text, "field 'countText'");
    view = finder.findRequiredView(source, R.id.remark_text, "field 'remarkText'");
    target.remarkText = finder.castView(view, R.id.remark_text, "field 'remarkText'");
    view = finder.findRequiredView(source, R.id.more_img, "field 'moreImg'");
    target.moreImg = finder.castView(view, R.id.more_img, "field 'moreImg'");
    // Same id as the activity's pinned container, but looked up only within the header view.
    view = finder.findRequiredView(source, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
    target.titleIndicatorLayout = finder.castView(view, R.id.title_indicator_layout, "field 'titleIndicatorLayout'");
  }

  /**
   * Clears every bound header field.
   */
  @Override public void unbind(T target) {
    target.viewImg = null;
    target.nameText = null;
    target.countText = null;
    target.remarkText = null;
    target.moreImg = null;
    target.titleIndicatorLayout = null;
  }
}
