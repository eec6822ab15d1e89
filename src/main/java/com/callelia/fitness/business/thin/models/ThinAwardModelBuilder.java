/*
 * Builder view of ThinAwardModel_, listing the setters an Epoxy controller chains when adding an
 * award row. Each method returns the builder so id, layout, item and listener settings fit in one
 * expression.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.ThinAwardDto;

public interface ThinAwardModelBuilder {
  ThinAwardModelBuilder id(long id);

  ThinAwardModelBuilder id(long id1, long id2);

  ThinAwardModelBuilder id(CharSequence key);

  ThinAwardModelBuilder id(CharSequence key1, CharSequence... keys);

  ThinAwardModelBuilder id(CharSequence key, long id);

  ThinAwardModelBuilder id(Number... ids);

  ThinAwardModelBuilder layout(int layoutRes);

  /**
   * The DTO the row displays; if it stays null, binding writes nothing to the views.
   */
  ThinAwardModelBuilder item(ThinAwardDto item);

  ThinAwardModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener gets the concrete model and its ViewHolder after each bind.
   */
  ThinAwardModelBuilder onBind(
      OnModelBoundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> listener);

  ThinAwardModelBuilder onUnbind(
      OnModelUnboundListener<ThinAwardModel_, ThinAwardModel.ViewHolder> listener);
}
