/*
 * Declares the chainable setters a controller uses to configure a DietPlanTotalMenuModel: ids,
 * layout, the activity, item and edit mode that bindData reads, bind and unbind listeners, and
 * span size. Each method returns the builder so calls can be chained, and DietPlanTotalMenuModel_
 * implements it with a narrower return type.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.MyAddDietMenuActivity;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;

public interface DietPlanTotalMenuModelBuilder {
  /**
   * The id overloads give the row its identity in the list; the forms that take several keys pass
   * them all to the base model.
   */
  DietPlanTotalMenuModelBuilder id(long id);

  DietPlanTotalMenuModelBuilder id(long id1, long id2);

  DietPlanTotalMenuModelBuilder id(CharSequence key);

  DietPlanTotalMenuModelBuilder id(CharSequence key1, CharSequence... keys);

  DietPlanTotalMenuModelBuilder id(CharSequence key, long id);

  DietPlanTotalMenuModelBuilder id(Number... ids);

  DietPlanTotalMenuModelBuilder layout(int layoutRes);

  /**
   * The activity whose chooseMap and select-all checkbox the row updates.
   */
  DietPlanTotalMenuModelBuilder activity(MyAddDietMenuActivity activity);

  DietPlanTotalMenuModelBuilder item(FitNutrientV4VO item);

  /**
   * Controls whether the checkbox is shown and whether a row tap opens the diet URL.
   */
  DietPlanTotalMenuModelBuilder isEditMode(boolean isEditMode);

  DietPlanTotalMenuModelBuilder onBind(
      OnModelBoundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.DietPlanMenuHolder> listener);

  DietPlanTotalMenuModelBuilder onUnbind(
      OnModelUnboundListener<DietPlanTotalMenuModel_, DietPlanTotalMenuModel.DietPlanMenuHolder> listener);

  DietPlanTotalMenuModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
