/*
 * Chained setter contract that BottomTextModel_ implements. It covers the Epoxy id, layout and
 * span size, the bind and unbind callbacks, the click listener and the text. Each setter returns
 * the builder so calls can be chained while building a controller.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface BottomTextModelBuilder {
  BottomTextModelBuilder id(long id);

  BottomTextModelBuilder id(long id1, long id2);

  BottomTextModelBuilder id(CharSequence id);

  BottomTextModelBuilder id(CharSequence id1, long id2);

  BottomTextModelBuilder id(CharSequence id1, CharSequence... idN);

  BottomTextModelBuilder id(Number... ids);

  BottomTextModelBuilder layout(int layoutRes);

  /**
   * The listener receives the model, the holder and the position after each bind.
   */
  BottomTextModelBuilder onBind(
      OnModelBoundListener<BottomTextModel_, BottomTextModel.ModelHolder> onModelBoundListener);

  /**
   * The listener receives the model and the holder after the parent unbind.
   */
  BottomTextModelBuilder onUnbind(
      OnModelUnboundListener<BottomTextModel_, BottomTextModel.ModelHolder> onModelUnboundListener);

  /**
   * Set an OnClickListener on the view.
   */
  BottomTextModelBuilder onClickListener(OnModelClickListener<BottomTextModel_, BottomTextModel.ModelHolder> listener);

  /**
   * Set an OnClickListener on the view.
   */
  BottomTextModelBuilder onClickListener(View.OnClickListener onClickListener);

  /**
   * Stored as given; bind shows a null value as the text null.
   */
  BottomTextModelBuilder text(String text);

  BottomTextModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverrideCallback);
}
