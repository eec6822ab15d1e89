/*
 * Chainable setters for RecommendHotTopicModel_: the id overloads, layout, bind and unbind
 * listeners and span size, plus the context, picture URL, name and click listener that
 * RecommendHotTopicModel.bind reads. Each setter returns the builder, so calls can chain.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface RecommendHotTopicModelBuilder {
  RecommendHotTopicModelBuilder id(long id);

  RecommendHotTopicModelBuilder id(long id1, long id2);

  RecommendHotTopicModelBuilder id(CharSequence key);

  RecommendHotTopicModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  RecommendHotTopicModelBuilder id(CharSequence key, long id);

  RecommendHotTopicModelBuilder id(Number... ids);

  RecommendHotTopicModelBuilder layout(int layoutRes);

  RecommendHotTopicModelBuilder onBind(
      OnModelBoundListener<RecommendHotTopicModel_, RecommendHotTopicModel.RecommendHotTopicHolder> onModelBoundListener);

  RecommendHotTopicModelBuilder onUnbind(
      OnModelUnboundListener<RecommendHotTopicModel_, RecommendHotTopicModel.RecommendHotTopicHolder> onModelUnboundListener);

  RecommendHotTopicModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * This context is used to load the background image during bind.
   */
  RecommendHotTopicModelBuilder context(Context context);

  RecommendHotTopicModelBuilder picUrl(String picUrl);

  RecommendHotTopicModelBuilder name(String name);

  /**
   * A plain View.OnClickListener, stored in the model's onClickListener field and attached to the
   * background image.
   */
  RecommendHotTopicModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * This overload takes a listener typed on RecommendHotTopicModel_ and its holder, so the
   * callback can be given the model as well as the clicked view.
   */
  RecommendHotTopicModelBuilder onClickListener(
      OnModelClickListener<RecommendHotTopicModel_, RecommendHotTopicModel.RecommendHotTopicHolder> listener);
}
