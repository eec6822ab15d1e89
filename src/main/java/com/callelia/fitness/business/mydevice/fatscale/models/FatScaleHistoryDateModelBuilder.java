/*
 * Declares the chainable setters for a date row model, each returning the builder so calls can be
 * strung together. layout, context and date set the row's content, the id overloads give the row
 * its identity, and onBind, onUnbind and spanSizeOverride attach callbacks.
 * FatScaleHistoryDateModel_ implements it by returning itself from each.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A Epoxy model builder for creating FatScaleHistoryDateModel_.
 */
public interface FatScaleHistoryDateModelBuilder {

  FatScaleHistoryDateModelBuilder layout(int layoutRes);
  FatScaleHistoryDateModelBuilder context(android.app.Activity context);
  FatScaleHistoryDateModelBuilder date(String date);
  /**
   * The id overloads are alternatives that derive the model's id from one or two longs, a list of
   * numbers, or text keys.
   */
  FatScaleHistoryDateModelBuilder id(long id);

  FatScaleHistoryDateModelBuilder id(Number... ids);

  FatScaleHistoryDateModelBuilder id(long id1, long id2);

  FatScaleHistoryDateModelBuilder id(CharSequence key);

  FatScaleHistoryDateModelBuilder id(CharSequence key, CharSequence... otherKeys);

  FatScaleHistoryDateModelBuilder id(CharSequence key, long id);

  FatScaleHistoryDateModelBuilder onBind(OnModelBoundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateModel.FatScaleHistoryDateHolder> listener);

  FatScaleHistoryDateModelBuilder onUnbind(OnModelUnboundListener<FatScaleHistoryDateModel_, FatScaleHistoryDateModel.FatScaleHistoryDateHolder> listener);

  FatScaleHistoryDateModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
