/*
 * Declares the chained setters of a list model built from two body readings, first and second,
 * plus one FatScaleDataTypeEnums value, the host Activity, bind and unbind listeners, id, layout
 * and span size. Each setter returns the builder, so a whole model can be set up in one expression
 * before it is added to a controller.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleBodyDataDto;
import com.callelia.fitness.business.mydevice.fatscale.dto.FatScaleDataTypeEnums;

/**
 * Chainable setters of FatScalePKDataModel_; each returns the builder.
 */
public interface FatScalePKDataModelBuilder {
  FatScalePKDataModelBuilder onBind(OnModelBoundListener<FatScalePKDataModel_, FatScalePKDataModel.FatScalePKHolder> listener);

  FatScalePKDataModelBuilder onUnbind(OnModelUnboundListener<FatScalePKDataModel_, FatScalePKDataModel.FatScalePKHolder> listener);

  FatScalePKDataModelBuilder context(Activity context);

  FatScalePKDataModelBuilder first(FatScaleBodyDataDto first);

  FatScalePKDataModelBuilder second(FatScaleBodyDataDto second);

  FatScalePKDataModelBuilder fatScaleDataTypeEnums(FatScaleDataTypeEnums fatScaleDataTypeEnums);

  /**
   * The id overloads give the model its Epoxy id from one number, several numbers or text keys.
   * Epoxy matches a model with its earlier version across rebuilds by this id.
   */
  FatScalePKDataModelBuilder id(long id);

  FatScalePKDataModelBuilder id(Number... ids);

  FatScalePKDataModelBuilder id(long id1, long id2);

  FatScalePKDataModelBuilder id(CharSequence key);

  FatScalePKDataModelBuilder id(CharSequence key1, CharSequence... keys2);

  FatScalePKDataModelBuilder id(CharSequence key1, long key2);

  FatScalePKDataModelBuilder layout(int layoutRes);

  FatScalePKDataModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);
}
