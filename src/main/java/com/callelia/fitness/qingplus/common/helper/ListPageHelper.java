/*
 * Drives a paged, pull-to-refresh RecyclerView backed by an Epoxy adapter. A swipe refresh resets
 * the page counter to the first page and asks the listener for data, and MugenLoadUtil's scroll
 * callbacks ask for the next page once a first page has been handled. The caller passes each
 * loaded page back through ensureList, which clears the loading flags, replaces or appends models,
 * adds the empty placeholder, advances pageIndex and records whether paging is exhausted. Because
 * isRefreshing and isLoadingMore block new refreshes, ensureList or setSwipeRefreshLoadedState
 * must follow every load request.
 */
package com.callelia.fitness.qingplus.common.helper;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.epoxy.LoadMoreModel;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerhelper.IMugenCallbacks;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.List;

public class ListPageHelper implements IMugenCallbacks, SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private LinearLayoutManager linearLayoutManager;

    private BaseEpoxyAdapter adapter;
    private SwipeRefreshLayout pullToRefreshView;

    private boolean isRefreshing;
    private boolean isLoadingMore;
    private boolean hasLoadedAllItems;

    /**
     * Only checked by showEmptyView; forceShowEmptyView adds the placeholder regardless of this
     * flag.
     */
    private boolean isShowEmptyView = true;
    private int firstPage = 1;
    /**
     * Page the next load is for; it stays equal to firstPage until ensureList gets a non-empty
     * page with load-more enabled.
     */
    private int pageIndex = 1;

    private MugenLoadUtil mMugenLoadUtil;

    private OnDataLoadListener loadListener;
    private EpoxyModel emptyModel;

    private LoadMoreModel loadMoreModel = new LoadMoreModel();


    public ListPageHelper(SwipeRefreshLayout pullToRefreshView, RecyclerView recyclerView, BaseEpoxyAdapter adapter,
                          OnDataLoadListener loadListener) {
        super();
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.loadListener = loadListener;
        setPullToRefreshView(pullToRefreshView);
        init();
    }

    public ListPageHelper(RecyclerView recyclerView, BaseEpoxyAdapter adapter,
                          OnDataLoadListener loadListener) {
        super();
        this.recyclerView = recyclerView;
        this.adapter = adapter;
        this.loadListener = loadListener;
        init();
    }

    /**
     * Installs a vertical linear layout and the adapter. The cast below requires the
     * RecyclerView's item animator to be a SimpleItemAnimator. Turning change animations off makes
     * updated items redraw in place instead of cross-fading.
     */
    private void init() {
        linearLayoutManager = new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);

        recyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);


        // MugenLoadUtil reads isLoading, hasLoadedAllItems and getLoadMoreOffset from this object
        // to decide when to call onLoadMore.
        this.mMugenLoadUtil = MugenLoadUtil.newInstance(this.recyclerView, this);
    }

    /**
     * Replaces the linear manager on the view, but the linearLayoutManager field keeps the old
     * instance. Span sizes come from the adapter's own lookup.
     */
    public void setGridLayoutManager(int spanCount) {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(recyclerView.getContext(), spanCount);
        adapter.setSpanCount(spanCount);
        GridLayoutManager.SpanSizeLookup lookup = adapter.getSpanSizeLookup();
        gridLayoutManager.setSpanSizeLookup(lookup);
        recyclerView.setLayoutManager(gridLayoutManager);
    }

    public void setPullToRefreshView(SwipeRefreshLayout pullToRefreshView) {
        this.pullToRefreshView = pullToRefreshView;

        if (this.pullToRefreshView != null) {
            pullToRefreshView.setColorSchemeColors(pullToRefreshView.getResources().getColor(R.color.colorPrimary));
            pullToRefreshView.setOnRefreshListener(this);
        }
    }

    public void setAdapter(BaseEpoxyAdapter adapter) {
        this.adapter = adapter;

        if (recyclerView != null && adapter != null){
            recyclerView.setAdapter(adapter);
        }

    }

    /**
     * Only drops the listener; later refresh or load-more calls still change state but request no
     * data.
     */
    public void destroy(){
        loadListener = null;
    }



    public void setIsLoadMoreEnabled(boolean isEnabled) {
        mMugenLoadUtil.setIsLoadMoreEnabled(isEnabled);
    }

    @Override
    public void onRefresh() {
        if (isLoading()) {
            return;
        }
        hasLoadedAllItems = false;
        pageIndex = getFirstPage();

        setSwipeRefreshLoadingState();
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        // True only after ensureList has moved pageIndex past the first page. For example, with
        // firstPage 1 this holds from pageIndex 2, so load-more never fires before the first page
        // arrives or while load-more is disabled.
        if (pageIndex > getFirstPage()) {
            isLoadingMore = true;
            showLoadMoreView(true);
            loadData(false);
        }

    }

    private void loadData(boolean firstPage) {
        if (loadListener != null)
            loadListener.loadData(firstPage);
    }

    @FunctionalInterface
    public interface OnDataLoadListener {
        void loadData(boolean isFirstPage);
    }


    private void setSwipeRefreshLoadingState() {
        if (pullToRefreshView != null) {
            isRefreshing = true;
            pullToRefreshView.setRefreshing(true);
        }
    }

    /**
     * Hides the footer and clears both loading flags. This is what lets the next refresh or
     * load-more through.
     */
    public void setSwipeRefreshLoadedState() {
        showLoadMoreView(false);

        if (isLoadingMore) {
            isLoadingMore = false;
        }
        isRefreshing = false;
        if (pullToRefreshView != null) {
            pullToRefreshView.setRefreshing(false);
        }
    }

    private void showLoadMoreView(boolean isShow) {
        if (adapter == null) {
            return;
        }
        // Removing the footer first keeps at most one copy in the adapter.
        adapter.removeModel(loadMoreModel);
        if (isShow && mMugenLoadUtil.isLoadMoreEnabled() && !hasLoadedAllItems) {
            adapter.addModel(loadMoreModel);
            // The footer is now the last item, so this scrolls to the end of the list to bring it
            // into view.
            MugenLoadUtil.scrollToPosition(recyclerView, adapter.getItemCount());
        }
    }

    public void setShowEmptyView(boolean showEmptyView) {
        isShowEmptyView = showEmptyView;
    }

    private void showEmptyView() {
        // Adds the placeholder only when the adapter holds no models, so it is skipped when
        // topModel or other models remain.
        if (isShowEmptyView && adapter.isEmpty()) {
            if (emptyModel == null) {
                emptyModel = new EmptyDataEpoxyModel();
            }

            adapter.addModel(emptyModel);
        }
    }

    public void forceShowEmptyView() {
        if (emptyModel == null) {
            emptyModel = new EmptyDataEpoxyModel();
        }
        adapter.addModel(emptyModel);
    }

    public void setEmptyModel(EpoxyModel emptyModel) {
        this.emptyModel = emptyModel;
    }

    public void ensureList(List<? extends EpoxyModel<?>> models) {
        ensureList(null, models);
    }

    /**
     * Call once per finished load. isFirstPage is evaluated before pageIndex is advanced, so the
     * first page replaces the list and later pages append.
     */
    public void ensureList(EpoxyModel topModel, List<? extends EpoxyModel<?>> models) {
        setSwipeRefreshLoadedState();

        if (adapter == null) {
            return;
        }

        int size = Utils.isListEmpty(models) ? 0 : models.size();
        if (isFirstPage()) {
            if (topModel != null) {
                // Keeps topModel and everything before it, dropping only the paged content.
                adapter.removeAllAfterModel(topModel);
            } else {
                adapter.clear();
            }
        }
        if (size > 0) {
            adapter.addModels(models);
            if (isFirstPage()) {
                MugenLoadUtil.smoothScrollToPosition(recyclerView, 0);
            }
        }
        showEmptyView();

        // A null list leaves pageIndex unchanged, so the next request repeats the same page. An
        // empty list instead marks paging as finished.
        if (models == null) {
            hasLoadedAllItems = false;
            return;
        }

        if (size > 0) {
            if (mMugenLoadUtil.isLoadMoreEnabled()) {
                // Example: firstPage 1 with a 20-item page moves pageIndex to 2, which enables
                // onLoadMore.
                pageIndex += 1;
            }
            hasLoadedAllItems = false;
        } else {
            hasLoadedAllItems = true;
        }
    }

    public void addModelToFirst(EpoxyModel model) {
        // The new model goes before the current first model, or becomes the only model.
        EpoxyModel topModel = adapter.getModel(0);
        if (topModel != null) {
            adapter.insertModelBefore(model, topModel);
        } else {
            adapter.addModel(model);
        }
    }

    public void addModel(EpoxyModel<?> model) {
        adapter.addModel(model);
    }

    public void addModels(List<EpoxyModel<?>> models) {
        adapter.addModels(models);
    }

    @Override
    public boolean isLoading() {
        return isLoadingMore || isRefreshing;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return hasLoadedAllItems;
    }

    public int getFirstPage() {
        return firstPage;
    }

    public void setFirstPage(int firstPage) {
        this.firstPage = firstPage;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int nextPage) {
        this.pageIndex = nextPage;
    }

    public boolean isFirstPage() {
        return (pageIndex == firstPage);
    }

    public boolean isShowEmptyView() {
        return isShowEmptyView;
    }

    public LinearLayoutManager getLinearLayoutManager() {
        return linearLayoutManager;
    }

    public void setLinearLayoutManager(LinearLayoutManager linearLayoutManager) {
        this.linearLayoutManager = linearLayoutManager;
    }

    @Override
    public int getLoadMoreOffset() {
        // Returned to MugenLoadUtil as the number of items from the end at which load-more
        // triggers.
        return 1;
    }
}
