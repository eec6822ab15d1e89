/*
 * Chained setter contract for the image model, with callbacks typed on CommonImageModel_. It
 * covers the Epoxy id, layout and span size, the bind and unbind callbacks, and the context and
 * URL the model needs before it is bound.
 */
package com.callelia.fitness.qingplus.common.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface CommonImageModelBuilder {
  CommonImageModelBuilder id(long id);

  CommonImageModelBuilder id(long id1, long id2);

  CommonImageModelBuilder id(CharSequence id);

  CommonImageModelBuilder id(CharSequence id1, long id2);

  CommonImageModelBuilder id(CharSequence id1, CharSequence... idN);

  CommonImageModelBuilder id(Number... ids);

  CommonImageModelBuilder layout(int layoutRes);

  CommonImageModelBuilder onBind(
      OnModelBoundListener<CommonImageModel_, CommonImageModel.ModelHolder> onModelBoundListener);

  CommonImageModelBuilder onUnbind(
      OnModelUnboundListener<CommonImageModel_, CommonImageModel.ModelHolder> onModelUnboundListener);

  /**
   * The context is passed to Glide in both bind and unbind, so it must be set whenever an image
   * URL is given.
   */
  CommonImageModelBuilder context(Context context);

  /**
   * A null or empty URL makes bind skip loading entirely.
   */
  CommonImageModelBuilder imageUrl(String imageUrl);

  CommonImageModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
