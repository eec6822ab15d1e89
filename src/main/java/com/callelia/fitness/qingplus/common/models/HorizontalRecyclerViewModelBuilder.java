/*
 * Chainable setters for the horizontal list model: data, background colour, diffing and item
 * decoration, plus the Epoxy id, layout, span size and bind or unbind listener options, each
 * returning the builder. getModel is the exception: it returns the EpoxyModel at a position
 * instead of the builder, so it ends a chain.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

public interface HorizontalRecyclerViewModelBuilder {
    /**
     * These models become the items of the nested horizontal list.
     */
    HorizontalRecyclerViewModelBuilder data(List<? extends EpoxyModel<?>> data);

    /**
     * In HorizontalRecyclerViewModel a value of 0 gives a transparent background.
     */
    HorizontalRecyclerViewModelBuilder color(int color);

    /**
     * HorizontalRecyclerViewModel reads this only when it first creates its inner adapter, so a
     * later change does not reach that adapter.
     */
    HorizontalRecyclerViewModelBuilder enableDiffing(boolean enableDiffing);

    HorizontalRecyclerViewModelBuilder spaceItemDecoration(SpacesItemDecoration spaceItemDecoration);

    /**
     * HorizontalRecyclerViewModel answers null here until it has been bound once.
     */
    EpoxyModel<?> getModel(int getModel);

    HorizontalRecyclerViewModelBuilder id(long id);

    HorizontalRecyclerViewModelBuilder id(long id1, long id2);

    HorizontalRecyclerViewModelBuilder id(CharSequence key);

    HorizontalRecyclerViewModelBuilder id(CharSequence key1, long id1);

    HorizontalRecyclerViewModelBuilder id(CharSequence key1, CharSequence... key2);

    HorizontalRecyclerViewModelBuilder id(Number... id);

    HorizontalRecyclerViewModelBuilder layout(int layoutRes);

    HorizontalRecyclerViewModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    HorizontalRecyclerViewModelBuilder onBind(OnModelBoundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> listener);

    HorizontalRecyclerViewModelBuilder onUnbind(OnModelUnboundListener<HorizontalRecyclerViewModel_, HorizontalRecyclerViewModel.HorizontalRecyclerHolder> listener);
}
