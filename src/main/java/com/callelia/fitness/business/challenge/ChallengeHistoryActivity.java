/*
 * Shows the user's challenge history as one refreshable list. init injects the service, then
 * builds a ListPageHelper that is given this activity as its OnDataLoadListener, and starts the
 * first refresh. loadData fetches the whole history in one request and hands the models from
 * buildModels to the helper's ensureList. On error it only resets the refresh state. Each record
 * row opens ChallengeDetailActivity. The activity registers with RxBus in init and unregisters in
 * onDestroy.
 */
package com.callelia.fitness.business.challenge;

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
import com.callelia.fitness.business.challenge.dto.ChallengeHistoryDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeRecordDTO;
import com.callelia.fitness.business.challenge.dto.HistoricalDataDTO;
import com.callelia.fitness.business.challenge.models.ChallengeHistoryItemModel_;
import com.callelia.fitness.business.challenge.models.ChallengeHistoryTitleModel_;
import com.callelia.fitness.business.challenge.models.ChallengeItemTilteModel_;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChallengeHistoryActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {


    /**
     * Assigned from the layout by ChallengeHistoryActivity_ViewBinding, and set back to null by
     * its unbind.
     */
    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Filled by ChallengeHistoryActivity_MembersInjector when init calls
     * getActivityComponent().inject(this); it is null before that.
     */
    @Inject
    ChallengeService challengeService;

    private ListPageHelper mListPageHelper;

    public static void launchActivity(Activity activity){
        Intent intent = new Intent();
        intent.setClass(activity,ChallengeHistoryActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setTitleMainText("历史战绩");
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        RxBus.getDefault().register(this);
        // loadData reads challengeService, so injection has to run before initRecyclerView starts
        // the first refresh.
        getActivityComponent().inject(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView(){
        // The helper receives this activity as its listener, so its refreshes reach the server
        // through loadData.
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout,mRecyclerView,adapter,this);

        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));
        // The history arrives in a single response, so paging is off and the isRefresh flag passed
        // to loadData is not used.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();

    }

    @Override
    public void loadData(boolean isRefresh) {
        mRxManager.add(challengeService.getChallengeHistory().subscribe(new ResponseSubscriber<ChallengeHistoryDTO>() {
            @Override
            protected void responseOnNext(ChallengeHistoryDTO obj) {
                mListPageHelper.ensureList(buildModels(obj));
            }

            @Override
            protected void responseOnError(int code, String msg) {
                // No models are passed to the helper on failure; only the refresh state is reset,
                // so pull-to-refresh can be tried again.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * Builds the list in a fixed order: a summary header from the historical data, a "挑战记录"
     * section title with its history link hidden, then one item per record in the order the
     * response lists them. The response and its record list must be non-null here.
     */
    private List<EpoxyModel<?>> buildModels(ChallengeHistoryDTO challengeHistoryDTO){
        List<EpoxyModel<?>> models = new ArrayList<>();
        HistoricalDataDTO historicalDataDTO = challengeHistoryDTO.getHistoricalDataDTO();
        models.add(new ChallengeHistoryTitleModel_().historicalDataDTO(historicalDataDTO));
        models.add(new ChallengeItemTilteModel_().context(this).title("挑战记录").showHistory(false));
        for(final ChallengeRecordDTO challengeRecordDTO : challengeHistoryDTO.getChallengeRecordDTOS()){
            models.add(new ChallengeHistoryItemModel_()
                    .context(this)
                    .challengeRecordDTO(challengeRecordDTO)
                    .onDetailClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record's project id and achievement id select the detail page; the last
                    // argument is always 0 here, while ChallengeMainActivity passes the item's own
                    // type.
                    ChallengeDetailActivity.launchActivity(ChallengeHistoryActivity.this,challengeRecordDTO.getProjectId(),challengeRecordDTO.getAchievementId(),0);
                }
            }));
        }
        return models;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_history;
    }
}
