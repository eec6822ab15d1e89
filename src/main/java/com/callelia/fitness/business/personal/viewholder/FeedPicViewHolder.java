/*
 * Binds one picture of a user's wall into its cell through loadCropSquare. On a tap it opens the
 * picture detail screen on the whole list at this cell's position. The holder keeps the list it
 * was given, so the detail screen gets the same items as the wall.
 */
package com.callelia.fitness.business.personal.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.business.feed.FeedPicDetailActivity;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.util.GlideUtil;

import java.util.List;

/**
 * Square cell of a user's picture wall. A tap opens the pictures at this one.
 */
public class FeedPicViewHolder extends BaseRecyclerViewHolder<FeedPicVO> {

    ImageView photo_img;

    private List<FeedPicVO> pics;

    public FeedPicViewHolder(View itemView, List<FeedPicVO> pics) {
        super(itemView);
        this.pics = pics;
    }

    @Override
    public void initData() {
        GlideUtil.loadCropSquare(getContext(), item.getThumbnail(), photo_img);
    }

    public void Onclick(View v) {
        FeedPicDetailActivity.launchActivity(getContext(), position, pics);
    }
}
