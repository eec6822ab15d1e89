/*
 * Runs the home weight-loss screen. Visitors, and logged-in users without a plan, get a rotating
 * welcome carousel; a user with a plan gets a stage header with day counters and four daily task
 * cards (weight, exercise, meals, photo). onResume calls initData, which loads the plan and stage
 * from the DAOs. initUserStage then either shows a status panel or builds today's task through
 * initDayTask. User actions call the slim service with response handlers that update the shared
 * models and then re-run initDayTask, initUserStage or initData to redraw. A weight can also come
 * from a Bluetooth scale, either over a classic connection driven by mHandler and a 30-second
 * watchdog, or from a Bluetooth LE activity whose result arrives in onActivityResult.
 */
package com.callelia.fitness.ui.slim;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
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
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.R;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.UserAllCalsModel;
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
import com.callelia.fitness.ui.find.bodysence.BodySenceMainActivity;
import com.callelia.fitness.business.datacenter.DataCenterActivity;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.business.mydevice.DeviceListActivity;
import com.callelia.fitness.business.mydevice.weightingscale.WeightingScaleGuideActivity;
import com.callelia.fitness.business.mydevice.weightingscale.le.BlueToothGattConstant;
import com.callelia.fitness.ui.find.mydevice.weightingscale.le.BlueToothGattContectionNoViewActivity;
import com.callelia.fitness.ui.my.goldcenter.IncomeGoldActivity;
import com.callelia.fitness.ui.my.messagecenter.SettingAnounceActivity;
import com.callelia.fitness.ui.my.slimplan.MySimPlanActivity;
import com.callelia.fitness.ui.my.slimplan.SimPlanResetActivity;
import com.callelia.fitness.ui.slim.exercise.ExerciseReadyActivity;
import com.callelia.fitness.ui.slim.recipe.SlimRecipeActivity;
import com.callelia.fitness.ui.slim.recipe.TomorrowRecipeActivity;
import com.callelia.fitness.ui.slim.view.SlimScrollView;
import com.callelia.fitness.ui.slim.vo.MainIntroduceDto;
import com.callelia.fitness.ui.slim.vo.MainIntroduceListDto;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CustomEventUtil;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.GlideUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.NativeUtil;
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
import com.callelia.fitness.view.animation.Rotate3dAnimation;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.MainIntroduceDialog;
import com.callelia.fitness.view.dialog.MstageBeginDialog;
import com.callelia.fitness.view.dialog.MstageEndDialog;
import com.callelia.fitness.view.dialog.MstageOverDialog;
import com.callelia.fitness.view.dialog.WeightInputDialog;
import com.callelia.fitness.view.popupwindow.ExerciseSportRewardActivityDialog;
import com.callelia.fitness.view.popupwindow.PoPhotoRewardPopupWindow;
import com.callelia.fitness.view.popupwindow.RecipeRewardPopupWindow;
import com.callelia.fitness.view.popupwindow.WeightRewardPopupWindow;
import com.umeng.analytics.MobclickAgent;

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
 * 首页瘦身fragment
 */
@SuppressLint("InflateParams")
public class SlimFragment extends BaseFragment implements View.OnClickListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

    /**
     * Cache key for the parsed popup-introduction DTO. showIntroduceDialog reads the DTO through
     * applicationEx first and saves a fresh copy under this key after each successful fetch.
     */
    final static String CACHEKEY_POPUP_INFO = "beauty_v2_system_getpopupinfo";
    /**
     * 请求打开蓝牙
     */
    private static final int REQUEST_ENABLE_BT = 3;
    /**
     * 瘦身页跳转
     */
    private static final int REQUEST_FROM_SLIM = 7;
    /**
     * onActivityResult switches on three request codes. Code 3 follows the system prompt that
     * turns Bluetooth on, 7 returns from the scale guide screen and 8 returns from the Bluetooth
     * LE connection activity. Both 7 and 8 carry mWeight and readMessage extras, which are
     * recorded the same way.
     */
    private static final int REQUEST_FROM_SLIM_LE = 8;
    /**
     * 连接状态变化
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    /**
     * 读数据
     */
    public static final int MESSAGE_READ = 2;
    /**
     * 写数据
     */
    public static final int MESSAGE_WRITE = 3;
    /**
     * 设备名称
     */
    public static final int MESSAGE_DEVICE_NAME = 4;
    /**
     * 提示信息
     */
    public static final int MESSAGE_TOAST = 5;
    /**
     * 连接失败
     */
    public static final int MESSAGE_FAIL = 6;
    /**
     * 阶段
     */
    private LinearLayout mStageLayout;
    /**
     * mStartDayTextView holds the day number within the stage and mEndDayTextView the days left.
     * initUserStage and initDayTask write both, and initData parses the start-day text back into
     * an integer.
     */
    private TextView mStartDayTextView;
    private TextView mCurrentStageTextView;

    /**
     * Shows the absolute value of lossWeight; initUserStage picks the caption under it from the
     * sign, one text for a loss and another for a gain.
     */
    private TextView mLoseWeightTextView;
    private TextView mLoseWeightDescribeTextView;
    private Button mMstageButton;
    private TextView mEndDayTextView;
    /**
     * 按钮
     */
    private Button mStartButton;
    private Button mMakeSBeanButton;
    /**
     * scrollView
     */
    private SlimScrollView mRegisteredScrollView;
    private ScrollView mTouristScrollView;
    /**
     * 信息
     */
    private LinearLayout mTaskOngoingLayout;
    /**
     * messageView and the four task cards are inflated once with no parent. sortTaskView can then
     * move each card between the ongoing and completed containers on every redraw.
     */
    private View messageView;
    private TextView mMessageContentTextView;
    private LinearLayout mmessageContentLayout;
    /**
     * 一键计划信息提示
     */
    private TextView mIntroduceMessageContentTextView;
    /**
     * 记录体重
     */
    private View weightTaskView;
    private TextView mCurrentWeightTextView;
    private Button mRecordWeightButton;
    private LinearLayout mEditWeightLayout;
    private Button mIbandWeightRedButton;
    private Button mEditWeightButton;
    private Button mIbandWeightBlackButton;
    private Button mWeightMakeSBeanButton;
    private RelativeLayout mWeightGoodJobLayout;
    /**
     * iband连接状态
     */
    private LinearLayout mWeightConnectLayout;
    private TextView mWeightConnectTextView;
    private TextView mWeightConnectAgainTextView;
    /**
     * 跑步
     */
    private View exerciseTaskView;
    private Button mExerciseStartButton;
    private Button mExerciseContinueButton;
    private Button mExerciseMakeSBeanButton;
    private RelativeLayout mExerciseGoodJobLayout;
    private TextView mExerciseDoneCounTextView;
    private TextView mExerciseAllCounTextView;
    /**
     * Two stacked bars: the first shows exercise progress with a mark thumb, the second carries
     * the running-figure thumb. updateSportSeekBar moves both to the same index, and findViewById
     * disables the second so touches cannot drag it.
     */
    private MySeekBar mSportStartSeekBar;
    private SeekBar mSportStartRunningManSeekBar;
    private ImageView mSportFinishFlagImageView;
    private ImageView mSportNoFinishFlagImageView;
    /**
     * Frame animation used as the running-figure thumb. It starts while the progress bar advances
     * and stops at the target; onPause and onDestroy stop it and clear the field.
     */
    private AnimationDrawable mAnimation;
    /**
     * 饮食
     */
    private View recipeTaskView;
    private LinearLayout mRecipeBreakfastUnEatLayout;
    private LinearLayout mRecipeBreakfastEatLayout;
    private Button mRecipeBreakfastAddButton;
    private TextView mRecipeBreakfastContentTextView;

    private LinearLayout mRecipeLunchUnEatLayout;
    private LinearLayout mRecipeLunchEatLayout;
    private Button mRecipeLunchAddButton;
    private TextView mRecipeLunchContentTextView;

    private LinearLayout mRecipeDinnerUnEatLayout;
    private LinearLayout mRecipeDinnerEatLayout;
    private Button mRecipeDinnerAddButton;
    private TextView mRecipeDinnerContentTextView;

    private LinearLayout mRecipeNutritionUnEatLayout;
    private LinearLayout mRecipeNutritionEatLayout;
    private Button mRecipeNutritionAddButton;
    private TextView mRecipeNutritionContentTextView;

    private Button mRecipeMakeSBeanButton;
    private RelativeLayout mRecipeGoodJobLayout;
    /**
     * pophoto
     */
    private View pophotoTaskView;
    private Button mPoPhotoCameraButton;
    private Button mPoPhotoShareButton;
    private Button mPoPhotoMakeSBeanButton;
    private TextView mPoPhotoContentTextView;
    private RelativeLayout mPoPhotoGoodJobLayout;
    private ImageView mPoPhotoPhotoImageView;
    private ImageView mPoPhotoEmptyPhotoImageView;// 空图片，点击拍照
    // 任务完成提示
    private LinearLayout mTaskCompleteLayout;
    private TextView mTaskCompleteCalorieTextView;
    private Button mTaskCompleteShareButton;
    private RelativeLayout mTaskCompleteReviewTodayLayout;
    private RelativeLayout mTaskCompleteTomorrowRecipeLayout;
    private RelativeLayout mTaskCompleteOtherSportsLayout;
    // 目标完成，待命中
    private LinearLayout mTargetCompleteLayout;
    private Button mTargetCompleteMileStoneButton;
    private Button mTargetCompleteWeightButton;
    // 阶段成功或失败
    private LinearLayout mStageAllCompleteLayout;
    private TextView mStageAllCompleteText1;
    private TextView mStageAllCompleteText2;
    private TextView mStageAllCompleteText3;
    private Button mStageAllCompleteMilestoneButton;
    private Button mStageAllCompleteNextButton;
    // 阶段时间完成
    private LinearLayout mStageTimeCompleteLayout;
    private Button mStageTimeCompleteMilestoneButton;
    private Button mStageTimeCompleteRepeatButton;
    // 欢迎页
    private RelativeLayout mWelcomeLayout;
    /**
     * Discovery helper, replaced by a new instance before each scan. connectWeightScale, the
     * enable-Bluetooth result and each MESSAGE_FAIL retry all create one and call doDiscovery.
     */
    private SelectDevice mSelectDevice;
    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Classic Bluetooth connection to the scale. initBlueToothConnectService creates it on demand
     * and also publishes it in BluetoolUtil; sendMessage with the end flag, the timeout handler
     * and onDestroy stop it.
     */
    private BluetoothConnectService mConnectionService = null;

    private String mReciveData = "";
    /**
     * Watchdog timer from createTimeOutCheck. A MESSAGE_READ in mHandler cancels it, and so do
     * onPause and onDestroy.
     */
    private Timer mTimeOutTimer;
    private Handler mTimeOutHandler;


    /**
     * Loaded in initData on every resume. Most handlers change these instances in place and write
     * them back through the DAOs or the DB service.
     */
    private UserModel currentUser;
    private UserSchemaStageModel userSlimStage;

    private LayoutInflater mLayoutInflater;
    /**
     * Container for task cards whose reward has been claimed. It is a different view from
     * mTaskCompleteLayout, which is the panel shown once all four rewards are claimed.
     */
    private LinearLayout main_slim_task_complete_layout;

    private UserSlimSchemaModel userSlimSchema;
    /**
     * Today's task record. Its Complete and Reward flags use 1 for pending and 0 for done or
     * claimed; initDayTask creates a new record with every such flag at 1.
     */
    private UserDayTaskModel userDayTask;
    /**
     * The stage the slim service says the user qualifies for now. Its code, compared with
     * stageCode in isUpgradeStage, decides between today's tasks and a stage-finished panel.
     * beginNextStage saves it once the server accepts it.
     */
    private UserSchemaStageModel upgradeUserSchemaStage;

    private IFindService findService;

    /**
     * Set by initRecipeTask. When false, the nutrition row shows the no-supplement text and
     * onClick ignores taps on it.
     */
    private boolean hasNutrition;

    MainIntroduceDialog mIntroduceDialog;

    /**
     * Whether mstage mode is on. initMstage derives it from the stage's mens end date, and the
     * dialogs in switchMstage flip it. initDayTask stores it inverted in the day task: 0 when on,
     * 1 when off.
     */
    private boolean isMstage;
    /**
     * True when a device binding of type 0 exists. startConnectWeight sends users without one to
     * the scale guide instead of connecting directly.
     */
    private boolean isWeightScaleBuy = false;
    private int stageCode;
    private int upgradeStageCode;// 升级阶段
    /**
     * Task code of today's day task. It keys the weight, recipe and show-photo histories and is
     * sent with reward requests.
     */
    private int taskCode;
    /**
     * For stages 1 and 2 this is the day number from the stage record. For later stages
     * initUserStage replaces it with the day count since the first stage started.
     */
    private int stageDay;
    private int remainingDays;
    /**
     * Signed weight change computed in initUserStage; it is also passed to the weight reward
     * popup.
     */
    private double lossWeight;

    private WeightInputDialog weightInputDialog;

    /**
     * Progress dialog shared by the network calls. Each call replaces it, and each callback
     * dismisses whichever dialog is current at that moment.
     */
    private ProgressDialog pd;

    private ISlimDao slimDao;
    private IFindDao findDao;
    private ISlimService slimService;
    /**
     * Reused list holding the single edited photo path that is passed to PoPhotoActivity.
     */
    private ArrayList<String> imagePaths = new ArrayList<String>();
    private MainActivity mMainActivity;

    // 开启下一阶段时服务端返回的日期
    String year = "";
    String month = "";
    int day = 0;

    /**
     * Index of the visible welcome page. The field survives initWelcomeTourist calls, so a later
     * call resumes at that page rather than restarting at 0.
     */
    int pageIndex;
    Timer welTimer;
    Handler sleepHandler;
    private Timer mSeekBarTimer;
    /**
     * Tick counter for the progress-bar animation. Each 80 ms tick adds one until it reaches the
     * done count times five; it is reset to 0 whenever the timer stops.
     */
    int currentSeekBarIndex;

    boolean isFirstInitTourist = true;
    Handler welHandler;

    /**
     * True while the introduce text is the one showing in the message row. Taps on the row open
     * the introduce dialog only in that state.
     */
    boolean isHasActivity;

    /**
     * 一键计划信息提示
     */
    TimerTask mIntroduceTimerTask;
    Timer introduceTimer;
    Handler introduceHandler;
    /**
     * Which text introduceHandler shows next. The value 1 means the introduce text is visible and
     * the tips come next; 0 means the reverse.
     */
    int introduceIndex;

    //---------- Vwatch -------------
    private ImageView vwatch_connect_image;
    /**
     * One listener serves the watch icon and the confirm and cancel buttons of tipsDialog, because
     * showBindingDialog builds the dialog with this same listener. Confirm opens the device list
     * and cancel only closes the dialog.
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
     * 申请绑定时的提示框
     */
    private CommonTipsDialog tipsDialog;
    /**
     * initVwatch sets this from the count of type-1 device bindings. It picks the icon colour and
     * decides whether a tap opens the exercise screen or the binding prompt.
     */
    private boolean isBinding = false;

    /**
     * 添加点击变色
     */
    private View.OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

    // ---------- Vwatch end -----------

    public static SlimFragment newInstance() {
        return new SlimFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_main_slim;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default adapter is null on hardware without Bluetooth. A non-null adapter is also
        // stored in BluetoolUtil, which the scale handlers use to turn the radio off.
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (mBluetoothAdapter != null)
            BluetoolUtil.mBluetoothAdapter = mBluetoothAdapter;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the four timers and clears the welcome and introduce handler queues, so no
        // queued tick touches views while the page is hidden; onResume rebuilds them through
        // initData. Resetting currentSeekBarIndex makes the progress animation replay from zero.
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
        if (welTimer != null) {
            welTimer.cancel();
            welTimer = null;
        }
        if (welHandler != null) {
            welHandler.removeCallbacksAndMessages(null);
        }
        if (introduceHandler != null) {
            introduceHandler.removeCallbacksAndMessages(null);
        }
        if (introduceTimer != null) {
            introduceTimer.cancel();
            introduceTimer = null;
        }
        if (mIntroduceTimerTask != null) {
            mIntroduceTimerTask.cancel();
            mIntroduceTimerTask = null;
        }

        MobclickAgent.onPageStart("瘦身页");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything is re-read from storage on each resume, so changes made in launched screens,
        // such as recipes, exercise or plan reset, show up on return.
        initData();
        MobclickAgent.onPageEnd("瘦身页");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Does the same cleanup as onPause, and also stops the scale connection and recycles the
        // last bitmap picked for photo editing.
        if (mConnectionService != null)
            mConnectionService.stop();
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
        if (welTimer != null) {
            welTimer.cancel();
            welTimer = null;
        }
        if (welHandler != null) {
            welHandler.removeCallbacksAndMessages(null);
        }
        if (introduceHandler != null) {
            introduceHandler.removeCallbacksAndMessages(null);
        }
        if (introduceTimer != null) {
            introduceTimer.cancel();
            introduceTimer = null;
        }
        if (mIntroduceTimerTask != null) {
            mIntroduceTimerTask.cancel();
            mIntroduceTimerTask = null;
        }
        if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
            chooseBitmap.recycle();
            chooseBitmap = null;
            System.gc();
        }
    }

    @Override
    public void findViewById() {
        mWelcomeLayout = (RelativeLayout) findViewById(R.id.welcome_layout);

        mTouristScrollView = (ScrollView) findViewById(R.id.main_slim_tourist_scrollview);
        mStartButton = (Button) findViewById(R.id.main_slim_start_button);
        mRegisteredScrollView = (SlimScrollView) findViewById(R.id.main_slim_registered_scrollview);
        // The pull header image and hint text are handed to the custom scroll view, which manages
        // them while the registered view scrolls.
        mRegisteredScrollView.setHeaderView((ImageView) findViewById(R.id.header_img), (TextView) findViewById(R.id.header_hint_text));
        mMakeSBeanButton = (Button) findViewById(R.id.main_slim_make_sbean_button);
        mStageLayout = (LinearLayout) findViewById(R.id.main_slim_stage_layout);
        mStartDayTextView = (TextView) findViewById(R.id.main_slim_startday_textview);
        mCurrentStageTextView = (TextView) findViewById(R.id.main_slim_current_stage_textview);
        mLoseWeightTextView = (TextView) findViewById(R.id.main_slim_lossweight_textview);
        mLoseWeightDescribeTextView = (TextView) findViewById(R.id.main_slim_lossweight_describe_textview);

        mMstageButton = (Button) findViewById(R.id.main_slim_mstage_Button);

        mEndDayTextView = (TextView) findViewById(R.id.main_slim_endday_textview);
        mLayoutInflater = LayoutInflater.from(getActivity());
        main_slim_task_complete_layout = (LinearLayout) findViewById(R.id.slim_task_complete_layout);
        mTaskOngoingLayout = (LinearLayout) findViewById(R.id.main_slim_task_ongoing_layout);
        // The cards are not attached here. sortTaskView adds them to a container later, so their
        // children are looked up on each inflated view rather than through the fragment root.
        messageView = mLayoutInflater.inflate(R.layout.include_slim_message, null);
        weightTaskView = mLayoutInflater.inflate(R.layout.include_slim_weight, null);
        exerciseTaskView = mLayoutInflater.inflate(R.layout.include_slim_exercise, null);
        recipeTaskView = mLayoutInflater.inflate(R.layout.include_slim_recipe, null);
        pophotoTaskView = mLayoutInflater.inflate(R.layout.include_slim_pophoto, null);
        mMessageContentTextView = (TextView) messageView.findViewById(R.id.main_slim_message_content_textview);
        mIntroduceMessageContentTextView = (TextView) messageView.findViewById(R.id.main_slim_introduce_message_content_textview);
        mmessageContentLayout = (LinearLayout) messageView.findViewById(R.id.main_slim_message_content_layout);

        mRecordWeightButton = (Button) weightTaskView.findViewById(R.id.main_slim_record_weight_button);
        mEditWeightLayout = (LinearLayout) weightTaskView.findViewById(R.id.main_slim_editor_weight_layout);
        mIbandWeightRedButton = (Button) weightTaskView.findViewById(R.id.main_slim_iband_weight_red_button);
        mEditWeightButton = (Button) weightTaskView.findViewById(R.id.main_slim_edit_weight_button);
        mIbandWeightBlackButton = (Button) weightTaskView.findViewById(R.id.main_slim_iband_weight_black_button);
        mWeightMakeSBeanButton = (Button) weightTaskView.findViewById(R.id.main_slim_weight_make_sbean_button);
        mCurrentWeightTextView = (TextView) weightTaskView.findViewById(R.id.main_slim_current_weight_textview);
        mWeightGoodJobLayout = (RelativeLayout) weightTaskView.findViewById(R.id.main_slim_weight_goodjob_layout);

        // 体重秤连接状态
        mWeightConnectLayout = (LinearLayout) weightTaskView.findViewById(R.id.main_slim_iband_weight_connect_layout);
        mWeightConnectTextView = (TextView) weightTaskView.findViewById(R.id.main_slim_iband_weight_connect_tv);
        mWeightConnectAgainTextView = (TextView) weightTaskView.findViewById(R.id.main_slim_iband_weight_connect_again_tv);

        mExerciseStartButton = (Button) exerciseTaskView.findViewById(R.id.main_slim_exercise_start_button);
        mExerciseContinueButton = (Button) exerciseTaskView.findViewById(R.id.main_slim_exercise_continue_button);
        mExerciseMakeSBeanButton = (Button) exerciseTaskView.findViewById(R.id.main_slim_exercise_make_sbean_button);
        mExerciseGoodJobLayout = (RelativeLayout) exerciseTaskView.findViewById(R.id.main_slim_exercise_goodjob_layout);
        mExerciseDoneCounTextView = (TextView) exerciseTaskView.findViewById(R.id.main_slim_exercise_done_count_textview);
        mExerciseAllCounTextView = (TextView) exerciseTaskView.findViewById(R.id.main_slim_exercise_all_count_textview);
        mSportStartSeekBar = (MySeekBar) exerciseTaskView.findViewById(R.id.main_slim_sport_seekbar);
        mSportStartRunningManSeekBar = (SeekBar) exerciseTaskView.findViewById(R.id.main_slim_sport_man_seekbar);
        mSportFinishFlagImageView = (ImageView) exerciseTaskView.findViewById(R.id.main_slim_sport_finish_flag);
        mSportNoFinishFlagImageView = (ImageView) exerciseTaskView.findViewById(R.id.main_slim_sport_no_finish_flag);
        // The running-figure bar only mirrors progress, so user input on it is disabled.
        mSportStartRunningManSeekBar.setEnabled(false);
        // Recipe
        mRecipeBreakfastUnEatLayout = (LinearLayout) recipeTaskView.findViewById(R.id.slim_recipe_breakfast_uneat_layout);
        mRecipeBreakfastEatLayout = (LinearLayout) recipeTaskView.findViewById(R.id.slim_recipe_breakfast_eat_layout);
        mRecipeBreakfastAddButton = (Button) recipeTaskView.findViewById(R.id.slim_recipe_breakfast_add_button);
        mRecipeBreakfastContentTextView = (TextView) recipeTaskView.findViewById(R.id.slim_recipe_breakfast_content_textview);

        mRecipeLunchUnEatLayout = (LinearLayout) recipeTaskView.findViewById(R.id.slim_recipe_lunch_uneat_layout);
        mRecipeLunchEatLayout = (LinearLayout) recipeTaskView.findViewById(R.id.slim_recipe_lunch_eat_layout);
        mRecipeLunchAddButton = (Button) recipeTaskView.findViewById(R.id.slim_recipe_lunch_add_button);
        mRecipeLunchContentTextView = (TextView) recipeTaskView.findViewById(R.id.slim_recipe_lunch_content_textview);

        mRecipeDinnerUnEatLayout = (LinearLayout) recipeTaskView.findViewById(R.id.slim_recipe_dinner_uneat_layout);
        mRecipeDinnerEatLayout = (LinearLayout) recipeTaskView.findViewById(R.id.slim_recipe_dinner_eat_layout);
        mRecipeDinnerAddButton = (Button) recipeTaskView.findViewById(R.id.slim_recipe_dinner_add_button);
        mRecipeDinnerContentTextView = (TextView) recipeTaskView.findViewById(R.id.slim_recipe_dinner_content_textview);

        mRecipeNutritionUnEatLayout = (LinearLayout) recipeTaskView.findViewById(R.id.slim_recipe_nutrition_uneat_layout);
        mRecipeNutritionEatLayout = (LinearLayout) recipeTaskView.findViewById(R.id.slim_recipe_nutrition_eat_layout);
        mRecipeNutritionAddButton = (Button) recipeTaskView.findViewById(R.id.slim_recipe_nutrition_add_button);
        mRecipeNutritionContentTextView = (TextView) recipeTaskView.findViewById(R.id.slim_recipe_nutrition_content_textview);

        mRecipeMakeSBeanButton = (Button) recipeTaskView.findViewById(R.id.main_slim_recipe_make_sbean_button);
        mRecipeGoodJobLayout = (RelativeLayout) recipeTaskView.findViewById(R.id.main_slim_recipe_goodjob_layout);
        // PoPhoto
        mPoPhotoCameraButton = (Button) pophotoTaskView.findViewById(R.id.main_slim_pophoto_camera_button);
        mPoPhotoShareButton = (Button) pophotoTaskView.findViewById(R.id.main_slim_pophoto_share_button);
        mPoPhotoMakeSBeanButton = (Button) pophotoTaskView.findViewById(R.id.main_slim_pophoto_make_sbean_button);
        mPoPhotoContentTextView = (TextView) pophotoTaskView.findViewById(R.id.main_slim_pophoto_content_textview);
        mPoPhotoGoodJobLayout = (RelativeLayout) pophotoTaskView.findViewById(R.id.main_slim_pophoto_goodjob_layout);
        mPoPhotoPhotoImageView = (ImageView) pophotoTaskView.findViewById(R.id.main_slim_pophoto_photo_imageview);
        mPoPhotoEmptyPhotoImageView = (ImageView) pophotoTaskView.findViewById(R.id.main_slim_empty_pophoto_photo_imageview);
        // 任務完成提示
        mTaskCompleteLayout = (LinearLayout) findViewById(R.id.main_slim_task_complete_layout);
        mTaskCompleteCalorieTextView = (TextView) findViewById(R.id.main_slim_task_complete_calorie_textview);
        mTaskCompleteShareButton = (Button) findViewById(R.id.main_slim_task_complete_share_button);
        mTaskCompleteReviewTodayLayout = (RelativeLayout) findViewById(R.id.main_slim_task_complete_review_today_layout);
        mTaskCompleteTomorrowRecipeLayout = (RelativeLayout) findViewById(R.id.main_slim_task_complete_tomorrow_recipe_layout);
        mTaskCompleteOtherSportsLayout = (RelativeLayout) findViewById(R.id.main_slim_task_complete_other_sports_layout);
        // 目标完成，待命中
        mTargetCompleteLayout = (LinearLayout) findViewById(R.id.main_slim_target_complete_layout);
        mTargetCompleteMileStoneButton = (Button) findViewById(R.id.main_slim_target_complete_milestone_button);
        mTargetCompleteWeightButton = (Button) findViewById(R.id.main_slim_target_complete_weight_button);
        // 阶段成功或失败
        mStageAllCompleteLayout = (LinearLayout) findViewById(R.id.main_slim_stage_all_complete_layout);
        mStageAllCompleteText1 = (TextView) findViewById(R.id.main_slim_stage_all_complete_text1);
        mStageAllCompleteText2 = (TextView) findViewById(R.id.main_slim_stage_all_complete_text2);
        mStageAllCompleteText3 = (TextView) findViewById(R.id.main_slim_stage_all_complete_text3);
        mStageAllCompleteMilestoneButton = (Button) findViewById(R.id.main_slim_stage_all_complete_milestone_button);
        mStageAllCompleteNextButton = (Button) findViewById(R.id.main_slim_stage_all_complete_next_button);
        // 阶段时间完成
        mStageTimeCompleteLayout = (LinearLayout) findViewById(R.id.main_slim_stage_time_complete_layout);
        mStageTimeCompleteMilestoneButton = (Button) findViewById(R.id.main_slim_stage_time_complete_milestone_button);
        mStageTimeCompleteRepeatButton = (Button) findViewById(R.id.main_slim_stage_time_complete_repeat_button);

        //---------------------------
        //Vwatch
        vwatch_connect_image = (ImageView) exerciseTaskView.findViewById(R.id.vwatch_connect_image);
    }

    private void sortTaskView() {
        // Rebuilds both containers from scratch, because a view can have only one parent. The
        // message row always goes first in the ongoing list. Each card goes to the ongoing list
        // while its reward flag is 1 and to the completed list once it is 0. Example: weight
        // claimed and the rest pending gives ongoing = message, exercise, recipe, photo, and
        // completed = weight.
        mTaskOngoingLayout.removeAllViews();
        main_slim_task_complete_layout.removeAllViews();
        mTaskOngoingLayout.addView(messageView);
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

    protected void initData() {

        // Fetches the DAOs and services again and re-reads the user on every call, so models saved
        // by other screens are picked up before anything is drawn.
        initVwatch();

        slimDao = applicationEx.getDaoHelper().getSlimDao();
        slimService = applicationEx.getServiceHelper().getSlimService();
        findService = applicationEx.getServiceHelper().getFindService();
        findDao = applicationEx.getDaoHelper().getFindDao();
        mMainActivity = (MainActivity) getActivity();
        currentUser = applicationEx.getCurrentUser();

        // 没打开蓝牙就隐藏连接状态
        if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
            mWeightConnectLayout.setVisibility(View.GONE);
        }

        // A type-0 device binding swaps the black scale button for the red one and lets
        // startConnectWeight connect directly instead of opening the guide.
        if (applicationEx.getDBService().selectDeviceBindingModelByType(0).size() > 0) {
            mIbandWeightRedButton.setVisibility(View.VISIBLE);
            mIbandWeightBlackButton.setVisibility(View.GONE);
            isWeightScaleBuy = true;
        } else {
            mIbandWeightRedButton.setVisibility(View.GONE);
            mIbandWeightBlackButton.setVisibility(View.VISIBLE);
            isWeightScaleBuy = false;
        }
        // Two cases lead to the welcome carousel: not logged in, or logged in with no plan saved.
        // Only a stored plan leads to the stage header and the tasks.
        if (!Utils.isLogin()) {
            // 未登录

            mTouristScrollView.setVisibility(View.VISIBLE);
            mRegisteredScrollView.setVisibility(View.GONE);
            initWelcomeTourist();
        } else {
            // 已登录
            userSlimSchema = slimDao.getUserSlimSchema();
            userSlimStage = slimDao.getCurrentUserSchemaStage();
            if (userSlimSchema == null) {
                // 用户没有创建减肥计划
                mTouristScrollView.setVisibility(View.VISIBLE);
                mRegisteredScrollView.setVisibility(View.GONE);
                initWelcomeTourist();
            } else {
                mTouristScrollView.setVisibility(View.GONE);
                mRegisteredScrollView.setVisibility(View.VISIBLE);
                initUserStage();
                // 初始化第一次进去显示一键计划
                if (com.callelia.fitness.util.StringUtils.isEmpty(appConfig.get(AppConfig.firstShowIntroduceDialog + currentUser.getServerId()))) {
                    showIntroduceDialog(true);
                } else {
                    showIntroduceDialog(false);
                }
            }
        }

        // Reads back the start-day number just drawn and publishes it as a static. Integer.valueOf
        // throws on non-numeric text, so the start-day view must hold a number on every path that
        // reaches here.
        ApplicationEx.CurrentSchemaStageStartDay = Integer.valueOf(mStartDayTextView.getText().toString());
    }

    @Override
    public void setListener() {
        mStartButton.setOnClickListener(this);
        mStageLayout.setOnClickListener(this);
        mMakeSBeanButton.setOnClickListener(this);
        mRecordWeightButton.setOnClickListener(this);
        mEditWeightButton.setOnClickListener(this);
        mIbandWeightRedButton.setOnClickListener(this);
        mIbandWeightBlackButton.setOnClickListener(this);
        mWeightMakeSBeanButton.setOnClickListener(this);
        mWeightConnectAgainTextView.setOnClickListener(this);
        mExerciseStartButton.setOnClickListener(this);
        mExerciseContinueButton.setOnClickListener(this);
        mExerciseMakeSBeanButton.setOnClickListener(this);
        mMstageButton.setOnClickListener(this);
        mRecipeBreakfastAddButton.setOnClickListener(this);
        mRecipeLunchAddButton.setOnClickListener(this);
        mRecipeDinnerAddButton.setOnClickListener(this);
        mRecipeNutritionAddButton.setOnClickListener(this);
        mRecipeBreakfastEatLayout.setOnClickListener(this);
        mRecipeLunchEatLayout.setOnClickListener(this);
        mRecipeDinnerEatLayout.setOnClickListener(this);
        mRecipeNutritionEatLayout.setOnClickListener(this);
        mRecipeMakeSBeanButton.setOnClickListener(this);
        mPoPhotoCameraButton.setOnClickListener(this);
        mPoPhotoShareButton.setOnClickListener(this);
        mPoPhotoMakeSBeanButton.setOnClickListener(this);
        mPoPhotoPhotoImageView.setOnClickListener(this);
        mTaskCompleteShareButton.setOnClickListener(this);
        mTaskCompleteReviewTodayLayout.setOnClickListener(this);
        mTaskCompleteTomorrowRecipeLayout.setOnClickListener(this);
        mTaskCompleteOtherSportsLayout.setOnClickListener(this);
        mTargetCompleteMileStoneButton.setOnClickListener(this);
        mTargetCompleteWeightButton.setOnClickListener(this);
        mStageAllCompleteMilestoneButton.setOnClickListener(this);
        mStageAllCompleteNextButton.setOnClickListener(this);
        mStageTimeCompleteMilestoneButton.setOnClickListener(this);
        mStageTimeCompleteRepeatButton.setOnClickListener(this);
        mmessageContentLayout.setOnClickListener(this);

        // The second block adds the shared darken-on-touch effect; the clicks themselves all go to
        // this fragment's onClick.
        mStartButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mRecordWeightButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mEditWeightButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mIbandWeightRedButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mIbandWeightBlackButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mWeightMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mExerciseStartButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mExerciseContinueButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mExerciseMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mRecipeBreakfastAddButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mRecipeLunchAddButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mRecipeDinnerAddButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mRecipeNutritionAddButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mRecipeMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mPoPhotoCameraButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mPoPhotoShareButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mPoPhotoMakeSBeanButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mTaskCompleteShareButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mTargetCompleteMileStoneButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mTargetCompleteWeightButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mStageAllCompleteMilestoneButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mStageAllCompleteNextButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mStageTimeCompleteMilestoneButton.setOnTouchListener(onToucDarkListenerWithAnimation);
        mStageTimeCompleteRepeatButton.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    @Override
    public void onClick(View v) {
        // The dialog_cancel and dialog_confirm ids belong to the weight input dialog, which
        // getInputWeight builds with this fragment as its listener. getTaskReward takes task types
        // 1 weight, 2 exercise, 3 recipe and 4 photo. RecordRecipe takes meal codes 1 breakfast, 2
        // lunch, 3 dinner and 4 nutrition.
        switch (v.getId()) {
            case R.id.dialog_cancel_button:
                CustomEventUtil.onEvent(getActivity(), "取消记录");
                weightInputDialog.dismiss();
                break;
            case R.id.dialog_confirm_button:
                setWeight();
                break;
            case R.id.main_slim_exercise_make_sbean_button:
                this.getTaskReward(2);
                break;
            case R.id.main_slim_exercise_start_button:
            case R.id.main_slim_exercise_continue_button:
                CustomEventUtil.onEvent(getActivity(), "开始或继续甩肉");
                Utils.jumpUI(getActivity(), ExerciseReadyActivity.class, false, false);
                break;
            case R.id.main_slim_message_content_layout:
                if (isHasActivity) {
                    showIntroduceDialog(true);
                }
                break;
            case R.id.main_slim_pophoto_make_sbean_button:
                this.getTaskReward(4);
                break;
            case R.id.main_slim_pophoto_photo_imageview:
                toBigPhoto(v);
                break;
            case R.id.main_slim_pophoto_camera_button:
                PoPhoto();
                break;
            case R.id.main_slim_pophoto_share_button:
                sharePoPhoto();
                break;
            case R.id.main_slim_recipe_make_sbean_button:
                this.getTaskReward(3);
                break;
            case R.id.slim_recipe_breakfast_eat_layout:
                RecordRecipe(1);
                break;
            case R.id.slim_recipe_breakfast_add_button:
                RecordRecipe(1);
                break;
            case R.id.slim_recipe_dinner_eat_layout:
                RecordRecipe(3);
                break;
            case R.id.slim_recipe_dinner_add_button:
                RecordRecipe(3);
                break;
            case R.id.slim_recipe_lunch_eat_layout:
                RecordRecipe(2);
                break;
            case R.id.slim_recipe_lunch_add_button:
                RecordRecipe(2);
                break;
            case R.id.slim_recipe_nutrition_eat_layout:
                // A recorded nutrition row opens the recipe screen only when the day's plan has a
                // supplement; initRecipeTask sets hasNutrition.
                if (hasNutrition)
                    RecordRecipe(4);
                break;
            case R.id.slim_recipe_nutrition_add_button:
                RecordRecipe(4);
                break;
            case R.id.main_slim_make_sbean_button:
                Utils.jumpUI(getActivity(), IncomeGoldActivity.class, false, false);
                break;
            case R.id.main_slim_stage_layout:
                Utils.jumpUI(getActivity(), MySimPlanActivity.class, false, false);
                break;
            case R.id.main_slim_mstage_Button:
                switchMstage();
                break;
            case R.id.main_slim_stage_all_complete_milestone_button:
                getMilestone(0);
                break;
            case R.id.main_slim_stage_all_complete_next_button:
                beginNextStage();
                break;
            case R.id.main_slim_stage_time_complete_milestone_button:
                getMilestone(1);
                break;
            case R.id.main_slim_stage_time_complete_repeat_button:
                beginNextStage();
                break;
            case R.id.main_slim_target_complete_milestone_button:
                getTargetTaskMileStone();
                break;
            case R.id.main_slim_target_complete_weight_button:
                resetSlimPlan();
                break;
            case R.id.main_slim_task_complete_share_button:
                // Asks the server for a share link, sending the calorie text currently shown. A
                // positive coin value in the reply is stored as the user's gold before the share
                // sheet opens. super.onComplete runs after the share.
                ValidationHttpResponseHandler handler2 = new ValidationHttpResponseHandler() {
                    @Override
                    public void onComplete(Result result) {
                        if (result.OK()) {
                            try {
                                JSONObject dataObject = new JSONObject(result.getData());
                                String url = dataObject.getString("url");
                                int coin = dataObject.optInt("coin");
                                if (coin > 0) {
                                    currentUser.setGold(coin);
                                    applicationEx.getDBService().updateUser(currentUser);
                                }
                                UmengUtil.umengShare(getActivity(), applicationEx, url, "拥抱“S”曲线，不努力怎么行？今日任务完成，感觉自己棒棒哒！#超级减肥王App#");
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        super.onComplete(result);
                    }
                };
                String calorie = mTaskCompleteCalorieTextView.getText().toString();
                slimService.getTaskCompleteShare(getActivity(), handler2, calorie);
                break;
            case R.id.main_slim_task_complete_review_today_layout:
                Utils.jumpUI(mActivity, DataCenterActivity.class, false, false);
                break;

            case R.id.main_slim_task_complete_tomorrow_recipe_layout:
                Utils.jumpUI(mActivity, TomorrowRecipeActivity.class, false, false);
                break;

            case R.id.main_slim_task_complete_other_sports_layout:
                Utils.jumpUI(mActivity, BodySenceMainActivity.class, false, false);
                break;

            case R.id.main_slim_start_button:
                if (Utils.isLogin(getActivity())) {
                    Utils.jumpUI(getActivity(), SimPlanResetActivity.class, false, false);
                }
                break;
            case R.id.main_slim_weight_make_sbean_button:
                this.getTaskReward(1);
                break;
            case R.id.main_slim_record_weight_button:
                getInputWeight();
                break;
            case R.id.main_slim_edit_weight_button:
                getInputWeight();
                break;
            case R.id.main_slim_iband_weight_black_button:
                startConnectWeight();
                break;
            case R.id.main_slim_iband_weight_red_button:
                startConnectWeight();
                break;
            case R.id.main_slim_iband_weight_connect_again_tv:
                startConnectWeight();
                break;
        }
    }

    private void initUserStage() {
        // upgradeSchemaStage works out the stage the user qualifies for from the plan, the stored
        // stage and the user. isUpgradeStage compares its code with stageCode.
        stageCode = userSlimStage.getStageCode();
        upgradeUserSchemaStage = slimService.upgradeSchemaStage(userSlimSchema, userSlimStage, currentUser);
        upgradeStageCode = upgradeUserSchemaStage.getStageCode();

        SchemaStageModel schemaStage = slimDao.getSchemaStageByCode(stageCode);
        double firstStartWeight = userSlimSchema.getInitWeight();
        double currentWeight = userSlimSchema.getCurrentWeight();
        // Start weight minus current weight, times 2.0, rounded to one decimal. Example: initial
        // 70.0 and current 68.6 give 2.8, shown under the loss caption. A current weight of 71.0
        // gives -2.0, shown as 2.0 under the gain caption.
        lossWeight = DoubleUtil.round((firstStartWeight - currentWeight) * 2.0, 1);
        if (lossWeight >= 0) {
            mLoseWeightTextView.setText(lossWeight + "");
            mLoseWeightDescribeTextView.setText("成功瘦身");
        } else {
            mLoseWeightTextView.setText((-lossWeight) + "");
            mLoseWeightDescribeTextView.setText("你又胖了");
        }

        stageDay = userSlimStage.getStageDayNo();
        remainingDays = userSlimStage.getStageRemainingDays();
        // Stages 1 and 2 last seven days. The start counter is stageDay + 1, capped at 7, and the
        // remaining counter is 7 - (stageDay + 1), floored at 0. Example: stageDay 3 shows 4 and
        // 3; stageDay 8 shows 7 and 0.
        if (userSlimStage.getStageCode() == 1 || userSlimStage.getStageCode() == 2) {
            if (stageDay > 6) {
                mStartDayTextView.setText("7");
                mEndDayTextView.setText("0");
            } else {
                mStartDayTextView.setText((stageDay + 1) + "");
            }
            if ((7 - (stageDay + 1)) < 0) {
                mEndDayTextView.setText("0");
            } else {
                mEndDayTextView.setText((7 - (stageDay + 1)) + "");
            }
        } else {
            // 计算阶段
            stageDay = DateUtils.getDaysOfTwoAcrossYear(userSlimStage.getFirstStageStartTime(), DateUtils.getCurrentLong());
            if (stageDay > 99) {
                mStartDayTextView.setTextSize(20);
            }
            mStartDayTextView.setText(stageDay + "");
            if (stageCode == 6) {
                mEndDayTextView.setText("无");
            } else {
                remainingDays = DateUtils.getDaysOfTwoAcrossYear(DateUtils.getCurrentLong(), userSlimStage.getStageEndTime());
                mEndDayTextView.setText(remainingDays + "");
            }

        }
        mCurrentStageTextView.setText(schemaStage.getStageName());
        double targetWeight = userSlimSchema.getTargetWeight();
        // At or below the target weight, the target panel appears only outside stage 1 and only
        // while no day task has been loaded in this fragment. Once userDayTask is set, the stage
        // check decides instead.
        if (currentWeight <= targetWeight) {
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
            isUpgradeStage();
        }
        initMstage();
    }

    /**
     * Shows only the target-reached panel. It saves a data-center entry and a chart point for
     * today, both with stage code -100 and every flag 0. It then makes the mstage switch
     * unclickable.
     */
    private void isCompleteTarget() {
        // 目标达成
        mTaskOngoingLayout.setVisibility(View.GONE);
        main_slim_task_complete_layout.setVisibility(View.GONE);
        mTaskCompleteLayout.setVisibility(View.GONE);
        mTargetCompleteLayout.setVisibility(View.VISIBLE);
        mStageTimeCompleteLayout.setVisibility(View.GONE);
        mStageAllCompleteLayout.setVisibility(View.GONE);
        DataCenterModel dataCenter = new DataCenterModel();
        dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
        dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
        dataCenter.setIsMilestone(0);
        dataCenter.setIsRecord(0);
        dataCenter.setIsAchieveTarget(0);
        dataCenter.setStageCode(-100);
        findDao.saveDataCenterModel(dataCenter);
        LineChartModel lineChartModel = new LineChartModel();
        lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
        lineChartModel.setIsMilestone(0);
        lineChartModel.setIsRecord(0);
        lineChartModel.setIsAchieveTarget(0);
        lineChartModel.setStageCode(-100);
        findDao.saveLineChartModel(lineChartModel, false);
        mMstageButton.setClickable(false);
    }

    private void isUpgradeStage() {
        // Three outcomes. Equal codes keep the user in the current stage. A higher upgrade code
        // means the stage was passed and shows the congratulation panel with the next-stage
        // button. A lower upgrade code goes straight to today's tasks.
        if (stageCode == upgradeStageCode) {
            // Stages 3 to 5 end on a date. When compareDates(today, stage end date) returns true,
            // the time-up panel with the milestone and repeat buttons replaces the tasks.
            // Otherwise today's tasks load.
            if (stageCode == 3 || stageCode == 4 || stageCode == 5) {
                // 按阶段结束日期判断
                String currentDate = DateUtils.getCurrentDate();
                String stageEndDate = userSlimStage.getStageEndDate();
                if (DateUtils.compareDates(currentDate, stageEndDate)) {
                    // 阶段时间已到
                    mTaskOngoingLayout.setVisibility(View.GONE);
                    messageView.setVisibility(View.GONE);
                    main_slim_task_complete_layout.setVisibility(View.GONE);
                    mTaskCompleteLayout.setVisibility(View.GONE);
                    mTargetCompleteLayout.setVisibility(View.GONE);
                    mStageTimeCompleteLayout.setVisibility(View.VISIBLE);
                    mStageAllCompleteLayout.setVisibility(View.GONE);
                    mMstageButton.setClickable(false);
                } else {
                    // 可以进行当天计划
                    mTargetCompleteLayout.setVisibility(View.GONE);
                    mStageTimeCompleteLayout.setVisibility(View.GONE);
                    mStageAllCompleteLayout.setVisibility(View.GONE);
                    mMstageButton.setClickable(true);
                    initDayTask();
                }
            } else {
                // 可以进行当天计划
                mTargetCompleteLayout.setVisibility(View.GONE);
                mStageTimeCompleteLayout.setVisibility(View.GONE);
                mStageAllCompleteLayout.setVisibility(View.GONE);
                mMstageButton.setClickable(true);
                initDayTask();
            }
        } else if (stageCode < upgradeStageCode) {
            // 升级提示
            SchemaStageModel schemaStageModel = slimDao.getSchemaStageByCode(stageCode);
            // The two lines of praise are chosen by the stage being entered (codes 2 to 6), while
            // the first line names the stage just finished. Any other code leaves the texts as
            // they were.
            if (upgradeStageCode == 2) {
                mStageAllCompleteText1.setText("完成" + schemaStageModel.getStageName() + "任务");
                mStageAllCompleteText2.setText("真棒！坚持就能瘦~");
                mStageAllCompleteText3.setText("嚣张的脂肪开始投降啦~");
            } else if (upgradeStageCode == 3) {
                mStageAllCompleteText1.setText("完成" + schemaStageModel.getStageName() + "任务");
                mStageAllCompleteText2.setText("超棒，脂肪已经在哭泣~");
                mStageAllCompleteText3.setText("继续加油，瘦更快哟~");
            } else if (upgradeStageCode == 4) {
                mStageAllCompleteText1.setText("完成" + schemaStageModel.getStageName() + "任务");
                mStageAllCompleteText2.setText("yeah~脂肪在流走~");
                mStageAllCompleteText3.setText("小一码的衣服正向你招手~");
            } else if (upgradeStageCode == 5) {
                mStageAllCompleteText1.setText("完成" + schemaStageModel.getStageName() + "任务");
                mStageAllCompleteText2.setText("超腻害！脂肪就要远离你了！");
                mStageAllCompleteText3.setText("再接再厉，Model身材等着你！");
            } else if (upgradeStageCode == 6) {
                mStageAllCompleteText1.setText("完成" + schemaStageModel.getStageName() + "任务");
                mStageAllCompleteText2.setText("WOW~傲娇的显摆去吧~");
                mStageAllCompleteText3.setText("Perfect身材千万别忘记维持哟~");
            }
            mStageAllCompleteLayout.setVisibility(View.VISIBLE);
            mTaskOngoingLayout.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            main_slim_task_complete_layout.setVisibility(View.GONE);
            mTaskCompleteLayout.setVisibility(View.GONE);
            mTargetCompleteLayout.setVisibility(View.GONE);
            mStageTimeCompleteLayout.setVisibility(View.GONE);
            mMstageButton.setClickable(false);
        } else {
            // 可以进行当天计划
            mTargetCompleteLayout.setVisibility(View.GONE);
            mStageTimeCompleteLayout.setVisibility(View.GONE);
            mStageAllCompleteLayout.setVisibility(View.GONE);
            mMstageButton.setClickable(true);
            initDayTask();
        }
    }

    private void initMstage() {
        // The switch is hidden when the gender string is the male value. A set mens end date that
        // compareDates reports as reached is cleared locally and on the server, which receives
        // empty strings. The header then flips back after 300 ms and the over dialog appears. A
        // set end date not yet reached means the mode is on.
        if (currentUser.getGender().equals("男")) {
            // 设置不可见
            mMstageButton.setVisibility(View.GONE);
        } else {
            mMstageButton.setVisibility(View.VISIBLE);
        }
        if (!com.callelia.fitness.util.StringUtils.isEmpty(userSlimStage.getMensEndDate())) {
            if (DateUtils.compareDates(DateUtils.getCurrentDate(), userSlimStage.getMensEndDate())) {
                // 超过日期提示
                userSlimStage.setMensStartDate(null);
                userSlimStage.setMensEndDate(null);
                userSlimStage.setMensStartTime(0);
                userSlimStage.setMensEndTime(0);
                slimDao.updateUserSchemaStage(userSlimStage);
                slimService.updateMstageTime(getActivity(), new ValidationHttpResponseHandler(), "", "");
                // isMstage changes only when the delayed runnable runs, so it keeps its old value
                // for those 300 ms.
                mStageLayout.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Rotate3dAnimation.applyRotation(mStageLayout);
                        mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_off);
                        mStageLayout.setBackgroundResource(R.drawable.bg_main_slim_stage_normal);
                        isMstage = false;
                    }
                }, 300);
                new MstageOverDialog(getActivity()).show();

            } else {
                isMstage = true;
                mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_on);
                mStageLayout.setBackgroundResource(R.drawable.bg_main_slim_stage_mstage);
            }
        } else {
            isMstage = false;
            mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_off);
            mStageLayout.setBackgroundResource(R.drawable.bg_main_slim_stage_normal);
        }
    }

    private void switchMstage() {
        // Toggles the mode through a confirmation dialog. Turning it on stores today as the start
        // and the date nine days later as the end, as both strings and times. The record is saved
        // locally, the header flips after 300 ms and the server gets the same dates. Turning it
        // off clears all four fields and sends empty strings.
        if (isMstage) {
            final MstageEndDialog mstageEndDialog = new MstageEndDialog(getActivity());
            mstageEndDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userSlimStage.setMensStartDate(null);
                    userSlimStage.setMensEndDate(null);
                    userSlimStage.setMensStartTime(0);
                    userSlimStage.setMensEndTime(0);
                    slimDao.updateUserSchemaStage(userSlimStage);
                    mstageEndDialog.dismiss();
                    mStageLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Rotate3dAnimation.applyRotation(mStageLayout);
                            mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_off);
                            mStageLayout.setBackgroundResource(R.drawable.bg_main_slim_stage_normal);
                            isMstage = false;
                        }
                    }, 300);
                    slimService.updateMstageTime(getActivity(), new ValidationHttpResponseHandler(), "", "");
                }
            });
            mstageEndDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mstageEndDialog.dismiss();
                }
            });
            mstageEndDialog.show();
        } else {
            final MstageBeginDialog mstageBeginDialog = new MstageBeginDialog(getActivity());
            mstageBeginDialog.setOnPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    userSlimStage.setMensStartDate(DateUtils.getCurrentDate());
                    userSlimStage.setMensEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), 9));
                    userSlimStage.setMensStartTime(DateUtils.getCurrentLong());
                    userSlimStage.setMensEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), 9));
                    slimDao.updateUserSchemaStage(userSlimStage);
                    mstageBeginDialog.dismiss();
                    mStageLayout.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Rotate3dAnimation.applyRotation(mStageLayout);
                            mMstageButton.setBackgroundResource(R.drawable.switch_button_mstage_on);
                            mStageLayout.setBackgroundResource(R.drawable.bg_main_slim_stage_mstage);
                            isMstage = true;
                        }
                    }, 300);
                    slimService.updateMstageTime(getActivity(), new ValidationHttpResponseHandler(), DateUtils.getCurrentDate(), DateUtils.getSpecifiedDateAfterDay(new Date(), 9));
                }
            });
            mstageBeginDialog.setOnNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mstageBeginDialog.dismiss();
                }
            });
            mstageBeginDialog.show();
        }
    }

    private void beginNextStage() {
        // Asks the server to open upgradeUserSchemaStage, passing 0 as the last argument. A
        // successful reply supplies the new stage server id and a year, month and day. A
        // data-center entry and a chart point for that date are then saved with achieve flag 1
        // under the stage code being left.
        ValidationHttpResponseHandler nextHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                pd.dismiss();
                if (result.OK()) {
                    try {
                        JSONObject dataObject = new JSONObject(result.getData());
                        upgradeUserSchemaStage.setStageServerId(dataObject.getString("stageServerId"));
                        year = dataObject.getString("year");
                        month = dataObject.getString("month");
                        day = dataObject.optInt("day");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Month and day are zero-padded to build yyyy-MM and yyyy-MM-dd strings. Month
                    // 3 becomes 03 and day 7 becomes -07, while day 12 stays -12.
                    if (month.length() < 2) {
                        month = "0" + month;
                    }
                    String YearMonth = year + "-" + month;
                    DataCenterModel dataCenter = new DataCenterModel();
                    dataCenter.setDay(day);
                    dataCenter.setDataYearMonth(YearMonth);
                    dataCenter.setIsMilestone(0);
                    dataCenter.setIsRecord(0);
                    dataCenter.setIsAchieveTarget(1);
                    dataCenter.setStageCode(userSlimStage.getStageCode());
                    findDao.saveDataCenterModel(dataCenter);
                    String date = "";
                    if (day < 10) {
                        date = YearMonth + "-0" + day;
                    } else {
                        date = YearMonth + "-" + day;
                    }
                    LineChartModel lineChartModel = new LineChartModel();
                    lineChartModel.setDate(date);
                    lineChartModel.setIsMilestone(0);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(1);
                    lineChartModel.setStageCode(userSlimStage.getStageCode());
                    findDao.saveLineChartModel(lineChartModel, false);
                    // Saves the new stage as current. Entering stage 3, 4 or 5 also copies the
                    // current weight into that stage's start weight, which RecordWeight later uses
                    // to compute the stage end. initData then redraws the whole page from the
                    // saved models.
                    slimDao.saveCurrentSchemaStage(upgradeUserSchemaStage);
                    if (upgradeUserSchemaStage.getStageCode() == 3) {
                        userSlimSchema.setFirstStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    } else if (upgradeUserSchemaStage.getStageCode() == 4) {
                        userSlimSchema.setSecondStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    } else if (upgradeUserSchemaStage.getStageCode() == 5) {
                        userSlimSchema.setThirdStartWeight(userSlimSchema.getCurrentWeight());
                        slimDao.saveUserSlimSchema(userSlimSchema);
                    }
                    initData();
                }
            }

            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                // A failure leaves the local stage and plan untouched, so the button can simply be
                // pressed again.
                pd.dismiss();
                showShortToast("开启下一阶段失败，请重试");
            }
        };
        pd = Utils.customProgressDialog(mMainActivity, "正在开启下一阶段，请稍后...");
        slimService.saveUserSchemaStage(getActivity(), nextHandler, upgradeUserSchemaStage, userSlimSchema, 0);
    }

    private void getTargetTaskMileStone() {
        // The service builds a page string for the plan's ussId, and the announcement screen shows
        // it under a fixed title.
        String end = slimService.getTargetTaskMileStone(getActivity(), applicationEx, userSlimSchema.getUssId());
        SettingAnounceActivity.launcherActivity(getActivity(), "目标里程碑", end, true, false);
    }

    private void getMilestone(int isSuccess) {
        // isSuccess is 0 from the stage-passed panel and 1 from the time-up panel. The title uses
        // the stage name when the stage record exists and a generic review title otherwise.
        String end = slimService.getMileStone(getActivity(), applicationEx, userSlimStage, userSlimSchema, isSuccess);
        SchemaStageModel schemaStage = slimDao.getSchemaStageByCode(userSlimStage.getStageCode());
        String title = "";
        if (schemaStage != null) {
            title = schemaStage.getStageName() + "里程碑";
        } else {
            title = "回顾里程碑";
        }
        SettingAnounceActivity.launcherActivity(getActivity(), title, end, true, false);
    }

    private void resetSlimPlan() {
        // The reset screen opens only after the server accepts the keep-on request for today and
        // the current stage.
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onComplete(Result result) {
                pd.dismiss();
                if (result.OK()) {
                    Utils.jumpUI(getActivity(), SimPlanResetActivity.class, false, false);
                }
                super.onComplete(result);
            }
        };
        pd = Utils.customProgressDialog(mMainActivity, "正在重设瘦身方案，请稍后...");
        slimService.keeponthin(mActivity, handler, currentUser.getServerId(), DateUtils.getCurrentDate("yyyy-MM-dd"), userSlimStage.getUssId());
    }

    private void initDayTask() {
        // Loads the stored day task or, when the DAO returns none, creates one with every complete
        // and reward flag at 1. The service derives the exercise day, today's recipe day and
        // tomorrow's recipe day from the stage and the stored mstage flag.
        mMstageButton.setClickable(true);
        mTargetCompleteLayout.setVisibility(View.GONE);
        userDayTask = slimDao.getUserDayTask();

        if (userDayTask == null) {
            // 如果没有当天任务数据，初始化
            userDayTask = new UserDayTaskModel();
            userDayTask.setStageServerId(userSlimStage.getStageServerId());
            userDayTask.setUserId(currentUser.getServerId());
            userDayTask.setTaskCode(DateUtils.getTodayTaskCode());
            userDayTask.setStageCode(userSlimStage.getStageCode());
            if (isMstage) {
                userDayTask.setIsMstage(0);
            } else {
                userDayTask.setIsMstage(1);
            }
            userDayTask.setWeightComplete(1);
            userDayTask.setWeightReward(1);
            // IsMstage is set on the new task before these service calls because each of them
            // reads it from the task.
            int exerciseDay = slimService.getExerciseSportDay(userSlimStage, userDayTask.getIsMstage());
            userDayTask.setExerciseDay(exerciseDay);
            userDayTask.setExerciseComplete(1);
            userDayTask.setExerciseReward(1);
            int recipeDay = slimService.getRecipeTypeAndDay(userSlimStage, userDayTask.getIsMstage());
            int recipeTomorrowDay = slimService.getTomorrowRecipeTypeAndDay(userSlimStage, userDayTask.getIsMstage());
            userDayTask.setRecipeDay(recipeDay);
            userDayTask.setRecipeTomorrowDay(recipeTomorrowDay);
            userDayTask.setRecipeComplete(1);
            userDayTask.setRecipeReward(1);
            userDayTask.setShowPhotoComplete(1);
            userDayTask.setShowPhotoReward(1);
            userDayTask.setCreateTime(DateUtils.getCurrentLong());
            userDayTask.setCreateDate(DateUtils.getCurrentDate());
            slimDao.saveUserDayTask(userDayTask);
        }

        taskCode = userDayTask.getTaskCode();
        // For stages 1 and 2 the counters are redrawn according to the task's effective flag. A
        // flag of 0 uses the stageDay + 1 rule from initUserStage. Otherwise stageDay itself is
        // shown with 7 - stageDay left, floored at 0. Example: an effective task on stageDay 3
        // shows 3 and 4.
        if (userSlimStage.getStageCode() == 1 || userSlimStage.getStageCode() == 2) {
            if (userDayTask.getIsEffective() == 0) {
                if (stageDay > 6) {
                    mStartDayTextView.setText("7");
                    mEndDayTextView.setText("0");
                } else {
                    mStartDayTextView.setText((stageDay + 1) + "");
                }
                if ((7 - (stageDay + 1)) < 0) {
                    mEndDayTextView.setText("0");
                } else {
                    mEndDayTextView.setText((7 - (stageDay + 1)) + "");
                }
            } else {
                if (stageDay > 99) {
                    mStartDayTextView.setTextSize(20);
                }
                mStartDayTextView.setText(stageDay + "");
                if ((7 - stageDay) < 0) {
                    mEndDayTextView.setText("0");
                } else {
                    mEndDayTextView.setText((7 - stageDay) + "");
                }

            }
        }

        // A task not yet sent to the server is submitted. submitDayTaskHandler fills in the server
        // fields, including the tips, and marks the task submitted so later redraws skip the
        // request.
        if (userDayTask.getIsSubmit() == 0) {
            slimService.saveUserDayTask(getActivity(), submitDayTaskHandler, userDayTask, userSlimSchema.getUssId());
        }

        if (!com.callelia.fitness.util.StringUtils.isEmpty(userDayTask.getTips())){
            mMessageContentTextView.setText(userDayTask.getTips());
        }

        // Once all four rewards are claimed, the done panel replaces the tasks and shows today's
        // sport calories when a calorie record exists; without one the previous text stays.
        if (userDayTask.getWeightReward() == 0 && userDayTask.getExerciseReward() == 0 && userDayTask.getRecipeReward() == 0 && userDayTask.getShowPhotoReward() == 0) {
            // 任務完成，顯示任務完成布局
            mTaskOngoingLayout.setVisibility(View.GONE);
            messageView.setVisibility(View.GONE);
            main_slim_task_complete_layout.setVisibility(View.GONE);
            mTaskCompleteLayout.setVisibility(View.VISIBLE);
            double lastCals = 0;
            // 根据任务code，找出当前卡路里并显示
            UserAllCalsModel userAllCalsModel = findDao.getUserAllCalsModel(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
            if (userAllCalsModel != null) {
                lastCals = userAllCalsModel.getSportCal();
                mTaskCompleteCalorieTextView.setText(lastCals + "");
            }
        } else {
            mTaskOngoingLayout.setVisibility(View.VISIBLE);
            messageView.setVisibility(View.VISIBLE);
            main_slim_task_complete_layout.setVisibility(View.VISIBLE);
            mTaskCompleteLayout.setVisibility(View.GONE);
        }
        // The four card set-ups run before sortTaskView, so each card's buttons already match the
        // flags when it is placed.
        initWeightTask();
        initExerciseTask();
        initRecipeTask();
        initPoPhotoTask();
        sortTaskView();
    }

    ValidationHttpResponseHandler submitDayTaskHandler = new ValidationHttpResponseHandler() {
        // Parses the reply into the same userDayTask instance, so the fields must still refer to
        // today's task when the reply arrives. The tips and the submit flag are then saved.
        @Override
        public void onComplete(Result result) {
            super.onComplete(result);
            if (result.OK()) {
                try {
                    JSONObject obj = new JSONObject(result.getData());
                    UserDayTaskModel.parseUserDayTaskResult(userDayTask, obj);
                    mMessageContentTextView.setText(userDayTask.getTips());
                    userDayTask.setIsSubmit(1);
                    slimDao.updateUserDayTask(userDayTask);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    private void initWeightTask() {
        // A WeightComplete of 1 means no weight yet, so only the record button shows. After
        // recording, the edit layout shows the weight stored in today's history, plus the claim
        // button while WeightReward is 1 or the good-job badge once it is 0.
        if (userDayTask.getWeightComplete() == 1) {
            mWeightMakeSBeanButton.setVisibility(View.GONE);
            mWeightGoodJobLayout.setVisibility(View.GONE);
            mRecordWeightButton.setVisibility(View.VISIBLE);
            mEditWeightLayout.setVisibility(View.GONE);
        } else {
            if (userDayTask.getWeightReward() == 0) {
                mWeightMakeSBeanButton.setVisibility(View.GONE);
                mWeightGoodJobLayout.setVisibility(View.VISIBLE);
            } else {
                mWeightMakeSBeanButton.setVisibility(View.VISIBLE);
                mWeightGoodJobLayout.setVisibility(View.GONE);
            }
            mRecordWeightButton.setVisibility(View.GONE);
            mEditWeightLayout.setVisibility(View.VISIBLE);
            UserWeightHistoryModel userWeightHistoryModel = slimDao.getUserWeightHistory(taskCode);
            if (userWeightHistoryModel != null) {
                mCurrentWeightTextView.setText(userWeightHistoryModel.getWeight() + "");
            }
        }
    }

    private void getInputWeight() {
        CustomEventUtil.onEvent(mMainActivity, "手动记录体重");
        // The dialog is built once with this fragment as click listener and then reused, so its
        // confirm and cancel reach onClick.
        if (weightInputDialog == null)
            weightInputDialog = AlertDialogUtil.getInputDialog(getActivity(), this, "您的体重");
        weightInputDialog.setTitle("您的体重");
        weightInputDialog.show();
    }

    private void setWeight() {
        String value = weightInputDialog.getValue();
        // Empty input leaves the dialog open. Otherwise the value is rounded to one decimal with
        // decimalOne and recorded as a manual entry without a scale message.
        if (!TextUtils.isEmpty(value)) {
            weightInputDialog.dismiss();
            RecordWeight(DoubleUtil.decimalOne(Double.parseDouble(value)), false, null);
        }
    }

    private void RecordWeight(final double todayWeight, final boolean isFromScale, final String message) {
        // Builds today's weight history entry and sends it to the server first. Local writes
        // happen only in onComplete with an OK result, so a failure leaves every local model
        // unchanged and shows a retry toast.
        CustomEventUtil.onEvent(mMainActivity, "保存体重");
        final UserWeightHistoryModel userWeightHistory = new UserWeightHistoryModel();
        userWeightHistory.setStageServerId(userSlimStage.getStageServerId());
        userWeightHistory.setUserId(currentUser.getServerId());
        userWeightHistory.setTaskCode(userDayTask.getTaskCode());
        userWeightHistory.setStageCode(userSlimStage.getStageCode());
        userWeightHistory.setWeight(todayWeight);
        userWeightHistory.setWeightTime(DateUtils.getCurrentLong());
        userWeightHistory.setWeightDate(DateUtils.getCurrentDate());
        ValidationHttpResponseHandler saveWeightHandler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                if (pd != null)
                    pd.dismiss();
                showShortToast("记录失败，请重新记录");
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (pd != null)
                    pd.dismiss();
                if (result.OK()) {
                    // Today's data-center entry and chart point are written with milestone and
                    // achieve flags 1 and the weight shown on the chart. Then the history entry,
                    // the plan's current weight and the user's weight are saved.
                    DataCenterModel dataCenter = new DataCenterModel();
                    dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
                    dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
                    dataCenter.setIsMilestone(1);
                    dataCenter.setIsRecord(0);
                    dataCenter.setIsAchieveTarget(1);
                    dataCenter.setStageCode(userSlimStage.getStageCode());
                    findDao.saveDataCenterModel(dataCenter);

                    slimDao.saveUserWeightHistory(userWeightHistory);

                    LineChartModel lineChartModel = new LineChartModel();
                    lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
                    lineChartModel.setIsMilestone(1);
                    lineChartModel.setIsRecord(0);
                    lineChartModel.setIsAchieveTarget(1);
                    lineChartModel.setStageCode(userSlimStage.getStageCode());
                    lineChartModel.setWeight(String.valueOf(todayWeight));
                    lineChartModel.setIsShowWeight(true);
                    findDao.saveLineChartModel(lineChartModel, true);

                    userSlimSchema.setCurrentWeight(todayWeight);
                    slimDao.updateUserSlimSchema(userSlimSchema);
                    // 判断是否需要更新当天任务
                    if (userDayTask.getWeightComplete() == 1) {
                        userDayTask.setWeightComplete(0);
                        userDayTask.setWeightCompleteTime(DateUtils.getCurrentLong());
                        slimDao.updateUserDayTask(userDayTask);
                    }

                    currentUser.setCurrentWeight(todayWeight);
                    applicationEx.getDBService().updateUser(currentUser);
                    // In stages 3 to 5 a plan that qualifies for a higher stage ends the stage
                    // now. Otherwise the plan recomputes the end from the stage start time and the
                    // weight this stage began at, using today's weight when that stored weight is
                    // 0. The new end is saved and sent to the server with the stage day number.
                    if (stageCode == 3 || stageCode == 4 || stageCode == 5) {
                        if (userSlimSchema.upgradeStageCode() > stageCode) {
                            // 如果可以升级
                            userSlimStage.setStageEndTime(DateUtils.getCurrentLong());
                            userSlimStage.setStageEndDate(DateUtils.getCurrentDate());
                        } else {
                            long startTime = userSlimStage.getStageStartTime();
                            double weight = 0;
                            if (stageCode == 3) {
                                weight = userSlimSchema.getFirstStartWeight();
                            } else if (stageCode == 4) {
                                weight = userSlimSchema.getSecondStartWeight();
                            } else if (stageCode == 5) {
                                weight = userSlimSchema.getThirdStartWeight();
                            }
                            if (weight == 0) {
                                weight = todayWeight;
                            }
                            long endTime = userSlimSchema.upgradeStageEndTime(stageCode, startTime, weight);
                            String endDate = DateUtils.convertDate(endTime, "yyyy-MM-dd");
                            userSlimStage.setStageEndTime(endTime);
                            userSlimStage.setStageEndDate(endDate);
                        }
                        slimDao.updateUserSchemaStage(userSlimStage);
                        slimService.updateStageDay(getActivity(), new ValidationHttpResponseHandler(), userSlimStage.getStageDayNo(), userSlimStage.getStageEndDate());
                    }
                    // Re-runs the stage checks with the new weight, which can switch the page to
                    // the target or stage-passed panel.
                    initUserStage();
                    if (isFromScale) {
                        UpdateWeightScaleData updateWeightScaleData = new UpdateWeightScaleData(mActivity, applicationEx, currentUser);
                        updateWeightScaleData.initDataFromWeightScale(message);
                    }
                    // When the regist_sso setting equals 0, today's weight and a BMI from
                    // caculateBMI go to the health helper, with every body-composition field set
                    // to 0.
                    if (!com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("regist_sso")) && applicationEx.getAppConfig("regist_sso").equals("0")) {
                        //qq 健康
                        long mCurrentDataLong = DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd");
                        BlueToothWeightingModel qqWeightModel = new BlueToothWeightingModel();
                        qqWeightModel.setUserId(currentUser.getServerId());
                        qqWeightModel.setAge(currentUser.getAge());
                        qqWeightModel.setHeigh(currentUser.getHeight());
                        qqWeightModel.setSex(currentUser.getGender());
                        qqWeightModel.setIsUpdate(0);
                        qqWeightModel.setRecordDate(mCurrentDataLong);
                        qqWeightModel.setRecordDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
                        qqWeightModel.setRbmi(caculateBMI(todayWeight, currentUser.getHeight()));
                        qqWeightModel.setRweight(todayWeight);
                        qqWeightModel.setRbodyfat(0);
                        qqWeightModel.setRbodywater(0);
                        qqWeightModel.setRbone(0);
                        qqWeightModel.setRmuscle(0);
                        qqWeightModel.setRvisceralfat(0);
                        qqWeightModel.setRbmr(0);

                        UpdateToQqHealthHelper qqHealthHelper = new UpdateToQqHealthHelper();
                        qqHealthHelper.createWeightDataToQQHeath(qqWeightModel, applicationEx);
                    }

                    showShortToast("记录成功");
                }
            }

        };
        pd = Utils.customProgressDialog(mMainActivity, "正在保存最新体重，请稍后...");
        slimService.saveUserWeightHistory(getActivity(), saveWeightHandler, userWeightHistory);
    }

    /**
     * Returns the weight as text only when it lies between 20 and 220 inclusive. Any other value
     * shows a toast and returns null, which callers treat as empty and skip recording. Example:
     * the default 0 from a missing extra returns null.
     */
    public String getWeightValue(double weightValue) {
        String s = null;
        String valueString = String.valueOf(weightValue);
        if (!TextUtils.isEmpty(valueString)) {
            double vlaue = Double.parseDouble(valueString);
            if (vlaue >= 20 && vlaue <= 220) {
                s = String.valueOf(vlaue);
            } else {
                Toast.makeText(getActivity(), "体重必须在30~220kg之间", Toast.LENGTH_SHORT).show();
            }
        }
        return s;
    }

    private void initExerciseTask() {
        // The done count is the highest order among today's exercise histories. The total is the
        // number of sports for the stage, the mstage flag and the exercise day. While the task is
        // incomplete, start shows before any sport is done and continue after. Once it is
        // complete, start, continue and the watch icon hide, and the claim button or the badge
        // shows according to the reward flag.
        int day = userDayTask.getExerciseDay();
        int isMstage = userDayTask.getIsMstage();
        int historyOrder = slimDao.getMaxOrderExerciseHistoryModels(userDayTask.getTaskCode());
        int allCount = slimDao.getCountOfExerciseSport(userSlimStage.getStageCode(), isMstage, day);
        mExerciseDoneCounTextView.setText(historyOrder + "");
        mExerciseAllCounTextView.setText(allCount + "");
        updateSportSeekBar(allCount, historyOrder);
        if (userDayTask.getExerciseComplete() == 1) {
            mExerciseMakeSBeanButton.setVisibility(View.GONE);
            mExerciseGoodJobLayout.setVisibility(View.GONE);
            if (historyOrder == 0) {
                mExerciseStartButton.setVisibility(View.VISIBLE);
                mExerciseContinueButton.setVisibility(View.GONE);
            } else {
                mExerciseStartButton.setVisibility(View.GONE);
                mExerciseContinueButton.setVisibility(View.VISIBLE);
            }
        } else {
            if (userDayTask.getExerciseReward() == 1) {
                mExerciseMakeSBeanButton.setVisibility(View.VISIBLE);
                mExerciseGoodJobLayout.setVisibility(View.GONE);
            } else {
                mExerciseMakeSBeanButton.setVisibility(View.GONE);
                mExerciseGoodJobLayout.setVisibility(View.VISIBLE);
            }
            mExerciseStartButton.setVisibility(View.GONE);
            mExerciseContinueButton.setVisibility(View.GONE);
            if (vwatch_connect_image != null)
                vwatch_connect_image.setVisibility(View.GONE);
        }
    }

    private void initRecipeTask() {
        // Every row defaults to not eaten. For each recorded meal, status 0 lists the planned
        // foods of that recipe day and status 1 shows the ate-something-else text. A row switches
        // to its eaten layout when its meal code appears in the list.
        if (userDayTask.getRecipeComplete() == 1) {
            mRecipeMakeSBeanButton.setVisibility(View.GONE);
            mRecipeGoodJobLayout.setVisibility(View.GONE);
        } else {
            if (userDayTask.getRecipeReward() == 1) {
                mRecipeMakeSBeanButton.setVisibility(View.VISIBLE);
                mRecipeGoodJobLayout.setVisibility(View.GONE);
            } else {
                mRecipeMakeSBeanButton.setVisibility(View.GONE);
                mRecipeGoodJobLayout.setVisibility(View.VISIBLE);
            }
        }

        // Ends up holding the recipe day of the last history entry; the nutrition lookup below
        // uses it.
        int recipeDay = 0;
        List<UserRecipeHistoryModel> userRecipeHistorys = slimDao.getUserRecipeHistorysByTask(taskCode, 0);
        if (userRecipeHistorys == null || userRecipeHistorys.size() == 0) {
            mRecipeBreakfastUnEatLayout.setVisibility(View.VISIBLE);
            mRecipeBreakfastEatLayout.setVisibility(View.GONE);

            mRecipeLunchUnEatLayout.setVisibility(View.VISIBLE);
            mRecipeLunchEatLayout.setVisibility(View.GONE);

            mRecipeDinnerUnEatLayout.setVisibility(View.VISIBLE);
            mRecipeDinnerEatLayout.setVisibility(View.GONE);

            mRecipeNutritionUnEatLayout.setVisibility(View.VISIBLE);
            mRecipeNutritionEatLayout.setVisibility(View.GONE);
        } else {
            List<Integer> mealCodeList = new ArrayList<Integer>();
            for (UserRecipeHistoryModel userRecipeHistory : userRecipeHistorys) {
                recipeDay = userRecipeHistory.getRecipeDay();
                int mealCode = userRecipeHistory.getMealTimes();
                int mealTimeStatus = userRecipeHistory.getMealTimesStatus();
                List<DailyRecipeModel> dailyRecipes = slimDao.getDailyRecipe(recipeDay + "", mealCode);
                mealCodeList.add(mealCode);
                switch (mealCode) {
                    case 1:
                        switch (mealTimeStatus) {
                            case 0:
                                setRecipeText(mRecipeBreakfastContentTextView, dailyRecipes);
                                break;
                            case 1:
                                mRecipeBreakfastContentTextView.setText("吃了别的");
                                break;
                        }
                        break;
                    case 2:
                        switch (mealTimeStatus) {
                            case 0:
                                setRecipeText(mRecipeLunchContentTextView, dailyRecipes);
                                break;
                            case 1:
                                mRecipeLunchContentTextView.setText("吃了别的");
                                break;
                        }
                        break;
                    case 3:
                        switch (mealTimeStatus) {
                            case 0:
                                setRecipeText(mRecipeDinnerContentTextView, dailyRecipes);
                                break;
                            case 1:
                                mRecipeDinnerContentTextView.setText("吃了别的");
                                break;
                        }
                        break;
                    case 4:
                        switch (mealTimeStatus) {
                            case 0:
                                setRecipeText(mRecipeNutritionContentTextView, dailyRecipes);
                                break;
                            case 1:
                                mRecipeNutritionContentTextView.setText("吃了别的");
                                break;
                        }
                        break;
                }
            }

            if (mealCodeList.contains(1)) {
                mRecipeBreakfastUnEatLayout.setVisibility(View.GONE);
                mRecipeBreakfastEatLayout.setVisibility(View.VISIBLE);
            } else {
                mRecipeBreakfastUnEatLayout.setVisibility(View.VISIBLE);
                mRecipeBreakfastEatLayout.setVisibility(View.GONE);
            }

            if (mealCodeList.contains(2)) {
                mRecipeLunchUnEatLayout.setVisibility(View.GONE);
                mRecipeLunchEatLayout.setVisibility(View.VISIBLE);
            } else {
                mRecipeLunchUnEatLayout.setVisibility(View.VISIBLE);
                mRecipeLunchEatLayout.setVisibility(View.GONE);
            }

            if (mealCodeList.contains(3)) {
                mRecipeDinnerUnEatLayout.setVisibility(View.GONE);
                mRecipeDinnerEatLayout.setVisibility(View.VISIBLE);
            } else {
                mRecipeDinnerUnEatLayout.setVisibility(View.VISIBLE);
                mRecipeDinnerEatLayout.setVisibility(View.GONE);
            }

            if (mealCodeList.contains(4)) {
                mRecipeNutritionUnEatLayout.setVisibility(View.GONE);
                mRecipeNutritionEatLayout.setVisibility(View.VISIBLE);
                hasNutrition = true;
            } else {
                // With no nutrition record, the plan for that recipe day decides. A food named
                // with the none marker shows the no-supplement text and blocks the row's tap; any
                // other food keeps the row open. With several plan entries the last one wins. When
                // no meal is recorded at all, this branch is skipped and hasNutrition keeps its
                // earlier value.
                List<DailyRecipeModel> nutritionDailyRecipes = slimDao.getDailyRecipe(recipeDay + "", 4);
                for (DailyRecipeModel model : nutritionDailyRecipes) {
                    if (("无").equals(model.getFoodName())) {
                        mRecipeNutritionUnEatLayout.setVisibility(View.GONE);
                        mRecipeNutritionEatLayout.setVisibility(View.VISIBLE);
                        mRecipeNutritionContentTextView.setText("无增补");
                        hasNutrition = false;
                    } else {
                        mRecipeNutritionUnEatLayout.setVisibility(View.VISIBLE);
                        mRecipeNutritionEatLayout.setVisibility(View.GONE);
                        hasNutrition = true;
                    }
                }

            }
        }
    }

    /**
     * Joins food names one per line; an empty list clears the text. Example: rice and egg give
     * rice, a line break, then egg.
     */
    private void setRecipeText(TextView textView, List<DailyRecipeModel> dailyRecipes) {
        String text = "";
        for (DailyRecipeModel dailyRecipe : dailyRecipes) {
            if (text.equals("")) {
                text = dailyRecipe.getFoodName();
            } else {
                text = text + "\n" + dailyRecipe.getFoodName();
            }
        }
        textView.setText(text);
    }

    /**
     * The meal code goes into the bundle under mealCode, and the recipe screen opens for that
     * meal.
     */
    private void RecordRecipe(int mealCode) {
        CustomEventUtil.onEvent(getActivity(), "点击首页餐次");
        Bundle bundle = new Bundle();
        bundle.putInt("mealCode", mealCode);
        Utils.jumpUI(getActivity(), SlimRecipeActivity.class, false, false, bundle);
    }

    private void initPoPhotoTask() {
        // Before a photo is taken, the camera button and empty placeholder show and the image
        // loads an empty URL. After that, the share button and note show, and today's show history
        // supplies the note plus a one-photo PhotoDto stored under the image tag for toBigPhoto.
        if (userDayTask.getShowPhotoComplete() == 1) {
            mPoPhotoMakeSBeanButton.setVisibility(View.GONE);
            mPoPhotoGoodJobLayout.setVisibility(View.GONE);
            mPoPhotoShareButton.setVisibility(View.GONE);
            mPoPhotoContentTextView.setVisibility(View.GONE);
            mPoPhotoCameraButton.setVisibility(View.VISIBLE);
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
            mPoPhotoCameraButton.setVisibility(View.GONE);
            mPoPhotoShareButton.setVisibility(View.VISIBLE);
            mPoPhotoContentTextView.setVisibility(View.VISIBLE);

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

    private void PoPhoto() {
        CustomEventUtil.onEvent(mMainActivity, "去PO照");
        showTuSDKCamera(getActivity());
    }

    private void toBigPhoto(View v) {
        // initPoPhotoTask sets this tag. Without it a tap opens the camera; with it the photo
        // array and position go to the image pager under its two extra keys.
        PhotoDto photoDto = (PhotoDto) v.getTag(R.id.tag_select_image_photo);
        if (photoDto == null) {
            // 没有照片时跳转到拍照
            PoPhoto();
        } else {
            int size = photoDto.getPhotoList().size();
            String[] photoArray = photoDto.getPhotoList().toArray(new String[size]);
            Intent intent = new Intent(getActivity(), ImagePagerActivity.class);
            intent.putExtra("com.nostra13.example.universalimageloader.IMAGES", photoArray);
            intent.putExtra("com.nostra13.example.universalimageloader.IMAGE_POSITION", photoDto.getPosition());
            startActivity(intent);
        }
    }

    /**
     * The server grants the reward for this task type, today's task code, the plan ussId and the
     * stage code. The progress dialog stays up until one of the callbacks runs.
     */
    private void getTaskReward(final int taskType) {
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
        }
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                super.onFailure(statusCode, errorMessage, responseString);
                if (pd != null)
                    pd.dismiss();
                // Status 101020 is handled like a granted reward: the flag is cleared and saved,
                // the card shows its badge and sortTaskView moves it to the completed list. Every
                // failure shows the server's message.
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
                            mRecipeMakeSBeanButton.setVisibility(View.GONE);
                            mRecipeGoodJobLayout.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            userDayTask.setShowPhotoReward(0);
                            slimDao.updateUserDayTask(userDayTask);
                            mPoPhotoMakeSBeanButton.setVisibility(View.GONE);
                            mPoPhotoGoodJobLayout.setVisibility(View.VISIBLE);
                            break;
                    }
                    sortTaskView();
                }
                Toast.makeText(mActivity, errorMessage, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onComplete(Result result) {
                super.onComplete(result);
                if (pd != null)
                    pd.dismiss();

                // The reply carries new totals for experience and gold plus the amounts added. The
                // totals overwrite the user and the added amounts feed the popup. If parsing
                // fails, the popup gets zeros but the flag is still cleared. initDayTask then
                // redraws, which switches to the done panel when this was the last reward.
                if (result.OK()) {
                    int exp = 0;
                    int gold = 0;
                    int addexp = 0;
                    int addgold = 0;
                    try {
                        JSONObject dataObject = new JSONObject(result.getData());
                        exp = dataObject.getInt("experience");
                        gold = dataObject.getInt("gold");
                        addexp = dataObject.getInt("addexperience");
                        addgold = dataObject.getInt("addgold");
                        currentUser.setExperience(exp);
                        currentUser.setGold(gold);
                        applicationEx.getDBService().updateUser(currentUser);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    switch (taskType) {
                        case 1:
                            userDayTask.setWeightReward(0);
                            showWeightRewardWindow(addgold, addexp);
                            break;
                        case 2:
                            userDayTask.setExerciseReward(0);
                            showSportRewardWindow(addgold, addexp);
                            break;
                        case 3:
                            userDayTask.setRecipeReward(0);
                            showRecipeRewardWindow(addgold, addexp);
                            break;
                        case 4:
                            userDayTask.setShowPhotoReward(0);
                            showPoPhotoRewardWindow(addgold, addexp);
                            break;
                    }
                    slimDao.updateUserDayTask(userDayTask);
                    initDayTask();
                }
            }
        };
        pd = Utils.customProgressDialog(mMainActivity, "正在获取S豆，请稍后...");
        slimService.getTaskReward(getActivity(), handler, taskType, taskCode, userSlimSchema.getUssId(), userSlimStage.getStageCode());
    }

    private void showWeightRewardWindow(int s, int exp) {
        // The weight popup also receives lossWeight, so it shows the same value as the header.
        WeightRewardPopupWindow weightRewardPopupWindow = new WeightRewardPopupWindow(getActivity(), applicationEx, lossWeight, s, exp);
        weightRewardPopupWindow.show();
    }

    /**
     * The sport reward is shown as an activity, with the gold and experience passed as the gold
     * and exp extras.
     */
    private void showSportRewardWindow(int s, int exp) {
        Intent intent = new Intent();
        intent.putExtra("gold", s);
        intent.putExtra("exp", exp);
        intent.setClass(getActivity(), ExerciseSportRewardActivityDialog.class);
        startActivity(intent);
    }

    private void showRecipeRewardWindow(int s, int exp) {
        RecipeRewardPopupWindow recipeRewardPopupWindow = new RecipeRewardPopupWindow(getActivity(), applicationEx, s, exp);
        recipeRewardPopupWindow.show();
    }

    private void showPoPhotoRewardWindow(int s, int exp) {
        PoPhotoRewardPopupWindow poPhotoRewardPopupWindow = new PoPhotoRewardPopupWindow(getActivity(), applicationEx, s, exp);
        poPhotoRewardPopupWindow.show();
    }

    /**
     * The share button appears only once the photo task is done; without a show history for
     * taskCode nothing is shared. A null avatar URL is sent as an empty string.
     */
    private void sharePoPhoto() {
        UserShowHistoryModel userShowHistoryModel = slimDao.getUserShowHistory(taskCode);
        if (userShowHistoryModel == null) return;
        String logo = "";
        String name = currentUser.getNickName();
        String sex = currentUser.getGender();
        if (currentUser.getAvatarUrl() != null) {
            logo = currentUser.getAvatarUrl();
        }
        String pic = userShowHistoryModel.getPhotoUrl();
        String content = userShowHistoryModel.getNoteText();
        String slimid = userSlimSchema.getUssId();

        showProgressDialog("正在获取分享链接，请稍候...");
        ValidationHttpResponseHandler handler = new ValidationHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, String errorMessage, String responseString) {
                dismissProgressDialog();
                showShortToast("获取分享链接失败，请重试！");
                super.onFailure(statusCode, errorMessage, responseString);
            }

            @Override
            public void onComplete(Result result) {
                dismissProgressDialog();
                if (result.OK()) {
                    try {
                        JSONObject dataObject = new JSONObject(result.getData());
                        String url = dataObject.getString("url");
                        int coin = dataObject.optInt("coin");
                        if (coin > 0) {
                            currentUser.setGold(coin);
                            applicationEx.getDBService().updateUser(currentUser);
                        }
                        // A positive coin value overwrites the user's gold. The share sheet gets
                        // the link, a fixed caption and a capture of the photo image view.
                        UmengUtil.umengShare(mActivity, applicationEx, url, "挥汗如雨下，成果响当当，po出最新照，瘦身成果求围观，求鉴定！#超级减肥王App#", UmengUtil.printScreen(mPoPhotoPhotoImageView));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                super.onComplete(result);
            }
        };
        slimService.showPhotoShare(mActivity, handler, name, sex, logo, pic, content, slimid, currentUser.getServerCode());
    }

    /**
     * Both bars use five ticks per sport so the animation has steps: the max is allCount × 5 and
     * the target is currentCount × 5. With nothing done, the bar gets a static mark thumb sized
     * from the bar height and stays at 0. Otherwise a timer fires every 80 ms after a 5 ms delay
     * and posts to a handler made on this thread, which moves both bars.
     */
    private void updateSportSeekBar(final int allCount, final int currentCount) {
        mSportStartRunningManSeekBar.setVisibility(View.VISIBLE);
        mSportNoFinishFlagImageView.setVisibility(View.VISIBLE);
        mSportFinishFlagImageView.setVisibility(View.GONE);
        if (currentCount == 0) {
            int width = (int) (getResources().getDimension(R.dimen.slim_seekbar_height) * getResources().getDisplayMetrics().density);
            Drawable mDrawable = Utils.getNewDrawable(mActivity, R.drawable.blue_mark_icon, width, width);
            mSportStartSeekBar.setPadding(UIUtils.dip2px(getActivity(), 15), 0, 0, 0);
            mSportStartSeekBar.setThumb(mDrawable);
            mSportStartSeekBar.setProgress(0);
            mSportStartRunningManSeekBar.setProgress(0);
        } else {
            mAnimation = (AnimationDrawable) getResources().getDrawable(R.anim.frame_sport_running);
            mSportStartRunningManSeekBar.setThumb(mAnimation);
            final int seekBarMax = allCount * 5;
            mSportStartSeekBar.setMax(seekBarMax);
            mSportStartRunningManSeekBar.setMax(seekBarMax);
            sleepHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    // At the target the timer stops, the index resets and the running animation
                    // stops. When every sport is done, the runner bar hides and the finish flag
                    // shows; otherwise the runner gets a static pose. Example: allCount 4 and
                    // currentCount 2 give a max of 20, and the bars stop at 10 after about 0.8 s.
                    if (currentSeekBarIndex >= (currentCount * 5)) {
                        if (mSeekBarTimer != null) {
                            if (currentSeekBarIndex >= (allCount * 5)) {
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
                        currentSeekBarIndex++;
                        mSportStartSeekBar.setProgress(currentSeekBarIndex);
                        if (mAnimation != null && !mAnimation.isRunning()) {
                            mAnimation.start();
                        }
                        mSportStartRunningManSeekBar.setProgress(currentSeekBarIndex);
                    }
                }
            };
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    sleepHandler.sendMessage(message);
                }
            };
            mSeekBarTimer = new Timer();
            mSeekBarTimer.schedule(mTimerTask, 5, 80);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent imageData) {
        super.onActivityResult(requestCode, resultCode, imageData);
        switch (requestCode) {
            case REQUEST_ENABLE_BT:
                if (resultCode != Activity.RESULT_OK) {
                    mWeightConnectLayout.setVisibility(View.GONE);
                    Toast.makeText(mActivity, "蓝牙不可用", Toast.LENGTH_SHORT).show();
                    return;
                }
                // After Bluetooth is turned on, a device with Bluetooth LE and the saved scale
                // type 4.0 goes to the LE connection activity, after the status views are handed
                // to the application object. Any other case starts classic discovery, the
                // 30-second watchdog and the connection service if it is idle (state 0).
                if (Utils.isSupportBluetoothLe(mActivity) && !com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("pref_scaleBleType")) && applicationEx.getAppConfig("pref_scaleBleType").equals("4.0")) {
                    //直接连接
                    applicationEx.mWeightConnectAgainTextView = mWeightConnectAgainTextView;
                    applicationEx.mWeightConnectLayout = mWeightConnectLayout;
                    applicationEx.mWeightConnectTextView = mWeightConnectTextView;
                    Intent mIntent = new Intent(mActivity, BlueToothGattContectionNoViewActivity.class);
                    startActivityForResult(mIntent, REQUEST_FROM_SLIM_LE);
                } else {
                    mSelectDevice = new SelectDevice(mActivity);
                    mSelectDevice.doDiscovery();
                    createTimeOutCheck();
                    if (mConnectionService == null)
                        initBlueToothConnectService();
                    // 服务未启动时才启动
                    if (mConnectionService != null && mConnectionService.getState() == 0) {
                        mConnectionService.start();
                    }

                }

                break;
            case REQUEST_FROM_SLIM:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                // Both scale results carry the weight and the raw message. The device log and the
                // binding are saved first; the weight is recorded, rounded to one decimal, only
                // when getWeightValue accepts it.
                double mWeight = imageData.getDoubleExtra("mWeight", 0);
                String readMessage = imageData.getStringExtra("readMessage");

                updataDeviceLog();
                saveBindingState();
                if (!com.callelia.fitness.util.StringUtils.isEmpty(getWeightValue(mWeight)))
                    RecordWeight(DoubleUtil.decimalOne(mWeight), true, readMessage);
                break;
            case REQUEST_FROM_SLIM_LE:
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                double weight = imageData.getDoubleExtra("mWeight", 0);
                String info = imageData.getStringExtra("readMessage");

                updataDeviceLog();
                saveBindingState();
                if (!com.callelia.fitness.util.StringUtils.isEmpty(getWeightValue(weight)))
                    RecordWeight(DoubleUtil.decimalOne(weight), true, info);
                break;
        }
    }

    //----------------欢迎页----------------------
    private void initWelcomeTourist() {
        // Collects the welcome layout's children as pages and cycles them with fades. Each handler
        // message cancels the current timer, fades out the current page and fades in the next. The
        // end of each fade-in schedules the next step after 1 s, then every 5 s.
        isFirstInitTourist = true;
        final List<View> viewList = new ArrayList<View>();
        viewList.clear();
        for (int i = 0; i < mWelcomeLayout.getChildCount(); i++) {
            View view = mWelcomeLayout.getChildAt(i);
            viewList.add(view);
        }
        final AnimationSet mAnimIn = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        final AnimationSet mAnimOut = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out);
        welHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {

                if (welTimer != null) {
                    welTimer.cancel();
                    welTimer = null;
                }
                viewList.get(pageIndex).startAnimation(mAnimOut);
                // Wrap-around: the index is set to -1 and then incremented to 0, and the last page
                // is hidden. Example with three pages: 0, 1, 2, then back to 0.
                if (pageIndex >= viewList.size() - 1) {
                    pageIndex = -1;
                    pageIndex++;
                    viewList.get(viewList.size() - 1).setVisibility(View.INVISIBLE);
                    viewList.get(pageIndex).setVisibility(View.VISIBLE);
                    viewList.get(pageIndex).startAnimation(mAnimIn);
                } else {
                    pageIndex++;
                    viewList.get(pageIndex).setVisibility(View.VISIBLE);
                    viewList.get(pageIndex).startAnimation(mAnimIn);
                }
            }
        };


        // Only a start at page 0 schedules the first step, after 2 s. Resuming at another page
        // replays its fade-in, whose end listener starts the timer.
        if (isFirstInitTourist && pageIndex == 0) {
            isFirstInitTourist = false;
            TimerTask mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    Message message = new Message();
                    welHandler.sendMessage(message);
                }
            };
            welTimer = new Timer();
            welTimer.schedule(mTimerTask, 2000, 5000);
        } else {

            viewList.get(pageIndex).startAnimation(mAnimIn);
        }
        viewList.get(pageIndex).setVisibility(View.VISIBLE);

        mAnimIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TimerTask mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        welHandler.sendMessage(message);
                    }
                };
                welTimer = new Timer();
                welTimer.schedule(mTimerTask, 1000, 5000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the page that just faded out by fixed index: page 1 hides 0, page 2 hides
                // 1 and page 0 hides 2.
                if (pageIndex == 1) {
                    viewList.get(0).setVisibility(View.INVISIBLE);
                } else if (pageIndex == 2) {
                    viewList.get(1).setVisibility(View.INVISIBLE);
                } else if (pageIndex == 0) {
                    viewList.get(2).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }

    public void startConnectWeight() {
        // Hides the retry text first. Without a bound scale, the guide opens and returns the
        // weight through REQUEST_FROM_SLIM. With one, Bluetooth LE plus the saved type 4.0 opens
        // the LE activity, and any other case connects over classic Bluetooth.
        mWeightConnectAgainTextView.setVisibility(View.GONE);
        if (!isWeightScaleBuy) {
            Intent mIntent = new Intent(mActivity, WeightingScaleGuideActivity.class);
            mIntent.putExtra("fromSlim", "true");
            mIntent.putExtra("bluType", BlueToothGattConstant.esWeightName);
            startActivityForResult(mIntent, REQUEST_FROM_SLIM);
        } else {
            CustomEventUtil.onEvent(mMainActivity, "使用脂肪秤连接");
            if (Utils.isSupportBluetoothLe(mActivity) && !com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("pref_scaleBleType")) && applicationEx.getAppConfig("pref_scaleBleType").equals("4.0")) {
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
        // 判断蓝牙状态
        if (!mBluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
        } else {
            // 搜索设备
            mSelectDevice = new SelectDevice(mActivity);
            mSelectDevice.doDiscovery();
            createTimeOutCheck();

            if (mConnectionService == null)
                initBlueToothConnectService();
            // 服务未启动时才启动
            if (mConnectionService != null && mConnectionService.getState() == 0) {
                mConnectionService.start();
            }
        }
    }

    private void initBlueToothConnectService() {
        // The service gets mHandler, so its state, read, name, toast and failure messages are
        // handled in this fragment.
        mConnectionService = new BluetoothConnectService(mMainActivity, mHandler);
        BluetoolUtil.mConnectionService = mConnectionService;
    }

    /**
     * Converts a hex string to bytes and writes them. With mIsEnd true the service is stopped and
     * cleared here and in BluetoolUtil after the write, so the next weighing creates a new one.
     */
    private void sendMessage(String message, boolean mIsEnd) {
        if (message.length() > 0) {
            byte[] dataArray = StringUtils.hexStringToByteArray(message);
            if (dataArray != null) {
                mConnectionService.write(dataArray);
            }
        }
        if (mIsEnd) {
            if (mConnectionService != null)
                mConnectionService.stop();
            mConnectionService = null;
            BluetoolUtil.mConnectionService = null;
        }

    }

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        // State 3 (connected) sends the user profile built by assembingData to the
                        // scale and stops discovery. State 2 shows the connecting prompt and makes
                        // the status row visible, and state 0 shows the not-connected text.
                        case 3:// 已连接
                            mWeightConnectAgainTextView.setVisibility(View.GONE);
                            mWeightConnectTextView.setText("数据正在上传，耐心等一小会儿哦");
                            String mData = StringUtils.assembingData(applicationEx.getCurrentUser());
                            SlimFragment.this.sendMessage(mData, false);
                            mSelectDevice.cancelDiscovery();
                            break;
                        case 2:// 正在连接
                            mWeightConnectLayout.setVisibility(View.VISIBLE);
                            mWeightConnectAgainTextView.setVisibility(View.GONE);
                            mWeightConnectTextView.setText("连接中，请光脚站上秤哦~");
                            break;
                        case 0:// 未连接
                            mWeightConnectAgainTextView.setVisibility(View.GONE);
                            mWeightConnectTextView.setText("设备未连接");
                            break;
                    }
                    break;
                case MESSAGE_READ:
                    // A reading marks the connection finished, which stops the retries in
                    // MESSAGE_FAIL, and cancels the 30-second watchdog.
                    mIsConnectFinish = true;
                    if (mTimeOutTimer != null) {
                        mTimeOutTimer.cancel();
                        mTimeOutTimer = null;
                    }
                    byte[] readBuf = (byte[]) msg.obj;

                    // Copies the first arg1 bytes of the buffer; positions past the buffer's end
                    // stay 0.
                    byte[] read = new byte[msg.arg1];
                    if (read != null) {
                        for (int i = 0; i < read.length; i++) {
                            if (i < readBuf.length) {
                                read[i] = readBuf[i];
                            }
                        }
                    }

                    //获取十进制结果
                    String readMessage = StringUtils.bytes2HexString(read);
                    // The weight is the hex field at positions 6 to 9 after the cf prefix, divided
                    // by 10 and rounded to one decimal. Example: a field of 02bc is 700 and gives
                    // 70.0. A message without the prefix yields 0, which getWeightValue rejects.
                    double mWeight = (float) subStringData(readMessage, 6, 10) / 10;
                    mWeight = Float.parseFloat(String.format(Locale.US, "%.1f", mWeight).trim());
                    if (!com.callelia.fitness.util.StringUtils.isEmpty(getWeightValue(mWeight)))
                        RecordWeight(DoubleUtil.decimalOne(mWeight), true, readMessage);

                    updataDeviceLog();

                    saveBindingState();

                    // After recording, a fixed closing command is sent with the end flag, which
                    // stops the service. The adapter is then turned off, so each weighing needs a
                    // new connection.
                    SlimFragment.this.sendMessage("fd35000000000035", true);

                    if (BluetoolUtil.mBluetoothAdapter != null)
                        BluetoolUtil.mBluetoothAdapter.disable();
                    mWeightConnectLayout.setVisibility(View.GONE);
                    break;
                case MESSAGE_DEVICE_NAME:
                    mWeightConnectAgainTextView.setVisibility(View.GONE);
                    // The device name comes from BluetoolUtil.lastDevice.
                    mWeightConnectTextView.setText("发现设备:  " + BluetoolUtil.lastDevice.getName());
                    break;
                case MESSAGE_TOAST:
                    Toast.makeText(mActivity, msg.getData().getString("toast"), Toast.LENGTH_SHORT).show();
                    break;
                case MESSAGE_FAIL:
                    // 未完成连接时重新搜索设备，最多重试100次
                    if (mRepeatNum < 100) {
                        if (!mIsConnectFinish || BluetoolUtil.mConnectionService == null) {
                            mSelectDevice = new SelectDevice(mActivity);
                            mSelectDevice.doDiscovery();
                            mRepeatNum++;
                        }
                    }
                    break;
            }
        }
    };

    /**
     * Retry count for MESSAGE_FAIL and the flag set by the first reading; the retry branch checks
     * both.
     */
    private int mRepeatNum = 0;
    private boolean mIsConnectFinish = false;

    /**
     * Starts a 30-second watchdog for a scale connection. Each call cancels the previous timer and
     * replaces mTimeOutHandler and mTimeOutTimer.
     */
    private void createTimeOutCheck() {
        if (mTimeOutTimer != null) {
            mTimeOutTimer.cancel();
            mTimeOutTimer = null;
        }
        mTimeOutHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // MESSAGE_READ cancels this timer, so the handler acts only when no reading came
                // within 30 s. On devices with Bluetooth LE it swaps the saved scale type between
                // 4.0 and 2.1, so the next attempt from the retry text uses the other path. It
                // then stops the service and turns the adapter off.
                if (mReciveData.equals("")) {
                    if (Utils.isSupportBluetoothLe(mActivity)) {
                        if (!com.callelia.fitness.util.StringUtils.isEmpty(applicationEx.getAppConfig("pref_scaleBleType")) && applicationEx.getAppConfig("pref_scaleBleType").equals("4.0")) {
                            applicationEx.setAppConfig("pref_scaleBleType", "2.1");
                        } else {
                            applicationEx.setAppConfig("pref_scaleBleType", "4.0");
                        }
                    }
                    mWeightConnectTextView.setText("蓝牙开小差了，点击");
                    mWeightConnectAgainTextView.setVisibility(View.VISIBLE);
                    if (mConnectionService != null) {
                        mConnectionService.stop();
                        mConnectionService = null;
                    }
                    if (BluetoolUtil.mBluetoothAdapter != null)
                        BluetoolUtil.mBluetoothAdapter.disable();
                }
                super.handleMessage(msg);
            }
        };

        TimerTask mTimerTask = new TimerTask() {
            @Override
            public void run() {
                mTimeOutHandler.sendEmptyMessage(0);
            }
        };
        mTimeOutTimer = new Timer();
        mTimeOutTimer.schedule(mTimerTask, 30000);
    }

    private void updataDeviceLog() {
        // Saves a log entry for BluetoolUtil.lastDevice with sync status N and the app version.
        // Then it sends every unsynced entry, older ones included, in one batch.
        DeviceLogModel mDeviceLogModel = new DeviceLogModel();
        mDeviceLogModel.setPrivatedeviceName(BluetoolUtil.lastDevice.getName());
        mDeviceLogModel.setUserId(currentUser.getServerId());
        mDeviceLogModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
        mDeviceLogModel.setAppVersion(applicationEx.getPackageInfo().versionName + "");
        mDeviceLogModel.setDeviceType(0);
        mDeviceLogModel.setDeviceActor("2");
        mDeviceLogModel.setLogTime(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"), "yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setLogTimeString(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        mDeviceLogModel.setSyncStatus("N");
        applicationEx.getDBService().saveDeviceLogModel(mDeviceLogModel);
        ArrayList<DeviceLogModel> mDeviceLogModelList = new ArrayList<DeviceLogModel>();
        mDeviceLogModelList = (ArrayList<DeviceLogModel>) applicationEx.getDBService().selectDeviceLogModelByState("N");
        if (mDeviceLogModelList.size() > 0) {
            applicationEx.getServiceHelper().getFindService().sendDeviceLogDate(mActivity, mDeviceLogModelList);
        }
    }

    private void saveBindingState() {
        // Records a type-0 binding for the last device under a fixed device name and today's date,
        // then sends every unsynced binding. initData reads type-0 bindings to set
        // isWeightScaleBuy, so once a binding is stored the scale buttons lead to a direct
        // connection.
        DeviceBindingModel mDeviceBindingModel = new DeviceBindingModel();
        mDeviceBindingModel.setAppVersion(applicationEx.getPackageInfo().versionName + "");
        mDeviceBindingModel.setBindingDate(DateUtils.date2long(DateUtils.getCurrentDate("yyyy-MM-dd"), "yyyy-MM-dd"));
        mDeviceBindingModel.setBindingDateString(DateUtils.getCurrentDate("yyyy-MM-dd"));
        mDeviceBindingModel.setDeviceId(BluetoolUtil.lastDevice.getAddress());
        mDeviceBindingModel.setDeviceName("iBandG1");
        mDeviceBindingModel.setDeviceType(0);
        mDeviceBindingModel.setSyncStatus("N");
        mDeviceBindingModel.setUserId(currentUser.getServerId());
        applicationEx.getDBService().saveDeviceBindingModel(mDeviceBindingModel);

        ArrayList<DeviceBindingModel> mDeviceBindingModelList = new ArrayList<DeviceBindingModel>();
        mDeviceBindingModelList = (ArrayList<DeviceBindingModel>) applicationEx.getDBService().selectDeviceBindingModelByState("N");
        if (mDeviceBindingModelList.size() > 0) {
            findService.sendWeightingScaleBind(mActivity, mDeviceBindingModelList);
        }

    }

    /**
     * Returns 0 unless the hex string starts with cf. Otherwise it drops those two characters and
     * parses characters start to end - 1 of the rest in base 16.
     */
    private int subStringData(String message, int start, int end) {

        int intValue = 0;
        if (message.startsWith("cf")) {
            message = message.substring(2);
            intValue = Integer.valueOf(message.substring(start, end), 16);
        }

        return intValue;

    }

    /**
     * Computes weight × 10000 / height² and formats it to at most one decimal with US symbols, so
     * parseDouble accepts the result. Example: 60 and 170 give 20.76…, formatted as 20.8. A height
     * of 0 or less leaves the BMI at 0 before formatting.
     */
    private double caculateBMI(double mWeight, int mHeight) {
        double bmi = 0.0;
        DecimalFormat format = new DecimalFormat(".#", DecimalFormatSymbols.getInstance(Locale.US));
        if (bmi == 0 && mHeight > 0)
            bmi = ((mWeight * 10000) / (mHeight * mHeight));

        return Double.parseDouble(format.format(bmi));
    }

    private void initVwatch() {
        // Counts type-1 device bindings on each resume. A bound device gets the green icon and
        // other cases the white one, and the same listener handles the tap.
        vwatch_connect_image.setVisibility(View.VISIBLE);

        int size = ApplicationEx.getInstance().getDBService().selectDeviceBindingModelByType(1).size();
        isBinding = size > 0 ? true : false;
        vwatch_connect_image.setBackgroundResource((isBinding) ? R.drawable.vwatch_exercise_green_icon : R.drawable.vwatch_exercise_white_icon);
        vwatch_connect_image.setOnClickListener(vwatchOnclickListener);
        vwatch_connect_image.setOnTouchListener(onToucDarkListenerWithAnimation);
    }

    private void showBindingDialog() {
        if (!isBinding) {
            // The prompt is built once with vwatchOnclickListener and reused; a bound device skips
            // it and opens the exercise screen.
            if (tipsDialog == null) {
                tipsDialog =
                        AlertDialogUtil.getCommonTipsDialog(
                                getActivity(),
                                "温馨提示",
                                "一键连接朵唯MISD手表，运动起来更方便！",
                                "确定", "取消", vwatchOnclickListener);
            }
            tipsDialog.show();
        } else {
            Utils.jumpUI(getActivity(), ExerciseReadyActivity.class, false, false);
        }
    }

    private void showIntroduceDialog(final boolean isShowDialog) {
        // Cache first, network second. A cached DTO with entries puts the coloured popup text in
        // the message row and starts the rotation, and opens the dialog when asked. If today's
        // fetch flag is already set the method stops there; otherwise the popup info is requested.
        if (applicationEx.isReadDataCache(CACHEKEY_POPUP_INFO)) {
            MainIntroduceDto dto = (MainIntroduceDto) applicationEx.readObject(CACHEKEY_POPUP_INFO);
            if (dto.getMainIntroduceListDto().size() > 0) {
                isHasActivity = true;
                mIntroduceMessageContentTextView.setText(Html.fromHtml("<font color='#FE5A7D'>" + dto.getPopupInfoContent() + "</font>"));
                mIntroduceMessageContentTextView.setVisibility(View.VISIBLE);
                mMessageContentTextView.setVisibility(View.GONE);
                introduceTimer();
            } else {
                isHasActivity = false;
                mIntroduceMessageContentTextView.setVisibility(View.GONE);
                mMessageContentTextView.setVisibility(View.VISIBLE);
            }
            if (isShowDialog) {
                showIntroduceDialogByData(dto.getMainIntroduceListDto());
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
                boolean z = result.OK();
                try {
                    if (z) {
                        JSONObject jsonObject = new JSONObject(result.getData());
                        MainIntroduceDto dto = MainIntroduceDto.parse(jsonObject);
                        // A successful fetch sets today's fetch flag and caches the DTO. The
                        // dialog opens from the network reply only when nothing was cached before,
                        // so one run never opens it twice.
                        appConfig.set(AppConfig.getIntroduceByDate + DateUtils.getTodayTaskCode(), "true");
                        if (isShowDialog && dto.getMainIntroduceListDto().size() > 0) {
                            if (!applicationEx.isReadDataCache(CACHEKEY_POPUP_INFO)) {
                                isHasActivity = true;
                                mIntroduceMessageContentTextView.setText(Html.fromHtml("<font color='#FE5A7D'>" + dto.getPopupInfoContent() + "</font>"));
                                mIntroduceMessageContentTextView.setVisibility(View.VISIBLE);
                                mMessageContentTextView.setVisibility(View.GONE);
                                introduceTimer();
                                showIntroduceDialogByData(dto.getMainIntroduceListDto());
                            }
                        } else {
                            if (dto.getMainIntroduceListDto().size() > 0) {
                                isHasActivity = true;
                                mIntroduceMessageContentTextView.setText(Html.fromHtml("<font color='#FE5A7D'>" + dto.getPopupInfoContent() + "</font>"));
                                mIntroduceMessageContentTextView.setVisibility(View.VISIBLE);
                                mMessageContentTextView.setVisibility(View.GONE);
                                introduceTimer();
                            } else {
                                isHasActivity = false;
                                mIntroduceMessageContentTextView.setVisibility(View.GONE);
                                mMessageContentTextView.setVisibility(View.VISIBLE);
                            }
                        }
                        applicationEx.saveObject(dto, CACHEKEY_POPUP_INFO);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void showIntroduceDialogByData(List<MainIntroduceListDto> mainIntroduceListDto) {
        // A null or empty list shows nothing. Showing the dialog records the per-user flag that
        // initData checks, so the automatic dialog appears only once for each user.
        if (mainIntroduceListDto != null && mainIntroduceListDto.size() > 0) {
            appConfig.set(AppConfig.firstShowIntroduceDialog + currentUser.getServerId(), "true");
            mIntroduceDialog = AlertDialogUtil.getMainIntroduceDialog(mMainActivity, mainIntroduceListDto, new View.OnClickListener() {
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

    private void introduceTimer() {
        // Alternates the message row between the introduce text and the tips every 5 s with fades,
        // starting from index 1 with the introduce text visible. The first timer starts only when
        // the tips text is not blank. The end of each fade-in replaces the timer, next step 5 s
        // later.
        final AnimationSet mAnimIn = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_in);
        final AnimationSet mAnimOut = (AnimationSet) AnimationUtils.loadAnimation(getActivity(), R.anim.alpha_out2);
        introduceIndex = 1;
        introduceHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Each tick also cancels any welcome carousel timer still set.
                if (welTimer != null) {
                    welTimer.cancel();
                    welTimer = null;
                }
                if (introduceIndex == 0) {
                    isHasActivity = true;
                    mMessageContentTextView.startAnimation(mAnimOut);
                    mIntroduceMessageContentTextView.setVisibility(View.VISIBLE);
                    introduceIndex = 1;
                    mIntroduceMessageContentTextView.startAnimation(mAnimIn);
                } else if (introduceIndex == 1) {
                    mIntroduceMessageContentTextView.startAnimation(mAnimOut);
                    isHasActivity = false;
                    introduceIndex = 0;
                    mMessageContentTextView.setVisibility(View.VISIBLE);
                    mMessageContentTextView.startAnimation(mAnimIn);
                }
            }
        };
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
        if (!com.callelia.fitness.util.StringUtils.isEmpty(mMessageContentTextView.getText().toString().trim())) {
            introduceTimer = new Timer();
            introduceTimer.schedule(mIntroduceTimerTask, 5000, 5000);
        }

        mAnimIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                TimerTask mTimerTask = new TimerTask() {
                    @Override
                    public void run() {
                        Message message = new Message();
                        introduceHandler.sendMessage(message);
                    }
                };
                if (introduceTimer != null) {
                    introduceTimer.cancel();
                }
                introduceTimer = new Timer();
                introduceTimer.schedule(mTimerTask, 5000, 5000);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
        mAnimOut.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Hides the text that just faded out: index 0 hides the introduce text and index 1
                // hides the tips.
                if (introduceIndex == 0) {
                    mIntroduceMessageContentTextView.setVisibility(View.GONE);
                } else if (introduceIndex == 1) {
                    mMessageContentTextView.setVisibility(View.GONE);

                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

        });
    }

    // --------------------照相-------------

    //---------------TUSDK-------------
    private void showTuSDKCamera(Activity mActivity) {

        // The passed activity is used only for the null check; the camera itself opens on
        // getActivity().
        if (mActivity != null) {
            DefineCameraUtils.showCamera(getActivity(), tuSDKCameralistener, true);
        }
    }

    /**
     * The last captured or album bitmap. It is recycled before a new one replaces it and in
     * onDestroy.
     */
    Bitmap chooseBitmap;

    DefineCameraBaseFragment.TuSDKDefineCameraListener tuSDKCameralistener = new DefineCameraBaseFragment.TuSDKDefineCameraListener() {
        @Override
        public void onSuccessCamera(TuSdkResult result) {
            // A captured image replaces the previous bitmap and opens the turn-and-cut editor with
            // this fragment as delegate. The editor reports back through
            // onTuEditTurnAndCutFragmentEditedUrl.
            try {
                if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
                    chooseBitmap.recycle();
                    chooseBitmap = null;
                }

                if (result.image != null) {
                    chooseBitmap = result.image;
                    ShowEditFilterClass.openTuEditTurnAndCut(getActivity(), chooseBitmap, SlimFragment.this, 2);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onSuccessAblum(String url) {
            // An album pick is loaded as a scaled bitmap through getZoomBitmap, then sent to the
            // same editor.
            if (url != null) {
                if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
                    chooseBitmap.recycle();
                    chooseBitmap = null;
                }
                chooseBitmap = PhotoUtils.getZoomBitmap(url);
                ShowEditFilterClass.openTuEditTurnAndCut(getActivity(), chooseBitmap, SlimFragment.this, 2);
            }
        }
    };

    @Override
    public void onComponentError(TuFragment fragment, TuSdkResult result, Error error) {

    }

    @Override
    public void onTuEditTurnAndCutFragmentEditedUrl(TuEditTurnAndCutFragment fragment, String url) {
        // The editor is closed at once when it shows no result preview. A non-empty URL while the
        // fragment is alive opens the photo posting screen with a one-item path list.
        if (!fragment.isShowResultPreview()) {
            fragment.hubDismissRightNow();
            fragment.dismissActivityWithAnim();
        }

        if (!isDestroy && !com.callelia.fitness.util.StringUtils.isEmpty(url)) {
            imagePaths.clear();
            imagePaths.add(url);
            Intent mIntent = new Intent(getActivity(), PoPhotoActivity.class);
            mIntent.putExtra("imagePaths", imagePaths);
            startActivity(mIntent);
        }
    }

    @Override
    public boolean onTuEditTurnAndCutFragmentEditedAsync(TuEditTurnAndCutFragment fragment, TuSdkResult result) {
        return false;
    }


    /**
     * After compression the path goes to the crop screen unless the fragment is destroyed; an
     * error is only logged.
     */
    private NativeUtil.CompressBitmapListener mCompressBitmapListener = new NativeUtil.CompressBitmapListener() {

        @Override
        public void onFinish(String path) {
            if (!isDestroy) {
                PhotoUtils.cropPhotoFragment(getActivity(), SlimFragment.this, path, true);
            }
        }

        @Override
        public void onError() {
            LogUtil.e("mCompressBitmapListener", "onError");
        }
    };
}
