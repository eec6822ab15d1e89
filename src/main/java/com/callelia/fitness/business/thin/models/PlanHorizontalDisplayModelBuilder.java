package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Epoxy model builder.
 */
public interface PlanHorizontalDisplayModelBuilder {

  /**
   * @param layoutRes The layout resource ID of the layout for this model
   */
  PlanHorizontalDisplayModelBuilder layout(int layoutRes);

  /**
   * Each setter returns the builder, so calls can be chained in one expression.
   */
  PlanHorizontalDisplayModelBuilder modelFrom(int modelFrom);

  /**
   * Sets the plan shown by this model; it takes part in the model's equals and hashCode.
   */
  PlanHorizontalDisplayModelBuilder item(PlanDto item);

  /**
   * Set an override for the amount of spacing that this model uses when in a grid.
   */
  PlanHorizontalDisplayModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param key            The key to add to the id
   * @param value          The value of the key to add.
   * @see EpoxyModel#id(long)
   */
  PlanHorizontalDisplayModelBuilder id(CharSequence key, long value);

  /**
   * @param idString String used for the id.
   * @see EpoxyModel#id(long)
   */
  PlanHorizontalDisplayModelBuilder id(CharSequence idString);

  /**
   * All keys are combined into a single model id. The same keys always give the same id, so the
   * key set must differ between models in one controller.
   */
  PlanHorizontalDisplayModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param id Model id to use
   * @see EpoxyModel#id(long)
   */
  PlanHorizontalDisplayModelBuilder id(long id);

  /**
   * @param id      first model id
   * @param otherId second model id
   * @see EpoxyModel#id(long, long)
   */
  PlanHorizontalDisplayModelBuilder id(long id, long otherId);

  /**
   * @param keys An array of keys that are used to generate the id.
   * @see EpoxyModel#id(long)
   */
  PlanHorizontalDisplayModelBuilder id(Number... keys);

  /**
   * Register a callback to be called when this model is bound to a view.
   */
  PlanHorizontalDisplayModelBuilder onBind(
      OnModelBoundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelBound);

  /**
   * Register a callback to be called when this model is unbound from a view.
   */
  PlanHorizontalDisplayModelBuilder onUnbind(
      OnModelUnboundListener<PlanHorizontalDisplayModel_, PlanHorizontalDisplayModel.ViewHolder> onModelUnbound);
}
