/*
 * Lists the user's challenge medals in a two-column grid, with the user's avatar and a total
 * count. init registers with RxBus, injects challengeService and builds a ListPageHelper over the
 * recycler with load-more off, then calls its onRefresh. loadData, the helper's data-load
 * callback, fetches the medals, sets the count text and hands the built models to the helper.
 * Tapping a medal opens ChallengeMedalDetailActivity for it, and onDestroy unregisters from RxBus
 * to pair with init.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.aries.ui.util.StatusBarUtil;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeMedalMainDTO;
import com.callelia.fitness.business.challenge.models.ChallengeMedalItemModel_;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.view.ProfileImageView;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class ChallengeMedalListActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    ProfileImageView medal_list_useravatar_iv;
    TextView medal_list_count_tv;
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private ListPageHelper mListPageHelper;
    /**
     * Set by ChallengeMedalListActivity_MembersInjector when init calls inject; it is null before
     * that, so loadData must not run earlier.
     */
    @Inject
    ChallengeService challengeService;
    public static void launchActivity(Activity activity){

        Intent intent = new Intent();
        intent.setClass(activity,ChallengeMedalListActivity.class);
        activity.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_medal_list;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);

        RxBus.getDefault().register(this);
        // Injection comes before initRecyclerView, which starts the first refresh, so
        // challengeService is already set if that refresh loads data.
        getActivityComponent().inject(this);

        StatusBarUtil.setStatusBarLightMode(this);

        UserModel currentUser = applicationEx.getCurrentUser();
        medal_list_useravatar_iv.loadProfileImaage(currentUser.getAvatarUrl(), currentUser.getGender());

        initRecyclerView();
    }

    @Override protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mRecyclerView, adapter, this);
        // getChallengeMedals takes no page arguments, so paging is switched off and only refresh
        // loads data.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();
    }
    /**
     * isLoadingMore is ignored: every call requests the full medal list.
     */
    @Override public void loadData(boolean isLoadingMore) {
        mRxManager.add(challengeService.getChallengeMedals().subscribe(new ResponseSubscriber<ChallengeMedalMainDTO>() {
            @Override
            protected void responseOnNext(ChallengeMedalMainDTO data) {

                List<ChallengeMedalDTO> challengeMedalDTOS = data.getChallengeMedalDTOS();
                // The count comes from allMedals in the response, not from the list size; with
                // allMedals 3 the text reads 共获得3个勋章.
                medal_list_count_tv.setText("共获得" + data.getAllMedals() + "个勋章");
                mListPageHelper.ensureList(buildModels(challengeMedalDTOS));
            }

            @Override
            protected void responseOnError(int code, String error) {
                // On error only the refresh state is reset; the count text and the list shown
                // before stay unchanged.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    /**
     * Wraps all medal items in one VerticalGridCarouselModel_ with span count 2, so the helper
     * always gets a one-model list; five medals, for example, fill a grid of three rows.
     */
    private List<EpoxyModel<?>> buildModels(List<ChallengeMedalDTO> dataList) {

        List<EpoxyModel<?>> models = new ArrayList<>();
        List<EpoxyModel<?>> item_models = new ArrayList<>();

        for (ChallengeMedalDTO challengeMedalDTO : dataList) {
            ChallengeMedalItemModel_ challengeMedalItemModel_ = new ChallengeMedalItemModel_();
            // Random UUID ids mean no model keeps its id from one refresh to the next, so each
            // refresh presents every item as new.
            item_models.add(challengeMedalItemModel_
                    .context(this)
                    .id(UUID.randomUUID().toString())
                    .challengeMedalDTO(challengeMedalDTO)
                    .onClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each listener captures the challengeMedalDTO of its own loop pass,
                            // so a tap opens the detail page for that medal.
                            ChallengeMedalDetailActivity.launchActivity(ChallengeMedalListActivity.this,challengeMedalDTO);
                        }
                    })
            );
        }
        models.add(new VerticalGridCarouselModel_()
                .id(UUID.randomUUID().toString())
                .spanCount(2)
                .models(item_models));
        return models;
    }


    /**
     * Wired to the back and go-to-challenge views by the view binding class; back closes this
     * page, the other calls ChallengeMainActivity.launchActivity.
     */
    public void onClick(View v){
        switch (v.getId()){
            case R.id.medal_list_back_tv:
                finish();
                break;
            case R.id.medal_list_to_challenge:
                ChallengeMainActivity.launchActivity(this);
                break;
        }
    }
}
