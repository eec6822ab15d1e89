package com.callelia.fitness.business.messagecenter.viewhodler;

import android.view.View;

import com.callelia.fitness.base.BaseRecyclerViewHolder;

/**
 * Footer row of the message list. It only toggles its own visibility.
 */
public class MessageCenterFooterHolder extends BaseRecyclerViewHolder {

    public MessageCenterFooterHolder(View itemView) {
        super(itemView);
    }

    /**
     * Passing true uses GONE rather than INVISIBLE, so the footer takes up no space.
     */
    public void hideOrShow(boolean hide) {
        if (hide)
            itemView.setVisibility(View.GONE);
        else
            itemView.setVisibility(View.VISIBLE);
    }
}
