package com.callelia.fitness.view.recyclerdividers;

import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Spacing of list items. A list spacing (in dp) puts {@code space} between items, {@code left}/
 * {@code top} before the first item, {@code right}/{@code bottom} after the last one and the other
 * two on every item's sides. A grid spacing (createSpace, in px) puts equal gaps between columns and rows.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;
    private final int spanCount;

    public SpacesItemDecoration(int space, int left, int top, int right, int bottom) {
        this(space, left, top, right, bottom, 0);
    }

    private SpacesItemDecoration(int space, int left, int top, int right, int bottom, int spanCount) {
        this.space = space;
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.spanCount = spanCount;
    }

    /** Equal gaps of spacePx between the columns and rows of a grid with spanCount columns. */
    public static SpacesItemDecoration createSpace(int spacePx, int spanCount) {
        return new SpacesItemDecoration(spacePx, 0, 0, 0, 0, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (spanCount > 0) {
            int column = position % spanCount;
            outRect.left = column * space / spanCount;
            outRect.right = space - (column + 1) * space / spanCount;
            outRect.top = position >= spanCount ? space : 0;
            return;
        }
        float density = view.getResources().getDisplayMetrics().density;
        boolean first = position == 0;
        boolean last = position == state.getItemCount() - 1;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        boolean horizontal = manager instanceof LinearLayoutManager
                && ((LinearLayoutManager) manager).getOrientation() == LinearLayoutManager.HORIZONTAL;
        if (horizontal) {
            outRect.set(dp(first ? left : space, density), dp(top, density), dp(last ? right : 0, density),
                    dp(bottom, density));
        } else {
            outRect.set(dp(left, density), dp(first ? top : space, density), dp(right, density),
                    dp(last ? bottom : 0, density));
        }
    }

    private static int dp(int value, float density) {
        return (int) (value * density + 0.5f);
    }
}
