package com.callelia.fitness.view.recyclerhelper;

/** The list that MugenLoadUtil pages: it loads the next page and tells whether it is busy or done. */
public interface IMugenCallbacks {

    void onLoadMore();

    boolean isLoading();

    boolean hasLoadedAllItems();

    /** How many items before the end of the list the next page is asked for. */
    default int getLoadMoreOffset() {
        return MugenLoadUtil.LOAD_OFFSET;
    }
}
