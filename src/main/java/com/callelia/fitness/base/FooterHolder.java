package com.callelia.fitness.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Footer row of a list.
 */
public class FooterHolder extends BaseRecyclerViewHolder<Object> {

    public FooterHolder(View itemView) {
        super(itemView);
    }

    /**
     * An empty full-width footer heightDp high, keeping the last rows clear of what lies over them.
     */
    public static FooterHolder getEmptyFooterHolder(ViewGroup parent, int heightDp) {
        View view = new View(parent.getContext());
        int height = (int) (heightDp * parent.getResources().getDisplayMetrics().density + 0.5f);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new FooterHolder(view);
    }
}
