/*
 * Lists the activities the user has joined, on one page with pull-to-refresh. init injects
 * mineService, registers with RxBus and hands the swipe layout, recycler and adapter to a
 * ListPageHelper, with this activity as its data-load listener. loadData fetches the whole list
 * from MineService, buildModels turns each item into a HotActivitiesModel_, and the result goes
 * back to the helper. Tapping an item opens its URL in WebViewActivity. The RxBus registration
 * made in init is undone in onDestroy.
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
import com.callelia.fitness.business.community.dto.HotActivitesDto;
import com.callelia.fitness.business.community.models.HotActivitiesModel_;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.mine.remote.MineService;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class MyQingActivitesActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener{

    @Inject
    MineService mineService;
    @BindView(R.id.my_qing_activities_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.my_qing_activities_recycler)
    RecyclerView mRecyclerView;

    /**
     * Created along with the activity and handed to the helper, which fills it with models.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Built in init and used later by the callbacks in loadData, so loadData must not run before
     * init.
     */
    private ListPageHelper mListPageHelper;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_qing_activities;
    }

    public static void launchActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity, MyQingActivitesActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("我参与的活动");
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must come before any loadData call, because loadData reads mineService.
        getActivityComponent().inject(this);
        // Paired with unregister in onDestroy; the activity stays registered for its whole life.
        RxBus.getDefault().register(this);

        // Uses the bound swipe layout and recycler view. Passing this as the OnDataLoadListener is
        // how the helper reaches loadData.
        this.mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);
        this.mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("还没有参加任何活动哦~")
                                                         .image(R.mipmap.common_img_blank7));
        // The whole list arrives in one request, so there are no further pages to fetch.
        this.mListPageHelper.setIsLoadMoreEnabled(false);
        // Called last, after the empty model and paging flag are set, so the first load runs with
        // its final configuration.
        this.mListPageHelper.onRefresh();
    }

    @Override
    public void onDestroy() {
        // Unregistering happens before super.onDestroy, mirroring the register call in init.
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void loadData(boolean isFresh) {
        // Every call requests the full list again. The subscription is kept in mRxManager
        // alongside the activity's other subscriptions.
        mRxManager.add(mineService.getMyQingActivites()
                               .subscribe(new ResponseSubscriber<List<HotActivitesDto>>() {
                                   @Override
                                   protected void responseOnError(int code, String error) {
                                       // On error, only the refresh state is reset here; the list
                                       // itself is not touched.
                                       mListPageHelper.setSwipeRefreshLoadedState();
                                   }

                                   @Override
                                   protected void responseOnNext(List<HotActivitesDto> hotActivitesDtoList) {
                                       // The helper receives the built models; an empty list is
                                       // left to the helper, which holds the empty model set in
                                       // init.
                                       mListPageHelper.ensureList(buildModels(hotActivitesDtoList));
                                   }
                               }));
    }

    /**
     * Produces one model per DTO, in list order. An empty list gives an empty result, and a null
     * list throws NullPointerException in the loop.
     */
    private List<EpoxyModel<?>> buildModels(List<HotActivitesDto> list){
        final List<EpoxyModel<?>> models = new ArrayList<>();
        for(final HotActivitesDto hotActivitesDto : list){
            HotActivitiesModel_ model = new HotActivitiesModel_();
            // Using the DTO's id gives each model a stable identity within the adapter.
            model.id(hotActivitesDto.getId())
                    .context(this)
                    .name(hotActivitesDto.getName())
                    .activityState(hotActivitesDto.getActivityState())
                    .bgUrl(hotActivitesDto.getPic())
                    .clickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // hotActivitesDto is final, so each listener captures its own
                            // iteration's item and opens that item's URL.
                            WebViewActivity.launchActivity(MyQingActivitesActivity.this, hotActivitesDto.getUrl());
                        }
                    });
            models.add(model);
        }
        return models;
    }
}
