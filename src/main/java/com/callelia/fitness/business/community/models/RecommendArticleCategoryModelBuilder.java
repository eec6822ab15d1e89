/*
 * Chainable setter interface for the recommended-article-category model: it sets the category list
 * and context, plus the id, layout, listeners and span. Each method returns the builder for
 * further calls.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;

import java.util.List;

public interface RecommendArticleCategoryModelBuilder {
    /**
     * This list is the one bind walks; an item is shown for each entry, in list order.
     */
    RecommendArticleCategoryModelBuilder recommendArticleCategoryDtos(List<RecommendArticleCategoryDto> recommendArticleCategoryDtos);

    RecommendArticleCategoryModelBuilder context(Context context);

    /**
     * Each id overload sets the one Epoxy model id from a different kind of key; set it before the
     * model is added to a controller.
     */
    RecommendArticleCategoryModelBuilder id(long id);

    RecommendArticleCategoryModelBuilder id(long id1, long id2);

    RecommendArticleCategoryModelBuilder id(CharSequence key);

    RecommendArticleCategoryModelBuilder id(CharSequence key, long id);

    RecommendArticleCategoryModelBuilder id(CharSequence key, CharSequence... otherKeys);

    RecommendArticleCategoryModelBuilder id(Number... ids);

    RecommendArticleCategoryModelBuilder layout(int layoutRes);

    /**
     * The bound listener is called after the row has been filled, and the unbound listener when
     * its holder is released.
     */
    RecommendArticleCategoryModelBuilder onBind(OnModelBoundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryModel.RecommendArticleCategoryHolder> listener);

    RecommendArticleCategoryModelBuilder onUnbind(OnModelUnboundListener<RecommendArticleCategoryModel_, RecommendArticleCategoryModel.RecommendArticleCategoryHolder> listener);

    RecommendArticleCategoryModelBuilder spanSizeOverride(EpoxyModel.SpanSizeOverrideCallback spanSizeCallback);
}
