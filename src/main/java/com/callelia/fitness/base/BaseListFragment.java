package com.callelia.fitness.base;

import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.CustomSwipeRefreshLayout;
import com.callelia.fitness.view.EmptyLayout;
import com.callelia.fitness.view.recyclerhelper.IMugenCallbacks;
import com.callelia.fitness.view.recyclerhelper.MugenLoadUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list screen. init sets up the list and loads the first page; pull to refresh reloads it and
 * scrolling near the end loads the next page. The handlers from getValidationHttpResponseHandler
 * and getNaturalHttpResponseHandler parse each answer with parseData and hand it to ensureList.
 * With a cache key, the first page shows the cached answer until the network one arrives.
 */
public abstract class BaseListFragment<T> extends BaseFragment implements RecyclerViewHolderManager,
        IMugenCallbacks, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.recycler_view)
    public RecyclerView recyclerView;
    @BindView(R.id.pull_to_refresh_view)
    public CustomSwipeRefreshLayout pullToRefreshView;
    @BindView(R.id.error_layout)
    public EmptyLayout emptyLayout;
    @Nullable
    @BindView(R.id.gotop_img)
    public ImageView gotopImg;

    protected List<T> data = new ArrayList<>();
    protected BaseRecyclerViewAdapter<T> mAdapter;
    protected int pageIndex;
    protected boolean hasLoadedAllItems;
    protected int totalScrollY;

    private boolean isRefreshing;
    protected boolean isLoadingMore;
    private MugenLoadUtil mMugenLoadUtil;

    /**
     * Sums the scrolled distance and shows the go-to-top button once a screen height is passed.
     */
    protected RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            totalScrollY += dy;
            if (gotopImg != null && isGotop()) {
                gotopImg.setVisibility(totalScrollY > view.getHeight() ? View.VISIBLE : View.GONE);
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_base_list;
    }

    @Override
    public void init() {
        pageIndex = getFirstPage();
        recyclerView.setLayoutManager(getLayoutManager());
        mAdapter = new BaseRecyclerViewAdapter<>(data, getItemLayoutId(), this);
        mAdapter.setHeaderView(getHeaderView());
        recyclerView.setAdapter(mAdapter);
        // A row put in or taken out by the screen itself (a posted comment) shows the list again, or the empty panel.
        mAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                showEmptyLayout();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                showEmptyLayout();
            }
        });
        pullToRefreshView.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        pullToRefreshView.setOnRefreshListener(this);
        mMugenLoadUtil = MugenLoadUtil.newInstance(recyclerView, this);
        emptyLayout.setOnLayoutClickListener(v -> {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
            onRefresh();
        });
        if (!isShowEmptyLayout()) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        if (isGotop() && gotopImg != null) {
            recyclerView.addOnScrollListener(mOnScrollListener);
            gotopImg.setOnClickListener(v -> {
                recyclerView.scrollToPosition(0);
                totalScrollY = 0;
                gotopImg.setVisibility(View.GONE);
            });
        }
        onRefresh();
    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    public abstract int getItemLayoutId();

    public abstract void loadData(boolean isRefresh);

    public abstract List<T> parseData(String result);

    @Override
    public abstract BaseRecyclerViewHolder createHolder(View itemView);

    @Override
    public BaseRecyclerViewHolder createHeader(View itemView) {
        return null;
    }

    public View getHeaderView() {
        return null;
    }

    public int getFirstPage() {
        return 0;
    }

    /**
     * Key under which the first page's answer is cached; null caches nothing.
     */
    public String getCacheKey() {
        return null;
    }

    public boolean isShowEmptyLayout() {
        return true;
    }

    public boolean isGotop() {
        return true;
    }

    /**
     * Called after each page is put in data, before the list is redrawn.
     */
    public void expandOperate() {
    }

    /**
     * The part of an answer that parseData reads.
     */
    protected String getResultData(Result result) {
        return result.getData();
    }

    /** Scrolls the list back to its first row. */
    public void goTop() {
        recyclerView.scrollToPosition(0);
        totalScrollY = 0;
    }

    /** Shows the loading state of the empty layout until the page comes in. */
    public void showLoadingLayout() {
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    public void setLoadMoreEnabled(boolean enabled) {
        if (mMugenLoadUtil != null) {
            mMugenLoadUtil.setIsLoadMoreEnabled(enabled);
        }
    }

    public void setIsLoadMoreEnabled(boolean enabled) {
        setLoadMoreEnabled(enabled);
    }

    public void setHasLoadedAllItems(boolean hasLoadedAllItems) {
        this.hasLoadedAllItems = hasLoadedAllItems;
    }

    @Override
    public void onRefresh() {
        pageIndex = getFirstPage();
        hasLoadedAllItems = false;
        isRefreshing = true;
        if (pullToRefreshView != null) {
            pullToRefreshView.setRefreshing(true);
        }
        loadData(true);
    }

    @Override
    public void onLoadMore() {
        // Only once the first page has come in has pageIndex moved past the first page.
        if (pageIndex > getFirstPage()) {
            isLoadingMore = true;
            loadData(false);
        }
    }

    @Override
    public boolean isLoading() {
        return isRefreshing || isLoadingMore;
    }

    @Override
    public boolean hasLoadedAllItems() {
        return hasLoadedAllItems;
    }

    public void setSwipeRefreshLoadedState() {
        isRefreshing = false;
        isLoadingMore = false;
        if (pullToRefreshView != null) {
            pullToRefreshView.setRefreshing(false);
        }
    }

    /**
     * Puts a page in the list: the first page replaces data, later pages are appended. A page with
     * rows from the network moves pageIndex on; an empty page ends paging, and so does null (a
     * failed load). Cached rows are shown without moving pageIndex.
     */
    protected void ensureList(List<T> list, boolean isFromCacheData) {
        setSwipeRefreshLoadedState();
        if (pageIndex == getFirstPage() && (list != null || isFromCacheData)) {
            data.clear();
        }
        if (list != null && !list.isEmpty()) {
            data.addAll(list);
            if (!isFromCacheData) {
                pageIndex++;
            }
            hasLoadedAllItems = false;
        } else {
            hasLoadedAllItems = true;
        }
        if (mView == null) {
            return;
        }
        expandOperate();
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
        showEmptyLayout();
        if (list == null && !isFromCacheData && data.isEmpty() && isShowEmptyLayout()) {
            emptyLayout.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    /**
     * With the empty layout on, shows it in place of a list that holds nothing: a header counts as a row,
     * so a list with a header shows the header and no empty panel over it.
     */
    protected void showEmptyLayout() {
        if (mView == null || recyclerView == null || !isShowEmptyLayout()) {
            return;
        }
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (adapter != null && adapter.getItemCount() == 0) {
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            recyclerView.setVisibility(View.GONE);
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    public ValidationHttpResponseHandler getValidationHttpResponseHandler() {
        return (ValidationHttpResponseHandler) useCache(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                onPageComplete(result);
            }

            @Override
            public void onFailure(int ret, String errMessage, String responseString) {
                super.onFailure(ret, errMessage, responseString);
                onPageFailure(errMessage);
            }

            @Override
            public void onReadCache(Result result) {
                onPageCache(result);
            }
        });
    }

    public NaturalHttpResponseHandler getNaturalHttpResponseHandler() {
        return useCache(new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                onPageComplete(result);
            }

            @Override
            public void onFailure(int ret, String errMessage, String responseString) {
                super.onFailure(ret, errMessage, responseString);
                onPageFailure(errMessage);
            }

            @Override
            public void onReadCache(Result result) {
                onPageCache(result);
            }
        });
    }

    private NaturalHttpResponseHandler useCache(NaturalHttpResponseHandler handler) {
        if (pageIndex == getFirstPage() && !StringUtils.isEmpty(getCacheKey())) {
            handler.setCacheKey(getCacheKey());
        }
        return handler;
    }

    private void onPageComplete(Result result) {
        if (isDestroy) {
            return;
        }
        dismissProgressDialog();
        ensureList(parseData(getResultData(result)), false);
    }

    private void onPageCache(Result result) {
        if (result.getRet() == Result.CACHE_RET && !StringUtils.isEmpty(result.getData())) {
            ensureList(parseData(getResultData(result)), true);
        }
    }

    private void onPageFailure(String errMessage) {
        if (isDestroy) {
            return;
        }
        dismissProgressDialog();
        ToastUtil.show(errMessage);
        ensureList(null, false);
    }
}
