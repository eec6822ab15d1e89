/*
 * Chainable setters for RecommendFeedModel_: id overloads, layout, bind and unbind listeners, span
 * size override and the note item. Each returns the builder, so a row can be set up in one
 * expression.
 */
package com.callelia.fitness.business.community.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;

public interface RecommendFeedModelBuilder {
  RecommendFeedModelBuilder id(long id);

  RecommendFeedModelBuilder id(long id1, long id2);

  RecommendFeedModelBuilder id(CharSequence key);

  RecommendFeedModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  RecommendFeedModelBuilder id(CharSequence key, long id);

  RecommendFeedModelBuilder id(Number... ids);

  RecommendFeedModelBuilder layout(int layoutRes);

  RecommendFeedModelBuilder onBind(
      OnModelBoundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> onModelBoundListener);

  RecommendFeedModelBuilder onUnbind(
      OnModelUnboundListener<RecommendFeedModel_, RecommendFeedModel.ViewHolder> onModelUnboundListener);

  RecommendFeedModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * Sets the note the row displays. A null value here fails at bind time, not at this call.
   */
  RecommendFeedModelBuilder item(RecommendNoteVO item);
}
