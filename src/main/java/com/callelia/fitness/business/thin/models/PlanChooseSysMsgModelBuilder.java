/*
 * Declares the chainable setters of the system message model: the id overloads, layout, span size
 * override, bind and unbind listeners, and the three attributes that bind reads. Each setter
 * returns the builder, so one model can be configured in a single chain.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.siriplanchoose.ShowDataSiriDto;

import java.util.List;

public interface PlanChooseSysMsgModelBuilder {
  PlanChooseSysMsgModelBuilder id(long id);

  PlanChooseSysMsgModelBuilder id(Number... ids);

  PlanChooseSysMsgModelBuilder id(long id1, long id2);

  PlanChooseSysMsgModelBuilder id(CharSequence key);

  PlanChooseSysMsgModelBuilder id(CharSequence key1, CharSequence... keys);

  PlanChooseSysMsgModelBuilder id(CharSequence key, long id);

  PlanChooseSysMsgModelBuilder layout(int layoutRes);

  /**
   * Without an item, bind returns at once and leaves the holder as it was.
   */
  PlanChooseSysMsgModelBuilder item(ShowDataSiriDto item);

  /**
   * When true, bind replaces the layout params of the sender icon's container with new ones
   * carrying a top and a right margin. When false, it restores the params saved earlier, if any.
   */
  PlanChooseSysMsgModelBuilder extraMarginTop(boolean extraMarginTop);

  /**
   * Each string becomes its own text view, in list order, under the message text.
   */
  PlanChooseSysMsgModelBuilder schemes(List<String> schemes);

  PlanChooseSysMsgModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PlanChooseSysMsgModelBuilder onBind(
      OnModelBoundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener);

  PlanChooseSysMsgModelBuilder onUnbind(
      OnModelUnboundListener<PlanChooseSysMsgModel_, PlanChooseSysMsgModel.MessageHolder> listener);
}
