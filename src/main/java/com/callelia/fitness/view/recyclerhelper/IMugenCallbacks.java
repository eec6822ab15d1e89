package com.callelia.fitness.view.recyclerhelper;

/** The list that MugenLoadUtil pages: it loads the next page and tells whether it is busy or done. */
public interface IMugenCallbacks {

    void onLoadMore();

    boolean isLoading();

    boolean hasLoadedAllItems();
}
