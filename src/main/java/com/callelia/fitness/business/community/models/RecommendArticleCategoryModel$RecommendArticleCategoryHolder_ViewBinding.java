/*
 * Binds the single row container of a recommended-article-category holder to the view with its id
 * under a source view, and nulls it again on unbind.
 */
package com.callelia.fitness.business.community.models;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.callelia.fitness.R;

public class RecommendArticleCategoryModel$RecommendArticleCategoryHolder_ViewBinding implements Unbinder {
    private RecommendArticleCategoryModel.RecommendArticleCategoryHolder target;

    public RecommendArticleCategoryModel$RecommendArticleCategoryHolder_ViewBinding(RecommendArticleCategoryModel.RecommendArticleCategoryHolder target, View source) {
        this.target = target;

        target.recommend_article_category_layout = Utils.findRequiredViewAsType(source, R.id.recommend_article_category_layout, "field 'recommend_article_category_layout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        RecommendArticleCategoryModel.RecommendArticleCategoryHolder target = this.target;
        // A null target means the bindings were already cleared, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recommend_article_category_layout = null;
    }
}
