/*
 * Takes the view holder of the list item whose drag is to start.
 */
package com.callelia.fitness.view.recyclerhelper;

import android.support.v7.widget.RecyclerView;

/**
 * 列表项开始拖动时的回调, 通常交给ItemTouchHelper.startDrag
 */
public interface OnStartDragListener {

    void onStartDrag(RecyclerView.ViewHolder viewHolder);
}
