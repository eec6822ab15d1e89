/*
 * Declares the chained setters for building a tradition sport list row, each returning the builder
 * so calls can be strung together. The id overloads set the row's identity, item gives the sport
 * shown, rxbusRecordWindowKey names the RxBus tag posted on a record tap, and keywords selects the
 * text to highlight in the name.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

public interface TraditionSportListItemModelBuilder {

  TraditionSportListItemModelBuilder id(long id);

  TraditionSportListItemModelBuilder id(long id1, long id2);

  TraditionSportListItemModelBuilder id(CharSequence key);

  TraditionSportListItemModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TraditionSportListItemModelBuilder id(CharSequence key, long id);

  TraditionSportListItemModelBuilder id(Number... ids);

  TraditionSportListItemModelBuilder layout(int layoutRes);

  TraditionSportListItemModelBuilder onBind(
      OnModelBoundListener<TraditionSportListItemModel_, TraditionSportListItemModel.TraditionSportListItemHolder> listener);

  TraditionSportListItemModelBuilder onUnbind(
      OnModelUnboundListener<TraditionSportListItemModel_, TraditionSportListItemModel.TraditionSportListItemHolder> listener);

  TraditionSportListItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  TraditionSportListItemModelBuilder item(TraditionSportDto item);

  TraditionSportListItemModelBuilder rxbusRecordWindowKey(String rxbusRecordWindowKey);

  /**
   * Leaving keywords empty shows the name without highlighting.
   */
  TraditionSportListItemModelBuilder keywords(String keywords);
}
