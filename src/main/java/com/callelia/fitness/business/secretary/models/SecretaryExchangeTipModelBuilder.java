/*
 * Declares the chained setters used to configure a SecretaryExchangeTipModel row;
 * SecretaryExchangeTipModel_ implements each one by returning itself. The id overloads give the
 * row its identity for Epoxy's list diffing. layout and spanSizeOverride adjust how the row is
 * shown, and title and secretaryInfoDto set its content.
 */
package com.callelia.fitness.business.secretary.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.secretary.dto.SecretaryInfoDto;

public interface SecretaryExchangeTipModelBuilder {
  /**
   * Each id overload is reduced to a single long, and sibling rows need distinct ids so Epoxy can
   * match them across rebuilds.
   */
  SecretaryExchangeTipModelBuilder id(long id);

  SecretaryExchangeTipModelBuilder id(long id1, long id2);

  SecretaryExchangeTipModelBuilder id(CharSequence key);

  SecretaryExchangeTipModelBuilder id(CharSequence key, long id);

  SecretaryExchangeTipModelBuilder id(CharSequence key, CharSequence... otherKeys);

  SecretaryExchangeTipModelBuilder id(Number... ids);

  /**
   * Overrides the layout returned by getDefaultLayout.
   */
  SecretaryExchangeTipModelBuilder layout(int layoutRes);

  SecretaryExchangeTipModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener receives the concrete model, the holder and the adapter position once binding has
   * finished.
   */
  SecretaryExchangeTipModelBuilder onBind(
      OnModelBoundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> listener);

  SecretaryExchangeTipModelBuilder onUnbind(
      OnModelUnboundListener<SecretaryExchangeTipModel_, SecretaryExchangeTipModel.ViewHolder> listener);

  SecretaryExchangeTipModelBuilder title(String title);

  /**
   * Supplies the data used for both the progress text and the dialog contents.
   */
  SecretaryExchangeTipModelBuilder secretaryInfoDto(SecretaryInfoDto secretaryInfoDto);
}
