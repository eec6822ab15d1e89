/*
 * Shows the user's feed photos as a three-column grid of thumbnails, first from a cached copy of
 * page one and then from the server through getFeedPic. Each response is parsed into FeedPicVO
 * items, which are appended to data and each turned into one picture model. Tapping a picture
 * opens the detail screen at that picture's index in data, so data and the adapter's models must
 * stay in the same order. The list helper's show-empty flag, set by the response handlers, decides
 * in updateEmptyView whether the empty layout is shown.
 */
package com.callelia.fitness.business.sportmanage.sportrecord.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.LogUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.business.feed.FeedPicDetailActivity;
import com.callelia.fitness.business.personal.vo.FeedPicVO;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.personal.models.PersonalPicModel_;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.recyclerdividers.DividerGridItemDecoration;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SportRecordPicsFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {

    public static final String FRAGMENT_TAG = "SportRecordPicsFragment";

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.error_layout)
    LinearLayout mEmptyLayout;

    public ListPageHelper listPageHelper;

    /**
     * Side length of each thumbnail, set in initRecyclerView.
     */
    int imgHeight;
    String targetUserId;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * All loaded photos in display order; cleared on refresh and grown by parseModel.
     */
    private List<FeedPicVO> data = new ArrayList<>();

    /**
     * Joined with targetUserId to form the cache key; the same key is used for both writing and
     * reading.
     */
    private final String CACHE_KEY = "DIET_RECORD_PICS_FRAGMENT_PICS_DATA";

    public static SportRecordPicsFragment newInstance() {
        return new SportRecordPicsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_diet_record_pics;
    }

    @Override
    public void init() {
        super.init();

        getActivityComponent().inject(this);

        initRecyclerView();
        // Cached data is shown before the refresh starts, so the grid is not blank while the
        // request runs.
        showCacheData();

        listPageHelper.onRefresh();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        listPageHelper.setGridLayoutManager(3);
        DividerGridItemDecoration dividerGridItemDecoration = new DividerGridItemDecoration(getActivity());
        dividerGridItemDecoration.setHasHeader(false);
        recyclerView.addItemDecoration(dividerGridItemDecoration);

        // The screen width less 10dp of spacing, split over three columns. Example: a screen 1080
        // px wide at density 3 gives (1080 - 30) / 3 = 350 px.
        imgHeight = (DisplayUtils.getScreenWidth(getActivity()) -
                DisplayUtils.dip2px(getActivity(), 10)) / 3;
    }


    @Override
    public void loadData(boolean isRetuesh) {
        // A refresh discards the earlier photos and restarts from page 1, so indexes into data
        // match the new list.
        if (isRetuesh) {
            data.clear();
            listPageHelper.setPageIndex(1);
        }

        RequestParams params = new RequestParams();
        params.put("page", listPageHelper.getPageIndex());
        // Both user ids come from applicationEx.getServerId().
        params.put("feeduserid", applicationEx.getServerId());
        params.put("userid", applicationEx.getServerId());
        params.put("type", 2);

        applicationEx.getServiceHelper().getMyService().getFeedPic(mGetFeedPicHandler, params);
    }

    private NaturalHttpResponseHandler mGetFeedPicHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onFailure(int statusCode, String bodyString, String url) {
            super.onFailure(statusCode, bodyString, url);
            // isDestroy stops the handler from touching views after the fragment is gone.
            if (isDestroy) {
                return;
            }
            ToastUtil.show(bodyString);
            // A failed first page clears the flag, so updateEmptyView shows the empty layout and
            // empties the list. A failed later page keeps the rows already shown.
            if (listPageHelper.isFirstPage()) {
                listPageHelper.setShowEmptyView(false);
            }
            updateEmptyView();
        }

        @Override
        public void onComplete(Result result) {
            if (isDestroy) {
                return;
            }
            if (listPageHelper.isFirstPage()) {
                // Only page one is cached, as the raw JSON string, and showCacheData reads that
                // string back on a later start.
                applicationEx.saveObject(result.getData(), CACHE_KEY + targetUserId);
            }
            listPageHelper.setSwipeRefreshLoadedState();
            List<EpoxyModel<?>> datas = parseModel(result.getData());
            // Only an empty first page counts as having no data; an empty later page keeps the
            // flag set.
            if (Utils.isListEmpty(datas) && listPageHelper.isFirstPage()) {
                listPageHelper.setShowEmptyView(false);
            } else {
                listPageHelper.setShowEmptyView(true);
            }
            listPageHelper.ensureList(datas);
            updateEmptyView();
        }
    };

    private void showCacheData() {
        if (applicationEx.isExistDataCache(CACHE_KEY + targetUserId)) {
            listPageHelper.setSwipeRefreshLoadedState();
            // The cache holds the raw JSON string, so it goes through the same parseModel as a
            // live response.
            String cacheData = (String) applicationEx.readObject(CACHE_KEY + targetUserId);
            List<EpoxyModel<?>> cacheList = new ArrayList<>();
            List<EpoxyModel<?>> datas = parseModel(cacheData);
            cacheList.addAll(datas);
            if (Utils.isListEmpty(datas)) {
                listPageHelper.setShowEmptyView(false);
            } else {
                listPageHelper.setShowEmptyView(true);
            }
            listPageHelper.ensureList(cacheList);
            updateEmptyView();
        }
    }

    private List<EpoxyModel<?>> parseModel(String json) {
        LogUtils.e("parseModel", json);
        List<EpoxyModel<?>> models = new ArrayList<>();
        List<FeedPicVO> list = JSON.parseArray(json, FeedPicVO.class);
        // A null or empty parse adds nothing to data and returns an empty list.
        if (!Utils.isListEmpty(list)) {
            data.addAll(list);
            for (FeedPicVO vo : list) {
                vo.setFrom("diet");
                // Each model gets this fragment as its listener, which sends a tap to
                // notifyModelsChanged.
                models.add(new PersonalPicModel_().height(imgHeight).url(vo.getThumbnail()).notifyListener(this));
            }
        }
        return models;
    }

    @Override
    public void notifyModelsChanged(int type, EpoxyModel<?> epoxyModel) {
        // The adapter position is used as an index into data, so both lists must hold the same
        // photos in the same order.
        int position = adapter.getModelPosition(epoxyModel);
        FeedPicDetailActivity.launchActivity(getContext(), position, data);
    }

    private void updateEmptyView() {
        // With no models at all, the empty layout is shown. With models present but the flag
        // cleared, the empty layout is shown and the list is emptied through ensureList(null).
        // Otherwise the layout is hidden.
        if (Utils.isListEmpty(adapter.getAlltModel())) {
            // 数据为空
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else {
            // 有数据，判断当前是否显示空数据页面
            if (!listPageHelper.isShowEmptyView()) {
                mEmptyLayout.setVisibility(View.VISIBLE);
                listPageHelper.ensureList(null);
            } else {
                mEmptyLayout.setVisibility(View.GONE);
            }
        }
    }
}
