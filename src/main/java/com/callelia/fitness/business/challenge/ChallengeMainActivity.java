/*
 * Main challenge screen. It fetches a bonus challenge summary and shows it as one refreshable list
 * through ListPageHelper, which calls back into loadData. buildModels emits a header built from
 * the clock count and full-time rate. Next comes an in-progress section with one row per running
 * challenge, then a projects section whose items sit in a two-column grid carousel. Row clicks
 * route by challenge type: type 2 goes to the prize challenge page, other types open
 * ChallengeDetailActivity, and check on a type 0 row opens weight recording. The title bar's right
 * text opens a rules dialog. A true RxBus event with tag TAG_EVENT_CHALLENGERECORDWEIGHT reloads
 * the list.
 */
package com.callelia.fitness.business.challenge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.challenge.dto.BeingChallengeDTO;
import com.callelia.fitness.business.challenge.dto.BonusChallengeDTO;
import com.callelia.fitness.business.challenge.dto.ChallengeProjectDTO;
import com.callelia.fitness.business.challenge.models.ChallengeItemNotOpenModel_;
import com.callelia.fitness.business.challenge.models.ChallengeItemOpenedModel_;
import com.callelia.fitness.business.challenge.models.ChallengeItemTilteModel_;
import com.callelia.fitness.business.challenge.models.ChallengeMainTitleModel_;
import com.callelia.fitness.business.challenge.remote.ChallengeService;
import com.callelia.fitness.business.cshcenter.CshCenterMainActivity;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.mine.bodyfile.BodyWeightRecordActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.view.dialog.CommonTipsDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class ChallengeMainActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * RxBus tag for a Boolean event handled by onChallengeRecordWeight. It is public so that
     * senders can post with the same tag.
     */
    public static final String TAG_EVENT_CHALLENGERECORDWEIGHT = "TAG_EVENT_CHALLENGERECORDWEIGHT";


    SwipeRefreshLayout mSwipeRefreshLayout;
    RecyclerView mRecyclerView;

    private ListPageHelper mListPageHelper;
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    /**
     * Injected in init before initRecyclerView, because loadData uses it on the first refresh.
     */
    @Inject
    ChallengeService challengeService;


    public static void launchActivity(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, ChallengeMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setDividerVisible(false);
        mTitleBar.setRightText("规则说明");
        // The rules dialog is built anew on every tap of the right text.
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showRuleDialog();
            }
        });
    }

    @Override
    public void init(Bundle bundle) {
        super.init(bundle);
        // Registration lets onChallengeRecordWeight receive events; the matching unregister is in
        // onDestroy.
        RxBus.getDefault().register(this);
        getActivityComponent().inject(this);
        initRecyclerView();
    }

    @Override
    protected void onDestroy() {
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initRecyclerView() {
        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout, mRecyclerView, adapter, this);

        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_()
                .text("加载失败，请下拉刷新重试哦~")
                .image(R.mipmap.common_img_blankxiajia));
        // One request returns the whole screen, so only the refresh path loads data.
        mListPageHelper.setIsLoadMoreEnabled(false);
        mListPageHelper.onRefresh();

    }

    @Override
    public void loadData(boolean isRefresh) {
        mRxManager.add(challengeService.getChallengeMain().subscribe(new ResponseSubscriber<BonusChallengeDTO>() {
            @Override
            protected void responseOnNext(BonusChallengeDTO obj) {
                mListPageHelper.ensureList(buildModels(obj));
            }

            @Override
            protected void responseOnError(int code, String msg) {
                // No models are passed on failure; only the refresh state is reset.
                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));
    }

    private List<EpoxyModel<?>> buildModels(BonusChallengeDTO bonusChallengeDTO) {
        List<EpoxyModel<?>> models = new ArrayList<>();

        //如果为空之间return，显示空布局

        if (bonusChallengeDTO == null) {
            return models;
        }

        models.add(new ChallengeMainTitleModel_()
                .count(bonusChallengeDTO.getClocks())
                .percent(bonusChallengeDTO.getFullTimeRate()));
        List<BeingChallengeDTO> beingChallenges = bonusChallengeDTO.getBeingChallenges();
        // isHistory only controls the in-progress title's history link: 0 shows the link, any
        // other value hides it.
        int isHistory = bonusChallengeDTO.getIsHistory();
        if (beingChallenges != null && beingChallenges.size() > 0) {
            // Example: with two running challenges and isHistory 1, TCR is false here. The
            // projects title below also hides its link, so no history link appears at all.
            boolean TCR = isHistory == 0 ? true : false;
            models.add(new ChallengeItemTilteModel_().context(this)
                    .title("进行中").showHistory(TCR).onHistoryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChallengeHistoryActivity.launchActivity(ChallengeMainActivity.this);
                        }
                    }));
            for (final BeingChallengeDTO beingChallengeDTO : beingChallenges) {
                models.add(new ChallengeItemOpenedModel_()
                        .context(this)
                        .beingChallengeDTO(beingChallengeDTO)
                        .onChechClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 0 opens weight recording with the current user's weight and
                                // this challenge.
                                if (beingChallengeDTO.getType() == 0) {
                                    UserModel userModel = applicationEx.getCurrentUser();
                                    BodyWeightRecordActivity.launchForChallengeActivity(ChallengeMainActivity.this, userModel.getCurrentWeight(), beingChallengeDTO);
                                } else if (beingChallengeDTO.getType() == 1) {
                                }
                            }
                        })
                        .onDetailClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Type 2 logs an analytics event and goes to the prize challenge
                                // route. Every other type opens the detail page with project id,
                                // achievement id and type.
                                if (beingChallengeDTO.getType() == 2) {
                                    QJAnalyticsUtils.recordEvent(ChallengeMainActivity.this, "6008");
                                    QJRouter.launch("/plan/MyPrizeChallengeActivity");
                                } else {
                                    ChallengeDetailActivity.launchActivity(ChallengeMainActivity.this, beingChallengeDTO.getProjectId(), beingChallengeDTO.getAchievementId(), beingChallengeDTO.getType());
                                }
                            }
                        }));
            }
        }

        List<ChallengeProjectDTO> challengeProjects = bonusChallengeDTO.getChallengeProjects();
        if (challengeProjects != null && challengeProjects.size() > 0) {
            // The projects title shows the history link only when the in-progress section is
            // absent. Together with the isHistory rule above, at most one title on the screen
            // carries the link.
            boolean TCR = beingChallenges != null && beingChallenges.size() > 0 ? false : true;
            models.add(new ChallengeItemTilteModel_().context(this)
                    .title("挑战项目").showHistory(TCR).onHistoryClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChallengeHistoryActivity.launchActivity(ChallengeMainActivity.this);
                        }
                    }));
            List<EpoxyModel<?>> itemModels = new ArrayList<>();
            for (final ChallengeProjectDTO challengeProjectDTO : challengeProjects) {
                // Each item gets a random UUID id, so every rebuild gives Epoxy new ids. The
                // detail page is opened with the project id, an empty achievement id and the type.
                itemModels.add(new ChallengeItemNotOpenModel_().context(this)
                        .id(UUID.randomUUID().toString())
                        .challengeProjectDTO(challengeProjectDTO)
                        .onDetailClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (challengeProjectDTO.getType() == 2) {
                                    QJAnalyticsUtils.recordEvent(ChallengeMainActivity.this, "6008");
                                    QJRouter.launch("/plan/MyPrizeChallengeActivity");
                                } else {
                                    ChallengeDetailActivity.launchActivity(ChallengeMainActivity.this, challengeProjectDTO.getId(), "", challengeProjectDTO.getType());
                                }
                            }
                        }));
            }
            // The project items are nested in one carousel model with spanCount 2 rather than
            // added to models directly. Like its items, the carousel gets a new random id on each
            // build.
            models.add(new VerticalGridCarouselModel_().id(UUID.randomUUID().toString()).spanCount(2).models(itemModels));
        }
        return models;
    }

    /**
     * Shows the rules text from R.string.challenge_agreement, left-aligned, with the close button
     * visible. Close only dismisses; the positive button dismisses and then opens
     * CshCenterMainActivity.
     */
    private void showRuleDialog() {
        final CommonTipsDialog mRuleDialog = AlertDialogUtil.getCommonTipsDialog(
                this, "",
                getResources().getString(R.string.challenge_agreement),
                "联系客服",
                "");
        mRuleDialog.setTipsContentGravity(Gravity.LEFT);
        mRuleDialog.isHideCloseBtn(false);
        mRuleDialog.setOnCloseListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRuleDialog.dismiss();
            }
        });
        mRuleDialog.setOnPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRuleDialog.dismiss();
                CshCenterMainActivity.launchActivity(ChallengeMainActivity.this);
            }
        });
        mRuleDialog.show();
    }


    /**
     * Invoked through RxBus for Boolean events with this tag. A false value is ignored; a true
     * value reruns the same refresh as the first load.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_CHALLENGERECORDWEIGHT)
    public void onChallengeRecordWeight(boolean b, String tag) {
        if (b) {
            mListPageHelper.onRefresh();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_challenge_main;
    }
}
