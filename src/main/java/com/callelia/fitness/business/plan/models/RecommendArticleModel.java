/*
 * Shows one recommended article's picture and name as a list row, and opens the feed detail screen
 * for it on tap. bind fills the holder and hands the row view to Utils.setRxViewClicks with this
 * model as listener; onClick then reads the same item and modelFrom fields.
 */
package com.callelia.fitness.business.plan.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.business.recommend.dto.ArticleDto;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;

public class RecommendArticleModel extends EpoxyModelWithHolder<RecommendArticleModel.ViewHolder>
        implements View.OnClickListener {

    /**
     * Set by the caller as a source tag; only the value 6 changes behaviour, by recording an
     * analytics event on click.
     */
    @EpoxyAttribute
    int modelFrom;

    @EpoxyAttribute
    ArticleDto item;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_recommend_article;
    }

    @Override
    public void bind(ViewHolder holder) {
        // With no item, this bind loads nothing and attaches no click handler.
        if (item == null) {
            return;
        }
        GlideUtil.loadCommonImage(holder.getContext(), item.getPic(), R.mipmap.empty_small_logo_bg, holder.imgView);
        holder.textTitle.setText(item.getName());
        Utils.setRxViewClicks(this, holder.itemView);

    }

    @Override
    public void onClick(View v) {
        // Guards the same null case as bind, in case the item was cleared after binding.
        if (item == null) {
            return;
        }
        if (modelFrom == 6) {
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ea");
        }
        // Prefer the redirect URI, fall back to the article id
        String uri = StringUtils.isEmpty(item.getRedirectUri()) ? item.getId() : item.getRedirectUri();
        // With a redirect URI that StringUtils.isEmpty accepts and id "42", the screen is launched
        // with "42", and the third argument is always null here.
        FeedDetailActivity.launchActivity(v.getContext(), uri, null);

    }

    static class ViewHolder extends BaseEpoxyHolder {

        @BindView(R.id.img_view)
        ImageView imgView;
        @BindView(R.id.text_title)
        TextView textTitle;
    }
}
