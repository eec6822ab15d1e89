/*
 * Shows a three-day free bonus challenge: on day one the user signs in, and on days two and three
 * they reach a step target, each day unlocking a red packet. On start, init reads the local
 * pedometer's steps and calories. If the intent asks to start the challenge, it calls the start
 * endpoint and then the status query; otherwise it queries status directly. Each status or submit
 * response is stored in freeChangeStatusDto and passed to updateStatusView, which marks each day's
 * icon and then draws the day-one sign-in panel or the step panel. Pull-to-refresh and an RxBus
 * event repeat the same start-or-query choice.
 */
package com.callelia.fitness.qingplus.thin;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alveren.analytics.AppAnalytics;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.thin.dto.FreeChallengeStatusDto;
import com.callelia.fitness.qingplus.thin.dto.TargetDto;
import com.callelia.fitness.qingplus.thin.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.qingplus.thin.plan.M7ShakeActivity;
import com.callelia.fitness.qingplus.thin.plan.dto.MilestoneDto;
import com.callelia.fitness.qingplus.thin.remote.ThinService;
import com.callelia.fitness.qingplus.thin.step.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.qingplus.widget.dialog.M7MilestoneDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.x5webview.X5WebViewActivity;

import javax.inject.Inject;

/**
 * 免费体验奖金挑战：第一天签到，第二、三天完成目标步数
 */
public class FreeChallengeActivity extends BaseActivity implements View.OnClickListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * RxBus tag; posting Boolean true under this tag makes refreshFreeChallengeStatus reload the
     * status, and false is ignored.
     */
    public static final String TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS = "TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS";
    @BindView(R.id.first_day_icon)
    ImageView mFirstDayIcon;
    @BindView(R.id.first_day_sign_icon)
    ImageView mFirstDaySignIcon;
    @BindView(R.id.first_day_title_text)
    TextView mFirstDayTitleITextView;
    @BindView(R.id.first_day_sign_text)
    TextView mFirstDaySignTextView;
    @BindView(R.id.second_day_icon)
    ImageView mSecondDayIcon;
    @BindView(R.id.second_day_sign_icon)
    ImageView mSecondDaySignIcon;
    @BindView(R.id.second_day_title_text)
    TextView mSecondDayTitleITextView;
    @BindView(R.id.second_day_target_textview)
    TextView mSecondDayTargetTextView;
    @BindView(R.id.third_day_icon)
    ImageView mThirdDayIcon;
    @BindView(R.id.third_day_sign_icon)
    ImageView mThirdDaySignIcon;
    @BindView(R.id.third_day_title_text)
    TextView mThirdDayTitleITextView;
    @BindView(R.id.third_day_target_textview)
    TextView mThirdDayTargetTextView;
    @BindView(R.id.current_steps_layout)
    LinearLayout mCurrentStepsLayout;
    @BindView(R.id.current_steps_textview)
    TextView mCurrentStepsTextView;
    @BindView(R.id.finish_target_textview)
    TextView mFinishTargetTextView;

    @BindView(R.id.sign_tips_layout)
    LinearLayout mSignTipsLayout;
    @BindView(R.id.sign_tips_icon)
    ImageView mSignTipsIcon;
    @BindView(R.id.sign_tips_textview)
    TextView mSignTipsTextView;

    @BindView(R.id.refresh_step_textview)
    TextView mRefreshTextView;
    @BindView(R.id.get_red_package_btn)
    TextView mGetRedPackageBtn;

    /**
     * Local step snapshot, taken in init and again on pull refresh; it is sent with the status
     * query and the submit, and compared against the day targets.
     */
    private int currentSteps = 0;
    private float currentStepsCals = 0;
    /**
     * Filled in by the day 2 and day 3 branches of updateStatusView from the server's target list,
     * and read afterwards by showStepSignView; both stay 0 until a target for that day arrives.
     */
    private int secondDayTarget = 0;
    private int thirdDayTarget = 0;

    @BindView(R.id.sign_btn)
    TextView mSignBtn;

    @BindView(R.id.pull_refresh_layout)
    SwipeRefreshLayout pullRefreshLayout;

    String startUrl;
    String schemeId;

    /**
     * True only when the intent requests a start; cleared once the start call succeeds, so later
     * refreshes query status instead of starting again.
     */
    private boolean startFreeChallenge = false;

    /**
     * Last status received; null until a status query returns day 1 to 3 or a submit returns data.
     * The exit dialog and the red packet button both read it.
     */
    FreeChallengeStatusDto freeChangeStatusDto;

    @Inject
    ThinService thinService;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thin_free_challenge;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection must run before any thinService call below.
        getActivityComponent().inject(this);
        // Needed so the @RxBusReact method receives events; onDestroy undoes it.
        RxBus.getDefault().register(this);
        pullRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        pullRefreshLayout.setOnRefreshListener(this);
        Typeface fontface = Typeface.createFromAsset(getAssets(), "fonts/pakt_extra_bold.ttf");
        mCurrentStepsTextView.setTypeface(fontface);
        currentSteps = AutoSubmitStepUtils.getCurrentStepCount();
        currentStepsCals = AutoSubmitStepUtils.getCurrentStepCals();
        Intent intent = getIntent();
        if (intent != null) {
            startFreeChallenge = intent.getBooleanExtra("startFreeChallenge", false);
            // The scheme id is only taken from the intent when starting; otherwise it comes from
            // the status response.
            if (startFreeChallenge && !StringUtils.isEmpty(intent.getStringExtra("schemeId"))) {
                schemeId = intent.getStringExtra("schemeId");
            }
        }
        if (startFreeChallenge) {
            startFreeChallenge();
        }else {
            getFreeChallengeStatus();
        }
    }

    /**
     * 启动免费体验
     */
    private void startFreeChallenge() {
        // Start request; on success it chains into the status query, so the page is drawn only
        // from a status response.
        mRxManager.add(thinService.startFreeChallenge(applicationEx.getServerId(), schemeId).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnNext(String dto) {
                // Responses arrive asynchronously and may land after the activity is gone, so
                // every callback returns early once it is destroyed.
                if (isDestroy())
                    return;
                // Cleared before querying so that a later refresh does not start the challenge a
                // second time.
                startFreeChallenge = false;
                getFreeChallengeStatus();
            }

            @Override
            protected void responseOnError(int code, String message) {
                if (isDestroy())
                    return;
                ToastUtil.show(message);
            }
        }));
    }

    /**
     * 查询活动状态
     */
    private void getFreeChallengeStatus() {
        // The current local step count goes with the query, which returns day, lottery state,
        // per-day targets, scheme id and rules URL.
        mRxManager.add(thinService.getFreeChangeStatus(applicationEx.getServerId(), currentSteps).subscribe(new ResponseSubscriber<FreeChallengeStatusDto>() {
            @Override
            public void responseOnNext(FreeChallengeStatusDto dto) {
                if (isDestroy())
                    return;
                if (dto == null)
                    return;
                //活动是否结束
                if (dto.getIsFinish() == 0) {
                    MilestoneDto milestoneDto = new MilestoneDto();
                    milestoneDto.setTitle("挑战里程碑");
                    milestoneDto.setComplete("你已完成免费体验奖金挑战");
                    milestoneDto.setPrice("" + DoubleUtil.decimalOne(dto.getTotalBonus()));
                    milestoneDto.setBonus("我的总奖金");
                    milestoneDto.setDesc("现金红包可以提现，也可以用来抵扣奖金挑战的押金。现在开始继续挑战吧，还有更多红包等待着你！");
                    milestoneDto.setGoNextStage(0);
                    final M7MilestoneDialog dialog = new M7MilestoneDialog(FreeChallengeActivity.this);
                    dialog.setData(milestoneDto);
                    // Only the next button is handled; it opens the full prize challenge list and
                    // closes this page.
                    dialog.setListener(v -> {
                        switch (v.getId()) {
                            case R.id.m7_milestone_next_m7:
                                dialog.dismiss();
                                AllPrizeChallengeActivity.launchActivity(FreeChallengeActivity.this);
                                finish();
                                break;
                            default:
                                break;
                        }
                    });
                    // Any dismissal of the milestone dialog also closes this page, so a finished
                    // challenge never shows the day panels.
                    dialog.setOnDismissListener((DialogInterface dialog1) -> {
                        dialog1.dismiss();
                        finish();
                    });
                    dialog.show();
                } else {
                    //未开启
                    if (dto.getCurrentDay() == 0) {
                        ToastUtil.show("暂未开启挑战");
                    } else if (dto.getCurrentDay() > 3) {
                        ToastUtil.show("您的挑战已结束");
                        finish();
                    } else {
                        schemeId = dto.getSchemeId();
                        startUrl = dto.getStartUrl();
                        freeChangeStatusDto = dto;
                        // False because this is a plain query; only submit passes true.
                        updateStatusView(dto, false);
                    }
                }
            }

            @Override
            protected void responseOnError(int code, String message) {
                if (isDestroy())
                    return;
                ToastUtil.show(message);
            }
        }));
    }


    /**
     * Backgrounds of the three sign icons are cleared because their state is drawn with
     * setImageResource. The loop sets each day's icon and stores the day 2 and 3 targets, then the
     * day-specific panel is drawn. It also changes the passed DTO, which is the same object kept
     * in freeChangeStatusDto.
     */
    final void updateStatusView(FreeChallengeStatusDto dto, boolean isSubmitSuccess) {
        CompatibleUtils.setBackgroundNull(mFirstDaySignIcon);
        CompatibleUtils.setBackgroundNull(mSecondDaySignIcon);
        CompatibleUtils.setBackgroundNull(mThirdDaySignIcon);
        if (dto.getTargetDto() != null && dto.getTargetDto().size() != 0) {
            for (TargetDto targetDto : dto.getTargetDto()) {
                switch (targetDto.getDay()) {
                    // For day one, isFinish 0 shows the complete icon and anything else shows the
                    // missed icon.
                    case 1:
                        if (targetDto.getIsFinish() == 0) {
                            mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
                        } else {
                            mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_miss);
                        }
                        break;
                    case 2:
                        mSecondDayTargetTextView.setText("目标：" + targetDto.getStep() + "步");
                        secondDayTarget = targetDto.getStep();
                        //本地步数已达目标时视为当天已完成
                        if (dto.getCurrentDay() == 2 && targetDto.getIsFinish() == 1){
                            if (currentSteps >= secondDayTarget){
                                targetDto.setIsFinish(0);
                            }
                        }
                        if (targetDto.getIsFinish() == 0) {
                            mSecondDaySignIcon.setVisibility(View.VISIBLE);
                            mSecondDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
                        } else {
                            // A missed day two is marked only once the current day is past 2; on
                            // day two itself an unfinished icon is hidden. Day three has no missed
                            // branch.
                            if (dto.getCurrentDay() > 2) {
                                mSecondDaySignIcon.setImageResource(R.mipmap.slim_free_ic_miss);
                                mSecondDaySignIcon.setVisibility(View.VISIBLE);
                            } else {
                                mSecondDaySignIcon.setVisibility(View.GONE);
                            }
                        }
                        break;
                    case 3:
                        mThirdDayTargetTextView.setText("目标：" + targetDto.getStep() + "步");
                        thirdDayTarget = targetDto.getStep();
                        //本地步数已达目标时视为当天已完成
                        if (dto.getCurrentDay() == 3 && targetDto.getIsFinish() == 1){
                            if (currentSteps >= thirdDayTarget){
                                targetDto.setIsFinish(0);
                            }
                        }
                        if (targetDto.getIsFinish() == 0) {
                            mThirdDaySignIcon.setVisibility(View.VISIBLE);
                            mThirdDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
                        } else {
                            mThirdDaySignIcon.setVisibility(View.GONE);
                        }
                        break;
                }
            }
        }
        //第一天
        if (dto.getCurrentDay() == 1) {
            showFirstSignView(dto, isSubmitSuccess);
        } else if (dto.getCurrentDay() > 1) {
            showStepSignView(dto);
        }
    }

    //第一天显示（签到）
    private void showFirstSignView(FreeChallengeStatusDto dto, boolean isSubmitSuccess) {
        mFirstDayTitleITextView.setTextColor(Color.parseColor("#202020"));
        mFirstDaySignTextView.setTextColor(Color.parseColor("#202020"));
        mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign_sel);
        mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500);
        mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000);
        mSignTipsIcon.setVisibility(View.VISIBLE);
        mCurrentStepsLayout.setVisibility(View.GONE);
        // Lottery type 0 means not yet signed: the sign button shows and the red packet button is
        // hidden.
        if (dto.getLotteryType() == 0) {
            mSignTipsLayout.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the icon keeps its space in the tips row.
            mSignTipsIcon.setVisibility(View.INVISIBLE);
            mSignTipsTextView.setText("点击签到，马上开抢第一份红包~");
            mSignBtn.setBackgroundResource(R.drawable.button_red_selector);
            mSignBtn.setVisibility(View.VISIBLE);
            mGetRedPackageBtn.setVisibility(View.GONE);
            mFirstDaySignIcon.setVisibility(View.GONE);
        } else if (dto.getLotteryType() == 1) {
            mSignTipsLayout.setVisibility(View.VISIBLE);
            mSignTipsIcon.setBackgroundResource(R.mipmap.slim_free_bg_redbag);
            mSignTipsTextView.setText("红包已领取，明天再来哦~");
            mSignBtn.setVisibility(View.GONE);
            mGetRedPackageBtn.setVisibility(View.GONE);
            mFirstDaySignIcon.setVisibility(View.VISIBLE);
            mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
        } else if (dto.getLotteryType() == 2) {
            mSignTipsLayout.setVisibility(View.VISIBLE);
            mSignTipsIcon.setBackgroundResource(R.mipmap.slim_free_bg_sign);
            mSignTipsTextView.setText("已签到，现在抢红包");
            mSignBtn.setVisibility(View.GONE);
            mGetRedPackageBtn.setVisibility(View.VISIBLE);
            if(isSubmitSuccess){
                mFirstDaySignIcon.setVisibility(View.VISIBLE);
                mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
            }
        }
    }


    //第二天，第三天显示（执行目标步数）
    private void showStepSignView(FreeChallengeStatusDto dto) {
        // Start in the locked state with a gray, disabled button; only a lottery type of 2 below
        // enables it.
        mSignBtn.setVisibility(View.GONE);
        mSignTipsLayout.setVisibility(View.GONE);
        mGetRedPackageBtn.setVisibility(View.VISIBLE);
        mGetRedPackageBtn.setText("完成目标后可抢红包");
        mGetRedPackageBtn.setBackgroundResource(R.drawable.button_grayd4_selector);
        mGetRedPackageBtn.setEnabled(false);
        mFinishTargetTextView.setText(null);
        mRefreshTextView.setVisibility(View.VISIBLE);
        if (dto.getCurrentDay() == 2) {
            mSecondDayTitleITextView.setTextColor(Color.parseColor("#202020"));
            mSecondDayTargetTextView.setTextColor(Color.parseColor("#202020"));
            mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign);
            mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500_sel);
            mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000);
            //本地步数已达目标时可抢红包
            if (dto.getLotteryType() != 1 ){
                if (currentSteps >= secondDayTarget){
                    dto.setLotteryType(2);
                }
            }
        } else if (dto.getCurrentDay() == 3) {
            mThirdDayTitleITextView.setTextColor(Color.parseColor("#202020"));
            mThirdDayTargetTextView.setTextColor(Color.parseColor("#202020"));
            mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign);
            mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500);
            mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000_sel);
            //本地步数已达目标时可抢红包
            if (dto.getLotteryType() != 1 ){
                if (currentSteps >= thirdDayTarget){
                    dto.setLotteryType(2);
                }
            }
        }
        // Type 0 shows the step count with the refresh hint, so the user can pull to recount.
        if (dto.getLotteryType() == 0) {
            mCurrentStepsLayout.setVisibility(View.VISIBLE);
            mCurrentStepsTextView.setText(currentSteps + "");
            mRefreshTextView.setVisibility(View.VISIBLE);
        } else if (dto.getLotteryType() == 1) {
            mCurrentStepsLayout.setVisibility(View.GONE);
            mSignTipsLayout.setVisibility(View.VISIBLE);
            mSignTipsIcon.setBackgroundResource(R.mipmap.slim_free_bg_redbag);
            if (dto.getCurrentDay() == 1) {
                mSignTipsTextView.setText("红包已领取，明天再来哦~");
            } else {
                mSignTipsTextView.setText("红包已领取~");
            }
            mGetRedPackageBtn.setVisibility(View.GONE);
        } else if (dto.getLotteryType() == 2) {
            mCurrentStepsLayout.setVisibility(View.VISIBLE);
            mRefreshTextView.setVisibility(View.GONE);
            mCurrentStepsTextView.setText(currentSteps + "");
            mFinishTargetTextView.setText("恭喜，今日的目标已经完成");
            mGetRedPackageBtn.setText("去抢红包");
            mGetRedPackageBtn.setBackgroundResource(R.drawable.button_red_selector);
            mGetRedPackageBtn.setEnabled(true);
        }
    }

    /**
     * 签到提交
     */
    private void submit() {
        // Sends the user's server code, calories, steps and server id. The same call signs in on
        // day one and reports steps on days two and three. The response replaces the stored status
        // and is rendered with isSubmitSuccess true.
        mRxManager.add(thinService.submitFreeChangeStatus(applicationEx.getCurrentUser().getServerCode(),
                currentStepsCals, currentSteps, applicationEx.getServerId()).subscribe(new ResponseSubscriber<FreeChallengeStatusDto>() {
            @Override
            protected void responseOnNext(FreeChallengeStatusDto dto) {
                if (isDestroy())
                    return;
                if (dto != null) {
                    freeChangeStatusDto = dto;
                    updateStatusView(dto, true);
                }
            }

            @Override
            protected void responseOnError(String message) {
                if (isDestroy())
                    return;
                ToastUtil.show(message);
            }
        }));
    }

    @Override
    @OnClick({R.id.title_left, R.id.title_right_text, R.id.sign_btn, R.id.get_red_package_btn, R.id.more_change_textview})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.title_left:
                showExitDialog();
                break;
            case R.id.title_right_text:
                // The rules URL comes only from a status response, so before one arrives a toast
                // shows instead.
                if (StringUtils.isEmpty(startUrl)) {
                    ToastUtil.show("暂无说明");
                    return;
                }
                String url;
                // Appends the flag with ? or & depending on whether a query string exists:
                // ".../rule" becomes ".../rule?hasBtn=true" and ".../rule?id=5" becomes
                // ".../rule?id=5&hasBtn=true".
                if (!startUrl.contains("?")) {
                    url = startUrl + "?hasBtn=true";
                } else {
                    url = startUrl + "&hasBtn=true";
                }
                X5WebViewActivity.launchActivity(FreeChallengeActivity.this, url);
                break;
            case R.id.sign_btn:
                submit();
                break;
            case R.id.get_red_package_btn:
                // On days two and three the steps are submitted first; the submit is asynchronous
                // and the shake screen opens without waiting for it. On day one nothing is
                // submitted here, since signing uses the sign button.
                if (freeChangeStatusDto != null && freeChangeStatusDto.getCurrentDay() > 1) {
                    submit();
                }
                AppAnalytics.sharedInstance().recordEvent("593df3f7505e2a71c81be65b");
                // The scheme id is whatever the last status response or the starting intent set,
                // and may be null before either.
                M7ShakeActivity.launchActivityOutSchemeId(FreeChallengeActivity.this, schemeId);
                break;
            case R.id.more_change_textview:
                AllPrizeChallengeActivity.launchActivity(FreeChallengeActivity.this);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so events stop reaching a destroyed activity.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        // Back goes through the same check as the title's back button.
        showExitDialog();
    }

    private void showExitDialog() {
        // The warning appears only on day one while unsigned (lottery type 0); in every other
        // state, including before any status arrives, the page just closes.
        if (freeChangeStatusDto != null && freeChangeStatusDto.getCurrentDay() == 1 && freeChangeStatusDto.getLotteryType() == 0) {
            CommonTipsDialog tipsDialog = AlertDialogUtil.getCommonTipsDialog(FreeChallengeActivity.this, "放弃？", "您已开启了奖金挑战入门，但还没有完成签到任务。若现在放弃，本挑战将在3天后自动过期，您将失去3次抢红包的机会。", "立即签到", "去意已决", false, null);
            tipsDialog.setListener(view -> {
                switch (view.getId()) {
                    // The dismiss button only closes the dialog, the cancel button leaves the
                    // page, and the confirm button signs in at once.
                    case R.id.dismiss_btn:
                        tipsDialog.dismiss();
                        break;
                    case R.id.cancle_btn:
                        tipsDialog.dismiss();
                        finish();
                        break;
                    case R.id.confirm_btn:
                        tipsDialog.dismiss();
                        submit();
                        break;
                    default:
                        break;
                }
            });
            tipsDialog.show();
        } else {
            finish();
        }
    }

    /**
     * Called by RxBus with the Boolean payload and its tag; only true triggers a reload.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS)
    public void refreshFreeChallengeStatus(boolean isRefresh, String tag) {
        if (isRefresh) {
            // Uses the same start-or-query choice as init, so a start that never succeeded is
            // retried.
            if (startFreeChallenge) {
                startFreeChallenge();
            }else {
                getFreeChallengeStatus();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner stops at once instead of waiting for the response; results show when the
        // request finishes.
        pullRefreshLayout.setRefreshing(false);
        // Steps and calories are read again so the query and any later submit use fresh counts.
        currentSteps = AutoSubmitStepUtils.getCurrentStepCount();
        currentStepsCals = AutoSubmitStepUtils.getCurrentStepCals();
        if (startFreeChallenge) {
            startFreeChallenge();
        }else {
            getFreeChallengeStatus();
        }
    }

    /**
     * Extra keys must match those read in init; the scheme id is only used when startFreeChallenge
     * is true.
     */
    public static void launchActivity(Context context, boolean startFreeChallenge, String schemeId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("startFreeChallenge", startFreeChallenge);
        bundle.putString("schemeId", schemeId);
        Utils.jumpUI(context, FreeChallengeActivity.class, bundle);
    }

    /**
     * Without extras, init takes the status-query path.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, FreeChallengeActivity.class);
    }
}
