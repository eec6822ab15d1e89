/*
 * Abstract Epoxy model for a hot-topic tile. bind loads picUrl into the background image with
 * banner_ic_empty as the fallback, attaches the click listener to that image, and sets the name
 * text.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;

public abstract class RecommendHotTopicModel extends EpoxyModelWithHolder<RecommendHotTopicModel.RecommendHotTopicHolder> {
  /**
   * Package-private so the concrete subclass's builder setters can assign them. context is passed
   * to image loading, so it must be set before bind.
   */
  Context                context;
  String                 picUrl;
  String                 name;
  View.OnClickListener onClickListener;

  @Override
  public void bind(RecommendHotTopicModel.RecommendHotTopicHolder holder) {
    super.bind(holder);
    // R.mipmap.banner_ic_empty is passed with the URL, and the result goes into the background
    // view.
    StImageUtils.loadCommonImage(context,picUrl,R.mipmap.banner_ic_empty,holder.recommend_hot_topic_bg_image);
    // Only the image receives the click, not the name text. A null listener clears any listener
    // left from an earlier bind.
    holder.recommend_hot_topic_bg_image.setOnClickListener(onClickListener);
    holder.recommend_hot_topic_name_text.setText(name);
  }

  static class RecommendHotTopicHolder extends BaseEpoxyHolder {

    ImageView recommend_hot_topic_bg_image;

    TextView  recommend_hot_topic_name_text;

  }
}
