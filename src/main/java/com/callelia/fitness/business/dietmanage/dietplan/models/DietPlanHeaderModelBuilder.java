/*
 * Declares the chainable setters for the header model. DietPlanHeaderModel_ implements each one
 * and returns itself, so calls such as id, dto and onBind can be strung together before the model
 * is added to a controller.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.DietPlanBaseDataDto;

public interface DietPlanHeaderModelBuilder {

  DietPlanHeaderModelBuilder id(long s);

  DietPlanHeaderModelBuilder id(long s, long s1);

  DietPlanHeaderModelBuilder id(CharSequence charSequence);

  DietPlanHeaderModelBuilder id(CharSequence charSequence, long s);

  DietPlanHeaderModelBuilder id(CharSequence charSequence, CharSequence... charSequences);

  DietPlanHeaderModelBuilder id(Number... number);

  DietPlanHeaderModelBuilder layout(int i);

  /**
   * The listener receives the model, its holder and the adapter position after each bind.
   */
  DietPlanHeaderModelBuilder onBind(
      OnModelBoundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> onModelBoundListener);

  DietPlanHeaderModelBuilder onUnbind(
      OnModelUnboundListener<DietPlanHeaderModel_, DietPlanHeaderModel.DietPlanHeaderHolder> onModelUnboundListener);

  DietPlanHeaderModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);

  /**
   * Sets the data the holder will display on the next bind; null leaves the header views
   * unchanged.
   */
  DietPlanHeaderModelBuilder dto(DietPlanBaseDataDto dto);
}
