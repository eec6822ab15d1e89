/*
 * Shows one article card with title, cover image, read count and theme name, and opens the
 * article's feed detail on tap.
 */
package com.callelia.fitness.qingplus.home.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.home.recommend.dto.SimpleUsefulArticleDto;
import com.callelia.fitness.ui.community.exchange.FeedDetailActivity;
import com.callelia.fitness.util.GlideUtil;

/**
 * 文章模块
 */
public class SimpleUsefulArticleModel extends EpoxyModelWithHolder<SimpleUsefulArticleModel.ViewHolder> {

    /**
     * Required before bind, which reads it without a null check.
     */
    @EpoxyAttribute
    SimpleUsefulArticleDto simpleUsefulArticleDto;

    /**
     * Only the value 1 records an analytics event on tap; any other value just opens the article.
     */
    @EpoxyAttribute
    int modelFrom;


    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_useful_article;
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);


        holder.titleText.setText(simpleUsefulArticleDto.getName());

        // The small empty-logo image is passed to the loader along with the picture URL.
        GlideUtil.loadCommonImage(holder.getContext(), simpleUsefulArticleDto.getPic(), R.mipmap.empty_small_logo_bg, holder.imageView);


        // The count gets two spaces and the suffix, e.g. 12 shows as "12  阅读".
        holder.readCountText.setText(simpleUsefulArticleDto.getReadCount() + "  阅读");

        holder.themeNametext.setText(simpleUsefulArticleDto.getThemeName());

        // Set on every bind, replacing the listener left by the holder's previous model.
        holder.itemLayout.setOnClickListener(v->{
            if(modelFrom == 1){
                AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ca");
            }

            FeedDetailActivity.launchActivity(holder.getContext(),simpleUsefulArticleDto.getId(), 1, null);
        });



    }


    /**
     * Views from model_useful_article, looked up by the ids in the annotations.
     */
    static class ViewHolder extends BaseEpoxyHolder {
        @BindView(R.id.item_layout)
        RelativeLayout itemLayout;
        @BindView(R.id.useful_model_image)
        ImageView imageView;
        @BindView(R.id.useful_model_title)
        TextView titleText;
        @BindView(R.id.useful_model_read_count)
        TextView readCountText;
        @BindView(R.id.theme_name)
        TextView themeNametext;
        @BindView(R.id.top_divide_line)
        View divideLine;
    }
}
