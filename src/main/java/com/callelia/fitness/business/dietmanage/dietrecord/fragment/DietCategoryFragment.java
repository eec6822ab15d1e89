/*
 * Shows one paged list of food rows for a single tab, chosen by the tab name given to newInstance.
 * init reads the name back from the arguments and injects DietService. When the name is non-empty,
 * it then builds a ListPageHelper over the swipe layout, recycler and adapter and starts a refresh
 * from page 1. loadData picks one of three DietService requests by matching the tab name exactly.
 * Each reply becomes FoodBankModel_ rows that are handed to the helper, while an error only resets
 * the helper's refresh state.
 */
package com.callelia.fitness.business.dietmanage.dietrecord.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.StringUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.dietmanage.dietplan.dto.MenuItemDto;
import com.callelia.fitness.business.dietmanage.dietrecord.dto.FitNutrientV4VO;
import com.callelia.fitness.business.dietmanage.dietrecord.models.FoodBankModel_;
import com.callelia.fitness.business.dietmanage.remote.DietService;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.util.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class DietCategoryFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener {

    @BindView(R.id.diet_category_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.diet_category_recycler)
    RecyclerView mRecyclerView;

    public ListPageHelper mListPageHelper;

    private static final String ARG_TAB_NAME = "tabName";

    private String tabName;

    /**
     * The name goes both on the field and into the arguments Bundle; init reads the Bundle copy,
     * which is the one the system keeps when it recreates the fragment from its arguments alone.
     */
    public static DietCategoryFragment newInstance(String tabName) {
        DietCategoryFragment fragment = new DietCategoryFragment();
        fragment.tabName = tabName;
        Bundle args = new Bundle();
        args.putString(ARG_TAB_NAME, tabName);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_diet_category;
    }

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @Override
    public void init() {
        super.init();
        RxBus.getDefault().register(this);
        // Sets dietService before initRecyclerView starts the first refresh, so the service is
        // already in place for any request that refresh leads to.
        getActivityComponent().inject(this);
        // With no arguments the field keeps whatever newInstance assigned.
        if (getArguments() != null) {
            tabName = getArguments().getString(ARG_TAB_NAME);
        }
        initRecyclerView();
    }

    @Override
    public void onDestroyView() {
        // Undoes the RxBus registration made in init, before the base class tears the view down.
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    @Inject
    DietService dietService;

    private void initRecyclerView() {
        // A null or empty tab name leaves mListPageHelper unset and starts no load.
        if (!StringUtils.isEmpty(tabName)) {
            mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
            // Only this tab gets a custom empty-state model with its own text and image; the other
            // tabs set none here.
            if (tabName.equals("我喜欢的")) {
                mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("还没有添加喜欢的菜谱哦~").image(R.mipmap.common_img_blank7));
            }
            // Pages are counted from 1; each request below reads the current page from the helper
            // through getPageIndex.
            mListPageHelper.setFirstPage(1);
            mListPageHelper.onRefresh();
        }
    }

    @Override
    public void loadData(boolean isLoadMore) {
        if (tabName.equals("我喜欢的")) {
            getUserLikeFoodList(isLoadMore);
        } else if (tabName.equals("减脂餐单")) {
            getReducedfatMenuList(isLoadMore);
        } else if (tabName.equals("常见食物")) {
            getFoodListofTop500(isLoadMore);
        }
    }

    /**
     * 获取减脂餐单列表
     */
    private void getReducedfatMenuList(boolean isLoadMore) {
        // Asks for the helper's current page with a fixed page size of 20, and the subscription is
        // tracked in mRxManager. Menu entries arrive as MenuItemDto, so they go through
        // parseMenuData rather than parseData.
        mRxManager.add(dietService.getReducedfatMenuList(mListPageHelper.getPageIndex(), 20).subscribe(new ResponseSubscriber<List<MenuItemDto>>() {
            @Override
            protected void responseOnNext(List<MenuItemDto> data) {
                mListPageHelper.ensureList(parseMenuData(data));
            }

            @Override
            protected void responseOnError(int code, String msg) {
                // On failure no rows are added; the helper's loading state is only reset.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * 获取我喜欢的列表
     */
    private void getUserLikeFoodList(boolean isLoadMore) {
        // Same paging and page size as the menu request, but the reply is already FitNutrientV4VO
        // and goes straight to parseData.
        mRxManager.add(dietService.getUserLikeFoodList(mListPageHelper.getPageIndex(), 20).subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
            @Override
            protected void responseOnNext(List<FitNutrientV4VO> data) {
                mListPageHelper.ensureList(parseData(data));
            }

            @Override
            protected void responseOnError(int code, String msg) {
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * 获取常见食物列表
     */
    private void getFoodListofTop500(boolean isLoadMore) {
        // Same request shape as the liked-food list, only against the common-food endpoint.
        mRxManager.add(dietService.getFoodListofTop500(mListPageHelper.getPageIndex(), 20).subscribe(new ResponseSubscriber<List<FitNutrientV4VO>>() {
            @Override
            protected void responseOnNext(List<FitNutrientV4VO> data) {
                mListPageHelper.ensureList(parseData(data));
            }

            @Override
            protected void responseOnError(int code, String msg) {
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * Lets code outside the fragment restart loading through the helper.
     */
    public void refreshData() {
        mListPageHelper.onRefresh();
    }

    /**
     * Wraps each item in a FoodBankModel_ and keeps the input order. When Utils.isListEmpty
     * reports the input empty, a new empty list is returned rather than null.
     */
    private List<EpoxyModel<?>> parseData(List<FitNutrientV4VO> data) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (Utils.isListEmpty(data)) return models;
        int size = data.size();
        for (int index = 0; index < size; index++) {
            FitNutrientV4VO foodBean = data.get(index);
            models.add(new FoodBankModel_().item(foodBean));
        }
        return models;
    }

    /**
     * Copies nine fields of each MenuItemDto into a new FitNutrientV4VO, so menu entries render
     * with the same FoodBankModel_ row as food entries. Any other field of the value object keeps
     * its default.
     */
    private List<EpoxyModel<?>> parseMenuData(List<MenuItemDto> dtos) {
        List<EpoxyModel<?>> models = new ArrayList<>();
        if (Utils.isListEmpty(dtos)) return models;
        int size = dtos.size();
        for (int i = 0; i < size; i++) {
            MenuItemDto dto = dtos.get(i);
            FitNutrientV4VO foodBean = new FitNutrientV4VO();
            foodBean.setFoodId(dto.getFoodId());
            foodBean.setFoodname(dto.getFoodname());
            foodBean.setPic(dto.getPic());
            foodBean.setCalories(dto.getCalories());
            foodBean.setUnit(dto.getUnit());
            foodBean.setDesc(dto.getDesc());
            foodBean.setDietUrl(dto.getDietUrl());
            foodBean.setType(dto.getType());
            foodBean.setWeight(dto.getWeight());
            models.add(new FoodBankModel_().item(foodBean));
        }
        return models;
    }
}
