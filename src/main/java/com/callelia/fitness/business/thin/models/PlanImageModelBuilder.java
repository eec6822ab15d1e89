package com.callelia.fitness.business.thin.models;

import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.plan.dto.PlanDto;

/**
 * Epoxy model builder.
 */
public interface PlanImageModelBuilder {

  /**
   * @param layoutRes The layout resource ID of the layout for this model
   */
  PlanImageModelBuilder layout(int layoutRes);

  /**
   * In PlanImageModel, values 1, 2 and 5 each log a different click event. Other values, including
   * the default 0, log nothing.
   */
  PlanImageModelBuilder modelFrom(int modelFrom);

  /**
   * Required before bind: PlanImageModel reads item's picture on bind and calls it on click with
   * no null check.
   */
  PlanImageModelBuilder item(PlanDto item);

  /**
   * Set an override for the amount of spacing that this model uses when in a grid.
   */
  PlanImageModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * @param key            The key to add to the id
   * @param value          The value of the key to add.
   * @see EpoxyModel#id(long)
   */
  PlanImageModelBuilder id(CharSequence key, long value);

  /**
   * @param idString String used for the id.
   * @see EpoxyModel#id(long)
   */
  PlanImageModelBuilder id(CharSequence idString);

  /**
   * All keys are combined into one id. Identical key sets always produce identical ids, so keys
   * must differ between models in a controller.
   */
  PlanImageModelBuilder id(CharSequence key, CharSequence... otherKeys);

  /**
   * @param id Model id to use
   * @see EpoxyModel#id(long)
   */
  PlanImageModelBuilder id(long id);

  /**
   * @param id      first model id
   * @param otherId second model id
   * @see EpoxyModel#id(long, long)
   */
  PlanImageModelBuilder id(long id, long otherId);

  /**
   * @param keys An array of keys that are used to generate the id.
   * @see EpoxyModel#id(long)
   */
  PlanImageModelBuilder id(Number... keys);

  /**
   * Register a callback to be called when this model is bound to a view.
   */
  PlanImageModelBuilder onBind(
      OnModelBoundListener<PlanImageModel_, ImageView> onModelBound);

  /**
   * Register a callback to be called when this model is unbound from a view.
   */
  PlanImageModelBuilder onUnbind(
      OnModelUnboundListener<PlanImageModel_, ImageView> onModelUnbound);
}
