/*
 * Shows one article row in a list. bind copies the entry's name, picture, read count and theme
 * name into the holder's views, and makes the row open the article detail screen. A DTO must be
 * set before bind.
 */
package com.callelia.fitness.business.recommend.models;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.business.recommend.dto.SimpleUsefulArticleDto;

public class SimpleUsefulArticleModel extends EpoxyModelWithHolder<SimpleUsefulArticleModel.ViewHolder> {

    /**
     * Source of all row text and the image; bind reads it without a null check.
     */
    SimpleUsefulArticleDto simpleUsefulArticleDto;

    int modelFrom;

    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }

    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);

        holder.titleText.setText(simpleUsefulArticleDto.getName());

        StImageUtils.loadCommonImage(holder.getContext(),simpleUsefulArticleDto.getPic(), R.mipmap.empty_small_logo_bg, holder.imageView);
        // Read count followed by two spaces and the label; a count of 120 reads "120  阅读".
        holder.readCountText.setText(simpleUsefulArticleDto.getReadCount()+"  阅读");
        holder.themeNametext.setText(simpleUsefulArticleDto.getThemeName());
        // The lambda reads the field when the row is clicked, so it uses the DTO held at that
        // moment.
        holder.itemLayout.setOnClickListener((v) ->
                FeedDetailActivity.launchActivity(holder.getContext(), simpleUsefulArticleDto.getId(), null));
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.model_useful_article;
    }

    /**
     * Views filled by SimpleUsefulArticleModel$ViewHolder_ViewBinding.
     */
    static class  ViewHolder extends BaseEpoxyHolder{
        RelativeLayout itemLayout;
        ImageView imageView;
        TextView titleText;
        TextView readCountText;
        TextView themeNametext;
        View divideLine;
    }
}
