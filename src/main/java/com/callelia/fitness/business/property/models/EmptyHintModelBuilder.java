/*
 * Lists the chainable setters for an EmptyHintModel row: its text, the bind and unbind listeners,
 * the id overloads, the layout and the span size. Each returns the builder so calls can be
 * chained, and a null or empty text leaves the layout's own hint in place.
 */
package com.callelia.fitness.business.property.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface EmptyHintModelBuilder {

  EmptyHintModelBuilder onBind(OnModelBoundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> listener);

  EmptyHintModelBuilder onUnbind(OnModelUnboundListener<EmptyHintModel_, EmptyHintModel.ViewHolder> listener);

  EmptyHintModelBuilder text(String text);

  EmptyHintModelBuilder id(long id);

  EmptyHintModelBuilder id(Number... ids);

  EmptyHintModelBuilder id(long key1, long key2);

  EmptyHintModelBuilder id(CharSequence key);

  EmptyHintModelBuilder id(CharSequence key1, CharSequence... keys);

  EmptyHintModelBuilder id(CharSequence key, long key2);

  EmptyHintModelBuilder layout(int layoutRes);

  EmptyHintModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);
}
