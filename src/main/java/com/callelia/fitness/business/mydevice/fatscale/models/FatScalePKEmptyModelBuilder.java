/*
 * Lists the chained setters that configure the empty-state comparison row: its Activity, its
 * integer state, the id, layout and span size, and optional bind and unbind listeners. Each call
 * returns the builder so the next call can follow directly.
 */
package com.callelia.fitness.business.mydevice.fatscale.models;

import android.app.Activity;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A Builder for creating a {@link FatScalePKEmptyModel}.
 */
public interface FatScalePKEmptyModelBuilder {

    FatScalePKEmptyModelBuilder context(Activity context);

    /**
     * Chooses the content that bind shows; only 1 and 2 have an effect.
     */
    FatScalePKEmptyModelBuilder state(int state);

    FatScalePKEmptyModelBuilder id(CharSequence key);

    FatScalePKEmptyModelBuilder id(long id);

    FatScalePKEmptyModelBuilder id(long id1, long id2);

    FatScalePKEmptyModelBuilder id(CharSequence key, long id);

    FatScalePKEmptyModelBuilder id(CharSequence key1, CharSequence... keys2);

    FatScalePKEmptyModelBuilder id(Number... ids);

    FatScalePKEmptyModelBuilder layout(int layoutRes);

    FatScalePKEmptyModelBuilder onBind(OnModelBoundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> listener);

    FatScalePKEmptyModelBuilder onUnbind(OnModelUnboundListener<FatScalePKEmptyModel_, FatScalePKEmptyModel.FatScalePKEmptyHolder> listener);

    FatScalePKEmptyModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

}
