/*
 * Lists the chained setters that HotTopicModel_ implements. Each returns the builder, so id,
 * hotTopicDto, modelFrom and the listeners can be set in one expression.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.HotTopicDto;

public interface HotTopicModelBuilder {
  HotTopicModelBuilder id(long id);

  HotTopicModelBuilder id(long id1, long id2);

  HotTopicModelBuilder id(CharSequence key);

  HotTopicModelBuilder id(CharSequence key, long id);

  HotTopicModelBuilder id(CharSequence key, CharSequence... otherKeys);

  HotTopicModelBuilder id(Number... ids);

  HotTopicModelBuilder layout(int layoutRes);

  /**
   * modelFrom is passed with the DTO to HotTopicModel.ViewHolder.bind.
   */
  HotTopicModelBuilder modelFrom(int modelFrom);

  HotTopicModelBuilder hotTopicDto(HotTopicDto hotTopicDto);

  /**
   * The bind and unbind listeners receive HotTopicModel_ and its holder.
   */
  HotTopicModelBuilder onBind(
      OnModelBoundListener<HotTopicModel_, HotTopicModel.ViewHolder> listener);

  HotTopicModelBuilder onUnbind(
      OnModelUnboundListener<HotTopicModel_, HotTopicModel.ViewHolder> listener);

  HotTopicModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
