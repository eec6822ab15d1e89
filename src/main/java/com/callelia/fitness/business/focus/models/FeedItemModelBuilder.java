/*
 * Declares the chainable setters for FeedItemModel_: the identity and layout calls Epoxy models
 * take, bind and unbind listeners, and the three data fields modelFrom, item and isHideComment.
 * Each method returns the builder, so calls can be chained before the model is added to a
 * controller.
 */
package com.callelia.fitness.business.focus.models;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.personal.vo.NoteVO;

public interface FeedItemModelBuilder {

    @SuppressWarnings("unused")
    FeedItemModelBuilder id(long id);

    @SuppressWarnings("unused")
    FeedItemModelBuilder id(long id, long secondId);

    @SuppressWarnings("unused")
    FeedItemModelBuilder id(CharSequence id);

    @SuppressWarnings("unused")
    FeedItemModelBuilder id(CharSequence id, long secondId);

    @SuppressWarnings("unused")
    FeedItemModelBuilder id(CharSequence id, CharSequence... secondIds);

    @SuppressWarnings("unused")
    FeedItemModelBuilder id(Number... ids);

    @SuppressWarnings("unused")
    FeedItemModelBuilder layout(int layoutRes);

    /**
     * The listener gets the concrete model and its FeedItemHolder after each bind.
     */
    FeedItemModelBuilder onBind(OnModelBoundListener<FeedItemModel_, FeedItemModel.FeedItemHolder> listener);

    FeedItemModelBuilder onUnbind(OnModelUnboundListener<FeedItemModel_, FeedItemModel.FeedItemHolder> listener);

    @SuppressWarnings("unused")
    FeedItemModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeOverride);

    /**
     * An int tag copied into the model; the model compares it in equals and hashCode.
     */
    FeedItemModelBuilder modelFrom(int modelFrom);

    FeedItemModelBuilder item(NoteVO item);

    FeedItemModelBuilder isHideComment(boolean isHideComment);

}
