package com.callelia.fitness.ui.slim.diet.dietdetail;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Binds the four title-bar views. findRequiredView fails when an id is absent, so the layout must
 * contain all four. mTitleBgView needs no cast.
 */
public class DietDetailFragment$$ViewBinder<T extends DietDetailFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slim_diet_detail_title_back_button, "field 'mTitleBackButton'");
    target.mTitleBackButton = finder.castView(view, R.id.slim_diet_detail_title_back_button, "field 'mTitleBackButton'");
    view = finder.findRequiredView(source, R.id.slim_diet__detail_title_text, "field 'mTitleText'");
    target.mTitleText = finder.castView(view, R.id.slim_diet__detail_title_text, "field 'mTitleText'");
    view = finder.findRequiredView(source, R.id.slim_diet__detail_title_more_button, "field 'mTitleMoreButton'");
    target.mTitleMoreButton = finder.castView(view, R.id.slim_diet__detail_title_more_button, "field 'mTitleMoreButton'");
    view = finder.findRequiredView(source, R.id.slim_diet_detail_title_bg_view, "field 'mTitleBgView'");
    target.mTitleBgView = view;
  }

  /**
   * Nulls the fields only. The views themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.mTitleBackButton = null;
    target.mTitleText = null;
    target.mTitleMoreButton = null;
    target.mTitleBgView = null;
  }
}
