/*
 * Builder view of EatOutsideGuideModel_: every setter returns the builder, so a controller can
 * chain its calls.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.EatOutsideGuideDto;

/**
 * A proxy interface to implement builder methods on a EatOutsideGuideModel
 */
public interface EatOutsideGuideModelBuilder {
  /**
   * The listener runs after each bind with the model, the holder and the position.
   */
  EatOutsideGuideModelBuilder onBind(OnModelBoundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> listener);

  EatOutsideGuideModelBuilder onUnbind(OnModelUnboundListener<EatOutsideGuideModel_, EatOutsideGuideModel.EatOutsideGuideHolder> listener);

  /**
   * The guide DTO the row shows; it must be set before the row binds.
   */
  EatOutsideGuideModelBuilder data(EatOutsideGuideDto data);

  /**
   * Each id overload folds its arguments into the one long id that Epoxy uses to match rows.
   */
  EatOutsideGuideModelBuilder id(long id);

  EatOutsideGuideModelBuilder id(Number... ids);

  EatOutsideGuideModelBuilder id(long id1, long id2);

  EatOutsideGuideModelBuilder id(CharSequence key);

  EatOutsideGuideModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  EatOutsideGuideModelBuilder id(CharSequence key, long id);

  EatOutsideGuideModelBuilder layout(int layoutRes);

  EatOutsideGuideModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
