/*
 * Runs a three-day free challenge screen: it either starts the challenge on the server or only
 * fetches its status, then draws day markers, tips and buttons from the returned status and the
 * step count read from the pedometer utility. Every server reply that gets drawn goes through
 * updateStatusView, which picks the day-one sign-in panel or the day-two/three step panel. The
 * latest status is kept in freeChangeStatusDto, which the click and exit handlers read.
 * Pull-to-refresh and an RxBus event rerun the same request, and the startFreeChallenge flag
 * decides whether that is the start call or the status call.
 */
package com.callelia.fitness.business.thin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.outdoor.pedometer.AutoSubmitStepUtils;
import com.callelia.fitness.business.plan.AllPrizeChallengeActivity;
import com.callelia.fitness.business.plan.M7ShakeActivity;
import com.callelia.fitness.business.plan.dto.MilestoneDto;
import com.callelia.fitness.business.thin.dto.FreeChallengeStatusDto;
import com.callelia.fitness.business.thin.dto.TargetDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.widget.dialog.M7MilestoneDialog;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CompatibleUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.webview.WebViewActivity;

import javax.inject.Inject;

/**
 * 免费挑战页面
 */
public class FreeChallengeActivity extends BaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    /**
     * Tag under which a Boolean event is posted; a true value reruns the start or status request
     * through refreshFreeChallengeStatus, while false is ignored.
     */
    public static final String TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS = "TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS";

    TextView mRefreshTextView;
    LinearLayout mCurrentStepsLayout;
    TextView mCurrentStepsTextView;
    TextView mFirstDayTitleITextView;
    TextView mSecondDayTitleITextView;
    TextView mSecondDayTargetTextView;
    TextView mThirdDayTitleITextView;
    TextView mThirdDayTargetTextView;
    TextView mFirstDaySignTextView;
    ImageView mFirstDaySignIcon;
    ImageView mSecondDaySignIcon;
    ImageView mThirdDaySignIcon;
    LinearLayout mSignTipsLayout;
    ImageView mSignTipsIcon;
    TextView mSignTipsTextView;
    TextView mSignBtn;
    ImageView mFirstDayIcon;
    ImageView mSecondDayIcon;
    ImageView mThirdDayIcon;
    TextView mFinishTargetTextView;
    TextView mGetRedPackageBtn;

    /**
     * Its refresh callback is onRefresh, which stops the spinner at once instead of waiting for
     * the reply.
     */
    SwipeRefreshLayout pullRefreshLayout;

    /**
     * Set by the injector during getActivityComponent().inject(this) in init, so it is null until
     * that call; all three request methods use it.
     */
    @Inject
    ThinService thinService;

    //当前获取到的步数值
    private int currentSteps = 0;

    //当前走路消耗的卡路里
    private float currentStepsCals = 0;

    //第二天、第三天目标值
    private int secondDayTarget = 0;
    /**
     * Filled only from day-2 and day-3 entries of the server's target list and left at 0
     * otherwise, in which case any step count meets the target in the comparisons of
     * updateStatusView and showStepSignView.
     */
    private int thirdDayTarget = 0;

    //挑战开始链接
    private String startUrl;

    /**
     * Last status accepted from the server: set for days 1 to 3 in getFreeChallengeStatus and on
     * every non-null submit reply. It is null until then, which the click and exit handlers check
     * before reading it.
     */
    FreeChallengeStatusDto freeChangeStatusDto;

    //方案ID
    private String schemeId;

    //开启免费挑战状态标记
    private boolean startFreeChallenge = false;

    /**
     * Injection must come before any request because thinService is null until then, and the step
     * count must be read before getFreeChallengeStatus because that request sends currentSteps.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        getActivityComponent().inject(this);
        // Registering here lets refresh events with the tag above reach
        // refreshFreeChallengeStatus; onDestroy undoes it.
        RxBus.getDefault().register(this);
        pullRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        pullRefreshLayout.setOnRefreshListener(this);

        Typeface tf = Typeface.createFromAsset(this.getAssets(), "fonts/Fitness.ttf");
        mCurrentStepsTextView.setTypeface(tf);

        //从计步服务获取步数值
        currentSteps = AutoSubmitStepUtils.getCurrentStepCount();
        currentStepsCals = AutoSubmitStepUtils.getCurrentStepCals();

        Intent intent = getIntent();
        if (intent != null) {
            startFreeChallenge = intent.getBooleanExtra("startFreeChallenge", false);
            // A scheme id is only taken when the start flag is set and the extra is non-empty;
            // otherwise schemeId stays null until a status reply fills it.
            if (startFreeChallenge
                    && !StringUtils.isEmpty(intent.getStringExtra("schemeId"))) {
                schemeId = intent.getStringExtra("schemeId");
            }
        }

        if (startFreeChallenge) {
            startFreeChallenge();
        } else {
            getFreeChallengeStatus();
        }

    }

    /**
     * On success the flag is cleared so later refreshes and bus events fetch status instead of
     * starting again, and the status is then fetched to draw the screen. On error the flag stays
     * set, so the next pull-to-refresh retries the start.
     */
    private void startFreeChallenge() {
        mRxManager.add(thinService.startFreeChallenge(applicationEx.getServerId(), schemeId).subscribe(new ResponseSubscriber<String>() {
            @Override
            public void responseOnNext(String response) {
                // Replies can arrive after the screen is closed; each callback returns early then
                // so no view or toast is touched.
                if (isDestroy()) {
                    return;
                }
                startFreeChallenge = false;
                getFreeChallengeStatus();
            }

            @Override
            protected void responseOnError(int status, String error) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.show(error);
            }
        }));
    }

    /**
     * Sends the current step count with the user's server id. A null reply is dropped, isFinish 0
     * on the status ends the flow with a milestone dialog, and otherwise currentDay picks the
     * outcome.
     */
    private void getFreeChallengeStatus() {
        mRxManager.add(thinService.getFreeChangeStatus(
                applicationEx.getServerId(),
                currentSteps).subscribe(new ResponseSubscriber<FreeChallengeStatusDto>() {
            @Override
            public void responseOnNext(FreeChallengeStatusDto response) {
                if (isDestroy()) {
                    return;
                }
                if (response == null) {
                    return;
                }

                if (response.getIsFinish() == 0) {
                    MilestoneDto milestoneDto = new MilestoneDto();

                    milestoneDto.setTitle("挑战里程碑");
                    milestoneDto.setComplete("你已完成免费体验奖金挑战");
                    // The total bonus goes through DoubleUtil.decimalOne before being shown in the
                    // dialog.
                    milestoneDto.setPrice("" + DoubleUtil.decimalOne(response.getTotalBonus()));
                    milestoneDto.setBonus("我的总奖金");
                    milestoneDto.setDesc("现金红包可以提现，也可以用来抵扣奖金挑战的押金。现在开始继续挑战吧，还有更多红包等待着你！");
                    milestoneDto.setGoNextStage(0);

                    M7MilestoneDialog runKmEvDialog = new M7MilestoneDialog(FreeChallengeActivity.this);
                    runKmEvDialog.setData(milestoneDto);
                    // The next button dismisses, opens the all-challenges screen and finishes;
                    // dismissing also fires the dismiss listener below, which finishes too, so
                    // closing the dialog in any way ends this screen.
                    runKmEvDialog.setListener(v -> {
                        if (v.getId() == R.id.m7_milestone_next_m7) {
                            runKmEvDialog.dismiss();
                            //跳转
                            AllPrizeChallengeActivity.launchActivity(FreeChallengeActivity.this);
                            FreeChallengeActivity.this.finish();
                        }
                    });
                    runKmEvDialog.setOnDismissListener(dialog -> {
                        dialog.dismiss();
                        FreeChallengeActivity.this.finish();
                    });
                    runKmEvDialog.show();
                    return;
                } else {
                    // Day 0 only shows a toast and keeps the screen, a day above 3 closes it, and
                    // any other day, 1 to 3 or a negative one, stores schemeId, startUrl and the
                    // status and draws it. For example currentDay 2 reaches updateStatusView,
                    // while 4 finishes the activity.
                    if (response.getCurrentDay() == 0) {
                        ToastUtil.show("暂未开启挑战");
                    } else if (response.getCurrentDay() > 3) {
                        ToastUtil.show("您的挑战已结束");
                        FreeChallengeActivity.this.finish();
                    } else {
                        schemeId = response.getSchemeId();
                        startUrl = response.getStartUrl();
                        freeChangeStatusDto = response;
                        updateStatusView(response, false);
                    }
                }
            }

            @Override
            protected void responseOnError(int status, String error) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.show(error);
            }
        }));

    }

    /**
     * Draws per-day markers from the target list, then the current day's panel. Entries with a day
     * other than 1, 2 or 3 are skipped. isFinish 0 is drawn as the complete icon, and any other
     * value as the miss icon or a hidden icon.
     */
    private void updateStatusView(FreeChallengeStatusDto dto, boolean fromSubmit) {
        // Backgrounds are cleared first so only the image resource set below shows on the three
        // sign icons.
        CompatibleUtils.setBackgroundNull(mFirstDaySignIcon);
        CompatibleUtils.setBackgroundNull(mSecondDaySignIcon);
        CompatibleUtils.setBackgroundNull(mThirdDaySignIcon);

        if (dto.getTargetDto() != null &&
                dto.getTargetDto().size() != 0) {
            for (TargetDto targetDto : dto.getTargetDto()) {
                switch (targetDto.getDay()) {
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
                        // For today's target the local step count can override the server: with
                        // target 500 and 620 steps, isFinish is changed from 1 to 0 on the dto and
                        // the complete icon is shown before the server records it.
                        if (dto.getCurrentDay() == 2 && targetDto.getIsFinish() == 1) {
                            //通过步数校验是否已经完成了目标
                            if (currentSteps >= secondDayTarget) {
                                targetDto.setIsFinish(0);
                            }
                        }
                        if (targetDto.getIsFinish() == 0) {
                            mSecondDaySignIcon.setVisibility(View.VISIBLE);
                            mSecondDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
                        } else {
                            // A missed day-2 target is only drawn as missed once the challenge is
                            // past day 2; on day 2 itself the icon is hidden. Day 3 has no missed
                            // icon.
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
                        if (dto.getCurrentDay() == 3 && targetDto.getIsFinish() == 1) {
                            //通过步数校验是否已经完成了目标
                            if (currentSteps >= thirdDayTarget) {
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

        // Day 1 gets the sign-in panel and days above 1 the step panel; day 0 or below leaves the
        // panel as it was.
        if (dto.getCurrentDay() == 1) {
            showFirstSignView(dto, fromSubmit);
        } else if (dto.getCurrentDay() > 1) {
            showStepSignView(dto);
        }
    }

    /**
     * Highlights day 1, then branches on lotteryType: 0 offers the sign button, 1 shows the
     * collected tip and tick, 2 shows the grab button, and any other value leaves those views
     * unchanged. For type 2 the tick's visibility is only changed when the reply came from submit.
     */
    private void showFirstSignView(FreeChallengeStatusDto dto, boolean fromSubmit) {
        mFirstDayTitleITextView.setTextColor(Color.parseColor("#202020"));
        mFirstDaySignTextView.setTextColor(Color.parseColor("#202020"));
        mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign_sel);
        mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500);
        mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000);
        mSignTipsIcon.setVisibility(View.VISIBLE);
        mCurrentStepsLayout.setVisibility(View.GONE);
        if (dto.getLotteryType() == 0) {
            mSignTipsLayout.setVisibility(View.VISIBLE);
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
            if (fromSubmit) {
                mFirstDaySignIcon.setVisibility(View.VISIBLE);
                mFirstDaySignIcon.setImageResource(R.mipmap.slim_free_ic_complete);
            }
        }
    }

    /**
     * Starts from a locked state, a gray disabled button and no finish text, and only unlocks it
     * below when lotteryType ends up as 2.
     */
    private void showStepSignView(FreeChallengeStatusDto dto) {
        //第二天或第三天
        mSignBtn.setVisibility(View.GONE);
        mSignTipsLayout.setVisibility(View.GONE);
        mGetRedPackageBtn.setVisibility(View.VISIBLE);
        mGetRedPackageBtn.setText("完成目标后可抢红包");
        mGetRedPackageBtn.setBackgroundResource(R.drawable.button_grayd4_selector);
        mGetRedPackageBtn.setEnabled(false);
        mFinishTargetTextView.setText(null);
        mRefreshTextView.setVisibility(View.VISIBLE);
        if (dto.getCurrentDay() == 2) {//第二天
            mSecondDayTitleITextView.setTextColor(Color.parseColor("#202020"));
            mSecondDayTargetTextView.setTextColor(Color.parseColor("#202020"));
            mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign);
            mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500_sel);
            mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000);

            //红包未领取时，根据当前步数判断是否已完成目标
            if (dto.getLotteryType() != 1) {
                if (currentSteps >= secondDayTarget) {
                    dto.setLotteryType(2); //可以抢红包
                }
            }
        } else if (dto.getCurrentDay() == 3) { //第三天
            mThirdDayTitleITextView.setTextColor(Color.parseColor("#202020"));
            mThirdDayTargetTextView.setTextColor(Color.parseColor("#202020"));
            mFirstDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_sign);
            mSecondDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run500);
            mThirdDayIcon.setBackgroundResource(R.mipmap.slim_free_ic_run1000_sel);

            //红包未领取时，根据当前步数判断是否已完成目标
            if (dto.getLotteryType() != 1) {
                if (currentSteps >= thirdDayTarget) {
                    dto.setLotteryType(2); //可以抢红包
                }
            }
        }
        // Type 0 shows the live step count with the refresh hint, type 1 swaps the button for the
        // collected tip, and type 2 enables a red grab button.
        if (dto.getLotteryType() == 0) {  //还不能抢红包
            mCurrentStepsLayout.setVisibility(View.VISIBLE);
            mCurrentStepsTextView.setText(currentSteps + "");
            mRefreshTextView.setVisibility(View.VISIBLE);
        } else if (dto.getLotteryType() == 1) { //红包已领取
            mCurrentStepsLayout.setVisibility(View.GONE);
            mSignTipsLayout.setVisibility(View.VISIBLE);
            mSignTipsIcon.setBackgroundResource(R.mipmap.slim_free_bg_redbag);
            if (dto.getCurrentDay() == 1) {
                mSignTipsTextView.setText("红包已领取，明天再来哦~");
            } else {
                mSignTipsTextView.setText("红包已领取~");
            }
            mGetRedPackageBtn.setVisibility(View.GONE);
        } else if (dto.getLotteryType() == 2) { //已达到目标，可以抢红包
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
     * 签到
     */
    private void submit() {
        // Sends server code, calories, steps and server id; a non-null reply replaces the stored
        // status and is drawn with fromSubmit true, which only affects the day-1 tick.
        mRxManager.add(thinService.submitFreeChangeStatus(
                applicationEx.getCurrentUser().getServerCode(),
                currentStepsCals,
                currentSteps,
                applicationEx.getServerId()
        ).subscribe(new ResponseSubscriber<FreeChallengeStatusDto>() {
            @Override
            protected void responseOnNext(FreeChallengeStatusDto response) {
                if (isDestroy()) {
                    return;
                }
                if (response == null) {
                    return;
                }
                freeChangeStatusDto = response;
                updateStatusView(response, true);
            }

            @Override
            protected void responseOnError(int status, String error) {
                if (isDestroy()) {
                    return;
                }
                ToastUtil.show(error);
            }
        }));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // From day 2 on, the current steps are submitted first; the shake screen opens with
            // schemeId on every tap, whatever the day, without waiting for the asynchronous
            // submit.
            case R.id.get_red_package_btn:  //抢红包
                if (freeChangeStatusDto != null && freeChangeStatusDto.getCurrentDay() > 1) {
                    submit();
                }
                M7ShakeActivity.launchActivityOutSchemeId(FreeChallengeActivity.this, schemeId);
                break;
            case R.id.more_change_textview: //更多挑战
                AllPrizeChallengeActivity.launchActivity(this);
                break;
            case R.id.sign_btn: //签到
                submit();
                break;
            case R.id.title_right_text:
                if (!StringUtils.isEmpty(startUrl)) {
                    String url = startUrl;
                    // Appends hasBtn=true with the right separator: a url without a query gets
                    // ?hasBtn=true, while one ending in rule?id=3 becomes rule?id=3&hasBtn=true.
                    if (!url.contains("?")) {
                        url += "?hasBtn=true";
                    } else {
                        url += "&hasBtn=true";
                    }
                    WebViewActivity.launchActivity(this, url);
                } else {
                    ToastUtil.show("暂无说明");
                }
                break;
            // The title back button and the system back key both go through showExitDialog.
            case R.id.title_left:
                showExitDialog();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so the bus stops calling into a destroyed screen.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressedSupport() {
        showExitDialog();
    }

    /**
     * Asks for confirmation only when the stored status is day 1 with lotteryType 0; otherwise,
     * including when no status has loaded, the screen just closes. In the dialog, dismiss keeps
     * the screen, confirm signs in through submit, and cancel closes it.
     */
    private void showExitDialog() {
        if (freeChangeStatusDto != null && freeChangeStatusDto.getCurrentDay() == 1
                && freeChangeStatusDto.getLotteryType() == 0) {
            CommonTipsDialog commonTipsDialog = AlertDialogUtil.getCommonTipsDialog(this,
                    "放弃？", "您已开启了奖金挑战入门，但还没有完成签到任务。若现在放弃，本挑战将在3天后自动过期，您将失去3次抢红包的机会。",
                    "立即签到", "去意已决", false, null);
            commonTipsDialog.setListener(v -> {
                switch (v.getId()) {
                    case R.id.dismiss_btn:
                        commonTipsDialog.dismiss();

                        break;
                    case R.id.confirm_btn:
                        commonTipsDialog.dismiss();
                        submit();
                        break;
                    case R.id.cancle_btn:
                        commonTipsDialog.dismiss();
                        finish();
                        break;
                }
            });
            commonTipsDialog.show();
        } else {
            finish();
        }
    }

    /**
     * False events are ignored; true reruns whichever request the start flag selects, sending the
     * step count read last, since unlike onRefresh it does not reread the pedometer.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESH_FREE_CHALLENGE_STATUS)
    public void refreshFreeChallengeStatus(boolean status, String mark) {
        if (status) {
            if (startFreeChallenge) {
                startFreeChallenge();
            } else {
                getFreeChallengeStatus();
            }
        }
    }

    @Override
    public void onRefresh() {
        // The spinner is stopped immediately; steps and calories are reread so the next request
        // sends fresh values.
        pullRefreshLayout.setRefreshing(false);
        currentSteps = AutoSubmitStepUtils.getCurrentStepCount();
        currentStepsCals = AutoSubmitStepUtils.getCurrentStepCals();

        if (startFreeChallenge) {
            startFreeChallenge();
        } else {
            getFreeChallengeStatus();
        }
    }

    /**
     * Extra keys must match those read in init; a true flag makes the screen start the challenge
     * on opening, sending schemeId only if it is non-empty.
     */
    public static void launchActivity(Context context, boolean startFreeChallenge, String schemeId) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("startFreeChallenge", startFreeChallenge);
        bundle.putString("schemeId", schemeId);
        Utils.jumpUI(context, FreeChallengeActivity.class, bundle);
    }

    /**
     * Without extras the flag reads false, so the screen only fetches status.
     */
    public static void launchActivity(Context context) {
        Utils.jumpUI(context, FreeChallengeActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_thin_free_challenge;
    }
}
