package com.callelia.fitness.view.recyclerdividers;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 5dp gaps between the columns and rows of a picture grid, none at its edges. With a header, the
 * first item is the header: it gets no gap and the grid starts after it.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean hasHeader;

    public DividerGridItemDecoration(Context context) {
        space = (int) (5 * context.getResources().getDisplayMetrics().density);
    }

    public void setHasHeader(boolean hasHeader) {
        this.hasHeader = hasHeader;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (position == RecyclerView.NO_POSITION || (hasHeader && position == 0)
                || !(manager instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) manager).getSpanCount();
        int index = hasHeader ? position - 1 : position;
        int column = index % spanCount;
        outRect.left = column * space / spanCount;
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = index >= spanCount ? space : 0;
    }
}
