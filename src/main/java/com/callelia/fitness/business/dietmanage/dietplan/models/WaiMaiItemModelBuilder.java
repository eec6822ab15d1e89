/*
 * Lists the chainable setters used to put a dish row into an Epoxy controller: bind and unbind
 * hooks, the dish data, an id from any of several key forms, a layout and a span-size rule.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.WaimaiItemDto;

/**
 * Chainable setters of WaiMaiItemModel_; each returns the builder.
 */
public interface WaiMaiItemModelBuilder {
  WaiMaiItemModelBuilder onBind(OnModelBoundListener<WaiMaiItemModel_, WaiMaiItemModel.ViewHolder> onModelBoundListener);

  WaiMaiItemModelBuilder onUnbind(OnModelUnboundListener<WaiMaiItemModel_, WaiMaiItemModel.ViewHolder> onModelUnboundListener);

  /**
   * Sets the dish whose name, picture and URL the row shows.
   */
  WaiMaiItemModelBuilder dto(WaimaiItemDto dto);

  WaiMaiItemModelBuilder id(long id);

  WaiMaiItemModelBuilder id(Number... ids);

  WaiMaiItemModelBuilder id(long id1, long id2);

  WaiMaiItemModelBuilder id(CharSequence key);

  WaiMaiItemModelBuilder id(CharSequence key1, CharSequence... key2s);

  WaiMaiItemModelBuilder id(CharSequence key, long id);

  WaiMaiItemModelBuilder layout(int layoutRes);

  WaiMaiItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
