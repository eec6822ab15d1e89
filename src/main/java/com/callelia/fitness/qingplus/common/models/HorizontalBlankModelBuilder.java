/*
 * Declares chainable setters for a blank spacer model; each call returns the builder so size,
 * background colour, id, layout, span size and bind or unbind listeners can be set in one
 * expression. HorizontalBlankModel_ implements it.
 */
package com.callelia.fitness.qingplus.common.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface HorizontalBlankModelBuilder {
    HorizontalBlankModelBuilder height(int height);

    HorizontalBlankModelBuilder width(int width);

    HorizontalBlankModelBuilder bgColor(int bgColor);

    HorizontalBlankModelBuilder id(long id);

    HorizontalBlankModelBuilder id(long id1, long id2);

    HorizontalBlankModelBuilder id(CharSequence key);

    HorizontalBlankModelBuilder id(CharSequence key1, long id1);

    HorizontalBlankModelBuilder id(CharSequence key1, CharSequence... key2);

    HorizontalBlankModelBuilder id(Number... id);

    HorizontalBlankModelBuilder layout(int layoutRes);

    HorizontalBlankModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * Listeners are typed to HorizontalBlankModel_, so the callback can read height, width and
     * bgColor through its getters without a cast.
     */
    HorizontalBlankModelBuilder onBind(OnModelBoundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> listener);

    HorizontalBlankModelBuilder onUnbind(OnModelUnboundListener<HorizontalBlankModel_, HorizontalBlankModel.CommonLeftTitleHolder> listener);
}
