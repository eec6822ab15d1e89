/*
 * Runs the home screen's "today's task" panel. On each resume it reads the user's slimming plan,
 * current stage and today's task row from the local DAO. It fills a message bar and four task
 * cards (weight, exercise, recipe, photo), then splits the cards into an ongoing list and a
 * completed list by their reward flags. Weight comes either from a manual dialog or from a
 * Bluetooth scale (classic or LE), and both paths end in RecordWeight. RecordWeight saves to the
 * server, then to local tables, then posts a stage-refresh event over RxBus. Reward claims, photo
 * capture and sharing, and the rotating promo banner each run through async HTTP or SDK callbacks
 * that update userDayTask and redraw views. Timers and handlers started here are cancelled in
 * onPause and onDestroy, and initData touches views bound in findViewById, so those must be bound
 * before the first onResume.
 */
package com.callelia.fitness.ui.slim.todaytask;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.alveren.stcore.base.rxbus.RxBus;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserShowHistoryModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.json.user.PhotoDto;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.main.BaseFragment;
import com.callelia.fitness.qingplus.main.MainActivity;
import com.callelia.fitness.service.find.IFindService;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.business.mydevice.DeviceListActivity;
import com.callelia.fitness.ui.find.mydevice.weightingscale.WeightingScaleGuideActivity;
import com.callelia.fitness.business.mydevice.weightingscale.le.BlueToothGattConstant;
import com.callelia.fitness.ui.find.mydevice.weightingscale.le.BlueToothGattContectionNoViewActivity;
import com.callelia.fitness.ui.my.goldcenter.IncomeGoldActivity;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.ui.slim.PoPhotoActivity;
import com.callelia.fitness.ui.slim.UpdateWeightScaleData;
import com.callelia.fitness.ui.slim.exercise.ExerciseReadyActivity;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeActivity;
import com.callelia.fitness.ui.slim.vo.MainIntroduceDto;
import com.callelia.fitness.ui.slim.vo.MainIntroduceListDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.UIUtils;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.bluetooth.BluetoolUtil;
import com.callelia.fitness.util.bluetooth.BluetoothConnectService;
import com.callelia.fitness.util.bluetooth.SelectDevice;
import com.callelia.fitness.util.bluetooth.StringUtils;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraBaseFragment;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.ImagePagerActivity;
import com.callelia.fitness.view.MySeekBar;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.MainIntroduceDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;
import com.callelia.fitness.view.popupwindow.ExerciseSportRewardActivityDialog;
import com.callelia.fitness.view.popupwindow.PoPhotoRewardPopupWindow;
import com.callelia.fitness.view.popupwindow.RecipeRewardPopupWindow;
import com.callelia.fitness.view.popupwindow.WeightRewardPopupWindow;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * 首页今日任务
 */
public class SlimTaskFragment extends BaseFragment implements View.OnClickListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {
    /**
     * Set from ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Cache key under which the promo popup DTO is saved through applicationEx.saveObject.
     * showIntroduceDialog reads it to show cached content at once, before it decides whether to
     * fetch fresh data.
     */
    static final String CACHEKEY_POPUP_INFO = "beauty_v4_system_getpopupinfo";

    /**
     * Built in findViewById from the host activity. It inflates the five card views with a null
     * parent, so sortTaskView can later move each card between the two containers.
     */
    private LayoutInflater mLayoutInflater;

    /**
     * Card views are inflated once and reused for the fragment's life. sortTaskView detaches all
     * of them and re-adds each one to exactly one of the two containers on every refresh.
     */
    private View weightTaskView;
    private View exerciseTaskView;
    private View recipeTaskView;
    private View pophotoTaskView;
    private View messageView;

    /**
     * DAO and service handles, fetched again in initData on every resume.
     */
    private ISlimDao slimDao;
    private ISlimService slimService;
    private IFindService findService;
    private IFindDao findDao;

    private MainActivity mMainActivity;

    private TextView breakfastText;
    private TextView lunchText;
    private TextView dinnerText;
    private TextView nutritionText;

    private TextView breakfastTagText;
    private TextView lunchTagText;
    private TextView dinnerTagText;
    private TextView nutritionTagText;


    /**
     * "Good job" badges, shown once a task's reward has been claimed (reward flag 0) and hidden
     * while it is still claimable.
     */
    private ImageView mWeightGoodJobLayout;
    private ImageView mExerciseGoodJobLayout;
    private ImageView mRecipeGoodJobLayout;
    private ImageView mPoPhotoGoodJobLayout;

    /*
     * 任务view
     */
    private Button mRecordWeightButton;
    private Button mEditWeightButton;
    private Button mIbandWeightBlackButton;

    private Button mWeightMakeSBeanButton;//领取体重赚豆按钮
    /**
     * Claim buttons. Each is visible only when its task is done and the reward flag is still 1,
     * and a click calls getTaskReward with type 1 to 4.
     */
    private Button mExerciseMakeSBeanButton;
    private Button mRecipeMakeSBeanButton;
    private Button mPoPhotoMakeSBeanButton;

    private TextView mWeightConnectTextView;//连接状态
    private TextView mWeightConnectAgainTextView;//重连按钮
    //运动line
    private Button mExerciseStartButton;
    private TextView mMessageContentTextView;

    private TextView mIntroduceMessageContentTextView;

    private TextView mPoPhotoContentTextView;
    /**
     * Shows the exercise progress as "done/total", with the done number enlarged through HTML
     * tags.
     */
    private TextView mExerciseDoneCounTextView;
    private TextView mCurrentWeightTextView;

    /**
     * Scale connection status row. initData hides it when Bluetooth is off, the state-change
     * handler shows it while connecting, and it is hidden again after a reading or a refused
     * enable request.
     */
    private RelativeLayout mWeightConnectLayout;

    //拍照按钮
    private ImageView mPoPhotoEmptyPhotoImageView;
    private Button mPoPhotoShareButton;
    private ImageView mPoPhotoPhotoImageView;
    //运动进度条控件
    private MySeekBar mSportStartSeekBar;
    /**
     * Second, disabled seek bar stacked over the progress bar. Its thumb is the running-man
     * drawable, and both bars are advanced in step by the same timer ticks.
     */
    private SeekBar mSportStartRunningManSeekBar;
    /**
     * Tick counter shared between the timer thread's messages and sleepHandler. It is reset to 0
     * wherever mSeekBarTimer is cancelled, so the next animation starts from the left edge.
     */
    int currentSeekBarIndex = 0;//进度条当前的位置
    /**
     * Drives the running animation in 80 ms ticks. Nulled once the target is reached or the
     * fragment pauses.
     */
    private Timer mSeekBarTimer;

    /**
     * Recreated on each animated updateSportSeekBar call. It receives the timer thread's messages
     * and does the view updates on the thread that created it.
     */
    Handler sleepHandler;

    private ImageView mSportFinishFlagImageView;
    private ImageView mSportNoFinishFlagImageView;
    /**
     * Frame animation used as the running-man thumb. Stopped and nulled in onPause and onDestroy.
     */
    private AnimationDrawable mAnimation;

    /**
     * Holds the message bar and every card whose reward flag is 1. All other cards go into the
     * completed layout below it.
     */
    private LinearLayout mTaskOngoingLayout;
    private LinearLayout main_slim_task_complete_layout;

    private UserModel currentUser;

    private UserSlimSchemaModel userSlimSchema;

    private UserSchemaStageModel userSchemaStage;

    /**
     * Copied from userSchemaStage in RecordWeight. Stages 3, 4 and 5 trigger recalculation of the
     * stage end date.
     */
    private int stageCode;//用户当前阶段

    /**
     * Today's task row. In the checks below, a complete flag of 1 means the task is not yet done
     * and 0 means done. A reward flag of 1 means the reward is still claimable and 0 means it has
     * been claimed.
     */
    private UserDayTaskModel userDayTask;

    /**
     * Cancelled on every banner tick and in onPause and onDestroy, so no welcome timer outlives a
     * banner switch or the visible fragment.
     */
    Timer welTimer;

    /**
     * Default adapter, re-read on each resume. It is also copied into BluetoolUtil so the timeout
     * and read handlers can disable it.
     */
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Classic Bluetooth link to the scale. Created lazily by initBlueToothConnectService and
     * published to BluetoolUtil. It is stopped and cleared after a reading (sendMessage with the
     * end flag), on timeout, and in onDestroy.
     */
    private BluetoothConnectService mConnectionService = null;

    /**
     * Receives the single 30-second timeout tick. It is recreated by each createTimeOutCheck call.
     */
    private Handler mTimeOutHandler;

    /**
     * Discovery helper. A new instance is created for each connect attempt and for each
     * MESSAGE_FAIL retry, and discovery is cancelled once the link reaches the connected state.
     */
    private SelectDevice mSelectDevice;

    /**
     * Bitmap chosen from the camera or album. The previous one is recycled before each
     * replacement, and the last one is recycled in onDestroy.
     */
    Bitmap chooseBitmap;

    private Timer mTimeOutTimer;

    /**
     * Created on first use and then reused. This fragment is passed as its click listener, so its
     * confirm and cancel buttons arrive in onClick.
     */
    private WeightInputDialog weightInputDialog;

    private CommonTipsDialog tipsDialog;

    /**
     * The timeout handler treats an empty value here as "no data received" and then switches the
     * connection mode and offers a reconnect.
     */
    private String mReciveData = "";
    /**
     * Counts rediscovery attempts triggered by MESSAGE_FAIL. No retry is started once it reaches
     * 100.
     */
    private int mRepeatNum = 0;
    /**
     * Set true by the first MESSAGE_READ. After that, failure retries run only if BluetoolUtil no
     * longer holds a connection service.
     */
    private boolean mIsConnectFinish = false;

    private int taskCode;
    private int remainingDays;
    /**
     * Passed to WeightRewardPopupWindow when the weight reward is claimed.
     */
    private double lossWeight; //需要减掉的体重

    private int stageDay;//当前阶段的天数

    /**
     * Single-element list reused to hand the edited photo path to PoPhotoActivity. It is cleared
     * before each add, so only the latest path is sent.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();

    private UserSchemaStageModel upgradeSchemaStage;
    private int upgradeStageCode;


    // Message types sent from the BluetoothConnectService Handler
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * Values of msg.what sent by BluetoothConnectService to mHandler, where each is matched in a
     * switch.
     */
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_FAIL = 6;


    /**
     * Request code for the system "enable Bluetooth" prompt. It is matched in onActivityResult
     * together with the scale guide code (REQUEST_FROM_SLIM) and the LE activity code
     * (REQUEST_FROM_SLIM_LE).
     */
    private static final int REQUEST_ENABLE_BT = 3;

    private static final int REQUEST_FROM_SLIM = 7;

    private static final int REQUEST_FROM_SLIM_LE = 8;

    /**
     * True when today has a supplement meal. It gates clicks on the supplement text, so tapping
     * "no supplement today" does nothing.
     */
    private boolean hasNutrition;

    /**
     * True when at least one device binding of type 1 exists. Set in initVwatch, it decides
     * whether the watch icon opens the tips dialog or goes straight to the exercise screen.
     */
    private boolean isBinding = false;


    /**
     * One shared touch listener that darkens and animates pressed views, reused on every button
     * below.
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    MainIntroduceDialog mIntroduceDialog;

    /**
     * Takes no arguments; all state is loaded from local storage in initData on resume.
     */
    public static SlimTaskFragment newInstance() {
        SlimTaskFragment fragment = new SlimTaskFragment();
        return fragment;
    }

    private ImageView vwatch_connect_image;

    @Override
    public void onResume() {
        // Reloads everything on each resume, so returning from the recipe, exercise, photo or
        // scale screens shows the updated task state.
        super.onResume();

        initData();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancelling here and resetting the index lets the next resume's updateSportSeekBar replay
        // the run from zero instead of two timers racing.
        if (mSeekBarTimer != null) {
            currentSeekBarIndex = 0;
            mSeekBarTimer.cancel();
            mSeekBarTimer = null;
        }
        if (mTimeOutTimer != null) {
            mTimeOutTimer.cancel();
            mTimeOutTimer = null;
        }
        if (mAnimation != null) {
            mAnimation.stop();
            mAnimation = null;
        }
        if(welTimer != null) {
            welTimer.cancel();
            welTimer = null;
        }

        // Drops banner ticks that the timer has already queued but the handler has not yet run, so
        // no fade fires after the pause.
        if(introduceHandler != null) introduceHandler.removeCallbacksAndMessages(null);

        if (introduceTimer != null) {
            introduceTimer.cancel();
            introduceTimer = null;
        }

        if (mIntroduceTimerTask != null) {
            mIntroduceTimerTask.cancel();
            mIntroduceTimerTask = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in init. No RxBus events reach this fragment after its view
        // is gone.
        RxBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    /**
     * 需要在界面销毁的时候关闭蓝牙的连接
     */
    @Override
    public void onDestroy() {
        // Repeats the onPause cleanup, because onDestroy can follow without a matching pause
        // having cleared everything. It also stops the scale connection and frees the chosen
        // bitmap.
        super.onDestroy();
        if (mConnectionService != null) mConnectionService.stop();
        if (mSeekBarTimer != null) {
            currentSeekBarIndex = 0;
            mSeekBarTimer.cancel();
            mSeekBarTimer = null;
        }
        if (mTimeOutTimer != null) {
            mTimeOutTimer.cancel();
            mTimeOutTimer = null;
        }
        if (mAnimation != null) {
            mAnimation.stop();
            mAnimation = null;
        }
        if(welTimer != null) {
            welTimer.cancel();
            welTimer = null;
        }

        if(introduceHandler != null) introduceHandler.removeCallbacksAndMessages(null);

        if (introduceTimer != null) {
            introduceTimer.cancel();
            introduceTimer = null;
        }

        if (mIntroduceTimerTask != null) {
            mIntroduceTimerTask.cancel();
            mIntroduceTimerTask = null;
        }

        if(chooseBitmap != null && !chooseBitmap.isRecycled()) {
            chooseBitmap.recycle();
            chooseBitmap = null;
            // Hints the VM to collect after the large bitmap is recycled.
            System.gc();
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_slim_task;
    }

    @Override
    public void init() {
        // Registered here and unregistered in onDestroyView.
        RxBus.getDefault().register(this);
    }

    /**
     * Refreshes all state from local storage and redraws the cards. It needs the views bound in
     * findViewById.
     */
    public void initData() {
        // Runs first so the watch icon is reset to visible before initExerciseTask may hide it
        // again for a finished exercise task.
        initVwatch();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null) {
            // Shares the adapter through a static field, so the timeout and read handlers can
            // later turn Bluetooth off.
            BluetoolUtil.mBluetoothAdapter = mBluetoothAdapter;
        }
        // The fragment is cast to MainActivity here, so it is only usable inside that activity.
        mMainActivity = (MainActivity) getActivity();
        slimDao = applicationEx.getDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        findService = applicationEx.getServiceHelper().getFindService();
        findDao = applicationEx.getDaoHelper().getFindDao();
        currentUser = applicationEx.getCurrentUser();

        userSlimSchema = slimDao.getUserSlimSchema();

        userSchemaStage = slimDao.getCurrentUserSchemaStage();


        //如果用户没有开启蓝牙的话不显示连接状态
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            // Only hides the row. It is shown again when the connection service reports its
            // connecting state.
            mWeightConnectLayout.setVisibility(View.GONE);
        }

        // Counts scale bindings (type 0). The weigh button turns red when at least one scale is
        // bound and black otherwise.
        int ibandWeicht = applicationEx.getDBService().selectDeviceBindingModelByType(0).size();
        if (ibandWeicht > 0) {
            mIbandWeightBlackButton.setBackgroundResource(R.mipmap.icon_iband_weight_red);
        } else {
            mIbandWeightBlackButton.setBackgroundResource(R.mipmap.icon_iband_weight_black);
        }

        // With no task row stored, it posts the stage-refresh event before the next check reads
        // again. If the row is still missing, no card is populated on this resume.
        if(slimDao.getUserDayTask() == null) refreshUserStage();

        // Every getUserDayTask call is a separate DAO read. taskCode is cached for the card
        // queries and the reward and share requests.
        if (slimDao.getUserDayTask() != null) {
            userDayTask = slimDao.getUserDayTask();
            taskCode = userDayTask.getTaskCode();
            initTodayTask();
        }


    }

    private boolean hasBindDevice() {
        // True as soon as any scale binding (type 0) exists locally.
        return applicationEx.getDBService().selectDeviceBindingModelByType(0).size() > 0;
    }

    public void initTodayTask() {

        // Each init method sets visibility inside its own card first. sortTaskView then places the
        // cards, so it must run last and needs userDayTask's reward flags.
        initMessageBar();
        initWeightTask();
        initExerciseTask();
        initRecipeTask();
        initPoPhotoTask();
        sortTaskView();

    }


    @Override
    public void findViewById() {

        // Cards are inflated with a null parent so they can be attached to either container later.
        // Inflating with a parent would attach them immediately.
        mLayoutInflater = LayoutInflater.from(getActivity());

        main_slim_task_complete_layout = (LinearLayout) findViewById(R.id.slim_task_complete_layout);
        mTaskOngoingLayout = (LinearLayout) findViewById(R.id.main_slim_task_ongoing_layout);

        messageView = mLayoutInflater.inflate(R.layout.include_slim_message, null);
        weightTaskView = mLayoutInflater.inflate(R.layout.include_slim_weight, null);
        exerciseTaskView = mLayoutInflater.inflate(R.layout.include_slim_exercise, null);
        recipeTaskView = mLayoutInflater.inflate(R.layout.include_slim_recipe, null);
        pophotoTaskView = mLayoutInflater.inflate(R.layout.include_slim_pophoto, null);

        /*
         * layout id
         */

        mMessageContentTextView = (TextView) messageView.findViewById(R.id.main_slim_message_content_textview);
        mIntroduceMessageContentTextView = (TextView) messageView.findViewById(R.id.main_slim_introduce_message_content_textview);


        mRecordWeightButton = (Button) weightTaskView.findViewById(R.id.main_slim_record_weight_button);
        mEditWeightButton = (Button) weightTaskView.findViewById(R.id.main_slim_edit_weight_button);
        mIbandWeightBlackButton = (Button) weightTaskView.findViewById(R.id.main_slim_iband_weight_black_button);
        mWeightMakeSBeanButton = (Button) weightTaskView.findViewById(R.id.main_slim_weight_make_sbean_button);
        mCurrentWeightTextView = (TextView) weightTaskView.findViewById(R.id.main_slim_current_weight_textview);
        mWeightGoodJobLayout = (ImageView) weightTaskView.findViewById(R.id.main_slim_weight_goodjob_layout);

        mWeightConnectLayout = (RelativeLayout) weightTaskView.findViewById(R.id.main_slim_iband_weight_connect_layout);
        mWeightConnectTextView = (TextView) weightTaskView.findViewById(R.id.main_slim_iband_weight_connect_tv);
        mWeightConnectAgainTextView = (TextView) weightTaskView.findViewById(R.id.main_slim_iband_weight_connect_again_tv);

        mExerciseStartButton = (Button) exerciseTaskView.findViewById(R.id.main_slim_exercise_start_button);
        mExerciseMakeSBeanButton = (Button) exerciseTaskView.findViewById(R.id.main_slim_exercise_make_sbean_button);
        mExerciseGoodJobLayout = (ImageView) exerciseTaskView.findViewById(R.id.main_slim_exercise_goodjob_layout);

        mExerciseDoneCounTextView = (TextView) exerciseTaskView.findViewById(R.id.main_slim_exercise_done_count_textview);
        mSportStartSeekBar = (MySeekBar) exerciseTaskView.findViewById(R.id.main_slim_sport_seekbar);
        mSportStartRunningManSeekBar = (SeekBar) exerciseTaskView.findViewById(R.id.main_slim_sport_man_seekbar);
        mSportFinishFlagImageView = (ImageView) exerciseTaskView.findViewById(R.id.main_slim_sport_finish_flag);
        mSportNoFinishFlagImageView = (ImageView) exerciseTaskView.findViewById(R.id.main_slim_sport_no_finish_flag);
        // Disabled so the user cannot drag the running-man thumb. Only the timer moves it.
        mSportStartRunningManSeekBar.setEnabled(false);


        mRecipeMakeSBeanButton = (Button) recipeTaskView.findViewById(R.id.main_slim_recipe_make_sbean_button);
        mRecipeGoodJobLayout = (ImageView) recipeTaskView.findViewById(R.id.main_slim_recipe_goodjob_layout);


        breakfastText = (TextView) recipeTaskView.findViewById(R.id.breakfast_text);
        breakfastTagText = (TextView) recipeTaskView.findViewById(R.id.breakfast_tag_text);
        lunchText = (TextView) recipeTaskView.findViewById(R.id.lunch_text);
        lunchTagText = (TextView) recipeTaskView.findViewById(R.id.lunch_tag_text);
        dinnerText = (TextView) recipeTaskView.findViewById(R.id.dinner_text);
        dinnerTagText = (TextView) recipeTaskView.findViewById(R.id.dinner_tag_text);
        nutritionText = (TextView) recipeTaskView.findViewById(R.id.nutrition_text);
        nutritionTagText = (TextView) recipeTaskView.findViewById(R.id.nutrition_tag_text);

        mPoPhotoShareButton = (Button) pophotoTaskView.findViewById(R.id.main_slim_pophoto_share_button);
        mPoPhotoMakeSBeanButton = (Button) pophotoTaskView.findViewById(R.id.main_slim_pophoto_make_sbean_button);
        mPoPhotoContentTextView = (TextView) pophotoTaskView.findViewById(R.id.main_slim_pophoto_content_textview);
        mPoPhotoGoodJobLayout = (ImageView) pophotoTaskView.findViewById(R.id.main_slim_pophoto_goodjob_img);
        mPoPhotoPhotoImageView = (ImageView) pophotoTaskView.findViewById(R.id.main_slim_pophoto_photo_imageview);
        mPoPhotoEmptyPhotoImageView = (ImageView) pophotoTaskView.findViewById(R.id.main_slim_empty_pophoto_photo_imageview);

        // The watch icon lives inside the exercise card, which is why initExerciseTask can hide
        // it.
        vwatch_connect_image = (ImageView) exerciseTaskView.findViewById(R.id.vwatch_connect_image);

    }


    @Override
    public void setListener() {
        // Every click routes to onClick, which dispatches by view id.
        mRecordWeightButton.setOnClickListener(this);
        mEditWeightButton.setOnClickListener(this);
        mIbandWeightBlackButton.setOnClickListener(this);
        mWeightMakeSBeanButton.setOnClickListener(this);
        mWeightConnectAgainTextView.setOnClickListener(this);
        mExerciseStartButton.setOnClickListener(this);
        mExerciseMakeSBeanButton.setOnClickListener(this);
        mRecipeMakeSBeanButton.setOnClickListener(this);
        mPoPhotoEmptyPhotoImageView.setOnClickListener(this);
        mPoPhotoShareButton.setOnClickListener(this);
        mPoPhotoMakeSBeanButton.setOnClickListener(this);
        mPoPhotoPhotoImageView.setOnClickListener(this);

        mIntroduceMessageContentTextView.setOnClickListener(this);

        breakfastText.setOnClickListener(this);
        lunchText.setOnClickListener(this);
        dinnerText.setOnClickListener(this);
        nutritionText.setOnClickListener(this);


        /*
         * 按下变暗的触摸效果
         */
        mRecordWeightButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mEditWeightButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mIbandWeightBlackButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mWeightMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mExerciseStartButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mExerciseMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mRecipeMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mPoPhotoShareButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mPoPhotoMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);

    }

    @Override
    public void onClick(View v) {
        // Also handles the weight dialog's buttons, because that dialog was given this fragment as
        // its listener. Reward types are 1 weight, 2 exercise, 3 recipe and 4 photo.
        switch (v.getId()) {
            case R.id.dialog_cancel_button://手记体重的取消
                CustomEventUtil.onEvent(getActivity(),"取消记录");
                weightInputDialog.dismiss();
                break;
            case R.id.dialog_confirm_button://手记体重确认按钮
                // setWeight leaves the dialog open when the input is empty.
                setWeight();
                break;
            case R.id.main_slim_make_sbean_button://有豆可赚
                Utils.jumpUI(getActivity(), IncomeGoldActivity.class, false, false);
                break;
            case R.id.main_slim_start_button://点击进入计划重置页面
                if (Utils.isLogin(getActivity())) {
                    Utils.jumpUI(getActivity(), SimPlanResetActivity.class, false, false);
                }
                break;
            case R.id.main_slim_exercise_make_sbean_button://运动有豆可赚
                getTaskReward(2);
                break;
            case R.id.main_slim_exercise_start_button://开始或继续甩肉
                CustomEventUtil.onEvent(getActivity(),"开始或继续甩肉");
                Utils.jumpUI(getActivity(), ExerciseReadyActivity.class, false, false);
                break;
            case R.id.main_slim_introduce_message_content_textview://点击活动对话框
                // The banner text reopens the promo dialog only while isHasActivity is true, that
                // is while the banner, not the tip, is showing.
                if(isHasActivity) showIntroduceDialog(true);
                break;
            case R.id.main_slim_pophoto_make_sbean_button://PO照有豆可赚
                getTaskReward(4);
                break;
            case R.id.main_slim_pophoto_photo_imageview://po照后的图片
                // Falls back to the camera when no photo tag is set.
                toBigPhoto(v);
                break;
            case R.id.main_slim_empty_pophoto_photo_imageview://空的图片框
                PoPhoto();
                break;
            case R.id.main_slim_pophoto_share_button://照片的分享按钮
                sharePoPhoto();
                break;
            case R.id.main_slim_recipe_make_sbean_button://饮食总有豆可赚
                getTaskReward(3);
                break;
            case R.id.breakfast_text://早餐
                RecordRecipe(1);
                break;
            case R.id.lunch_text://午餐
                RecordRecipe(2);
                break;
            case R.id.dinner_text://晚餐
                RecordRecipe(3);
                break;
            case R.id.nutrition_text://增补
                // Meal codes 1 to 4 map to breakfast, lunch, dinner and supplement. The supplement
                // opens only when today has one.
                if (hasNutrition) {
                    RecordRecipe(4);
                }
                break;
            case R.id.main_slim_weight_make_sbean_button://有豆可赚
                getTaskReward(1);
                break;
            case R.id.main_slim_iband_weight_black_button://称体重
            // The weigh button and the reconnect link share one path, so a reconnect repeats the
            // full bound-check and mode choice.
            case R.id.main_slim_iband_weight_connect_again_tv://重连
                startConnectWeight();
                break;
            case R.id.main_slim_edit_weight_button://编辑体重
                getInputWeight();
                break;
            case R.id.main_slim_record_weight_button://记录按钮
                // Recording and editing both open the same dialog. RecordWeight then decides
                // whether the complete flag changes.
                getInputWeight();
                break;
        }
    }

    private void initMessageBar() {
        // For logged-in users only. The promo dialog pops automatically only while the per-user
        // "first shown" key is still empty; showIntroduceDialogByData fills that key once it shows
        // a dialog.
        if (Utils.isLogin()) {
            mMessageContentTextView.setText(userDayTask.getTips());
            if(com.callelia.fitness.util.StringUtils.isEmpty(appConfig.get(AppConfig.firstShowIntroduceDialog + currentUser.getServerId()))) {
                showIntroduceDialog(true);
            }else {
                showIntroduceDialog(false);
            }
        }
    }

    /**
     * 对视图进行排序：未领取奖励的在进行中，其余的在已完成
     */
    private void sortTaskView() {
        // Both containers are cleared first because a view can have only one parent. Re-adding a
        // card that is still attached would make addView throw IllegalStateException.
        mTaskOngoingLayout.removeAllViews();
        main_slim_task_complete_layout.removeAllViews();
        // The message bar is always the first entry of the ongoing list.
        mTaskOngoingLayout.addView(messageView);

        // A reward flag of 1 (not yet claimed) keeps the card ongoing, and any other value moves
        // it to completed. Cards are always added in the order weight, exercise, recipe, photo.
        if (userDayTask.getWeightReward() == 1) {
            mTaskOngoingLayout.addView(weightTaskView);
        } else {
            main_slim_task_complete_layout.addView(weightTaskView);
        }

        if (userDayTask.getExerciseReward() == 1) {
            mTaskOngoingLayout.addView(exerciseTaskView);
        } else {
            main_slim_task_complete_layout.addView(exerciseTaskView);
        }

        if (userDayTask.getRecipeReward() == 1) {
            mTaskOngoingLayout.addView(recipeTaskView);
        } else {
            main_slim_task_complete_layout.addView(recipeTaskView);
        }

        if (userDayTask.getShowPhotoReward() == 1) {
            mTaskOngoingLayout.addView(pophotoTaskView);
        } else {
            main_slim_task_complete_layout.addView(pophotoTaskView);
        }
    }


    /*
     * 体重
     */
    private void initWeightTask() {

        // A complete flag of 1 means no weight has been entered today, so only the record button
        // shows.
        if (userDayTask.getWeightComplete() == 1) {//判断有没有录入体重

            mWeightMakeSBeanButton.setVisibility(View.GONE);
            mWeightGoodJobLayout.setVisibility(View.GONE);

            mRecordWeightButton.setVisibility(View.VISIBLE);
        } else {
            // After an entry, a reward flag of 0 shows the badge and 1 shows the claim button. The
            // record button is hidden in both cases, leaving editing to the edit button.
            if (userDayTask.getWeightReward() == 0) {
                mWeightMakeSBeanButton.setVisibility(View.GONE);
                mWeightGoodJobLayout.setVisibility(View.VISIBLE);
            } else {
                mWeightMakeSBeanButton.setVisibility(View.VISIBLE);
                mWeightGoodJobLayout.setVisibility(View.GONE);
            }

            mRecordWeightButton.setVisibility(View.GONE);
            //获取用户某一个任务的体重信息
            UserWeightHistoryModel userWeightHistoryModel = slimDao.getUserWeightHistory(taskCode);
            if (userWeightHistoryModel != null) {

                // Plain string concatenation of the double, for example 62.5 becomes "62.5".
                mCurrentWeightTextView.setText("" + userWeightHistoryModel.getWeight());
            }
        }
    }

    /**
     * 点击手记记录体重的监听：弹出dialog
     */
    private void getInputWeight() {
        CustomEventUtil.onEvent(mMainActivity, "手动记录体重");
        // The dialog is built once and its title reset on each show, so a reused dialog keeps
        // whatever it retains between shows.
        if (weightInputDialog == null) {
            weightInputDialog = AlertDialogUtil.getInputDialog(getActivity(), this, "您的体重");
        }
        weightInputDialog.setTitle("您的体重");
        weightInputDialog.show();

    }

    /**
     * 设置体重
     */
    private void setWeight() {
        // Empty input does nothing and leaves the dialog open. Other input is parsed, rounded by
        // DoubleUtil.decimalOne, and recorded as a manual (non-scale) weight.
        String value = weightInputDialog.getValue();
        if (!TextUtils.isEmpty(value)) {
            weightInputDialog.dismiss();
            RecordWeight(DoubleUtil.decimalOne(Double.parseDouble(value)), false, null);
        }
    }

    /**
     * 保存体重：手记体重或体秤读取的体重
     */
    private void RecordWeight(final double todayWeight, final boolean isFromScale, final String message) {
        // Saves one weight entry. The server request goes first, and local tables are written only
        // after the server replies OK, so a failed request leaves local data untouched.
        CustomEventUtil.onEvent(mMainActivity, "保存体重");

        // The row is built before the request so that the same stage, task code and timestamp
        // values are both sent and later saved locally.
        final UserWeightHistoryModel userWeightHistory = new UserWeightHistoryModel();
        userWeightHistory.setStageServerId(userSchemaStage.getStageServerId());
        userWeightHistory.setUserId(currentUser.getServerId());
        userWeightHistory.setTaskCode(userDayTask.getTaskCode());
        userWeightHistory.setStageCode(userSchemaStage.getStageCode());
        userWeightHistory.setWeight(todayWeight);
        userWeightHistory.setWeightTime(DateUtils.getCurrentLong());
        userWeightHistory.setWeightDate(DateUtils.getCurrentDate());

        ValidationHttpResponseHandler saveWeightHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                // On failure the progress dialog is closed and the user is asked to record again.
                // Nothing local is written.
                dismissProgressDialog();
                showShortToast("记录失败，请重新记录");
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                dismissProgressDialog();
                // On success the writes go in this order: data center row, weight history, chart
                // point, plan weight, day task, user. Then stage dates, the refresh event, the
                // scale extras and the health sync follow.
                if (result.OK()) {
                    DataCenterModel dataCenter = new DataCenterModel();
                    // The data center row is keyed by day of month plus a "yyyy-MM" month string,
                    // marked as a milestone for the current stage.
                    dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
                    dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
                    dataCenter.setIsMilestone(1);
                    dataCenter.setIsRecord(0);
                    dataCenter.setIsAchieveTarget(1);
                    dataCenter.setStageCode(userSchemaStage.getStageCode());
                    findDao.saveDataCenterModel(dataCenter);

                    slimDao.saveUserWeightHistory(userWeightHistory);

                    LineChartModel lineChartModel = new LineChartModel();
                    lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));//当天时间
                    lineChartModel.setIsMilestone(1);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(1);
                    lineChartModel.setStageCode(userSchemaStage.getStageCode());
                    // The chart point stores the weight as text, for example 62.5 becomes "62.5",
                    // dated today as "yyyy-MM-dd".
                    lineChartModel.setWeight(String.valueOf(todayWeight));
                    lineChartModel.setIsShowWeight(true);
                    findDao.saveLineChartModel(lineChartModel, true);

                    userSlimSchema.setCurrentWeight(todayWeight);
                    slimDao.updateUserSlimSchema(userSlimSchema);

                    // Flips the complete flag from 1 to 0 only on the first entry of the day.
                    // Later edits change the weight but keep the first completion time.
                    if (userDayTask.getWeightComplete() == 1) {
                        userDayTask.setWeightComplete(0);
                        userDayTask.setWeightCompleteTime(DateUtils.getCurrentLong());
                        slimDao.updateUserDayTask(userDayTask);
                    }
                    //更新用户体重
                    currentUser.setCurrentWeight(todayWeight);
                    applicationEx.getDBService().updateUser(currentUser);

                    stageCode = userSchemaStage.getStageCode();
                    //第三至第五阶段时体重的处理
                    if (stageCode == 3 || stageCode == 4
                            || stageCode == 5) {
                        // If the plan's computed upgrade stage is past the current one, the
                        // current stage ends today. Otherwise the end time is recalculated from
                        // the stage start time and that stage's starting weight.
                        if (userSlimSchema.upgradeStageCode() > stageCode) {
                            userSchemaStage.setStageEndTime(DateUtils.getCurrentLong());
                            userSchemaStage.setStageEndDate(DateUtils.getCurrentDate());
                        } else {
                            long startTime = userSchemaStage.getStageStartTime();
                            double weight = 0;
                            if (stageCode == 3) weight = userSlimSchema.getFirstStartWeight();
                            else if (stageCode == 4) weight = userSlimSchema.getSecondStartWeight();
                            else if (stageCode == 5) weight = userSlimSchema.getThirdStartWeight();

                            // A stage with no recorded start weight (0) uses today's weight as its
                            // base, so the end-time calculation still gets a non-zero weight.
                            if (weight == 0) weight = todayWeight;
                            long endTime = userSlimSchema.upgradeStageEndTime(stageCode, startTime, weight);

                            String endDate = DateUtils.convertDate(endTime, "yyyy-MM-dd");

                            userSchemaStage.setStageEndTime(endTime);
                            userSchemaStage.setStageEndDate(endDate);
                        }

                        slimDao.updateUserSchemaStage(userSchemaStage);

                        // Sends the stage day number and end date to the server with a plain
                        // handler, whose result this code does not use.
                        slimService.updateStageDay(getActivity(), new ValidationHttpResponseHandler(),
                                userSchemaStage.getStageDayNo(), userSchemaStage.getStageEndDate());
                    }

                    //更新首页UI
                    refreshUserStage();

                    // Only scale readings carry the raw hex message. UpdateWeightScaleData parses
                    // it for the extra body values.
                    if (isFromScale) {//如果是智能体秤
                        UpdateWeightScaleData updateWeightScaleData = new UpdateWeightScaleData(mActivity, applicationEx, currentUser);
                        updateWeightScaleData.initDataFromWeightScale(message);
                    }

                    /*
                     * 同步数据到腾讯健康
                     */
                    if (!com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("regist_sso"))) {
                        // Syncs to the health service only when the regist_sso config is exactly
                        // "0". The record carries weight and BMI, with every other body metric set
                        // to 0.
                        if (applicationEx.getAppConfig("regist_sso").equals("0")) {
                            long mCurrentDataLong = DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"),
                                    "yyyy-MM-dd");
                            BlueToothWeightingModel qqWeightModel = new BlueToothWeightingModel();
                            qqWeightModel.setUserId(currentUser.getServerId());
                            qqWeightModel.setAge(currentUser.getAge());
                            qqWeightModel.setHeigh(currentUser.getHeight());//用户自己设置的身高
                            qqWeightModel.setSex(currentUser.getGender());
                            // 设置isUpdate数据
                            qqWeightModel.setIsUpdate(0);

                            qqWeightModel.setRecordDate(mCurrentDataLong);
                            qqWeightModel.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
                            // BMI uses the height the user entered in centimetres. For example,
                            // 62.5 kg at 170 cm gives 21.6.
                            qqWeightModel.setRbmi(caculateBMI(todayWeight, currentUser.getHeight()));
                            qqWeightModel.setRweight(todayWeight);
                            qqWeightModel.setRbodyfat(0);
                            qqWeightModel.setRbodywater(0);
                            qqWeightModel.setRbone(0);
                            qqWeightModel.setRmuscle(0);
                            qqWeightModel.setRvisceralfat(0);
                            qqWeightModel.setRbmr(0);
                            UpdateToQqHealthHelper qqHealthHelper = new UpdateToQqHealthHelper(getActivity());
                            qqHealthHelper.createWeightDataToQQHeath(qqWeightModel, applicationEx);
                        }
                    }

                    showShortToast("记录成功");
                }
            }
        };
        // The progress dialog opens before the request, and each callback closes it.
        showProgressDialog("保存中");
        slimService.saveUserWeightHistory(getActivity(), saveWeightHandler, userWeightHistory);

    }

    /**
     * 校验体重数据
     * 在范围内时返回体重数据，否则返回null
     */
    public String getWeightValue(double weightValue) {

        // Round-trips the double through a string. It returns the value as text when it lies in 20
        // to 220 inclusive, and otherwise shows a toast and returns null. For example, 19.9 gives
        // null, while 220 gives "220.0".
        String s = String.valueOf(weightValue);
        if (!TextUtils.isEmpty(s)) {

            double value = Double.parseDouble(s);

            if (20 <= value && value <= 220) {//体重的范围值为20~220
                return String.valueOf(value);
            } else {
                Toast.makeText(getActivity(), "体重必须在30~220kg之间", Toast.LENGTH_SHORT).show();
            }
        }
        return null;
    }

    /*
     * 运动
     */
    private void initExerciseTask() {
        // historyOrder is the highest exercise order recorded for today's task, used as the done
        // count. allCount is the number of exercises planned for this stage, the M-stage flag and
        // the exercise day.
        int day = userDayTask.getExerciseDay();
        int isMstage = userDayTask.getIsMstage();
        int historyOrder = slimDao.getMaxOrderExerciseHistoryModels(userDayTask.getTaskCode());
        int allCount = slimDao.getCountOfExerciseSport(userSchemaStage.getStageCode(), isMstage, day);
        // For example, 3 done of 10 becomes "<big><big>3</big></big>/10", rendering the 3 larger.
        String exerciseTaskProgress = "<big><big>" + historyOrder + "</big></big>/" + allCount;

        mExerciseDoneCounTextView.setText(Html.fromHtml(exerciseTaskProgress));
        // The progress bar is redrawn on every resume, even when the task is already complete.
        updateSportSeekBar(allCount, historyOrder);


        // A complete flag of 1 means not finished. The button reads "start" when nothing is done
        // yet (order 0) and "continue" otherwise.
        if (userDayTask.getExerciseComplete() == 1) {//运动任务未完成
            mExerciseMakeSBeanButton.setVisibility(View.GONE);
            mExerciseGoodJobLayout.setVisibility(View.GONE);

            String s = "";
            if (historyOrder == 0) {
                s = "开始甩肉";
            } else {
                s = "继续甩肉";
            }
            mExerciseStartButton.setText(s);
            mExerciseStartButton.setVisibility(View.VISIBLE);
        } else {
            if (userDayTask.getExerciseReward() == 1) {//有豆赚
                mExerciseMakeSBeanButton.setVisibility(View.VISIBLE);
                mExerciseGoodJobLayout.setVisibility(View.GONE);
            } else {
                mExerciseMakeSBeanButton.setVisibility(View.GONE);
                mExerciseGoodJobLayout.setVisibility(View.VISIBLE);
            }
            mExerciseStartButton.setVisibility(View.GONE);
            // The watch icon is hidden once exercise is finished. initVwatch shows it again at the
            // start of the next resume.
            if (vwatch_connect_image != null) {
                vwatch_connect_image.setVisibility(View.GONE);
            }
        }

    }

    /*
     * 饮食
     */
    private void initRecipeTask() {

        if (userDayTask.getRecipeComplete() == 1) {
            // INVISIBLE rather than GONE keeps the recipe card's layout from shifting when the
            // claim button disappears.
            mRecipeMakeSBeanButton.setVisibility(View.INVISIBLE);
            mRecipeGoodJobLayout.setVisibility(View.GONE);
        } else {
            if (userDayTask.getRecipeReward() == 1) {
                mRecipeMakeSBeanButton.setVisibility(View.VISIBLE);
                mRecipeGoodJobLayout.setVisibility(View.GONE);
            } else {
                mRecipeMakeSBeanButton.setVisibility(View.INVISIBLE);
                mRecipeGoodJobLayout.setVisibility(View.VISIBLE);
            }
        }

        // Each meal (codes 1 to 4) is shown from its first history row. A mealTimesStatus of 0
        // shows the planned recipe for today's recipe day and that row's meal times, and any other
        // value lists the recorded food names.
        List<UserRecipeHistoryModel> breakfastHistorys = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 1);
        if (breakfastHistorys == null || breakfastHistorys.size() == 0) {
            resumeRecipeView(breakfastTagText, breakfastText, true);
        } else {
            UserRecipeHistoryModel breakfast = breakfastHistorys.get(0);
            if (breakfast.getMealTimesStatus() == 0) {
                List<DailyRecipeModel> breakfastRecipes = slimDao.getDailyRecipe(userDayTask.getRecipeDay() + "",
                        breakfast.getMealTimes());
                setRecipeDailyText(breakfastText, breakfastRecipes);
            } else {
                setRecipeHistoryText(breakfastText, breakfastHistorys);
            }
            // isSubmit 0 draws the meal in green and any other value in gray. Breakfast and lunch
            // use top-corner tag shapes, while dinner and supplement use bottom-corner ones.
            changeRecipeViewStatus(breakfastTagText, breakfastText, breakfast.getIsSubmit() == 0, true);
        }

        List<UserRecipeHistoryModel> lunchHistory = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 2);
        if (lunchHistory == null || lunchHistory.size() == 0) {
            resumeRecipeView(lunchTagText, lunchText, true);
        } else {
            UserRecipeHistoryModel lunch = lunchHistory.get(0);
            if (lunch.getMealTimesStatus() == 0) {
                List<DailyRecipeModel> lunchRecipes = slimDao.getDailyRecipe(userDayTask.getRecipeDay() + "",
                        lunch.getMealTimes());
                setRecipeDailyText(lunchText, lunchRecipes);
            } else {
                setRecipeHistoryText(lunchText, lunchHistory);
            }
            changeRecipeViewStatus(lunchTagText, lunchText, lunch.getIsSubmit() == 0, true);

        }

        List<UserRecipeHistoryModel> dinnerHistory = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 3);
        if (dinnerHistory == null || dinnerHistory.size() == 0) {
            resumeRecipeView(dinnerTagText, dinnerText, false);
        } else {
            UserRecipeHistoryModel dinner = dinnerHistory.get(0);
            if (dinner.getMealTimesStatus() == 0) {
                List<DailyRecipeModel> dinnerRecipes = slimDao.getDailyRecipe(userDayTask.getRecipeDay() + "",
                        dinner.getMealTimes());
                setRecipeDailyText(dinnerText, dinnerRecipes);
            } else {
                setRecipeHistoryText(dinnerText, dinnerHistory);
            }
            changeRecipeViewStatus(dinnerTagText, dinnerText, dinner.getIsSubmit() == 0, false);
        }


        List<UserRecipeHistoryModel> nutritionHistory = slimDao.getUserRecipeHistorysByMealCode(userDayTask.getTaskCode(), 4);
        // With no supplement history, the planned supplement list decides hasNutrition. The flag
        // ends with the value from the last planned item, and an empty list leaves the flag as the
        // previous refresh set it.
        if (nutritionHistory == null || nutritionHistory.size() == 0) {
            resumeRecipeView(nutritionTagText, nutritionText, false);
            List<DailyRecipeModel> nutritionDailyRecipes = slimDao.getDailyRecipe(userDayTask.getRecipeDay() + "", 4);
            for (DailyRecipeModel model : nutritionDailyRecipes) {
                // A planned item named "无" marks a day without a supplement. The text is replaced
                // and drawn gray.
                if ("无".equals(model.getFoodName())) {
                    hasNutrition = false;
                    nutritionText.setText("今日无增补");
                    changeRecipeViewStatus(nutritionTagText, nutritionText, false, false);
                } else {
                    hasNutrition = true;
                }
            }
        } else {
            hasNutrition = true;
            UserRecipeHistoryModel nutrition = nutritionHistory.get(0);
            if (nutrition.getMealTimesStatus() == 0) {
                List<DailyRecipeModel> nutritionRecipes = slimDao.getDailyRecipe(userDayTask.getRecipeDay() + "",
                        nutrition.getMealTimes());
                setRecipeDailyText(nutritionText, nutritionRecipes);
            } else {
                setRecipeHistoryText(nutritionText, nutritionHistory);
            }
            changeRecipeViewStatus(nutritionTagText, nutritionText, nutrition.getIsSubmit() == 0, false);

        }

    }

    private void resumeRecipeView(TextView tagText, TextView contentText, boolean isTop) {
        // Resets a meal to the green, empty state. isTop picks the top-corner or bottom-corner tag
        // shape.
        tagText
                .setBackgroundResource(
                        isTop ? R.drawable.bg_rect_top_corner_green_without_bottom : R.drawable.bg_rect_bottom_corner_green_without_top);
        contentText.setBackgroundResource(R.drawable.bg_ret_green);
        contentText.setText("");
    }

    private void changeRecipeViewStatus(TextView tagText, TextView contentText, boolean isunSubmit,
                                        boolean isTop) {

        // Unsubmitted meals stay green and submitted ones turn gray, with the same top or bottom
        // shape choice as resumeRecipeView.
        if (isunSubmit) {
            tagText
                    .setBackgroundResource(
                            isTop ? R.drawable.bg_rect_top_corner_green_without_bottom : R.drawable.bg_rect_bottom_corner_green_without_top);
            contentText.setBackgroundResource(R.drawable.bg_ret_green);
        } else {
            tagText
                    .setBackgroundResource(
                            isTop ? R.drawable.bg_rect_top_corner_gray_without_bottom : R.drawable.bg_rect_bottom_corner_gray_without_top);
            contentText.setBackgroundResource(R.drawable.bg_rect_gray);
        }
    }

    private void setRecipeDailyText(TextView contextText, List<DailyRecipeModel> dailyRecipes) {

        // Joins the food names with commas and drops the trailing comma. For example, ["Egg",
        // "Milk"] builds "Egg,Milk," and shows "Egg,Milk".
        StringBuffer contentBuffer = new StringBuffer();
        for (DailyRecipeModel dailyRecipe : dailyRecipes) {
            contentBuffer.append(dailyRecipe.getFoodName()).append(",");
        }
        int length = contentBuffer.length();
        // The text is set only when the buffer is longer than 2 characters. A lone one-character
        // name ("a,", length 2) or an empty list leaves the view unchanged.
        if (contentBuffer.length() > 2) {
            String content = contentBuffer.toString().substring(0, length - 1);
            contextText.setText(content);
        }
    }

    private void setRecipeHistoryText(TextView contextText, List<UserRecipeHistoryModel> dailyRecipes) {

        // Same joining rule as setRecipeDailyText, applied to the recorded history rows instead of
        // the planned recipe.
        StringBuffer contentBuffer = new StringBuffer();
        for (UserRecipeHistoryModel dailyRecipe : dailyRecipes) {
            contentBuffer.append(dailyRecipe.getFoodName()).append(",");
        }
        int length = contentBuffer.length();
        if (contentBuffer.length() > 2) {
            String content = contentBuffer.toString().substring(0, length - 1);
            contextText.setText(content);
        }
    }

    /**
     * 记录饮食
     */
    private void RecordRecipe(int mealCode) {
        // Opens the recipe screen for one meal, passing mealCode 1 to 4 in the bundle.
        CustomEventUtil.onEvent(getActivity(), "点击首页餐次");
        Bundle bundle = new Bundle();
        bundle.putInt("mealCode", mealCode);
        Utils.jumpUI(getActivity(), SlimRecipeActivity.class, false, false, bundle);
    }

    /*
     * PO照集合
     */
    private void initPoPhotoTask() {

        // A complete flag of 1 means no photo today. The tag is cleared so a tap on the image
        // opens the camera, and an empty URL is loaded so no stale photo stays shown.
        if (userDayTask.getShowPhotoComplete() == 1) {//Po照任务未完成
            mPoPhotoMakeSBeanButton.setVisibility(View.GONE);
            mPoPhotoGoodJobLayout.setVisibility(View.GONE);
            mPoPhotoShareButton.setVisibility(View.GONE);
            mPoPhotoContentTextView.setVisibility(View.VISIBLE);
            mPoPhotoContentTextView.setText("还未打卡，马上晒你的运动成果");
            mPoPhotoPhotoImageView.setTag(null);
            mPoPhotoEmptyPhotoImageView.setVisibility(View.VISIBLE);
            GlideUtil.loadRoundCorners(getActivity(), "", mPoPhotoPhotoImageView);
        } else {
            if (userDayTask.getShowPhotoReward() == 0) {
                mPoPhotoMakeSBeanButton.setVisibility(View.GONE);
                mPoPhotoGoodJobLayout.setVisibility(View.VISIBLE);
            } else {
                mPoPhotoMakeSBeanButton.setVisibility(View.VISIBLE);
                mPoPhotoGoodJobLayout.setVisibility(View.GONE);
            }

            mPoPhotoShareButton.setVisibility(View.VISIBLE);
            mPoPhotoContentTextView.setVisibility(View.VISIBLE);

            // With a history row, the note and photo are shown. A one-item PhotoDto (position 0)
            // is stored as the tag, and toBigPhoto reads it for the full-screen viewer.
            UserShowHistoryModel userShowHistoryModel = slimDao.getUserShowHistory(taskCode);
            if (userShowHistoryModel != null) {
                mPoPhotoContentTextView.setText(userShowHistoryModel.getNoteText());
                ArrayList<String> picList = new ArrayList<String>();
                picList.add(userShowHistoryModel.getPhotoUrl());
                PhotoDto photoDto = new PhotoDto(picList, 0);
                mPoPhotoPhotoImageView.setTag(R.id.tag_select_image_photo, photoDto);
                mPoPhotoEmptyPhotoImageView.setVisibility(View.GONE);

                GlideUtil.loadRoundCorners(getActivity(), userShowHistoryModel.getPhotoUrl(), mPoPhotoPhotoImageView);
            }
        }
    }

    /**
     * po照片
     */
    private void PoPhoto() {

        CustomEventUtil.onEvent(mMainActivity, "去PO照");

        // Opens the camera, whose result arrives in tuSDKCameralistener.
        showTuSDKCamera(getActivity());

    }

    /**
     * po好之后照片的放大
     */
    private void toBigPhoto(View v) {
        // No stored PhotoDto means there is no photo yet, so it starts taking one. Otherwise it
        // opens the pager at the stored position with the URL list as an array.
        PhotoDto photoDto = (PhotoDto) v.getTag(R.id.tag_select_image_photo);
        if (photoDto == null) {
            PoPhoto();
            return;
        }
        int size = photoDto.getPhotoList().size();
        String[] photoArray = (String[]) photoDto.getPhotoList().toArray(new String[size]);
        Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
        intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", photoDto.getPosition());
        startActivity(intent);
    }

    /**
     * 获取可赚的豆
     *
     * @param taskType 1体重，2运动，3饮食，4PO照
     */
    private void getTaskReward(final int taskType) {
        // Logs an analytics event per task type (1 weight, 2 exercise, 3 recipe, 4 photo), then
        // requests the reward.
        switch (taskType) {
            case 1:
                CustomEventUtil.onEvent(mMainActivity, "领取体重奖励");
                break;
            case 2:
                CustomEventUtil.onEvent(mMainActivity, "领取首页运动总奖励");
                break;
            case 3:
                CustomEventUtil.onEvent(mMainActivity, "领取首页饮食总奖励");
                break;
            case 4:
                CustomEventUtil.onEvent(mMainActivity, "领取奖励4");
                break;
            default:
                break;
        }

        ValidationHttpResponseHandler getTaskRewardHandler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {

                super.onFailure(statusCode, errorMessage, responseString);
                dismissProgressDialog();
                //如果已经领取过奖励的话
                if (statusCode == 101020) {
                    switch (taskType) {
                        case 1:
                            userDayTask.setWeightReward(0);
                            slimDao.updateUserDayTask(userDayTask);
                            mWeightMakeSBeanButton.setVisibility(View.GONE);
                            mWeightGoodJobLayout.setVisibility(View.VISIBLE);
                            break;
                        case 2:
                            userDayTask.setExerciseReward(0);
                            slimDao.updateUserDayTask(userDayTask);
                            mExerciseMakeSBeanButton.setVisibility(View.GONE);
                            mExerciseGoodJobLayout.setVisibility(View.VISIBLE);
                            break;
                        case 3:
                            userDayTask.setRecipeReward(0);
                            slimDao.updateUserDayTask(userDayTask);
                            mRecipeMakeSBeanButton.setVisibility(View.INVISIBLE);
                            mRecipeGoodJobLayout.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            userDayTask.setShowPhotoReward(0);
                            slimDao.updateUserDayTask(userDayTask);
                            mPoPhotoMakeSBeanButton.setVisibility(View.GONE);
                            mPoPhotoGoodJobLayout.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                    sortTaskView();//刷新视图
                }

                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Result result) {

                super.onComplete(result);
                dismissProgressDialog();
                // Reads the new gold and experience totals plus the amounts just added. The user
                // row is updated only if all four fields parse, because a JSONException skips the
                // setters and leaves the added amounts at 0 or partly read.
                if (result.OK()) {
                    int experience = 0;
                    int gold = 0;
                    int addexperience = 0;
                    int addgold = 0;
                    JSONObject dataObject;
                    try {
                        dataObject = new JSONObject(result.getData());
                        experience = dataObject.getInt("experience");
                        gold = dataObject.getInt("gold");
                        addexperience = dataObject.getInt("addexperience");
                        addgold = dataObject.getInt("addgold");
                        currentUser.setExperience(experience);
                        currentUser.setGold(gold);
                        applicationEx.getDBService().updateUser(currentUser);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Clears the claimed task's reward flag and shows its popup with the added
                    // gold and experience. One DAO update follows, and no card is moved here,
                    // unlike the failure path.
                    switch (taskType) {
                        case 1:
                            userDayTask.setWeightReward(0);
                            showWeightRewardWindow(addgold, addexperience);
                            break;
                        case 2:
                            userDayTask.setExerciseReward(0);
                            showSportRewardWindow(addgold, addexperience);
                            break;
                        case 3:
                            userDayTask.setRecipeReward(0);
                            showRecipeRewardWindow(addgold, addexperience);
                            break;
                        case 4:
                            userDayTask.setShowPhotoReward(0);
                            showPoPhotoRewardWindow(addgold, addexperience);
                            break;
                        default:
                            break;
                    }
                    slimDao.updateUserDayTask(userDayTask);
                    //刷新首页UI
                    refreshUserStage();
                }
            }
        };
        showProgressDialog("领取中");
        // The request identifies the claim by task type, today's task code, the plan id and the
        // current stage code.
        slimService.getTaskReward(getActivity(), getTaskRewardHandler, taskType, taskCode, userSlimSchema.getUssId(),
                userSchemaStage.getStageCode());

    }

    /**
     * 显示与领取体重任务弹框
     */
    private void showWeightRewardWindow(int gold, int exp) {
        // Weight popup, given the lossWeight field along with the amounts just earned.
        WeightRewardPopupWindow weightRewardPopupWindow = new WeightRewardPopupWindow(getActivity(),
                applicationEx, lossWeight, gold, exp);
        weightRewardPopupWindow.show();
    }

    /**
     * 运动任务领取奖励弹框
     */
    private void showSportRewardWindow(int gold, int exp) {
        // The exercise reward is shown as a dialog-style activity that receives gold and exp as
        // intent extras.
        Intent intent = new Intent();
        intent.putExtra("gold", gold);
        intent.putExtra("exp", exp);
        intent.setClass(getActivity(), ExerciseSportRewardActivityDialog.class);
        startActivity(intent);
    }

    private void showRecipeRewardWindow(int gold, int exp) {
        RecipeRewardPopupWindow recipeRewardPopupWindow = new RecipeRewardPopupWindow(getActivity(),
                applicationEx, gold, exp);
        recipeRewardPopupWindow.show();
    }

    private void showPoPhotoRewardWindow(int gold, int exp) {
        PoPhotoRewardPopupWindow poPhotoRewardPopupWindow = new PoPhotoRewardPopupWindow(getActivity(),
                applicationEx, gold, exp);
        poPhotoRewardPopupWindow.show();
    }

    private void sharePoPhoto() {
        // Sharing needs today's photo entry; without one nothing is shared. The button is shown
        // only after the photo task is complete.
        UserShowHistoryModel userShowHistoryModel = slimDao.getUserShowHistory(taskCode);
        if (userShowHistoryModel == null) return;
        String logo = "";
        // Nickname, gender and avatar URL describe the sharer. The avatar falls back to an empty
        // string when it is missing.
        String name = currentUser.getNickName();// 用户名称
        String sex = currentUser.getGender();
        if (currentUser.getAvatarUrl() != null) {
            logo = currentUser.getAvatarUrl();// 用户logo
        }
        final String pic = userShowHistoryModel.getPhotoUrl();// 照片url
        String content = userShowHistoryModel.getNoteText();// 心得等内容描述
        String slimid = userSlimSchema.getUssId();

        showProgressDialog("加载中");
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {

                super.onFailure(statusCode, errorMessage, responseString);
                dismissProgressDialog();
                showShortToast("获取分享链接失败，请重试！");
            }

            @Override
            public void onComplete(Result result) {

                // The progress dialog is closed before parsing, and super.onComplete runs last.
                dismissProgressDialog();
                if (result.OK()) {
                    JSONObject dataObject;
                    try {
                        dataObject = new JSONObject(result.getData());
                        String url = dataObject.getString("url");
                        // "coin" is optional (0 when absent). A positive value is stored as the
                        // user's gold total, and then the returned URL is shared with today's
                        // photo.
                        int coin = dataObject.optInt("coin");
                        if (coin > 0) {
                            currentUser.setGold(coin);
                            applicationEx.getDBService().updateUser(currentUser);
                        }
                        UmengUtil.umengShareUrl(mActivity, null, "挥汗如雨下，成果响当当，po出最新照，瘦身成果求围观，求鉴定！#超级减肥王App#", url, pic);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                super.onComplete(result);
            }
        };
        // Sends the share data together with the user's server code. The reply supplies the share
        // URL.
        slimService.showPhotoShare(mActivity, handler, name, sex, logo, pic, content, slimid,
                currentUser.getServerCode());

    }

    /**
     * 运动进度条及跑步动画
     *
     * @param allCount     运动总数
     * @param currentCount 已完成数
     */
    private void updateSportSeekBar(final int allCount, final int currentCount) {//跑步动画
        // Every call first restores the unfinished look: running man visible, unfinished flag
        // shown, finished flag hidden.
        mSportStartRunningManSeekBar.setVisibility(View.VISIBLE);
        mSportNoFinishFlagImageView.setVisibility(View.VISIBLE);
        mSportFinishFlagImageView.setVisibility(View.GONE);
        // With nothing done, it shows a static marker thumb with 15 dp left padding and zero
        // progress. No timer starts.
        if (currentCount == 0) {
            Drawable mDrawable;

            // Thumb size comes from the seek bar height dimension multiplied by the screen
            // density, used for both width and height.
            int height = (int) (getResources().getDimension(R.dimen.slim_seekbar_height) * getResources()
                    .getDisplayMetrics().density);

            mDrawable = Utils.getNewDrawable(mActivity, R.drawable.blue_mark_icon, height, height);

            mSportStartSeekBar.setPadding(UIUtils.dip2px(getActivity(), 15.0F), 0, 0, 0);

            mSportStartSeekBar.setThumb(mDrawable);
            mSportStartSeekBar.setProgress(0);
            mSportStartRunningManSeekBar.setProgress(0);

        } else {//跑步动画
            mAnimation = (AnimationDrawable) getResources().getDrawable(R.anim.frame_sport_running);
            mSportStartRunningManSeekBar.setThumb(mAnimation);

            // Each exercise is worth 5 ticks. For example, 10 exercises with 3 done give a max of
            // 50 and a target of 15, reached after 15 ticks of 80 ms, about 1.2 seconds.
            final int seekBarMax = allCount * 5;
            mSportStartSeekBar.setMax(seekBarMax);
            mSportStartRunningManSeekBar.setMax(seekBarMax);

            final int backProgress = currentCount * 5;
            sleepHandler = new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    // Once the target is reached, a full bar (target equal to max) swaps in the
                    // finished icon and flag. A partial bar shows a static running frame. The
                    // timer is then cancelled and the index reset.
                    if (currentSeekBarIndex >= backProgress) {
                        if (mSeekBarTimer != null) {
                            //改变进度条的背景
                            if (currentSeekBarIndex >= seekBarMax) {
                                Drawable mDrawable = getResources().getDrawable(R.drawable.icon_sport_man_running_finish);
                                mSportStartRunningManSeekBar.setThumb(mDrawable);
                                mSportStartRunningManSeekBar.setVisibility(View.INVISIBLE);
                                mSportNoFinishFlagImageView.setVisibility(View.GONE);
                                mSportFinishFlagImageView.setVisibility(View.VISIBLE);
                                if (mAnimation != null) {
                                    mAnimation.stop();
                                }
                            } else {
                                Drawable mDrawable = getResources().getDrawable(R.drawable.icon_sport_man_running2);
                                mSportStartRunningManSeekBar.setThumb(mDrawable);
                            }
                        }
                        if (mSeekBarTimer != null) {
                            currentSeekBarIndex = 0;

                            mSeekBarTimer.cancel();
                            mSeekBarTimer = null;
                        }
                        if (mAnimation != null) {
                            mAnimation.stop();
                        }
                    } else {
                        // Each tick advances both bars by one and starts the frame animation if it
                        // is not already running.
                        currentSeekBarIndex++;

                        mSportStartSeekBar.setProgress(currentSeekBarIndex);
                        if (mAnimation != null && !mAnimation.isRunning()) {
                            mAnimation.start();
                        }
                        mSportStartRunningManSeekBar.setProgress(currentSeekBarIndex);
                    }
                }
            };
            final TimerTask mTimerTask = new TimerTask() {

                @Override
                public void run() {
                    // Runs on the timer thread and only posts a message. The view updates happen
                    // in sleepHandler.
                    Message message = new Message();
                    sleepHandler.sendMessage(message);
                }
            };
            mSeekBarTimer = new Timer();
            // First tick after 5 ms, then one every 80 ms until the target is reached.
            mSeekBarTimer.schedule(mTimerTask, 5, 80);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // After the user agrees to enable Bluetooth, the code takes the LE path when the
            // device supports LE and the pref is "4.0". Otherwise it starts classic discovery, the
            // 30-second timeout, and the connection service if that service is idle (state 0).
            case REQUEST_ENABLE_BT://蓝牙回调返回
                if (resultCode == Activity.RESULT_OK) {//请求连接蓝牙

                    if (Utils.isSupportBluetoothLe(mActivity) &&
                            !com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("pref_scaleBleType")) &&
                            applicationEx.getAppConfig("pref_scaleBleType").equals("4.0")) {

                        // The status views are handed to the application object so the LE activity
                        // can update this card's connection row.
                        applicationEx.mWeightConnectAgainTextView = mWeightConnectAgainTextView;
                        applicationEx.mWeightConnectLayout = mWeightConnectLayout;
                        applicationEx.mWeightConnectTextView = mWeightConnectTextView;

                        Intent mIntent = new Intent(mActivity, BlueToothGattContectionNoViewActivity.class);
                        startActivityForResult(mIntent, REQUEST_FROM_SLIM_LE);
                    } else {//如果是2.0的连接列表
                        mSelectDevice = new SelectDevice(mActivity);
                        mSelectDevice.doDiscovery();
                        createTimeOutCheck();

                        if (mConnectionService == null) {
                            initBlueToothConnectService();
                        }
                        if (mConnectionService != null) {
                            //判断蓝牙连接服务的状态
                            if (mConnectionService.getState() == 0)
                                mConnectionService.start();
                        }
                    }
                } else {//未同意打开蓝牙：蓝牙取消连接提示
                    // The user refused to enable Bluetooth, so the status row is hidden and a
                    // toast says Bluetooth is unavailable.
                    mWeightConnectLayout.setVisibility(View.GONE);
                    Toast.makeText(mActivity, "蓝牙不可用", Toast.LENGTH_SHORT).show();
                }
                break;

            case REQUEST_FROM_SLIM://手动连接设备回调
                if (resultCode == Activity.RESULT_OK) {

                    // A missing weight extra defaults to 0, which getWeightValue rejects (below
                    // 20), so no weight is saved. The device log and binding are still written.
                    double mWeight = data.getDoubleExtra("mWeight", 0);//体重
                    String readMessage = data.getStringExtra("readMessage");
                    updataDeviceLog();
                    saveBindingState();
                    if (!com.callelia.fitness.util.StringUtils.isEmpty(getWeightValue(mWeight))) {
                        RecordWeight(DoubleUtil.decimalOne(mWeight), true, readMessage);
                    }
                }
                break;
            case REQUEST_FROM_SLIM_LE://手动连接设备回调低功耗
                //如果回调成功
                if (resultCode == Activity.RESULT_OK) {
                    // Same handling as the guide result, for the LE connection activity.
                    double mWeight = data.getDoubleExtra("mWeight", 0);//体重
                    String readMessage = data.getStringExtra("readMessage");
                    updataDeviceLog();
                    saveBindingState();
                    if (!com.callelia.fitness.util.StringUtils.isEmpty(getWeightValue(mWeight))) {
                        RecordWeight(DoubleUtil.decimalOne(mWeight), true, readMessage);
                    }
                }
                break;
        }
    }

    /**
     * 点击连接体秤的监听
     */
    public void startConnectWeight() {
        // The reconnect link is hidden while a new attempt starts. Unbound users go to the scale
        // guide, and bound users go to the LE activity or the classic connection depending on the
        // saved pref.
        mWeightConnectAgainTextView.setVisibility(View.GONE);

        if (!hasBindDevice()) {
            Intent mIntent = new Intent(mActivity, WeightingScaleGuideActivity.class);
            mIntent.putExtra("fromSlim", "true");
            mIntent.putExtra("bluType", BlueToothGattConstant.esWeightName);
            startActivityForResult(mIntent, REQUEST_FROM_SLIM);
        } else {//已经绑定了设备
            CustomEventUtil.onEvent(mMainActivity, "使用脂肪秤连接");

            if (Utils.isSupportBluetoothLe(mActivity) &&
                    !com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("pref_scaleBleType")) &&
                    applicationEx.getAppConfig("pref_scaleBleType").equals("4.0")) {
                applicationEx.mWeightConnectAgainTextView = mWeightConnectAgainTextView;
                applicationEx.mWeightConnectLayout = mWeightConnectLayout;
                applicationEx.mWeightConnectTextView = mWeightConnectTextView;

                Intent mIntent = new Intent(mActivity, BlueToothGattContectionNoViewActivity.class);
                mIntent.putExtra("bluType", BlueToothGattConstant.esWeightName);
                startActivityForResult(mIntent, REQUEST_FROM_SLIM_LE);

            } else {
                connectWeightScale();
            }
        }
    }

    private void connectWeightScale() {
        // When Bluetooth is off, it asks the system to enable it. The answer returns as
        // REQUEST_ENABLE_BT, where the same discovery steps continue.
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            mSelectDevice = new SelectDevice(mActivity);
            // Discovery, the timeout and the service start run together, so a link that produces
            // no data within 30 seconds triggers the fallback.
            mSelectDevice.doDiscovery();
            //加了30秒的超时定时器
            createTimeOutCheck();
            if (mConnectionService == null) {
                initBlueToothConnectService();
            }
            if (mConnectionService != null) {
                if (mConnectionService.getState() == 0)
                    mConnectionService.start();
            }
        }
    }

    private void initBlueToothConnectService() {
        // The service reports to mHandler. The same instance is published through BluetoolUtil so
        // other code sees the current link.
        mConnectionService = new BluetoothConnectService(mMainActivity, mHandler);
        BluetoolUtil.mConnectionService = mConnectionService;
    }

    private void sendMessage(String message, boolean mIsEnd) {
        // Converts the hex string to bytes and writes them to the open link. Empty strings and
        // failed conversions write nothing.
        if (message.length() > 0) {
            byte[] data = StringUtils.hexStringToByteArray(message);
            if (data != null) {
                mConnectionService.write(data);
            }
        }
        // With the end flag, the service is stopped and both references are cleared, so the next
        // connection creates a fresh service.
        if (mIsEnd) {
            if (mConnectionService != null) {
                mConnectionService.stop();
            }
            mConnectionService = null;
            BluetoolUtil.mConnectionService = null;
        }
    }

    /**
     * 超时检查，30秒内没有收到数据则提示重连
     */
    private void createTimeOutCheck() {
        // Cancels any earlier timeout first, so only one 30-second check is pending at a time.
        if (mTimeOutTimer != null) {
            mTimeOutTimer.cancel();
            mTimeOutTimer = null;
        }
        mTimeOutHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                // Runs only when no data arrived. On LE-capable devices it toggles the scale pref
                // between "4.0" and "2.1", so the next attempt tries the other mode.
                if (mReciveData.equals("")) {//没有数据传输进来回调
                    if (Utils.isSupportBluetoothLe(mActivity)) {
                        if (!com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("pref_scaleBleType")) &&
                                applicationEx.getAppConfig("pref_scaleBleType").equals("4.0")) {
                            applicationEx.setAppConfig("pref_scaleBleType", "2.1");
                        } else {
                            applicationEx.setAppConfig("pref_scaleBleType", "4.0");
                        }
                    }

                    // Offers the reconnect link, then stops the link and turns Bluetooth off, so a
                    // retry starts from a clean state.
                    mWeightConnectTextView.setText("蓝牙开小差了，点击");
                    mWeightConnectAgainTextView.setVisibility(View.VISIBLE);
                    if (mConnectionService != null) {
                        mConnectionService.stop();
                        mConnectionService = null;
                    }
                    if (BluetoolUtil.mBluetoothAdapter != null) {
                        BluetoolUtil.mBluetoothAdapter.disable();
                    }
                }
                super.handleMessage(msg);
            }
        };
        final TimerTask mTimerTask = new TimerTask() {

            @Override
            public void run() {
                mTimeOutHandler.sendEmptyMessage(0);
            }
        };
        mTimeOutTimer = new Timer();
        // A one-shot check after 30000 ms. MESSAGE_READ cancels it when a reading arrives in time.
        mTimeOutTimer.schedule(mTimerTask, 30000);
    }


    /**
     * Runs service callbacks on the main thread. State codes in arg1 are 0 (idle), 2 (connecting)
     * and 3 (connected), and reaching state 3 sends the user's data and stops discovery.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE://蓝牙的状态发生了变化
                    switch (msg.arg1) {
                        case 0://未连接
                            mWeightConnectAgainTextView.setVisibility(View.GONE);
                            mWeightConnectTextView.setText("设备未连接");
                            break;
                        case 2://正在连接
                            mWeightConnectLayout.setVisibility(View.VISIBLE);
                            mWeightConnectAgainTextView.setVisibility(View.GONE);
                            mWeightConnectTextView.setText("连接中，请光脚站上秤哦~");
                            break;
                        case 3://已连接，发送用户数据
                            mWeightConnectAgainTextView.setVisibility(View.GONE);
                            mWeightConnectTextView.setText("数据正在上传，耐心等一小会儿哦");

                            String mData = StringUtils.assembingData(applicationEx.getCurrentUser());
                            sendMessage(mData, false);

                            mSelectDevice.cancelDiscovery();
                            break;
                    }
                    break;
                case MESSAGE_WRITE:
                    break;
                case MESSAGE_READ:
                    // The first reading marks the connection finished and cancels the timeout
                    // before the data is handled.
                    mIsConnectFinish = true;
                    if (mTimeOutTimer != null) {
                        mTimeOutTimer.cancel();
                        mTimeOutTimer = null;
                    }
                    byte[] readBuf = (byte[]) msg.obj;
                    // Copies the first arg1 bytes of the buffer. Any position past the buffer's
                    // length stays 0.
                    byte[] data = new byte[msg.arg1];
                    if (data != null) {
                        for (int i = 0; i < data.length; i++) {
                            if (i < readBuf.length) {
                                data[i] = readBuf[i];
                            }
                        }
                    }

                    // Converts the bytes to a lowercase-style hex string. subStringData reads
                    // characters 6 to 9 after the "cf" prefix as hex tenths of a kilogram, for
                    // example "0271" gives 625, or 62.5 kg.
                    String readMessage = StringUtils.bytes2HexString(data);
                    //体重
                    double mWeight = subStringData(readMessage, 6, 10) / 10f;
                    // 体重精确到小数点后1位
                    String normalWeight = String.format(Locale.US, "%.1f", mWeight).trim();
                    // Rounds the reading to one decimal through a Locale.US string, so the decimal
                    // separator is always a dot before parsing.
                    double doubleNormalWeight = Float.parseFloat(normalWeight);

                    // Data without the "cf" prefix gives 0, which falls outside 20 to 220, so no
                    // weight is recorded from it.
                    if (!com.callelia.fitness.util.StringUtils.isEmpty(getWeightValue(doubleNormalWeight))) {
                        RecordWeight(DoubleUtil.decimalOne(doubleNormalWeight), true, readMessage);
                    }

                    // The device log and binding are saved on every reading. The closing command
                    // ends the link, Bluetooth is turned off, and the status row is hidden.
                    updataDeviceLog();
                    saveBindingState();
                    sendMessage("fd35000000000035", true);
                    if (BluetoolUtil.mBluetoothAdapter != null) {
                        BluetoolUtil.mBluetoothAdapter.disable();
                    }
                    mWeightConnectLayout.setVisibility(View.GONE);

                    break;
                case MESSAGE_DEVICE_NAME://获取到蓝牙设备的名称
                    mWeightConnectAgainTextView.setVisibility(View.GONE);
                    // Shows the name of the device the service last reported.
                    mWeightConnectTextView.setText("发现设备:  " + BluetoolUtil.lastDevice.getName());
                    break;
                case MESSAGE_TOAST:
                    Toast.makeText(mActivity, msg.getData().getString("toast"), Toast.LENGTH_SHORT).show();
                    break;
                case MESSAGE_FAIL:
                    // Retries discovery up to 100 times, and only while no reading has finished or
                    // the shared service reference has been cleared.
                    if (mRepeatNum < 100) {
                        if (!mIsConnectFinish || BluetoolUtil.mConnectionService == null) {
                            mSelectDevice = new SelectDevice(mActivity);
                            mSelectDevice.doDiscovery();
                            mRepeatNum++;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    private void updataDeviceLog() {
        // Logs the last connected device's name and address as a scale (type 0) with sync status
        // "N". It then sends every unsynced log, and needs BluetoolUtil.lastDevice to be set.
        DeviceLogModel mDeviceLogModel = new DeviceLogModel();

        mDeviceLogModel.setPrivatedeviceName(BluetoolUtil.lastDevice.getName());
        mDeviceLogModel.setUserId(currentUser.getServerId());
        mDeviceLogModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
        mDeviceLogModel.setAppVersion("" + applicationEx.getPackageInfo().versionName);
        mDeviceLogModel.setDeviceType(0);//1.v-watch,0.体秤
        mDeviceLogModel.setDeviceActor("2");
        mDeviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setSyncStatus("N");
        applicationEx.getDBService().saveDeviceLogModel(mDeviceLogModel);

        ArrayList<DeviceLogModel> mDeviceLogModelList = new ArrayList<>();
        mDeviceLogModelList = (ArrayList) applicationEx.getDBService().selectDeviceLogModelByState("N");
        if (mDeviceLogModelList.size() > 0) {
            applicationEx.getServiceHelper().getFindService().sendDeviceLogDate(mActivity, mDeviceLogModelList);
        }
    }

    //保存设备绑定状态
    private void saveBindingState() {
        // Passes a new scale binding, dated today and named "iBandG1", to the DB on every reading.
        // It then sends all bindings still marked "N".
        DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
        mDeviceBindingModel.setAppVersion("" + applicationEx.getPackageInfo().versionName);
        mDeviceBindingModel.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));
        mDeviceBindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
        mDeviceBindingModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
        mDeviceBindingModel.setDeviceName("iBandG1");
        mDeviceBindingModel.setDeviceType(0);//0.体重称,1.智能手表
        mDeviceBindingModel.setSyncStatus("N");
        mDeviceBindingModel.setUserId(currentUser.getServerId());
        applicationEx.getDBService().saveDeviceBindingModel(mDeviceBindingModel);

        ArrayList<DeviceBindingModel> mDeviceBindingModelList = new ArrayList<>();
        mDeviceBindingModelList = (ArrayList) applicationEx.getDBService().selectDeviceBindingModelByState("N");
        if (mDeviceBindingModelList.size() > 0) {
            findService.sendWeightingScaleBind(mActivity, mDeviceBindingModelList);
        }
    }

    /**
     * 对16进制数据转换为10进制，数据不以cf开头时返回0
     */
    private int subStringData(String msg, int x, int y) {
        int result = 0;
        // Strips the "cf" prefix and parses characters x to y-1 of the rest as hex. For example,
        // "cf0000000271" with x=6 and y=10 reads "0271", which is 625.
        if (msg.startsWith("cf")) {
            msg = msg.substring(2);
            String temp = msg.substring(x, y);
            result = Integer.valueOf(temp, 16);
        }
        return result;
    }

    /**
     * 通过体重和身高计算BMI值
     */
    private double caculateBMI(double mWeight, int mHeight) {
        // Uses weight in kilograms and height in centimetres, rounded to one decimal. For example,
        // 62.5 kg at 170 cm gives 625000/28900 = 21.626, shown as 21.6. A non-positive height
        // leaves the value at 0.
        double rbmi = 0;
        DecimalFormat df = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));

        if (rbmi == 0) {
            if (mHeight > 0) {
                rbmi = 10000 * mWeight / (mHeight * mHeight);
            }
        }
        return Double.parseDouble(df.format(rbmi));
    }

    /**
     * 通知刷新用户阶段
     */
    private void refreshUserStage() {
        // Posts true under the "EVENT_REFRESHUSERSTAGE" tag for subscribers registered with RxBus.
        RxBus.getDefault().post(Boolean.valueOf(true), "EVENT_REFRESHUSERSTAGE");
    }

    private void initVwatch() {
        // The icon is made visible on each resume. A bound watch (type 1) shows it green,
        // otherwise white, and it shares one listener with the tips dialog.
        vwatch_connect_image.setVisibility(View.VISIBLE);

        List<DeviceBindingModel> mList = ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByType(1);
        isBinding = (mList.size() > 0);

        vwatch_connect_image.setBackgroundResource(isBinding ? R.mipmap.icon_vwatch_exercise_green : R.mipmap.icon_vwatch_exercise_white);

        vwatch_connect_image.setOnClickListener(vwatchOnclickListener);
        vwatch_connect_image.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    private void showBindingDialog() {
        // Unbound users get the tips dialog, built on first use, whose confirm button opens the
        // device list. Bound users go straight to the exercise screen.
        if (!isBinding) {
            if (tipsDialog == null) {
                tipsDialog = AlertDialogUtil
                        .getCommonTipsDialog(getActivity(), "温馨提示", "一键连接朵唯MISD手表，运动起来更方便！", "确定", "取消",
                                vwatchOnclickListener);
            }
            tipsDialog.show();
        } else {
            Utils.jumpUI(getActivity(), ExerciseReadyActivity.class, false, false);
        }
    }

    /**
     * One listener serves the watch icon and both buttons of the tips dialog, told apart by view
     * id.
     */
    private View.OnClickListener vwatchOnclickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.confirm_btn:
                    tipsDialog.dismiss();
                    Utils.jumpUI(getActivity(), DeviceListActivity.class);
                    break;
                case R.id.cancle_btn:
                    tipsDialog.dismiss();
                    break;
                case R.id.vwatch_connect_image:
                    showBindingDialog();
                    break;
            }
        }
    };


    /**
     * State shared by the rotating banner: isHasActivity gates banner clicks, and the handler and
     * timer are cancelled in the lifecycle callbacks.
     */
    boolean isHasActivity = false;
    Handler introduceHandler;
    Timer introduceTimer;
    TimerTask mIntroduceTimerTask;

    private void showIntroduceDialog(final boolean isShowDialog) {
        // Cached content is shown first. The server is contacted only when there is no cache or
        // today's "fetched" key (keyed by today's task code) is still empty, so the fetch happens
        // at most once a day.
        if (applicationEx.isReadDataCache(CACHEKEY_POPUP_INFO)) {

            MainIntroduceDto mainIntroduceDto = (MainIntroduceDto) applicationEx.readObject(CACHEKEY_POPUP_INFO);

            // A non-empty list shows the promo text in the banner in place of the tip and starts
            // the rotation. An empty list keeps the plain tip.
            if (mainIntroduceDto.getMainIntroduceListDto().size() > 0) {

                isHasActivity = true;
                mIntroduceMessageContentTextView.setText(Html.fromHtml("<font color='#FE5A7D'>" + mainIntroduceDto.getPopupInfoContent() + "</font>"));
                mIntroduceMessageContentTextView.setVisibility(View.VISIBLE);
                mMessageContentTextView.setVisibility(View.GONE);
                introduceTimer();
            } else {
                isHasActivity = false;
                mIntroduceMessageContentTextView.setVisibility(View.GONE);
                mMessageContentTextView.setVisibility(View.VISIBLE);
            }
            if (isShowDialog) {
                showIntroduceDialogByData(mainIntroduceDto.getMainIntroduceListDto());
            }
            if (!com.callelia.fitness.util.StringUtils.isEmpty(appConfig.get(AppConfig.getIntroduceByDate + DateUtils.getTodayTaskCode()))) {
                return;
            }
        }


        RequestParams params = new RequestParams();
        slimService.getPopupInfo(params, new NaturalHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {

                super.onComplete(result);

                // A non-OK result changes nothing. The cache and today's key stay as they were, so
                // the next call tries again.
                boolean isOk = result.OK();

                try {
                    if (isOk) {

                        JSONObject jsonObject = new JSONObject(result.getData());
                        final MainIntroduceDto mainIntroduceDto = MainIntroduceDto.parse(jsonObject);

                        // Marks today as fetched as soon as a reply parses, whichever branch
                        // follows.
                        appConfig.set(AppConfig.getIntroduceByDate + DateUtils.getTodayTaskCode(), "true");

                        // When the dialog is requested but a cache already existed, the cached
                        // branch above has already shown it, so nothing runs here. The new data is
                        // only cached for later.
                        if (isShowDialog && mainIntroduceDto.getMainIntroduceListDto().size() > 0) {
                            if (!applicationEx.isReadDataCache(CACHEKEY_POPUP_INFO)) {

                                isHasActivity = true;
                                mIntroduceMessageContentTextView.setText(Html.fromHtml("<font color='#FE5A7D'>" + mainIntroduceDto.getPopupInfoContent() + "</font>"));
                                mIntroduceMessageContentTextView.setVisibility(View.VISIBLE);
                                mMessageContentTextView.setVisibility(View.GONE);
                                introduceTimer();
                                showIntroduceDialogByData(mainIntroduceDto.getMainIntroduceListDto());
                            }
                        } else if (mainIntroduceDto.getMainIntroduceListDto().size() > 0) {
                            isHasActivity = true;
                            mIntroduceMessageContentTextView.setText(Html.fromHtml("<font color='#FE5A7D'>" + mainIntroduceDto.getPopupInfoContent() + "</font>"));
                            mIntroduceMessageContentTextView.setVisibility(View.VISIBLE);
                            mMessageContentTextView.setVisibility(View.GONE);
                            introduceTimer();

                        } else {
                            isHasActivity = false;
                            mIntroduceMessageContentTextView.setVisibility(View.GONE);
                            mMessageContentTextView.setVisibility(View.VISIBLE);
                        }
                        // Overwrites the cache with the latest reply, including an empty list.
                        applicationEx.saveObject(mainIntroduceDto, CACHEKEY_POPUP_INFO);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void showIntroduceDialogByData(List<MainIntroduceListDto> mainIntroduceListDtos) {
        // An empty or null list shows nothing. Otherwise the per-user "first shown" key is set, so
        // later resumes do not pop the dialog automatically.
        if(mainIntroduceListDtos != null && mainIntroduceListDtos.size() > 0 ) {
            appConfig.set(AppConfig.firstShowIntroduceDialog + currentUser.getServerId(), "true");
            mIntroduceDialog = AlertDialogUtil.getMainIntroduceDialog(mMainActivity, mainIntroduceListDtos, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    switch (v.getId()) {
                        case R.id.dismiss_btn:
                            mIntroduceDialog.dismiss();
                            break;
                    }
                }
            });
            mIntroduceDialog.show();
        }
    }


    /**
     * 1 while the promo banner is showing and 0 while the plain tip is showing. Both the tick
     * handler and the fade-out listener read it.
     */
    int introduceIndex = 0;

    private void introduceTimer() {

        final AnimationSet mAnimIn = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        final AnimationSet mAnimOut = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out2);
        // Starts at 1 because every caller has just made the banner visible.
        introduceIndex = 1;

        introduceHandler = new Handler() {

            @Override
            public void handleMessage(Message msg) {
                if(welTimer != null) {
                    welTimer.cancel();
                    welTimer = null;
                }

                // Each tick fades out the visible text and fades in the other one, then flips the
                // index. isHasActivity is kept in step so clicks only work on the banner.
                if(introduceIndex == 0) {
                    isHasActivity = true;
                    mMessageContentTextView.startAnimation(mAnimOut);
                    mIntroduceMessageContentTextView.setVisibility(View.VISIBLE);
                    introduceIndex = 1;
                    mIntroduceMessageContentTextView.startAnimation(mAnimIn);
                } else if (introduceIndex == 1){
                    mIntroduceMessageContentTextView.startAnimation(mAnimOut);
                    isHasActivity = false;
                    introduceIndex = 0;
                    mMessageContentTextView.setVisibility(View.VISIBLE);

                    mMessageContentTextView.startAnimation(mAnimIn);
                }
            }
        };

        // Earlier tasks and timers are cancelled before new ones are made, so repeated calls do
        // not stack several rotations.
        if (mIntroduceTimerTask != null) {
            mIntroduceTimerTask.cancel();
            mIntroduceTimerTask = null;
        }

        mIntroduceTimerTask = new TimerTask() {

            @Override
            public void run() {
                Message message = new Message();
                introduceHandler.sendMessage(message);
            }
        };

        if (introduceTimer != null) {
            introduceTimer.cancel();
            introduceTimer = null;
        }

        // Rotation starts only when there is a non-empty tip to switch to. It first fires after 5
        // s and then every 5 s.
        if(!com.callelia.fitness.util.StringUtils.isEmpty(mMessageContentTextView.getText().toString().trim())) {
            introduceTimer = new Timer();
            //每5秒切换一次，延时5秒
            introduceTimer.schedule(mIntroduceTimerTask, 5000, 5000);
        }


        mAnimIn.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }
        });

        mAnimOut.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The index has already flipped when the fade-out ends. 0 means the banner just
                // faded out, so it is hidden, and 1 means the tip is hidden.
                if(introduceIndex == 0) {
                    mIntroduceMessageContentTextView.setVisibility(View.GONE);

                }else if(introduceIndex == 1) {
                    mMessageContentTextView.setVisibility(View.GONE);
                }

            }
        });

    }

    /*
     * TuSDK start
     */

    /**
     * 打开TuSDK相机
     */
    private void showTuSDKCamera(Activity activity) {
        // Does nothing without an activity. Otherwise the camera opens and reports back through
        // tuSDKCameralistener.
        if (activity == null) return;
        DefineCameraUtils.showCamera(getActivity(), tuSDKCameralistener, true, 1);
    }

    DefineCameraBaseFragment.TuSDKDefineCameraListener tuSDKCameralistener = new DefineCameraBaseFragment.TuSDKDefineCameraListener() {
        @Override
        public void onSuccessCamera(TuSdkResult result) {

            try {
                // Recycles the previous bitmap before keeping the new one. A result without an
                // image leaves chooseBitmap null.
                if(chooseBitmap != null && !chooseBitmap.isRecycled()) {
                    chooseBitmap.recycle();
                    chooseBitmap = null;
                }
                if(result.image != null) {
                    chooseBitmap = result.image;
                    // Sends the captured bitmap to the rotate-and-crop editor with this fragment
                    // as delegate. The edited file path arrives in
                    // onTuEditTurnAndCutFragmentEditedUrl.
                    ShowEditFilterClass.openTuEditTurnAndCut(getActivity(), chooseBitmap, SlimTaskFragment.this, 2,1);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public void onSuccessAblum(String url) {
            // An album pick is loaded as a scaled bitmap from its path and then follows the same
            // editing path as a camera shot.
            if(url != null) {
                if(chooseBitmap != null && !chooseBitmap.isRecycled()) {
                    chooseBitmap.recycle();
                    chooseBitmap = null;
                }
                chooseBitmap = PhotoUtils.getZoomBitmap(url);
                ShowEditFilterClass.openTuEditTurnAndCut(getActivity(), chooseBitmap, SlimTaskFragment.this, 2,1);
            }
        }
    };

    @Override
    public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {
    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrl(TuEditTurnAndCutFragment fragment, String url) {
        // Closes the editor immediately unless it shows a preview of the result.
        if(!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }
        // Stops when the fragment is being destroyed or no path came back. Otherwise the single
        // edited path is sent to the photo posting screen.
        if(isDestroy || com.callelia.fitness.util.StringUtils.isEmpty(url)) return;
        imagePaths.clear();
        imagePaths.add(url);
        Intent mIntent = new Intent(getActivity(),PoPhotoActivity.class);
        mIntent.putExtra("imagePaths",imagePaths);
        startActivity(mIntent);
    }

    @Override
    public boolean onTuEditTurnAndCutFragmentEditedAsync(TuEditTurnAndCutFragment fragment, TuSdkResult result) {
        return false;
    }

    /*
     * TuSDK end
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binds ButterKnife on the root view that BaseFragment inflates. onDestroyView releases
        // the binding.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

}
