/*
 * Declares the chainable setters callers use to configure a bottom text row, each returning the
 * builder so calls can be strung together. Besides the row's own text and click listener, it
 * covers the id overloads, the layout choice, a span size override, and bind and unbind callbacks.
 * BottomUrlTextModel_ implements it and narrows each return type to itself.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.models;

import android.support.annotation.LayoutRes;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.OnModelUnboundListener;

/**
 * A builder interface for {@link BottomUrlTextModel_}.
 */
public interface BottomUrlTextModelBuilder {

    BottomUrlTextModelBuilder id(long id);

    BottomUrlTextModelBuilder id(long id1, long id2);

    BottomUrlTextModelBuilder id(CharSequence key);

    BottomUrlTextModelBuilder id(CharSequence key1, long id1);

    BottomUrlTextModelBuilder id(CharSequence key1, CharSequence... keys);

    BottomUrlTextModelBuilder id(Number... ids);

    BottomUrlTextModelBuilder layout(@LayoutRes int layoutRes);

    BottomUrlTextModelBuilder onBind(OnModelBoundListener<BottomUrlTextModel_, BottomUrlTextModel.BottomUrlTextHolder> onModelBound);

    BottomUrlTextModelBuilder onClickListener(View.OnClickListener onClickListener);

    /**
     * Model-aware click variant; the implementation wraps it so it fits in the plain
     * View.OnClickListener attribute.
     */
    BottomUrlTextModelBuilder onClickListener(OnModelClickListener<BottomUrlTextModel_, BottomUrlTextModel.BottomUrlTextHolder> onClickListener);

    BottomUrlTextModelBuilder onUnbind(OnModelUnboundListener<BottomUrlTextModel_, BottomUrlTextModel.BottomUrlTextHolder> onModelUnbound);

    BottomUrlTextModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    BottomUrlTextModelBuilder text(String text);
}
