/*
 * Chainable setters for PlanChooseUserMsgModel, implemented by PlanChooseUserMsgModel_; each
 * method returns the builder so calls can be strung together before the model is added to a
 * controller.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;

public interface PlanChooseUserMsgModelBuilder {
  /**
   * The id overloads set the model's Epoxy id from a number, a pair of numbers, text keys or a
   * text key with a number.
   */
  PlanChooseUserMsgModelBuilder id(long id);

  PlanChooseUserMsgModelBuilder id(long id1, long id2);

  PlanChooseUserMsgModelBuilder id(CharSequence key);

  PlanChooseUserMsgModelBuilder id(CharSequence key1, CharSequence... keys);

  PlanChooseUserMsgModelBuilder id(Number... ids);

  PlanChooseUserMsgModelBuilder id(CharSequence key1, long key2);

  PlanChooseUserMsgModelBuilder layout(int layoutRes);

  PlanChooseUserMsgModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * This listener receives the model, its holder and position once bind has finished; the onUnbind
   * listener gets the model and holder when it is unbound.
   */
  PlanChooseUserMsgModelBuilder onBind(
      OnModelBoundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener);

  PlanChooseUserMsgModelBuilder onUnbind(
      OnModelUnboundListener<PlanChooseUserMsgModel_, PlanChooseUserMsgModel.MessageHolder> listener);

  PlanChooseUserMsgModelBuilder item(ShowDataSiriDto item);

  /**
   * Value handed to the sender icon together with the avatar URL and gender when the model binds.
   */
  PlanChooseUserMsgModelBuilder tarentoType(int tarentoType);
}
