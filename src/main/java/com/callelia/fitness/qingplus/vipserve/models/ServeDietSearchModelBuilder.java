package com.callelia.fitness.qingplus.vipserve.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface to generate {@link ServeDietSearchModel_} instances.
 */
public interface ServeDietSearchModelBuilder {
  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(long)
   */
  ServeDietSearchModelBuilder id(long id);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(long)
   */
  ServeDietSearchModelBuilder id(long id1, long id2);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(CharSequence)
   */
  ServeDietSearchModelBuilder id(CharSequence key);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(CharSequence)
   */
  ServeDietSearchModelBuilder id(CharSequence key1, CharSequence... key2);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(CharSequence)
   */
  ServeDietSearchModelBuilder id(CharSequence key1, long id1);

  /**
   * Set the id for this model
   *
   * @see EpoxyModel#id(Number...)
   */
  ServeDietSearchModelBuilder id(Number... ids);

  /**
   * Set the layout for this model
   *
   * @see EpoxyModel#layout(int)
   */
  ServeDietSearchModelBuilder layout(int arg0);

  /**
   * Bind this when we're notified that the model is bound to a view.
   *
   * @param arg0 null to remove a listener.
   */
  ServeDietSearchModelBuilder onBind(OnModelBoundListener<ServeDietSearchModel_, ServeDietSearchModel.ModelHolder> arg0);

  /**
   * Unbind this when we're notified that the model is unbound from a view.
   *
   * @param arg0 null to remove a listener.
   */
  ServeDietSearchModelBuilder onUnbind(OnModelUnboundListener<ServeDietSearchModel_, ServeDietSearchModel.ModelHolder> arg0);

  /**
   * Set a {@link EpoxyModel.SpanSizeOverrideCallback} which defines a spanSize for this model that overrides
   * its default spanSize.
   *
   * @see EpoxyModel#spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback)
   */
  ServeDietSearchModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback arg0);
}
