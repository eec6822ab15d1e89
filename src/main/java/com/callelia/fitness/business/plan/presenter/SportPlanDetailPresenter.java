/*
 * Presenter behind a sport-plan detail screen: it loads the plan from a remote service, keeps it
 * in planDetail, and turns it into Epoxy list models, dialogs and a bottom start button on the
 * attached activity. Data flows from loadData to responseOnNext, which raises challenge dialogs
 * and calls bindData. bindData builds the header, stage, video and other models, and
 * getVideoModels picks the current video and calls showBottomView, which sets the startClickType
 * that clickStartSportClick later dispatches on. Starting a video builds and caches the submission
 * parameters, and sportFinish reads them back, fills in time and calories, and either submits them
 * or opens the finish screen. Static maps keyed by plan id keep the selected day and stage across
 * presenter instances.
 */
package com.callelia.fitness.business.plan.presenter;

import android.app.Activity;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.business.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.business.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.business.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.M7ShakeActivity;
import com.callelia.fitness.business.plan.SportFinishActivity;
import com.callelia.fitness.business.plan.SportPlanDetailActivity;
import com.callelia.fitness.business.plan.SportVideoPlayActivity;
import com.callelia.fitness.business.plan.dto.BonusItemDto;
import com.callelia.fitness.business.plan.dto.DialogTextDto;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;
import com.callelia.fitness.business.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.business.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.business.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.models.PaidPlanExpireDateModel_;
import com.callelia.fitness.business.plan.models.PlanAuthorInfoModel_;
import com.callelia.fitness.business.plan.models.PlanDetailCommentModel_;
import com.callelia.fitness.business.plan.models.SportPlanAwardModel_;
import com.callelia.fitness.business.plan.models.SportPlanDownLoadModel_;
import com.callelia.fitness.business.plan.models.SportPlanEffectModel_;
import com.callelia.fitness.business.plan.models.SportPlanHeaderModel_;
import com.callelia.fitness.business.plan.models.SportPlanLevelModel_;
import com.callelia.fitness.business.plan.models.SportVideoModel_;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.push.QJPushUtils;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.main.remote.EventService;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.M7ExerciseFinishDialog;
import com.callelia.fitness.qingplus.widget.dialog.M7MoneyAndShareDialog;
import com.callelia.fitness.qingplus.widget.dialog.PlanFinishWatchingVideoDialog;
import com.callelia.fitness.qingplus.widget.dialog.UpgradeChallengeDialog;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.webview.WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

/**
 * Registered with ClassConcrete in attachView so onDataUpdate receives its events, and
 * unregistered in detachView.
 */
public class SportPlanDetailPresenter implements BasePresenter<SportPlanDetailActivity>, ClassObserver {

    /**
     * Both services stay null until attachView runs the injection, so no request may be made from
     * the constructor.
     */
    @Inject
    ThinService thinService;
    @Inject
    EventService eventService;

    /**
     * Holds every Rx subscription made here; detachView clears it so pending responses stop
     * reaching the activity.
     */
    private RxManager mRxManager = new RxManager();
    /**
     * Set by attachView; isViewNull reports whether it has been set.
     */
    private SportPlanDetailActivity view;
    /**
     * Current user captured at construction; sportFinish reads it again if it is null.
     */
    private UserModel userModel;
    private IMainDao mainDao;

    /**
     * m4\m7方案区分
     */
    private int type;
    /**
     * 方案id
     */
    private String planId;

    /**
     * Start time taken from the getChallengeStartTime response, or the current time string if that
     * request fails while no time is held; copied into paramDto.
     */
    private String startTime;
    //记录各方案当前选中的day和stageCode
    public static Map<String, Integer> currentDayMap = new HashMap<>();
    /**
     * Static, so the values outlive this presenter; detachView removes only this plan's day entry,
     * and the stage entry stays.
     */
    public static Map<String, Integer> currentStageMap = new HashMap<>();
    /**
     * One-shot selection from setCheckedStageAndDay: getStageModel and bindData reset these to 0
     * after use, and 0 means falling back to the server's current stage or day.
     */
    private int checkedDay;
    private int checkedStageCode;
    /**
     * Selected stage; null means none, which getCheckedStageCode treats as the server stage and
     * buildPostParamDto as 0. It is cleared after a finished workout so the next bind uses the
     * server stage again.
     */
    private PlanLevelDto checkedPlanLevelDto;
    /**
     * 开始按钮的点击类型
     */
    private int startClickType;
    /**
     * 当前选中的运动视频
     */
    private SportVideoDto currentSport;
    /**
     * Submission parameters built when a video starts; also saved under the "submitParams" cache
     * key so sportFinish can recover them when this field is null.
     */
    private SportFinishPostParamDto paramDto;
    /**
     * 方案详情数据
     */
    private SportPlanDetailDto planDetail;
    /**
     * 分享后奖励，分享回来是否跳转到摇一摇页面
     */
    private boolean isJumpToLotteryUI;
    /**
     * 数据刷新后是否弹出升级挑战弹出框
     */
    private boolean showUpgradeChallengeDialog;

    /**
     * 用于分享
     */
    private int calorie;

    /**
     * Only stores the ids and reads the user and DAO; the services arrive later through
     * attachView.
     */
    public SportPlanDetailPresenter(String planId, int type) {
        initPlan(planId, type);
        userModel = ApplicationEx.getInstance().getCurrentUser();
        mainDao = ApplicationEx.getInstance().getUserDaoHelper().getMainDao();
    }

    /**
     * Injection happens here, so attachView has to run before loadData or any other method that
     * calls thinService or eventService.
     */
    @Override
    public void attachView(SportPlanDetailActivity view) {
        this.view = view;
        this.view.getActivityComponent().inject(this);
        ClassConcrete.getInstance().addObserver(this);
    }

    /**
     * The next bindData consumes these once: a stage code above 0 overrides the server stage in
     * getStageModel, and a day above 0 overrides the day to scroll to and to select.
     */
    public void setCheckedStageAndDay(int checkedDay, int checkedStageCode) {
        this.checkedDay = checkedDay;
        this.checkedStageCode = checkedStageCode;
    }

    public void initPlan(String planId, int type) {
        this.planId = planId;
        this.type = type;
    }

    public String getPlanId() {
        return planId;
    }

    /**
     * Shows the progress dialog; the subscriber from getResponseSubscriber dismisses it on both
     * the error and the success path.
     */
    public void loadData() {
        view.showProgressDialog();
        String userId = ApplicationEx.getInstance().getServerId();
        mRxManager.add(thinService.getSportPlanDetail(userId, planId).subscribe(getResponseSubscriber()));
    }

    private ResponseSubscriber<SportPlanDetailDto> getResponseSubscriber() {
        return new ResponseSubscriber<SportPlanDetailDto>() {
            @Override
            protected void responseOnError(int resultCode, String errorInfo) {
                view.dismissProgressDialog();
            }

            @Override
            protected void responseOnNext(SportPlanDetailDto result) {
                // Returns without touching the view when none has been attached.
                if (isViewNull()) {
                    return;
                }
                view.dismissProgressDialog();
                // Clears the activity's refresh flag, because this response is the refresh.
                SportPlanDetailActivity.isRefresh = false;
                planDetail = result;
                // type is overwritten with the server value, so later checks such as type != 2 use
                // the loaded plan's type instead of the constructor argument.
                type = planDetail.getType();
                // In this class the server's flags (isExercise, subscribed, isChallenge,
                // isChallenger) count as "yes" when they are 0 and "no" for any other value.
                if (2 == type && planDetail.getIsExercise() != 0) {
                    //删除之前存放的运动记录
                    mainDao.deletePaidPlanRecordByPlanId(planId);
                }
                // Challenge dialogs are raised before the models are bound, and bindData may still
                // finish the activity when an order is pending.
                showRecoverOrFinishChallengeDialog();
                bindData();
            }
        };
    }

    /**
     * On success it toasts, reloads through the view and posts two RxBus events so other screens
     * drop the plan and refresh their data; on error it dismisses the progress dialog and toasts
     * the message.
     */
    public void unSubscription() {
        List<String> planIds = new ArrayList<>();
        planIds.add(planId);
        view.showProgressDialog();
        mRxManager.add(thinService.unSubscribePlan(ApplicationEx.getInstance().getServerId(), planIds).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String result) {
                ToastUtil.show(result);
                view.loadData();
                RxBus.getDefault().post(planId, "TAG_EVENT_ONUNSUBSCRIBED_COURSEMARKET");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            }

            @Override
            protected void responseOnError(int resultCode, String errorInfo) {
                view.dismissProgressDialog();
                ToastUtil.show(errorInfo);
            }
        }));
    }

    /**
     * At most one dialog is shown, and none when both texts are empty. In the suspend dialog,
     * confirm opens the buy URL and cancel calls finishchallenge(true), which reloads. In the
     * recover dialog, cancel calls finishchallenge(false), which opens the all-prize screen
     * instead.
     */
    private void showRecoverOrFinishChallengeDialog() {
        if (planDetail == null) {
            return;
        }
        DialogTextDto dialogTextDto = planDetail.getDialogText();
        if (dialogTextDto == null) {
            return;
        }
        /**
         *   挑战暂停弹窗优先于恢复弹窗
         */
        String challengeSuspend = dialogTextDto.getChallengeSuspend();
        if (!StringUtils.isEmpty(challengeSuspend)) {
            view.showCommonDialog(challengeSuspend, "马上充值", "放弃挑战", v -> {
                view.dismissCommonTipsDialog();
                switch (v.getId()) {
                    case R.id.confirm_btn:
                        WebViewActivity.launchActivity(view, planDetail.getBuyUrl());
                        break;
                    case R.id.cancle_btn:
                        finishchallenge(true);
                        break;
                }
            });
        } else {
            String challengeRecover = dialogTextDto.getChallengeRecover();
            if (!StringUtils.isEmpty(challengeRecover)) {
                view.showCommonDialog(challengeRecover, "继续当前方案", "开启新挑战",
                        v -> {
                            view.dismissCommonTipsDialog();
                            switch (v.getId()) {
                                case R.id.confirm_btn:
                                    //恢复挑战
                                    recoverchallenge();
                                    break;
                                case R.id.cancle_btn:
                                    //挑战弃权接口
                                    finishchallenge(false);
                                    break;
                            }
                        });
            }
        }
    }

    /**
     * 恢复挑战
     */
    private void recoverchallenge() {
        // Success reloads the detail so the restored challenge state is shown; failure only
        // toasts.
        mRxManager.add(thinService.recoverchallenge(planId, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnNext(String result) {
                view.loadData();
            }

            @Override
            protected void responseOnError(int resultCode, String errorInfo) {
                ToastUtil.show(errorInfo);
            }
        }));
    }

    /**
     * 完成挑战或挑战弃权接口
     */
    private void finishchallenge(boolean isrefresh) {
        // isrefresh decides what follows success: true reloads this page, false opens
        // AllPrizeChallengeActivity.
        mRxManager.add(thinService.finishchallenge(planId, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String result) {
                        if (isrefresh) {
                            view.loadData();
                        } else {
                            AllPrizeChallengeActivity.launchActivity(view);
                        }
                    }

                    @Override
                    protected void responseOnError(int resultCode, String errorInfo) {
                        ToastUtil.show(errorInfo);
                    }
                })
        );
    }

    /**
     * Fire-and-forget: the subscription has no callbacks, so both the result and any error are
     * ignored.
     */
    public void setEvent() {
        mRxManager.add(thinService.setEvent(0, userModel.getServerId()).subscribe());
    }

    /**
     * 显示分享按钮
     */
    public void showShareToolTip() {
        if (planDetail == null) {
            return;
        }
        // The animated icon and the tooltip appear only when a share callback URL is present;
        // otherwise the plain share icon is set.
        if (planDetail.getShareInfoDto() != null && !StringUtils.isEmpty(planDetail.getShareInfoDto().getCallbackUrl())) {
            view.refreshShareIcon(R.mipmap.common_ic_sharegif);
            view.showShareToolTip();
        } else {
            view.refreshShareIcon(R.mipmap.common_nav_icn_share);
        }
    }

    /**
     * Order matters: flags and URLs are adjusted first, the activity may be finished early for a
     * pending order, and only then are the models bound top to bottom, followed by the dialogs.
     */
    private void bindData() {
        // When isChallenge is 0 or type is 2, any pending stage or day selection is dropped, so
        // the server's current stage and day are shown.
        if (planDetail.getIsChallenge() == 0 || planDetail.getType() == 2) {
            setCheckedStageAndDay(0, 0);
        }
        String url = planDetail.getBuyUrl();

        // Appends isFromDetail=0 with "?" or "&" depending on whether a query already exists; for
        // example ".../buy" becomes ".../buy?isFromDetail=0" and ".../buy?id=5" becomes
        // ".../buy?id=5&isFromDetail=0". planDetail is replaced on every load, so the parameter is
        // added once per response.
        if (!StringUtils.isEmpty(url)) {
            StringBuilder sb = new StringBuilder(url);
            if (url.contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            sb.append("isFromDetail=0");
            planDetail.setBuyUrl(sb.toString());
        }
        Map<String, Object> extrInfo = new HashMap<>();
        extrInfo.put("flag", planDetail.getSchemeNumber());
        showShareToolTip();
        view.setTitle(planDetail.getName());
        // isExercise 0 marks the order as updated for this plan. Otherwise, a type 2 plan with
        // hasHandlingOrder 0, or one whose order was marked earlier, goes to the order process
        // screen and this activity finishes, so nothing else is bound.
        if (planDetail.getIsExercise() == 0) {
            M7OrderProcessActivity.setOrderUpdateSuccess(planId);
        } else {
            if (2 == planDetail.getType() && (planDetail.getHasHandlingOrder() == 0 || M7OrderProcessActivity.isOrderUpdateSuccess(planId))) {
                M7OrderProcessActivity.launchActivity(view, planDetail.getOrderNo(), planId);
                view.finish();
                return;
            }
        }
        // For playMethod 3 the title menu shows when the plan is subscribed and isExercise is 1;
        // for other plans it shows when the plan is subscribed, isChallenge is non-zero and type
        // is not 2.
        if (3 == planDetail.getPlayMethod()) {
            view.showTitleMore(planDetail.getSubscribed() == 0 && 1 == planDetail.getIsExercise());
        } else {
            view.showTitleMore(planDetail.getSubscribed() == 0 && planDetail.getIsChallenge() != 0 && type != 2);
        }
        // getStageModel must run before getVideoModels, because it sets checkedPlanLevelDto, which
        // chooses the stage's video list.
        view.bindModel(getHeaderModel());
        view.bindModel(getStageModel());
        // checkedDay is read here and inside getVideoModels and then reset to 0, so later rebinds
        // follow the server day.
        view.bindVideoData(getVideoModels(), checkedDay > 0 ? checkedDay : planDetail.getCurrentDay());
        checkedDay = 0;
        // Several builders (stage, award, expire date, comment) return null when there is nothing
        // to show, and that value goes to bindModel.
        view.bindModel(getSportPlanDownLoadModel());
        view.bindModel(getAwardModel());
        view.bindModel(getExpireDateModel());
        view.bindModel(getAuthorModel());
        view.bindModel(getCommentModel());

        List<EpoxyModel<?>> planThinDataList = ModelCenterHelper.parseData(
                planDetail.getThinList(),
                new ModelCenterHelper.Params().setModelFrom(6));
        view.bindModel(planThinDataList);
        // The guide page URL gets the same isFromDetail=0 suffix as the buy URL and is opened
        // right away whenever it is non-empty.
        if (!StringUtils.isEmpty(planDetail.getGuidePageUrl())) {
            StringBuilder sb = new StringBuilder(planDetail.getGuidePageUrl());
            if (planDetail.getGuidePageUrl().contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            sb.append("isFromDetail=0");
            WebViewActivity.launchActivity(view, sb.toString());
        }

        // Set by onDataUpdate; clickStartChallenge clears it, so each event offers the upgrade
        // dialog only once.
        if (showUpgradeChallengeDialog) {
            clickStartChallenge();
        }
        //显示续费
        showRenewalFeeDialog();
        // 挑战开始日期提示弹窗
        showStartDateTipDialog();
        /**里程碑*/
        view.showMilestoneDialog(planDetail.getMilestoneDialog());
    }

    /**
     * 设置底部的按钮文字
     */
    public void showBottomView(SportVideoDto sportVideoDto) {
        // Derives the button's enabled state, text and icon plus startClickType. Later checks
        // override earlier ones: a video with status 4, or a closed stage on a subscribed plan,
        // disables the button whatever the plan type.
        boolean enable = true;
        String btnText;
        startClickType = ClickType.START_EXERCISING;

        int imageRes = 0;
        boolean isChallenge = 2 == planDetail.getType();
        boolean playmethod = 3 == planDetail.getPlayMethod();
        // True only when the stage remembered for this plan equals the server stage and the
        // video's day equals the server's current day. For example, with stage map 2, server stage
        // 2 and current day 5, video day 5 gives the "today" text and video day 3 gives "开始第3天…".
        boolean isCurrentDay = (currentStageMap.containsKey(planId) ? currentStageMap.get(planId) : 0)
                == planDetail.getStageCode()
                && planDetail.getCurrentDay() == sportVideoDto.getDay();
        boolean isSubscribed = planDetail.getSubscribed() == 0;
        boolean isExercise = planDetail.getIsExercise() == 0;
        boolean isShowUpgradeChallenger = false;

        // Type 2 plans: before exercising, the button opens a challenge; once exercising, it
        // starts the workout.
        if (isChallenge) {
            btnText = (!isExercise) ? "开启奖金挑战" : ((isCurrentDay) ? "开始今日挑战" : (
                    "开始第" + sportVideoDto.getDay() + "天挑战"));
            startClickType = (isExercise) ? ClickType.START_EXERCISING :
                    ClickType.OPEN_CHALLENGE;
        } else {
            // playMethod 3 plans: before exercising, the server's buy text is shown and a click
            // leads to payment.
            if (playmethod) {
                //收费运动
                btnText = (isExercise) ? ((isCurrentDay) ? "开始今日运动" : (
                        "开始第" + sportVideoDto.getDay() + "天运动"
                )) : planDetail.getBuyBtnText();
                startClickType = (isExercise) ? ClickType.START_EXERCISING :
                        ClickType.PAID_SUBSCRIBE;
            } else {
                // Other plans: an unsubscribed plan offers subscription, and a subscribed one
                // starts the workout.
                btnText = (isSubscribed)
                        ? (isCurrentDay ? "开始今日运动" : ("开始第" + sportVideoDto.getDay() + "天运动"))
                        : "添加方案 开始运动";
                startClickType = (isSubscribed) ? ClickType.START_EXERCISING :
                        ClickType.SUBSCRIBE;
                // The upgrade button can appear only for subscribed plans of this kind with
                // isChallenge non-zero, and the check below suppresses it whenever
                // supportChallenge is 1.
                isShowUpgradeChallenger = isSubscribed && planDetail.getIsChallenge() != 0;
            }
        }
        if (1 == planDetail.getSupportChallenge()) {
            isShowUpgradeChallenger = false;
        }
        if (4 == sportVideoDto.getStatus()) {
            enable = false;
            btnText = "未开启";
        }

        if (checkedPlanLevelDto != null && isSubscribed) {
            //判断是否已开启阶段，只对订阅的课程有效
            boolean isStageClose = !(checkedPlanLevelDto.getIsOpen() == 0);
            if (isStageClose) {
                enable = false;
                btnText = "阶段未开启";
            }
        }

        // When enabled, the icon is play for starting and lock for paid subscription, with none
        // for other types; when disabled, the icon is always the lock.
        if (enable) {
            imageRes =
                    ClickType.START_EXERCISING == startClickType ? R.mipmap.slim_detail_ic_btn_play
                            :
                            ((ClickType.PAID_SUBSCRIBE == startClickType)
                                    ? R.mipmap.slim_detail_ic_btn_lock : 0
                            );
        } else {
            imageRes = R.mipmap.slim_detail_ic_btn_lock;
        }
        view.showBtnUpgradeChallenge(isShowUpgradeChallenger);
        view.changeTextStartStatus(enable, btnText, imageRes);
    }

    /**
     * Dispatches on the type set by the last showBottomView; before any call the field is 0, which
     * matches no case, so a click does nothing.
     */
    public void clickStartSportClick() {
        switch (startClickType) {
            case ClickType.START_EXERCISING:
                playVideo();
                break;
            case ClickType.PAID_SUBSCRIBE:
                buyPaidSubscribePlan();
                break;
            case ClickType.SUBSCRIBE:
                subscribPlan();
                break;
            case ClickType.OPEN_CHALLENGE:
                clickStartChallenge();
                break;
        }
    }

    /**
     * Opens the pay screen with the plan's item and product ids; the other arguments are fixed.
     */
    private void buyPaidSubscribePlan() {
        //增加跳转收费课程支付页面
        M7PayActivity.launchActivity(view,
                planDetail.getItemId(),
                planDetail.getProductId(),
                "",
                "0",
                false
        );
    }

    /**
     * Does nothing until getVideoModels has picked a current video.
     */
    private void playVideo() {
        SportVideoDto sportVideo = getCurrentSport();
        if (sportVideo == null) {
            return;
        }

        //统计
        QJAnalyticsUtils.recordEvent(view, sportVideo.getName());
        //获取挑战开始时间并缓存提交参数
        getChallengeStartTime();
        // Uses the stage remembered for this plan, or 0 when none is stored.
        final int stageCode = currentStageMap.containsKey(planId) ? currentStageMap.get(planId) : 0;
        SportVideoPlayActivity.launchActivity(view, sportVideo, planId,
                stageCode, planDetail.getAirPlayRemark()
        );
        //启动方案运动事件上传
        mRxManager.add(eventService.startscheme(ApplicationEx.getInstance().getServerId(),
                planDetail.getSchemeNumber(),
                stageCode,
                sportVideo.getDay()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnError(int code, String errorMsg) {

                    }

                    @Override
                    protected void responseOnNext(String o) {

                    }
                }
        ));
    }

    private void showRenewalFeeDialog() {
        if (planDetail == null) {
            return;
        }
        DialogTextDto dialogTextDto = planDetail.getDialogText();
        if (dialogTextDto == null) {
            return;
        }
        // Shown only for playMethod 3 plans that carry renewal text; confirm goes to the same pay
        // screen as the bottom button.
        if (planDetail.getPlayMethod() == 3 && !StringUtils.isEmpty(dialogTextDto.getSubRenew())) {
            UpgradeChallengeDialog.newInstance(view).setContent(
                    dialogTextDto.getSubRenew())
                    .setConfirmMsg("我要续费")
                    .setCancleMsg("容朕想想")
                    .setHeaderImgRes(R.mipmap.slim_detail_bg_money_continue)
                    .setConfirmListener(v -> buyPaidSubscribePlan())
                    .show();
        }
    }

    /**
     * 点击马上挑战
     */
    public void clickStartChallenge() {
        // Cleared first so that a pending request from onDataUpdate is consumed even when the
        // method returns early.
        showUpgradeChallengeDialog = false;
        // A supportChallenge value of 1 turns off every challenge action.
        if (planDetail == null || planDetail.getSupportChallenge() == 1) {
            return;
        }
        DialogTextDto dialogTextDto = planDetail.getDialogText();
        if (dialogTextDto == null)
            return;
        //是否已挑战
        boolean isChallenge = planDetail.getIsChallenger() == 0 ? true : false;
        // Any non-empty cannotBuy text means purchasing is blocked. There are three outcomes: a
        // current challenger with purchasing allowed sees the explain dialog if its text exists;
        // purchasing allowed otherwise opens the buy URL; blocked purchasing shows the cannotBuy
        // text in a one-button dialog.
        boolean isBuyNumEnough = StringUtils.isEmpty(dialogTextDto.getCannotBuy());
        if (isChallenge && isBuyNumEnough) {
            if (!StringUtils.isEmpty(dialogTextDto.getChallengeExplain())) {
                //显示升级挑战弹出框
                view.showUpgradeChallengeDialog(dialogTextDto.getChallengeExplain());
            }
            return;
        }
        if (isBuyNumEnough) {
            //开启挑战
            if (!StringUtils.isEmpty(planDetail.getBuyUrl())) {
                WebViewActivity.launchActivity(view, planDetail.getBuyUrl());
            }
        } else {
            view.showCommonDialog(dialogTextDto.getCannotBuy(), "好的", null, v -> {
                view.dismissCommonTipsDialog();
            });
        }
    }

    /**
     * On success it sets the activity's start-date flag, so the bindData of the reload shows
     * showStartDateTipDialog once.
     */
    public void openChallenge(int type) {
        view.showProgressDialog();
        mRxManager.add(thinService.startchallenge(planId, type,
                ApplicationEx.getInstance().getServerId()).subscribe(
                new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnError(int code, String errorMsg) {
                        view.dismissProgressDialog();
                        if (!StringUtils.isEmpty(errorMsg)) {
                            ToastUtil.show(errorMsg);
                        }
                    }

                    @Override
                    protected void responseOnNext(String s) {
                        ToastUtil.show("成功开启挑战");
                        SportPlanDetailActivity.isShowStartDateTipDialog = true;
                        view.loadData();
                    }
                }
        ));
    }

    private void showStartDateTipDialog() {
        // The flag is reset before the dialog shows, so the tip appears once per opened challenge;
        // both buttons only dismiss it.
        if (SportPlanDetailActivity.isShowStartDateTipDialog && !StringUtils.isEmpty(planDetail.getStartDate())) {
            SportPlanDetailActivity.isShowStartDateTipDialog = false;
            view.showCommonDialog(planDetail.getStartDate(), "我知道了", null, v -> {
                switch (v.getId()) {
                    case R.id.cancle_btn:
                        view.dismissCommonTipsDialog();
                        break;
                    case R.id.confirm_btn:
                        view.dismissCommonTipsDialog();
                        break;
                }
            });
        }
    }

    /**
     * The header model shows a pending-upload count.
     */
    private EpoxyModel<?> getHeaderModel() {
        List<HttpRecordModel> modelList;
        int uploadSize = 0;
        // When isExercise is 0, the count is the local HTTP records for this plan plus the
        // server's receive-amount entries; for example, 2 records and 1 entry show 3. Otherwise
        // the local records are deleted and the receive list cleared, so the count stays 0.
        if (planDetail.getIsExercise() == 0) {
            modelList = mainDao.getHttpRecordModelsByPlanId(planId);
            uploadSize = Utils.isListEmpty(modelList) ? 0 : modelList.size();
            uploadSize += Utils.isListEmpty(planDetail.getReceiveAmountDto())?
                    0 : planDetail.getReceiveAmountDto().size();
        } else {
            mainDao.deletePaidPlanRecordByPlanId(planId);
            planDetail.setReceiveAmountDto(null);
        }
        return new SportPlanHeaderModel_()
                .isChallenge(planDetail.getIsChallenge() == 0 ||
                        (planDetail.getIsExercise() == 0 && (2 == type ||
                                3 == planDetail.getPlayMethod()
                        )))
                .uploadClickListener(v -> {
                    // Reads the receive list when clicked, so it reflects any change made to
                    // planDetail after binding.
                    M7HttpActivity.launchActivity(v.getContext(),
                            planDetail.getReceiveAmountDto(), planDetail.getExerciseType(), planId);
                })
                .bgUrl(planDetail.getPic())
                .name(planDetail.getName())
                .subName(planDetail.getDesc())
                .highlights(planDetail.getHighlights())
                .toBeUploadNum(uploadSize);
    }

    /**
     * Chooses the stage as follows: an existing selection is looked up again by its code in the
     * fresh stageList; if there is none, the one-shot checkedStageCode is used, or failing that
     * the server stage. Stage codes act as 1-based indexes (code 2 selects stageList.get(1)), so
     * they must lie between 1 and the list size.
     */
    private EpoxyModel<?> getStageModel() {

        int stageCode = checkedStageCode > 0 ? checkedStageCode : planDetail.getStageCode();
        checkedStageCode = 0;
        List<PlanLevelDto> stageList = planDetail.getStageInfoList();
        List<EpoxyModel<?>> modelList = new ArrayList<>();
        if (!Utils.isListEmpty(stageList)) {
            // Splits the screen width evenly across stages; for example, 1080 px with 3 stages
            // gives each item 360 px.
            int width = ScreenUtils.getScreenWidth() / stageList.size();
            if (checkedPlanLevelDto != null) {
                this.checkedPlanLevelDto = stageList.get(checkedPlanLevelDto.getStageCode() - 1);
            } else {
                this.checkedPlanLevelDto = stageList.get(stageCode - 1);
            }
            for (PlanLevelDto info : stageList) {
                modelList.add(new SportPlanLevelModel_().item(info)
                        .isChallenge(planDetail.getIsChallenge() == 0)
                        .planId(planId)
                        .width(width)
                        .adapterNotifyListener(view));
            }
            // 保存当前阶段，回到详情页面显示当前阶段
            currentStageMap.put(planId, this.checkedPlanLevelDto.getStageCode());
        }
        // Returns null when there are no stages, so no stage row is bound.
        if (Utils.isListEmpty(modelList)) {
            return null;
        } else {
            HorizontalRecyclerViewModel_ model = new HorizontalRecyclerViewModel_().enableDiffing
                    (false);
            model.data(modelList);
            return model;
        }
    }

    /**
     * Picks the day to select as follows: start from the server's current day, switch to day 1
     * when the selected stage differs from the server stage, let a one-shot checkedDay override
     * that, then clamp to at least 1. For example, with server stage 1 on day 4, selecting stage 2
     * gives day 1.
     */
    private List<EpoxyModel<?>> getVideoModels() {
        List<EpoxyModel<?>> modelList = new ArrayList<>();

        int currentDay = planDetail.getCurrentDay();
        int index = 0;
        if (checkedPlanLevelDto != null) {
            // The stage index is the selected code minus 1, clamped to 0; with no selection it
            // stays 0.
            index = checkedPlanLevelDto.getStageCode() - 1;
            index = (index < 0) ? 0 : index;
            if (checkedPlanLevelDto.getStageCode() != planDetail.getStageCode()) {
                currentDay = 1;
            }
        }
        currentDay = (checkedDay > 0) ? checkedDay : currentDay;
        // 确保当前day >= 1
        currentDay = (currentDay < 1) ? 1 : currentDay;
        //保存当前位置，回到页面的时候显示当前的页面
        currentDayMap.put(planId, currentDay);
        // getItems holds one video list per stage, indexed by that stage index.
        List<SportVideoDto> sportVideoDtoList = planDetail.getItems().get(index);
        if (Utils.isListEmpty(sportVideoDtoList)) {
            return modelList;
        }
        int size = sportVideoDtoList.size();
        boolean isSubscribe = planDetail.getSubscribed() == 0;
        boolean isExercise = planDetail.getIsExercise() == 0;
        for (int i = 0; i < size; i++) {
            SportVideoDto dto = sportVideoDtoList.get(i);
            // Only the video whose day matches becomes currentSport and drives showBottomView; if
            // none matches, the previous current video and button state remain.
            if (currentDay == dto.getDay()) {
                //设置当前运动并刷新底部按钮
                setCurrentSport(dto);
                showBottomView(dto);
            }

            modelList.add(
                    new SportVideoModel_()
                            .item(dto)
                            .stageCode(planDetail.getStageCode())
                            .planId(planId)
                            .totalDay(size)
                            .isSub(isSubscribe)
                            .isExercise(isExercise)
                            .currentDay(planDetail.getCurrentDay())
                            .adapterNotifyListener(view)
                            .planType(planDetail.getType())
                            .isChallenger(planDetail.getIsChallenge() == 0)
            );
        }
        return modelList;
    }

    public EpoxyModel<?> getSportPlanDownLoadModel() {
        // A download listener exists only for plans whose type is not 2 and whose playMethod is
        // not 3; for other plans it is null. A stage with isOpen 1 blocks downloading, and the
        // dialog receives the 0-based stage index.
        View.OnClickListener listener = (planDetail.getType() != 2 && 3 != planDetail.getPlayMethod()) ? (v -> {
            if (checkedPlanLevelDto != null && checkedPlanLevelDto.getIsOpen() == 1) {
                ToastUtil.show("本阶段未开启，不能下载该视频");
                return;
            }
            QJDialogUtils.showDownloadBottomDialog(view.getSupportFragmentManager(), planDetail, getCheckedStageCode() - 1);
        }) : null;
        return new SportPlanDownLoadModel_()
                .planId(planId)
                .name(planDetail.getName())
                .currentDay(planDetail.getCurrentDay())
                .clickListener(listener);
    }

    public EpoxyModel<?> getExpireDateModel() {
        String date = planDetail.getEndDate();
        // No expire-date row is shown when the end date is empty.
        if (StringUtils.isEmpty(date)) {
            return null;
        }
        return new PaidPlanExpireDateModel_()
                .endDate(date);
    }

    private EpoxyModel<?> getAwardModel() {
        final BonusItemDto dto = planDetail.getBonusItem();

        if (dto == null) {
            return null;
        }

        final boolean isChallenge = 2 == planDetail.getType();
        final boolean isPreView = planDetail.getSubscribed() == 0;
        final boolean isExercise = planDetail.getIsExercise() == 0;

        View.OnClickListener listener = null;
        // The click does nothing when dto.getClick() is 1. Otherwise it starts the challenge flow
        // for a type 2 plan that is not yet exercising, or for any other plan that is subscribed.
        listener = v -> {
            if (1 == dto.getClick()) {
                return;
            }
            if (isChallenge) {
                if (isExercise) {
                    //未开启
                } else {
                    clickStartChallenge();
                }
            } else {
                if (isPreView) {
                    clickStartChallenge();
                }
            }
        };

        // Status 0 shows the clickable effect card; any other status shows the award card without
        // a listener.
        if (dto.getStatus() == 0) {
            return new SportPlanEffectModel_()
                    .item(dto)
                    .clickListener(listener);
        } else {
            return new SportPlanAwardModel_()
                    .item(dto);
        }
    }

    private EpoxyModel<?> getAuthorModel() {
        return new PlanAuthorInfoModel_().authorInfoDto(planDetail.getAuthor());
    }

    private EpoxyModel<?> getCommentModel() {
        // showComment 1 hides the comment section; commenting is enabled only when hasBuy is 0.
        if (1 == planDetail.getShowComment()) {
            return null;
        }
        return new PlanDetailCommentModel_()
                .item(planDetail.getComment())
                .planId(planId)
                .canComment(planDetail.getHasBuy() == 0);
    }

    /**
     * On success it reloads and posts the same two refresh events as unSubscription, with the
     * subscribed tag.
     */
    public void subscribPlan() {
        mRxManager.add(thinService.subscribePlan(ApplicationEx.getInstance().getServerId(),
                planId
        ).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnError(int code, String errorMsg) {
                ToastUtil.show(errorMsg);
            }

            @Override
            protected void responseOnNext(String s) {
                ToastUtil.show("添加成功");
                view.loadData();
                RxBus.getDefault().post(planId, "TAG_EVENT_ONSUBSCRIBED_COURSEMARKET");
                RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
            }
        }));
    }

    /**
     * Nothing is shared until a detail with share info has loaded; the analytics event is recorded
     * only for type 2.
     */
    public void sharePlan() {
        ShareInfoDto shareInfoDto = null;
        if (planDetail != null) {
            shareInfoDto = planDetail.getShareInfoDto();
        }
        if (shareInfoDto == null) {
            return;
        }
        if (type == 2) {
            CustomEventUtil.onEvent(view,"M7详情页分享_6_1");
        }
        QJShareUtils.socialShareWithBoard(view, shareInfoDto);
    }

    /**
     * Needs currentSport and planDetail, both set by a bind. The time is getPlayTimes() divided by
     * 60.0 and truncated, so 150 gives 2; sportFinish recomputes it after playback.
     */
    private SportFinishPostParamDto buildPostParamDto() {
        paramDto = new SportFinishPostParamDto();
        paramDto.setDay(currentSport.getDay());
        paramDto.setStartTime(startTime);
        paramDto.setPlanName(planDetail.getName());
        paramDto.setUserId(userModel.getServerId());
        paramDto.setTime((int) (getPlayTimes() / 60.0));
        paramDto.setId(planId);
        paramDto.setSportid(planDetail.getSchemeNumber());
        paramDto.setSchemeNumber(planDetail.getSchemeNumber());
        final int stageCode = (checkedPlanLevelDto == null) ? 0 : checkedPlanLevelDto.getStageCode();
        paramDto.setStageCode(stageCode);
        paramDto.setCoefficient(currentSport.getCoefficient());
        paramDto.setType(planDetail.getType());
        // Both the challenging flag and the order and exercise-type fields depend on the same
        // condition: isChallenge 0 or type 2.
        paramDto.setChallenging(planDetail.getIsChallenge() == 0 || paramDto.getType() == 2);
        paramDto.setPopupAdInfo(planDetail.getPopupAdInfo());
        if (planDetail.getIsChallenge() == 0 || paramDto.getType() == 2) {
            //挑战的时候设置提交的时候订单号和运动号
            paramDto.setExercisetype(planDetail.getExerciseType());
            paramDto.setOrderno(planDetail.getOrderNo());
        }
        return paramDto;
    }

    /**
     * Recovers the cached "submitParams" copy when the field is null, for example after the
     * presenter is recreated, and returns if neither exists.
     */
    public void sportFinish() {
        if (paramDto == null) {
            paramDto = (ApplicationEx.getInstance().isExistDataCache("submitParams")) ? (SportFinishPostParamDto) ApplicationEx.getInstance().readObject("submitParams")
                    : null;
        }
        if (paramDto == null) {
            return;
        }
        if (userModel == null) {
            userModel = ApplicationEx.getInstance().getCurrentUser();
        }
        // Recomputed with integer division, so 150 gives 2 and 59 gives 0.
        paramDto.setTime(getPlayTimes() / 60L);

        // Type 2 uses the weight-based calorie formula; other types use the one based on BMI and
        // gender. Both use the play time and the video's coefficient.
        if (paramDto.getType() == 2) {
            paramDto.setCalorie(
                    SportVideoDto.getPaidSportCalorie(userModel.getCurrentWeight(),
                            (int) getPlayTimes(),
                            paramDto.getCoefficient()
                    )
            );
        } else {
            paramDto.setCalorie(SportVideoDto.getFreeSportCalorie(
                    (int) getPlayTimes(),
                    userModel.getBmi(),
                    userModel.getGender(),
                    paramDto.getCoefficient()
            ));
        }
        // Kept for jumpToLotteryUI, which sends it as the feed's calorie total.
        calorie = (int) paramDto.getCalorie();

        // Challenge workouts are submitted from here and mark the page for refresh; others open
        // the finish screen with the plan's feedback tags and drop the selected stage.
        if (paramDto.isChallenging()) {
            SportPlanDetailActivity.isRefresh = true;
            submitPaidSportData(paramDto);
        } else {
            checkedPlanLevelDto = null;
            List feedBackTags = (planDetail != null) ? planDetail.getFeedBackTags() :
                    null;
            SportFinishActivity.launchActivity(view, paramDto, feedBackTags);
        }
        // The local exercise push is set on both paths.
        QJPushUtils.setExerLocalPush(view);
    }

    private long getPlayTimes() {
        return view.getPlayTimes();
    }

    /**
     * Builds and caches the parameters immediately with the current startTime, so a cached copy
     * exists even if the request never returns. For types other than 2, it stops there unless
     * isChallenger is 0.
     */
    public void getChallengeStartTime() {
        paramDto = buildPostParamDto();
        paramDto.setStartTime(startTime);
        ApplicationEx.getInstance().saveObject(paramDto, "submitParams");
        if (type != 2) {
            if (planDetail.getIsChallenger() != 0) {
                return;
            }
        }

        String orderno = planDetail.getOrderNo();
        mRxManager.add(thinService.getChallengeStartTime(ApplicationEx.getInstance().getServerId(),
                orderno).subscribe(new ResponseSubscriber<JsonObject>() {
            @Override
            protected void responseOnError(int code, String errorMsg) {
                // Falls back to the current time only when no start time is held yet.
                if (StringUtils.isEmpty(startTime)) {
                    startTime = TimeUtils.getNowString();
                }
            }

            @Override
            protected void responseOnNext(JsonObject jsonObject) {
                if (jsonObject != null) {
                    //设置当前挑战的运动开始时间
                    startTime = jsonObject.get("startTime").getAsString();
                    if (paramDto == null) {
                        paramDto = buildPostParamDto();
                    }
                    paramDto.setStartTime(startTime);
                    ApplicationEx.getInstance().saveObject(paramDto, "submitParams");
                }
            }
        }));
    }

    /**
     * An HttpRecordModel for the same POST is saved before the request and deleted only on
     * success. This is what lets a failed submission appear as a pending record that can be
     * submitted again.
     */
    private void submitPaidSportData(final SportFinishPostParamDto params) {
        final HttpRecordModel httpRecordModel = new HttpRecordModel();
        httpRecordModel.setParams(params.getSubmitSportData());
        httpRecordModel.setIsCheckToken(true);
        httpRecordModel.setSpecies(5);
        httpRecordModel.setUrl(URLs.BASE_HOST + "/plan/v1/scheme/submitsport");
        // Description built from the plan name and day, e.g. day 3 of a plan gives
        // "<name>第3天运动数据".
        httpRecordModel.setDesc(String.format(Locale.getDefault(), "%s第%d天运动数据",
                params.getPlanName(),
                params.getDay()
        ));
        httpRecordModel.setType("POST");
        httpRecordModel.setTime(params.getDay());
        httpRecordModel.setPlanId(params.getId());

        String starttime = params.getStartTime();
        if (!StringUtils.isEmpty(starttime)) {
            // The record's create time is parsed from the start time using the "yyyy-MM-dd
            // HH:mm:ss" pattern.
            httpRecordModel.setCreatetime(DateUtils.convertString2Date(starttime,
                    "yyyy-MM-dd HH:mm:ss"
            ));
        }
        mainDao.saveHttpRecordModel(httpRecordModel);
        mRxManager.add(thinService.submitSport(params).subscribe(new ResponseSubscriber<SportSubmitResultDto>() {
            @Override
            protected void responseOnError(int resultCode, String errorInfo) {
                ToastUtil.show("运动记录提交失败，请点击待提交记录再次提交");
                // Error 10007 also deletes this plan's local records; every error path reloads the
                // page.
                if (resultCode == 10007) {
                    ToastUtil.show("本次挑战已结束");
                    mainDao.deletePaidPlanRecordByPlanId(planId);
                }

                view.loadData();
            }

            @Override
            protected void responseOnNext(SportSubmitResultDto result) {
                checkedPlanLevelDto = null;
                mainDao.deleteHttpRecordModel(httpRecordModel);
                if (result == null) {
                    return;
                }
                // isReceive 0 shows the reward dialog and returns without reloading. Otherwise,
                // goLottery 0 shows the finish dialog, whose button leads to sharing, and the page
                // reloads.
                if (result.getIsReceive() == 0) {
                    //领取奖励
                    showM7ExerFinishPopupWindow(view, params.getDay(),
                            (int) params.getCalorie(), params.getOrderno(),
                            params.getPlanName(), params.getExercisetype(), null, o -> {});
                    return;
                } else {
                    //训练完成弹窗
                    if (result.getGoLottery() == 0) {
                        String planName = params.getPlanName();
                        String action = "第" + result.getDay() + "天训练完成";
                        PlanFinishWatchingVideoDialog dialog = new PlanFinishWatchingVideoDialog(view, planName, action,
                                (int) params.getCalorie());
                        dialog.setButtonClickListener(v -> {
                            dialog.dismiss();
                            showShareLotteryDialog(result.getShareInfoDto());

                        });
                        dialog.show();
                    }
                }
                view.loadData();
            }
        }));
    }

    /**
     * 完成里程碑
     */
    public void sendMilestone() {
        // Fire-and-forget: nothing is sent before the detail loads, and the result is ignored.
        if(planDetail == null) {
            return ;
        }
        mRxManager.add(thinService.sendMilestone(userModel.getServerId(),planDetail.getOrderNo())
                .subscribe());
    }

    /**
     * Static so other screens can show it with only an Activity; the reward button dismisses the
     * dialog and passes the same arguments to receiveAmount.
     */
    public static void showM7ExerFinishPopupWindow(final Activity activity,
                                                   final int day,
                                                   final int calorie,
                                                   final String orderno,
                                                   final String planName,
                                                   final int exercisetype,
                                                   final M7HttpActivity.OnSubmitCallback callback,
                                                   final Action1 receiveAmountAction) {

        M7ExerciseFinishDialog dialog = new M7ExerciseFinishDialog(activity, calorie);
        dialog.setScheduleInfo(String.format(Locale.getDefault(), "%s 第%d天", planName, day));
        dialog.setRewardButtonOnclick(v -> {
                    dialog.dismiss();
                    receiveAmount(activity, day, orderno, exercisetype, callback,
                            receiveAmountAction
                    );
                }
        );
        dialog.show();
    }

    /**
     * On OK it sets hasReceivedMoney and reads receiveAmount and shareInfoDto from the data JSON
     * before showing the money dialog. Only failure calls onSubmitCallback.onFailure, while both
     * outcomes call receiveAmountAction with null so the caller can continue either way.
     */
    public static void receiveAmount(final Activity context,
                                     final int day, final String orderno,
                                     final int exercisetype,
                                     final M7HttpActivity.OnSubmitCallback onSubmitCallback,
                                     final Action1 receiveAmountAction) {

        ApplicationEx.getInstance().getServiceHelper().getM7ExerciseService().receiveAmount(new ValidationHttpResponseHandler
                () {

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    SportPlanDetailActivity.hasReceivedMoney = true;
                    JSONObject jsonObject = JSON.parseObject(result.getData());
                    int amount = jsonObject.getIntValue("receiveAmount");
                    ShareInfoDto shareInfoDto = ShareInfoDto.parseObject(jsonObject.getString("shareInfoDto"));
                    showReceiveMoneyAndShareDialog(context, amount, shareInfoDto);
                }
                if (receiveAmountAction != null) {
                    receiveAmountAction.call(null);
                }
            }

            @Override
            public void onFailure(int error, String errorMessage, String responseString) {
                super.onFailure(error, errorMessage, responseString);
                if (onSubmitCallback != null) {
                    onSubmitCallback.onFailure();
                }
                if (receiveAmountAction != null) {
                    receiveAmountAction.call(null);
                }
                ToastUtil.show(errorMessage);
            }
        }, ApplicationEx.getInstance().getServerId(), day, orderno, exercisetype);
    }

    public static void showReceiveMoneyAndShareDialog(Activity activity, double amount, ShareInfoDto shareInfoDto) {
        final M7MoneyAndShareDialog dialog = new M7MoneyAndShareDialog(activity, amount);
        // Any button dismisses the dialog, but only the share button does more; sharing clears the
        // refresh flag and posts the share info so listeners can update it.
        dialog.setButtonClickListener(v -> {
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.m7_exercise_reward_done_share_button:
                    CustomEventUtil.onEvent(activity,"方案详情_完成弹窗_每日分享有礼6_0");
                    if (shareInfoDto != null) {
                        shareInfoDto.setShareFrom(1);
                        QJShareUtils.socialShareWithBoard(activity, shareInfoDto);
                        //刷新fragment，让分享信息变为领取
                        RxBus.getDefault().post(shareInfoDto, "refresh_shareinfo");
                        SportPlanDetailActivity.isRefresh = false;
                    } else {
                        ToastUtil.show("无分享信息");
                    }
                    break;
            }
        });
        dialog.show();
    }

    /**
     * Falls back to the bonus item's share info when none is passed, and skips sharing when
     * goLottery is 1.
     */
    public void showShareLotteryDialog(ShareInfoDto shareInfoDto) {
        if (planDetail == null) {
            return;
        }
        if (shareInfoDto == null) {
            BonusItemDto itemDto = planDetail.getBonusItem();
            if (itemDto == null) {
                return;
            }
            shareInfoDto = itemDto.getShareInfoDto();
        }

        if (shareInfoDto == null || 1 == shareInfoDto.getGoLottery()) {
            return;
        }
        SportPlanDetailActivity.isRefresh = false;
        shareInfoDto.setShareFrom(1);
        QJShareUtils.socialShareWithBoard(view, shareInfoDto);
    }

    /**
     * Runs only after setJumpToLotteryUI(true). The flag is cleared only when the shake screen
     * launches, so a missing share or goLottery 1 reloads the page and leaves it set.
     */
    public void jumpToLotteryUI() {
        if (!isJumpToLotteryUI || planDetail == null) {
            return;
        }
        final BonusItemDto awardDto = planDetail.getBonusItem();
        if (awardDto == null) {
            return;
        }

        final ShareInfoDto shareInfoDto = awardDto.getShareInfoDto();
        if (shareInfoDto == null || 1 == shareInfoDto.getGoLottery()) {
            view.loadData();
            return;
        }

        isJumpToLotteryUI = false;
        FeedSendVO feedSendVO = new FeedSendVO();
        feedSendVO.setFrom("scheme");
        // Sends 1.0 when no calories were recorded, for example when no challenge workout finished
        // in this presenter.
        feedSendVO.setTotalKcal((calorie > 0) ? calorie : 1.0D);
        feedSendVO.setSportid(planDetail.getSchemeNumber());
        feedSendVO.setSportName(planDetail.getName());
        M7ShakeActivity.launchActivity(view, planDetail.getOrderNo(), feedSendVO);
    }

    /**
     * Removes only this plan's day entry, clears all subscriptions and unregisters the observer;
     * the view reference itself stays.
     */
    @Override
    public void detachView() {
        currentDayMap.remove(planId);
        mRxManager.clear();
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public boolean isViewNull() {
        return view == null;
    }


    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public SportVideoDto getCurrentSport() {
        return currentSport;
    }

    /**
     * Also records the day for this plan in currentDayMap.
     */
    public void setCurrentSport(SportVideoDto currentSport) {
        currentDayMap.put(planId, currentSport.getDay());
        this.currentSport = currentSport;
    }

    /**
     * Rebinds the videos for the new stage. Java evaluates getVideoModels before the second
     * argument, so currentDayMap already holds the day it just chose.
     */
    public void setCurrentStage(PlanLevelDto levelDto) {
        // 保存当前阶段，回到详情页面显示当前阶段
        currentStageMap.put(planId, levelDto.getStageCode());
        this.checkedPlanLevelDto = levelDto;
        view.bindVideoData(getVideoModels(), currentDayMap.get(planId));
    }

    /**
     * The share info is stored on the bonus item, where showShareLotteryDialog and jumpToLotteryUI
     * read it.
     */
    public void setShareInfo(ShareInfoDto shareInfo) {
        if (planDetail == null) {
            return;
        }
        final BonusItemDto awardDto = planDetail.getBonusItem();
        if (awardDto == null) {
            return;
        }
        awardDto.setShareInfoDto(shareInfo);
    }

    public void setJumpToLotteryUI(boolean jumpToLotteryUI) {
        isJumpToLotteryUI = jumpToLotteryUI;
    }

    /**
     * Needs planDetail to be loaded when no stage is selected.
     */
    public int getCheckedStageCode() {
        return (checkedPlanLevelDto == null) ? planDetail.getStageCode() : checkedPlanLevelDto.getStageCode();

    }

    /**
     * Assumes every event is an EventBean. A type 2 event with the upgrade-dialog click id sets
     * the flag unless playMethod is 3. The return value is the flag, which may still be true from
     * an earlier event.
     */
    @Override
    public boolean onDataUpdate(Object data) {
        EventBean event = (EventBean) data;
        boolean result = false;
        switch (event.getType()) {
            case 2:
                if (event.getClickId() == R.id.show_upgrade_challenge_dialog) {
                    if (planDetail != null && planDetail.getPlayMethod() != 3) {
                        showUpgradeChallengeDialog = true;
                    }
                }
                result = showUpgradeChallengeDialog;
                break;
        }
        return result;
    }

    @Override
    public void postDataUpdate(Object data) {

    }

    /**
     * Values stored in startClickType by showBottomView and dispatched by clickStartSportClick.
     */
    public static final class ClickType {

        /**
         * 订阅
         */
        public static final int SUBSCRIBE = 1;
        /**
         * 开始运动
         */
        public static final int START_EXERCISING = 2;
        /**
         * 开启挑战
         */
        public static final int OPEN_CHALLENGE = 3;
        /**
         * 付费订阅
         */
        public static final int PAID_SUBSCRIBE = 4;
    }
}
