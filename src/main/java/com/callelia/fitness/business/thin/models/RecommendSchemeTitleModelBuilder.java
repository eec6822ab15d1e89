/*
 * Builder view of RecommendSchemeTitleModel_, which implements it. Each method returns the builder
 * so id, layout, title and listener settings can be chained in one expression inside an Epoxy
 * controller.
 */
package com.callelia.fitness.business.thin.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface RecommendSchemeTitleModelBuilder {
  RecommendSchemeTitleModelBuilder id(long id);

  RecommendSchemeTitleModelBuilder id(long id1, long id2);

  RecommendSchemeTitleModelBuilder id(CharSequence key);

  RecommendSchemeTitleModelBuilder id(CharSequence key1, CharSequence... keys);

  RecommendSchemeTitleModelBuilder id(CharSequence key, long id);

  RecommendSchemeTitleModelBuilder id(Number... ids);

  RecommendSchemeTitleModelBuilder layout(int layoutRes);

  /**
   * The text the model's bind writes into the holder's title view; null is accepted.
   */
  RecommendSchemeTitleModelBuilder title(String title);

  RecommendSchemeTitleModelBuilder spanSizeOverride(
      EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

  /**
   * The listener receives the concrete model and holder after each bind, and replacing it counts
   * as a model change.
   */
  RecommendSchemeTitleModelBuilder onBind(
      OnModelBoundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> listener);

  RecommendSchemeTitleModelBuilder onUnbind(
      OnModelUnboundListener<RecommendSchemeTitleModel_, RecommendSchemeTitleModel.TitleHolder> listener);
}
