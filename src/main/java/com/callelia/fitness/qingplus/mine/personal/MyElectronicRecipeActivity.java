/*
 * Lists the user's electronic recipes in a pull-to-refresh RecyclerView. init injects mineService,
 * registers with RxBus and creates a ListPageHelper that owns the refresh layout, list and adapter
 * and calls back into loadData. loadData requests the page index the helper reports and hands the
 * built Epoxy models back through ensureList. An empty-state model is registered with the helper,
 * and its button opens AllVipServiceAcitivity.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.mine.personal.models.ElectronicRecipeModel_;
import com.callelia.fitness.qingplus.mine.personal.models.VipServiceEmptyModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.ElectronicRecipeDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyElectronicRecipeActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mSwipeRefreshLayout;

    @Inject
    MineService mineService;

    /**
     * The adapter is handed to ListPageHelper, which fills it.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;

    public static void launchActivity(Activity activity) {

        Intent intent = new Intent();
        intent.setClass(activity, MyElectronicRecipeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();

        mTitleBar.setTitleMainText("我的餐单");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        // Injection comes before the helper is created and refreshed, because loadData uses
        // mineService.
        getActivityComponent().inject(this);
        // This registration is undone in onDestroy before the base-class teardown runs.
        RxBus.getDefault().register(this);
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);

        mListPageHelper.setEmptyModel(new VipServiceEmptyModel_()
                .buttonText("了解餐单")
                .desc("还没有获得任何餐单哦~")
                .onClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        AllVipServiceAcitivity.launchActivity(MyElectronicRecipeActivity.this);
                    }
                }));

        // Paging by scrolling is switched off, so data is requested through onRefresh.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {

        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_electronic_recipe;
    }

    @Override
    public void loadData(boolean isLoadMore) {

        // Uses the helper's current page index. An error only resets the refresh indicator and
        // leaves the list as it was.
        mRxManager.add(mineService.getMyElectronicRecipes(mListPageHelper.getPageIndex()).subscribe(new ResponseSubscriber<List<ElectronicRecipeDto>>() {

            @Override
            protected void responseOnError(int code, String error) {

                mListPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            protected void responseOnNext(List<ElectronicRecipeDto> response) {
                mListPageHelper.ensureList(buildModels(response));
            }
        }));

    }

    /**
     * Builds one ElectronicRecipeModel_ per DTO, in the same order, each bound to this activity as
     * context. An empty list yields an empty model list.
     */
    private List<EpoxyModel<?>> buildModels(List<ElectronicRecipeDto> electronicRecipeDtoList) {

        List<EpoxyModel<?>> epoxyModels = new ArrayList<>();
        for (ElectronicRecipeDto electronicRecipeDto : electronicRecipeDtoList) {

            ElectronicRecipeModel_ electronicRecipeModel = new ElectronicRecipeModel_();
            electronicRecipeModel.context(this).electronicRecipeDto(electronicRecipeDto);
            epoxyModels.add(electronicRecipeModel);
        }

        return epoxyModels;
    }
}
