/*
 * Lists the chainable setters for a recommended-user model. Each setter returns the builder so
 * calls can be chained, setting ids, the shown item, bind and unbind hooks, layout and span size.
 */
package com.callelia.fitness.business.community.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.TarentoMoreVO;

public interface RecommendTarentoModelBuilder {
  RecommendTarentoModelBuilder id(long id);

  RecommendTarentoModelBuilder id(long id1, long id2);

  RecommendTarentoModelBuilder id(CharSequence key);

  RecommendTarentoModelBuilder id(CharSequence key, long id);

  RecommendTarentoModelBuilder id(CharSequence key, CharSequence... keys);

  RecommendTarentoModelBuilder id(Number... ids);

  /**
   * The only data attribute. It becomes the item that bind passes to the holder's bindData.
   */
  RecommendTarentoModelBuilder item(TarentoMoreVO item);

  /**
   * The hooks receive the model together with its RecommendTarentoViewHolder once binding finishes
   * or after unbinding.
   */
  RecommendTarentoModelBuilder onBind(
      OnModelBoundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> listener);

  RecommendTarentoModelBuilder onUnbind(
      OnModelUnboundListener<RecommendTarentoModel_, RecommendTarentoModel.RecommendTarentoViewHolder> listener);

  RecommendTarentoModelBuilder layout(int layoutRes);

  RecommendTarentoModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
