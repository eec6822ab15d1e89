/*
 * Chainable setters for the title row, implemented by ServeUserStoryTitleModel_. Unlike the item
 * row builder, it has no data setters: only layout, id, span size and the bind and unbind
 * listeners.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface ServeUserStoryTitleModelBuilder {
  ServeUserStoryTitleModelBuilder layout(int layoutRes);

  ServeUserStoryTitleModelBuilder id(long id);

  ServeUserStoryTitleModelBuilder id(CharSequence key);

  ServeUserStoryTitleModelBuilder id(long id, long id2);

  ServeUserStoryTitleModelBuilder id(Number... ids);

  ServeUserStoryTitleModelBuilder id(CharSequence key, long id);

  /**
   * The callback lets a grid decide how many columns this row spans.
   */
  ServeUserStoryTitleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ServeUserStoryTitleModelBuilder id(CharSequence key, CharSequence... keys);

  ServeUserStoryTitleModelBuilder onBind(
      OnModelBoundListener<ServeUserStoryTitleModel_, ServeUserStoryTitleModel.ModelHolder> listener
  );

  ServeUserStoryTitleModelBuilder onUnbind(
      OnModelUnboundListener<ServeUserStoryTitleModel_, ServeUserStoryTitleModel.ModelHolder> listener
  );
}
