/*
 * Fills the hot-topic holder's background ImageView and name TextView by id from the source view,
 * and nulls both on unbind. A missing view or a view of the wrong type throws during construction,
 * so the layout must contain both ids.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendHotTopicModel$RecommendHotTopicHolder_ViewBinding implements Unbinder {
  private RecommendHotTopicModel.RecommendHotTopicHolder target;

  public RecommendHotTopicModel$RecommendHotTopicHolder_ViewBinding(
      RecommendHotTopicModel.RecommendHotTopicHolder target, View source) {
    this.target = target;

    // The field names match the view ids, and the quoted text is what appears in the error if the
    // lookup fails.
    target.recommend_hot_topic_bg_image = Utils.findRequiredViewAsType(source, R.id.recommend_hot_topic_bg_image, "field 'recommend_hot_topic_bg_image'", ImageView.class);
    target.recommend_hot_topic_name_text = Utils.findRequiredViewAsType(source, R.id.recommend_hot_topic_name_text, "field 'recommend_hot_topic_name_text'", TextView.class);
  }

  @Override
  public void unbind() {
    RecommendHotTopicModel.RecommendHotTopicHolder target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommend_hot_topic_bg_image = null;
    target.recommend_hot_topic_name_text = null;
  }
}
