/*
 * Renders the combined search results that arrive ready-made in the fragment arguments, grouping
 * them by content type into one Epoxy list. newInstance packs the keyword and a
 * SearchResultParcelable into a Bundle. init unpacks them, builds a ListPageHelper over the bound
 * RecyclerView and adapter, and calls showAll when data is present. showAll shows either an
 * empty-state model or, for each non-empty group, a tag header, up to three result rows and, for
 * larger groups, a see-all row. Load-more is switched off and loadData does nothing, so no request
 * is made here.
 */
package com.callelia.fitness.business.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.search.dto.SearchAllResult;
import com.callelia.fitness.business.search.dto.SearchItemDto;
import com.callelia.fitness.business.search.dto.SearchResultParcelable;
import com.callelia.fitness.business.search.models.SearchResultItemModel_;
import com.callelia.fitness.business.search.models.SeeAllModel_;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.TagModel_;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class SearchAllFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    ListPageHelper listPageHelper;

    SearchResultParcelable searchResultParcelable;
    String keyword;
    /**
     * Most rows shown per group; a longer group is cut to this many and gets a see-all row.
     */
    private final int MAX_ITEMS=3;

    static final String BUNDLEKEY_KEYWORD="keyword",
    BUNDLEKEY_DATA="data";
    public static final String FRAGMENT_TAG="SearchAllFragment";

    /**
     * The inputs go into the arguments Bundle, so the framework restores them when it recreates
     * the fragment.
     */
    public static SearchAllFragment newInstance(SearchResultParcelable searchResultParcelable,String keyword){

        SearchAllFragment result = new SearchAllFragment();

        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_KEYWORD,keyword);
        bundle.putParcelable(BUNDLEKEY_DATA,searchResultParcelable);

        result.setArguments(bundle);



        return result;
    }

    @Override
    public void init() {
        super.init();

        Bundle bundle = getArguments();
        // Without arguments the fragment stays blank: listPageHelper is never created and showAll
        // never runs.
        if(bundle == null){
            return;
        }

        keyword = bundle.getString(BUNDLEKEY_KEYWORD);
        searchResultParcelable = bundle.getParcelable(BUNDLEKEY_DATA);


        listPageHelper = new ListPageHelper(recyclerView, adapter, this);
        // The first page is already in the parcel, so the page index starts one past the helper's
        // first page.
        listPageHelper.setPageIndex(listPageHelper.getFirstPage() + 1);
        if (searchResultParcelable != null) {
            showAll();
        }
    }

    private void showAll(){
        listPageHelper.setIsLoadMoreEnabled(false);

        // Hides the soft keyboard on any touch of the list; returning false leaves the event
        // unconsumed, so scrolling still works.
        recyclerView.setOnTouchListener((v, event)->{

            Utils.hideInput(getActivity());
            return false;
        });

        List<SearchAllResult> searchAllResultList = searchResultParcelable.getSearchAllResults();

        // A null or empty group list shows one empty-state model asking the user to try another
        // keyword, and no headers.
        if(Utils.isListEmpty(searchAllResultList)){
            EmptyDataEpoxyModel_ emptyDataEpoxyModel = new EmptyDataEpoxyModel_();
            emptyDataEpoxyModel.image(R.mipmap.common_img_blank2);
            emptyDataEpoxyModel.text("没有找到你想要的，换个词试试呗");

            listPageHelper.addModelToFirst(emptyDataEpoxyModel);
            return;
        }

        List<EpoxyModel<?>> models = new ArrayList<>();

        for(SearchAllResult searchAllResult:searchAllResultList){
            com.blankj.utilcode.util.LogUtils.i("jdoe",JSON.toJSONString(searchAllResult));
            // A group without data is skipped completely, header included.
            if(Utils.isListEmpty(searchAllResult.getData())){
                continue;
            }

            TagModel_ tagModel = new TagModel_();
            tagModel.name(getTagName(searchAllResult.getItemType()));
            models.add(tagModel);

            // Example: a group of 5 items yields a tag, its first 3 rows and a see-all row; a
            // group of exactly 3 yields the tag and all 3 rows with no see-all, because the test
            // is strictly greater.
            if(searchAllResult.getData().size()>MAX_ITEMS){

                for(int i=0;i<MAX_ITEMS;i++){
                    SearchItemDto searchItemDto = searchAllResult.getData().get(i);
                    SearchResultItemModel_ searchResultItemModel = new SearchResultItemModel_();
                    searchResultItemModel.searchItemDto(searchItemDto);
                    models.add(searchResultItemModel);
                }

                SeeAllModel_ _seeAllModel = new SeeAllModel_();
                // Tapping see-all posts this group's tab type on the RxBus under the "CHECK_ALL"
                // tag.
                _seeAllModel.itemOnClickListener(v->{

                    RxBus.getDefault().post(searchAllResult.getTabType(),"CHECK_ALL");

                });
                models.add(_seeAllModel);

            }else {
                for(int i=0;i<searchAllResult.getData().size();i++){
                    SearchItemDto searchItemDto = searchAllResult.getData().get(i);
                    SearchResultItemModel_ searchResultItemModel = new SearchResultItemModel_();
                    searchResultItemModel.searchItemDto(searchItemDto);
                    models.add(searchResultItemModel);
                }
            }

        }

        // Every group's models go to the helper in one call after the loop.
        listPageHelper.ensureList(models);

    }

    /**
     * Maps a SearchItemDto type constant to its group header label; any other value gives an empty
     * string.
     */
    private String getTagName(int type){
        String result = "";

        switch (type){
            case SearchItemDto.TYPE_PLAN:
                result = "方案";
                break;
            case SearchItemDto.TYPE_FEED:
                result = "动态";
                break;
            case SearchItemDto.TYPE_TOPIC:
                result = "话题";
                break;
            case SearchItemDto.TYPE_ARTICLE:
                result = "干货";
                break;
            case SearchItemDto.TYPE_USER:
                result = "用户";
                break;
            case SearchItemDto.TYPE_GOODS:
                result = "商品";
                break;

        }

        return result;


    }


    @Override
    public void loadData(boolean isLoadMore) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_search_result;
    }
}
