/*
 * Receives the drags and swipes that ItemTouchHelperCallback reports, by adapter position.
 */
package com.callelia.fitness.view.recyclerhelper;

/**
 * 由ItemTouchHelperCallback通知的适配器: 拖动换位和滑动移除
 */
public interface ItemTouchHelperAdapter {

    /**
     * @return 是否接受这次移动
     */
    boolean onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
