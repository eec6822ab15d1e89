/*
 * Shows the user's habit check-in challenges on one refreshable page. init registers with RxBus,
 * injects VipServeService and starts a refresh through ListPageHelper. loadData stores the
 * response in mBonusChallengeDTO, and buildModels turns it into Epoxy models: a summary header,
 * running challenges with a check-in button, and a two-column grid of projects that open the pay
 * screen. A check-in goes to challengeClock. Before day 7 it updates the local counters; from day
 * 7 it shows the result dialog and reloads the page. mBonusChallengeDTO is shared by all of these
 * steps.
 */
package com.callelia.fitness.qingplus.vipserve.yuekang;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.airbnb.epoxy.EpoxyModel;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBonusChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.SevenMinuteItemModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeItemNotOpenModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeItemOpenedModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeItemTitleModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YueKangBeingTitleModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YueKangMainTitleModel_;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

public class YueKangMainActivity extends BaseActivity implements ListPageHelper.OnDataLoadListener {

    /**
     * Shared with ListPageHelper. challengeClock also uses it to redraw single models after a
     * check-in.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    @BindView(R.id.epoxy_refreshLayout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.epoxy_recycler)
    RecyclerView mRecyclerView;

    private ListPageHelper mListPageHelper;
    @Inject
    VipServeService vipServeService;

    /**
     * Created on the first tap of the header's question icon and reused on later taps; removed in
     * onDestroy.
     */
    private Tooltip.TooltipView mQuestionTooltipView;

    /**
     * Latest response. While it is null, buildModels returns an empty list. challengeClock raises
     * its clock count in place.
     */
    private YKBonusChallengeDTO mBonusChallengeDTO;

    @Override
    protected void setTitleBar() {

        super.setTitleBar();
        mTitleBar.setTitleMainText("习惯打卡");
        mTitleBar.setDividerVisible(false);
        mTitleBar.setRightText("规则说明");
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startActivity(YueKangRuleActivity.class);
            }
        });
    }

    @Override
    public void init(Bundle state) {

        super.init(state);
        // Paired with the unregister at the start of onDestroy.
        RxBus.getDefault().register(this);

        // Injection must come before initRecyclerView, because the refresh started there loads
        // data through vipServeService.
        getActivityComponent().inject(this);

        initRecyclerView();
    }

    @Override
    protected void onDestroy() {

        RxBus.getDefault().unregister(this);
        super.onDestroy();
        // Non-null only if the question icon was tapped at least once.
        if(mQuestionTooltipView != null){
            mQuestionTooltipView.remove();
            mQuestionTooltipView = null;
        }
    }

    private void initRecyclerView() {

        mListPageHelper = new ListPageHelper(mSwipeRefreshLayout,mRecyclerView,adapter,this);
        // Model the helper is given for an empty page; its text asks the user to pull down and
        // retry.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));
        // loadData ignores isReLoadData and makes a single request for the whole page, so
        // load-more is off.
        mListPageHelper.setIsLoadMoreEnabled(false);
        // Starts the first load through the helper, which has this activity as its
        // OnDataLoadListener.
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(boolean isReLoadData) {

        // On success the response replaces mBonusChallengeDTO and ensureList gets freshly built
        // models. On error ensureList is not called; only setSwipeRefreshLoadedState runs.
        mRxManager.add(vipServeService.getYueKangMain().subscribe(new ResponseSubscriber<YKBonusChallengeDTO>() {

            @Override
            protected void responseOnNext(YKBonusChallengeDTO bonusChallengeDTO) {

                mBonusChallengeDTO = bonusChallengeDTO;
                mListPageHelper.ensureList(buildModels());
            }

            @Override
            protected void responseOnError(int code, String msg) {

                mListPageHelper.setSwipeRefreshLoadedState();
            }
        }));

    }

    /**
     * Builds the page from top to bottom. First comes the header with the total clocks and the
     * full-attendance rate. If any challenge is running, a "进行中" title and one opened item per
     * running challenge follow. Then come the "挑战项目" title, a SevenMinuteItemModel_ and, if there
     * are projects, one grid carousel with a not-open item per project. For example, two running
     * challenges and three projects give 1+1+2+1+1+1 = 7 top-level models.
     */
    private List<EpoxyModel<?>> buildModels() {

        List<EpoxyModel<?>> models = new ArrayList<>();
        if(mBonusChallengeDTO == null)
            return models;

        YueKangMainTitleModel_ yueKangMainTitleModel_ = new YueKangMainTitleModel_();
        yueKangMainTitleModel_
                .context(this)
                .count(mBonusChallengeDTO.getClocks())
                .percent(mBonusChallengeDTO.getFullTimeRate())
                .onQuestionListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Built once and anchored to the view tapped first; later taps only call
                        // show on the same tooltip.
                        if(mQuestionTooltipView == null)
                            mQuestionTooltipView = ToolTipUtils.showToolTipAutoMiss(YueKangMainActivity.this,
                                    v,Tooltip.Gravity.BOTTOM,"全勤率 = 成功完成奖金挑战的次数\n / 参加奖金挑战的次数");

                        mQuestionTooltipView.show();
                    }
                });

        models.add(yueKangMainTitleModel_);

        List<YKBeingChallengeDTO> beingChallenges = mBonusChallengeDTO.getBeingChallenges();
        if(beingChallenges != null && beingChallenges.size() > 0){
            models.add(new YueKangBeingTitleModel_().context(this).title("进行中").showHistory(false));

            // Each listener captures its own DTO and item model plus the shared header model. This
            // lets challengeClock update just that row and the header without rebuilding the list.
            for(YKBeingChallengeDTO beingChallengeDTO : beingChallenges){

                YKChallengeItemOpenedModel_ challengeItemOpenedModel_ = new YKChallengeItemOpenedModel_();
                challengeItemOpenedModel_
                        .context(this)
                        .beingChallengeDTO(beingChallengeDTO)
                        .onChechClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                challengeClock(beingChallengeDTO,challengeItemOpenedModel_,yueKangMainTitleModel_);
                            }
                        });

                models.add(challengeItemOpenedModel_);
            }
        }

        models.add(new YKChallengeItemTitleModel_().context(this).title("挑战项目"));

        models.add(new SevenMinuteItemModel_());

        List<YKChallengeProjectDTO> challengeProjects = mBonusChallengeDTO.getChallengeProjects();
        if(challengeProjects != null && challengeProjects.size() > 0){

            List<EpoxyModel<?>> gridModels = new ArrayList<>();
            for(YKChallengeProjectDTO challengeProjectDTO : challengeProjects){
                YKChallengeItemNotOpenModel_ itemModel = new YKChallengeItemNotOpenModel_();
                // A random id on every build gives each grid item a new Epoxy identity after each
                // load.
                itemModel.context(this).id(UUID.randomUUID().toString()).challengeProjectDTO(challengeProjectDTO);
                itemModel.onDetailClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        QJAnalyticsUtils.recordEvent(YueKangMainActivity.this, "8022");
                        YKChallengePayActivity.lauchActivity(challengeProjectDTO.getProductItemId(),"");
                    }
                });
                gridModels.add(itemModel);

            }

            // The grid is one top-level model that lays out its inner models in two columns.
            models.add(new VerticalGridCarouselModel_()
                    .id(UUID.randomUUID().toString())
                    .spanCount(2)
                    .models(gridModels));
        }

        return models;
    }

    /**
     * Sends the check-in for one running challenge. While getDayNo() is below 7, the change is
     * applied locally. For example, day 3 with 3 clocks becomes day 4 with 4 clocks, the page
     * total rises by one and the header is redrawn. At day 7 or later, the result dialog opens and
     * the whole page reloads. In both cases the DTO gets isClock 0 and its row is redrawn.
     */
    private void challengeClock(final YKBeingChallengeDTO beingChallengeDTO,
                                final YKChallengeItemOpenedModel_ challengeItemOpenedModel_,final YueKangMainTitleModel_ yueKangMainTitleModel_) {

        mRxManager.add(vipServeService.challengeClock(beingChallengeDTO,0).subscribe(new ResponseSubscriber<YKChallengeClockResultDTO>() {

            @Override
            protected void responseOnNext(YKChallengeClockResultDTO challengeClockResultDTO) {

                if(beingChallengeDTO.getDayNo() < 7){

                    ToastUtils.showShort("打卡成功，今日金额已放至打卡明细");
                    beingChallengeDTO.setDayNo(beingChallengeDTO.getDayNo() + 1);
                    beingChallengeDTO.setClocks(beingChallengeDTO.getClocks() + 1);
                    // The header was built from mBonusChallengeDTO, so its count is copied from
                    // there before notifyModelChanged redraws it.
                    mBonusChallengeDTO.setClocks(mBonusChallengeDTO.getClocks() + 1);
                    yueKangMainTitleModel_.count(mBonusChallengeDTO.getClocks());
                    adapter.notifyModelChanged(yueKangMainTitleModel_);
                }else{

                    YKChallengeResultDialog resultDialog = YKChallengeResultDialog.create(beingChallengeDTO,challengeClockResultDTO);
                    resultDialog.show(getSupportFragmentManager(),"YKChallengeResultDialog");

                    // Reloads the whole page, so the finished challenge's row comes from the new
                    // response.
                    mListPageHelper.onRefresh();
                }

                // Runs after either branch. The same DTO is set back on the item model, and the
                // model is redrawn so the row shows the new state.
                beingChallengeDTO.setIsClock(0);

                challengeItemOpenedModel_.beingChallengeDTO(beingChallengeDTO);
                adapter.notifyModelChanged(challengeItemOpenedModel_);

            }

            @Override
            protected void responseOnError(int code, String msg) {

                // On failure no counter or model changes, so the row stays as it was.
                ToastUtils.showShort("打卡失败");
            }
        }));

    }

    @Override
    public int getLayoutId() {
        // The layout must contain the epoxy_refreshLayout and epoxy_recycler ids bound above.
        return R.layout.activity_common_refresh_recycler;
    }

}
