package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.yuechi.dto.YueChiDTO;

/**
 * A builder interface to generate {@link ServeDietRecipeModel_} instances.
 */
public interface ServeDietRecipeModelBuilder {
  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(long)
   */
  ServeDietRecipeModelBuilder id(long id);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(long)
   */
  ServeDietRecipeModelBuilder id(long id1, long id2);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(CharSequence)
   */
  ServeDietRecipeModelBuilder id(CharSequence key);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(CharSequence)
   */
  ServeDietRecipeModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(CharSequence)
   */
  ServeDietRecipeModelBuilder id(CharSequence key1, long id1);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(Number...)
   */
  ServeDietRecipeModelBuilder id(Number... ids);

  /**
   * Set the layout for this model
   *
   * @see EpoxyModel#layout(int)
   */
  ServeDietRecipeModelBuilder layout(int arg0);

  /**
   * Bind this when we're notified that the model is bound to a view.
   *
   * @param arg0 null to remove a listener.
   */
  ServeDietRecipeModelBuilder onBind(OnModelBoundListener<ServeDietRecipeModel_, ServeDietRecipeModel.ModelHolder> arg0);

  /**
   * Unbind this when we're notified that the model is unbound from a view.
   *
   * @param arg0 null to remove a listener.
   */
  ServeDietRecipeModelBuilder onUnbind(OnModelUnboundListener<ServeDietRecipeModel_, ServeDietRecipeModel.ModelHolder> arg0);

  /**
   * Set a {@link EpoxyModel.SpanSizeOverrideCallback} which defines a spanSize for this model that overrides
   * its default spanSize.
   *
   * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  ServeDietRecipeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);

  /**
   * Sets the context that bind passes to the menu grid adapter. Returns the builder for chaining,
   * and like every setter it cannot be called once the model is added to a controller.
   */
  ServeDietRecipeModelBuilder context(Context context);

  /**
   * Sets the data whose diet menus fill the grid. It must be set before the model is bound, since
   * bind reads it directly.
   */
  ServeDietRecipeModelBuilder yueChiDTO(YueChiDTO yueChiDTO);

}
