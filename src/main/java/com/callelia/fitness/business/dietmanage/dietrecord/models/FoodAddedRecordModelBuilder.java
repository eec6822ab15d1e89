/*
 * Declares the chainable setters of the added-food row: bind and unbind hooks, the food item, the
 * listener for row actions, an id from several key forms, a layout and a span-size rule.
 * FoodAddedRecordModel_ implements each one by returning itself.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

/**
 * A proxy interface to implement builder methods on a FoodAddedRecordModel
 */
public interface FoodAddedRecordModelBuilder {
  FoodAddedRecordModelBuilder onBind(OnModelBoundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> listener);

  FoodAddedRecordModelBuilder onUnbind(OnModelUnboundListener<FoodAddedRecordModel_, FoodAddedRecordModel.ViewHolder> listener);

  FoodAddedRecordModelBuilder item(FitNutrientV4VO item);

  /**
   * Receives the delete action; if left unset, the delete button does nothing.
   */
  FoodAddedRecordModelBuilder listener(AdapterNotifyListener listener);

  FoodAddedRecordModelBuilder id(long id);

  FoodAddedRecordModelBuilder id(Number... ids);

  FoodAddedRecordModelBuilder id(long id1, long id2);

  FoodAddedRecordModelBuilder id(CharSequence key);

  FoodAddedRecordModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  FoodAddedRecordModelBuilder id(CharSequence key, long id);

  FoodAddedRecordModelBuilder layout(int layoutRes);

  FoodAddedRecordModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
