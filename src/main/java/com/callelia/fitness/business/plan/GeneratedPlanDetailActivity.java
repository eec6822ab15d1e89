/*
 * Shows a fitness plan fetched from the server for the current user's answers or plan id. init
 * injects the service, then initData reads the intent extras, starts either a timed frame
 * animation or a progress dialog, and sends the request with the user's height, weight, gender and
 * server id. On success setData fills the header numbers, the diet picture and one inflated row
 * per stage, then reveals the content. In share mode the start button opens a plan-change dialog;
 * otherwise it confirms the plan, refreshes the home screen and opens the main activity. The title
 * bar's share button renders the scroll view to a bitmap.
 */
package com.callelia.fitness.business.plan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.hepler.StImageUtils;
import com.alveren.stcore.net.ResponseSubscriber;
import com.callelia.fitness.R;
import com.callelia.fitness.business.plan.dialog.ChangePlanDialog;
import com.callelia.fitness.business.plan.dto.GeneratedPlanDetailDto;
import com.callelia.fitness.business.plan.dto.PlanStageDetailDto;
import com.callelia.fitness.business.thin.remote.ThinService;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.qingplus.base.BaseActivity;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.qingplus.utils.QJAnalyticsUtils;
import com.callelia.fitness.qingplus.utils.QJShareUtils;
import com.callelia.fitness.qingplus.widget.dialog.TeacherWechatDialog;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.view.CustomScrollView;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 生成的计划结果页
 */
public class GeneratedPlanDetailActivity extends BaseActivity {

    private static final String TAG = "GeneratedPlanDetailActivity";

    /**
     * Extra keys read by initData; launchSharePage writes all of them except KEY_ANSWERS, so in
     * share mode the answers list read back from the bundle is null.
     */
    public static final String KEY_ANSWERS = "andwers_data";
    public static final String KEY_PLAN_ID = "plan_id";
    public static final String KEY_IS_FROM = "is_from";
    public static final String KEY_IS_SHARE = "is_share";

    /**
     * Read with a default of true, so only callers that pass false, such as launchSharePage, get
     * the progress dialog instead of the animation.
     */
    public static final String KEY_SHOW_LOADING = "show_loading";  // 是否显示loading动画

    public static final int FROM_CUSTOM_PLAN = 1;   // 来自自定义计划
    public static final int FROM_CHOOSE_PLAN = 2;   // 来自计划列表
    /**
     * Result code set by back, and only when isFrom equals FROM_CUSTOM_PLAN.
     */
    public static final int RESULT_BACK = 3;

    /**
     * Matched against each stage's status in setStageData; any status outside these three gets the
     * not-open styling.
     */
    private static final int STATUS_FINISH = 0;     // 阶段状态：完成
    private static final int STATUS_IN_PROGRESS = 1;// 阶段状态：进行中
    private static final int STATUS_NOT_OPEN = 2;   // 阶段状态：未开启

    private static final double MARGIN = 0.001;

    /**
     * setData treats a weight loss w as this marker when w - (-1) < 0.001. That holds for -1,
     * since 0 < 0.001, and for any value below about -0.999. A value of 2.5 gives 3.5, which fails
     * the test, so the number is shown.
     */
    private static final double TARGET = -1; // 计划目标-1为不显示示重


    /**
     * Full-screen overlay and the image whose background becomes the frame animation, both driven
     * only by showLoadingAnim and stopLoadingAnim.
     */
    @BindView(R.id.doLoading)
    RelativeLayout rlLoading;
    @BindView(R.id.gif_image_container)
    ImageView ivLoading;

    @BindView(R.id.scrollView)
    CustomScrollView scrollView;
    // 计划背景图
    @BindView(R.id.plan_bg)
    ImageView planBg;
    // 计划标题
    @BindView(R.id.plan_title)
    TextView planTitle;
    // 计划简介
    @BindView(R.id.plan_desc)
    TextView planDesc;
    // 计划内容容器
    @BindView(R.id.plan_container)
    LinearLayout planContainer;
    // 计划周期
    @BindView(R.id.text_period)
    TextView textPeriod;
    // 每天饮食摄入
    @BindView(R.id.text_diet_intake)
    TextView textDietIntake;
    // 每天运动消耗
    @BindView(R.id.text_exerise_consume)
    TextView textExeriseConsume;
    // 文字显示:计划目标或预期减重
    @BindView(R.id.text_weigh_loss_title)
    TextView textWeighLossTitle;
    // 预期减重数字
    @BindView(R.id.text_anticipate_weight_loss)
    TextView textAnticipateWeightLoss;
    // 预期减重单位
    @BindView(R.id.text_weight_loss_unit)
    TextView textWeightLossUnit;
    // 每日饮食示意图
    @BindView(R.id.diet_pic)
    ImageView dietPic;
    // 饮食简介
    @BindView(R.id.diet_brief)
    TextView dietBrief;
    // 开始运动
    @BindView(R.id.tv_start_exercise)
    TextView tvStart;

    @BindView(R.id.scroll_text_tips)
    TextView tvTips;
    // 头部布局
    @BindView(R.id.layout_first)
    LinearLayout topLayout;

    // 加载失败布局
    @BindView(R.id.ll_fail)
    LinearLayout llFail;
    // 重试
    @BindView(R.id.btn_retry)
    Button btnRetry;

    // 添加咨询微信
    @BindView(R.id.tv_guideto_wechat)
    TextView tv_guideto_wechat;

    /**
     * Assigned by the members injector inside init; both network calls in this class go through
     * it.
     */
    @Inject
    ThinService thinService;

    /**
     * Set in initData after the extras check. handleShare and confirmPlan dereference it, so they
     * depend on initData having run with a non-null extras bundle.
     */
    private UserModel currentUser;

    private List<String> answers;
    private String planId;
    private boolean isShare = false;    // 是否用来分享
    /**
     * Copied from the response in setData and 0 until then. handleShare shows the progress line
     * only when it is positive.
     */
    private int trainingDay = 0;        // 坚持的天数

    // 事件需要
    private int isFrom = 0;     // 来自自定义计划或计划列表
    /**
     * These two flags are read only by handleEvent to choose an analytics event ID.
     */
    private boolean isFromChangePlan = false;
    private boolean isFromRegisterOrLogin = false;

    /**
     * Filled by initEventRules and keyed by isFrom, the old-user flag and isFromRegisterOrLogin
     * joined as text; for example 1, true, false gives "1truefalse".
     */
    private Map<String, String> eventRules = new HashMap<>(8);

    @Override
    protected int getLayoutId() {
        return R.layout.activity_generated_plan_detail;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        super.init(savedInstanceState);
        // Injection has to come before initData, which calls thinService straight away.
        getActivityComponent().inject(this);

        setSwipeBackEnable(false);

        // The rules are filled here, before any click can reach handleEvent.
        initEventRules();

        initData();
    }

    /**
     * Plays the frame animation from the image background and hides the overlay after a fixed 2000
     * ms, whether or not the request has finished.
     */
    private void showLoadingAnim() {
        rlLoading.setVisibility(View.VISIBLE);
        ivLoading.setBackgroundResource(R.drawable.anim_plan_generate_loading);
        AnimationDrawable ivAnim = (AnimationDrawable) ivLoading.getBackground();
        ivAnim.start();
        // A Handler created without a looper binds to the calling thread, which is the main thread
        // from init or from a retry click.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                stopLoadingAnim();
                handler.removeCallbacks(this);
            }
        }, 2000);
    }

    /**
     * Only called from the delayed runnable, after showLoadingAnim has set the AnimationDrawable
     * background that the cast expects.
     */
    private void stopLoadingAnim() {
        if (rlLoading != null) {
            rlLoading.setVisibility(View.GONE);
            AnimationDrawable ivAnim = (AnimationDrawable) ivLoading.getBackground();
            if (ivAnim.isRunning()) {
                ivAnim.stop();
            }
        }
    }

    /**
     * Runs again on every retry click, re-reading the extras and resending the request. The fail
     * layout is hidden first, so only a new error shows it again.
     */
    private void initData() {

        llFail.setVisibility(View.GONE);

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent and currentUser stays unset.
        if (bundle == null) {
            return;
        }

        isFromRegisterOrLogin = bundle.getBoolean("key_is_from_register_or_login");
        isFrom = bundle.getInt(KEY_IS_FROM);
        isFromChangePlan = bundle.getBoolean("key_is_from_change_plan");
        answers = bundle.getStringArrayList(KEY_ANSWERS);
        planId = bundle.getString(KEY_PLAN_ID, "");
        isShare = bundle.getBoolean(KEY_IS_SHARE);
        boolean isShowLoading = bundle.getBoolean(KEY_SHOW_LOADING, true);

        // 显示加载动画
        if (isShowLoading) {
            showLoadingAnim();
        } else {
            showProgressDialog();
        }

        currentUser = ApplicationEx.getInstance().getCurrentUser();
        // Gender becomes 0 when the stored value equals the female string, and 1 for anything
        // else, including null; confirmPlan repeats the same mapping.
        int gender = "女".equals(currentUser.getGender()) ? 0 : 1;
        mRxManager.add(thinService
                .getGeneratedPlan(answers, currentUser.getHeight(), currentUser.getCurrentWeight(),
                        planId, gender, currentUser.getServerId())
                .subscribe(new ResponseSubscriber<GeneratedPlanDetailDto>() {
                    @Override
                    protected void responseOnNext(GeneratedPlanDetailDto generatedPlanDetailDto) {

                        // isShowLoading is captured from the enclosing method, so the dialog is
                        // dismissed only in the mode that showed it. The animation ends on its own
                        // timer.
                        if (!isShowLoading) {
                            dismissProgressDialog();
                        }

                        // A null body leaves the content hidden and shows no error.
                        if (generatedPlanDetailDto != null) {
                            setData(generatedPlanDetailDto);
                            LogUtils.d(TAG, "生成计划结果页，获取数据成功，设置数据成功");
                        }
                    }

                    @Override
                    protected void responseOnError(int errCode, String errMsg) {
                        LogUtils.e(TAG, "生成计划结果页获取数据失败！");
                        if (!isShowLoading) {
                            dismissProgressDialog();
                        }
                        // Share mode only toasts. Normal mode shows the fail layout, whose retry
                        // button calls initData again.
                        if (isShare) {
                            ToastUtil.show("似乎已断开与互联网的连接");
                        } else {
                            llFail.setVisibility(View.VISIBLE);
                        }
                    }
                }));

    }

    /**
     * Fills every header field, the diet picture, the stage rows and the tips from one response,
     * and only then makes the scroll view and start button visible.
     */
    private void setData(GeneratedPlanDetailDto dto) {

        // 标题
        planTitle.setText(dto.getName());
        // 简介
        planDesc.setText(dto.getBrief());

        trainingDay = dto.getTrainingDay();

        // 计划周期
        Typeface fitnessFont = Typeface.createFromAsset(getAssets(), "fonts/Fitness.ttf");
        textPeriod.setTypeface(fitnessFont);
        textDietIntake.setTypeface(fitnessFont);
        textExeriseConsume.setTypeface(fitnessFont);
        textPeriod.setText(String.valueOf(dto.getCycle()));
        // 饮食摄入
        textDietIntake.setText(String.valueOf(dto.getIntake()));
        // 运动消耗
        textExeriseConsume.setText(String.valueOf(dto.getConsume()));

        // 预期减重
        double targer = dto.getWeightloss();
        // The marker branch swaps the number for a text label, hides the unit and fixes the width
        // and text size. Otherwise the raw double is printed, so 3.0 shows as "3.0".
        if ((targer - TARGET) < MARGIN) {
            textWeighLossTitle.setText("计划目标");
            textWeightLossUnit.setVisibility(View.GONE);
            textAnticipateWeightLoss.setText("塑造形体");
            textAnticipateWeightLoss.setWidth(SizeUtils.dp2px(36));
            textAnticipateWeightLoss.setTextSize(18);
        } else {
            textAnticipateWeightLoss.setTypeface(fitnessFont);
            textAnticipateWeightLoss.setText(String.valueOf(targer));
        }

        //背景图
        StImageUtils.loadDefault(this, dto.getBackgroundPic(), planBg);

        // 每日饮食图
        setDietPic(dto.getIntake());

        // 具体计划
        setStageData(dto.getSportPlanDtos());

        // 饮食简介
        dietBrief.setText(dto.getRemark());

        // Share mode relabels the button as a plan change; onViewClicked branches on the same
        // flag.
        if (isShare) {
            tvStart.setText("更换计划");
        } else {
            tvStart.setText("开始变瘦");
        }

        // The tips line is shown only when the text is non-empty.
        if (!StringUtils.isEmpty(dto.getTips())) {
            tvTips.setText(dto.getTips());
            tvTips.setVisibility(View.VISIBLE);
        } else {
            tvTips.setVisibility(View.GONE);
        }

        scrollView.setVisibility(View.VISIBLE);
        tvStart.setVisibility(View.VISIBLE);
    }

    /**
     * 设置每日饮食图片
     *
     * @param intake ： 预期摄入
     */
    private void setDietPic(int intake) {
        // intake 在映射中时显示对应图片，否则显示 1500 的图片
        Map<Integer, Integer> dietPicMapping = new HashMap<>(8);
        dietPicMapping.put(800, R.mipmap.plan_pic_scaletable_800);
        dietPicMapping.put(900, R.mipmap.plan_pic_scaletable_900);
        dietPicMapping.put(1000, R.mipmap.plan_pic_scaletable_1000);
        dietPicMapping.put(1100, R.mipmap.plan_pic_scaletable_1100);
        dietPicMapping.put(1200, R.mipmap.plan_pic_scaletable_1200);
        dietPicMapping.put(1300, R.mipmap.plan_pic_scaletable_1300);
        dietPicMapping.put(1400, R.mipmap.plan_pic_scaletable_1400);
        dietPicMapping.put(1500, R.mipmap.plan_pic_scaletable_1500);

        // Only exact hundreds from 800 to 1500 are keys, so an intake of 1250 or 2000 falls
        // through to the default.
        if (dietPicMapping.containsKey(intake)) {
            dietPic.setImageResource(dietPicMapping.get(intake));
        } else {
            dietPic.setImageResource(R.mipmap.plan_pic_scaletable_1500);
        }

    }

    /**
     * 设置计划
     */
    private void setStageData(List<PlanStageDetailDto> dtos) {

        // 子内容容器的布局参数
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );

        // Each non-null stage inflates its own copy of the template and appends it after whatever
        // planContainer already holds.
        for (int i = 0; i < dtos.size(); i++) {
            PlanStageDetailDto dto = dtos.get(i);
            // isLast comes from the index before the null check, so if the final element is null,
            // no row gets the gradient bar.
            boolean isLast = (i == (dtos.size() - 1));
            if (dto == null) {
                continue;
            }
            // 获取模板布局文件
            RelativeLayout relativeLayout = (RelativeLayout) getLayoutInflater()
                    .inflate(R.layout.model_generated_plan_stage_detail, null);
            // The row is inflated without a parent, so its layout params are set here before it is
            // added to the container.
            relativeLayout.setLayoutParams(layoutParams);

            TextView tvTitle = relativeLayout.findViewById(R.id.text_stage_title);
            View verticalBar = relativeLayout.findViewById(R.id.vertical_bar);
            TextView tvText1 = relativeLayout.findViewById(R.id.text1);
            TextView tvText2 = relativeLayout.findViewById(R.id.text2);
            TextView tvText3 = relativeLayout.findViewById(R.id.text3);

            tvTitle.setText(dto.getStage());
            tvText1.setText("运动周期：" + dto.getCycle());
            tvText2.setText("阶段目标：" + dto.getTarget());
            tvText3.setText("每日训练时长：" + dto.getTraningTime());

            tvTitle.setCompoundDrawablePadding(SizeUtils.dp2px(12));
            // Finished stages get the accent-coloured bar and the in-progress stage a grey one.
            // Not-open and unknown statuses share the grey dot, and only the last row uses the
            // gradient drawable.
            switch (dto.getStatus()) {
                case STATUS_FINISH:
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_finsh, 0, 0, 0);
                    verticalBar.setBackgroundColor(Color.parseColor("#ff508a"));
                    break;
                case STATUS_IN_PROGRESS:
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_reddot, 0, 0, 0);
                    verticalBar.setBackgroundColor(Color.parseColor("#e6e6e6"));
                    break;
                case STATUS_NOT_OPEN:
                default:
                    tvTitle.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.common_ic_graydot, 0, 0, 0);
                    // 最后一个阶段时，特殊处理
                    if (isLast) {
                        verticalBar.setBackgroundResource(R.drawable.vertical_gradient_gray_line);
                    } else {
                        verticalBar.setBackgroundColor(Color.parseColor("#e6e6e6"));
                    }
                    break;
            }

            planContainer.addView(relativeLayout);
        }

    }


    /**
     * Left text goes through back so the result code is set. The share button passes the
     * trainingDay from the last successful load.
     */
    @Override
    protected void setTitleBar() {
        super.setTitleBar();
        mTitleBar.setTitleMainText("计划详情");
        mTitleBar.setOnLeftTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });

        mTitleBar.setRightTextDrawable(R.mipmap.common_nav_icn_share);
        mTitleBar.setOnRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                handleShare(trainingDay);
            }
        });
    }

    /**
     * 以分享模式打开计划详情页
     */
    public static void launchSharePage(Context context, String planId) {
        // Starts share mode with the animation off, isFrom 0, both origin flags false and no
        // answers extra. The start button will then open the change-plan dialog.
        Intent intent = new Intent(context, GeneratedPlanDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_SHARE, true);
        bundle.putBoolean("key_is_from_register_or_login", false);
        bundle.putBoolean("key_is_from_change_plan", false);
        bundle.putInt(KEY_IS_FROM, 0);
        bundle.putBoolean(KEY_SHOW_LOADING, false);
        bundle.putString(KEY_PLAN_ID, planId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressedSupport() {
        // System back takes the same path as the title bar's left text, so the result code rule
        // applies here too.
        back();
    }

    private void back() {
        // Only the custom-plan flow receives RESULT_BACK; other callers get the default result.
        if (isFrom == FROM_CUSTOM_PLAN) {
            setResult(RESULT_BACK);
        }
        super.finish();
    }

    @OnClick({R.id.btn_retry, R.id.tv_start_exercise, R.id.tv_guideto_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Repeats the whole load, including the loading indicator chosen by the extras.
                initData();
                break;
            case R.id.tv_start_exercise:
                // 判断是否是分享卷，来确定使用“开始变瘦”或“更换计划”
                if (isShare) {
                    ChangePlanDialog.create().show(getFragmentManager(), "CHANGE_PLAN");
                } else {
                    // In normal mode the event ID is resolved first, then the plan is confirmed
                    // with the same answers and planId that were used to fetch it.
                    handleEvent();
                    confirmPlan();
                }
                break;
            case R.id.tv_guideto_wechat:
                // Records analytics event "1021" and calls the QR-code helper before showing the
                // dialog.
                QJAnalyticsUtils.recordEvent(this, "1021");
                QJShareUtils.getQRCode(this);

                // 弹框显示
                TeacherWechatDialog.create().show(getSupportFragmentManager(), "TeacherWechatDialog");
                break;
            default:
                break;
        }
    }

    /**
     * These views are made visible by handleShare before the scroll view is captured, so they
     * appear in the shared image.
     */
    @BindView(R.id.tv_user_avatar)
    ImageView userAvatar;   //User头像
    /**
     * Set by handleShare to the day-count line when trainingDay is positive, and hidden otherwise.
     */
    TextView planStage;
    @BindView(R.id.img_qc_code)
    ImageView qcCode;
    LinearLayout shareView2;
    FrameLayout shareView1;
    // “三个数字”布局版块，生成分享图使用
    @BindView(R.id.tv_text_333_loss_weight)
    TextView text3333;
    // 快来下载应用提示
    @BindView(R.id.tv_kuailai_download)
    TextView kuaiLaiDownloadApp;
    // 灰色下划线
    @BindView(R.id.gray_line)
    View planStageLine;

    /**
     * Makes the share-only views visible and loads the avatar, using the female default when
     * gender is empty. After 500 ms on the main looper it renders the whole scroll view to a
     * bitmap and opens the share board.
     */
    private void handleShare(int trainingDay) {

        // 设置图标
        userAvatar.setVisibility(View.VISIBLE);
        qcCode.setVisibility(View.VISIBLE);
        kuaiLaiDownloadApp.setVisibility(View.VISIBLE);
        text3333.setVisibility(View.VISIBLE);
        planStageLine.setVisibility(View.VISIBLE);

        String gander = currentUser.getGender();
        if (StringUtils.isEmpty(gander)) {
            gander = "女";
        }
        StImageUtils.loadRoundUserAvatar(this, gander,
                currentUser.getAvatarUrl(), userAvatar);

        // For example, trainingDay 12 puts 12 into the sentence, while 0 hides the line.
        if (trainingDay > 0) {
            String stageStr = "坚持计划第 " + trainingDay + " 天，迎接更美好的自己";
            planStage.setText(stageStr);
            planStage.setVisibility(View.VISIBLE);
        } else {
            planStage.setVisibility(View.GONE);
        }
        ToastUtil.show("正在进行分享前的处理...");
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            // Any exception while capturing or sharing is caught and reported only as a toast.
            try {
                //构建分享内容
                Bitmap shareBit = QJShareUtils.printScrollView(scrollView);

                UMImage image = new UMImage(GeneratedPlanDetailActivity.this, shareBit);
                // Asks the share library to use quality-based compression for this bitmap image.
                image.compressStyle = UMImage.CompressStyle.QUALITY;
                //调用分享--不需要传递参数
                QJShareUtils.socialShareWithBoard(this, null, null, image, true);
            } catch (Exception ex) {
                ToastUtil.show("获取分享图片失败，请退出应用后重新进入分享");
            }
        }, 500);

    }

    /**
     * Sends the same answers, measurements, planId and gender mapping as initData. On success it
     * posts true on the refresh tag for the home screen, opens MainActivity with 0 and finishes.
     * On error it only toasts, so the button stays usable for another try.
     */
    private void confirmPlan() {
        showProgressDialog();

        int gender = "女".equals(currentUser.getGender()) ? 0 : 1;
        mRxManager.add(thinService
                .confirmGeneratedPlan(answers, currentUser.getHeight(), currentUser.getCurrentWeight(),
                        planId, gender, currentUser.getServerId())
                .subscribe(new ResponseSubscriber<String>() {
                    @Override
                    protected void responseOnNext(String s) {
                        dismissProgressDialog();

                        // 发送消息，首页界面刷新数据
                        RxBus.getDefault().post(true, "TAG_EVENT_ONREFRESHTHINDATA");
                        // 跳转主页
                        MainActivity.launchActivity(GeneratedPlanDetailActivity.this, 0);
                        // 结束该选题界面
                        finish();
                    }

                    @Override
                    protected void responseOnError(int errCode, String errMsg) {
                        dismissProgressDialog();
                        ToastUtils.showLong(getString(R.string.toast_network_fail));
                    }
                }));

    }

    /**
     * Eight keys cover isFrom 1 or 2 with both booleans. Any other isFrom, such as 0 from
     * launchSharePage, has no entry, so the lookup returns null.
     */
    private void initEventRules() {
        // 初始化事件ID规则
        eventRules.put("2truetrue", "59f18b0543170e22741c3b08");
        eventRules.put("2truefalse", "59f18b0543170e22741c3b0f");
        eventRules.put("2falsetrue", "59f18b0443170e22741c3b00");
        eventRules.put("2falsefalse", "59f18b0543170e22741c3b16");
        eventRules.put("1truetrue", "59f18b0543170e22741c3b07");
        eventRules.put("1truefalse", "59f18b0543170e22741c3b0e");
        eventRules.put("1falsetrue", "59f18b0443170e22741c3aff");
        eventRules.put("1falsefalse", "59f18b0543170e22741c3b15");
    }

    /**
     * 统计事件
     */
    private void handleEvent() {
        // Change-plan flows pick one of two fixed IDs by isFrom, and leave it empty for any other
        // value. Other flows look up eventRules; for example isFrom 2, an old user and not from
        // login gives "2truefalse".
        String eventID = "";

        // 自定义更换计划触发
        if (isFromChangePlan) {
            if (isFrom == FROM_CUSTOM_PLAN) {
                eventID = "59f18b0643170e22741c3b1a";
            }
            if (isFrom == FROM_CHOOSE_PLAN) {
                eventID = "59f18b0643170e22741c3b1b";
            }
        } else {
            // 非自定义计划触发
            boolean isOldUser = AppConfig.isOldUser();
            eventID = eventRules.get("" + isFrom + isOldUser + isFromRegisterOrLogin);
        }

        StringUtils.isEmpty(eventID);
    }
}
