/*
 * Shows every VIP service as a list of image banners inside a pull-to-refresh view. init injects
 * dependencies, builds a ListPageHelper with an empty-state model, turns off load-more and starts
 * the first refresh through the helper. loadData requests the full list from MineService, turns
 * each item into a VipServiceModel_ that opens its redirect URI in a WebViewActivity, and hands
 * the models to the helper. Each subscription is registered with mRxManager.
 */
package com.callelia.fitness.qingplus.mine.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.thin.dto.CommonListDto;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.qingplus.thin.dto.ThinCommonItemDto;
import com.callelia.fitness.qingplus.thin.model.VipServiceModel_;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;

public class AllVipServiceAcitivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, AllVipServiceAcitivity.class);
        activity.startActivity(intent);
    }

    /**
     * The helper receives this adapter in init and fills it with the built models.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    private ListPageHelper mListPageHelper;

    @Inject
    MineService mineService;

    @BindView(R.id.all_vipservice_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    @BindView(R.id.all_vipservice_recycler)
    RecyclerView mRecyclerView;

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("全部加速服务");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before onRefresh, since loading data needs mineService.
        getActivityComponent().inject(this);
        RxBus.getDefault().register(this);
        // The helper is given the bound views, so they must already be bound at this point.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // The service call takes no page argument and returns every item at once, so paging is
        // turned off.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Starts the first load through the helper, which receives this activity as its data-load
        // listener.
        mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregisters from RxBus before the base teardown, pairing the register call in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(final boolean isRefresh) {
        // isRefresh is not used: every call fetches the whole list again.
        Subscription subscription = mineService.getAllVipService().subscribe(new ResponseSubscriber<CommonListDto>() {
            @Override
            protected void responseOnError(int code, String message) {
                // On error only the refresh state is reset; the list already shown stays as it is.
                mListPageHelper.setSwipeRefreshLoadedState();
            }

            @Override
            protected void responseOnNext(CommonListDto commonListDto) {

                // The helper receives the freshly built models for this response.
                mListPageHelper.ensureList(buildModels(commonListDto));
            }
        });
        mRxManager.add(subscription);
    }

    /**
     * Builds one banner model per item, in the order the response gives them; an empty data list
     * yields an empty model list.
     */
    private List<EpoxyModel<?>> buildModels(CommonListDto commonListDto) {
        EpoxyModel<?> model;
        List<EpoxyModel<?>> list = new ArrayList<EpoxyModel<?>>();
        List<ThinCommonItemDto> thinCommonItemDtoList = commonListDto.getData(ThinCommonItemDto.class);
        // The loop variable is final so each click listener holds its own item's redirect URI.
        for (final ThinCommonItemDto thinCommonItemDto : thinCommonItemDtoList) {
            model = new VipServiceModel_().context(this).bgUrl(thinCommonItemDto.getPic())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            WebViewActivity.launchActivity(AllVipServiceAcitivity.this,thinCommonItemDto.getRedirectUri());
                        }
                    });
            list.add(model);
        }
        return list;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_all_vipservice;
    }
}
