package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Epoxy model builder.
 */
public interface PlanItemV62ModelBuilder {

  /**
   * @param layoutRes The layout resource ID of the layout for this model
   */
  PlanItemV62ModelBuilder layout(int layoutRes);

  /**
   * If data is null, PlanItemV62Model.bind returns without touching the view.
   */
  PlanItemV62ModelBuilder data(PlanDto data);

  /**
   * Set an override for the amount of spacing that this model uses when in a grid.
   */
  PlanItemV62ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param id Model id to use
   * @see EpoxyModel#id(long)
   */
  PlanItemV62ModelBuilder id(long id);

  /**
   * @param id      first model id
   * @param otherId second model id
   * @see EpoxyModel#id(long, long)
   */
  PlanItemV62ModelBuilder id(long id, long otherId);

  /**
   * @param idString String used for the id.
   * @see EpoxyModel#id(long)
   */
  PlanItemV62ModelBuilder id(CharSequence idString);

  /**
   * @param keys An array of keys that are used to generate the id.
   * @see EpoxyModel#id(long)
   */
  PlanItemV62ModelBuilder id(Number... keys);

  /**
   * Combines every key into one id. The same keys always give the same id, so the key set must be
   * unique among models in a controller.
   */
  PlanItemV62ModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param key The key to add to the id
   * @param value The value of the key to add.
   * @see EpoxyModel#id(long)
   */
  PlanItemV62ModelBuilder id(CharSequence key, long value);

  /**
   * Register a callback to be called when this model is bound to a view.
   */
  PlanItemV62ModelBuilder onBind(
      OnModelBoundListener<PlanItemV62Model_, PlanItemV62Model.Holder> onModelBound);

  /**
   * Register a callback to be called when this model is unbound from a view.
   */
  PlanItemV62ModelBuilder onUnbind(
      OnModelUnboundListener<PlanItemV62Model_, PlanItemV62Model.Holder> onModelUnbound);
}
