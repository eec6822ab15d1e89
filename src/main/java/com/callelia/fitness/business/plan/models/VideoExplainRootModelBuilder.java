/*
 * Declares the chainable setters for a VideoExplainRootModel: its dto, the listener that a tap on
 * the row reports to, the id overloads, layout, bind and unbind listeners, and span size; each
 * returns the builder.
 */
package com.callelia.fitness.business.plan.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.callelia.fitness.business.plan.dto.SportExplainDto;

/**
 * A builder interface for generated {@link VideoExplainRootModel}
 */
public interface VideoExplainRootModelBuilder {

  VideoExplainRootModelBuilder item(SportExplainDto item);

  /**
   * Without this listener a tap on the row does nothing, because VideoExplainRootModel only acts
   * when it is set.
   */
  VideoExplainRootModelBuilder adapterNotifyListener(
      AdapterNotifyListener adapterNotifyListener);

  VideoExplainRootModelBuilder id(long id);

  VideoExplainRootModelBuilder id(long id1, long id2);

  VideoExplainRootModelBuilder id(CharSequence key);

  VideoExplainRootModelBuilder id(CharSequence key1, CharSequence... extraKeys);

  VideoExplainRootModelBuilder id(CharSequence key, long id);

  VideoExplainRootModelBuilder id(Number... ids);

  VideoExplainRootModelBuilder layout(int layoutRes);

  VideoExplainRootModelBuilder onBind(
      OnModelBoundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> onModelBoundListener);

  VideoExplainRootModelBuilder onUnbind(
      OnModelUnboundListener<VideoExplainRootModel_, VideoExplainRootModel.ViewHolder> onModelUnboundListener);

  /**
   * The callback lets the row take a different span count in a grid layout.
   */
  VideoExplainRootModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
