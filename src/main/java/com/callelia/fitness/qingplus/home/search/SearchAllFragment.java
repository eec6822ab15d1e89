/*
 * Renders the combined search result page from data passed in at creation, with no network request
 * of its own. newInstance packs the result parcelable and keyword into the fragment arguments.
 * init reads them back, builds a ListPageHelper over the bound RecyclerView and adapter, and calls
 * showAll when data is present. showAll puts each non-empty category under a header tag and caps
 * it at MAX_ITEMS rows, adding a see-all row that posts the category's tab type on RxBus with
 * "CHECK_ALL". An empty result list yields a single empty-state row instead.
 */
package com.callelia.fitness.qingplus.home.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.TagModel;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.qingplus.home.search.dto.SearchAllResult;
import com.callelia.fitness.qingplus.home.search.dto.SearchItemDto;
import com.callelia.fitness.qingplus.home.search.dto.SearchResultParcelable;
import com.callelia.fitness.qingplus.home.search.models.SearchResultItemModel_;
import com.callelia.fitness.qingplus.home.search.models.SeeAllModel_;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * @desc 搜索结果所有tab页
 */
public class SearchAllFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {
    public static final String FRAGMENT_TAG = "SearchAllFragment";
    static final String BUNDLEKEY_KEYWORD = "keyword";
    static final String BUNDLEKEY_DATA = "data";
    /**
     * Row cap per category: a group of 5 items shows 3 rows plus a see-all row, while a group of
     * exactly 3 shows all 3 and no see-all row.
     */
    private final int MAX_ITEMS = 3;//最大展示item的量
    @BindView(R.id.search_result_recycler_view)
    RecyclerView recyclerView;
    /**
     * Created with the fragment and handed to ListPageHelper in init, which adds the models to it.
     */
    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    String keyword;
    SearchResultParcelable searchResultParcelable;
    ListPageHelper listPageHelper;

    /**
     * Values go into the arguments bundle rather than fields so they survive the platform
     * recreating the fragment; init reads them back under the same keys.
     */
    public static SearchAllFragment newInstance(SearchResultParcelable searchResultParcelable, String keyword) {
        SearchAllFragment searchAllFragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_KEYWORD, keyword);
        bundle.putParcelable(BUNDLEKEY_DATA, searchResultParcelable);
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
            keyword = arguments.getString(BUNDLEKEY_KEYWORD);
            searchResultParcelable = arguments.getParcelable(BUNDLEKEY_DATA);
            // recyclerView must already be bound here, since its current value is handed to the
            // helper.
            listPageHelper = new ListPageHelper(recyclerView, adapter, this);
            // The results carried in arguments count as the first page, so the index is set one
            // past it.
            listPageHelper.setPageIndex(listPageHelper.getFirstPage() + 1);
            // Without data nothing is added and the list stays empty.
            if (searchResultParcelable != null) {
                showAll();
            }
        }
    }

    @Override
    public void loadData(boolean initializeOfPage) {

    }

    /**
     * @desc 展示搜索结果
     */
    private void showAll() {
        // Every result comes from the parcelable, so load-more is switched off, which matches
        // loadData doing nothing.
        listPageHelper.setIsLoadMoreEnabled(false);
        // Touching the list hides the soft keyboard; returning false leaves the event unconsumed,
        // so scrolling and clicks still work.
        listPageHelper.setOnTouchListener((v, event) -> {
            Utils.hideInput(getActivity());
            return false;
        });
        List<SearchAllResult> searchAllResults = searchResultParcelable.getSearchAllResults();
        if (Utils.isListEmpty(searchAllResults)) {
            // In this branch the empty-state model is the only row added.
            listPageHelper.addModelToFirst(new EmptyDataEpoxyModel_()
                            .image(R.mipmap.common_img_blank2)
                            .text("没有找到你想要的，换个词试试呗")
            );
        } else {
            List<EpoxyModel<?>> epoxyModels = new ArrayList<>();
            for (SearchAllResult resultItem : searchAllResults) {
                // Logs each category group as JSON under the tag "devlog".
                LogUtil.i("devlog", JSON.toJSONString(resultItem));
                // Categories with no items get neither a header nor rows.
                if (!Utils.isListEmpty(resultItem.getData())) {
                    TagModel tagModel = new TagModel_()
                            .name(getTagName(resultItem.getItemType()));
                    epoxyModels.add(tagModel);
                    //超过最大数量时只展示前几条，并显示查看更多
                    if (resultItem.getData().size() > MAX_ITEMS) {
                        for (int i = 0; i < MAX_ITEMS; i++) {
                            SearchItemDto searchItemDto = resultItem.getData().get(i);
                            epoxyModels.add(
                                    new SearchResultItemModel_()
                                            .searchItemDto(searchItemDto));
                        }
                        //查看更多
                        epoxyModels.add(
                                new SeeAllModel_()
                                        .itemOnClickListener(view -> {
                                            // resultItem is captured per loop iteration, so each
                                            // see-all row posts its own category's tab type.
                                            RxBus.getDefault().post(resultItem.getTabType(), "CHECK_ALL");
                                        }));
                    } else {
                        for (int i = 0; i < resultItem.getData().size(); i++) {
                            SearchItemDto searchItemDto = resultItem.getData().get(i);
                            epoxyModels.add(
                                    new SearchResultItemModel_()
                                            .searchItemDto(searchItemDto));
                        }
                    }
                }
            }
            // All groups are handed over in a single call, flattened in their original order.
            listPageHelper.ensureList(epoxyModels);
        }
    }

    /**
     * Maps item types 1 to 6 to a Chinese category label. Any other value falls through the switch
     * and returns an empty string, so the header shows blank text.
     */
    private String getTagName(int itemType) {
        String itemName = "";
        switch (itemType) {
            case 1: {
                itemName = "方案";
                break;
            }
            case 2: {
                itemName = "动态";
                break;
            }
            case 3: {
                itemName = "话题";
                break;
            }
            case 4: {
                itemName = "干货";
                break;
            }
            case 5: {
                itemName = "用户";
                break;
            }
            case 6: {
                itemName = "商品";
                break;
            }
        }
        return itemName;
    }
}
