package com.callelia.fitness.qingplus.home.recommend.models;

import android.view.View;

import butterknife.ButterKnife;

import com.callelia.fitness.R;

/**
 * Each view is required. A missing id or a view of another type fails binding, so model_hot_topic
 * must hold all three.
 */
public class HotTopicModel$ViewHolder$$ViewBinder<T extends HotTopicModel.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.hot_topic_bg_image, "field 'mBgImage'");
    target.mBgImage = finder.castView(view, R.id.hot_topic_bg_image, "field 'mBgImage'");
    view = finder.findRequiredView(source, R.id.hot_topic_name_text, "field 'mNameText'");
    target.mNameText = finder.castView(view, R.id.hot_topic_name_text, "field 'mNameText'");
    view = finder.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = finder.castView(view, R.id.item_layout, "field 'itemLayout'");
  }

  @Override
  public void unbind(T target) {
    // Drops the view references so the holder does not keep the old views alive.
    target.mBgImage = null;
    target.mNameText = null;
    target.itemLayout = null;
  }
}
