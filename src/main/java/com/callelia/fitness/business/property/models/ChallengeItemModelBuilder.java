/*
 * Lists the chainable setters used to build a ChallengeItemModel row: the project, the three share
 * and rule strings passed on to the arena screen, the bind and unbind listeners, the id overloads,
 * the layout and the span size. Each setter returns the builder for chaining.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.property.dto.ChallengeProject;

/**
 * A proxy interface to implement builder methods on a ChallengeItemModel
 */
public interface ChallengeItemModelBuilder {
  ChallengeItemModelBuilder onBind(OnModelBoundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> listener);

  ChallengeItemModelBuilder onUnbind(OnModelUnboundListener<ChallengeItemModel_, ChallengeItemModel.ViewHolder> listener);

  /**
   * The project must be set before the row is bound, because bind reads it without a null check.
   */
  ChallengeItemModelBuilder challengeProject(ChallengeProject challengeProject);

  ChallengeItemModelBuilder shareInfoParams(String shareInfoParams);

  ChallengeItemModelBuilder shareHtmlUrl(String shareHtmlUrl);

  ChallengeItemModelBuilder withdrawalRulesUrl(String withdrawalRulesUrl);

  ChallengeItemModelBuilder id(long id);

  ChallengeItemModelBuilder id(Number... ids);

  ChallengeItemModelBuilder id(long id1, long id2);

  ChallengeItemModelBuilder id(CharSequence key);

  ChallengeItemModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ChallengeItemModelBuilder id(CharSequence key, long id);

  ChallengeItemModelBuilder layout(int layoutRes);

  ChallengeItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
