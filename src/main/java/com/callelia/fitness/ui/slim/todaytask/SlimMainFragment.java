/*
 * Drives the slimming main screen: a pull-to-zoom scroll view with a header of goal and current
 * weight circles, a tab strip that swaps exercise and diet child fragments, and a content
 * container whose fragment is chosen from the locally stored schema and stage. init builds the
 * views, then the tab group, then the stage logic, then the header weights, and that order matters
 * because later steps read currentUser and slimDao set by earlier ones. The fragment registers
 * with RxBus and re-runs init when the stage refresh event arrives. onResume refreshes the sign-in
 * button from a per-day cache and replays the weight count animation when the stored weight has
 * changed.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.content.Intent;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.alveren.stcore.base.rxbus.RxBusReact;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.FindActivity;
import com.callelia.fitness.ui.find.datacenter.DataCenterActivity;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.my.goldcenter.vo.SginInfoVO;
import com.callelia.fitness.ui.my.goldcenter.vo.SginVO;
import com.callelia.fitness.ui.my.slimplan.SlimPlanActivity;
import com.callelia.fitness.ui.slim.UpdateWeightActivity;
import com.callelia.fitness.ui.slim.diet.SlimDietFragment;
import com.callelia.fitness.ui.slim.exercise.SlimExerciseFragment;
import com.callelia.fitness.ui.slim.view.StageUpgradePopWindow;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DisplayUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.view.CircleWithTextView;
import com.callelia.fitness.view.GifView;
import com.callelia.fitness.view.dialog.SignInRewardDialog;
import com.callelia.fitness.view.popupwindow.CaloriesComparisonPopWindow;
import com.callelia.fitness.view.pulltozoom.PullToZoomBase;
import com.callelia.fitness.view.pulltozoom.PullToZoomScrollViewEx;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SlimMainFragment extends BaseFragment implements View.OnClickListener, PullToZoomScrollViewEx.OnScrollListener {

    public static final String FRAGMENT_TAG = "SLIM_NEW_MAIN_FRAGMENT";

    //------------------------heat header view start-----------------------------------
    //更新体重请求码
    public static final int REQUEST_FROM_SLIM_WEIGHT = 0;
    /**
     * Container inside the scroll content that hosts tabLayout while the user has not scrolled
     * past changeTitleStatusHeight.
     */
    LinearLayout tabInContentLayout;
    /**
     * Set by the radio group listener each time a tab is picked; true after the diet tab, false
     * after the exercise tab.
     */
    private boolean isDietFragment = false;

    ImageView headerImageView;
    CircleWithTextView goalTextView;
    CircleWithTextView currentTextView;
    TextView signInImageView;
    RadioGroup radioGroup;
    RadioButton exerciseRadioButton;
    RadioButton recipeRadioButton;
    GifView gifView;

    @BindView(R.id.slim_main_head_datacenter)
    ImageView dataCenterImageView;

    @BindView(R.id.slim_main_head_discovery)
    ImageView discoveryImageView;

    /**
     * Runs the step-by-step weight count animation; all its callbacks are removed in onDestroy so
     * the loop stops touching views.
     */
    Handler updateWeightHandler = new Handler();
    //----------------head view end-----------------------------------------

    //------scrollview start----------------
    @BindView(R.id.slim_main_title_bg_view)
    View tileBackgroundView;

    @BindView(R.id.title_layout)
    RelativeLayout titleLayout;

    /**
     * Pinned container under the title that takes over tabLayout once the scroll passes
     * changeTitleStatusHeight.
     */
    @BindView(R.id.slim_main_head_tab_layout)
    LinearLayout tabInHeadLayout;

    @BindView(R.id.main_slim_registered_scrollview)
    PullToZoomScrollViewEx mPullToZoomScrollViewEx;

    /**
     * Takes no arguments; all state is loaded later in init from applicationEx.
     */
    public static SlimMainFragment newInstance() {
        SlimMainFragment fragment = new SlimMainFragment();
        return fragment;
    }

    private ISlimService slimService;
    private ISlimDao slimDao;
    private IFindDao findDao;
    private UserModel currentUser;

    private UserSlimSchemaModel userSlimSchema;
    private UserSchemaStageModel userSchemaStage;
    /**
     * Stage returned by slimService.upgradeSchemaStage; its code is compared with stageCode to
     * decide whether the user moves up a stage.
     */
    private UserSchemaStageModel upgradeSchemaStage; //升阶期

    private UserDayTaskModel userDayTask;

    /**
     * Code of the stored current stage; isUpgradeStage treats 1 and 3 to 5 specially.
     */
    private int stageCode;
    private int upgradeStageCode;

    private AppConfig appConfig;

    /**
     * Set in initScrollView to 0.72 of the screen width; also the base for the pull-zoom fade.
     */
    private int headerViewHeight;           //头部图片高度
    private int changeTitleStatusHeight;    //变换标题背景高度

    private int stageDay;//天数
    private int remainingDays;//剩余天数

    private boolean isMstage; //阶段任务是否是里程碑

    /**
     * Re-runs the whole of init on the refresh tag, so the header, zoom and content views are
     * inflated and set again and the stage is re-evaluated; the boolean payload and the tag are
     * ignored.
     */
    @RxBusReact(clazz = Boolean.class, tag = TAG_EVENT_REFRESHUSERSTAGE)
    public void refreshUserStage(boolean enable, String tag) {
        init();
    }

    public static class RefreshUserStageEvent {
    }

    public static final String TAG_EVENT_REFRESHUSERSTAGE = "EVENT_REFRESHUSERSTAGE";

    @Override
    public void init() {
        // Registration is undone only in onDestroy.
        RxBus.getDefault().register(this);

        // Must come first: it sets currentUser, which initUserStage passes to upgradeSchemaStage.
        initScrollView();
        initRadioGroup();
        // Runs after initRadioGroup, so any fragment it shows replaces the exercise fragment in
        // the same container.
        initUserStage();
        // Needs slimDao, which initUserStage assigns.
        initHeadViewData();
    }

    private void initScrollView() {
        // The three views are inflated without a parent and then handed to mPullToZoomScrollViewEx
        // as header, zoom and content.
        View headView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_slim_new_main_head, null, false);
        View zoomView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_slim_plan_zoom, null, false);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_slim_plan_content, null, false);
        // A single tab strip instance that is moved between tabInContentLayout and tabInHeadLayout
        // as the user scrolls.
        tabLayout = (RelativeLayout) LayoutInflater.from(getActivity()).inflate(R.layout.slim_main_tab_layout, null, false);

        tabInContentLayout = (LinearLayout) contentView.findViewById(R.id.slim_main_content_tab_layout);
        headerImageView = (ImageView) zoomView.findViewById(R.id.header_img);
        goalTextView = (CircleWithTextView) headView.findViewById(R.id.circle_with_textview_goal);
        currentTextView = (CircleWithTextView) headView.findViewById(R.id.circle_with_textview_current);
        signInImageView = (TextView) headView.findViewById(R.id.slim_main_sign_in);
        shadowImageView = (ImageView) headView.findViewById(R.id.shadow_image);
        hideRelativelayout = (RelativeLayout) headView.findViewById(R.id.scroll_view_head);
        radioGroup = (RadioGroup) tabLayout.findViewById(R.id.slim_main_radiogroup);
        exerciseRadioButton = (RadioButton) tabLayout.findViewById(R.id.slim_main_exercise_radiobtn);
        recipeRadioButton = (RadioButton) tabLayout.findViewById(R.id.slim_main_eat_radiobtn);
        gifView = (GifView) tabLayout.findViewById(R.id.gifview);

        // The goal circle only shows the target, so its record button is hidden.
        goalTextView.hideRecordButton();
        mPullToZoomScrollViewEx.setHeaderView(headView);
        mPullToZoomScrollViewEx.setZoomView(zoomView);
        mPullToZoomScrollViewEx.setScrollContentView(contentView);

        dataCenterImageView.setOnClickListener(this);
        discoveryImageView.setOnClickListener(this);
        goalTextView.setOnClickListener(this);
        currentTextView.setOnClickListener(this);
        signInImageView.setOnClickListener(this);
        mPullToZoomScrollViewEx.setOnScrollListener(this);
        gifView.setOnClickListener(this);

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int mScreenWidth = displayMetrics.widthPixels;


        // Header height is 72 percent of screen width; a 1080 px wide screen gives 777.6, rounded
        // to no decimals by DoubleUtil.round.
        headerViewHeight = DoubleUtil.round(mScreenWidth * 0.72, 0).intValue();    //头部图片高度
        LogUtil.i("devuser","headerViewHeight = "+headerViewHeight +", sw = "+mScreenWidth * 0.72f);
        // The title switches 50 dp before the header bottom; with a 778 px header and 50 dp
        // converted to 150 px this threshold is 628 px.
        changeTitleStatusHeight = headerViewHeight - DisplayUtils.dip2px(mActivity, 50);
        LinearLayout.LayoutParams headerLayoutParams = new LinearLayout.LayoutParams(mScreenWidth, headerViewHeight);
        mPullToZoomScrollViewEx.setHeaderLayoutParams(headerLayoutParams);
        gifView.setMovieResource(R.raw.slim_main_tab);
        appConfig = AppConfig.getAppConfig(mActivity);
        currentUser = applicationEx.getCurrentUser();
        String url;
        // Picks the male or female header picture address from AppConfig by the stored gender
        // text.
        if (currentUser.getGender().equals("男")) {
            url = AppConfig.getAppConfig(mActivity).get("mandroidpic");
        } else {
            url = AppConfig.getAppConfig(mActivity).get("wandroidpic");
        }
        // Loads the top picture with a local placeholder drawable, using the same 0.72 ratio as
        // the header height.
        GlideUtil.loadSlimMainTopImage(mActivity, url, R.drawable.slim_main_headview_background, headerImageView,0.72f);
        //下拉缩放View
        mPullToZoomScrollViewEx.setOnPullZoomListener(new PullToZoomBase.OnPullZoomListener() {
            @Override
            public void onPullZooming(int newScrollValue) {
                // Fades twice as fast as the pull: with headerViewHeight 778 and a pull of 200 the
                // alpha is (778 - 400) / 778, about 0.49, and any pull of 389 or more gives 0.
                float scrollAlpha = (float) (headerViewHeight - Math.abs(newScrollValue) * 2) / headerViewHeight;

                // A negative alpha is clamped to 0 here, so the title and header overlay are fully
                // hidden on a long pull.
                if (scrollAlpha < 0) {
                    scrollAlpha = 0.0f;
                }
                if (titleLayout != null) {
                    titleLayout.setAlpha(scrollAlpha);
                }
                if (hideRelativelayout != null) {
                    hideRelativelayout.setAlpha(scrollAlpha);
                }
            }

            @Override
            public void onPullZoomEnd() {
                // When the pull is released, both faded layers go back to full opacity.
                if (titleLayout != null) {
                    titleLayout.setAlpha(1F);
                }
                if (hideRelativelayout != null) {
                    hideRelativelayout.setAlpha(1f);
                }
            }
        });

        // The tab strip starts inside the content area, matching a scroll position of 0.
        addTabInContentAndRemoveFromHead();
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id; most branches log an analytics event through CustomEventUtil
        // before opening the target screen.
        switch (v.getId()) {
            case R.id.slim_main_head_datacenter: {
                CustomEventUtil.onEvent(getActivity(), "数据中心5_2");
                Utils.jumpUI(getActivity(), DataCenterActivity.class);
                break;
            }
            case R.id.slim_main_head_discovery: {
                CustomEventUtil.onEvent(getActivity(), "发现5_2");
                FindActivity.launchActivity(getActivity());
                break;
            }
            case R.id.circle_with_textview_goal: {
                Utils.jumpUI(getActivity(), SlimPlanActivity.class, false, false);
                break;
            }
            case R.id.circle_with_textview_current: {
                CustomEventUtil.onEvent(getActivity(), "记录体重5_2");
                // Opens the weight editor with request code REQUEST_FROM_SLIM_WEIGHT so its result
                // can be matched.
                startActivityForResult(new Intent(mActivity, UpdateWeightActivity.class), REQUEST_FROM_SLIM_WEIGHT);
                break;
            }
            case R.id.slim_main_sign_in: {
                CustomEventUtil.onEvent(getActivity(), "签到5_2");
                signIn();
                break;
            }
            // The animated gif on the tab strip opens the calories comparison popup.
            case R.id.gifview: {
                CustomEventUtil.onEvent(getActivity(), "热量对比曲线5_2");
                CaloriesComparisonPopWindow caloriesComparisonPopWindow = new CaloriesComparisonPopWindow(mActivity, applicationEx);
                caloriesComparisonPopWindow.show();
                break;
            }
        }
    }

    /**
     * Replaces the animated current weight with the change since the initial weight: initial 70
     * and current 68.4 give "轻了" with 1.6, while current 71 gives -1, so the top text becomes "重了"
     * and 1.0 is shown.
     */
    final void hideCurrentWeight() {
        UserSlimSchemaModel mUserSlimSchema = slimDao.getUserSlimSchema();
        if (mUserSlimSchema != null) {
            double weightChange = mUserSlimSchema.getInitWeight() - mUserSlimSchema.getCurrentWeight();
            if (weightChange < 0) {
                currentTextView.setTopText("重了");
            } else {
                currentTextView.setTopText("轻了");
            }
            currentTextView.setWeightText(String.valueOf(df.format(Math.abs(weightChange))));
        }
    }

    /**
     * Seeds dynamicWeight with the current weight, so on first display validateCurrentWeight skips
     * the count animation and goes straight to hideCurrentWeight; does nothing when no schema is
     * stored.
     */
    private void initHeadViewData() {
        UserSlimSchemaModel mUserSlimSchema = slimDao.getUserSlimSchema();
        if (mUserSlimSchema != null) {
            mCurrentWeight = mUserSlimSchema.getCurrentWeight();
            mTargetWeight = mUserSlimSchema.getTargetWeight();
            dynamicWeight = mCurrentWeight;

            goalTextView.setTopText("目标");
            // Concatenating the double gives at least one decimal, for example 55 shows as "55.0".
            goalTextView.setWeightText("" + mTargetWeight);
            showWeightBallAnim();
        }
    }

    /**
     * 验证当前体重，以动画更新页面显示值
     */
    private void validateCurrentWeight() {
        // Animates only when a value was shown before (dynamicWeight not 0) and the stored weight
        // differs from it.
        if (dynamicWeight != mCurrentWeight && dynamicWeight != 0d) {
            currentTextView.setTopText("当前");
            currentTextView.setWeightText(String.valueOf(df.format(dynamicWeight)));
            // Each step moves one thirtieth of the gap: from 70 to 68.5 the step is 0.05, applied
            // every 10 ms after a 1.5 s delay.
            diffWeight = Math.abs(mCurrentWeight - dynamicWeight) / 30;
            // True when the stored weight is above the shown value, which selects the branch that
            // counts upward.
            isWeightLoss = (mCurrentWeight - dynamicWeight) > 0 ? true : false;
            Runnable updateWeightRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!isWeightLoss) {
                        // Counts down until the shown value reaches the stored weight; the last
                        // step may overshoot, which the else branch corrects.
                        if (dynamicWeight > mCurrentWeight) {
                            dynamicWeight = dynamicWeight - diffWeight;
                            currentTextView.setWeightText(String.valueOf(df.format(dynamicWeight)));
                            updateWeightHandler.postDelayed(this, 10);
                        } else {
                            // Snaps to the exact stored weight, then after 300 ms swaps in the
                            // weight-change view; the runnable stops reposting itself here.
                            dynamicWeight = mCurrentWeight;
                            currentTextView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideCurrentWeight();
                                }
                            }, 300);
                            updateWeightHandler.removeCallbacks(this);
                        }
                    } else {
                        // Mirror of the downward branch, counting up toward the stored weight.
                        if (dynamicWeight < mCurrentWeight) {
                            dynamicWeight = dynamicWeight + diffWeight;
                            currentTextView.setWeightText(String.valueOf(df.format(dynamicWeight)));
                            updateWeightHandler.postDelayed(this, 10);
                        } else {
                            dynamicWeight = mCurrentWeight;
                            currentTextView.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    hideCurrentWeight();
                                }

                            }, 300);
                            updateWeightHandler.removeCallbacks(this);
                        }
                    }
                }
            };
            // The first step starts 1.5 s later; updateWeightHandler keeps the runnable alive
            // until the target is reached or onDestroy clears it.
            updateWeightHandler.postDelayed(updateWeightRunnable, 1500);
        } else {
            hideCurrentWeight();
        }
    }

    /**
     * Shows the exercise tab content first; the listener creates each child fragment on first use
     * and keeps it in a field, so switching back reuses the same instance.
     */
    private void initRadioGroup() {
        //加载什么类型的Fragment
        slimExerciseFragment = SlimExerciseFragment.newInstance();
        showStatusView(slimExerciseFragment, "SLIM_EXERCISE_FRAGMENT");
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                FragmentManager fragmentManager = getFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                switch (checkedId) {
                    case R.id.slim_main_exercise_radiobtn:
                        isDietFragment = false;
                        if (slimExerciseFragment == null) {
                            slimExerciseFragment = SlimExerciseFragment.newInstance();
                        }
                        // Replaces whatever is in the content container with the exercise fragment
                        // under its tag.
                        showStatusView(slimExerciseFragment, "SLIM_EXERCISE_FRAGMENT");

                        break;
                    case R.id.slim_main_eat_radiobtn:
                        isDietFragment = true;
                        CustomEventUtil.onEvent(getActivity(), "饮食任务5_2");
                        if (slimDietFragment == null)
                            slimDietFragment = SlimDietFragment.newInstance();
                        // Replaces the container with the diet fragment under its own tag.
                        showStatusView(slimDietFragment, "SLIMDIETFRAGMENT");
                        break;
                    default:
                        break;
                }
                fragmentTransaction.commitAllowingStateLoss();
            }
        });
    }

    @Override
    public void onScroll(float scrollY) {
        // Title background opacity grows linearly over the threshold: with changeTitleStatusHeight
        // 628, a scrollY of 314 gives 0.5.
        float alpha = scrollY / changeTitleStatusHeight;
        changeTitleStatus(alpha);

        // At or past the threshold the tab strip is pinned under the title; below it, it goes back
        // into the content. This runs on every scroll event, so the strip is detached and
        // reattached each time.
        if (scrollY >= changeTitleStatusHeight) {
            addTabInHeadAndRemoveFromContent();
        } else {
            addTabInContentAndRemoveFromHead();
        }
    }

    /**
     * 设置标题背景的透明度
     *
     * @param alpha
     */
    private void changeTitleStatus(float alpha) {
        // Clamps alpha into 0 to 1, since onScroll can pass any ratio including values above 1
        // when scrolled far down.
        if (alpha > 1f) {
            alpha = 1f;
        }
        if (alpha < 0f) {
            alpha = 0f;
        }
        tileBackgroundView.setAlpha(alpha);
    }

    private void addTabInContentAndRemoveFromHead() {
        // Null until initScrollView has found the content container.
        if (tabInContentLayout != null) {
            //先移除
            ViewGroup parent = (ViewGroup) tabLayout.getParent();
            if (parent != null) {
                // removeAllViews clears every child of the current parent, so both tab containers
                // must hold nothing but tabLayout.
                parent.removeAllViews();
            }
            //再添加
            tabInContentLayout.addView(tabLayout);
        }
    }

    private void addTabInHeadAndRemoveFromContent() {
        if (tabInContentLayout != null) {
            //先移除
            ViewGroup parent = (ViewGroup) tabLayout.getParent();
            if (parent != null) {
                parent.removeAllViews();
            }
            //再添加
            tabInHeadLayout.addView(tabLayout);
        }
    }

    //------scrollview end----------------

    /**
     * 初始化阶段
     */
    public void initUserStage() {
        // DAOs and the service are taken from applicationEx here, before any other method of this
        // fragment uses them.
        slimDao = applicationEx.getUserDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        findDao = applicationEx.getUserDaoHelper().getFindDao();


        userSlimSchema = slimDao.getUserSlimSchema();
        userSchemaStage = slimDao.getCurrentUserSchemaStage();
        // When the schema or the current stage is missing, nothing more is shown from here and the
        // exercise fragment from initRadioGroup stays.
        if (userSlimSchema != null && userSchemaStage != null) {
            // Today's stored task, if any, looked up by the task code for today.
            userDayTask = slimDao.getUserDayTaskByTaskCode(DateUtils.getTodayTaskCode());
            stageCode = userSchemaStage.getStageCode();     //当前阶段code
            //升阶期的SchemaStage
            upgradeSchemaStage = slimService.upgradeSchemaStage(userSlimSchema, userSchemaStage, currentUser);
            upgradeStageCode = upgradeSchemaStage.getStageCode();   //升阶期阶段code
            //1.如果当前体重<=可接受的体重 说明已经到达目标
            //2.如果当前阶段<升阶阶段说明要升阶了
            //3.如果当前阶段=升阶阶段 同时阶段是控制期或者管理期，则需要判断一下当前时间和阶段结束时间,时间到了要升阶
            double currentWeight = userSlimSchema.getCurrentWeight();
            double targetWeight = userSlimSchema.getTargetWeight();
            // At or below target: stage 1 still goes through the stage check; other stages with no
            // task saved today show the target-reached screen; otherwise the stage check runs as
            // usual.
            if (currentWeight <= targetWeight) {
                //已经到达目标，进入达到目标页面
                if (stageCode == 1) {
                    isUpgradeStage();
                } else {
                    if (userDayTask == null) {
                        isCompleteTarget();
                    } else {
                        isUpgradeStage();
                    }
                }
            } else {
                //还没有达到目标
                //升阶期代码|方法
                isUpgradeStage();
            }

        }
    }

    /**
     * With equal codes, stages 3 to 5 move on once DateUtils.compareDates is true for today
     * against the stage end date, showing the stage-time screen; other stages keep doing today's
     * task. A lower current code than the upgrade code shows the all-stages-complete screen, and a
     * higher one keeps today's task.
     */
    private void isUpgradeStage() {
        if (stageCode == upgradeStageCode) {
            if (stageCode == 3 || stageCode == 4 || stageCode == 5) {
                String currentDate = DateUtils.getCurrentDate();
                String stageEndDate = userSchemaStage.getStageEndDate();
                boolean compareDates = DateUtils.compareDates(currentDate, stageEndDate);
                if (compareDates) {
                    //完成里程碑，显示里程碑的展示页
                    StageUpgradePopWindow stageUpgradePopWindow = new StageUpgradePopWindow(mActivity, applicationEx);
                    stageUpgradePopWindow.show();
                    // The completion fragment replaces the task content, and the tabs, data center
                    // and weight circle stop responding until enableClickView runs again.
                    showStatusView(CompleteStageTimeFragment.newInstance(), "COMPLETE_STAGETIME_FRAGMENT");
                    disableClickView();
                } else {
                    initDayTask();
                }
            } else {
                //还在上一个阶段内，做当前阶段任务
                initDayTask();
            }
        } else if (stageCode < upgradeStageCode) {
            //进阶动画
            disableClickView();
            StageUpgradePopWindow stageUpgradePopWindow = new StageUpgradePopWindow(mActivity, applicationEx);
            stageUpgradePopWindow.show();
            showStatusView(CompleteStageAllFragment.newInstance(), "COMPLETE_STAGEALL_FRAGMENT");
        } else {
            //还在上一个阶段内，做当前阶段任务
            initDayTask();
        }
    }

    //禁用
    private void disableClickView() {
        //减脂计划不能点
        exerciseRadioButton.setClickable(false);
        // Sign-in, discovery and the goal circle stay clickable while the others are blocked.
        recipeRadioButton.setClickable(false);
        //数据中心不能点
        dataCenterImageView.setClickable(false);
        //体重
        currentTextView.setClickable(false);
    }

    //启用
    private void enableClickView() {
        // Called from initDayTask, so a later refresh that lands on today's task undoes
        // disableClickView.
        exerciseRadioButton.setClickable(true);
        recipeRadioButton.setClickable(true);
        //数据中心
        dataCenterImageView.setClickable(true);
        //体重
        currentTextView.setClickable(true);
    }

    /**
     * Shows the target-reached screen and writes one data center record and one line chart point
     * for today, both with all flags 0 and stage code -100; a record is written each time init
     * takes this path.
     */
    private void isCompleteTarget() {
        //1.显示达到目标界面
        showStatusView(CompleteTargetFragment.newInstance(), "COMPLETE_TARGET_FRAGMENT");

        //2.插入一条未减脂成功记录
        DataCenterModel dataCenter = new DataCenterModel();
        // Today is stored as day of month plus a separate "yyyy-MM" year and month, while the
        // chart point uses a full "yyyy-MM-dd" date.
        dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
        dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
        dataCenter.setIsMilestone(0);
        dataCenter.setIsRecord(0);
        dataCenter.setIsAchieveTarget(0);
        dataCenter.setStageCode(-100);
        findDao.saveDataCenterModel(dataCenter);

        //3. 插入线图表
        LineChartModel lineChartModel = new LineChartModel();
        lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        lineChartModel.setIsMilestone(0);
        lineChartModel.setIsRecord(0);
        lineChartModel.setIsAchieveTarget(0);
        lineChartModel.setStageCode(-100);
        findDao.saveLineChartModel(lineChartModel, false);
    }

    /**
     * Re-enables the controls, then loads today's task through getUserDayTask, which replaces any
     * task found in initUserStage.
     */
    private void initDayTask() {
        enableClickView();
        userDayTask = slimDao.getUserDayTask(applicationEx);
        // Only a task with isSubmit 0 is sent to the server, tied to the schema's ussId;
        // submitDayTaskHandler sets the flag to 1 on success.
        if (userDayTask.getIsSubmit() == 0) {
            slimService.saveUserDayTask(getActivity(), submitDayTaskHandler, userDayTask, userSlimSchema.getUssId());
        }
        LogUtil.i("SlimPlanFragment", "initDayTask");
    }

    //保存今日任务
    ValidationHttpResponseHandler submitDayTaskHandler = new ValidationHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                CustomEventUtil.onEvent(getActivity(), "保存今日任务成功5_3_1");
                try {
                    JSONObject obj = new JSONObject(result.getData());
                    // trainingCountMap is copied into the app config only when the reply contains
                    // it.
                    if (obj.has("trainingCountMap")) {
                        String trainingCountMap = obj.optString("trainingCountMap");
                        applicationEx.getUserDaoHelper().setAppConfig("trainingCountMap", trainingCountMap);
                    }
                    UserDayTaskModel.parseUserDayTaskResult(userDayTask, obj);
                    userDayTask.setIsSubmit(1);
                    slimDao.saveUserDayTask(userDayTask);
                } catch (JSONException e) {
                    // On bad JSON the task keeps isSubmit 0, so it is sent again the next time
                    // initDayTask runs.
                    e.printStackTrace();
                }
            }
        }
    };

    //----------------- * 减脂训练 * -----------------------
    //减脂训练
    private SlimExerciseFragment slimExerciseFragment;
    //营养膳食
    private SlimDietFragment slimDietFragment;
    //RadioGroup Tab
    RelativeLayout tabLayout;
    //tab下面的阴影
    ImageView shadowImageView;

    /**
     * Formats weights with one decimal place, for example 68.46 as "68.5" and 55 as "55.0".
     */
    DecimalFormat df = new DecimalFormat("0.0");

    /**
     * weight anim
     */
    double mCurrentWeight;
    private double mTargetWeight;
    RelativeLayout hideRelativelayout;
    /**
     * Step size of the current weight animation, one thirtieth of the gap; set in
     * validateCurrentWeight.
     */
    double diffWeight = 0;
    /**
     * Weight value currently shown on the current circle; 0 means nothing has been shown yet,
     * which blocks the animation.
     */
    double dynamicWeight = 0f;
    /**
     * True makes the animation count upward; recomputed each time validateCurrentWeight starts an
     * animation.
     */
    boolean isWeightLoss = true;

    /**
     * Re-reads the schema so the entry animation gets the latest target, then starts the current
     * weight check; with no schema it posts the EVENT_REFRESHUSERSLIM tag on RxBus with true.
     */
    private void showWeightBallAnim() {
        UserSlimSchemaModel mUserSlimSchema = slimDao.getUserSlimSchema();
        if (mUserSlimSchema != null) {
            mTargetWeight = mUserSlimSchema.getTargetWeight();
            currentTextView.startFirstInAnimation(mActivity, mTargetWeight, mCurrentWeight, goalTextView, currentTextView);
            validateCurrentWeight();
        } else {
            RxBus.getDefault().post(true, "EVENT_REFRESHUSERSLIM");
        }
    }

    /**
     * 显示界面
     *
     * @param f
     * @param tag
     */
    private void showStatusView(Fragment f, String tag) {
        // Uses the activity's support fragment manager to replace whatever fills
        // slim_plan_content_fragment; commitAllowingStateLoss avoids an exception when this runs
        // after state is saved, at the cost of the change not being kept in saved state.
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.slim_plan_content_fragment, f, tag);
        ft.commitAllowingStateLoss();
    }

    //----------------------------------------------------

    @Override
    public void onResume() {
        // Refreshes the sign-in button, restarts the breathing animation and the exercise step
        // task, then replays the count animation if the stored weight differs from the shown
        // value.
        super.onResume();
        getSginInfo();

        if (currentTextView != null) {
            currentTextView.startBreatheAnimation();
        }
        if (slimExerciseFragment != null) {
            slimExerciseFragment.initStepTask();
        }

        UserSlimSchemaModel mUserSlimSchema = slimDao.getUserSlimSchema();
        if (mUserSlimSchema != null) {
            mCurrentWeight = mUserSlimSchema.getCurrentWeight();
            if (dynamicWeight != mCurrentWeight && dynamicWeight != 0d) {
                showWeightBallAnim();
            }
        }
    }

    @Override
    public void onPause() {
        // Stops the circle and sign-in animations while the screen is not visible.
        super.onPause();
        clearPopAnimation();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slim_main;
    }

    @Override
    public void onDestroy() {
        // Unregisters from RxBus and drops pending weight steps so no callback runs against the
        // destroyed view.
        super.onDestroy();
        RxBus.getDefault().unregister(this);
        updateWeightHandler.removeCallbacksAndMessages(null);
        clearPopAnimation();
    }

    private void clearPopAnimation() {
        if (currentTextView != null) {
            currentTextView.cleanAnim();
        }
        if (goalTextView != null) {
            goalTextView.cleanAnim();
        }

        if (signInImageView != null) {
            signInImageView.clearAnimation();
        }
    }

    /**
     * Cache key made of server id and current date, so cached sign-in info is per user and per
     * day; a new day reads a new, empty key.
     */
    private String getSginInfoKey() {
        return "sgininfo_" + applicationEx.getServerId() + "_" + DateUtils.getCurrentDate();
    }

    /**
     * A cached SginInfoVO for today makes the button visible right away; otherwise the button is
     * hidden and the info is fetched, and getSginInfoHandler shows it again.
     */
    private void getSginInfo() {
        if (signInImageView != null) {
            String sginInfoKey = getSginInfoKey();
            Serializable obj = applicationEx.readObject(sginInfoKey);
            if (obj != null && obj instanceof SginInfoVO) {
                SginInfoVO vo = (SginInfoVO) obj;
                signInImageView.setVisibility(View.VISIBLE);
            } else {
                signInImageView.setVisibility(View.GONE);
                applicationEx.getServiceHelper().getMyService().getSginInfo(getSginInfoHandler);
            }
        }
    }

    /**
     * Parses the reply, caches it under today's key for getSginInfo and signIn to read, and shows
     * the sign-in button; a failed request leaves the button hidden.
     */
    private NaturalHttpResponseHandler getSginInfoHandler = new NaturalHttpResponseHandler() {
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                //获取到签到详情
                SginInfoVO mSginInfoVO = SginInfoVO.parseObject(result.getData());
                applicationEx.saveObject(mSginInfoVO, getSginInfoKey());

                signInImageView.setVisibility(View.VISIBLE);
            }

        }

        @Override
        public void onFailure(int statusCode, String errorMessage, String responseString) {
            super.onFailure(statusCode, errorMessage, responseString);
        }

    };

    /**
     * Needs today's cached sign-in info; without it a tap does nothing.
     */
    private void signIn() {
        //查看是否有存储今日签到详情
        String signInfoKey = getSginInfoKey();
        Serializable obj = applicationEx.readObject(signInfoKey);
        if (obj != null && obj instanceof SginInfoVO) {
            final SginInfoVO mSginInfoVO = (SginInfoVO) obj;
            // A sign-in id of "N" is read as already signed in today, which only opens the reward
            // dialog with false.
            boolean isSignInToday = "N".equals(mSginInfoVO.getSginId()) ? true : false;

            if (isSignInToday) {
                //点击显示签到Dialog
                SignInRewardDialog signInRewardDialog = new SignInRewardDialog(mActivity, applicationEx, mSginInfoVO, false);
                signInRewardDialog.show();
            } else {
                showProgressDialog("正在签到...");
                // Signs in with the cached id while a progress dialog is shown; the dialog is
                // dismissed on both success and failure.
                applicationEx.getServiceHelper().getMyService().sginIn(mSginInfoVO.getSginId(), new NaturalHttpResponseHandler() {

                    @Override
                    public void onComplete(Result result) {
                        super.onComplete(result);
                        dismissProgressDialog();
                        if (result.OK()) {
                            List<SginVO> sginData = mSginInfoVO.getData();
                            // Marks only the first entry whose id matches the sign-in id.
                            for (SginVO sginVO : sginData) {
                                if (mSginInfoVO.getSginId().equals(sginVO.getId())) {
                                    sginVO.setIsSgin(true);
                                    break;
                                }
                            }
                            mSginInfoVO.setData(sginData);
                            // Setting the id to "N" and re-saving makes the next tap today open
                            // the dialog instead of signing in again.
                            mSginInfoVO.setSginId("N");
                            applicationEx.saveObject(mSginInfoVO, getSginInfoKey());

                            //点击显示签到Dialog
                            SignInRewardDialog signInRewardDialog = new SignInRewardDialog(mActivity, applicationEx, mSginInfoVO, true);
                            signInRewardDialog.show();
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, String errorMessage, String responseString) {
                        super.onFailure(statusCode, errorMessage, responseString);
                        dismissProgressDialog();
                        // Failures only show the server message; the cached info is left
                        // unchanged, so a later tap retries.
                        ToastUtil.show(errorMessage);
                    }
                });
            }
        }
    }


}
