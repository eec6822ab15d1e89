/*
 * Lists the user's accelerated services, on one page with pull-to-refresh. init injects
 * mineService, registers with RxBus and gives the swipe layout, recycler and adapter to a
 * ListPageHelper, with this activity as its data-load listener. loadData fetches all services from
 * MineService, buildModels wraps each DTO in a MyVipServiceModel_, and the result goes back to the
 * helper. A tip view opens AllVipServiceAcitivity. The RxBus registration made in init is removed
 * in onDestroy.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.personal.models.MyVipServiceModel_;
import com.callelia.fitness.qingplus.mine.personal.vo.MyVipServiceDto;
import com.callelia.fitness.qingplus.mine.remote.MineService;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyVipServiceAcitivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    @Inject
    MineService mineService;
    @BindView(R.id.my_vipservice_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.my_vipservice_recycler)
    RecyclerView mRecyclerView;

    /**
     * Owned by this activity and filled with models through the helper.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Set in init; the callbacks in loadData rely on it being there.
     */
    private ListPageHelper mListPageHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_vipservice;
    }

    public static void launchActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, MyVipServiceAcitivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我的加速服务");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Must run before loadData, which calls mineService.
        getActivityComponent().inject(this);
        // Paired with unregister in onDestroy.
        RxBus.getDefault().register(this);

        // This activity is passed as the OnDataLoadListener, so the helper calls back into
        // loadData below.
        this.mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        this.mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~")
                                                         .image(R.mipmap.common_img_blankxiajia));
        // All services come in one response, so loading more is turned off.
        this.mListPageHelper.setIsLoadMoreEnabled(false);
        // Runs after the empty model and paging flag are set, so the first load uses the final
        // settings.
        this.mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering happens before super.onDestroy, matching the register call in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(boolean isFresh) {
        // Each call fetches the complete list again. The subscription is held by mRxManager.
        mRxManager.add(mineService.getMyVipService()
                               .subscribe(new ResponseSubscriber<List<MyVipServiceDto>>() {
                                   @Override
                                   protected void responseOnError(int code, String error) {
                                       // An error only resets the refresh state here and leaves
                                       // the list as it was.
                                       mListPageHelper.setSwipeRefreshLoadedState();
                                   }

                                   @Override
                                   protected void responseOnNext(List<MyVipServiceDto> myVipServiceDtoList) {
                                       // Built models go to ensureList; the empty model set in
                                       // init belongs to the helper.
                                       mListPageHelper.ensureList(buildModels(myVipServiceDtoList));
                                   }
                               }));
    }

    /**
     * Each DTO becomes one model, in the same order, with the whole DTO handed to the model. An
     * empty list gives no models, and a null list throws NullPointerException.
     */
    private List<EpoxyModel<?>> buildModels(List<MyVipServiceDto> list){
        final List<EpoxyModel<?>> models = new ArrayList<>();
        for(final MyVipServiceDto myVipServiceDto : list){
            MyVipServiceModel_ model = new MyVipServiceModel_();
            model.context(this).myVipServiceDto(myVipServiceDto);
            models.add(model);
        }
        return models;
    }

    @OnClick(R.id.my_vipservice_tip_tv)
    public void onClick(View view){
        // Only the tip view triggers navigation; any other view passed in is ignored.
        if(view.getId() == R.id.my_vipservice_tip_tv){
            // Unlike the plan screen, this one stays open, so Back returns to this list.
            AllVipServiceAcitivity.launchActivity(this);
        }
    }
}
