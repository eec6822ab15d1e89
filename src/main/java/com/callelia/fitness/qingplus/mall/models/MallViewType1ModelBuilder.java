/*
 * Declares the chainable setters for a product card model: its id forms, layout, bind and unbind
 * hooks, span-size override, and the Context and MallProductDto that MallViewType1Model reads in
 * bind. Each setter returns the builder, so calls chain.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallProductDto;

public interface MallViewType1ModelBuilder {

  MallViewType1ModelBuilder id(long id);

  MallViewType1ModelBuilder id(long id1, long id2);

  MallViewType1ModelBuilder id(CharSequence key);

  MallViewType1ModelBuilder id(CharSequence key, long id);

  MallViewType1ModelBuilder id(CharSequence key, CharSequence... idKeys);

  MallViewType1ModelBuilder id(Number... ids);

  MallViewType1ModelBuilder layout(int layoutRes);

  /**
   * Listeners are typed to MallViewType1Model_, so they receive that concrete model and its
   * ModelHolder.
   */
  MallViewType1ModelBuilder onBind(OnModelBoundListener<MallViewType1Model_, MallViewType1Model.ModelHolder> listener);

  MallViewType1ModelBuilder onUnbind(OnModelUnboundListener<MallViewType1Model_, MallViewType1Model.ModelHolder> listener);

  MallViewType1ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MallViewType1ModelBuilder context(Context context);

  MallViewType1ModelBuilder modelData(MallProductDto modelData);
}
