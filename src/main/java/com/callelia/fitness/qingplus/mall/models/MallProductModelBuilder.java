/*
 * Declares the chained setup calls for a product card model, each returning the builder so calls
 * can be strung together. The id overloads set the model's identity, layout and spanSizeOverride
 * adjust how it is displayed, context, modelData and mallViewTypeEnums supply what bind reads, and
 * onBind and onUnbind register callbacks.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;

/**
 * Generated file. Do not modify! */
public interface MallProductModelBuilder {
  MallProductModelBuilder id(long id);

  MallProductModelBuilder id(long id1, long id2);

  MallProductModelBuilder id(CharSequence key);

  MallProductModelBuilder id(CharSequence key1, CharSequence... key2);

  MallProductModelBuilder id(CharSequence key, long id);

  MallProductModelBuilder id(Number... ids);

  MallProductModelBuilder layout(int layoutRes);

  MallProductModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MallProductModelBuilder context(Context context);

  MallProductModelBuilder modelData(MallProductDto modelData);

  MallProductModelBuilder mallViewTypeEnums(MallViewTypeEnums mallViewTypeEnums);

  /**
   * The listener receives the concrete MallProductModel_ together with its holder after each bind.
   */
  MallProductModelBuilder onBind(
      OnModelBoundListener<MallProductModel_, MallProductModel.ModelHolder> listener);

  MallProductModelBuilder onUnbind(
      OnModelUnboundListener<MallProductModel_, MallProductModel.ModelHolder> listener);
}
