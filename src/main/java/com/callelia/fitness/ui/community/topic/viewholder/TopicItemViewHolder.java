/*
 * Recycler view holder for TopicVO rows that only hands its item view to BaseRecyclerViewHolder.
 */
package com.callelia.fitness.ui.community.topic.viewholder;

import android.view.View;

import com.callelia.fitness.base.BaseRecyclerViewHolder;
import com.callelia.fitness.ui.community.topic.vo.TopicVO;

public class TopicItemViewHolder extends BaseRecyclerViewHolder<TopicVO> {

    public TopicItemViewHolder(View itemView) {
        super(itemView);
    }
}
