/*
 * Declares the chainable setters for the recommend-user feed model, each returning the builder so
 * calls can be strung together. FeedRecommendModel_ implements it and narrows every return type to
 * itself.
 */
package com.callelia.fitness.business.focus.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.qingplus.mine.personal.vo.SuggestUserVO;

/**
 * A convenience builder for FeedRecommendModel
 */
public interface FeedRecommendModelBuilder {

    /**
     * The six id overloads mirror EpoxyModel's id forms. The id is what the controller matches
     * models by across rebuilds.
     */
    FeedRecommendModelBuilder id(long id);

    FeedRecommendModelBuilder id(long id1, long id2);

    FeedRecommendModelBuilder id(CharSequence key);

    FeedRecommendModelBuilder id(CharSequence key, long id);

    FeedRecommendModelBuilder id(CharSequence key, CharSequence... otherKeys);

    FeedRecommendModelBuilder id(Number... ids);

    FeedRecommendModelBuilder layout(int id);

    /**
     * The listener is typed to FeedRecommendModel_ and its holder, so callbacks get the concrete
     * model without a cast.
     */
    FeedRecommendModelBuilder onBind(OnModelBoundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> listener);

    FeedRecommendModelBuilder onUnbind(OnModelUnboundListener<FeedRecommendModel_, FeedRecommendModel.FeedRecommendHolder> listener);

    FeedRecommendModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);

    FeedRecommendModelBuilder modelFrom(int modelFrom);

    FeedRecommendModelBuilder item(SuggestUserVO item);

    FeedRecommendModelBuilder context(Context context);

}
