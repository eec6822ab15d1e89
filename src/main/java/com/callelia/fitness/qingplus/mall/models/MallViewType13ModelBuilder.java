/*
 * Declares the chainable setters for a type-13 header model. MallViewType13Model_ implements each
 * and returns itself, so listeners, context, data and id can be set in one expression.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallViewType13Dto;

/**
 * A proxy interface to implement builder methods on a MallViewType13Model
 */
public interface MallViewType13ModelBuilder {
  /**
   * Called with the concrete MallViewType13Model_ and its holder after each bind.
   */
  MallViewType13ModelBuilder onBind(OnModelBoundListener<MallViewType13Model_, MallViewType13Model.ModelHolder> listener);

  MallViewType13ModelBuilder onUnbind(OnModelUnboundListener<MallViewType13Model_, MallViewType13Model.ModelHolder> listener);

  /**
   * Fills the fields that bind reads; modelData must not be null when bind runs.
   */
  MallViewType13ModelBuilder context(Context context);

  MallViewType13ModelBuilder modelData(MallViewType13Dto modelData);

  /**
   * The id overloads set the identity Epoxy uses to match a header across rebuilds.
   */
  MallViewType13ModelBuilder id(long id);

  MallViewType13ModelBuilder id(Number... ids);

  MallViewType13ModelBuilder id(long id1, long id2);

  MallViewType13ModelBuilder id(CharSequence key);

  MallViewType13ModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  MallViewType13ModelBuilder id(CharSequence key, long id);

  MallViewType13ModelBuilder layout(int layoutRes);

  /**
   * Allows a custom span count when the list is a grid.
   */
  MallViewType13ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
