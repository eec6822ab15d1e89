/*
 * Declares the chainable setters a caller uses to configure a header row. Each returns the builder
 * so calls can be strung together, and ThinHeaderModel_ implements every one with a method that
 * returns itself.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.thin.dto.BonusInformationDto;

public interface ThinHeaderModelBuilder {
  ThinHeaderModelBuilder id(long id);

  ThinHeaderModelBuilder id(long id1, long id2);

  ThinHeaderModelBuilder id(CharSequence key);

  ThinHeaderModelBuilder id(Number... ids);

  ThinHeaderModelBuilder id(CharSequence key1, CharSequence... keys);

  ThinHeaderModelBuilder id(CharSequence key, long id);

  ThinHeaderModelBuilder layout(int layoutRes);

  /**
   * The listener receives the concrete ThinHeaderModel_ together with its holder.
   */
  ThinHeaderModelBuilder onBind(OnModelBoundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> listener);

  ThinHeaderModelBuilder onUnbind(OnModelUnboundListener<ThinHeaderModel_, ThinHeaderModel.ThinHeaderHolder> listener);

  ThinHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * These three setters fill the model's attributes, which bind later hands to the holder.
   */
  ThinHeaderModelBuilder schemeFirstUrl(String schemeFirstUrl);

  ThinHeaderModelBuilder buyUrl(String buyUrl);

  ThinHeaderModelBuilder item(BonusInformationDto item);
}
