/*
 * Shows one sport plan as a vertical Epoxy list under a title bar, with a start button and an
 * upgrade-challenge button. Plan id, type, checked stage and checked day come from intent extras
 * and go into a SportPlanDetailPresenter. The presenter loads the data and calls back into
 * bindModel, bindVideoData, setTitle, changeTextStartStatus and the dialog methods. Clicks on list
 * items return through notifyModelsChanged. RxBus events are received only between onResume and
 * onPause. The static isRefresh flag outlives the instance, and setting it before leaving the
 * screen makes the next resume or refresh event reload everything.
 */
package com.callelia.fitness.qingplus.thin.plan;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.airbnb.epoxy.EpoxyModel;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ScreenUtils;
import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.epoxy.AdapterNotifyListener;
import com.alveren.stcore.epoxy.BaseEpoxyAdapter;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.common.helper.TranslateAnimationHelper;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel;
import com.callelia.fitness.qingplus.common.models.HorizontalRecyclerViewModel_;
import com.callelia.fitness.qingplus.mine.personal.property.PropertyActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.MilestoneDto;
import com.callelia.fitness.qingplus.thin.plan.dto.PlanLevelDto;
import com.callelia.fitness.qingplus.thin.plan.dto.SportVideoDto;
import com.callelia.fitness.qingplus.thin.plan.models.SportPlanLevelModel_;
import com.callelia.fitness.qingplus.thin.plan.models.SportVideoModel_;
import com.callelia.fitness.qingplus.thin.plan.presenter.SportPlanDetailPresenter;
import com.callelia.fitness.qingplus.widget.dialog.M7MilestoneDialog;
import com.callelia.fitness.qingplus.widget.dialog.ShareAwardDialog;
import com.callelia.fitness.qingplus.widget.dialog.UpgradeChallengeDialog;
import com.callelia.fitness.qingplus.widget.tooltipview.ToolTipUtils;
import com.callelia.fitness.qingplus.widget.tooltipview.Tooltip;
import com.callelia.fitness.ui.m7exercise.vo.ShareInfoDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TDevice;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.popupwindow.MorePopWindow;
import com.callelia.fitness.view.recyclerdividers.SpacesItemDecoration;

import java.util.List;

public class SportPlanDetailActivity extends BaseActivity
        implements View.OnClickListener, AdapterNotifyListener {
    public static final String RXBUS_EVENT_REFRESH_DATA = "refresh_data";
    public static final String RXBUS_EVENT_REFRESH_SHAREINFO = "refresh_shareinfo";
    public static final String RXBUS_EVENT_SHOW_SHARE_LOTTERY_DIALOG = "show_share_lottery_dialog";

    /**
     * Intent extra keys. launchActivity writes them, and initPresenter and onNewIntent read them.
     */
    static final String BUNDLEKEY_TYPE = "type";
    static final String BUNDLEKEY_PLANID = "planId";
    static final String BUNDLEKEY_CHECKEDSTAGECODE = "checkedStageCode";
    static final String BUNDLEKEY_CHECKEDDAY = "checkedDay";
    /**
     * When set, the flag is consumed once: onResume or refreshData clears it and then calls
     * loadData. finish and onDestroy also clear it, so a stale value does not reload a later
     * instance.
     */
    public static boolean isRefresh = false;
    public static boolean isShowStartDateTipDialog = false;
    public static boolean hasReceivedMoney = false;
    @Bind(R.id.title_left)
    TextView titleLeft;
    @Bind(R.id.title_text)
    TextView titleText;
    @Bind(R.id.title_right)
    ImageView titleRight;
    @Bind(R.id.title_more)
    ImageView titleMore;
    @Bind(R.id.layout_title)
    RelativeLayout layoutTitle;
    @Bind(R.id.recycler_view)
    RecyclerView recyclerView;
    @Bind(R.id.view_header_shadow)
    View viewHeaderShadow;
    @Bind(R.id.btn_jump_to_property)
    Button btnJumpToProperty;
    @Bind(R.id.view_has_event)
    View viewHasEvent;
    @Bind(R.id.btn_upgrade_challenge)
    ImageView btnUpgradeChallenge;
    @Bind(R.id.text_start)
    TextView textStart;
    @Bind(R.id.layout_start)
    LinearLayout layoutStart;
    /**
     * Holds every model on the page. loadData empties it before the presenter rebuilds the list
     * through bindModel and bindVideoData.
     */
    private BaseEpoxyAdapter adapter = new BaseEpoxyAdapter();
    private SportPlanDetailPresenter sportPlanDetailPresenter;
    /**
     * Adapter position of the current horizontal video list model. While it is 0, bindVideoData
     * appends a new list instead of replacing one. notifyModelsChanged treats the model one
     * position before it as the stage list.
     */
    private int videoListModelIndex;
    private CommonTipsDialog commonTipsDialog;
    /**
     * Makes sure the mobile-network warning in setVideoPath is shown at most once per activity
     * instance.
     */
    public boolean hasShowFlowRateDialog = false;
    /**
     * Play time returned with result code 22 and exposed through getPlayTimes.
     */
    private long playTime;
    TranslateAnimationHelper mTranslateAnimationHelper;

    /**
     * Sum of every vertical scroll delta reported to the list's scroll listener, in pixels.
     */
    private float totalDy;
    /**
     * Scroll distance over which the title fades in, equal to 0.58 of the screen width. For
     * example, with a 1080 px wide screen this is 626.4 px, so after 313.2 px of scrolling the
     * title alpha is 0.5.
     */
    private float headerHeight = (float) (ScreenUtils.getScreenWidth() * 0.58);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_sport_plan_detail;
    }

    /**
     * Clears the refresh flag, stops RxBus delivery and detaches the presenter before the activity
     * finishes. onDestroy repeats the same steps.
     */
    @Override
    public void finish() {
        isRefresh = false;
        RxBus.getDefault().unregister(this);
        sportPlanDetailPresenter.detachView();
        super.finish();
    }

    /**
     * Unregistering here and registering again in onResume limits RxBus delivery to the time the
     * screen is in the foreground.
     */
    @Override
    protected void onPause() {
        super.onPause();
        RxBus.getDefault().unregister(this);
    }


    /**
     * Reloads only if another screen set isRefresh while this one was away. The share tooltip and
     * lottery checks are delegated to the presenter on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        RxBus.getDefault().register(this);
        if (isRefresh) {
            isRefresh = false;
            loadData();
        }
        sportPlanDetailPresenter.showShareToolTip();
        sportPlanDetailPresenter.jumpToLotteryUI();
    }

    @Override
    protected void onDestroy() {
        if (mTranslateAnimationHelper != null) mTranslateAnimationHelper.clear();
        sportPlanDetailPresenter.detachView();
        isRefresh = false;
        RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Swipe-back is turned off before super.init runs. Without extras none of the setup runs and
     * no presenter is created. The order matters: setListener attaches to the RecyclerView
     * configured first, and loadData does nothing until initPresenter has created the presenter.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setSwipeBackEnable(false);
        super.init(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            initRecyclerView();
            setListener();
            initPresenter(bundle);
            loadData();
        }
    }

    /**
     * Uses a vertical linear list bound to the shared adapter. Up to 20 off-screen item views are
     * cached so they can come back without rebinding.
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        linearLayoutManager.setAutoMeasureEnabled(true);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();
        recyclerView.setItemViewCacheSize(20);
    }

    private void setListener() {
        // Registers this activity as the click handler for the six views; onClick then dispatches
        // by view id.
        Utils.setRxViewClicks(this, titleLeft, titleRight, titleMore, btnJumpToProperty, btnUpgradeChallenge, layoutStart);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // The title's alpha follows the total scroll distance. At 0 it is invisible, and
                // it reaches 1 once the list has scrolled headerHeight pixels.
                totalDy += dy;
                titleText.setAlpha(totalDy / headerHeight);
            }
        });
    }

    /**
     * A missing type reads as 0, and a missing checked day or stage defaults to 0.
     * setCheckedStageAndDay takes the day first and the stage second.
     */
    private void initPresenter(Bundle bundle) {
        int type = bundle.getInt(BUNDLEKEY_TYPE);
        String planId = bundle.getString(BUNDLEKEY_PLANID);
        int checkedDay = bundle.getInt(BUNDLEKEY_CHECKEDDAY, 0);
        int checkedStageCode = bundle.getInt(BUNDLEKEY_CHECKEDSTAGECODE, 0);
        sportPlanDetailPresenter = new SportPlanDetailPresenter(planId, type);
        sportPlanDetailPresenter.attachView(this);
        sportPlanDetailPresenter.setCheckedStageAndDay(checkedDay, checkedStageCode);
    }

    /**
     * Clearing the models and hiding the title first means the presenter's callbacks rebuild the
     * page from an empty list. It does nothing until a presenter exists.
     */
    public void loadData() {
        if (sportPlanDetailPresenter != null) {
            adapter.removeAllModel();
            titleText.setAlpha(0.0f);
            sportPlanDetailPresenter.loadData();
        }
    }


    //头部模块
    public void setTitle(String planName) {
        titleText.setText(planName);
        titleText.setAlpha(0.0f);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden icon takes no space in the title bar.
     */
    public void showTitleMore(boolean show) {
        titleMore.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Null models are ignored, so the presenter can pass optional sections without checking them
     * itself.
     */
    public void bindModel(EpoxyModel<?> model) {
        if (model != null) {
            adapter.addModel(model);
        }
    }

    public void bindModel(List<EpoxyModel<?>> models) {
        if (models != null) {
            adapter.addModels(models);
        }
    }

    /**
     * Builds a fresh horizontal list model with diffing off and item spacing, filled with data. If
     * an earlier video list sits at videoListModelIndex, the old one is hidden, the new one is
     * inserted right after it, and then the old one is removed, so the new list takes its place.
     * For example, an old list at 4 gets the new list inserted at 5, and after the old one is
     * removed the new list is at 4. Otherwise the new list is appended. The horizontal scroll to
     * currentDay waits 500 ms after the model is added.
     */
    public void bindVideoData(List<EpoxyModel<?>> data, int currentDay) {
        final HorizontalRecyclerViewModel_ videoListModel = new HorizontalRecyclerViewModel_()
                .enableDiffing(false);
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(4, 0, 6, 0, 9);
        videoListModel.spaceItemDecoration(spacesItemDecoration);
        videoListModel.clear();
        videoListModel.data(data);
        if (videoListModelIndex > 0) {
            final EpoxyModel<?> lastVideoModel = adapter.getModel(videoListModelIndex);
            // Only a model that is really a previous video list is replaced. Any other model at
            // that index leads to an append instead.
            if (lastVideoModel != null && lastVideoModel instanceof HorizontalRecyclerViewModel_) {
                lastVideoModel.hide();
                adapter.insertModelAfter(videoListModel, lastVideoModel);
                adapter.removeModel(lastVideoModel);
            } else {
                adapter.addModel(videoListModel);
            }

        } else {
            adapter.addModel(videoListModel);
        }
        // The stored position is read back after the insert or append, so it matches the list as
        // it now stands.
        videoListModelIndex = adapter.getModelPosition(videoListModel);
        titleLeft.postDelayed(() -> videoListModel.scrollToPosition(currentDay), 500);
    }


    //分享tip
    public void showShareToolTip() {
        if (ToolTipUtils.isShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_SPORT")) {
            if (titleRight.getVisibility() == View.GONE) {
                if (mShareToolTip != null) mShareToolTip.remove();
            } else {
                if (mShareToolTip == null) {
                    mShareToolTip = ToolTipUtils.showToolTipGuide(this, titleRight, Tooltip.Gravity.BOTTOM, "分享就送优惠券", v -> {
                        ToolTipUtils.notShowToolTipGuide("TIP_GUIDE_TYPE_SHARE_PLAN_SPORT");
                        mShareToolTip.remove();

                    });
                }
                mShareToolTip.remove();
                mShareToolTip.show();

            }
        }
    }

    /**
     * Tooltip views owned by this screen. hideTip removes whichever of them have been created.
     */
    Tooltip.TooltipView mShareToolTip, mViewAccountToolTip, mReceiveMoneyToolTip;

    private void hideTip() {
        if (mReceiveMoneyToolTip != null) mReceiveMoneyToolTip.remove();
        if (mViewAccountToolTip != null) mViewAccountToolTip.remove();
        if (mShareToolTip != null) mShareToolTip.remove();
    }

    /**
     * On a mobile network, shows the data-charge warning the first time only, with a single button
     * that closes it. On other networks it does nothing.
     */
    public void setVideoPath(SportVideoDto sportVideoDto) {
        if (!hasShowFlowRateDialog) {
            if (TDevice.isMobileType()) {
                hasShowFlowRateDialog = true;
                showCommonDialog("您正在使用运营商网络，继续播放可能产生费用", "确定", null, view -> {
                    dismissCommonTipsDialog();
                });
            }
        }
    }


    public long getPlayTimes() {
        return playTime;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * title_left goes back, title_right shares the plan, and title_more opens a one-item menu that
     * unsubscribes the plan. The property button first clears the event marker, reporting it to
     * the presenter if it was visible, and then opens PropertyActivity on tab 0. The upgrade
     * button and the start layout hand off to the presenter.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                onBackPressed();
                break;
            case R.id.title_right:
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be669");
                sportPlanDetailPresenter.sharePlan();
                break;
            case R.id.title_more:
                MorePopWindow.getMorePopWindow(this, view, new String[]{"退订方案"})
                        .setOnItemClickListener((v, item, popupWindow) -> {
                            popupWindow.dismiss();
                            sportPlanDetailPresenter.unSubscription();
                        });
                break;
            case R.id.btn_jump_to_property:
                if (viewHasEvent.getVisibility() == View.VISIBLE) {
                    sportPlanDetailPresenter.setEvent();
                    viewHasEvent.setVisibility(View.GONE);
                }
                CustomEventUtil.onEvent(this, "方案详情_挑战账户6_0");
                PropertyActivity.launchActivity(this, 0);
                break;
            case R.id.btn_upgrade_challenge:
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be666");
                sportPlanDetailPresenter.clickStartChallenge();
                break;
            case R.id.layout_start:
                sportPlanDetailPresenter.clickStartSportClick();
                break;
            default:
                break;
        }
    }


    /**
     * An enabled button uses the selector background, and a disabled one a flat colour. The icon
     * goes on the left of the text. The layout is made visible in both cases.
     */
    public void changeTextStartStatus(boolean enable, String msg, int resId) {
        if (enable) {
            layoutStart.setBackgroundResource(R.drawable.button_red_rect_selector);
        } else {
            layoutStart.setBackgroundColor(Color.parseColor("#FEA6C4"));
        }
        textStart.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
        textStart.setText(msg);
        layoutStart.setEnabled(enable);
        layoutStart.setVisibility(View.VISIBLE);
    }

    public void showBtnUpgradeChallenge(boolean show) {
        btnUpgradeChallenge.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * When a video item is clicked, the presenter gets the selected video, updates the bottom
     * view, and every video holder refreshes so its selection state is redrawn. It then logs a
     * play event chosen by status: 0, 1 to 3, and 5 each have their own event, and other statuses
     * log nothing. When a stage item is clicked, the presenter gets the stage, and the holders in
     * the model just before the video list are refreshed.
     */
    @Override
    public void notifyModelsChanged(int type, EpoxyModel<?> model) {
        if (model instanceof SportVideoModel_) {
            HorizontalRecyclerViewModel_ videoListModel = null;
            if (adapter.getModel(videoListModelIndex) != null && adapter.getModel(videoListModelIndex) instanceof HorizontalRecyclerViewModel) {
                videoListModel = (HorizontalRecyclerViewModel_) adapter.getModel(videoListModelIndex);
            }
            SportVideoDto videoDto = ((SportVideoModel_) model).item();
            sportPlanDetailPresenter.setCurrentSport(videoDto);
            sportPlanDetailPresenter.showBottomView(videoDto);
            if (videoListModel != null) {
                List<? extends EpoxyModel<?>> data = videoListModel.getData();
                if (data != null) {
                    for (EpoxyModel<?> epoxyModel : data) {
                        if (epoxyModel instanceof SportVideoModel_) {
                            ((SportVideoModel_) epoxyModel).refreshHolder();
                        }
                    }
                }
            }
            switch (videoDto.getStatus()) {
                case 0:
                    CustomEventUtil.onEvent(this, "方案详情_免费视频播放6_0");
                    break;
                case 1:
                case 2:
                case 3:
                    CustomEventUtil.onEvent(this, "方案详情_付费视频播放6_0");
                    break;
                case 5:
                    CustomEventUtil.onEvent(this, "方案详情_集锦播放6_0");
                    break;
                default:
                    break;
            }
        } else if (model instanceof SportPlanLevelModel_) {
            SportPlanLevelModel_ planLevelModel_ = (SportPlanLevelModel_) model;
            PlanLevelDto levelDto = planLevelModel_.item();
            sportPlanDetailPresenter.setCurrentStage(levelDto);
            // Assumes the stage list sits directly before the video list in the adapter.
            HorizontalRecyclerViewModel_ sportPlanLevelModel = (HorizontalRecyclerViewModel_) adapter.getModel(videoListModelIndex - 1);
            List<? extends EpoxyModel<?>> data = sportPlanLevelModel.getData();
            if (data != null) {
                for (EpoxyModel<?> epoxyModel : data) {
                    if (epoxyModel instanceof SportPlanLevelModel_) {
                        ((SportPlanLevelModel_) epoxyModel).refreshHolder();
                    }
                }
            }


        }
    }

    public void refreshShareIcon(int resId) {
        titleRight.setImageResource(resId);
        titleRight.setVisibility(View.VISIBLE);
    }

    /**
     * Handles the SHARE_COMPLETE payload, a JSON string, unless it is empty or the activity is
     * finishing. A giftTitle key opens the award dialog with four fields, each defaulting to an
     * empty string. Otherwise a non-empty typeName opens the common dialog: the cancel button
     * opens PropertyActivity on tab 1, and confirm just closes the dialog. A payload with neither
     * key shows nothing.
     */
    @RxBusReact(clazz = String.class, tag = "SHARE_COMPLETE")
    public void showShareCompleteDialog(String json, String tag) {
        if (!StringUtils.isEmpty(json) && !isFinishing()) {
            JSONObject dataJson = JSON.parseObject(json);
            if (dataJson.containsKey("giftTitle")) {
                String giftTitle = "";
                String giftDesc = "";
                String giftEmploy = "";
                String highlightedDesc = "";
                if (dataJson.containsKey("giftTitle")) {
                    giftTitle = dataJson.getString("giftTitle");
                }
                if (dataJson.containsKey("giftDesc")) {
                    giftDesc = dataJson.getString("giftDesc");
                }
                if (dataJson.containsKey("giftEmploy")) {
                    giftEmploy = dataJson.getString("giftEmploy");
                }
                if (dataJson.containsKey("giftHighlightedDesc")) {
                    highlightedDesc = dataJson.getString("giftHighlightedDesc");
                }
                ShareAwardDialog.create(giftTitle, giftDesc, giftEmploy, highlightedDesc)
                        .show(getSupportFragmentManager(), "ShareAwardDialog");
            } else if (dataJson.containsKey("typeName")) {
                String typeName = "";
                if (dataJson.containsKey("typeName")) {
                    typeName = dataJson.getString("typeName");
                }
                if (!StringUtils.isEmpty(typeName)) {
                    String content = String.format("恭喜您，成功获得%s！", typeName);
                    String confirmMsg = "我知道了";
                    String cancleMsg = "前往查看";
                    // The listener uses the commonTipsDialog field, which showCommonDialog sets
                    // before any button can be tapped.
                    View.OnClickListener clickListener = view -> {
                        switch (view.getId()) {
                            case R.id.cancle_btn:
                                commonTipsDialog.dismiss();
                                PropertyActivity.launchActivity(this, 1);
                                break;
                            case R.id.confirm_btn:
                                commonTipsDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                    };
                    showCommonDialog(content, confirmMsg, cancleMsg, clickListener);
                }
            }
        }
    }

    /**
     * Safe to call before any common dialog exists, because it does nothing in that case.
     */
    public void dismissCommonTipsDialog() {
        if (commonTipsDialog != null) {
            commonTipsDialog.dismiss();
        }
    }

    /**
     * A null milestone shows nothing. The main button opens the next stage's challenge when
     * getGoNextStage is positive. Otherwise it sets isRefresh and opens the all-challenges screen,
     * so the page reloads on return. Closing the dialog reloads at once. The presenter is told
     * through sendMilestone right after the dialog is shown.
     */
    public void showMilestoneDialog(MilestoneDto milestoneDto) {
        if (milestoneDto != null) {
            M7MilestoneDialog dialog = new M7MilestoneDialog(this);
            dialog.setData(milestoneDto);
            dialog.setListener(view -> {
                dialog.dismiss();

                int stageCode = milestoneDto.getGoNextStage();
                if (stageCode > 0) {
                    // 跳转到下一阶段
                    sportPlanDetailPresenter.openChallenge(stageCode);
                } else {
                    //跳转到全部挑战界面
                    AppAnalytics.sharedInstance().recordEvent("5972a93b3ef8b03d48c58944");
                    isRefresh = true;
                    AllPrizeChallengeActivity.launchActivity(view.getContext());
                }
            });

            dialog.setCloseListener(view -> {
                dialog.dismiss();
                loadData();
            });
            dialog.show();
            sportPlanDetailPresenter.sendMilestone();
        }
    }

    /**
     * Confirming opens the challenge for the stage the presenter currently has checked.
     */
    public void showUpgradeChallengeDialog(String challengeExplain) {
        UpgradeChallengeDialog.newInstance(this)
                .setConfirmListener(view -> {
                    AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be667");
                    sportPlanDetailPresenter.openChallenge(sportPlanDetailPresenter.getCheckedStageCode());
                }).setContent(challengeExplain)
                .show();
    }

    /**
     * A single dialog is created on first use and then reused. Each call overwrites its text,
     * button labels and listener, hides its close button and makes it non-cancelable. If it is
     * already showing, it is updated in place rather than shown a second time.
     */
    public void showCommonDialog(String content, String confirmMsg, String cancleMsg, View.OnClickListener clickListener) {
        if (commonTipsDialog == null) {
            commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, null, content, confirmMsg, cancleMsg, clickListener);
        }
        commonTipsDialog.setTipsContent(content);
        commonTipsDialog.setConfirmMsg(confirmMsg);
        commonTipsDialog.setCancleMsg(cancleMsg);
        commonTipsDialog.setListener(clickListener);
        commonTipsDialog.isHideCloseBtn(true);
        commonTipsDialog.setCancelable(false);
        if (!commonTipsDialog.isShowing()) {
            commonTipsDialog.show();
        }
    }


    /**
     * Keeps the new intent as the current one. The page reloads only when the plan id differs from
     * the presenter's, so opening the same plan again keeps the current state.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                int type = bundle.getInt(BUNDLEKEY_TYPE);
                String planId = bundle.getString(BUNDLEKEY_PLANID);
                if (sportPlanDetailPresenter != null && !planId.equals(sportPlanDetailPresenter.getPlanId())) {
                    sportPlanDetailPresenter.initPlan(planId, type);
                    sportPlanDetailPresenter.setCheckedStageAndDay(bundle.getInt(BUNDLEKEY_CHECKEDDAY, 0),
                            bundle.getInt(BUNDLEKEY_CHECKEDSTAGECODE, 0));
                    loadData();
                }
            }
        }
    }

    /**
     * Sets no checked stage or day, so initPresenter uses 0 for both.
     */
    public static void launchActivity(Context context, String planId, int type) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_PLANID, planId);
        bundle.putInt(BUNDLEKEY_TYPE, type);
        Utils.jumpUI(context, SportPlanDetailActivity.class, bundle);
    }

    /**
     * Always sends type 1 along with the stage and day to select.
     */
    public static void launchActivity(Context context, String planId, int checkedStageCode, int checkedDay) {
        Bundle bundle = new Bundle();
        bundle.putString(BUNDLEKEY_PLANID, planId);
        bundle.putInt(BUNDLEKEY_CHECKEDSTAGECODE, checkedStageCode);
        bundle.putInt(BUNDLEKEY_CHECKEDDAY, checkedDay);
        bundle.putInt(BUNDLEKEY_TYPE, 1);
        Utils.jumpUI(context, SportPlanDetailActivity.class, bundle);
    }


    /**
     * Only sets a flag in the presenter; onResume calls jumpToLotteryUI each time the screen
     * resumes.
     */
    @RxBusReact(clazz = String.class, tag = "CLICK_SHARE")
    public void m7ShareSuccessGotoLottery(String data, String tag) {
        sportPlanDetailPresenter.setJumpToLotteryUI(true);
    }

    @RxBusReact(clazz = Boolean.class, tag = RXBUS_EVENT_SHOW_SHARE_LOTTERY_DIALOG)
    public void showShareLotteryDialog(boolean flag, String tag) {
        sportPlanDetailPresenter.showShareLotteryDialog(null);
    }

    /**
     * The posted boolean is ignored. The page reloads only if isRefresh was set, and the flag is
     * cleared first.
     */
    @RxBusReact(clazz = Boolean.class, tag = RXBUS_EVENT_REFRESH_DATA)
    public void refreshData(boolean flag, String tag) {
        if (isRefresh) {
            isRefresh = false;
            loadData();
        }
    }

    @RxBusReact(clazz = ShareInfoDto.class, tag = RXBUS_EVENT_REFRESH_SHAREINFO)
    public void refreshShareInfo(ShareInfoDto shareInfoDto, String tag) {
        sportPlanDetailPresenter.setShareInfo(shareInfoDto);
    }

    /**
     * For request 22, the returned play time, defaulting to 0, is stored before sportFinish runs,
     * so getPlayTimes already returns the new value during that call. Other request codes and any
     * result other than RESULT_OK are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case 22:
                    playTime = data.getLongExtra("playTime", 0L);
                    sportPlanDetailPresenter.sportFinish();
                    break;

            }
        }
    }
}
