/*
 * Shows one category tab of search results, seeded with the first page passed in arguments and
 * extended page by page through HomeService. init reads the SearchResultDto and keyword, builds
 * the ListPageHelper, and renders the passed items or an empty-state row. For the tab titled "用户"
 * it also requests a recommended-user list from the community service. When that list is
 * non-empty, it puts a RecommendUsersModel at the top and scrolls there. loadData, the listener
 * callback registered with the helper, searches again with the keyword, the tab's search type and
 * the helper's current page index, then adds every item of every returned group.
 */
package com.callelia.fitness.qingplus.home.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.qingplus.home.search.dto.SearchItemDto;
import com.callelia.fitness.qingplus.home.search.dto.SearchResultDto;
import com.callelia.fitness.qingplus.home.search.models.RecommendUsersModel;
import com.callelia.fitness.qingplus.home.search.models.RecommendUsersModel_;
import com.callelia.fitness.qingplus.home.search.models.SearchResultItemModel;
import com.callelia.fitness.qingplus.home.search.models.SearchResultItemModel_;
import com.callelia.fitness.ui.community.plaza.vo.TarentoVO;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 搜索结果tab页，除了全部
 */
public class SearchTabFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {
    static final String BUNDLE_KEY_DATA = "data";
    static final String BUNDLE_KEY_KEYWORD = "keyword";
    public static final String FRAGMENT_TAG = "SearchTabFragment";
    @BindView(R.id.search_result_recycler_view)
    RecyclerView recyclerView;
    /**
     * One instance per fragment; its search observable is subscribed in loadData.
     */
    HomeService homeService = new HomeService();
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    ListPageHelper listPageHelper;
    private SearchResultDto searchResultDto;
    private String keyword;

    public static SearchTabFragment newInstance(SearchResultDto searchResultDto, String keyword) {
        SearchTabFragment searchAllFragment = new SearchTabFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_DATA, searchResultDto);
        bundle.putString(BUNDLE_KEY_KEYWORD, keyword);
        searchAllFragment.setArguments(bundle);
        return searchAllFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void init() {
        super.init();
        Bundle arguments = getArguments();
        if (arguments != null) {
            searchResultDto = arguments.getParcelable(BUNDLE_KEY_DATA);
            keyword = arguments.getString(BUNDLE_KEY_KEYWORD);
            // The fragment registers itself as the data-load listener, so the helper's requests
            // for more rows arrive in loadData.
            listPageHelper = new ListPageHelper(recyclerView, adapter, this);
            listPageHelper.setOnTouchListener((v, event) -> {
                Utils.hideInput(getActivity());
                return false;
            });
            // userid is added only when logged in; otherwise the request carries no parameters.
            RequestParams requestParams = new RequestParams();
            if (Utils.isLogin()) {
                requestParams.put("userid", applicationEx.getServerId());
            }
            //用户tab页顶部展示推荐用户
            if ("用户".equals(searchResultDto.getTabTitle())) {
                applicationEx.getServiceHelper().getCommunityService()
                        .getTarentoList(requestParams, new NaturalHttpResponseHandler() {
                            @Override
                            public void onComplete(Result result) {
                                super.onComplete(result);
                                // A null or empty parsed list leaves the page unchanged.
                                List<TarentoVO> tarentoList = TarentoVO.parseArray(result.getData());
                                if (tarentoList != null && tarentoList.size() > 0) {
                                    RecommendUsersModel recommendUsersModel = new
                                            RecommendUsersModel_()
                                            .mContext(SearchTabFragment.this.getContext())
                                            .tarentoList(tarentoList);
                                    // The response is asynchronous and may arrive after the search
                                    // rows were added, so the strip is placed first and the scroll
                                    // brings it into view.
                                    listPageHelper.addModelToFirst(recommendUsersModel);
                                    recyclerView.smoothScrollToPosition(0);
                                }
                            }
                        });
            }
            // On the empty path the page index is left at its initial value.
            if (Utils.isListEmpty(searchResultDto.getItems())) {
                listPageHelper.addModel(new EmptyDataEpoxyModel_()
                        .image(R.mipmap.common_img_blank2)
                        .text("没有找到你想要的，换个词试试呗"));
            } else {
                // The index moves one past the first page only when the passed page has items, so
                // the next loadData asks for the following page.
                listPageHelper.setPageIndex(listPageHelper.getFirstPage() + 1);
                List<EpoxyModel<?>> epoxyModels = new ArrayList<>();
                for (SearchItemDto itemDto : searchResultDto.getItems()) {
                    SearchResultItemModel searchResultItemModel = new SearchResultItemModel_().searchItemDto(itemDto);
                    epoxyModels.add(searchResultItemModel);
                }
                listPageHelper.ensureList(epoxyModels);
            }
        }
    }

    @Override
    public void loadData(boolean initializeOfPage) {
        // The page index is read when the request is built. The subscription is kept in mRxManager
        // alongside the fragment's other Rx work.
        mRxManager.add(homeService
                .search(keyword, searchResultDto.getSearchType(), listPageHelper.getPageIndex(), ApplicationEx.getInstance().getServerId())
                .subscribe(new ResponseSubscriber<List<SearchResultDto>>() {
                    @Override
                    protected void responseOnNext(List<SearchResultDto> searchResultDtos) {
                        // A null or empty response adds nothing, and ensureList is not called at
                        // all.
                        if (!Utils.isListEmpty(searchResultDtos)) {
                            List<EpoxyModel<?>> data = new ArrayList<>();
                            for (SearchResultDto srd : searchResultDtos) {
                                // Items from every returned group are merged into one list in
                                // response order.
                                for (SearchItemDto itemDto : srd.getItems()) {
                                    SearchResultItemModel searchResultItemModel = new SearchResultItemModel_().searchItemDto(itemDto);
                                    data.add(searchResultItemModel);
                                }
                            }
                            listPageHelper.ensureList(data);
                        }
                    }

                    @Override
                    protected void responseOnError(String message) {
                        // The error message is not shown. Unlike the empty-success path, the
                        // helper is still called here, with null instead of rows.
                        listPageHelper.ensureList(null);
                    }
                })
        );
    }
}
