/*
 * Shows one sport plan as a vertical Epoxy list whose content is built by
 * SportPlanDetailPresenter, which loads data and pushes models, the title, the start button state
 * and dialogs back into this activity through its public methods. Clicks on the title bar and
 * buttons go to the presenter. Item taps inside the lists return through notifyModelsChanged,
 * which updates the presenter's current video or stage and redraws the items. The static isRefresh
 * flag marks that the plan must be reloaded, and onResume or the refresh RxBus event consumes it.
 * RxBus handlers are registered in onResume and unregistered in onPause, so they run only while
 * this screen is in front.
 */
package com.callelia.fitness.business.plan;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.aries.ui.util.StatusBarUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.alveren.stcore.router.QJRouter;
import com.callelia.fitness.R;
import com.callelia.fitness.business.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.business.plan.dto.MilestoneDto;
import com.callelia.fitness.business.plan.dto.PlanLevelDto;
import com.callelia.fitness.business.plan.dto.SportVideoDto;
import com.callelia.fitness.business.plan.models.SportPlanLevelModel_;
import com.callelia.fitness.business.plan.models.SportVideoModel_;
import com.callelia.fitness.business.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.business.property.PropertyActivity;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.TranslateAnimationHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.widget.dialog.M7MilestoneDialog;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.dialog.UpgradeChallengeDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

import butterknife.BindView;

/**
 * Also implements AdapterNotifyListener, so item taps inside the Epoxy lists arrive at
 * notifyModelsChanged.
 */
public class SportPlanDetailActivity extends BaseActivity implements View.OnClickListener, AdapterNotifyListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.title_text)
    TextView titleText;

    @BindView(R.id.view_header_shadow)
    View viewHeaderShadow;

    @BindView(R.id.layout_start)
    LinearLayout layoutStart;

    @BindView(R.id.text_start)
    TextView textStart;

    @BindView(R.id.title_left)
    TextView titleLeft;
    @BindView(R.id.title_right)
    ImageView titleRight;

    @BindView(R.id.title_more)
    ImageView titleMore;

    @BindView(R.id.view_hasEvent)
    View viewHasEvent;

    @BindView(R.id.btn_jump_to_property)
    Button btnJumpToProperty;

    @BindView(R.id.btn_upgrade_challenge)
    ImageView btnUpgradeChallenge;

    @BindView(R.id.view_title_bg)
    View viewTitleBg;

    /**
     * Static, so the flag is shared by every instance and survives this one. onResume and
     * refreshData reset it to false before reloading, and finish and onDestroy clear it so a stale
     * request cannot reload a later instance.
     */
    public static boolean isRefresh;

    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();

    public static boolean hasReceivedMoney;

    public static boolean isShowStartDateTipDialog;

    public boolean hasShowFlowRateDialog = false;

    /**
     * Created lazily by showCommonDialog and reused afterwards. The share-complete button handler
     * refers to this field to dismiss it.
     */
    private CommonTipsDialog commonTipsDialog;

    /**
     * Scroll distance, 80dp converted to pixels, over which the title and its background fade from
     * transparent to opaque.
     */
    private int headerHeight = SizeUtils.dp2px(80);

    public static final String RXBUS_EVENT_SHOW_SHARE_LOTTERY_DIALOG = "show_share_lottery_dialog";

    public static final String RXBUS_EVENT_REFRESH_DATA = "refresh_data";

    public static final String RXBUS_EVENT_REFRESH_SHAREINFO = "refresh_shareinfo";

    private SportPlanDetailPresenter sportPlanDetailPresenter;

    /**
     * Bundle keys written by the launchActivity overloads and read back in initPresenter and
     * onNewIntent, so both sides must use the same constants.
     */
    static final String BUNDLEKEY_CHECKEDSTAGECODE = "checkedStageCode";
    static final String BUNDLEKEY_CHECKEDDAY = "checkedDay";
    static final String BUNDLEKEY_TYPE = "type";
    static final String BUNDLEKEY_PLANID = "planId";

    /**
     * 记住视频列表 model 的 index，用于替换或插入其他
     */
    private int videoListModelIndex;

    /**
     * Held so that each tooltip can be removed later. Every removal is guarded by a null check.
     */
    Tooltip.TooltipView mReceiveMoneyToolTip, mViewAccountToolTip;

    Tooltip.TooltipView mShareToolTip;

    TranslateAnimationHelper mTranslateAnimationHelper;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_plan_detail;
    }

    @Override
    public void finish() {
        // The same teardown also runs in onDestroy, so it may run twice when the activity
        // finishes.
        isRefresh = false;
        RxBus.getDefault().unregister(this);
        if (sportPlanDetailPresenter != null) {
            sportPlanDetailPresenter.detachView();
        }
        super.finish();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // While another screen covers this one, bus events are not delivered here. A pending
        // reload is instead caught by the isRefresh check in onResume.
        RxBus.getDefault().unregister(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        RxBus.getDefault().register(this);
        // The flag is cleared before loading, so a later resume does not load a second time.
        if (isRefresh) {
            isRefresh = false;
            loadData();
        }

        // The presenter is null when the activity started without extras, and then these resume
        // steps are skipped.
        if (sportPlanDetailPresenter != null) {
            sportPlanDetailPresenter.showShareToolTip();

            //进入抽奖场景
            sportPlanDetailPresenter.jumpToLotteryUI();
        }
    }

    @Override
    protected void onDestroy() {
        if (mTranslateAnimationHelper != null) {
            mTranslateAnimationHelper.clear();
        }
        if (sportPlanDetailPresenter != null) {
            sportPlanDetailPresenter.detachView();
        }
        isRefresh = false;
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // Called before super.init, so the base class setup runs with swipe-back already disabled.
        setSwipeBackEnable(false);
        super.init(savedInstanceState);
        StatusBarUtil.setStatusBarLightMode(this);
        Bundle extras = getIntent().getExtras();
        // Without extras the list, the click listeners and the presenter are never set up. The
        // null checks on sportPlanDetailPresenter in onResume, loadData and the teardown methods
        // cover this case.
        if (extras == null) {
            return;
        }

        // The order matters. The adapter must be attached and the presenter created before
        // loadData, because loadData does nothing while the presenter is null and the presenter
        // fills the adapter through bindModel.
        initRecyclerView();
        setListener();
        initPresenter(extras);
        loadData();
    }

    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        manager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);

        // Keeps up to 20 off-screen item views bound, so scrolling back does not rebind them.
        recyclerView.setItemViewCacheSize(20);
    }

    private void setListener() {

        // Registers the six views with this activity as the click handler. The taps are dispatched
        // by view id in onClick.
        Utils.setRxViewClicks(this, titleLeft, titleRight, titleMore, btnJumpToProperty, btnUpgradeChallenge, layoutStart);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // A float, so that totalY / headerHeight below is computed as a fraction and not as an
            // integer.
            float totalY;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // totalY is read from the list's current vertical offset, so it follows the
                // list's absolute offset rather than the last step.
                totalY = recyclerView.computeVerticalScrollOffset();

                titleText.requestFocus();

                // For example, if headerHeight is 240px (80dp at density 3), an offset of 120px
                // gives an alpha of 0.5. The ratio reaches 1 once the list has scrolled one header
                // height. The title background copies this alpha so both fade together.
                titleText.setAlpha(totalY / headerHeight);
                viewTitleBg.setAlpha(titleText.getAlpha());

            }
        });
    }

    private void initPresenter(Bundle extras) {
        // The type has no explicit default and reads as 0 when the key is absent. The checked day
        // and stage also fall back to 0.
        int type = extras.getInt(BUNDLEKEY_TYPE);
        String planId = extras.getString(BUNDLEKEY_PLANID);
        int checkedDay = extras.getInt(BUNDLEKEY_CHECKEDDAY, 0);
        int checkedStageCode = extras.getInt(BUNDLEKEY_CHECKEDSTAGECODE, 0);

        sportPlanDetailPresenter = new SportPlanDetailPresenter(planId, type);
        sportPlanDetailPresenter.attachView(this);
        // The argument order is day first, then stage code. onNewIntent uses the same order.
        sportPlanDetailPresenter.setCheckedStageAndDay(checkedDay, checkedStageCode);
    }

    public void loadData() {
        if (sportPlanDetailPresenter != null) {
            // Every model is cleared first, so the presenter rebuilds the list from scratch. The
            // title is hidden again until the scroll listener fades it back in.
            adapter.removeAllModel();
            titleText.setAlpha(0);
            sportPlanDetailPresenter.loadData();
        }
    }

    public void setTitle(String title) {
        titleText.setText(title);
        // Starts hidden. Only the scroll listener makes the title visible.
        titleText.setAlpha(0);
    }

    public void showTitleMore(boolean isShow) {
        titleMore.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * A null model is ignored. Models are appended, so the order of the presenter's calls decides
     * the order of the list.
     */
    public void bindModel(EpoxyModel<?> model) {
        if (model == null) {
            return;
        }
        adapter.addModel(model);
    }

    public void bindModel(List<EpoxyModel<?>> models) {
        if (models == null) {
            return;
        }
        adapter.addModels(models);
    }

    /**
     * Wraps the video models in one horizontal list model. If a horizontal list is already
     * recorded at videoListModelIndex, the new one is inserted right after it and the old one is
     * removed, so the new list takes the same position. Otherwise it is appended. For example,
     * with the old list at position 3, the new one is inserted at 4, the old one leaves, and the
     * new one sits at 3, so the index stays 3.
     */
    public void bindVideoData(List<EpoxyModel<?>> models, int scrollToIndex) {
        HorizontalRecyclerViewModel_ listModel = new HorizontalRecyclerViewModel_();
        listModel.enableDiffing(false);
        listModel.spaceItemDecoration(new SpacesItemDecoration(4, 0, 6, 0, 9));
        listModel.clear();
        listModel.data(models);

        if (videoListModelIndex > 0) {
            EpoxyModel<?> epoxyModel = adapter.getModel(videoListModelIndex);
            if (epoxyModel != null && epoxyModel instanceof HorizontalRecyclerViewModel_) {
                epoxyModel.hide();
                adapter.insertModelAfter(listModel, epoxyModel);
                adapter.removeModel(epoxyModel);
            } else {
                adapter.addModel(listModel);
            }
        } else {
            adapter.addModel(listModel);
        }

        // The recorded position is reused by the next call and by notifyModelsChanged, which also
        // expects the stage list to sit just before it.
        videoListModelIndex = adapter.getModelPosition(listModel);

        // The scroll is delayed 500ms through the title view's message queue, so it runs after the
        // new horizontal list has had time to bind.
        titleLeft.postDelayed(() -> {
            listModel.scrollToPosition(scrollToIndex);
        }, 500);

    }

    /**
     * Acts only while the share guide is still enabled. If the share icon is hidden, any existing
     * tooltip is removed instead of shown.
     */
    public void showShareToolTip() {
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_SPORT")) {

            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) {
                    mShareToolTip.remove();
                }
                return;
            }

            // The tooltip is created once. Tapping it turns the guide off for good, so later calls
            // skip the whole method.
            if (mShareToolTip == null) {
                mShareToolTip = ToolTipUtils.showToolTipGuide(this,
                        titleRight,
                        Tooltip.Gravity.BOTTOM,
                        "分享就送优惠券", (view) -> {
                            ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_SPORT");
                            mShareToolTip.remove();
                        });
            }
            // Removing before showing keeps repeated calls, for example one on every resume, from
            // stacking two copies.
            mShareToolTip.remove();
            mShareToolTip.show();

        }
    }

    private void hideTip() {
        if (mReceiveMoneyToolTip != null) {
            mReceiveMoneyToolTip.remove();
        }
        if (mViewAccountToolTip != null) {
            mViewAccountToolTip.remove();
        }

        if (mShareToolTip != null) {
            mShareToolTip.remove();
        }
    }

    /**
     * Filled from the result extra in onActivityResult just before sportFinish is called, and read
     * through getPlayTimes.
     */
    private long playTime;

    public long getPlayTimes() {
        return playTime;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;

            case R.id.title_more:
                // The menu has a single entry, so a tap on any item dismisses the window and
                // unsubscribes from the plan.
                MorePopWindow morePopWindow = MorePopWindow.getMorePopWindow(this, v, new String[]{"退订方案"});
                morePopWindow.setOnItemClickListener((view, content, window) -> {
                    window.dismiss();
                    sportPlanDetailPresenter.unSubscription();
                });
                break;

            case R.id.title_right:
                sportPlanDetailPresenter.sharePlan();
                break;

            //点击挑战
            case R.id.btn_upgrade_challenge:
                QJAnalyticsUtils.recordEvent(this, "6009");
                sportPlanDetailPresenter.clickStartChallenge();
                break;

            case R.id.layout_start:
                sportPlanDetailPresenter.clickStartSportClick();
                break;

            case R.id.btn_jump_to_property:
                // When the marker view is visible, the presenter records the event and the marker
                // is hidden. The account page is opened in either case.
                if (viewHasEvent.getVisibility() == View.VISIBLE) {
                    sportPlanDetailPresenter.setEvent();
                    viewHasEvent.setVisibility(View.GONE);
                }
                CustomEventUtil.onEvent(this, "方案详情_挑战账户6_0");
                PropertyActivity.launchActivity(this, PropertyActivity.INDEX_ACCOUNT);
                break;

            default:
                break;
        }
    }

    /**
     * An enabled button gets the red selector background. A disabled one gets a flat pink color
     * with no pressed state. The drawable is placed left of the text. The layout is always made
     * visible, whatever the state.
     */
    public void changeTextStartStatus(boolean enabled, String text, int drawableId) {

        if (enabled) {
            layoutStart.setBackgroundResource(R.drawable.button_red_rect_selector);
        } else {
            layoutStart.setBackgroundColor(Color.parseColor("#FEA6C4"));
        }
        textStart.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        textStart.setText(text);
        layoutStart.setEnabled(enabled);
        layoutStart.setVisibility(View.VISIBLE);
    }

    public void showBtnUpgradeChallenge(boolean isShow) {
        btnUpgradeChallenge.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    /**
     * 点击item的埋点
     *
     * @param position
     * @param item
     */
    @Override
    public void notifyModelsChanged(int position, EpoxyModel<?> item) {

        //点击视频列表
        if (item instanceof SportVideoModel_) {
            // The instanceof check tests the base HorizontalRecyclerViewModel and then casts to
            // the generated subclass, so listModel stays null if the recorded position holds
            // another model.
            HorizontalRecyclerViewModel_ listModel = null;
            if (adapter.getModel(videoListModelIndex) != null && adapter.getModel(videoListModelIndex) instanceof HorizontalRecyclerViewModel) {
                listModel = (HorizontalRecyclerViewModel_) adapter.getModel(videoListModelIndex);
            }

            SportVideoDto sportVideoDto = ((SportVideoModel_) item).item();

            // The presenter's current sport changes before the holders are refreshed, so every
            // video item redraws against the new selection.
            sportPlanDetailPresenter.setCurrentSport(sportVideoDto);
            sportPlanDetailPresenter.showBottomView(sportVideoDto);

            if (listModel != null) {
                List<? extends EpoxyModel<?>> epoxyModels = listModel.getData();

                if (epoxyModels != null) {
                    for (EpoxyModel<?> temp : epoxyModels) {
                        if (temp instanceof SportVideoModel_) {
                            ((SportVideoModel_) temp).refreshHolder();
                        }
                    }
                }
            }

            // The status picks the analytics event: 0 is a free video, 1 to 3 are paid videos, and
            // 5 is highlights. Status 4 and any other value send nothing.
            int status = sportVideoDto.getStatus();
            switch (status) {

                //播放免费视频
                case 0:
                    CustomEventUtil.onEvent(this, "方案详情_免费视频播放6_0");
                    break;

                //播放付费视频
                case 1:
                case 2:
                case 3:
                    CustomEventUtil.onEvent(this, "方案详情_付费视频播放6_0");
                    break;

                case 4:

                    break;
                //播放集锦
                case 5:
                    CustomEventUtil.onEvent(this, "方案详情_集锦播放6_0");
                    break;
            }
        } else if (item instanceof SportPlanLevelModel_) {

            // The stage list is expected one position before the video list. For example, with the
            // video list at 3, the stage list is read at 2. The cast and getData are not checked,
            // so another model type at that position would throw.
            int index = videoListModelIndex;
            index--;
            PlanLevelDto planLevelDto = ((SportPlanLevelModel_) item).item();
            sportPlanDetailPresenter.setCurrentStage(planLevelDto);

            HorizontalRecyclerViewModel_ listModel = (HorizontalRecyclerViewModel_) adapter.getModel(index);
            List<? extends EpoxyModel<?>> epoxyModels = listModel.getData();

            if (epoxyModels != null) {
                for (EpoxyModel<?> temp : epoxyModels) {
                    if (temp instanceof SportPlanLevelModel_) {
                        ((SportPlanLevelModel_) temp).refreshHolder();
                    }
                }
            }
        }


    }

    public void refreshShareIcon(int iconResId) {
        titleRight.setImageResource(iconResId);
        titleRight.setVisibility(View.VISIBLE);
    }

    public static void launchActivity(Context context, String planId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_PLANID, planId);
        bundle.putInt(BUNDLEKEY_TYPE, type);

        // Types 7 and 8 skip this screen and go through the router to the lesson detail page, with
        // planId passed as lessonId. Every other type opens this activity.
        switch (type) {

            //直接去课程详情
            case 7:
            case 8:
                bundle.putString("lessonId", planId);
                QJRouter.launch("/plan/training/lessondetail", bundle);
                break;
            default:
                Utils.jumpUI(context, SportPlanDetailActivity.class, bundle);
                break;
        }
    }

    public static void launchActivity(Context context, String planId, int checkedStageCode, int checkedDay) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_PLANID, planId);
        bundle.putInt(BUNDLEKEY_CHECKEDSTAGECODE, checkedStageCode);
        bundle.putInt(BUNDLEKEY_CHECKEDDAY, checkedDay);
        // This overload always opens a type 1 plan with a preselected stage and day.
        bundle.putInt(BUNDLEKEY_TYPE, 1);

        Utils.jumpUI(context, SportPlanDetailActivity.class, bundle);
    }

    /**
     * Runs for "SHARE_COMPLETE" bus events while registered, and is skipped for an empty payload
     * or a finishing activity. If the JSON has giftTitle, a gift dialog shows four fields, each
     * defaulting to an empty string. Otherwise a non-empty typeName shows the common dialog. With
     * neither key, nothing is shown.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String json, String dialogContent) {

        if (!StringUtils.isEmpty(json) && !isFinishing()) {
            JSONObject jsonObject = JSON.parseObject(json);
            if (jsonObject.containsKey("giftTitle")) {
                String giftTitle = "";
                if (jsonObject.containsKey("giftTitle")) {
                    giftTitle = jsonObject.getString("giftTitle");
                }

                String giftDesc = "";
                if (jsonObject.containsKey("giftDesc")) {
                    giftDesc = jsonObject.getString("giftDesc");
                }

                String giftEmploy = "";
                if (jsonObject.containsKey("giftEmploy")) {
                    giftEmploy = jsonObject.getString("giftEmploy");
                }

                String giftHighlightedDesc = "";
                if (jsonObject.containsKey("giftHighlightedDesc")) {
                    giftHighlightedDesc = jsonObject.getString("giftHighlightedDesc");
                }

                ShareAwardDialog.create(giftTitle, giftDesc, giftEmploy, giftHighlightedDesc)
                        .show(getSupportFragmentManager(), "ShareAwardDialog");

            } else {
                if (jsonObject.containsKey("typeName")) {
                    String typeName = "";
                    if (jsonObject.containsKey("typeName")) {
                        typeName = jsonObject.getString("typeName");
                    }

                    if (StringUtils.isEmpty(typeName)) {
                        return;
                    }

                    // The cancel button carries the label "前往查看", so cancle_btn opens the coupon
                    // page. The confirm button, labelled "我知道了", only dismisses.
                    showCommonDialog(String.format("恭喜您，成功获得%s！", typeName), "我知道了", "前往查看", (View view) -> {
                        switch (view.getId()) {
                            case R.id.cancle_btn:
                                commonTipsDialog.dismiss();
                                PropertyActivity.launchActivity(this, PropertyActivity.INDEX_COUPON);
                                break;
                            case R.id.confirm_btn:
                                commonTipsDialog.dismiss();
                                break;
                        }
                    });
                }
            }

        }
    }

    public void dismissCommonTipsDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
        }
    }

    //显示里程碑弹窗
    public void showMilestoneDialog(MilestoneDto milestoneDto) {

        // A positive goNextStage opens that challenge. Otherwise isRefresh is set before opening
        // the prize page, so the plan reloads when this screen resumes. Closing the dialog reloads
        // at once. sendMilestone runs as soon as the dialog is shown, whichever button is used
        // later.
        if (milestoneDto == null) {
            return;
        }

        M7MilestoneDialog dialog = new M7MilestoneDialog(SportPlanDetailActivity.this);
        dialog.setData(milestoneDto);
        dialog.setListener((v) -> {
            dialog.dismiss();
            int challengeNo = milestoneDto.getGoNextStage();
            if (challengeNo > 0) {
                sportPlanDetailPresenter.openChallenge(challengeNo);
            } else {
                isRefresh = true;
                AllPrizeChallengeActivity.launchActivity(v.getContext());
            }
        });

        dialog.setCloseListener((v) -> {
            dialog.dismiss();

            loadData();
        });
        dialog.show();

        sportPlanDetailPresenter.sendMilestone();
    }

    public void showUpgradeChallengeDialog(String defeatInfoDesc) {
        final UpgradeChallengeDialog upgradeChallengeDialog = UpgradeChallengeDialog.newInstance(this);
        // Confirming opens the challenge for the stage code that is checked at that moment.
        upgradeChallengeDialog.setConfirmListener(v -> sportPlanDetailPresenter.openChallenge(sportPlanDetailPresenter.getCheckedStageCode()))
                .setContent(defeatInfoDesc)
                .show();
    }


    /**
     * The dialog is built once with the first arguments. Later calls overwrite the text, labels
     * and listener on the same instance, keep it non-cancelable with no close button, and call
     * show only if it is not already showing.
     */
    public void showCommonDialog(String title, String confirmName, String cancelName, View.OnClickListener listener) {

        if (commonTipsDialog == null) {
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, title, confirmName, cancelName, listener);
        }

        commonTipsDialog.setTipsContent(title);
        commonTipsDialog.setConfirmMsg(confirmName);
        commonTipsDialog.setCancleMsg(cancelName);
        commonTipsDialog.setListener(listener);

        commonTipsDialog.isHideCloseBtn(true);
        commonTipsDialog.setCancelable(false);
        if (!commonTipsDialog.isShowing()) {
            commonTipsDialog.show();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so getIntent returns the new one.
        this.setIntent(intent);

        if (intent != null) {
            Bundle extras = intent.getExtras();

            if (extras == null) {
                return;
            }
            int type = extras.getInt(BUNDLEKEY_TYPE);
            String planId = extras.getString(BUNDLEKEY_PLANID);

            // Nothing happens while the presenter is null or the plan id is unchanged. A different
            // plan re-initializes the presenter, restores the checked day and stage, and reloads.
            if (sportPlanDetailPresenter != null) {
                if (planId.equals(sportPlanDetailPresenter.getPlanId())) {
                    return;
                }

                sportPlanDetailPresenter.initPlan(planId, type);
                sportPlanDetailPresenter.setCheckedStageAndDay(extras.getInt(BUNDLEKEY_CHECKEDDAY, 0), extras.getInt(BUNDLEKEY_CHECKEDSTAGECODE, 0));
                loadData();
            }
        }
    }


    /**
     * Only sets a presenter flag. jumpToLotteryUI, called on every resume, acts on it.
     */
    @RxBusReact(clazz = String.class, tag = "CLICK_SHARE")
    public void m7ShareSuccessGotoLottery(String data, String type) {
        sportPlanDetailPresenter.setJumpToLotteryUI(true);
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_EVENT_SHOW_SHARE_LOTTERY_DIALOG)
    public void showShareLotteryDialog(boolean isShow, String type) {
        sportPlanDetailPresenter.showShareLotteryDialog(null);
    }

    /**
     * The payload is ignored. A reload happens only if isRefresh was set beforehand, and the flag
     * is cleared first.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_EVENT_REFRESH_DATA)
    public void refreshData(boolean refresh, String type) {
        if (isRefresh) {
            isRefresh = false;
            loadData();
        }
    }


    @RxBusReact(clazz = ShareInfoDto.class, tag = RXBUS_EVENT_REFRESH_SHAREINFO)
    public void refreshShareInfo(ShareInfoDto shareInfoDto, String type) {
        sportPlanDetailPresenter.setShareInfo(shareInfoDto);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results without RESULT_OK are ignored, so playTime keeps its previous value.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        // For request code 22, the play time extra defaults to 0 when absent. It is stored before
        // sportFinish so the presenter can read it through getPlayTimes.
        if (22 == requestCode) {
            playTime = data.getLongExtra("playTime", 0);
            sportPlanDetailPresenter.sportFinish();
        }
    }
}
