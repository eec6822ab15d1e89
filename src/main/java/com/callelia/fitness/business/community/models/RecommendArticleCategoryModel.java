/*
 * Epoxy model that fills one horizontal row with an item for each article category in the list. On
 * every bind it empties the container, then inflates each item, loads its picture and name, and
 * shows a tip image when the category is marked as not updated. Tapping an item records an
 * analytics event, clears the tip, opens the article list for that category and posts a bus event.
 * context and the list must be set before binding.
 */
package com.callelia.fitness.business.community.models;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.RecommendArticleActivity;
import com.callelia.fitness.business.community.dto.RecommendArticleCategoryDto;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;

import java.util.List;

public abstract class RecommendArticleCategoryModel extends EpoxyModelWithHolder<RecommendArticleCategoryModel.RecommendArticleCategoryHolder> {

    List<RecommendArticleCategoryDto> recommendArticleCategoryDtos;
    Context context;

    /**
     * Width 0 with weight 1 splits the row equally among items; with four categories, each gets a
     * quarter of the width. The one params object is shared by every added item.
     */
    private LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);

    {
        params.weight = 1;
    }

    @Override
    public void bind(RecommendArticleCategoryHolder holder) {
        super.bind(holder);
        // The holder is reused across binds, so without this the items from earlier binds would
        // stay and the new ones would stack after them.
        holder.recommend_article_category_layout.removeAllViews();
        // An empty list leaves the row empty; a null list throws here.
        for (RecommendArticleCategoryDto dto : recommendArticleCategoryDtos) {
            // Inflated without a parent, so the item root's own layout params are dropped; the
            // shared weighted params are applied when it is added.
            LinearLayout view = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.model_recommend_article_category_item, null);

            ImageView imageView = view.findViewById(R.id.recommend_article_category_image);
            ImageView tipImageView = view.findViewById(R.id.recommend_article_tip_image);
            // isUpdate 0 shows the tip; any other value hides it.
            if (dto.getIsUpdate() == 0) {
                tipImageView.setVisibility(View.VISIBLE);
            } else {
                tipImageView.setVisibility(View.GONE);
            }
            TextView textView = view.findViewById(R.id.recommend_article_category_text);
            LinearLayout linearLayout = view.findViewById(R.id.recommend_article_category_item_layout);

            StImageUtils.loadDefault(context, dto.getPic(), imageView);
            textView.setText(dto.getName());

            linearLayout.setOnClickListener(v -> {
                //统计
                QJAnalyticsUtils.recordEvent(context, dto.getName());

                // Setting isUpdate to 1 on the shared dto keeps the tip hidden on later binds, not
                // only on this view.
                dto.setIsUpdate(1);
                tipImageView.setVisibility(View.GONE);

                RecommendArticleActivity.launchActivity(context, dto.getId(), dto.getName(), dto.getType());

                // Posts code 2 with this tag on the default RxBus after the activity launch is
                // requested.
                RxBus.getDefault().post(2, "TAG_EVENT_ONMAINTABRESELECTED");
            });

            holder.recommend_article_category_layout.addView(view, params);
        }
    }

    static class RecommendArticleCategoryHolder extends BaseEpoxyHolder {
        LinearLayout recommend_article_category_layout;
    }
}
