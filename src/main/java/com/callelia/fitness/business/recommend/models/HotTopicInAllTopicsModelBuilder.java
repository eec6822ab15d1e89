/*
 * Declares the chained setters that HotTopicInAllTopicsModel_ implements. Each setter returns the
 * builder, so calls such as id(...).hotTopicDto(dto).width(w) can be strung together before the
 * model is added to a controller.
 */
package com.callelia.fitness.business.recommend.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.HotTopicDto;

public interface HotTopicInAllTopicsModelBuilder {
  HotTopicInAllTopicsModelBuilder id(long id);

  HotTopicInAllTopicsModelBuilder id(long id1, long id2);

  HotTopicInAllTopicsModelBuilder id(CharSequence key);

  HotTopicInAllTopicsModelBuilder id(CharSequence key, long id);

  HotTopicInAllTopicsModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * The id overloads let a caller key the model by number, by string or by a mix of both.
   * HotTopicInAllTopicsModel_ passes each one to the base model unchanged.
   */
  HotTopicInAllTopicsModelBuilder id(Number... ids);

  HotTopicInAllTopicsModelBuilder layout(int layoutRes);

  HotTopicInAllTopicsModelBuilder modelFrom(int modelFrom);

  HotTopicInAllTopicsModelBuilder hotTopicDto(HotTopicDto hotTopicDto);

  HotTopicInAllTopicsModelBuilder width(int width);

  HotTopicInAllTopicsModelBuilder onBind(
      OnModelBoundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> listener);

  HotTopicInAllTopicsModelBuilder onUnbind(
      OnModelUnboundListener<HotTopicInAllTopicsModel_, HotTopicInAllTopicsModel.ViewHolder> listener);

  HotTopicInAllTopicsModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
