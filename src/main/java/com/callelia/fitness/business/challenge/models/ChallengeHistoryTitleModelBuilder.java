/*
 * Gives a chainable builder interface for the title model: every method returns the builder, so
 * calls can be chained.
 */
package com.callelia.fitness.business.challenge.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.challenge.dto.HistoricalDataDTO;

public interface ChallengeHistoryTitleModelBuilder {
  /**
   * The two setters match the model's context and historicalDataDTO fields.
   */
  ChallengeHistoryTitleModelBuilder context(Context context);

  ChallengeHistoryTitleModelBuilder historicalDataDTO(HistoricalDataDTO historicalDataDTO);

  /**
   * The id overloads set the model's Epoxy id from numbers, a text key or a mix of both.
   */
  ChallengeHistoryTitleModelBuilder id(long id);

  ChallengeHistoryTitleModelBuilder id(long id1, long id2);

  ChallengeHistoryTitleModelBuilder id(CharSequence key);

  ChallengeHistoryTitleModelBuilder id(CharSequence key, long id);

  ChallengeHistoryTitleModelBuilder id(CharSequence key1, CharSequence... keys);

  ChallengeHistoryTitleModelBuilder id(Number... ids);

  ChallengeHistoryTitleModelBuilder layout(int layoutRes);

  ChallengeHistoryTitleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The bind and unbind listeners are typed to the concrete ChallengeHistoryTitleModel_ and its
   * holder.
   */
  ChallengeHistoryTitleModelBuilder onBind(OnModelBoundListener<ChallengeHistoryTitleModel_, ChallengeHistoryTitleModel.ModelHolder> listener);

  ChallengeHistoryTitleModelBuilder onUnbind(OnModelUnboundListener<ChallengeHistoryTitleModel_, ChallengeHistoryTitleModel.ModelHolder> listener);
}
