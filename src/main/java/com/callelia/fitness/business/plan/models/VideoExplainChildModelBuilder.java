/*
 * Lists the chainable setters for a VideoExplainChildModel row: the explained item and the user,
 * the id overloads, the layout, the span size, and the bind and unbind listeners. Every method
 * returns the builder, so a caller can set up a row in one chained expression.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.SportExplainDto;
import com.callelia.fitness.db.UserModel;

public interface VideoExplainChildModelBuilder {
  VideoExplainChildModelBuilder item(SportExplainDto item);

  VideoExplainChildModelBuilder user(UserModel user);

  /**
   * The id overloads turn numbers, strings or mixes of both into the model id by which Epoxy
   * matches rows across list updates.
   */
  VideoExplainChildModelBuilder id(long id);

  VideoExplainChildModelBuilder id(long id1, long id2);

  VideoExplainChildModelBuilder id(CharSequence key);

  VideoExplainChildModelBuilder id(CharSequence key, long id);

  VideoExplainChildModelBuilder id(CharSequence key1, CharSequence... keys);

  VideoExplainChildModelBuilder id(Number... ids);

  VideoExplainChildModelBuilder layout(int layoutRes);

  VideoExplainChildModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  VideoExplainChildModelBuilder onBind(OnModelBoundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> listener);

  VideoExplainChildModelBuilder onUnbind(OnModelUnboundListener<VideoExplainChildModel_, VideoExplainChildModel.ViewHolder> listener);
}
