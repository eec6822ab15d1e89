/*
 * Drives the plan detail screen: it loads one plan's detail from ThinService, then bindData turns
 * the response into a fixed sequence of Epoxy models and pushes them to the attached activity,
 * followed by a chain of server-driven dialogs. showBottomView works out the start button's text,
 * icon and click type from the plan flags, and clickStartSportClick routes a tap to subscribe,
 * play, challenge or pay. Selected stage and day live in planId-keyed static maps shared by every
 * instance, while checkedDay and checkedStageCode are one-shot overrides used by the next bind.
 * attachView must run before any network call, because it injects thinService. A workout runs
 * through playVideo, where parameters are built and cached, then sportFinish and, for challenges,
 * submitPaidSportData.
 */
package com.callelia.fitness.qingplus.thin.plan.presenter;

import android.app.Activity;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.JsonObject;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.RxManager;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.base.BasePresenter;
import com.callelia.fitness.dao.main.IMainDao;
import com.callelia.fitness.db.HttpRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.common.helper.ModelCenterHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.thin.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.qingplus.thin.plan.M7ShakeActivity;
import com.callelia.fitness.qingplus.thin.plan.SportFinishActivity;
import com.callelia.fitness.qingplus.thin.plan.SportPlanDetailActivity;
import com.callelia.fitness.qingplus.thin.plan.SportVideoPlayActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.BonusItemDto;
import com.callelia.fitness.qingplus.thin.plan.dto.DialogTextDto;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanLevelDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportFinishPostParamDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportPlanDetailDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportSubmitResultDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;
import com.callelia.fitness.qingplus.thin.plan.models.PaidPlanExpireDateModel_;
import com.callelia.fitness.qingplus.thin.plan.models.PlanAuthorInfoModel_;
import com.callelia.fitness.qingplus.thin.plan.models.PlanDetailCommentModel_;
import com.callelia.fitness.qingplus.thin.plan.models.SportPlanAwardModel_;
import com.callelia.fitness.qingplus.thin.plan.models.SportPlanDownLoadModel_;
import com.callelia.fitness.qingplus.thin.plan.models.SportPlanEffectModel_;
import com.callelia.fitness.qingplus.thin.plan.models.SportPlanHeaderModel_;
import com.callelia.fitness.qingplus.thin.plan.models.SportPlanLevelModel_;
import com.callelia.fitness.qingplus.thin.plan.models.SportVideoModel;
import com.callelia.fitness.qingplus.thin.plan.models.SportVideoModel_;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.utils.QJDialogUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.M7ExerciseFinishDialog;
import com.callelia.fitness.qingplus.widget.dialog.M7MoneyAndShareDialog;
import com.callelia.fitness.qingplus.widget.dialog.PlanFinishWatchingVideoDialog;
import com.callelia.fitness.qingplus.widget.dialog.UpgradeChallengeDialog;
import com.callelia.fitness.service.URLs;
import com.callelia.fitness.service.m7exercise.IM7ExerciseService;
import com.callelia.fitness.ui.community.exchange.vo.FeedSendVO;
import com.callelia.fitness.ui.m7exercise.activity.M7HttpActivity;
import com.callelia.fitness.ui.m7exercise.activity.M7OrderProcessActivity;
import com.callelia.fitness.ui.m7exercise.activity.M7PayActivity;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.observer.ClassConcrete;
import com.callelia.fitness.util.observer.ClassObserver;
import com.callelia.fitness.util.observer.EventBean;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import rx.functions.Action1;

public class SportPlanDetailPresenter implements BasePresenter<SportPlanDetailActivity>, ClassObserver {

    /**
     * Holds every subscription this presenter starts; detachView clears it, so late responses no
     * longer reach the activity.
     */
    private RxManager mRxManager = new RxManager();

    /**
     * Null until attachView injects it, so loadData and the other service calls need attachView
     * first.
     */
    @Inject
    ThinService thinService;

    SportPlanDetailActivity view;
    String planId;
    PlanLevelDto checkedPlanLevelDto;
    IMainDao mainDao = ApplicationEx.getInstance().getUserDaoHelper().getMainDao();
    private SportVideoDto currentSport;
    /**
     * Set by showBottomView to a ClickType value and read by clickStartSportClick; it stays 0
     * until the bottom view is first computed, and 0 matches no case there.
     */
    private int startClickType;
    /**
     * Pending request raised by onDataUpdate; bindData acts on it by calling clickStartChallenge,
     * which resets it to false.
     */
    private boolean showUpgradeChallengeDialog;
    private UserModel userModel;

    /**
     * Static, keyed by planId and shared across presenter instances; showBottomView and playVideo
     * read the stage map. detachView removes only this plan's day entry, so the stage entry
     * outlives the screen.
     */
    public static Map<String, Integer> currentDayMap = new HashMap<>();
    public static Map<String, Integer> currentStageMap = new HashMap<>();
    /**
     * One-shot overrides from setCheckedStageAndDay: getStageModel resets checkedStageCode to 0
     * and bindData resets checkedDay to 0 after one bind.
     */
    private int checkedDay;
    private int checkedStageCode;
    private boolean isJumpToLotteryUI;
    /**
     * Challenge start time; getChallengeStartTime fills it from the server, or with the current
     * time string when that request fails and nothing is stored yet.
     */
    private String startTime;
    /**
     * Finish-submission parameters, built when playback starts and also cached under
     * "submitParams", so sportFinish can recover them if this presenter has been recreated.
     */
    private SportFinishPostParamDto paramDto;

    /**
     * Set from the constructor and overwritten by each detail response; throughout, type 2 is
     * handled as the paid-plan case.
     */
    private int type;
    private SportPlanDetailDto planDetail;
    /**
     * Calories from the last sportFinish; jumpToLotteryUI forwards this value, or 1 when it is 0.
     */
    private int calorie;

    public SportPlanDetailPresenter(String planId, int type) {
        this.initPlan(planId, type);
        this.userModel = ApplicationEx.getInstance().getCurrentUser();
    }

    @Override
    public void attachView(SportPlanDetailActivity view) {
        // Injection must come first, because thinService is needed as soon as the activity calls
        // loadData; registering with ClassConcrete is what routes events to onDataUpdate.
        this.view = view;
        view.getActivityComponent().inject(this);
        ClassConcrete.getInstance().addObserver(this);
    }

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
     * 加载数据
     */
    public void loadData() {

        // Only the success callback and the single-argument error callback dismiss this progress
        // dialog.
        view.showProgressDialog();

        String userId = ApplicationEx.getInstance().getServerId();
        mRxManager.add(thinService.getSportPlanDetail(userId, planId).subscribe(getResponseSubscriber()));
    }

    public static final class ClickType {
        public final static int SUBSCRIBE = 1;//添加到我的方案
        public final static int START_EXERCISING = 2;//开始运动
        public final static int OPEN_CHALLENGE = 3;//开启挑战
        public final static int PAID_SUBSCRIBE = 4;//付费订阅，购买
    }

    private ResponseSubscriber<SportPlanDetailDto> getResponseSubscriber() {
        return new ResponseSubscriber<SportPlanDetailDto>() {
            @Override
            protected void responseOnError(int code, String message) {
            }

            @Override
            protected void responseOnNext(SportPlanDetailDto response) {
                // Responses that arrive with no view are dropped; otherwise the response replaces
                // planDetail, and type is updated before bindData reads it.
                if (!isViewNull()) {
                    view.dismissProgressDialog();
                    SportPlanDetailActivity.isRefresh = false;
                    planDetail = response;
                    type = planDetail.getType();
                    if (2 == type && planDetail.getIsExercise() != 0) {//付费方案已续费，但购买后未提交过数据，兼容之前的代码，需要情况本地存储。
                        mainDao.deletePaidPlanRecordByPlanId(planId);
                    }
                    // Shown before bindData, so this dialog can stack with the guide page and the
                    // other dialogs that bindData opens.
                    showRecoverOrFinishChallengeDialog();
                    bindData();
                }
            }

            @Override
            protected void responseOnError(String error) {
                view.dismissProgressDialog();
            }
        };
    }

    /**
     * 取消订阅
     */
    public void unSubscription() {

        // The unsubscribe endpoint takes a list, so this single plan is wrapped in one; success
        // shows the server text and reloads through the activity.
        List<String> planIds = new ArrayList<>();
        planIds.add(planId);

        // 提交正在加载圈圈
        view.showProgressDialog();

        mRxManager.add(thinService.unSubscribePlan(ApplicationEx.getInstance().getServerId(), planIds).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnError(String error) {
                view.dismissProgressDialog();
                ToastUtil.show(error);
            }

            @Override
            protected void responseOnNext(String response) {

                ToastUtil.show(response);
                view.loadData();
            }

        }));
    }

    /**
     * 显示续航还是完成挑战提示框
     */
    private void showRecoverOrFinishChallengeDialog() {

        // A suspend message takes priority: the recover message is checked only when the suspend
        // text is empty, so at most one of the two dialogs appears.
        if (planDetail == null) {
            return;
        }

        DialogTextDto dialogTextDto = planDetail.getDialogText();
        if (dialogTextDto == null) {
            return;
        }

        String chanllengeSuspendMsg = dialogTextDto.getChallengeSuspend();
        if (!StringUtils.isEmpty(chanllengeSuspendMsg)) { //挑战暂停提示

            // Confirm opens the plan's buyUrl, which bindData has already extended with the detail
            // flag; cancel ends the challenge and reloads this screen.
            view.showCommonDialog(chanllengeSuspendMsg, "马上充值", "放弃挑战", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    view.dismissCommonTipsDialog();
                    switch (v.getId()) {
                        case R.id.cancle_btn://放弃挑战
                            finishchallenge(true);
                            break;
                        case R.id.confirm_btn://马上充值
                            X5WebViewActivity.launchActivity(view, planDetail.getBuyUrl());
                            break;
                    }
                }
            });
        } else {
            String chanllengeRecoverMsg = dialogTextDto.getChallengeRecover();
            if (!StringUtils.isEmpty(chanllengeRecoverMsg)) { //挑战续航提示

                // Here cancel ends the challenge without reloading and opens
                // AllPrizeChallengeActivity instead, while confirm resumes the challenge and
                // reloads on success.
                view.showCommonDialog(chanllengeRecoverMsg, "继续当前方案", "开启新挑战", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        view.dismissCommonTipsDialog();
                        switch (v.getId()) {
                            case R.id.cancle_btn://开启新挑战
                                finishchallenge(false);
                                break;
                            case R.id.confirm_btn://继续当前方案
                                recoverchallenge();
                                break;
                        }
                    }
                });
            }
        }
    }

    /**
     * 续航挑战，付费方案
     */
    private void recoverchallenge() {

        mRxManager.add(thinService.recoverchallenge(planId, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {

            @Override
            protected void responseOnNext(String response) {
                view.loadData();
            }

            @Override
            protected void responseOnError(int code, String error) {
                super.responseOnError(code, error);
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * 完成挑战，付费方案
     *
     * @param isRefresh
     */
    private void finishchallenge(final boolean isRefresh) {

        // isRefresh picks what follows a successful finish: true reloads this plan, false leaves
        // for the challenge list; errors only show a toast.
        mRxManager.add(thinService.finishchallenge(planId, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {

            @Override
            protected void responseOnNext(String response) {
                if (isRefresh) {
                    view.loadData();
                } else {
                    AllPrizeChallengeActivity.launchActivity(view);
                }
            }

            @Override
            protected void responseOnError(int code, String error) {
                super.responseOnError(code, error);
                ToastUtil.show(error);
            }

        }));
    }

    public void setEvent() {

        // Fire-and-forget call with no observer; the result and any error are ignored, and
        // userModel must be non-null here.
        mRxManager.add(thinService.setEvent(0, userModel.getServerId()).subscribe());

    }

    public void showShareToolTip() {

        // An animated share icon plus a tooltip appear only when the share info has a non-empty
        // callback URL; otherwise the plain icon is used. Nothing changes before the detail has
        // loaded.
        if (planDetail != null) {
            if (planDetail.getShareInfoDto() != null && !StringUtils.isEmpty(planDetail.getShareInfoDto().getCallbackUrl())) {
                view.refreshShareIcon(R.mipmap.common_ic_sharegif);
                view.showShareToolTip();
            } else {
                view.refreshShareIcon(R.mipmap.common_nav_icn_share);
            }
        }
    }

    private void bindData() {

        // For challenged or paid plans, any stage or day override is dropped before getStageModel
        // and getVideoModels read it, so those plans always open on the server's current stage and
        // day.
        if (planDetail.getIsChallenge() == 0 || planDetail.getType() == 2) {//开启挑战
            setCheckedStageAndDay(0, 0);
        }

        String buyUrl = planDetail.getBuyUrl();
        if (!StringUtils.isEmpty(buyUrl)) {
            // Picks the query separator from the existing URL: "pay?id=5" becomes
            // "pay?id=5&isFromDetail=0" and "pay" becomes "pay?isFromDetail=0". Each response
            // brings a fresh URL, so a reload does not append twice.
            String suffix = buyUrl.contains("?") ? "&" : "?";
            buyUrl += suffix + "isFromDetail=0";
            planDetail.setBuyUrl(buyUrl);
        }

        //方案详情-计划id
        HashMap<String, String> eventHashMap = new HashMap<>();
        eventHashMap.put("flag", planDetail.getSchemeNumber());
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932e4", eventHashMap);

        showShareToolTip();
        view.setTitle(planDetail.getName());
        // When exercise is 0, the order is marked as updated; otherwise a paid plan with a
        // handling order of 0, or one already marked, is sent to the order-process screen and this
        // activity finishes before any model is bound.
        if (planDetail.getIsExercise() == 0) {//表示已经提你成功
            M7OrderProcessActivity.setOrderUpdateSuccess(this.planId);
        } else if (2 == planDetail.getType() && (planDetail.getHasHandlingOrder() == 0 || M7OrderProcessActivity.isOrderUpdateSuccess(planId))) {
            M7OrderProcessActivity.launchActivity(view, planDetail.getOrderNo(), this.planId);
            view.finish();
            return;
        }
        // For playMethod 3 the title menu follows subscription and exercise state; otherwise it is
        // also hidden for challenged and paid plans.
        if (3 == planDetail.getPlayMethod()) {
            view.showTitleMore(planDetail.getSubscribed() == 0 && 1 == planDetail.getIsExercise());
        } else {
            view.showTitleMore(planDetail.getSubscribed() == 0 && planDetail.getIsChallenge() != 0 && type != 2);
        }
        // The order matters: getStageModel sets checkedPlanLevelDto and the stage map before
        // getVideoModels reads them, and getVideoModels in turn calls showBottomView.
        view.bindModel(getHeaderModel());
        view.bindModel(getStageModel());
        view.bindVideoData(getVideoModels(), checkedDay > 0 ? checkedDay : planDetail.getCurrentDay());
        checkedDay = 0;

        view.bindModel(getSportPlanDownLoadModel());
        view.bindModel(getAwardModel());
        view.bindModel(getExpireDateModel());
        view.bindModel(getAuthorModel());
        view.bindModel(getCommentModel());

        // Related content comes from the generic model parser, with the source code fixed at 6 for
        // this screen.
        view.bindModel(ModelCenterHelper.parseData(planDetail.getThinList(), new ModelCenterHelper.Params().setModelFrom(6)));

        // Opened on every bind that carries a guide URL, so each reload can open it again; the
        // same separator rule as buyUrl applies.
        if (!StringUtils.isEmpty(planDetail.getGuidePageUrl())) {
            String guidePageUrl = planDetail.getGuidePageUrl();
            String suffix = guidePageUrl.contains("?") ? "&" : "?";
            guidePageUrl += suffix + "isFromDetail=0";
            X5WebViewActivity.launchActivity(view, guidePageUrl);
        }

        if (showUpgradeChallengeDialog) {
            clickStartChallenge();
        }

        //续航费用提示对话框
        showRenewalFeeDialog();

        // Shows only after openChallenge has set the static flag, and then only when the response
        // carries a start date.
        showStartDateTipDialog();

        view.showMilestoneDialog(planDetail.getMilestoneDialog());
    }

    /**
     * Example: a free plan, not playMethod 3, subscribed (0), not challenged, supportChallenge not
     * 1, showing day 3 while the current day is 5, status not 4, stage open. The text is the day-3
     * exercise label, the click type is START_EXERCISING, the upgrade button is shown and the play
     * icon is used.
     */
    public void showBottomView(SportVideoDto sportVideoDto) {
        startClickType = 2;
        boolean showBtnUpgradeChallenge = false;
        boolean isPaidPlan = 2 == planDetail.getType();
        // The stage comes from the static map that getStageModel or setCurrentStage filled, not
        // from the field, and falls back to 0 when no stage was recorded.
        int checkedStageCode = currentStageMap.containsKey(planId) ? currentStageMap.get(planId) : 0;
        // Counts as "today" only when both the selected stage and the day match the server's
        // current position.
        boolean isCurrentDaySport = (checkedStageCode == planDetail.getStageCode() && planDetail.getCurrentDay() == sportVideoDto.getDay());
        boolean isSubscribed = planDetail.getSubscribed() == 0;
        boolean isExercise = planDetail.getIsExercise() == 0;

        String txt;
        if (isPaidPlan) {
            if (!isExercise) {//未提交过数据，付费方案特殊处理
                txt = "开启奖金挑战";
            } else {
                txt = isCurrentDaySport ? "开始今日挑战" : "开始第" + sportVideoDto.getDay() + "天挑战";
            }
            // Paid plans never produce SUBSCRIBE: an exercised plan plays, and any other paid plan
            // opens the challenge flow.
            startClickType = isExercise ? ClickType.START_EXERCISING : ClickType.OPEN_CHALLENGE;
        } else {
            boolean isPaidSubscribed = 3 == planDetail.getPlayMethod();
            if (isPaidSubscribed) {//开始运动，付费订阅
                if (isExercise) {
                    txt = isCurrentDaySport ? "开始今日运动" : "开始第" + sportVideoDto.getDay() + "天运动";
                } else {
                    // For an unpurchased paid subscription, the button text comes from the server.
                    txt = planDetail.getBuyBtnText();
                }
                startClickType = isExercise ? ClickType.START_EXERCISING : ClickType.PAID_SUBSCRIBE;
                showBtnUpgradeChallenge = false;
            } else {
                if (!isSubscribed) {
                    txt = "添加方案 开始运动";
                } else {
                    txt = isCurrentDaySport ? "开始今日运动" : "开始第" + sportVideoDto.getDay() + "天运动";
                }
                startClickType = isSubscribed ? ClickType.START_EXERCISING : ClickType.SUBSCRIBE;
                // The upgrade button is offered only to subscribed free plans that are not already
                // in a challenge.
                showBtnUpgradeChallenge = isSubscribed && planDetail.getIsChallenge() != 0;
            }
        }
        // supportChallenge 1 hides the upgrade button, whatever the checks above decided.
        if(1 == planDetail.getSupportChallenge()){
            showBtnUpgradeChallenge = false;
        }
        boolean btnEnable = true;
        // Status 4 overrides any text and disables the button; the stage check below runs later,
        // so its text wins when both apply.
        if (4 == sportVideoDto.getStatus()) {//提示未开启
            txt = "未开启";
            btnEnable = false;
        }
        // Checked only for subscribed plans: an isOpen of 0 means open, and any other value locks
        // the button.
        if (checkedPlanLevelDto != null && isSubscribed) {
            boolean stageLock = true;
            if (checkedPlanLevelDto.getIsOpen() == 0) {
                stageLock = false;
            }
            if (stageLock) {//提示当前阶段未开启
                txt = "阶段未开启";
                btnEnable = false;
            }
        }
        // Enabled buttons get the play icon for START_EXERCISING, the lock icon for
        // PAID_SUBSCRIBE, and no icon (0) otherwise; any disabled button gets the lock icon.
        int drawableRes = 0;
        if (btnEnable) {
            if (ClickType.START_EXERCISING == startClickType) {
                drawableRes = R.mipmap.slim_detail_ic_btn_play;
            } else if (ClickType.PAID_SUBSCRIBE == startClickType) {
                drawableRes = R.mipmap.slim_detail_ic_btn_lock;
            }
        } else {
            drawableRes = R.mipmap.slim_detail_ic_btn_lock;
        }

        view.showBtnUpgradeChallenge(showBtnUpgradeChallenge);
        view.changeTextStartStatus(btnEnable, txt, drawableRes);
    }

    /**
     * Acts on whatever type the last showBottomView computed; the default 0 does nothing.
     */
    public void clickStartSportClick() {
        switch (startClickType) {
            case ClickType.SUBSCRIBE://添加方案
                subscribPlan();
                break;
            case ClickType.START_EXERCISING://开始运动
                playVideo();
                break;
            case ClickType.OPEN_CHALLENGE://开启挑战
                AppAnalytics.sharedInstance().recordEvent("5972a9663ef8b03d48c58947");
                clickStartChallenge();
                break;
            case ClickType.PAID_SUBSCRIBE://开启订阅
                AppAnalytics.sharedInstance().recordEvent("5972a96c3ef8b03d48c5894d");
                buyPaidSubscribePlan();
                break;
        }
    }

    private void buyPaidSubscribePlan() {
        // Opens payment with the plan's item and product ids, an empty string and "0" as the last
        // two arguments.
        M7PayActivity.launchActivity(view, planDetail.getItemId(), planDetail.getProductId(), "", "0");
    }

    /**
     * Does nothing until getVideoModels has matched a day; building and caching paramDto comes
     * before the player opens, so sportFinish finds it afterwards.
     */
    private void playVideo() {
        SportVideoDto videoDto = getCurrentSport();
        if (videoDto != null) {
            getChallengeStartTime();
            if (planDetail.getIsChallenge() == 0) {//开始挑战
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be668");
            } else {
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be665");
            }
            // The stage code from the map, 0 if unset, is passed to the player with the video.
            int stageCode = currentStageMap.containsKey(planId) ? currentStageMap.get(planId) : 0;
            SportVideoPlayActivity.launchActivity(view, videoDto, planId, stageCode, planDetail.getAirPlayRemark());
        }
    }

    /**
     * 续航费用提示对话框
     */
    private void showRenewalFeeDialog() {

        if (planDetail == null) {
            return;
        }

        DialogTextDto dialogTextDto = planDetail.getDialogText();
        if (dialogTextDto == null) {
            return;
        }

        // Only paid-subscription plans (playMethod 3) with renewal text get this dialog; confirm
        // goes straight to payment.
        if (planDetail.getPlayMethod() == 3 && !StringUtils.isEmpty(dialogTextDto.getSubRenew())) {
            UpgradeChallengeDialog.newInstance(view)
                    .setContent(dialogTextDto.getSubRenew())
                    .setConfirmMsg("我要续费").setCancleMsg("容朕想想")
                    .setHeaderImgRes(R.mipmap.slim_detail_bg_money_continue)
                    .setConfirmListener(v -> {
                        //广告位-[订阅费用提示对话框-我要续费]
                        AppAnalytics.sharedInstance().recordEvent("595236f93ef8b0154c9b7b8b");

                        buyPaidSubscribePlan();
                    }).show();
        }
    }

    public void clickStartChallenge() {

        // Cleared first, so a pending request from onDataUpdate fires at most once, even when no
        // dialog results.
        showUpgradeChallengeDialog = false;
        if (planDetail != null && planDetail.getSupportChallenge() != 1) {
            DialogTextDto dialogTextDto = planDetail.getDialogText();
            if (dialogTextDto != null) {
                // Three outcomes when challenges are supported: challenger 0 with no cannot-buy
                // text shows the explanation dialog (only if its text exists); other users with no
                // cannot-buy text open buyUrl; a non-empty cannot-buy text is shown in a
                // one-button dialog.
                boolean isChallenger = planDetail.getIsChallenger() == 0;
                boolean canBuy = StringUtils.isEmpty(dialogTextDto.getCannotBuy());
                if (isChallenger && canBuy) {//升级挑战提示
                    if (!StringUtils.isEmpty(dialogTextDto.getChallengeExplain())) {
                        view.showUpgradeChallengeDialog(dialogTextDto.getChallengeExplain());
                    }
                } else if (canBuy) {//升级挑战
                    if (!StringUtils.isEmpty(planDetail.getBuyUrl())) {
                        //广告位-[活动详情型,挑战型的方案详情页-开启挑战]跳转页面
                        X5WebViewActivity.launchActivity(view, planDetail.getBuyUrl());
                    }
                } else {//不能挑战
                    view.showCommonDialog(dialogTextDto.getCannotBuy(), "好的", null, v -> {
                        view.dismissCommonTipsDialog();
                    });
                }
            }
        }

    }

    public void openChallenge(int planCode) {

        view.showProgressDialog();
        mRxManager.add(thinService.startchallenge(planId, planCode, ApplicationEx.getInstance().getServerId()).subscribe(new ResponseSubscriber<String>() {

            @Override
            protected void responseOnNext(String response) {

                ToastUtil.show("成功开启挑战");
                // Setting this static flag is what makes the next bindData show the start-date
                // tip, once.
                SportPlanDetailActivity.isShowStartDateTipDialog = true;
                view.loadData();
            }

            @Override
            protected void responseOnError(int code, String error) {
                super.responseOnError(code, error);
                view.dismissProgressDialog();
                // An empty error message means no toast, but the progress dialog is still
                // dismissed.
                if (StringUtils.isEmpty(error)) {
                    return;
                }
                ToastUtil.show(error);
            }

        }));
    }

    /**
     * 挑战开始日期提示
     */
    private void showStartDateTipDialog() {

        if (!SportPlanDetailActivity.isShowStartDateTipDialog) {
            return;
        }

        if (StringUtils.isEmpty(planDetail.getStartDate())) {
            return;
        }

        // Cleared only when a start date is present, so the tip waits for the first response that
        // carries one.
        SportPlanDetailActivity.isShowStartDateTipDialog = false;
        // Both buttons simply dismiss the dialog; there is no other action.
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

    private EpoxyModel<?> getHeaderModel() {
        // The pending count is this plan's unsent local records plus the server's receivable
        // entries: for example, 2 local plus 1 server entry gives 3. For a plan whose exercise
        // flag is not 0, local records are deleted and the receivable list is cleared, so the
        // count stays 0.
        int unUploadRecordNum = 0;
        if (planDetail.getIsExercise() == 0) {
            List<HttpRecordModel> unUloadRecord = mainDao.getHttpRecordModelsByPlanId(planId);
            unUploadRecordNum = Utils.isListEmpty(unUloadRecord) ? 0 : unUloadRecord.size();
            unUploadRecordNum += (Utils.isListEmpty(planDetail.getReceiveAmountDto()) ? 0 : planDetail.getReceiveAmountDto().size());
        } else {
            mainDao.deletePaidPlanRecordByPlanId(planId);
            planDetail.setReceiveAmountDto(null);
        }

        return new SportPlanHeaderModel_()
                .isChallenge(planDetail.getIsChallenge() == 0 || (planDetail.getIsExercise() == 0 && (type == 2 || 3 == planDetail.getPlayMethod())))//参与了挑战（挑战中） 或者 如果是已经购买的付费方案
                .uploadClickListener(v -> M7HttpActivity.launchActivity(v.getContext(), planDetail.getReceiveAmountDto(), planDetail.getExerciseType(), planId))
                .bgUrl(planDetail.getPic())
                .name(planDetail.getName())
                .subName(planDetail.getDesc())
                .highlights(planDetail.getHighlights())
                .toBeUploadNum(unUploadRecordNum);
    }

    /**
     * The override stage code is used once and then reset; a stage strip is built only when the
     * plan has stages, and otherwise null is returned and passed to bindModel.
     */
    private EpoxyModel<?> getStageModel() {
        int currentStageCode;
        if (checkedStageCode > 0) {
            currentStageCode = checkedStageCode;
        } else {
            currentStageCode = planDetail.getStageCode();
        }
        checkedStageCode = 0;
        List<PlanLevelDto> planLevelData = planDetail.getStageInfoList();
        List<EpoxyModel<?>> modelData = new ArrayList<>();
        if (!Utils.isListEmpty(planLevelData)) {
            // Every stage cell gets an equal share of the screen width: for example, 1080 px over
            // 3 stages gives 360 each, with integer division dropping any remainder.
            int width = ScreenUtils.getScreenWidth() / planLevelData.size();
            // Stage codes are used as 1-based list positions: an already selected stage is looked
            // up again in the new list by its code, so it survives reloads, and a code outside
            // 1..size throws.
            if (checkedPlanLevelDto != null) {
                checkedPlanLevelDto = planLevelData.get(checkedPlanLevelDto.getStageCode() - 1);
            } else {
                checkedPlanLevelDto = planLevelData.get(currentStageCode - 1);
            }
            SportPlanLevelModel_ model;
            for (PlanLevelDto planLevelDto : planLevelData) {
                model = new SportPlanLevelModel_().item(planLevelDto)
                        .isChallenge(planDetail.getIsChallenge() == 0)
                        .planId(planId)
                        .width(width)
                        .adapterNotifyListener(view);
                modelData.add(model);
            }
            // Records the chosen stage for showBottomView, playVideo and the download index.
            currentStageMap.put(planId, checkedPlanLevelDto.getStageCode());
        }
        HorizontalRecyclerViewModel_ hRecyclerModel = null;
        if (!Utils.isListEmpty(modelData)) {
            hRecyclerModel = new HorizontalRecyclerViewModel_().enableDiffing(false);
            hRecyclerModel.data(modelData);
        }
        return hRecyclerModel;
    }

    /**
     * Works out the day to show: the server's current day by default, day 1 when a different stage
     * is selected, checkedDay when set, and never below 1. For example, server stage 2 day 5 with
     * stage 1 selected gives list index 0 and day 1.
     */
    private List<EpoxyModel<?>> getVideoModels() {
        List<EpoxyModel<?>> data = new ArrayList<>();
        int levelIndex = 0;
        int currentDay = planDetail.getCurrentDay();
        if (checkedPlanLevelDto != null) {
            //阶段选中后查询item,点击切换按钮的时候获取的数据应该和当前阶段一致
            levelIndex = checkedPlanLevelDto.getStageCode() - 1;
            if (levelIndex < 0) {
                levelIndex = 0;
            }

            if (checkedPlanLevelDto.getStageCode() != planDetail.getStageCode()) {
                currentDay = 1;
            }
        }
        if (checkedDay > 0) {
            currentDay = checkedDay;
        }

        if (currentDay < 1) {
            currentDay = 1;
        }
        currentDayMap.put(planId, currentDay);

        // items holds one video list per stage, indexed like the stage list; the selected stage
        // must have an entry.
        List<SportVideoDto> videos = planDetail.getItems().get(levelIndex);
        if (!Utils.isListEmpty(videos)) {
            int videoSize = videos.size();
            for (int i = 0; i < videoSize; i++) {
                SportVideoDto video = videos.get(i);
                // The video whose day matches becomes currentSport and drives the bottom button;
                // if none matches, the previous currentSport and button state stay as they were.
                if (currentDay == video.getDay()) {
                    setCurrentSport(video);
                    showBottomView(video);
                }
                // Every model gets the server's stage code and current day rather than the
                // selected ones, so each row can compare itself with the real progress.
                SportVideoModel videoModel = new SportVideoModel_().item(video)
                        .stageCode(planDetail.getStageCode())
                        .planId(planId)
                        .totalDay(videoSize)
                        .currentDay(planDetail.getCurrentDay())
                        .adapterNotifyListener(view)
                        .planType(planDetail.getType())
                        .isChallenger(planDetail.getIsChallenge() == 0);
                data.add(videoModel);
            }
        }
        return data;
    }

    public EpoxyModel<?> getSportPlanDownLoadModel() {
        // Downloads are offered only for non-paid plans that are not playMethod 3; otherwise the
        // model has no listener. A stage with isOpen 1 is refused, and any other value opens the
        // download sheet for the checked stage's 0-based index.
        View.OnClickListener listener = planDetail.getType() != 2 && 3 != planDetail.getPlayMethod() ? v -> {
            AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be663");
            if (checkedPlanLevelDto != null && checkedPlanLevelDto.getIsOpen() == 1) {
                ToastUtil.show("本阶段未开启，不能下载该视频");
            } else {
                QJDialogUtils.showDownloadBottomDialog(view.getSupportFragmentManager(), planDetail, getCheckedStageCode() - 1);
            }
        } : null;
        return new SportPlanDownLoadModel_()
                .planId(planId)
                .name(planDetail.getName())
                .currentDay(planDetail.getCurrentDay())
                .clickListener(listener);
    }

    public EpoxyModel<?> getExpireDateModel() {
        String endDate = planDetail.getEndDate();
        // Returns null, meaning no row, when there is no end date.
        return StringUtils.isEmpty(endDate) ? null : new PaidPlanExpireDateModel_().endDate(endDate);
    }

    private EpoxyModel<?> getAwardModel() {
        EpoxyModelWithHolder model = null;
        BonusItemDto bonusItem = planDetail.getBonusItem();
        if (bonusItem != null) {
            boolean isPaidPlan = 2 == planDetail.getType();
            boolean isSubscribed = planDetail.getSubscribed() == 0;
            boolean isExercise = planDetail.getIsExercise() == 0;

            // The plan flags are read once, when the model is built, so taps use the state of the
            // last bind; a bonus whose click value is 1 ignores taps.
            View.OnClickListener clickListener = v -> {
                if (1 != bonusItem.getClick()) {
                    AppAnalytics.sharedInstance().recordEvent("5972a96a3ef8b03d48c5894a");
                    if (isPaidPlan) {
                        if (!isExercise) {//未提交过数据，付费方案特殊处理
                            clickStartChallenge();
                        }
                    } else {
                        if (isSubscribed) {
                            clickStartChallenge();
                        }
                    }
                }
            };
            int bonusStatus = bonusItem.getStatus();
            // Status 0 shows the tappable effect card; any other status shows the award card
            // without a listener.
            if (bonusStatus == 0) {
                model = new SportPlanEffectModel_().item(bonusItem)
                        .clickListener(clickListener);
            } else {
                model = new SportPlanAwardModel_().item(bonusItem);

            }
        }
        return model;
    }

    private EpoxyModel<?> getAuthorModel() {
        return new PlanAuthorInfoModel_().authorInfoDto(planDetail.getAuthor());
    }

    private EpoxyModel<?> getCommentModel() {
        //没有评论，则不显示评论模块
        return 1 == planDetail.getShowComment() ? null : new PlanDetailCommentModel_().item(planDetail.getComment())
                .planId(planId)
                .canComment(planDetail.getHasBuy() == 0);
    }

    public void subscribPlan() {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932eb");

        // On success the activity reloads, so the bottom button moves from SUBSCRIBE to
        // START_EXERCISING.
        mRxManager.add(thinService.subscribePlan(ApplicationEx.getInstance().getServerId(), planId).subscribe(new ResponseSubscriber<String>() {
            @Override
            protected void responseOnError(String error) {
                ToastUtil.show(error);
            }

            @Override
            protected void responseOnNext(String response) {
                ToastUtil.show("已添加至我的运动方案");
                view.loadData();
            }

        }));
    }

    public void sharePlan() {

        // Sharing needs loaded share info; the extra event is logged only for paid plans.
        ShareInfoDto shareInfoDto = planDetail == null ? null : planDetail.getShareInfoDto();
        if (shareInfoDto != null) {
            if (type == 2) {
                CustomEventUtil.onEvent(view, "M7详情页分享_6_1");
            }
            QJShareUtils.socialShareWithBoard(view, shareInfoDto);
        }
    }

    /**
     * Needs currentSport and userModel to be non-null. Time is reported in whole minutes, rounded
     * down: for example, 150 gives 2.5, stored as 2. The result is also kept in the paramDto
     * field.
     */
    private SportFinishPostParamDto buildPostParamDto() {

        paramDto = new SportFinishPostParamDto();
        paramDto.setDay(currentSport.getDay());
        paramDto.setStartTime(startTime);
        paramDto.setPlanName(planDetail.getName());
        paramDto.setUserId(userModel.getServerId());
        paramDto.setTime((int) ((double) getPlayTimes() / 60D));
        paramDto.setId(planId);
        paramDto.setSportid(planDetail.getSchemeNumber());
        paramDto.setSchemeNumber(planDetail.getSchemeNumber());
        paramDto.setStageCode(checkedPlanLevelDto == null ? 0 : checkedPlanLevelDto.getStageCode());
        paramDto.setCoefficient(currentSport.getCoefficient());
        paramDto.setType(planDetail.getType());
        // The challenge flag decides between submitPaidSportData and the plain finish screen in
        // sportFinish.
        paramDto.setChallenging(planDetail.getIsChallenge() == 0 || paramDto.getType() == 2);//参与了挑战（挑战中）
        if (planDetail.getIsChallenge() == 0 || paramDto.getType() == 2) {//挑战中
            paramDto.setExercisetype(planDetail.getExerciseType());
            paramDto.setOrderno(planDetail.getOrderNo());
        } else {
            // Outside a challenge, the stage selection is dropped only after its code has been
            // copied into the parameters.
            checkedPlanLevelDto = null;
        }
        return paramDto;
    }

    public void sportFinish() {
        AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ee");
        // Falls back to the cached copy when this presenter was rebuilt after playback, for
        // example when the activity was recreated.
        if (paramDto == null) {
            paramDto = ApplicationEx.getInstance().isExistDataCache("submitParams") ? (SportFinishPostParamDto) ApplicationEx.getInstance().readObject("submitParams") : null;
        }
        if (paramDto != null) {
            if (userModel == null) {
                userModel = ApplicationEx.getInstance().getCurrentUser();
            }
            // Recomputed from the final play time using long division, so 150 gives 2.
            paramDto.setTime(getPlayTimes() / 60);
            if (paramDto.getType() == 2) {
                // Paid plans derive calories from weight, time and coefficient; free plans use
                // time, BMI, gender and coefficient.
                paramDto.setCalorie(SportVideoDto.getPaidSportCalorie(userModel.getCurrentWeight(), (int) getPlayTimes(), paramDto.getCoefficient()));
            } else {
                paramDto.setCalorie(SportVideoDto.getFreeSportCalorie((int) getPlayTimes(), userModel.getBmi(), userModel.getGender(), paramDto.getCoefficient()));
            }
            calorie = (int) paramDto.getCalorie();

            if (paramDto.isChallenging()) {
                // Set before submitting, so the activity knows to reload when it comes back.
                SportPlanDetailActivity.isRefresh = true;
                submitPaidSportData(paramDto);
            } else {
                checkedPlanLevelDto = null;
                List<String> feedBackTags = planDetail == null ? null : planDetail.getFeedBackTags();
                SportFinishActivity.launchActivity(view, paramDto, feedBackTags);
            }
        }
    }

    private long getPlayTimes() {
        return view.getPlayTimes();
    }

    public void getChallengeStartTime() {
        // Built and cached at once with whatever startTime is known, possibly null on the first
        // play; the server lookup below runs only for paid plans or when isChallenger is 0.
        paramDto = buildPostParamDto();
        paramDto.setStartTime(startTime);
        ApplicationEx.getInstance().saveObject(paramDto, "submitParams");

        if (type != 2 && planDetail.getIsChallenger() != 0) {
            return;
        }

        String orderno = planDetail.getOrderNo();

        mRxManager.add(thinService.getChallengeStartTime(ApplicationEx.getInstance().getServerId(), orderno).subscribe(new ResponseSubscriber<JsonObject>() {

            @Override
            protected void responseOnNext(JsonObject response) {
                if (response != null) {
                    // The server start time updates the field; paramDto is rebuilt and cached
                    // again only if it is null when the response arrives.
                    startTime = response.get("startTime").getAsString();
                    if (paramDto == null) {
                        paramDto = buildPostParamDto();
                        paramDto.setStartTime(startTime);
                        ApplicationEx.getInstance().saveObject(paramDto, "submitParams");
                    }
                }
            }

            @Override
            protected void responseOnError(String error) {
                if (StringUtils.isEmpty(startTime)) {
                    startTime = TimeUtils.getNowString();
                }
            }

        }));
    }

    private void submitPaidSportData(final SportFinishPostParamDto paramDto) {
        //先保存到本地，提交成功后删除这条记录
        final HttpRecordModel httpRecordModel = new HttpRecordModel();
        httpRecordModel.setParams(paramDto.getSubmitSportData());
        httpRecordModel.setIsCheckToken(true);
        httpRecordModel.setSpecies(5);
        httpRecordModel.setUrl(URLs.V6_SUBMITSPORT_URL);
        httpRecordModel.setDesc(String.format(Locale.getDefault(), "%s第%d天运动数据", paramDto.getPlanName(), paramDto.getDay()));
        httpRecordModel.setType("POST");
        httpRecordModel.setTime(paramDto.getDay());
        httpRecordModel.setPlanId(paramDto.getId());
        String startTime = paramDto.getStartTime();
        if (!StringUtils.isEmpty(startTime)) {
            // Parsed with the same pattern the start time is expected to use; when there is no
            // start time, no create time is set.
            httpRecordModel.setCreatetime(DateUtils.convertString2Date(startTime, "yyyy-MM-dd HH:mm:ss"));
        }
        mainDao.saveHttpRecordModel(httpRecordModel);

        mRxManager.add(thinService.submitSport(paramDto).subscribe(new ResponseSubscriber<SportSubmitResultDto>() {

            @Override
            protected void responseOnError(int code, String error) {
                // The challenge has ended on the server: local paid records are dropped and the
                // screen reloads. Other error codes leave the saved record in place.
                if (code == 10007) {//本次挑战已结束
                    ToastUtil.show("本次挑战已结束");
                    mainDao.deletePaidPlanRecordByPlanId(planId);
                    view.loadData();
                }
            }

            @Override
            protected void responseOnError(String message) {

            }

            @Override
            protected void responseOnNext(final SportSubmitResultDto resultDto) {

                //提交后重置
                checkedPlanLevelDto = null;
                // Only a successful submit removes the pending record and resets the stage
                // selection.
                mainDao.deleteHttpRecordModel(httpRecordModel);
                if (resultDto != null) {
                    if (resultDto.getIsReceive() == 0) {//==0表示可以领取奖金

                        // isReceive 0 shows the reward popup with no submit callback and a no-op
                        // action, and the screen is not reloaded on this path.
                        showM7ExerFinishPopupWindow(view, paramDto.getDay(), (int) paramDto.getCalorie(), paramDto.getOrderno(), paramDto.getPlanName(), paramDto.getExercisetype(), null, o -> {
                        });
                    } else {
                        // Otherwise goLottery 0 shows the finish dialog, whose button dismisses it
                        // and opens the share-for-lottery flow; a reload follows either way.
                        if (resultDto.getGoLottery() == 0) {//==0表示可以弹出领奖窗口
                            String title = paramDto.getPlanName();
                            String desc = "第" + resultDto.getDay() + "天训练完成";
                            PlanFinishWatchingVideoDialog dialog = new PlanFinishWatchingVideoDialog(view, title, desc, (int) paramDto.getCalorie());
                            dialog.setButtonClickListener(v -> {
                                dialog.dismiss();
                                showShareLotteryDialog(resultDto.getShareInfoDto());
                            });
                            dialog.show();
                        }
                        view.loadData();//刷新打开M7模块的入口
                    }
                }
            }

        }));

    }


    public void sendMilestone() {
        if (planDetail != null) {
            // Fire-and-forget, and skipped until the detail has loaded.
            mRxManager.add(thinService.sendMilestone(userModel.getServerId(), planDetail.getOrderNo()).subscribe());
        }
    }

    /**
     * Static, so it needs no presenter; the reward button logs an event, closes the dialog and
     * claims the reward for this order and day.
     */
    public static void showM7ExerFinishPopupWindow(Activity context, int day, int cal, String orderno, String name, int type, final M7HttpActivity.OnSubmitCallback onSubmitCallback, Action1 receiveAmountAction) {
        final M7ExerciseFinishDialog dialog = new M7ExerciseFinishDialog(context, cal);
        dialog.setScheduleInfo(String.format(Locale.getDefault(), "%s 第%d天", name, day));
        dialog.setRewardButtonOnclick(view -> {
            AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932ef");
            dialog.dismiss();
            receiveAmount(context, day, orderno, type, onSubmitCallback, receiveAmountAction);
        });
        dialog.show();
    }

    public static void receiveAmount(final Activity context, final int day, final String orderno, final int type, final M7HttpActivity.OnSubmitCallback onSubmitCallback, Action1 receiveAmountAction) {
        IM7ExerciseService mIM7ExerciseService = ApplicationEx.getInstance().getServiceHelper().getM7ExerciseService();
        // receiveAmountAction runs after every completion and every failure, so callers can always
        // continue; onSubmitCallback is told only about failures.
        mIM7ExerciseService.receiveAmount(new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (result.OK()) {
                    SportPlanDetailActivity.hasReceivedMoney = true;//标记一下是否领取过，再回到首页的时候进行刷新钱数。
                    // The success payload is parsed as JSON, an integer receiveAmount plus a
                    // nested shareInfoDto string, and the amount is shown in the share dialog.
                    JSONObject dataJson = JSON.parseObject(result.getData());
                    int receiveAmount = dataJson.getIntValue("receiveAmount");
                    ShareInfoDto mShareInfoDto = ShareInfoDto.parseObject(dataJson.getString("shareInfoDto"));
                    showReceiveMoneyAndShareDialog(context, receiveAmount, mShareInfoDto);
                }
                if (receiveAmountAction != null) {
                    receiveAmountAction.call(null);
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                if (onSubmitCallback != null) {
                    onSubmitCallback.onFailure();
                }
                if (receiveAmountAction != null) {
                    receiveAmountAction.call(null);
                }
                ToastUtil.show(errorMessage);
            }
        }, ApplicationEx.getInstance().getServerId(), day, orderno, type);
    }

    public static void showReceiveMoneyAndShareDialog(final Activity context, double money, final ShareInfoDto mShareInfoDto) {
        final M7MoneyAndShareDialog dialog = new M7MoneyAndShareDialog(context, money);
        // Every button dismisses the dialog; only the share button acts, sharing with source 1,
        // posting the share info on the "refresh_shareinfo" bus tag and clearing isRefresh.
        dialog.setButtonClickListener(v -> {
            dialog.dismiss();
            switch (v.getId()) {
                case R.id.m7_exercise_reward_done_share_button://分享赢好礼
                    CustomEventUtil.onEvent(context, "方案详情_完成弹窗_每日分享有礼6_0");
                    AppAnalytics.sharedInstance().recordEvent("5936283b505e2a05a04932f0");
                    if (mShareInfoDto != null) {
                        mShareInfoDto.setShareFrom(1);
                        QJShareUtils.socialShareWithBoard(context, mShareInfoDto);
                        RxBus.getDefault().post(mShareInfoDto, "refresh_shareinfo");
                        SportPlanDetailActivity.isRefresh = false;
                    } else {
                        ToastUtil.show("无分享信息");
                    }
                    break;
                default:
                    break;
            }
        });
        dialog.show();
    }

    /**
     * 分享得抽奖机会；shareInfoDto为空时使用奖金项中的分享信息
     */
    public void showShareLotteryDialog(ShareInfoDto shareInfoDto) {
        // Falls back to the bonus item's share info when none is passed; a goLottery value of 1
        // means nothing is shared.
        if (planDetail != null) {
            if (shareInfoDto == null) {
                BonusItemDto bonusItem = planDetail.getBonusItem();
                if (bonusItem == null) {
                    return;
                }
                shareInfoDto = bonusItem.getShareInfoDto();
            }

            if (shareInfoDto != null && 1 != shareInfoDto.getGoLottery()) {
                SportPlanDetailActivity.isRefresh = false;
                shareInfoDto.setShareFrom(1);
                QJShareUtils.socialShareWithBoard(view, shareInfoDto);
            }
        }
    }

    public void jumpToLotteryUI() {
        // Runs only while the flag is set, and clears it before launching, so the lottery screen
        // opens once for each setJumpToLotteryUI(true); with a bonus but no lottery share, the
        // screen reloads instead.
        if (isJumpToLotteryUI && planDetail != null) {
            BonusItemDto bonusItem = planDetail.getBonusItem();
            if (bonusItem != null) {
                ShareInfoDto shareInfo = bonusItem.getShareInfoDto();
                if (shareInfo != null && 1 != shareInfo.getGoLottery()) {
                    isJumpToLotteryUI = false;

                    FeedSendVO feedSendVO = new FeedSendVO();
                    feedSendVO.setFrom("scheme");
                    feedSendVO.setTotalKcal(calorie > 0 ? calorie : 1);//热量为0时手动赋个值
                    feedSendVO.setSportid(planDetail.getSchemeNumber());
                    feedSendVO.setSportName(planDetail.getName());
                    M7ShakeActivity.launchActivity(view, planDetail.getOrderNo(), feedSendVO);
                } else {
                    view.loadData();//刷新打开M7模块的入口
                }
            }

        }
    }

    public void setPlanId(String planId) {
        this.planId = planId;
    }

    public SportVideoDto getCurrentSport() {
        return currentSport;
    }

    /**
     * planId must already be set, because the day map is keyed by it.
     */
    public void setCurrentSport(SportVideoDto currentSport) {
        currentDayMap.put(planId, currentSport.getDay());
        this.currentSport = currentSport;
    }

    public void setCurrentStage(PlanLevelDto planLevel) {
        currentStageMap.put(planId, planLevel.getStageCode());
        this.checkedPlanLevelDto = planLevel;
        // getVideoModels writes the recomputed day, for example day 1 for a non-current stage,
        // into currentDayMap before this lookup reads it.
        view.bindVideoData(getVideoModels(), currentDayMap.get(planId));
    }

    public void setShareInfo(ShareInfoDto shareInfo) {
        if (planDetail != null) {
            BonusItemDto bonusItem = planDetail.getBonusItem();
            if (bonusItem != null) {
                bonusItem.setShareInfoDto(shareInfo);
            }
        }
    }

    public void setJumpToLotteryUI(boolean jumpToLotteryUI) {
        this.isJumpToLotteryUI = jumpToLotteryUI;
    }

    /**
     * Needs a loaded planDetail when no stage is checked.
     */
    public int getCheckedStageCode() {
        return checkedPlanLevelDto == null ? planDetail.getStageCode() : checkedPlanLevelDto.getStageCode();
    }

    @Override
    public void detachView() {
        // Only the day entry is removed; the stage map entry and the view reference are kept, so
        // isViewNull stays false after detach.
        currentDayMap.remove(planId);
        mRxManager.clear();
        ClassConcrete.getInstance().removeObserver(this);
    }

    @Override
    public boolean isViewNull() {
        return view == null;
    }

    @Override
    public void postDataUpdate(Object arg) {

    }

    @Override
    public boolean onDataUpdate(Object arg) {
        // Assumes every event is an EventBean; for any type-2 event the current pending flag is
        // returned, even when the click id does not match, and playMethod 3 plans never set it.
        EventBean eventBean = (EventBean) arg;
        if (eventBean.getType() == 2) {
            switch (eventBean.getClickId()) {

                case R.id.show_upgrade_challenge_dialog://启动升级挑战dialog

                    if (planDetail != null && planDetail.getPlayMethod() != 3) {
                        showUpgradeChallengeDialog = true;
                    }
                    break;
            }
            return showUpgradeChallengeDialog;
        }
        return false;
    }
}
