/*
 * Declares the chainable setters for a menu-section list model. Each method returns the builder
 * itself so a controller can configure identity, layout, span, the item count and list, and bind
 * callbacks in one expression.
 */
package com.callelia.fitness.business.dietmanage.dietplan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;

import java.util.List;

/**
 * A builder interface for {@link DietPlanMenuModel} models.
 */
public interface DietPlanMenuModelBuilder {
  /**
   * Each id overload sets the identity Epoxy uses to match this model with its counterpart from
   * the previous build.
   */
  DietPlanMenuModelBuilder id(long id);

  DietPlanMenuModelBuilder id(long id1, long id2);

  DietPlanMenuModelBuilder id(CharSequence key);

  DietPlanMenuModelBuilder id(CharSequence key, long id);

  DietPlanMenuModelBuilder id(CharSequence key, CharSequence... otherKeys);

  DietPlanMenuModelBuilder id(Number... ids);

  DietPlanMenuModelBuilder layout(int layoutRes);

  DietPlanMenuModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  DietPlanMenuModelBuilder count(int count);

  DietPlanMenuModelBuilder itemDtoList(List<MenuItemDto> itemDtoList);

  /**
   * The listener receives the concrete DietPlanMenuModel_ and its holder, so it can read count()
   * and itemDtoList() from the model.
   */
  DietPlanMenuModelBuilder onBind(
      OnModelBoundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> listener);

  DietPlanMenuModelBuilder onUnbind(
      OnModelUnboundListener<DietPlanMenuModel_, DietPlanMenuModel.DietPlanMenuHolder> listener);
}
