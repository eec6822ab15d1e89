/*
 * Declares the chainable calls that configure a fat-scale card before it is added to an Epoxy
 * controller. Each call returns the builder.
 */
package com.callelia.fitness.qingplus.mine.bodyfile.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;

/**
 * A builder interface to generate a {@link BodyFileFatScaleModel_} object
 */
public interface BodyFileFatScaleModelBuilder {

  BodyFileFatScaleModelBuilder id(long id);

  BodyFileFatScaleModelBuilder id(long id1, long id2);

  BodyFileFatScaleModelBuilder id(CharSequence key);

  BodyFileFatScaleModelBuilder id(CharSequence key1, CharSequence... key2);

  BodyFileFatScaleModelBuilder id(Number... arg0);

  BodyFileFatScaleModelBuilder id(CharSequence key, long id);

  BodyFileFatScaleModelBuilder layout(int arg0);

  BodyFileFatScaleModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  BodyFileFatScaleModelBuilder onBind(OnModelBoundListener<BodyFileFatScaleModel_, BodyFileFatScaleModel.BodyFileFatScaleHolder> callback);

  BodyFileFatScaleModelBuilder onUnbind(OnModelUnboundListener<BodyFileFatScaleModel_, BodyFileFatScaleModel.BodyFileFatScaleHolder> callback);

  /**
   * The activity bindData needs for its font lookup. Leaving it null makes binding throw.
   */
  BodyFileFatScaleModelBuilder context(Activity context);

  /**
   * Null is accepted, and the card then renders from an empty FatScaleBodyDataDto.
   */
  BodyFileFatScaleModelBuilder fatScaleBodyDataDto(FatScaleBodyDataDto fatScaleBodyDataDto);
}
