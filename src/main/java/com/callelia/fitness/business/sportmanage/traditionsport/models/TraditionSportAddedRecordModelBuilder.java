/*
 * Declares the chained setters for building an added-record row, each returning the builder so
 * calls can be strung together, and TraditionSportAddedRecordModel_ implements every one of them
 * by returning itself. The id overloads give the row its identity, item supplies the record shown
 * and listener receives the delete tap.
 */
package com.callelia.fitness.business.sportmanage.traditionsport.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.sportmanage.traditionsport.dto.TraditionSportDto;

public interface TraditionSportAddedRecordModelBuilder {

  TraditionSportAddedRecordModelBuilder id(long id);

  TraditionSportAddedRecordModelBuilder id(long id1, long id2);

  TraditionSportAddedRecordModelBuilder id(CharSequence key);

  TraditionSportAddedRecordModelBuilder id(CharSequence key, CharSequence... otherKeys);

  TraditionSportAddedRecordModelBuilder id(CharSequence key, long id);

  TraditionSportAddedRecordModelBuilder id(Number... ids);

  TraditionSportAddedRecordModelBuilder layout(int layoutRes);

  TraditionSportAddedRecordModelBuilder onBind(
      OnModelBoundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> listener);

  TraditionSportAddedRecordModelBuilder onUnbind(
      OnModelUnboundListener<TraditionSportAddedRecordModel_, TraditionSportAddedRecordModel.ViewHolder> listener);

  TraditionSportAddedRecordModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Both item and listener must be set before the row is bound: bind reads item directly, and the
   * delete tap calls listener.
   */
  TraditionSportAddedRecordModelBuilder item(TraditionSportDto item);

  TraditionSportAddedRecordModelBuilder listener(AdapterNotifyListener listener);
}
