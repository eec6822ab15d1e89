/*
 * Declares the chainable setters of the model that holds a list of nested Epoxy models: the id
 * overloads, layout, span size override, bind and unbind listeners, and the data list. Each setter
 * returns the builder, so calls can be chained.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

public interface PlanChooseListModelBuilder {
  PlanChooseListModelBuilder id(long id);

  PlanChooseListModelBuilder id(Number... ids);

  PlanChooseListModelBuilder id(long id1, long id2);

  PlanChooseListModelBuilder id(CharSequence key);

  PlanChooseListModelBuilder id(CharSequence key1, CharSequence... keys);

  PlanChooseListModelBuilder id(CharSequence key, long id);

  PlanChooseListModelBuilder layout(int layoutRes);

  /**
   * Holds the nested models. The implementation marks a mutation before storing them, so a change
   * made after the model was added can be reported.
   */
  PlanChooseListModelBuilder data(List<? extends EpoxyModel<?>> data);

  PlanChooseListModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  PlanChooseListModelBuilder onBind(
      OnModelBoundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener);

  PlanChooseListModelBuilder onUnbind(
      OnModelUnboundListener<PlanChooseListModel_, PlanChooseListModel.ViewHolder> listener);
}
