/*
 * Binds one hot-topic row: the background image, the name text and the RelativeLayout at
 * item_layout are found in the row's view and stored in the holder. unbind nulls them once.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.view.View;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class HotTopicModel$ViewHolder_ViewBinding<T extends HotTopicModel.ViewHolder> implements Unbinder {
  protected T target;

  public HotTopicModel$ViewHolder_ViewBinding(final T target, View source) {
    this.target = target;
    View view;
    view = Utils.findRequiredView(source, R.id.hot_topic_bg_image, "field 'mBgImage'");
    target.mBgImage = Utils.castView(view, R.id.hot_topic_bg_image, "field 'mBgImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.hot_topic_name_text, "field 'mNameText'");
    target.mNameText = Utils.castView(view, R.id.hot_topic_name_text, "field 'mNameText'", TextView.class);
    // The two article-row bindings bind the same item_layout id, also cast to RelativeLayout, so
    // every one of these rows expects a RelativeLayout under that id.
    view = Utils.findRequiredView(source, R.id.item_layout, "field 'itemLayout'");
    target.itemLayout = Utils.castView(view, R.id.item_layout, "field 'itemLayout'", RelativeLayout.class);
  }

  /**
   * A second call finds target null and throws IllegalStateException.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mBgImage = null;
    target.mNameText = null;
    target.itemLayout = null;
  }
}
