package com.callelia.fitness.base;

import android.view.View;

/**
 * Makes the holders of a list: the header holder for the header view and a row holder for each
 * inflated item view.
 */
public interface RecyclerViewHolderManager {

    BaseRecyclerViewHolder createHeader(View itemView);

    BaseRecyclerViewHolder createHolder(View itemView);
}
