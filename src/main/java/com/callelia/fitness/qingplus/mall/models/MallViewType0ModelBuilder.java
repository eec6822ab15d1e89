/*
 * Lists the chainable setters a controller uses on MallViewType0Model_: the two attributes, the
 * bind and unbind listeners, the id overloads, layout and span size. Each one returns the builder,
 * so calls can be chained.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;

/**
 * A proxy interface to implement builder methods on a MallViewType0Model
 */
public interface MallViewType0ModelBuilder {
  /**
   * The listener is called after each bind with the model, the holder and the position.
   */
  MallViewType0ModelBuilder onBind(OnModelBoundListener<MallViewType0Model_, MallViewType0Model.ModelHolder> listener);

  MallViewType0ModelBuilder onUnbind(OnModelUnboundListener<MallViewType0Model_, MallViewType0Model.ModelHolder> listener);

  MallViewType0ModelBuilder context(Context context);

  MallViewType0ModelBuilder modelData(MallViewType0Dto modelData);

  MallViewType0ModelBuilder id(long id);

  /**
   * These overloads build the Epoxy id from numbers or strings; rows that must be told apart need
   * distinct ids.
   */
  MallViewType0ModelBuilder id(Number... ids);

  MallViewType0ModelBuilder id(long id1, long id2);

  MallViewType0ModelBuilder id(CharSequence key);

  MallViewType0ModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  MallViewType0ModelBuilder id(CharSequence key, long id);

  MallViewType0ModelBuilder layout(int layoutRes);

  MallViewType0ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
