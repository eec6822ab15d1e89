/*
 * Declares the chained setters that configure a fat-scale result row before it is added to an
 * Epoxy controller: identity, layout, the hosting Activity, two data objects, bind and unbind
 * callbacks, and span size, each returning the builder so calls can be strung together.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleResultItemDto;

/**
 * Builder for {@link FatScaleResultModel_} models.
 */
public interface FatScaleResultModelBuilder {
  FatScaleResultModelBuilder id(long id);

  FatScaleResultModelBuilder id(long id1, long id2);

  FatScaleResultModelBuilder id(CharSequence key);

  FatScaleResultModelBuilder id(CharSequence key, long id1);

  /**
   * The multi-key id overloads fold several values into one model id, which Epoxy uses to match
   * rows across list updates.
   */
  FatScaleResultModelBuilder id(CharSequence key1, CharSequence... keys2);

  FatScaleResultModelBuilder id(Number... ids);

  /**
   * Replaces the model's default layout resource for this instance only.
   */
  FatScaleResultModelBuilder layout(int layoutRes);

  FatScaleResultModelBuilder context(Activity context);

  FatScaleResultModelBuilder fatScaleResultItemDto(FatScaleResultItemDto fatScaleResultItemDto);

  FatScaleResultModelBuilder bodyDataDto(FatScaleBodyDataDto bodyDataDto);

  FatScaleResultModelBuilder onBind(
      OnModelBoundListener<FatScaleResultModel_, FatScaleResultModel.FatScaleResultHolder> listener);

  FatScaleResultModelBuilder onUnbind(OnModelUnboundListener<FatScaleResultModel_, FatScaleResultModel.FatScaleResultHolder> listener);

  FatScaleResultModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
