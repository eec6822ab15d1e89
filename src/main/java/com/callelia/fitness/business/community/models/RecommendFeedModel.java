/*
 * Epoxy model for one recommended note. bind hands the item to the holder, which shows its picture
 * and title and makes the whole row open FeedDetailActivity with the note's feed id when tapped.
 */
package com.callelia.fitness.business.community.models;

import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.RecommendNoteVO;
import com.callelia.fitness.business.feed.FeedDetailActivity;

public class RecommendFeedModel extends EpoxyModelWithHolder<RecommendFeedModel.ViewHolder> {

    /**
     * Set through RecommendFeedModel_.item. It must be non-null before bind, because
     * ViewHolder.bind reads from it without a check.
     */
    RecommendNoteVO item;


    @Override
    protected ViewHolder createNewHolder() {
        return new ViewHolder();
    }


    @Override
    public void bind(ViewHolder holder) {
        super.bind(holder);
        holder.bind(item);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_editor_recommend;
    }

    public static class ViewHolder extends BaseEpoxyHolder {
        ImageView thumbnailImageView;
        TextView  titleText;
        RecommendNoteVO mRecommendNoteVO;

        public void bind(RecommendNoteVO mRecommendNoteVO) {
            // The click lambda reads this field when the tap happens, so after the holder is
            // recycled and rebound it opens the newly bound note.
            this.mRecommendNoteVO = mRecommendNoteVO;
            StImageUtils.loadDefault(getContext(),
                    mRecommendNoteVO.getPic(),
                    thumbnailImageView);

            titleText.setText(mRecommendNoteVO.getTitle());
            // Setting the listener on every bind replaces the one from the previous item. The
            // third launch argument is always null here.
            itemView.setOnClickListener(v->FeedDetailActivity.launchActivity(getContext(), this.mRecommendNoteVO.getFeedId(),null));
        }
    }

}
