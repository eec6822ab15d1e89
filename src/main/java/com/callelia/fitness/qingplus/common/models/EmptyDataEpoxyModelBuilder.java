/*
 * A chainable interface for configuring an EmptyDataEpoxyModel: ids, layout, span size, bind and
 * unbind hooks, and the model's three attributes. Each call returns the builder.
 */
package com.callelia.fitness.qingplus.common.models;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * An interface for generated Epoxy model builders to implement.
 */
public interface EmptyDataEpoxyModelBuilder {
    EmptyDataEpoxyModelBuilder id(long id);

    EmptyDataEpoxyModelBuilder id(long id1, long id2);

    EmptyDataEpoxyModelBuilder id(CharSequence key);

    EmptyDataEpoxyModelBuilder id(CharSequence key1, CharSequence... keys);

    EmptyDataEpoxyModelBuilder id(CharSequence key1, long key2);

    EmptyDataEpoxyModelBuilder id(Number... ids);

    EmptyDataEpoxyModelBuilder layout(int layoutRes);

    EmptyDataEpoxyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    EmptyDataEpoxyModelBuilder onBind(OnModelBoundListener<EmptyDataEpoxyModel_, View> l);

    EmptyDataEpoxyModelBuilder onUnbind(OnModelUnboundListener<EmptyDataEpoxyModel_, View> l);

    /**
     * bind applies the height only when it is greater than zero, the image only when it is
     * non-zero, and the text only when it is not empty.
     */
    EmptyDataEpoxyModelBuilder height(int height);

    EmptyDataEpoxyModelBuilder image(int image);

    EmptyDataEpoxyModelBuilder text(String text);
}
