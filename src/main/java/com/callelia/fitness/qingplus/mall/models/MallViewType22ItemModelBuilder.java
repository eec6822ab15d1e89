/*
 * A chaining setter interface for MallViewType22ItemModel_, where each call returns the builder.
 * context and modelData supply the two fields that bind reads.
 */
package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallSeckillDetailDto;

public interface MallViewType22ItemModelBuilder {

  /**
   * The listener receives the model and its holder after each bind.
   */
  MallViewType22ItemModelBuilder onBind(OnModelBoundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> listener);

  MallViewType22ItemModelBuilder onUnbind(OnModelUnboundListener<MallViewType22ItemModel_, MallViewType22ItemModel.ModelHolder> listener);

  MallViewType22ItemModelBuilder context(Context context);

  /**
   * Required before binding, because bind dereferences it without a null check.
   */
  MallViewType22ItemModelBuilder modelData(MallSeckillDetailDto modelData);

  /**
   * The id overloads give Epoxy a stable identity for this row in the list.
   */
  MallViewType22ItemModelBuilder id(long id);

  MallViewType22ItemModelBuilder id(Number... ids);

  MallViewType22ItemModelBuilder id(long key1, long key2);

  MallViewType22ItemModelBuilder id(CharSequence key);

  MallViewType22ItemModelBuilder id(CharSequence key1, CharSequence... keys);

  MallViewType22ItemModelBuilder id(CharSequence key1, long key2);

  /**
   * Overrides the layout resource the model inflates.
   */
  MallViewType22ItemModelBuilder layout(int layoutRes);

  MallViewType22ItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
