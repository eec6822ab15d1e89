/*
 * Declares the chainable setters for building a user story item row, and ServeUserStoryItemModel_
 * implements them. Every method returns the builder, so calls can be strung together in one
 * expression.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.vipserve.dto.UserStoryItemDTO;

public interface ServeUserStoryItemModelBuilder {
  /**
   * Replaces the layout resource that the row would otherwise use by default.
   */
  ServeUserStoryItemModelBuilder layout(int layoutRes);

  ServeUserStoryItemModelBuilder id(long id);

  ServeUserStoryItemModelBuilder id(CharSequence key);

  ServeUserStoryItemModelBuilder id(long id, long id2);

  /**
   * Each id overload turns its arguments into a single id, which the list uses to tell rows apart.
   */
  ServeUserStoryItemModelBuilder id(Number... ids);

  ServeUserStoryItemModelBuilder id(CharSequence key, long id);

  ServeUserStoryItemModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  ServeUserStoryItemModelBuilder id(CharSequence key, CharSequence... keys);

  ServeUserStoryItemModelBuilder context(Context context);

  ServeUserStoryItemModelBuilder userStoryItemDTO(UserStoryItemDTO userStoryItemDTO);

  /**
   * The listeners receive the concrete ServeUserStoryItemModel_, so they can read its values
   * through context() and userStoryItemDTO().
   */
  ServeUserStoryItemModelBuilder onBind(
      OnModelBoundListener<ServeUserStoryItemModel_, ServeUserStoryItemModel.ModelHolder> listener
  );

  ServeUserStoryItemModelBuilder onUnbind(
      OnModelUnboundListener<ServeUserStoryItemModel_, ServeUserStoryItemModel.ModelHolder> listener
  );
}
