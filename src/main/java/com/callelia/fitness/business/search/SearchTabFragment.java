/*
 * Shows one tab of search results for a keyword, starting from the SearchResultDto passed in the
 * arguments and fetching later pages from HomeService. init injects dependencies, reads the
 * arguments, sets up a ListPageHelper with this fragment as its load listener, and renders the
 * first page's items or an empty-state model. For the tab titled "用户" it also requests recommended
 * users through IndexService and, when they arrive, places a title, a horizontal carousel of them
 * and a divider above the results. loadData requests the page at the helper's current index with
 * the same keyword and search type and hands the flattened items back to the helper.
 */
package com.callelia.fitness.business.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.CarouselModel_;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.SimpleEpoxyModel;
import com.blankj.utilcode.util.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.community.dto.TarentoVO;
import com.callelia.fitness.business.recommend.remote.IndexService;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultDto;
import com.callelia.fitness.business.search.models.RecommendUserItemModel_;
import com.callelia.fitness.business.search.models.SearchResultItemModel_;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.home.remote.HomeService;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.inject.Inject;

import butterknife.BindView;

public class SearchTabFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {
    public static final String FRAGMENT_TAG = "SearchTabFragment";
    static final String BUNDLE_KEY_DATA = "data";
    static final String BUNDLE_KEY_KEYWORD = "keyword";
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    ListPageHelper listPageHelper;
    private SearchResultDto searchResultDto;
    private String keyword;

    /**
     * Used by loadData for the paged keyword search.
     */
    HomeService homeService = new HomeService();

    /**
     * Source of the random part of each recommended user's model id.
     */
    Random random = new Random();

    @Inject
    IndexService indexService;

    public static SearchTabFragment newInstance(SearchResultDto searchResultDto, String keyword) {

        SearchTabFragment fragment = new SearchTabFragment();


        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_KEY_DATA, searchResultDto);
        bundle.putString(BUNDLE_KEY_KEYWORD, keyword);
        fragment.setArguments(bundle);


        return fragment;
    }

    @Override
    public void init() {
        super.init();
        // Must run before the recommendation request below, which uses indexService.
        getActivityComponent().inject(this);


        Bundle bundle = getArguments();
        // Without arguments nothing is bound, no helper is created and the list stays empty.
        if (bundle == null) {
            return;
        }

        searchResultDto = bundle.getParcelable(BUNDLE_KEY_DATA);
        keyword = bundle.getString(BUNDLE_KEY_KEYWORD);


        listPageHelper = new ListPageHelper(recyclerView, adapter, this);

        // Hides the keyboard on touch without consuming the event, so the list still scrolls.
        recyclerView.setOnTouchListener((v, event) -> {

            Utils.hideInput(getActivity());
            return false;
        });


        RequestParams requestParams = new RequestParams();
        if (Utils.isLogin()) {
            requestParams.put("userid", applicationEx.getServerId());
        }

        // Only the tab with this title gets the recommended-user block; the request is
        // asynchronous, so the block is added whenever its response comes in, independent of the
        // result rows built below.
        if ("用户".equals(searchResultDto.getTabTitle())) {

            mRxManager.add(indexService.getRecommendTarentoList().subscribe(
                    new ResponseSubscriber<List<TarentoVO>>() {

                        @Override
                        protected void responseOnNext(List<TarentoVO> tarentoVOList) {
                            // A null or empty recommendation list adds nothing, so neither the
                            // title nor the divider appears.
                            if (Utils.isListEmpty(tarentoVOList)) {
                                return;
                            }

                            List<EpoxyModel<?>> userItemModels = new ArrayList<>();
                            for (TarentoVO tarentoVO : tarentoVOList) {
                                // The id joins the user id with a random number from 0 to 999999,
                                // so it changes from one response to the next even for the same
                                // user.
                                RecommendUserItemModel_ recommendUserItemModel = new RecommendUserItemModel_().id(tarentoVO.getUserid() + random.nextInt(1000000)).item(tarentoVO).from(2);
                                userItemModels.add(recommendUserItemModel);
                            }

                            // Models are added to the front in the order divider, carousel, title,
                            // so with each insert at the head the list reads title, carousel,
                            // divider from the top, above the results.
                            EpoxyModel<?> simpleEpoxyModel = new SimpleEpoxyModel(R.layout.model_devider_line).id(UUID.randomUUID().toString());
                            listPageHelper.addModelToFirst(simpleEpoxyModel);

                            CarouselModel_ carouselModel = new CarouselModel_().id(UUID.randomUUID().toString()).models(userItemModels);
                            listPageHelper.addModelToFirst(carouselModel);

                            EpoxyModel<?> simpleEpoxyModel1 = new SimpleEpoxyModel(R.layout.model_recommend_user_title).id(UUID.randomUUID().toString());
                            listPageHelper.addModelToFirst(simpleEpoxyModel1);


                            // Scrolls to the top so the block just inserted above the current rows
                            // is visible.
                            recyclerView.scrollToPosition(0);


                        }

                        @Override
                        protected void responseOnError(int code, String message) {

                            // A failed recommendation request only shows a toast; the search
                            // results are unaffected.
                            ToastUtils.showLong(getString(R.string.error_network_connection_toast));
                        }
                    }
            ));
        }


        // With no items the tab shows only the empty-state model, the page index is left unchanged
        // and ensureList is never called.
        if (Utils.isListEmpty(searchResultDto.getItems())) {

            EmptyDataEpoxyModel_ emptyDataEpoxyModel = new EmptyDataEpoxyModel_();
            emptyDataEpoxyModel.image(R.mipmap.common_img_blank2);
            emptyDataEpoxyModel.text("没有找到你想要的，换个词试试呗");

            listPageHelper.addModel(emptyDataEpoxyModel);
            return;


        }

        // The arguments already hold the first page, so the next request asks for the page after
        // it.
        listPageHelper.setPageIndex(listPageHelper.getFirstPage() + 1);

        List<EpoxyModel<?>> modelList = new ArrayList<>();
        List<SearchItemDto> searchItemDtos = searchResultDto.getItems();

        for (SearchItemDto searchItemDto : searchItemDtos) {
            SearchResultItemModel_ searchResultItemModel_ = new SearchResultItemModel_();
            searchResultItemModel_.searchItemDto(searchItemDto);
            modelList.add(searchResultItemModel_);
        }

        // First-page rows are handed over in one call, in the order the DTO lists them.
        listPageHelper.ensureList(modelList);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // The page number is read from the helper, so its index must already point at the page to
        // fetch; the user's server id is sent along with the keyword and this tab's search type.
        mRxManager.add(
                homeService.search(keyword, searchResultDto.getSearchType(), listPageHelper.getPageIndex(), ApplicationEx.getInstance().getServerId())
                        .subscribe(
                                new ResponseSubscriber<List<SearchResultDto>>() {
                                    @Override
                                    protected void responseOnNext(List<SearchResultDto> searchResultDtos) {

                                        // A null or empty response returns without touching the
                                        // helper, whereas an error below calls ensureList with
                                        // null.
                                        if (Utils.isListEmpty(searchResultDtos)) {
                                            return;
                                        }

                                        List<EpoxyModel<?>> modelList = new ArrayList<>();

                                        // Items of every returned DTO are flattened, in order,
                                        // into one list for a single ensureList call.
                                        for (SearchResultDto searchResultDto : searchResultDtos) {


                                            List<SearchItemDto> searchItemDtos = searchResultDto.getItems();

                                            for (SearchItemDto searchItemDto : searchItemDtos) {
                                                SearchResultItemModel_ searchResultItemModel_ = new SearchResultItemModel_();
                                                searchResultItemModel_.searchItemDto(searchItemDto);
                                                modelList.add(searchResultItemModel_);
                                            }
                                        }

                                        listPageHelper.ensureList(modelList);

                                    }

                                    @Override
                                    protected void responseOnError(int code, String message) {
                                        listPageHelper.ensureList(null);
                                    }
                                }
                        )

        );
    }
}
