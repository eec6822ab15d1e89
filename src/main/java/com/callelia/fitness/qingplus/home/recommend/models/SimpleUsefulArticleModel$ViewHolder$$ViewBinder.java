package com.callelia.fitness.qingplus.home.recommend.models;

import android.view.View;

import com.callelia.fitness.R;

/**
 * Fills the holder fields from the inflated item view. findRequiredView fails if the layout lacks
 * one of these ids.
 */
public class SimpleUsefulArticleModel$ViewHolder$$ViewBinder<T extends SimpleUsefulArticleModel.ViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.useful_model_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.useful_model_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.useful_model_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.useful_model_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.useful_model_read_count, "field 'readCountText'");
    target.readCountText = finder.castView(view, R.id.useful_model_read_count, "field 'readCountText'");
    view = finder.findRequiredView(source, R.id.theme_name, "field 'themeNametext'");
    target.themeNametext = finder.castView(view, R.id.theme_name, "field 'themeNametext'");
    // divideLine is declared as a plain View, so the found view is assigned without castView.
    view = finder.findRequiredView(source, R.id.top_divide_line, "field 'divideLine'");
    target.divideLine = view;
  }

  /**
   * Clears every bound view so the holder does not keep the old item views alive.
   */
  @Override public void unbind(T target) {
    target.itemLayout = null;
    target.imageView = null;
    target.titleText = null;
    target.readCountText = null;
    target.themeNametext = null;
    target.divideLine = null;
  }
}
