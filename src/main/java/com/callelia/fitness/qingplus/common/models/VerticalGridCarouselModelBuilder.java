/*
 * Declares the chainable setters for a VerticalGridCarousel model: id overloads, the child models
 * to show, grid and sizing options, padding, and bind and unbind hooks.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.Carousel;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

import java.util.List;

/**
 * A class to help with building models.
 */
public interface VerticalGridCarouselModelBuilder {
  /**
   * @param id Model ID
   */
  VerticalGridCarouselModelBuilder id(CharSequence id);

  /**
   * @param id Model ID
   */
  VerticalGridCarouselModelBuilder id(CharSequence id, long suffix);

  /**
   * @param id Model ID
   */
  VerticalGridCarouselModelBuilder id(CharSequence id, CharSequence... otherIds);

  VerticalGridCarouselModelBuilder id(Number... ids);

  /**
   * @param id Model ID
   */
  VerticalGridCarouselModelBuilder id(long id);

  VerticalGridCarouselModelBuilder id(long id1, long id2);

  /**
   * The child models shown inside the carousel.
   */
  VerticalGridCarouselModelBuilder models(List<? extends EpoxyModel<?>> models);

  /**
   * Column count for the vertical grid.
   */
  VerticalGridCarouselModelBuilder spanCount(int spanCount);

  /**
   * Accepts a fractional count of children to fit on screen, such as 2.5.
   */
  VerticalGridCarouselModelBuilder numViewsToShowOnScreen(float numViews);

  VerticalGridCarouselModelBuilder initialPrefetchItemCount(int rows);

  VerticalGridCarouselModelBuilder hasFixedSize(boolean hasFixedSize);

  /**
   * The three padding setters are alternatives: a padding object, a dimension resource, or a
   * single value in dp.
   */
  VerticalGridCarouselModelBuilder padding(Carousel.Padding padding);

  VerticalGridCarouselModelBuilder paddingRes(int layoutRes);

  VerticalGridCarouselModelBuilder paddingDp(int paddingDp);

  VerticalGridCarouselModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  /**
   * The listener receives the model and the bound VerticalGridCarousel view.
   */
  VerticalGridCarouselModelBuilder onBind(
      OnModelBoundListener<VerticalGridCarouselModel_, VerticalGridCarousel> onModelBoundListener);

  VerticalGridCarouselModelBuilder onUnbind(
      OnModelUnboundListener<VerticalGridCarouselModel_, VerticalGridCarousel> onModelUnboundListener);
}
