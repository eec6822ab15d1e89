/*
 * Declares the chainable setters for a carousel item model: its id forms, layout, bind and unbind
 * hooks, span-size override, and the Context and MallSpellGroupDto it shows. Each setter returns
 * the builder, so calls chain, as MallViewType19ModelGroup does with id, context and modelData.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallSpellGroupDto;

public interface MallViewType19ModelBuilder {

  MallViewType19ModelBuilder id(long id);

  MallViewType19ModelBuilder id(long id1, long id2);

  MallViewType19ModelBuilder id(CharSequence key);

  MallViewType19ModelBuilder id(CharSequence key, long id);

  MallViewType19ModelBuilder id(CharSequence key, CharSequence... idKeys);

  MallViewType19ModelBuilder id(Number... ids);

  MallViewType19ModelBuilder layout(int layoutRes);

  /**
   * Listeners are typed to MallViewType19Model_, the class that implements this builder, so they
   * receive that concrete model.
   */
  MallViewType19ModelBuilder onBind(OnModelBoundListener<MallViewType19Model_, MallViewType19Model.ModelHolder> listener);

  MallViewType19ModelBuilder onUnbind(OnModelUnboundListener<MallViewType19Model_, MallViewType19Model.ModelHolder> listener);

  MallViewType19ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  MallViewType19ModelBuilder context(Context context);

  MallViewType19ModelBuilder modelData(MallSpellGroupDto modelData);
}
