/*
 * Shows one user story card in an Epoxy list. bind writes the DTO's title, loads its before and
 * after pictures into the two image views, and makes the whole card open the feed detail screen
 * for that story's note id.
 */
package com.callelia.fitness.qingplus.vipserve.models;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alveren.stcore.epoxy.BaseEpoxyHolder;
import com.alveren.stcore.hepler.StImageUtils;
import com.callelia.fitness.R;
import com.callelia.fitness.business.feed.FeedDetailActivity;
import com.callelia.fitness.qingplus.vipserve.dto.UserStoryItemDTO;

public abstract class ServeUserStoryItemModel extends EpoxyModelWithHolder<ServeUserStoryItemModel.ModelHolder> {

    /**
     * Used for image loading and for starting the detail screen. bind assumes it and the DTO are
     * set, since it calls methods on the DTO without a null check.
     */
    @EpoxyAttribute
    Context context;
    @EpoxyAttribute
    UserStoryItemDTO userStoryItemDTO;

    @Override
    public void bind(ModelHolder holder) {
        super.bind(holder);
        // The handler reads context and userStoryItemDTO when tapped, not when bound, so it uses
        // whatever values the model holds at that moment.
        holder.serve_user_story_item_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FeedDetailActivity.launchActivity(context,userStoryItemDTO.getFitNoteId(),null);
            }
        });
        holder.serve_user_story_item_title.setText(userStoryItemDTO.getTitle());
        // Image1 gets the before picture and image2 the after picture, each loaded through
        // StImageUtils.loadDefault with the same context.
        StImageUtils.loadDefault(context,userStoryItemDTO.getSlimmingBeforePic(),holder.serve_user_story_item_image1);
        StImageUtils.loadDefault(context,userStoryItemDTO.getSlimmingAfterPic(),holder.serve_user_story_item_image2);
    }

    static class ModelHolder extends BaseEpoxyHolder {

        @BindView(R.id.serve_user_story_item_layout)
        LinearLayout serve_user_story_item_layout;
        @BindView(R.id.serve_user_story_item_image1)
        ImageView serve_user_story_item_image1;
        @BindView(R.id.serve_user_story_item_image2)
        ImageView serve_user_story_item_image2;
        @BindView(R.id.serve_user_story_item_title)
        TextView serve_user_story_item_title;
    }
}
