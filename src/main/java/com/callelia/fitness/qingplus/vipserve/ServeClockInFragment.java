/*
 * Shows the clock-in challenge page as an Epoxy list. init injects the service, registers on RxBus
 * and starts a refresh; ListPageHelper then calls loadData, whose response is stored in
 * mBonusChallengeDTO, posted on RxBus and turned into models by buildModels. The list holds a
 * blank spacer, an in-progress section when challenges are ongoing, and a group with a title and a
 * two-column grid of not-yet-opened challenge projects. A reselect event for tab 0 refreshes only
 * while the fragment is visible. challengeClock sends a clock-in for one in-progress challenge and
 * updates its models in place.
 */
package com.callelia.fitness.qingplus.vipserve;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelGroup;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseFragment;
import com.callelia.fitness.qingplus.common.helper.ListPageHelper;
import com.callelia.fitness.qingplus.common.models.EmptyDataEpoxyModel_;
import com.callelia.fitness.qingplus.common.models.HorizontalBlankModel_;
import com.callelia.fitness.qingplus.common.models.VerticalGridCarouselModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.vipserve.remote.VipServeService;
import com.callelia.fitness.qingplus.vipserve.yuekang.YKChallengePayActivity;
import com.callelia.fitness.qingplus.vipserve.yuekang.YKChallengeResultDialog;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBeingChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKBonusChallengeDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeClockResultDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.dto.YKChallengeProjectDTO;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeItemNotOpenModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeItemOpenedModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YKChallengeTitleNotOpenModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YueKangBeingTitleModel_;
import com.callelia.fitness.qingplus.vipserve.yuekang.model.YueKangMainTitleModel_;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;

/**
 * Implements OnDataLoadListener so ListPageHelper can call loadData on each refresh.
 */
public class ServeClockInFragment extends BaseFragment implements ListPageHelper.OnDataLoadListener  {


    public static ServeClockInFragment newInstance(){
        return new ServeClockInFragment();
    }
    /**
     * Filled by the view binding from R.id.epoxy_recycler; it must be bound before init, because
     * initRecyclerView passes it to ListPageHelper.
     */
    RecyclerView mRecyclerView;

    private BaseEpoxyAdapter     adapter;
    private ListPageHelper       mListPageHelper;

    /**
     * Last successful response; buildModels reads it and challengeClock raises its clock total.
     */
    private YKBonusChallengeDTO mBonusChallengeDTO;
    private Tooltip.TooltipView mQuestionTooltipView;

    @Inject
    VipServeService  vipServeService;

    /**
     * fragment是否是可见的
     */
    private boolean visible;

    public ServeClockInFragment() {
        // The adapter exists from construction so it is ready when ListPageHelper is built in
        // init.
        adapter = new BaseEpoxyAdapter();
    }

    @Override
    public void init() {

        // Injection comes before initRecyclerView because the first refresh reaches loadData,
        // which uses vipServeService.
        getActivityComponent().inject(this);

        // Paired with the unregister in onDestroyView, so events arrive only while the view
        // exists.
        RxBus.getDefault().register(this);

        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_serve_clockin;
    }

    @Override
    public void onDestroyView() {
        RxBus.getDefault().unregister(this);
        super.onDestroyView();
    }

    /**
     * Tab type 0 refreshes the list only while this fragment is visible; every other type is
     * ignored.
     */
    @RxBusReact(clazz = Integer.class, tag = "TAG_EVENT_ONMAINTABRESELECTED")
    public void onTabSelectedEvent(int tabType, String tabName) {

        switch (tabType) {
            case 0:
                if (visible){
                    mListPageHelper.onRefresh();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        visible = false;
    }

    /**
     * Together with onSupportInvisible this keeps the visible flag that onTabSelectedEvent checks.
     */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        visible = true;
    }


    private void initRecyclerView(){

        mListPageHelper = new ListPageHelper(mRecyclerView,adapter,this);
        // Shown when the list has nothing; its text asks the user to pull down and retry.
        mListPageHelper.setEmptyModel(new EmptyDataEpoxyModel_().text("加载失败，请下拉刷新重试哦~").image(R.mipmap.common_img_blankxiajia));

        // The page comes from a single response, so paging is off and only pull-to-refresh
        // reloads.
        mListPageHelper.setIsLoadMoreEnabled(false);

        // Starts the first load, which ends in loadData.
        mListPageHelper.onRefresh();
    }

    @Override
    public void loadData(final boolean isRefersh) {

        // Each load fetches the whole page; the subscription is added to mRxManager.
        mRxManager.add(vipServeService.getYueKangMain()
                .subscribe(new ResponseSubscriber<YKBonusChallengeDTO>(){

                    @Override
                    protected void responseOnNext(YKBonusChallengeDTO responseBody) {

                        // Stored before posting so RxBus subscribers and buildModels work on the
                        // same object.
                        mBonusChallengeDTO = responseBody;
                        // Other subscribers on this tag receive the same response to set up their
                        // own views.
                        RxBus.getDefault().post(mBonusChallengeDTO,"TAG_EVENT_ONINITSERVECLOCKINVIEW");
                        mListPageHelper.ensureList(buildModels());
                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        // On error only the refresh state is reset; mBonusChallengeDTO keeps the
                        // last successful response.
                        mListPageHelper.setSwipeRefreshLoadedState();
                    }
                }));
    }



    /**
     * 构建进行中与未开启的打卡列表模型
     */
    private List<EpoxyModel<?>> buildModels(){

        List<EpoxyModel<?>> models = new ArrayList<>();
        // With no response yet, the list is empty.
        if(mBonusChallengeDTO == null){
            return models;
        }

        models.add(new HorizontalBlankModel_()
                .id("UnThinPlanModelBlank_")
                .bgColor(getActivity().getResources().getColor(R.color.window_background_gray)));

        //进行中标题、调用进行中视图
        List<YKBeingChallengeDTO> beingChallengeDTOList = mBonusChallengeDTO.getBeingChallenges();
        // The in-progress title and items appear only when that list is neither null nor empty.
        if(beingChallengeDTOList != null && beingChallengeDTOList.size()>0){
            models.add(new YueKangBeingTitleModel_().context(getActivity()).title("进行中").showHistory(false));
            for(YKBeingChallengeDTO dto : beingChallengeDTOList){
                YKChallengeItemOpenedModel_ modelOpenedModel = new YKChallengeItemOpenedModel_();
                modelOpenedModel.context(getActivity())
                        .beingChallengeDTO(dto)
                        .onChechClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        });
                models.add(modelOpenedModel);
            }
        }

        //未开启标题、调用未开启视图

        List<EpoxyModel<?>> groupModels = new ArrayList<>();
        // The title is always added, so the not-opened group appears even when there are no
        // projects.
        groupModels.add(new YKChallengeTitleNotOpenModel_()
                .context(getActivity())
                .title("打卡项目")
                .onRuleClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .onSenvenClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }));
        List<YKChallengeProjectDTO> challengeProjectDTOList = mBonusChallengeDTO.getChallengeProjects();
        if(challengeProjectDTOList != null && challengeProjectDTOList.size()>0){
            List<EpoxyModel<?>> sub_group_model = new ArrayList<>();
            for(final YKChallengeProjectDTO challengeProjectDTO: challengeProjectDTOList){
                // Each project item gets a random id, so its id changes on every rebuild.
                sub_group_model.add(new YKChallengeItemNotOpenModel_()
                        .context(getActivity())
                        .id(UUID.randomUUID().toString())
                        .challengeProjectDTO(challengeProjectDTO)
                        .onDetailClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Records the analytics event before opening the pay screen for
                                // this project's product item id.
                                QJAnalyticsUtils.recordEvent(getActivity(), "8022");
                                YKChallengePayActivity.lauchActivity(challengeProjectDTO.getProductItemId(),"");
                            }
                }));
            }


            // Project items are laid out two per row in a grid nested inside the group.
            groupModels.add(new VerticalGridCarouselModel_()
                    .id(UUID.randomUUID().toString())
                    .spanCount(2)
                    .models(sub_group_model));
        }
        // The title and grid are wrapped in one group using its own layout.
        models.add(new EpoxyModelGroup(R.layout.model_yk_challenge_notopen_group, groupModels));
        return models;
    }

    /**
     * 挑战打卡
     */
    private void challengeClock(final YKBeingChallengeDTO bean,
                                final YKChallengeItemOpenedModel_ beingView,
                                final YueKangMainTitleModel_ yueKangMainTitleModel_){
        // Sends the clock-in for this challenge with a second argument of 0.
        mRxManager.add(vipServeService.challengeClock(bean,0)
                .subscribe(new ResponseSubscriber<YKChallengeClockResultDTO>() {
                    @Override
                    protected void responseOnNext(YKChallengeClockResultDTO responseBody) {
                        // Below day 7 the clock is counted locally: dayNo 3 becomes 4, the
                        // challenge count and the page total each rise by one, and the header
                        // model redraws with the new total. At dayNo 7 or more the result dialog
                        // is shown and the whole page reloads instead.
                        if(bean.getDayNo() < 7){
                            ToastUtils.showShort("打卡成功，今日金额已放至打卡明细");
                            bean.setDayNo(bean.getDayNo() + 1);
                            bean.setClocks(bean.getClocks() + 1);
                            mBonusChallengeDTO.setClocks(mBonusChallengeDTO.getClocks() + 1);
                            yueKangMainTitleModel_.count(mBonusChallengeDTO.getClocks());
                            adapter.notifyModelChanged(yueKangMainTitleModel_);
                        }else{
                            YKChallengeResultDialog.create(bean,responseBody)
                                    .show(getChildFragmentManager(), "YKChallengeResultDialog");
                            mListPageHelper.onRefresh();
                        }
                        // In both branches the challenge gets isClock 0 and its item model is
                        // redrawn.
                        bean.setIsClock(0);
                        beingView.beingChallengeDTO(bean);
                        adapter.notifyModelChanged(beingView);

                    }

                    @Override
                    protected void responseOnError(int code, String message) {
                        // Failure only shows a toast; no model or count changes.
                        ToastUtils.showShort("打卡失败");
                    }
                }));
    }
}
