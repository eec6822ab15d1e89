package com.callelia.fitness.qingplus.mall.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mall.dto.MallViewType0Dto;

/**
 * Chainable setters for MallViewType25Model_. Every call returns the builder, so a model can be
 * configured in one expression before addTo. modelData must be set before the model is bound,
 * because bind uses it without a null check.
 */
public interface MallViewType25ModelBuilder {

    /**
     * Each id must be unique among the models in one controller. The overloads differ only in how
     * the id is formed: from longs, strings, a key plus a number, or a list of numbers.
     */
    MallViewType25ModelBuilder id(long id);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder id(long id1, long id2);

    /**
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder id(CharSequence key);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder id(CharSequence key, long id);

    /**
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder id(CharSequence key1, CharSequence... otherKeys);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder id(Number... ids);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder layout(int layoutRes);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder onBind(OnModelBoundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> listener);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder onUnbind(OnModelUnboundListener<MallViewType25Model_, MallViewType25Model.ModelHolder> listener);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback callback);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder context(Context context);

    /**
     * Set this value on the model before adding it to a controller.
     *
     * Add this model to a controller when you are done setting data. EpoxyModel#addTo(EpoxyController)
     */
    MallViewType25ModelBuilder modelData(MallViewType0Dto modelData);
}
