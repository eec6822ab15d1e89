/*
 * Declares the chained setters that the generated model offers for building a fat scale weight
 * row. These are Epoxy's id overloads, layout, span size and the bind and unbind listeners, plus
 * one setter for each attribute of FatScaleWeightModel. Each setter returns the builder, so calls
 * can be chained before the model is added to a controller.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.MetricalDataDto;

public interface FatScaleWeightModelBuilder {
  FatScaleWeightModelBuilder id(long id);

  FatScaleWeightModelBuilder id(long id1, long id2);

  FatScaleWeightModelBuilder id(CharSequence key);

  FatScaleWeightModelBuilder id(CharSequence key1, CharSequence... key2s);

  FatScaleWeightModelBuilder id(CharSequence key, long id);

  FatScaleWeightModelBuilder id(Number... ids);

  FatScaleWeightModelBuilder layout(int layoutRes);

  FatScaleWeightModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  FatScaleWeightModelBuilder onBind(
      OnModelBoundListener<FatScaleWeightModel_, FatScaleWeightModel.FatScaleWeightHolder> listener);

  FatScaleWeightModelBuilder onUnbind(
      OnModelUnboundListener<FatScaleWeightModel_, FatScaleWeightModel.FatScaleWeightHolder> listener);

  /**
   * context, metricalDataDto and deviceType map to the model fields that bind reads, and context
   * must be set before the row binds.
   */
  FatScaleWeightModelBuilder context(Activity context);

  FatScaleWeightModelBuilder metricalDataDto(MetricalDataDto metricalDataDto);

  FatScaleWeightModelBuilder deviceType(String deviceType);
}
