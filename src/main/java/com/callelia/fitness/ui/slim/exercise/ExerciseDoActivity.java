/*
 * Runs one exercise of the day's slimming task. It shows a looping, locally cached demonstration
 * video and plays a start countdown, then counts repetitions from phone shakes or from a bound
 * Bluetooth watch while an optional countdown timer runs. Reaching the target count shows the next
 * button. That button, or the timer ending, saves the exercise to local tables and the server,
 * then opens a reward dialog at a section boundary, a rest dialog after a timed exercise, or the
 * ready screen. Video, shake listener, timer and music pause and resume together through
 * pauseExercise and startExercise, which lifecycle callbacks, the long press, phone-call
 * broadcasts and dialogs call.
 */
package com.callelia.fitness.ui.slim.exercise;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.jude.swipbackhelper.SwipeBackHelper;
import com.callelia.fitness.R;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.cache.videocache.Cache;
import com.callelia.fitness.cache.videocache.CacheListener;
import com.callelia.fitness.cache.videocache.FileCache;
import com.callelia.fitness.cache.videocache.HttpProxyCache;
import com.callelia.fitness.cache.videocache.HttpUrlSource;
import com.callelia.fitness.cache.videocache.ProxyCacheException;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DataCenterModel;
import com.callelia.fitness.db.ExerciseSportModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.main.AppConfig;
import com.callelia.fitness.main.BaseActivity;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.ui.find.datacenter.vo.LineChartModel;
import com.callelia.fitness.ui.find.mydevice.doov.utils.ScannVwatchUtil;
import com.callelia.fitness.ui.find.mydevice.doov.view.VwatchProgressLayout;
import com.callelia.fitness.util.AlertDialogUtil;
import com.callelia.fitness.util.CountDownTimerWithPause;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.FileUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.PhotoUtils;
import com.callelia.fitness.util.ShakeListener;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.TouchedAnimationUtil;
import com.callelia.fitness.util.Utils;
import com.callelia.fitness.util.VwatchCommandUtil;
import com.callelia.fitness.util.WeakHandler;
import com.callelia.fitness.util.media.Mp3Manager;
import com.callelia.fitness.util.media.Mp4Manager;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraBaseFragment;
import com.callelia.fitness.util.tusdk.definecamera.DefineCameraUtils;
import com.callelia.fitness.util.tusdk.definefilter.ShowEditFilterClass;
import com.callelia.fitness.util.tusdk.definefilter.TuEditTurnAndCutFragment;
import com.callelia.fitness.view.dialog.CommonTipsDialog;
import com.callelia.fitness.view.dialog.ExerciseSportPauseDialog;
import com.callelia.fitness.view.dialog.ExerciseSportRestDialog;
import com.callelia.fitness.view.dialog.ExerciseSportRewardDialog;
import com.callelia.fitness.view.popupwindow.CommonToastPopWindow;
import com.callelia.fitness.view.popupwindow.ExerciseSportSchedulePopupWindow;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;
import org.lasque.tusdk.core.TuSdkResult;
import org.lasque.tusdk.impl.activity.TuFragment;

/**
 * Besides view clicks, the activity listens for video-cache progress (onCacheDataAvailable,
 * onError), Mp4Manager download progress (changed) and edited-photo results from the crop fragment
 * (onTuEditTurnAndCutFragmentEditedUrl).
 */
@SuppressLint("HandlerLeak")
public class ExerciseDoActivity extends BaseActivity implements OnClickListener, CacheListener, Mp4Manager.OnProgressChangedListener, TuEditTurnAndCutFragment.TuEditTurnAndCutFragmentDelegate {

	private static final String TAG = "ExerciseDoActivity";
	/**
	 * Vibration length in milliseconds for each counted repetition that is short of the target.
	 */
	private static final long VIBRATE_DURATION = 200L;

	private TextView mTypeTextView, mNameTextView;
	private TextView mTargetNumberTextView;
	private VideoView mVideoView;
	private RelativeLayout exercise_do_video_layout;
	private LinearLayout mCountTimeLayout, mCountNumberLayout;
	private Button mNextButton;
	private LinearLayout mPauseButton;
	private TextView mCountTimeTextView, mCountTimeRemark, mCountNumberTextView;
	private View mCountLineView;
	private HttpProxyCache proxyCache;
	private Mp3Manager mp3Manager;
	/**
	 * Repetitions counted so far. Each shake adds one, and watch data replaces it with a capped
	 * total. The value is saved as the exercise number in the history record.
	 */
	private int rockCount = 0;

	private ExerciseSportModel exerciseSport;
	private ExerciseSportSchedulePopupWindow exerciseSportSchedulePopupWindow;
	/**
	 * Set once when rockCount first reaches the target. After that, refreshCount only updates the
	 * text: no more beeps or vibration, and the button swap does not repeat.
	 */
	private boolean isFinish = false;
	private MediaPlayer bgMediaPlayer, countDownMediaPlayer, countMediaPlayer, successMediaPlayer;
	private ShakeListener shakeListener;
	private ExerciseDoCountTimer exerciseDoCountTimer;
	private CommonTipsDialog mTipsDialog;
	/**
	 * Passed with the count and success players to initBeepSound and playBeep. Neither flag is
	 * changed in this class.
	 */
	private boolean countPlayBeep = true;
	private boolean successBeep = true;
	private Vibrator vibrator;
	/**
	 * Latched to true on the first window focus and never reset. The timer only shows the schedule
	 * popup once it is set.
	 */
	private boolean hasFocus = false;
	private ExerciseSportPauseDialog exerciseSportPauseDialog;
	private ExerciseSportRewardDialog exerciseSportRewardDialog;
	private ExerciseSportRestDialog mExerciseSportRestDialog;
	private AnimationDrawable countDownAnimation;
	private View exercise_do_countdown_loading;
	private TextView progress_text;
	private IFindDao findDao;
	private ISlimDao slimDao;
	private ISlimService slimService;
	private UserModel currentUser;
	private UserSchemaStageModel userSchemaStage;
	private UserDayTaskModel userDayTask;
	private UserExerciseHistoryModel userExerciseHistory;
	/**
	 * Stays 0 while the current section has exercises left. recordUserExerciseHistory sets it to
	 * 1, 2 or 3 when this exercise ends section X, Y or Z, and the reward dialog receives it.
	 */
	private int nextSection;
	/**
	 * Share of the day's exercises done so far: order divided by the total count, to two decimals.
	 */
	private double percent;
	private ConnectReceiver connectReceiver;
	Bitmap chooseBitmap;
	/** vWatch UI */
	private ImageView vwatch_connect_btn;
	/** 扫描进度条 */
	private VwatchProgressLayout vwatch_progress_layout;
	/** 底部tips */
	private CommonToastPopWindow toastPopWindow;
	/**
	 * vwatch 消息处理
	 */
	private WeakHandler vWatchHandler;
	/**
	 * Vwatch工具辅助类
	 */
	private ScannVwatchUtil mVwatchUtil;
	/**
	 * 记录上次运动次数
	 */
	private int lastCount;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The keep-screen-on flag is added before setContentView, so the screen stays lit for the
		// whole exercise.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exercise_do);
		// Swipe-back is turned off, so the only way out is the back-press confirm dialog or the
		// jump methods, and each of these stops the exercise first.
		SwipeBackHelper.getCurrentPage(this).setSwipeBackEnable(false);
		connectReceiver = new ConnectReceiver();
		IntentFilter intentFilter = new IntentFilter();
		// ConnectReceiver pauses the exercise when this phone-call action arrives. It is
		// unregistered in onDestroy.
		intentFilter.addAction("syt.intent.action.phonecall");
		registerReceiver(connectReceiver, intentFilter);
		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

		findViewById();
		setListener();
		init();
		initVwatchData();
		// Watch connection, service and data events arrive on this local receiver. The filter
		// comes from ScannVwatchUtil, and onDestroy unregisters the receiver.
		LocalBroadcastManager.getInstance(this).registerReceiver(mBroadcastReceiver, ScannVwatchUtil.makeGattUpdateIntentFilter());
	}

	@Override
	public void onResume() {
		super.onResume();
		// Asks the watch helper to check its service, but only when a watch helper exists and the
		// connect button is enabled (not connected).
		checkConnection();
		MobclickAgent.onPageStart("运动任务进行页"); // 统计页面
		MobclickAgent.onResume(this);
		// While any pause, reward or rest dialog is showing, the exercise stays paused after
		// returning to the screen. Otherwise the timer and music resume, and counting too once the
		// start countdown is over.
		if ((exerciseSportPauseDialog != null && exerciseSportPauseDialog.isShowing()) || (exerciseSportRewardDialog != null && exerciseSportRewardDialog.isShowing())
				|| (mExerciseSportRestDialog != null && mExerciseSportRestDialog.isShowing())) {
			pauseExercise();
		} else {
			if (shakeListener == null) {
				initShake();
			}
			// The countdown overlay is visible only until playPrepare's delayed task hides it.
			// That task starts shake counting itself, so shake counting is not resumed during the
			// countdown.
			if (exercise_do_countdown_loading.getVisibility() != View.VISIBLE) {
				shakeListener.resume();
			}
			if (exerciseDoCountTimer != null) {
				exerciseDoCountTimer.resume();
			}
			startMusic();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("运动任务进行页"); // onPageEnd 在 MobclickAgent.onPause 之前调用
		MobclickAgent.onPause(this);
		// Only shake, timer and music are paused here. The video and isPause are left as they are,
		// and onResume restarts the first three unless a dialog is showing.
		if (shakeListener != null) {
			shakeListener.pause();
		}
		if (exerciseDoCountTimer != null) {
			exerciseDoCountTimer.pause();
		}
		pauseMusic();
	}

	@Override
	public void onDestroy() {
		// All teardown runs inside one try block, and any exception is printed, not rethrown. The
		// three beep players are released and set to null so later null checks skip them.
		super.onDestroy();
		try {
			if (countDownMediaPlayer != null) {
				countDownMediaPlayer.release();
				countDownMediaPlayer = null;
			}
			if (countMediaPlayer != null) {
				countMediaPlayer.release();
				countMediaPlayer = null;
			}
			if (successMediaPlayer != null) {
				successMediaPlayer.release();
				successMediaPlayer = null;
			}
			if (proxyCache != null) {
				proxyCache.shutdown();
				// The cache listener is removed after shutdown, so late progress callbacks no
				// longer reach this activity.
				proxyCache.setCacheListener(null);
			}
			if (mp3Manager != null) {
				mp3Manager.destroy();
			}
			if (toastPopWindow != null) {
				toastPopWindow.dismiss();
			}
			// Unregisters both receivers registered in onCreate. This runs once per activity,
			// matching the single registration.
			unregisterReceiver(connectReceiver);
			LocalBroadcastManager.getInstance(this).unregisterReceiver(mBroadcastReceiver);
			if (vWatchHandler!=null) {
				// Removing every callback with a null token also drops the delayed 12-second
				// disconnect task posted on this handler.
				vWatchHandler.removeCallbacksAndMessages(null);
			}
			ScannVwatchUtil.destroy();
			if (shakeListener != null) {
				shakeListener.pause();
			}
			if (exerciseDoCountTimer != null) {
				exerciseDoCountTimer.pause();
			}
			if (exerciseSportSchedulePopupWindow != null) {
				exerciseSportSchedulePopupWindow.dismiss();
				exerciseSportSchedulePopupWindow = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes no arguments, so it is a separate overload from Activity.findViewById(int). It binds
	 * every view field that later methods use without null checks.
	 */
	private void findViewById() {
		exercise_do_video_layout = (RelativeLayout) findViewById(R.id.exercise_do_video_layout);
		mVideoView = (VideoView) findViewById(R.id.exercise_do_videoView);
		mTypeTextView = (TextView) findViewById(R.id.exercise_do_type_textView);
		mNameTextView = (TextView) findViewById(R.id.exercise_do_name_textView);
		mCountTimeLayout = (LinearLayout) findViewById(R.id.exercise_do_count_time_layout);
		mCountTimeTextView = (TextView) findViewById(R.id.exercise_do_count_time_textView);
		mCountTimeRemark = (TextView) findViewById(R.id.exercise_do_count_time_remark);
		mCountLineView = findViewById(R.id.exercise_do_count_line);
		mCountNumberLayout = (LinearLayout) findViewById(R.id.exercise_do_count_number_layout);
		mCountNumberTextView = (TextView) findViewById(R.id.exercise_do_count_number_textView);
		mTargetNumberTextView = (TextView) findViewById(R.id.exercise_do_target_number_textView);
		mPauseButton = (LinearLayout) findViewById(R.id.exercise_do_pause_button);
		// The long press is the real pause. A plain click on the same button only shows a hint
		// toast (see onClick).
		mPauseButton.setOnLongClickListener(onRealPause);
		mNextButton = (Button) findViewById(R.id.exercise_do_next_button);
		progress_text = (TextView) findViewById(R.id.progress_text);
		exercise_do_countdown_loading = findViewById(R.id.exercise_do_countdown_loading);

		// The video gets a 4:3 frame: its height is three quarters of the screen width, for
		// example 1080 px wide gives 810 px high. The surrounding layout takes the same height.
		mVideoView.getLayoutParams().height = (int) ((applicationEx.getWidthPixels() * 3.0) / 4);
		exercise_do_video_layout.getLayoutParams().height = mVideoView.getLayoutParams().height;

	}

	private void setListener() {
		mPauseButton.setOnClickListener(this);
		mNextButton.setOnClickListener(this);
		mPauseButton.setOnTouchListener(onTouchDarkListener);
		mNextButton.setOnTouchListener(onTouchDarkListener);
	}

	private OnTouchListener onTouchDarkListener = TouchedAnimationUtil.getTouchDarkListener();

	/**
	 * 长按暂停运动
	 */
	private View.OnLongClickListener onRealPause = new View.OnLongClickListener() {

		@Override
		public boolean onLongClick(View v) {
			pauseExercise();
			showPauseDialog();
			// Returning true consumes the long press, so the click handler does not also fire.
			return true;
		}
	};

	private void init() {
		// The countdown overlay's background must be an AnimationDrawable. playPrepare sums its
		// frame durations to know when the countdown ends.
		countDownAnimation = ((AnimationDrawable) exercise_do_countdown_loading.getBackground());
		findDao = applicationEx.getDaoHelper().getFindDao();
		slimDao = applicationEx.getDaoHelper().getSlimDao();
		slimService = applicationEx.getServiceHelper().getSlimService();
		currentUser = applicationEx.getCurrentUser();
		userSchemaStage = slimDao.getCurrentUserSchemaStage();
		userDayTask = slimDao.getUserDayTask();
		// Without a day task, init stops here. The exercise model, media players and video are
		// then never set up.
		if (userDayTask == null) {
			return;
		}
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The exercise comes from the "exerciseSport" serializable extra. The lines below use
			// it directly, so the extra is required.
			exerciseSport = (ExerciseSportModel) bundle.getSerializable("exerciseSport");
		}
		mTypeTextView.setText(exerciseSport.getSectionName() + ":");
		mNameTextView.setText(exerciseSport.getOrder() + "  " + exerciseSport.getExerciseName());
		// Zero seconds means a repetition-only exercise. The time block is hidden, and playPrepare
		// creates no countdown timer because it checks for seconds > 0.
		if (exerciseSport.getSeconds() == 0) {
			mCountTimeLayout.setVisibility(View.GONE);
			mCountLineView.setVisibility(View.GONE);
		} else {
			mCountTimeLayout.setVisibility(View.VISIBLE);
			mCountLineView.setVisibility(View.VISIBLE);
			// Seconds become a Date in milliseconds and are formatted as mm:ss in UTC, so the
			// local time-zone offset does not shift the value. For example, 90 gives "01:30".
			Date date = new Date(exerciseSport.getSeconds() * 1000);
			SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			String str = sdf.format(date);
			mCountTimeTextView.setText(str);
			if (!StringUtils.isEmpty(exerciseSport.getExercisePoint())) {
				mCountTimeRemark.setText("(教练提示:" + exerciseSport.getExercisePoint() + ")");
			} else {
				mCountTimeRemark.setText("");
			}
		}
		// An isSence value of "否" hides the count block, so refreshCount ignores shakes and watch
		// data for this exercise. Otherwise a target of 0 is replaced by 40 repetitions.
		if ("否".equals(exerciseSport.getIsSence())) {
			mCountNumberLayout.setVisibility(View.GONE);
			mCountLineView.setVisibility(View.GONE);
			mCountTimeRemark.setVisibility(View.VISIBLE);
		} else {
			mCountNumberLayout.setVisibility(View.VISIBLE);
			mCountLineView.setVisibility(View.VISIBLE);
			if (exerciseSport != null) {
				if (exerciseSport.getTimes() == 0) {
					exerciseSport.setTimes(40);
				}

				mTargetNumberTextView.setText(exerciseSport.getTimes() + "");
			}
			mCountTimeRemark.setVisibility(View.GONE);
		}
		// Section Z never shows the coach remark, whatever the branches above decided.
		if ("Z".equals(exerciseSport.getSection())) {
			mCountTimeRemark.setVisibility(View.GONE);
		}

		mp3Manager = new Mp3Manager(this, bgMediaPlayer);

		// The countdown beep plays once. On completion it is stopped, released and set to null, so
		// later start or release calls skip it.
		countDownMediaPlayer = initBeepSound(countDownMediaPlayer, true, R.raw.bodysence_countdown);
		countDownMediaPlayer.setOnCompletionListener((MediaPlayer mp) -> {
				if (countDownMediaPlayer != null) {
					countDownMediaPlayer.stop();
					countDownMediaPlayer.release();
					countDownMediaPlayer = null;
				}

		});
		// initVideo starts playPrepare and the countdown. The count and success beeps are only
		// needed after the countdown, so they are created afterwards.
		initVideo();
		countMediaPlayer = initBeepSound(countMediaPlayer, countPlayBeep, R.raw.bodysence_count);
		successMediaPlayer = initBeepSound(successMediaPlayer, successBeep, R.raw.exercise_end);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.exercise_do_pause_button:
			// A short tap only tells the user to long-press. onRealPause does the actual pausing.
			showLongToast("请长按暂停运动");
			break;
		case R.id.exercise_do_next_button:
			// Passes false for isTimming. Unless this exercise closes a section, the user goes
			// straight to the ready screen with no rest dialog.
			recordUserExerciseHistory(false);
			break;
		default:
			break;
		}
	}

	private void initVideo() {
		if (mVideoView != null) {
			// The video and pause button start hidden. playPrepare shows the video again, and the
			// pause button appears once the cache reports 100%.
			mVideoView.setVisibility(View.GONE);
		}
		mPauseButton.setVisibility(View.GONE);
		playPrepare();

	}

	private void initShake() {
		// The listener is created paused, so shakes only count after an explicit resume. Shakes
		// count only when no watch button exists or the button is enabled. The button is disabled
		// while a watch is connected or reconnecting, so watch data counts instead.
		shakeListener = new ShakeListener(this);
		shakeListener.pause();
		shakeListener.setOnShakeListener(() -> {
			if(vwatch_connect_btn == null || vwatch_connect_btn.isEnabled()) {
				rockCount++;
			    refreshCount();
			}
		});
	}

	/**
	 * 刷新运动数量
	 */
	private void refreshCount() {
		// Music and vibration are on when their preference is empty or "true". Example with a
		// target of 40: shakes 1 to 39 each beep and vibrate. The 40th shake sets isFinish, pauses
		// shaking, plays the success sound and swaps the pause button for the next button.
		if (exerciseSport != null && !"否".equals(exerciseSport.getIsSence())) {
			mCountNumberTextView.setText(rockCount + "");
			if (!isFinish && rockCount >= exerciseSport.getTimes()) {
				isFinish = true;
				if (shakeListener != null) {
					shakeListener.pause();
				}
				if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))) {
					playBeep(successMediaPlayer, successBeep);
				}
				mPauseButton.setVisibility(View.GONE);
				mNextButton.setVisibility(View.VISIBLE);
				LogUtil.i(TAG, "stop===>" + rockCount);
			} else {
				if (!isFinish) {
					if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))) {
						playBeep(countMediaPlayer, countPlayBeep);
					}
					if(StringUtils.isEmpty(applicationEx.getAppConfig("perf_vibrator")) || "true".equals(applicationEx.getAppConfig("perf_vibrator"))) {
						vibrator.vibrate(VIBRATE_DURATION);
					}
				}
			}
		}
	}

	private void recordUserExerciseHistory(boolean isTimming) {
		// 写入数据中心表
		DataCenterModel dataCenter = new DataCenterModel();
		dataCenter.setDay(DateUtils.getDayOfMonth(new Date()));
		dataCenter.setDataYearMonth(DateUtils.getCurrentDate("yyyy-MM"));
		dataCenter.setIsMilestone(1);
		dataCenter.setIsRecord(0);
		dataCenter.setIsAchieveTarget(1);
		dataCenter.setStageCode(applicationEx.getDaoHelper().getSlimDao().getCurrentUserSchemaStage().getStageCode());
		findDao.saveDataCenterModel(dataCenter);
		// 写入当日折线图数据中心表
		LineChartModel lineChartModel = new LineChartModel();
		lineChartModel.setDate(DateUtils.getCurrentDate("yyyy-MM-dd"));
		lineChartModel.setIsMilestone(1);
		lineChartModel.setIsRecord(0);
		lineChartModel.setIsAchieveTarget(1);
		lineChartModel.setStageCode(userSchemaStage.getStageCode());
		findDao.saveLineChartModel(lineChartModel, false);
		// 查询之前运动消耗能量
		double lastCals = slimDao.getUserExerciseHistoryCals(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")), 1);
		if (lastCals == 0) {
			UserAllCalsModel userAllCalsModel = findDao.getUserAllCalsModel(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
			if (userAllCalsModel != null) {
				lastCals = userAllCalsModel.getShapeCal();
			}
		}
		// 写入user_exercise_history
		String countTimeText = mCountTimeTextView.getText().toString();
		int exercisePeriod = 0;
		if ("结束".equals(countTimeText)) {
			exercisePeriod = exerciseSport.getSeconds();
		} else {
			String[] my = countTimeText.split(":");
			int min = Integer.parseInt(my[0]);
			int sec = Integer.parseInt(my[1]);
			int totalSec = min * 60 + sec;
			exercisePeriod = exerciseSport.getSeconds() - totalSec;
		}

		// 获得用于运动耗能
		double exerciseCal = this.getSportCalorie(exerciseSport);
		userExerciseHistory = new UserExerciseHistoryModel();
		userExerciseHistory.setStageServerId(userSchemaStage.getStageServerId());
		userExerciseHistory.setUserId(currentUser.getServerId());
		userExerciseHistory.setTaskCode(userDayTask.getTaskCode());
		userExerciseHistory.setStageCode(userSchemaStage.getStageCode());
		userExerciseHistory.setExerciseType(1);
		userExerciseHistory.setExerciseName(exerciseSport.getExerciseName());
		userExerciseHistory.setExerciseSection(exerciseSport.getSection());
		userExerciseHistory.setExerciseCode(exerciseSport.getExerciseCode());
		userExerciseHistory.setExerciseOrder(exerciseSport.getOrder());
		userExerciseHistory.setExerciseNum(rockCount);
		userExerciseHistory.setExercisePeriod(exercisePeriod);
		userExerciseHistory.setExerciseCal(exerciseCal);
		userExerciseHistory.setExerciseTime(DateUtils.getCurrentLong());
		userExerciseHistory.setExerciseDate(DateUtils.getCurrentDate());
		// The record stays unsubmitted (0) until the save response handler sets it to 1.
		userExerciseHistory.setIsSubmit(0);
		slimDao.saveUserExerciseHistoryModel(userExerciseHistory);

		// The first completed exercise of a not-yet-effective day task, in stage 1 or 2, moves the
		// stage forward one day. For example, day 3 becomes 4, with 7 - 4 = 3 remaining days and
		// an end date three days from now. Because the day task is then marked effective, this
		// runs once per day task.
		if(userDayTask.getIsEffective() == 0 && (userSchemaStage.getStageCode() == 1 || userSchemaStage.getStageCode() == 2)) {
			userSchemaStage.setStageDayNo(userSchemaStage.getStageDayNo() + 1);
			userSchemaStage.setStageRemainingDays(7 - userSchemaStage.getStageDayNo());
			userSchemaStage.setStageEndDate(DateUtils.getSpecifiedDateAfterDay(new Date(), userSchemaStage.getStageRemainingDays()));
			userSchemaStage.setStageEndTime(DateUtils.getSpecifiedTimeAfterDay(new Date(), userSchemaStage.getStageRemainingDays()));
			slimDao.updateUserSchemaStage(userSchemaStage);
			
			userDayTask.setIsEffective(1);
			slimDao.updateUserDayTask(userDayTask);
			
			slimService.updateStageDay(this, new ValidationHttpResponseHandler(), userSchemaStage.getStageDayNo(), userSchemaStage.getStageEndDate());

		}
		
		String section = exerciseSport.getSection();
		int stageCode = userSchemaStage.getStageCode();
		int day = exerciseSport.getDay();
		int order = exerciseSport.getOrder();
		int isMstage = userDayTask.getIsMstage();
		// Section ends are found from exercise counts, with orders numbered across sections. With
		// X = 3, Y = 5 and Z = 2 exercises, X ends at order 3, Y at 3 + 5 = 8, and Z at the total
		// of 10.
		int allCount = slimDao.getCountOfExerciseSport(stageCode, isMstage, day);
		int sectionCount = slimDao.getCountOfExerciseSport(stageCode, isMstage, day, section);
		// Starts at 1 and drops to 0 when this exercise closes its section. exerciseCompleteDate
		// stays null except for the last Z exercise.
		int sectionComplete = 1;
		String exerciseCompleteDate = null;
		if ("X".equals(section)) {
			if (sectionCount == order) {
				nextSection = 1;
				sectionComplete = 0;
				mNextButton.setText("开始燃脂运动");
			}
		} else if ("Y".equals(section)) {
			int xSectionCount = slimDao.getCountOfExerciseSport(stageCode, isMstage, day, "X");
			if ((xSectionCount + sectionCount) == order) {
				nextSection = 2;
				sectionComplete = 0;
				mNextButton.setText("开始拉伸运动");
			}
		} else if ("Z".equals(section)) {
			if (allCount == order) {
				nextSection = 3;
				sectionComplete = 0;
				exerciseCompleteDate = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");

				// This reloads the day task into a local that shadows the field. The field is then
				// set to this copy, which is used for the day-task submit below.
				UserDayTaskModel userDayTask = slimDao.getUserDayTask();
				if (userDayTask != null) {
					userDayTask.setExerciseComplete(0);
					userDayTask.setExerciseCompleteTime(DateUtils.getCurrentLong());
					userDayTask.setIsSubmit(0);
					slimDao.updateUserDayTask(userDayTask);
					this.userDayTask = userDayTask;
				}
				mNextButton.setText("运动结束");
			}
		}

		// 更改当日累计消耗能量
		UserAllCalsModel userAllCalsModel = new UserAllCalsModel();
		userAllCalsModel.setTaskCode(DateUtils.getDayTaskCode(DateUtils.getCurrentDate("yyyy-MM-dd")));
		// The day's sport calories are the earlier calories plus this exercise's, rounded to one
		// decimal, then cut to an int. For example, 4 of 10 exercises gives a percent of 0.4.
		userAllCalsModel.setSportCal(DoubleUtil.round((lastCals + exerciseCal), 1).intValue());
		percent = DoubleUtil.div(order * 1.0, allCount * 1.0, 2);
		userAllCalsModel.setSportPercent(percent);
		findDao.saveUserAllCalsModel(userAllCalsModel);

		// On success, the reply's added gold and experience go into the history record, which is
		// marked submitted. The user's new experience and gold totals are saved, and the base
		// handler runs after that.
		ValidationHttpResponseHandler saveExerciseSportHandler = new ValidationHttpResponseHandler() {
			@Override
			public void onComplete(Result result) {
				if (result.OK()) {
					try {
						if (!StringUtils.isEmpty(result.getData())) {
							JSONObject dataObject = new JSONObject(result.getData());
							UserModel currentUser = applicationEx.getCurrentUser();
							int experience = dataObject.getInt("experience");
							int gold = dataObject.getInt("gold");
							int addExperience = dataObject.getInt("addexperience");
							int addGold = dataObject.getInt("addgold");
							userExerciseHistory.setExerciseGold(addGold);
							userExerciseHistory.setExerciseExp(addExperience);
							userExerciseHistory.setIsSubmit(1);
							slimDao.updateUserExerciseHistoryModel(userExerciseHistory);
							currentUser.setExperience(experience);
							currentUser.setGold(gold);
							applicationEx.getDBService().updateUser(currentUser);
						}

					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
				super.onComplete(result);
			}
		};
		// The server save carries the completion date (null unless the whole day is finished), the
		// section flag and the progress share computed above.
		slimService.saveExerciseSport(this, saveExerciseSportHandler, userExerciseHistory, userSchemaStage.getUssId(), exerciseCompleteDate, sectionComplete, percent);
		// 每日任务达标只要运动过就提交
		UserSlimSchemaModel userSlimSchemaModel = slimDao.getUserSlimSchema();
		// The day task is submitted whenever it is still unsubmitted, so any exercise can submit
		// it. After the final Z exercise, the userDayTask field holds the freshly reloaded copy.
		if (userSlimSchemaModel != null && userDayTask != null && userDayTask.getIsSubmit() == 0) {
			slimService.saveUserDayTask(this, submitDayTaskHandler, userDayTask, slimDao.getUserSlimSchema().getUssId());
		}
		// A finished section pauses and shows the reward dialog, and this wins over the timer
		// case. Otherwise a timer finish pauses and shows the rest dialog, and a next-button press
		// jumps to the ready screen.
		if (nextSection > 0) {
			pauseExercise();
			showRewardDialog();
		} else {
			if(isTimming) {
				pauseExercise();
				showRestDialog();
			} else {
				JumpToReday();
			}
		}
	}

	ValidationHttpResponseHandler submitDayTaskHandler = new ValidationHttpResponseHandler() {

		@Override
		public void onComplete(Result result) {
			// Here the base handler runs first. Then the reply is parsed into the current
			// userDayTask field, which is marked submitted and saved.
			super.onComplete(result);
			if (result.OK()) {

				try {
					if (userDayTask != null) {
						JSONObject obj = new JSONObject(result.getData());
						UserDayTaskModel.parseUserDayTaskResult(userDayTask, obj);
						userDayTask.setIsSubmit(1);
						slimDao.updateUserDayTask(userDayTask);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}

		}
	};

	private double getSportCalorie(ExerciseSportModel exerciseSportModel) {
		// Calories are seconds / 3 (integer division) times a section coefficient times current
		// weight, rounded to one decimal. For example, section Y, 90 seconds and 60 kg gives 30 ×
		// 0.019 × 60 = 34.2. Any other section gives a coefficient of 0, and 0 seconds gives 0.
		double coe = 0;
		if (exerciseSportModel.getSection().equals("X")) {
			coe = 0.012;
		} else if (exerciseSportModel.getSection().equals("Y")) {
			coe = 0.019;
		} else if (exerciseSportModel.getSection().equals("Z")) {
			coe = 0.027;
		}
		int seconds = exerciseSportModel.getSeconds();
		UserSlimSchemaModel userSlimSchemaModel = slimDao.getUserSlimSchema();
		double currentWeight = userSlimSchemaModel.getCurrentWeight();
		double i = seconds / 3;
		return DoubleUtil.round(i * coe * currentWeight, 1);
	}

	private void showTuSDKCamera(Activity activity) {
		if (activity != null) {
			// The activity argument is only checked for null. The camera is always opened for this
			// activity with tuSDKCameralistener.
			DefineCameraUtils.showCamera(ExerciseDoActivity.this, tuSDKCameralistener, true);
		}
	}

	DefineCameraBaseFragment.TuSDKDefineCameraListener tuSDKCameralistener = new DefineCameraBaseFragment.TuSDKDefineCameraListener() {

		@Override
		public void onSuccessCamera(TuSdkResult result) {
			try {
				// Any previously chosen bitmap is recycled before being replaced, so only one
				// chosen image is held at a time.
				if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
					chooseBitmap.recycle();
					chooseBitmap = null;
				}

				if (result.image != null) {
					chooseBitmap = result.image;
					ShowEditFilterClass.openTuEditTurnAndCut(ExerciseDoActivity.this, chooseBitmap, ExerciseDoActivity.this,
							1);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}

		}

		@Override
		public void onSuccessAblum(String url) {
			if (url != null) {
				if (chooseBitmap != null && !chooseBitmap.isRecycled()) {
					chooseBitmap.recycle();
					chooseBitmap = null;
				}
				// Album images are loaded scaled from their path, then go to the same
				// rotate-and-crop editor as camera shots.
				chooseBitmap = PhotoUtils.getZoomBitmap(url);
				ShowEditFilterClass.openTuEditTurnAndCut(ExerciseDoActivity.this, chooseBitmap, ExerciseDoActivity.this,
						1);
			}
		}
	};

	@Override
	public void onTuEditTurnAndCutFragmentEditedUrl(TuEditTurnAndCutFragment fragment, String url) {
		// Without a result preview, the editor's progress display and screen are closed at once. A
		// non-empty edited path then opens FeedTaskActivity with the three share flags off.
		if (!fragment.isShowResultPreview()) {
			fragment.hubDismissRightNow();
			fragment.dismissActivityWithAnim();
		}
		if (!StringUtils.isEmpty(url)) {
			Bundle bundle = new Bundle();
			bundle.putBoolean("isVisible", true);
			bundle.putBoolean("wechat", false);
			bundle.putBoolean("weibo", false);
			bundle.putBoolean("qzone", false);
			bundle.putString("path", TextUtils.isEmpty(url) ? "" : url);
			bundle.putString("content", "");
			Utils.jumpUI(this, FeedTaskActivity.class, bundle);
		}
	}

	@Override
	public boolean onTuEditTurnAndCutFragmentEditedAsync(TuEditTurnAndCutFragment fragment, TuSdkResult result) {
		return false;
	}

	@Override
	public void onComponentError(TuFragment tuFragment, TuSdkResult tuSdkResult, Error error) {

	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			// Only true is stored, so losing focus later does not stop the schedule popup.
			this.hasFocus = hasFocus;
		}
	}

	/**
	 * Counts timer ticks so the schedule popup is refreshed on every second tick.
	 */
	int delayCount = 0;

	/**
	 * A pausable countdown, so onPause, the pause dialog and phone calls can stop it and resume it
	 * later with the same remaining time.
	 */
	class ExerciseDoCountTimer extends CountDownTimerWithPause {

		public ExerciseDoCountTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// Remaining milliseconds are shown as mm:ss in UTC. For example, 65000 gives "01:05".
			Date date = new Date(millisUntilFinished);
			SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			String str = sdf.format(date);
			mCountTimeTextView.setText(str);
			delayCount++;
			// With the 1000 ms interval set in playPrepare, this runs about every two seconds,
			// once the window has had focus.
			if (delayCount == 2) {
				delayCount = 0;
				if (hasFocus) {
					showScheduleWindow();
				}
			}

		}

		@Override
		public void onFinish() {
			// The end text must be set before recording. recordUserExerciseHistory compares the
			// displayed text with it to count the full duration.
			mCountTimeTextView.setText("结束");
			recordUserExerciseHistory(true);
		}
	}

	private void showScheduleWindow() {
		// The popup is built once with the current task, stage and exercise, then reused. It is
		// anchored below the progress-bar view.
		if (exerciseSportSchedulePopupWindow == null) {
			exerciseSportSchedulePopupWindow = new ExerciseSportSchedulePopupWindow(this, userDayTask, userSchemaStage, slimDao, exerciseSport);
		}
		if (!exerciseSportSchedulePopupWindow.isShowing() && !isFinishing()) {
			exerciseSportSchedulePopupWindow.showAsDropDown(findViewById(R.id.exercise_do_pb_view));
		}
		// This also clears isPause, so each timer-driven refresh lets watch data update the count
		// again.
		isPause = false;
	}

	private void showRewardDialog() {
		// A new reward dialog is built for each section end, with the next-section code, the saved
		// history record, the progress share and the stage id.
		exerciseSportRewardDialog = new ExerciseSportRewardDialog(this, nextSection, applicationEx, userExerciseHistory, percent, userSchemaStage.getUssId());
		if (!exerciseSportRewardDialog.isShowing() && !isFinishing()) {
			exerciseSportRewardDialog.show();
		}
	}
	
	private void showRestDialog() {
		mExerciseSportRestDialog = new ExerciseSportRestDialog(this,  30/**hard code的休息时间*/);
		if (!mExerciseSportRestDialog.isShowing() && !isFinishing()) {
			mExerciseSportRestDialog.show();
		}
	}

	private void showPauseDialog() {
		// The pause dialog is created once. Its positive button resumes video, shaking, timer and
		// music, then closes the dialog.
		if (exerciseSportPauseDialog == null) {
			exerciseSportPauseDialog = new ExerciseSportPauseDialog(this);
			exerciseSportPauseDialog.setOnPositiveListener((View v) -> {
				startExercise();
				exerciseSportPauseDialog.dismiss();
			});
		}
		if (!exerciseSportPauseDialog.isShowing() && !isFinishing()) {
			exerciseSportPauseDialog.show();
		}
	}

	/**
	 * True until the start countdown ends. The watch data path checks it before updating the
	 * count; shake counting relies on the listener being paused instead.
	 */
	private boolean isPause = true;

	/**
	 * Mirrors pauseExercise. Each part is null-checked because the timer exists only for timed
	 * exercises, and closeSport sets the video to null.
	 */
	public void startExercise() {
		if (mVideoView != null) {
			mVideoView.start();
		}
		if (shakeListener != null) {
			shakeListener.resume();
		}

		if (exerciseDoCountTimer != null) {
			exerciseDoCountTimer.resume();
		}
		isPause = false;
		startMusic();
	}

	private void pauseExercise() {
		if (mVideoView != null) {
			mVideoView.pause();

		}
		if (shakeListener != null) {
			shakeListener.pause();
		}

		if (exerciseDoCountTimer != null) {
			exerciseDoCountTimer.pause();
		}
		isPause = true;
		pauseMusic();
	}

	private void startMusic() {
		// Music is reloaded from the exercise's repeat-music URL on every start, but only when the
		// music preference is empty or "true".
		if ((StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music")))
				&& exerciseSport != null && mp3Manager != null) {
			mp3Manager.loadMP3(exerciseSport.getRepeatMusicUrl());
		}
	}

	private void pauseMusic() {
		if ((StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music")))
				&& exerciseSport != null && mp3Manager != null) {
			mp3Manager.pause();
		}
	}

	/**
	 * 跳转到下一个任务
	 */
	public void JumpToReday() {
		// Stops the exercise and opens the ready screen. The finally block closes this activity
		// even if the jump throws.
		try {

			closeSport();
			Utils.jumpUI(this, ExerciseReadyActivity.class, false, false);

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.finish();
		}
	}

	/**
	 * 发表任务分享
	 */
	public void JumpToFeed() {
		// Opens the camera after stopping the exercise. The finally block still finishes this
		// activity.
		try {
			closeSport();
			showTuSDKCamera(this);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.finish();
		}
	}

	/**
	 * 跳转到任务完成
	 */
	public void JumpToFinish() {
		try {
			// RESULT_OK tells the launching activity that the task finished, before this activity
			// closes.
			closeSport();
			setResult(RESULT_OK);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			this.finish();
		}
	}

	@Override
	public void onBackPressed() {
		// Back press asks for confirmation. Confirming stops and finishes without saving any
		// history; cancelling only closes the dialog.
		String msg = "您确定要退出运动任务吗？";
		mTipsDialog = AlertDialogUtil.getCommonTipsDialog(this, "温馨提示", msg, "我不行了", "继续坚持", new OnClickListener() {
			@Override
			public void onClick(View v) {
				switch (v.getId()) {
				case R.id.cancle_btn:
					mTipsDialog.dismiss();
					break;
				case R.id.confirm_btn:
					mTipsDialog.close();
					closeSport();
					finish();
					break;
				default:
					break;
				}
			}
		});
		mTipsDialog.show();

	}

	/**
	 * 关闭运动相关
	 */
	public void closeSport() {
		// The timer is cancelled rather than paused, so it cannot resume. The video is stopped and
		// set to null, so later video calls are skipped.
		if (shakeListener != null) {
			shakeListener.pause();
		}
		if (exerciseDoCountTimer != null) {
			exerciseDoCountTimer.cancel();
		}
		if (mVideoView != null) {
			mVideoView.stopPlayback();
			mVideoView = null;
		}

		if (exerciseSportSchedulePopupWindow != null && !exerciseSportSchedulePopupWindow.isShowing()) {
			exerciseSportSchedulePopupWindow.dismiss();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any activity started from here that returns RESULT_OK also closes this one.
		switch (resultCode) {
		case RESULT_OK:
			this.finish();
			break;

		default:
			break;
		}
	}

	/**
	 * Shows the countdown animation and beep, starts caching and playing the video, then waits for
	 * the animation's total length before starting the timer and shake counting.
	 */
	private void playPrepare() {

		progress_text.setVisibility(View.GONE);
		findViewById(R.id.exercise_do_load_progress).setVisibility(View.GONE);
		exercise_do_countdown_loading.setVisibility(View.VISIBLE);
		countDownAnimation.start();
		if ((StringUtils.isEmpty(applicationEx.getAppConfig("perf_music")) || "true".equals(applicationEx.getAppConfig("perf_music"))) && countDownMediaPlayer != null) {
			countDownMediaPlayer.start();
		}
		
		int duration = 0;
		// The delay is the sum of all frame durations. For example, four 1000 ms frames give a
		// 4000 ms countdown.
		for (int i = 0; i < countDownAnimation.getNumberOfFrames(); i++) {

			duration = duration + countDownAnimation.getDuration(i);
		}
		if (mVideoView != null) {
			mVideoView.setVisibility(View.VISIBLE);
		}
		playWithCache(mVideoView, "http://file.videohost.example" + exerciseSport.getRepeatVideoUrl());

		new Handler().postDelayed(() -> {
				// Skipped if the activity is closing during the countdown, so no timer or listener
				// starts after it leaves.
				if (isFinishing()) {
					return;
				}
				exercise_do_countdown_loading.setVisibility(View.GONE);
				if (exerciseSport.getSeconds() > 0) {
					if (exerciseDoCountTimer == null) {
						// Created only once. The interval of 1000 ms drives one onTick per second.
						exerciseDoCountTimer = new ExerciseDoCountTimer(exerciseSport.getSeconds() * 1000, 1000);
					}
					exerciseDoCountTimer.start();
				}
				if (shakeListener == null) {
					initShake();
				}
				shakeListener.pause();
				// initShake creates the listener paused. This resume is what starts shake counting
				// once the countdown ends.
				shakeListener.resume();
				isPause = false;
		}, duration);
	}

	/**
	 * The file name comes from the URL, and the file is checked for completeness before a
	 * FileCache is built. An HttpProxyCache then serves the video, and the VideoView plays the
	 * proxy's local URL.
	 */
	private void playWithCache(VideoView videoView, String videoUrl) {
		try {
			// 创建缓存目录
			FileUtils.createDirFile(AppConfig.Path.VIDEOPATH);

			String videoName = FileUtils.getDownloadFileName(videoUrl);
			String fileName = AppConfig.Path.VIDEOPATH + "/" + videoName;
			// 判断文件的完整性
			FileCache.deleteCacheFile(fileName);
			FileUtils.checkMp4File(fileName);
			FileUtils.checkMd5(fileName);

			Cache cache = new FileCache(new File(AppConfig.Path.VIDEOPATH, videoName));
			if (cache.isCompleted()) {
			}
			HttpUrlSource source = new HttpUrlSource(videoUrl);
			proxyCache = new HttpProxyCache(source, cache);
			proxyCache.setCacheListener(this);
			// 设置播放路径
			videoView.setVideoPath(proxyCache.getUrl());
			// 让VideoView获取焦点
			videoView.requestFocus();
			videoView.setZOrderOnTop(true);
			// 缓冲完，开始播放

			videoView.setOnPreparedListener((MediaPlayer mp) -> {
					mp.setLooping(true);
					videoView.start();
			});
			
			// Returning true marks playback errors as handled, so the VideoView shows no error
			// dialog of its own.
			videoView.setOnErrorListener((MediaPlayer mp, int what, int extra) -> true);
		} catch (ProxyCacheException e) {
			// A proxy setup failure only logs and shows a toast. The exercise still runs without a
			// video.
			LogUtil.e(TAG, "playWithCache: " + e.getMessage());
			showLongToast("视频加载失败");
		}

	}

	@Override
	public void onError(ProxyCacheException e) {

	}

	@Override
	public void onCacheDataAvailable(int cachePercentage) {
		// Skipped once isDestroy is set. Reaching 100% cached shows the video and the pause
		// button; before that, only the progress text changes.
		if(!isDestroy) {
			LogUtil.i("cachePercentage", "cachePercentage====> " + cachePercentage);
			findViewById(R.id.exercise_do_load_progress).setVisibility(View.VISIBLE);
			progress_text.setVisibility(View.VISIBLE);
			progress_text.setText("下载中" + cachePercentage + "%");
			if (cachePercentage >= 100) {
				if (mVideoView != null) {
					mVideoView.setVisibility(View.VISIBLE);
				}
				mPauseButton.setVisibility(View.VISIBLE);
			}
		}
	}

	@Override
	public void changed(int progress) {
		if(!isDestroy) {
			// Mp4Manager's progress updates go to the same progress text, also skipped after
			// destroy.
			progress_text.setText("已下载" + progress + "%");
		}
	}
	
	// ************************vwatch operation**********************************
	
	private void initVwatchData() {
		// Watch views and the popup exist only when a watch is bound. The handler and helper exist
		// only with Bluetooth 4 support, so mVwatchUtil can be null even when the button is shown.
		if (ScannVwatchUtil.isBindedVwatch()) {
			vwatch_connect_btn = (ImageView) findViewById(R.id.vwatch_connect_btn);
			vwatch_progress_layout = (VwatchProgressLayout) findViewById(R.id.vwatch_progress_layout);
			toastPopWindow = new CommonToastPopWindow(this);
			vwatch_connect_btn.setVisibility(View.VISIBLE);
			vwatch_connect_btn.setOnClickListener(vWatchOnclickListener);

			vwatch_connect_btn.setOnTouchListener(onToucDarkListenerWithAnimation);

			if (Utils.isSupportBluetooth4(false)) {

				vWatchHandler = getWatchHandler();

				mVwatchUtil = new ScannVwatchUtil(ExerciseDoActivity.this, vWatchHandler);
			}
		}

	}

	/**
	 * vwatch 消息处理
	 */
	private WeakHandler getWatchHandler() {
		// Message codes: -1 is a failed connection, 0 is scanning started, 1 is a device found, 2
		// is a reconnect, and msg.obj carries the BluetoothDevice. On failure, a retry happens
		// while reconnectCount is 2 or less and the adapter is on, so counts 0, 1 and 2 retry and
		// the fourth failure shows the error.
		return new WeakHandler(new Handler.Callback() {

			@Override
			public boolean handleMessage(Message msg) {
				if(!isDestroy) {
					switch (msg.what) {

					// 连接失败
					case -1:
						vwatch_progress_layout.clearAnima();
						if (reconnectCount <= 2 && mVwatchUtil.mBluetoothAdapter.isEnabled()) {
							connection();
						} else {
							vwatch_progress_layout.setMessageWithColor("连接失败", R.color.v4_main_color);
							toastPopWindow.showErrorMsgWithImg("请轻敲表盘，点击<img src=\"2130838488\">重连", exercise_do_video_layout);
						}
						reconnectCount++;
						break;
					// 扫描开始
					case 0:

						vwatch_progress_layout.setMessageWithColor("正在扫描...", R.color.green);

						break;
					// 设备找到
					case 1:
						if (msg.obj != null) {

							vwatch_progress_layout.setMessageWithColor("朵唯手表连接中...", R.color.green);
							BluetoothDevice device = (BluetoothDevice) msg.obj;

							// The connect call is run on the UI thread with the found device's
							// address.
							runOnUiThread(new Runnable() {

								@Override
								public void run() {

									if (mVwatchUtil.mVwatchService != null) {
										mVwatchUtil.mVwatchService.connect(device.getAddress());
									}
								}
							});

						}

						break;
					// 重连
					case 2:
						if (msg.obj != null) {

							BluetoothDevice device = (BluetoothDevice) msg.obj;
							
							vwatch_progress_layout.setMessageWithColor("朵唯手表连接中...", R.color.green);
							// Disabling the button on reconnect also stops shake counting while
							// the watch takes over.
							vwatch_connect_btn.setEnabled(false);

							runOnUiThread(new Runnable() {

								@Override
								public void run() {
									if (mVwatchUtil.mVwatchService != null) {
										mVwatchUtil.mVwatchService.connect(device.getAddress());
									}
								}
							});
						}
						break;
					}
				}
				return false;
			}
		});
	}

	/**
	 * 开始连接
	 */
	private void connection() {

		// The service is started and the progress animation runs only when service_init succeeds.
		// The bottom popup is closed in either case.
		if (Utils.isSupportBluetooth4()) {
			if (mVwatchUtil.service_init()) {
				vwatch_progress_layout.startAnima();
				vwatch_progress_layout.setMessageWithColor("朵唯手表连接中...", R.color.green);

			}
			toastPopWindow.closePopWinow();

		}
	}

	private OnTouchListener onToucDarkListenerWithAnimation = TouchedAnimationUtil.getToucDarkListenerWithAnimation();

	private OnClickListener vWatchOnclickListener = new OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.vwatch_connect_btn:
				connection();
				break;
			}
		}
	};
	
	
	// 广播接收器
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// On connect the button is hidden and disabled, which stops shake counting. Command
			// (1, 1) is sent after 2 seconds, and if no clear reply has come within 12 seconds,
			// the connection is closed.
			final String action = intent.getAction();
			//连接成功
			if (action.equals("com.callelia.fitness.service.ACTION_GATT_CONNECTED")) {
				vwatch_connect_btn.setEnabled(false);
				vwatch_connect_btn.setVisibility(View.GONE);
				vwatch_progress_layout.clearAnima();
				vwatch_progress_layout.setMessageWithColor("连接成功", R.color.green);
				if(!mVwatchUtil.isConnected) {
					toastPopWindow.showSuccessMsg("连接成功", exercise_do_video_layout);
				}
				//连接成功2秒后发送指令
				new Handler().postDelayed(new Runnable() {
					
					@Override
					public void run() {
						mVwatchUtil.sendCommand(1, 1);
					}
				}, 2000);
				//12秒之后仍未清除计数则主动断开连接
				vWatchHandler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						if(mVwatchUtil!=null && !isClearData) {
							mVwatchUtil.service_close();
						}
						
					}
				}, 12000L);
				
			//服务发现成功	
			} else if(action.equals("com.callelia.fitness.service.ACTION_GATT_SERVICES_DISCOVERED")) {
				vwatch_progress_layout.clearAnima();
				// Discovering services resets the retry counter shared with the failure and
				// disconnect paths, and enables TX notifications so data broadcasts arrive.
				reconnectCount = 0;
				if (mVwatchUtil.mVwatchService != null) {
			        mVwatchUtil.mVwatchService.enableTXNotification();
				}	
			//连接断开
			} else if (action.equals("com.callelia.fitness.service.ACTION_GATT_DISCONNECTED")) {
				// On disconnect the current count is kept as the base for watch totals after
				// reconnecting. Watch data is ignored until the next clear reply, and the button
				// is re-enabled, so shakes count again. Reconnects are retried while
				// reconnectCount is 3 or less.
				lastCount = rockCount;
				isClearData = false;
				vwatch_connect_btn.setEnabled(true);
				vwatch_connect_btn.setVisibility(View.VISIBLE);
				vwatch_progress_layout.clearAnima();
				
				if(reconnectCount <=3 && mVwatchUtil.mBluetoothAdapter.isEnabled()) {
					connection();
					reconnectCount ++;
				} else {
					vwatch_progress_layout.setMessageWithColor("连接断开", R.color.v4_main_color);
					toastPopWindow.showErrorMsgWithImg("请轻敲表盘，点击<img src=\"2130838488\">重连", exercise_do_video_layout);
				}
			//数据接收
			} else if  (action.equals("com.callelia.fitness.service.ACTION_DATA_AVAILABLE")) {
			    
				// For an a4 reply, the count is the watch value halved plus lastCount, capped at
				// the target. For example, 30 with lastCount 5 gives 20, well under a target of
				// 40. It is applied only when clear has been confirmed and the exercise is not
				// paused. Replies a6 and 92 mark clear as confirmed and send a follow-up command.
				final byte[] txValue = intent.getByteArrayExtra("com.callelia.fitness.service.EXTRA_DATA");
				final String resultCode = VwatchCommandUtil.getCommandResult(txValue);
				LogUtil.e(TAG, "resultCode："+ resultCode);
				VwatchCommandUtil.printResult(txValue);
				// a4拿活动计数
				if (resultCode.equals("a4")) {
					//清除计数后，才开始计数
					if(isClearData) {
						int count = VwatchCommandUtil.getPartData(txValue) /2 + lastCount;
						LogUtil.e(TAG, "局部运动："+ rockCount + "个");
						if(!isPause) {
							rockCount = count>exerciseSport.getTimes() ?  exerciseSport.getTimes() : count;
							refreshCount();
						}
					}
				} else if(resultCode.equals("a6")) {
					isClearData = true;
					mVwatchUtil.sendCommand(8, 1);
					
				} else if(resultCode.equals("92")) {
					isClearData = true;
					mVwatchUtil.sendCommand(7, 1);
				}
				
				
			}
				
			
		}
	};
	
	/**
	 * 检查服务是否打开
	 */
	private void checkConnection() {
		// checkConnection needs both a helper and an enabled button. The button field is read
		// without a null check, but a helper only exists when initVwatchData has set that field.
		if(mVwatchUtil!=null && vwatch_connect_btn.isEnabled()) {
			mVwatchUtil.checkService();	
		}
		
	}

	public class ConnectReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// A phone call pauses the exercise and shows the pause dialog, unless a reward or rest
			// dialog is already up.
			if(!isDestroy) {
				if (intent.getAction().equals("syt.intent.action.phonecall")) {
					if ((exerciseSportRewardDialog == null || !exerciseSportRewardDialog.isShowing()) &&
						(mExerciseSportRestDialog == null || !mExerciseSportRestDialog.isShowing())) {
						pauseExercise();
						showPauseDialog();
					}
				}
			}
		}

	}

	/**重连次数**/
	private int reconnectCount = 0;
	/**
	 * False until the watch confirms a clear with reply a6 or 92, and reset on disconnect. While
	 * false, a4 count replies are ignored.
	 */
	private boolean isClearData = false;
}
