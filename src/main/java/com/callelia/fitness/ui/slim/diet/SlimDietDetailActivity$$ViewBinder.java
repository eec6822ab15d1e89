package com.callelia.fitness.ui.slim.diet;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Fills the title-bar fields. findRequiredView throws if an id is missing from the source view.
 */
public class SlimDietDetailActivity$$ViewBinder<T extends SlimDietDetailActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_diet_detail_title_back_button, "field 'mTitleBackButton'");
    target.mTitleBackButton = finder.castView(view, R.id.slim_diet_detail_title_back_button, "field 'mTitleBackButton'");
    view = finder.findRequiredView(source, R.id.slim_diet__detail_title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.slim_diet__detail_title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.slim_diet__detail_title_more_button, "field 'mTitleMoreButton'");
    target.mTitleMoreButton = finder.castView(view, R.id.slim_diet__detail_title_more_button, "field 'mTitleMoreButton'");
    view = finder.findRequiredView(source, R.id.slim_diet_detail_title_bg_view, "field 'mTitleBgView'");
    // The background is kept as a plain View, so no cast is needed.
    target.mTitleBgView = view;
  }

  /**
   * Only the fields are nulled. Listeners set in initView stay on the views.
   */
  @Override public void unbind(T target) {
    target.mTitleBackButton = null;
    target.mTitleText = null;
    target.mTitleMoreButton = null;
    target.mTitleBgView = null;
  }
}
