/*
 * Declares the chainable setters for a type-10 product model; MallViewType10Model_ implements each
 * one, and every implementation returns the same instance, so a caller can set listeners, data and
 * id in one chain.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;
import com.callelia.fitness.qingplus.mall.dto.MallViewTypeEnums;

/**
 * A proxy interface to implement builder methods on a MallViewType10Model
 */
public interface MallViewType10ModelBuilder {
  /**
   * The listener gets the concrete MallViewType10Model_ and its holder after each bind.
   */
  MallViewType10ModelBuilder onBind(OnModelBoundListener<MallViewType10Model_, MallViewType10Model.ModelHolder> listener);

  MallViewType10ModelBuilder onUnbind(OnModelUnboundListener<MallViewType10Model_, MallViewType10Model.ModelHolder> listener);

  /**
   * These three setters fill the fields that bind and equality read.
   */
  MallViewType10ModelBuilder context(Context context);

  MallViewType10ModelBuilder modelData(MallProductDto modelData);

  MallViewType10ModelBuilder mallViewTypeEnums(MallViewTypeEnums mallViewTypeEnums);

  /**
   * The id overloads give the model the identity Epoxy uses to match rows across rebuilds.
   */
  MallViewType10ModelBuilder id(long id);

  MallViewType10ModelBuilder id(Number... ids);

  MallViewType10ModelBuilder id(long id1, long id2);

  MallViewType10ModelBuilder id(CharSequence key);

  MallViewType10ModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  MallViewType10ModelBuilder id(CharSequence key, long id);

  MallViewType10ModelBuilder layout(int layoutRes);

  /**
   * Lets the model report its own span count in a grid layout.
   */
  MallViewType10ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
