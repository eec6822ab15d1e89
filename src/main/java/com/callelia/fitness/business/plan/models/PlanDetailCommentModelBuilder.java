/*
 * Chainable setter contract for the plan-detail comment row, implemented by
 * PlanDetailCommentModel_. planId and canComment feed the click that opens the comment list, and
 * item is the one comment previewed, or null for the empty state.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.SchemeCommentDto;

/**
 * Builder to help with the construction of {@link PlanDetailCommentModel_}, which is an {@link EpoxyModel}.
 */
public interface PlanDetailCommentModelBuilder {

  /**
   * Passed on to the comment list screen when the row is tapped.
   */
  PlanDetailCommentModelBuilder canComment(boolean canComment);

  /**
   * Every id overload sets the same Epoxy id, which should stay stable per row across controller
   * rebuilds.
   */
  PlanDetailCommentModelBuilder id(long id);

  PlanDetailCommentModelBuilder id(long id1, long id2);

  PlanDetailCommentModelBuilder id(CharSequence key);

  PlanDetailCommentModelBuilder id(CharSequence key1, long key2);

  PlanDetailCommentModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  PlanDetailCommentModelBuilder id(Number... ids);

  /**
   * Null is allowed and selects the holder's empty-state branch.
   */
  PlanDetailCommentModelBuilder item(SchemeCommentDto item);

  PlanDetailCommentModelBuilder layout(int layoutRes);

  PlanDetailCommentModelBuilder onBind(OnModelBoundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> listener);

  PlanDetailCommentModelBuilder onUnbind(OnModelUnboundListener<PlanDetailCommentModel_, PlanDetailCommentModel.ViewHolder> listener);

  PlanDetailCommentModelBuilder planId(String planId);

  PlanDetailCommentModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
