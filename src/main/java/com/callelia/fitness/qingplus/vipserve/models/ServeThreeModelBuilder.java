/*
 * Chainable builder interface for ServeThreeModel_. It covers only the Epoxy id overloads, layout,
 * span size and bind or unbind listeners, because the model has no data of its own.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ServeThreeModelBuilder {
  /**
   * Sets the stable id that Epoxy uses to tell this entry apart from others in the same
   * controller.
   */
  ServeThreeModelBuilder id(long id);

  ServeThreeModelBuilder id(long id1, long id2);

  ServeThreeModelBuilder id(CharSequence key);

  ServeThreeModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  ServeThreeModelBuilder id(CharSequence key1, long key2);

  ServeThreeModelBuilder id(Number... ids);

  ServeThreeModelBuilder layout(int layoutRes);

  ServeThreeModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * Receives the generated model type, so the listener can read the concrete model it was bound
   * with.
   */
  ServeThreeModelBuilder onBind(
      OnModelBoundListener<ServeThreeModel_, ServeThreeModel.ModelHolder> listener);

  ServeThreeModelBuilder onUnbind(
      OnModelUnboundListener<ServeThreeModel_, ServeThreeModel.ModelHolder> listener);
}
