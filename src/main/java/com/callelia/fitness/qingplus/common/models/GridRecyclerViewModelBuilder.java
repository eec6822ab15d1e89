/*
 * Declares the chainable calls that configure a grid model. The id overloads, layout and
 * spanSizeOverride mirror Epoxy's base model setters. data, spaceItemDecoration, color and
 * spanCount set the nested grid's children, spacing, background and column count. onBind and
 * onUnbind attach listeners typed to GridRecyclerViewModel_, which implements this interface, so
 * every call returns a builder that can be chained.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

public interface GridRecyclerViewModelBuilder {
  GridRecyclerViewModelBuilder id(long id);

  GridRecyclerViewModelBuilder id(long id1, long id2);

  GridRecyclerViewModelBuilder id(CharSequence key);

  GridRecyclerViewModelBuilder id(CharSequence key, long id);

  GridRecyclerViewModelBuilder id(CharSequence key, CharSequence... otherKeys);

  GridRecyclerViewModelBuilder id(Number... ids);

  GridRecyclerViewModelBuilder layout(int layoutRes);

  GridRecyclerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

  GridRecyclerViewModelBuilder onBind(
      OnModelBoundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> listener);

  GridRecyclerViewModelBuilder onUnbind(
      OnModelUnboundListener<GridRecyclerViewModel_, GridRecyclerViewModel.ViewHolder> listener);

  GridRecyclerViewModelBuilder data(List<? extends EpoxyModel<?>> data);

  GridRecyclerViewModelBuilder spaceItemDecoration(SpacesItemDecoration spaceItemDecoration);

  GridRecyclerViewModelBuilder color(int color);

  /**
   * Must be at least 1 by the time the holder's bindView builds the GridLayoutManager.
   */
  GridRecyclerViewModelBuilder spanCount(int spanCount);
}
