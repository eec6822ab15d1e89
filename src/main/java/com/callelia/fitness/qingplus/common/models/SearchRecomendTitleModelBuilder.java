/*
 * Declares the chainable configuration calls for the title row model, covering the id overloads,
 * layout, span size, bind and unbind listeners, and the title text. Each call returns the builder
 * so calls can be chained.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface SearchRecomendTitleModelBuilder {
  SearchRecomendTitleModelBuilder id(long id);

  SearchRecomendTitleModelBuilder id(long id1, long id2);

  SearchRecomendTitleModelBuilder id(CharSequence key);

  SearchRecomendTitleModelBuilder id(CharSequence key1, long id1);

  SearchRecomendTitleModelBuilder id(CharSequence key1, CharSequence... otherKeys);

  /**
   * Several numbers are combined into one id, so rows keyed by the same numbers get the same id.
   */
  SearchRecomendTitleModelBuilder id(Number... ids);

  SearchRecomendTitleModelBuilder layout(int layoutRes);

  SearchRecomendTitleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener is typed on SearchRecomendTitleModel_, so the callback receives the concrete
   * model together with the ViewHolder.
   */
  SearchRecomendTitleModelBuilder onBind(
      OnModelBoundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> listener);

  SearchRecomendTitleModelBuilder onUnbind(
      OnModelUnboundListener<SearchRecomendTitleModel_, SearchRecomendTitleModel.ViewHolder> listener);

  SearchRecomendTitleModelBuilder title(String title);
}
