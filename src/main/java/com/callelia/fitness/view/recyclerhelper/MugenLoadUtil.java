/*
 * Pages a RecyclerView. On each scroll event it checks whether the last visible item lies within
 * the load-more offset of the end and, if so, calls onLoadMore. It skips this when loading more is
 * turned off or the callbacks report a running load or all items loaded. The static helpers find
 * the first and last visible positions for linear layouts (grids included) and staggered layouts,
 * taking the extreme value over the staggered spans, and scroll to a position.
 */
package com.callelia.fitness.view.recyclerhelper;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.support.v7.widget.StaggeredGridLayoutManager;

/**
 * Asks for the next page when a list is scrolled to within the callbacks' load-more offset of its end, unless
 * loading more is switched off, a load is running or all items are loaded. Also scroll helpers.
 */
public class MugenLoadUtil {

    /**
     * The default offset: loading starts once the last visible item is within two of the end.
     */
    static final int LOAD_OFFSET = 2;

    private final IMugenCallbacks callbacks;
    private boolean loadMoreEnabled = true;

    private MugenLoadUtil(RecyclerView recyclerView, IMugenCallbacks callbacks) {
        this.callbacks = callbacks;
        // No method here removes this listener, so the checks run for as long as the view keeps
        // it.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                checkLoadMore(view);
            }
        });
    }

    public static MugenLoadUtil newInstance(RecyclerView recyclerView, IMugenCallbacks callbacks) {
        return new MugenLoadUtil(recyclerView, callbacks);
    }

    public boolean isLoadMoreEnabled() {
        return loadMoreEnabled;
    }

    public void setIsLoadMoreEnabled(boolean enabled) {
        loadMoreEnabled = enabled;
    }

    void checkLoadMore(RecyclerView view) {
        // The callbacks must report isLoading as true from the start of onLoadMore, or every
        // further scroll event asks again.
        if (!loadMoreEnabled || callbacks.isLoading() || callbacks.hasLoadedAllItems()) {
            return;
        }
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        // An empty list, or one without a layout manager, never triggers a load.
        if (manager == null || manager.getItemCount() == 0) {
            return;
        }
        // With 20 items and offset 2 the threshold is 17, so showing item 17 or later loads. With
        // 2 items the threshold is -1, so even NO_POSITION from another layout manager passes.
        if (findLastVisibleItemPosition(view) >= manager.getItemCount() - 1 - callbacks.getLoadMoreOffset()) {
            callbacks.onLoadMore();
        }
    }

    public static int findLastVisibleItemPosition(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so grids take this branch.
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findLastVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int last = RecyclerView.NO_POSITION;
            // There is one position per span; the largest wins, and spans reporting NO_POSITION
            // lose to any real position.
            for (int p : ((StaggeredGridLayoutManager) manager).findLastVisibleItemPositions(null)) {
                last = Math.max(last, p);
            }
            return last;
        }
        return RecyclerView.NO_POSITION;
    }

    public static int findFirstCompletelyVisibleItemPosition(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstCompletelyVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            // MAX_VALUE marks that no span was seen; spans with NO_POSITION are skipped so -1
            // cannot win the minimum.
            int first = Integer.MAX_VALUE;
            for (int p : ((StaggeredGridLayoutManager) manager).findFirstCompletelyVisibleItemPositions(null)) {
                first = p == RecyclerView.NO_POSITION ? first : Math.min(first, p);
            }
            return first == Integer.MAX_VALUE ? RecyclerView.NO_POSITION : first;
        }
        return RecyclerView.NO_POSITION;
    }

    public static int findFirstVisibleItemPosition(RecyclerView view) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) manager).findFirstVisibleItemPosition();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            int first = Integer.MAX_VALUE;
            for (int p : ((StaggeredGridLayoutManager) manager).findFirstVisibleItemPositions(null)) {
                first = p == RecyclerView.NO_POSITION ? first : Math.min(first, p);
            }
            return first == Integer.MAX_VALUE ? RecyclerView.NO_POSITION : first;
        }
        return RecyclerView.NO_POSITION;
    }

    /** The height of the item shown at position, or 0 when it is not laid out. */
    public static int getItemHeight(RecyclerView view, int position) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        View item = manager == null ? null : manager.findViewByPosition(position);
        // Null covers both a missing layout manager and an item that is not laid out, such as one
        // scrolled off screen.
        return item == null ? 0 : item.getHeight();
    }

    /** Scrolls so that the item at position starts offset pixels below the list's top. */
    public static void scrollToPositionWithOffset(RecyclerView view, int position, int offset) {
        RecyclerView.LayoutManager manager = view.getLayoutManager();
        if (manager instanceof LinearLayoutManager) {
            ((LinearLayoutManager) manager).scrollToPositionWithOffset(position, offset);
        } else if (manager instanceof StaggeredGridLayoutManager) {
            ((StaggeredGridLayoutManager) manager).scrollToPositionWithOffset(position, offset);
        } else {
            // Other layout managers get a plain scroll, and the offset is dropped.
            view.scrollToPosition(position);
        }
    }

    public static void scrollToPosition(RecyclerView view, int position) {
        view.scrollToPosition(position);
    }

    public static void smoothScrollToPosition(RecyclerView view, int position) {
        view.smoothScrollToPosition(position);
    }
}
