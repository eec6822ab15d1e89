package com.callelia.fitness.qingplus.home.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Assigns each UsefulArticleHolder field from the bound layout. Every view is required, so a
 * layout lacking any of these ids fails here rather than leaving a null field.
 */
public class UsefulArticleModel$UsefulArticleHolder$$ViewBinder<T extends UsefulArticleModel.UsefulArticleHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent. The quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
    view = finder.findRequiredView(source, R.id.useful_model_image, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.useful_model_image, "field 'imageView'");
    view = finder.findRequiredView(source, R.id.useful_model_title, "field 'titleText'");
    target.titleText = finder.castView(view, R.id.useful_model_title, "field 'titleText'");
    view = finder.findRequiredView(source, R.id.useful_model_content, "field 'contentText'");
    target.contentText = finder.castView(view, R.id.useful_model_content, "field 'contentText'");
    view = finder.findRequiredView(source, R.id.useful_model_read_count, "field 'readCountText'");
    target.readCountText = finder.castView(view, R.id.useful_model_read_count, "field 'readCountText'");
    view = finder.findRequiredView(source, R.id.remove_collect_textview, "field 'removeCollectText'");
    target.removeCollectText = finder.castView(view, R.id.remove_collect_textview, "field 'removeCollectText'");
    view = finder.findRequiredView(source, R.id.top_line, "field 'mTopLine'");
    // mTopLine is declared as a plain View, so it is stored without castView.
    target.mTopLine = view;
  }

  @Override
  public void unbind(T target) {
    // Clears every field so the holder keeps no view references after unbinding.
    target.itemLayout = null;
    target.imageView = null;
    target.titleText = null;
    target.contentText = null;
    target.readCountText = null;
    target.removeCollectText = null;
    target.mTopLine = null;
  }
}
