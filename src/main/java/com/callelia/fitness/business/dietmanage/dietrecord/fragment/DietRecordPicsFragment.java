/*
 * Shows the user's diet photos as a three-column grid, paged through a feed-picture request. init
 * sets up the grid, paints the cached first page if one was saved, and then triggers the helper's
 * refresh. Each response is parsed by parseModel into picture models, and the same records are
 * appended to data. When a picture is tapped, its model's adapter position indexes into data to
 * open the detail screen. Each first page is cached raw and resets data. The helper's show-empty
 * flag, set by each handler, decides in updateEmptyView whether the empty layout covers the list.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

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

public class DietRecordPicsFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener, AdapterNotifyListener {
    public static final String FRAGMENT_TAG = "SportRecordPicsFragment";
    RecyclerView recyclerView;
    LinearLayout mEmptyLayout;
    public ListPageHelper listPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Holds every picture parsed since the last first page, in arrival order. It is the list
     * handed to the detail screen, and it also takes in the cached page read at startup.
     */
    private List<FeedPicVO> data = new ArrayList<>();
    /**
     * Appended to CACHE_KEY to form the key used both for reading and for saving the cache.
     */
    String targetUserId;
    /**
     * Pixel height given to every picture model; it is set in initRecyclerView, which must run
     * before parseModel.
     */
    int imgHeight;
    private final String CACHE_KEY = "DIET_RECORD_PICS_FRAGMENT_PICS_DATA";

    public static DietRecordPicsFragment newInstance() {
        return new DietRecordPicsFragment();
    }


    @Override
    public void init() {
        super.init();
        initRecyclerView();
        showCacheData();
        listPageHelper.onRefresh();
    }

    private void initRecyclerView() {
        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        listPageHelper.setGridLayoutManager(3);
        DividerGridItemDecoration decoration = new DividerGridItemDecoration(getActivity());
        decoration.setHasHeader(false);
        recyclerView.addItemDecoration(decoration);
        // Screen width minus 10dp, split across three columns. For example, a 1080px-wide screen
        // where 10dp is 30px gives (1080 - 30) / 3 = 350px per image.
        imgHeight = (DisplayUtils.getScreenWidth(getActivity()) - DisplayUtils.dip2px(getActivity(), 10)) / 3;

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_thin_diet_record_pics;
    }


    @Override
    public void loadData(boolean isRefresh) {
        if (isRefresh) {
            // A refresh restarts at page 1; the accumulated pictures are dropped when page 1 arrives.
            listPageHelper.setPageIndex(1);
        }

        RequestParams params = new RequestParams();
        // The helper's page index chooses the page; both user fields carry the current user's
        // server id.
        params.put("page", listPageHelper.getPageIndex());
        params.put("feeduserid", applicationEx.getServerId());
        params.put("userid", applicationEx.getServerId());
        params.put("type", 1);
        applicationEx.getServiceHelper().getMyService().getFeedPic(mGetFeedPicHandler, params);
    }

    private void showCacheData() {
        // Only the first page is ever cached, so a hit paints one page of pictures before the
        // network answer arrives.
        if (applicationEx.isExistDataCache(CACHE_KEY + targetUserId)) {
            listPageHelper.setSwipeRefreshLoadedState();
            String result = (String) applicationEx.readObject(CACHE_KEY + targetUserId);
            List<EpoxyModel<?>> modelList = new ArrayList<>();
            // Parsing here also fills data; handling the first network page clears it again, so
            // the cached records are not counted twice.
            modelList.addAll(parseModel(result));

            // An empty cached list sets the flag to false, which updateEmptyView turns into the
            // empty layout.
            if (Utils.isListEmpty(modelList)) {
                listPageHelper.setShowEmptyView(false);
            } else {
                listPageHelper.setShowEmptyView(true);
            }

            listPageHelper.ensureList(modelList);
            updateEmptyView();

        }

    }

    private NaturalHttpResponseHandler mGetFeedPicHandler = new NaturalHttpResponseHandler() {

        @Override
        public void onFailure(int errorCode, String errorMsg, String rawJsonData) {
            super.onFailure(errorCode, errorMsg, rawJsonData);
            // The callback can arrive after the fragment is destroyed; in that case it touches no
            // views.
            if (isDestroy) {
                return;
            }
            ToastUtil.show(errorMsg);
            // A failure on the first page shows the empty layout, and updateEmptyView then clears the
            // list.
            if (listPageHelper.isFirstPage()) {
                listPageHelper.setShowEmptyView(false);
                updateEmptyView();
            }
        }

        @Override
        public void onComplete(Result result) {
            if (isDestroy) {
                return;
            }

            //缓存第一页数据
            if (listPageHelper.isFirstPage()) {
                applicationEx.saveObject(result.getData(), CACHE_KEY + targetUserId);
                // Clearing here drops records from the cache read and from earlier loads, so a
                // refresh rebuilds data from scratch; later pages only append to it.
                data.clear();
            }

            listPageHelper.setSwipeRefreshLoadedState();
            List<EpoxyModel<?>> dataList = parseModel(result.getData());
            // Only an empty first page counts as no data. An empty later page keeps the flag true,
            // so the pictures already shown stay visible.
            if (Utils.isListEmpty(dataList) && listPageHelper.isFirstPage()) {
                listPageHelper.setShowEmptyView(false);
            } else {
                listPageHelper.setShowEmptyView(true);
            }

            listPageHelper.ensureList(dataList);
            updateEmptyView();
        }
    };

    private List<EpoxyModel<?>> parseModel(String result) {
        LogUtils.e("parseModel", result);
        List<EpoxyModel<?>> recordEpoxyModels = new ArrayList<>();
        // fastjson maps the raw JSON array onto FeedPicVO records; an empty parse yields no models
        // and leaves data as it was.
        List<FeedPicVO> currentData = JSON.parseArray(result, FeedPicVO.class);
        if (!Utils.isListEmpty(currentData)) {
            data.addAll(currentData);
            for (FeedPicVO feedPicVO : currentData) {
                // Each record is marked as coming from the diet screen, and the mark travels with
                // the list handed to the detail screen.
                feedPicVO.setFrom("diet");
                PersonalPicModel_ dataModel = new PersonalPicModel_();
                recordEpoxyModels.add(dataModel.height(imgHeight).url(feedPicVO.getThumbnail()).notifyListener(this));
            }
        }
        return recordEpoxyModels;
    }

    @Override
    public void notifyModelsChanged(int event, EpoxyModel<?> model) {
        // The event value is not read. The tapped model's adapter position is used as the start
        // index into data, which holds the records in the order their models were built.
        int position = adapter.getModelPosition(model);
        FeedPicDetailActivity.launchActivity(getContext(),
                position, data);
    }

    private void updateEmptyView() {
        // There are three outcomes. With no models, the empty layout shows. With models but the
        // flag false, it also shows and the list is cleared through ensureList(null). Otherwise
        // the list stays visible.
        if (Utils.isListEmpty(adapter.getAlltModel())) {
            mEmptyLayout.setVisibility(View.VISIBLE);
        } else if (!listPageHelper.isShowEmptyView()) {
            mEmptyLayout.setVisibility(View.VISIBLE);
            listPageHelper.ensureList(null);
        } else {
            mEmptyLayout.setVisibility(View.GONE);
        }

    }

}
