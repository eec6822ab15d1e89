package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallThinServiceDto;

/**
 * Chainable setters for MallViewType23Model_. Every call returns the builder, so a model can be
 * configured in one expression before addTo. Set context and modelData before the model is bound,
 * because bind uses both without null checks.
 */
public interface MallViewType23ModelBuilder {

    /**
     * Each id must be unique among the models in one controller. The overloads differ only in how
     * the id is formed: from longs, strings, a key plus a number, or a list of numbers.
     */
    MallViewType23ModelBuilder id(long id);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder id(long id1, long id2);

    /**
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder id(CharSequence key);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder id(CharSequence key, long id);

    /**
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder id(Number... ids);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder layout(int layoutRes);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder onBind(OnModelBoundListener<MallViewType23Model_, MallViewType23Model.ModelHolder> listener);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder onUnbind(OnModelUnboundListener<MallViewType23Model_, MallViewType23Model.ModelHolder> listener);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder context(Context context);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType23ModelBuilder modelData(MallThinServiceDto modelData);
}
