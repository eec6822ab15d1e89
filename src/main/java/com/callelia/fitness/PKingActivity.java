/*
 * Runs a timed shake contest. It loads the sport's media through MP4FileManager, plays a countdown
 * animation, and then lets PKingCountTimer run for three minutes while ShakeListener counts
 * shakes. Each shake raises rockCount, beeps and vibrates depending on the perf_music and
 * perf_vibrator settings, and redraws a three-digit counter. When the timer finishes,
 * initSportRecord turns the count into calories, gold and experience, saves the PKSport and the
 * user through the DB service, and opens SportFinishActivity. The listener is resumed only after
 * loading completes, tracked by isLoadCompelte, and onPause pauses it.
 */
package com.callelia.fitness;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;
import android.widget.ViewSwitcher;

import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.MP4FileManager;
import com.callelia.fitness.util.ShakeListener;
import com.callelia.fitness.util.StringUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

/**
 * 
 * @ClassName: PKingActivity
 * @Description: PK进行中
 * 
 */
public class PKingActivity extends BaseActivity {

	private static final String TAG = "PKingActivity";
	public static final String PKSPORTMODEL = "PkSportModel";
	public static final String COUNTSPORTMODEL = "CountSportModel";

	/**
	 * Vibration length in milliseconds for each counted shake.
	 */
	private static final long VIBRATE_DURATION = 200L;

	// 从上个页面读取过来的数据
	private CountSportModel sportModel;
	private PKSport pkSport;

	// 控件初始化
	private Vibrator vibrator;
	private ShakeListener shakeListener;
	private PKingCountTimer pKingCountTimer;
	private MP4FileManager mp4FileManager;

	private TextView pking_countdown_text;
	private VideoView pking_videoView;
	private TextView pking_number1_textView;
	private TextView pking_number2_textView;
	private TextView pking_number3_textView;
	private TextView pking_title;
	private ProgressBar pking_progress;
	private Button pking_end_button;

	private View pking_countdown_loading;
	private ViewSwitcher pking_countdown_switcher;
	private AnimationDrawable countDownAnimation;

	// 摇次数
	private int rockCountBase = 125;
	/**
	 * rockCount starts equal to rockCountBase and the score is always rockCount - rockCountBase,
	 * so the 125 never reaches the result; 30 shakes give 155 - 125 = 30.
	 */
	private int rockCount = 125;

	// 播放声音
	private MediaPlayer bgMediaPlayer;
	private boolean bgPlayBeep = true;
	private MediaPlayer countMediaPlayer;
	private boolean countPlayBeep = true;
	private MediaPlayer countdownMediaPlayer;
	private boolean countdownPlayBeep = true;

	// 资源文件是否加载完成
	boolean isLoadCompelte = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pking);
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			sportModel = (CountSportModel) bundle.getSerializable(COUNTSPORTMODEL);
			pkSport = (PKSport) bundle.getSerializable(PKSPORTMODEL);
		}

		mp4FileManager = new MP4FileManager(PKingActivity.this);

		// Loaded here, before initData, because initData hands this player to loadMP4 and starts
		// it when loading succeeds.
		countdownMediaPlayer = initBeepSound(countdownMediaPlayer, countdownPlayBeep,
				R.raw.bodysence_countdown);

		initView();
		initData();

		vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
		// 传感器——摇一摇
		shakeListener = new ShakeListener(this);
		// Kept paused until initData's load handler resumes it. Because that happens before the
		// countdown animation ends, shakes made during the countdown also count.
		shakeListener.pause();
		shakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {
			@Override
			public void onShake() {
				rockCount++;
				// 播放声音
				if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music"))
						|| "true".equals(applicationEx.getAppConfig("perf_music"))) {
					playBeep(countMediaPlayer, countPlayBeep);
				}
				// 开启振动
				if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_vibrator"))
						|| "true".equals(applicationEx.getAppConfig("perf_vibrator"))) {
					vibrator.vibrate(VIBRATE_DURATION);
				}

				refreshCount(rockCount - rockCountBase);
			}
		});
	}

	/**
	 * Splits the count into units, tens and hundreds across three views. For 237 the views show
	 * "7", "3" and "2"; for 5 they show "5", "0" and "0". Counts of 1000 or more show only their
	 * last three digits, because the hundreds view uses count / 100 % 10.
	 */
	private void refreshCount(int count) {
		if (count < 10) {
			pking_number1_textView.setText(count + "");
			pking_number2_textView.setText("0");
			pking_number3_textView.setText("0");
		} else if (count < 100 && count >= 10) {
			pking_number1_textView.setText(count % 10 + "");// 个位数
			pking_number2_textView.setText(count / 10 % 10 + "");// 十位数
			pking_number3_textView.setText("0");
		} else if (count >= 100) {
			pking_number1_textView.setText(count % 10 + "");// 个位数
			pking_number2_textView.setText(count / 10 % 10 + "");// 十位数
			pking_number3_textView.setText(count / 100 % 10 + "");// 百位数
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart("PK进行中页");
		MobclickAgent.onResume(this);
		// On the first resume loading has not finished, so the listener stays paused; after
		// loading it is resumed on every return to the screen.
		if (isLoadCompelte) {
			shakeListener.resume();

		}
		if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music"))
				|| "true".equals(applicationEx.getAppConfig("perf_music"))) {
			// The looping background track is created and started on each resume, but only when
			// music is enabled; onPause stops it under the same check.
			bgMediaPlayer = initBeepSound(bgMediaPlayer, bgPlayBeep, R.raw.bodysence_bg);
			bgMediaPlayer.setLooping(true);
			playBeep(bgMediaPlayer, bgPlayBeep);
		}

		// The shake sound is loaded regardless of the music setting; onShake checks the setting
		// again before playing it.
		countMediaPlayer = initBeepSound(countMediaPlayer, countPlayBeep, R.raw.bodysence_count);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("PK进行中页");
		MobclickAgent.onPause(this);

		if (shakeListener != null) {
			shakeListener.pause();
		}
		if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music"))
				|| "true".equals(applicationEx.getAppConfig("perf_music"))) {
			bgMediaPlayer.stop();
		}
	}

	private void initView() {
		pking_videoView = (VideoView) findViewById(R.id.pking_videoView);
		pking_countdown_text = (TextView) findViewById(R.id.pking_countdown_text);
		pking_number1_textView = (TextView) findViewById(R.id.pking_number1_textView);
		pking_number2_textView = (TextView) findViewById(R.id.pking_number2_textView);
		pking_number3_textView = (TextView) findViewById(R.id.pking_number3_textView);
		pking_title = (TextView) findViewById(R.id.pking_title);
		pking_progress = (ProgressBar) findViewById(R.id.pking_progress);
		pking_end_button = (Button) findViewById(R.id.pking_end_button);
		pking_end_button.setOnClickListener(onCancel);

		pking_countdown_loading = findViewById(R.id.pking_countdown_loading);
		pking_countdown_switcher = (ViewSwitcher) findViewById(R.id.pking_countdown_switcher);
	}

	private void initData() {
		pking_title.setText(sportModel.getSportName());
		// The countdown view's background is cast to AnimationDrawable, so the layout must give it
		// a frame animation.
		countDownAnimation = (AnimationDrawable) pking_countdown_loading.getBackground();
		pking_progress.setVisibility(View.VISIBLE);
		pking_videoView.setVisibility(View.GONE);
		mp4FileManager.loadMP4(new Handler() {
			@Override
			public void handleMessage(Message msg) {
				// Only what == 1 starts the countdown. Any other message leaves the progress bar
				// showing and the listener paused.
				if (msg.what == 1) {
					pking_progress.setVisibility(View.GONE);
					if (StringUtils.isEmpty(applicationEx.getAppConfig("perf_music"))
							|| "true".equals(applicationEx.getAppConfig("perf_music"))) {
						countdownMediaPlayer.start();
					}
					pking_countdown_switcher.showNext();
					countDownAnimation.start();

					//设置是否加载完成状态
					isLoadCompelte = true;
					shakeListener.resume();

					// The timer starts 50 ms after the countdown animation has run once, unless the
					// PK was left meanwhile. For example, three 1000 ms frames give a delay of 3050 ms.
					int total = 0;
					for (int i = 0; i < countDownAnimation.getNumberOfFrames(); i++) {
						total += countDownAnimation.getDuration(i);
					}

					// The Handler is created inside handleMessage, so the delayed Runnable runs on
					// the same thread as this handler.
					new Handler().postDelayed(new Runnable() {
						@Override
						public void run() {
							if (isFinishing()) {
								return;
							}
							pking_countdown_switcher.showPrevious();
							pking_videoView.setVisibility(View.VISIBLE);
							pking_end_button.setVisibility(View.VISIBLE);
							// 开始计时
							pKingCountTimer = new PKingCountTimer(3 * 1000 * 60, 1000);
							pKingCountTimer.start();
						}
					}, total + 50);
				}
				super.handleMessage(msg);
			}

		}, sportModel.getSportGifImage(), pking_videoView, countdownMediaPlayer, pking_progress);

	}

	/**
	 * 
	 * @Title: initSportRecord
	 * @Description: 初始化数据,运动完成之后
	 * @param @param count
	 * @return void
	 * @throws
	 */
	private void initSportRecord(int count, CountSportModel sport) {

		// 获取用户信息
		UserModel user = applicationEx.getCurrentUser();
		double currentWeight = user.getCurrentWeight();

		// Calories are count × current weight × the sport's standard calories. A 60 kg user, a
		// rate of 0.01 and 50 shakes give 0.6 per shake and 30.0 in total.
		double cal = DoubleUtil.mul(currentWeight, sport.getStandardCals());
		double calories = DoubleUtil.mul(count, cal);

		double calories_origin = 0;
		calories_origin = calories;
		// calories_origin keeps one decimal place, while calories is rounded to a whole number for
		// gold and experience. The (int) casts on calories_origin truncate, so the stored cals,
		// exp, gold and PK total can differ from the rounded value added to the user.
		calories_origin = DoubleUtil.round(calories_origin, 1);

		calories = DoubleUtil.round(calories_origin, 0);

		// 金币、经验与卡路里转换比率为1：1
		int gold = (int) calories;
		int experience = (int) calories;

		// 更新PK运动记录
		pkSport.setTotalcal((int) calories_origin);
		pkSport.setCount(count);
		pkSport.setFlag(1);
		// The PK record is saved with its total, count and flag before the user is updated and the
		// result screen opens.
		applicationEx.getDBService().updatePkSport(pkSport);

		SportRecordModel sportRecord = new SportRecordModel();
		sportRecord.setCals((int) calories_origin);
		sportRecord.setExp((int) calories_origin);
		sportRecord.setGold((int) calories_origin);
		sportRecord.setTimes(count);
		sportRecord.setSportName(sport.getSportName());
		sportRecord.setSportType(1);
		sportRecord.setSportGoldType(6);
		sportRecord.setSportTime(new Date().getTime());
		sportRecord.setSportDate(DateUtils.getCurrentDate());
		sportRecord.setSaveflag(1);

		// 将获得的金币与经验存入用户信息中
		user.setGold(user.getGold() + gold);
		user.setExperience(user.getExperience() + experience);
		user.setTodayExperience(user.getTodayExperience() + experience);
		user.setTodayGold(user.getTodayGold() + gold);
		user.setTodayLossFat(user.getTodayLossFat() + (int) calories_origin);
		user.setTodayDate(new Date());
		applicationEx.getDBService().updateUser(user);

		Bundle bundle = new Bundle();
		bundle.putSerializable("sport_record", sportRecord);
		bundle.putString("unit", "个");
		// The record and the unit label travel to SportFinishActivity, and finish() keeps this
		// screen out of the back stack.
		startUpActivity(SportFinishActivity.class, bundle);
		finish();

	}

	/**
	 * @category 计时器
	 */
	class PKingCountTimer extends CountDownTimer {

		public PKingCountTimer(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onTick(long millisUntilFinished) {
			// The remaining milliseconds are formatted as mm:ss in UTC so no zone offset shifts
			// them; 125000 ms shows as "02:05".
			Date date = new Date(millisUntilFinished);
			SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
			sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
			String str = sdf.format(date);
			pking_countdown_text.setText("倒计时3分钟：" + str);
		}

		@Override
		public void onFinish() {
			pking_countdown_text.setText("结束");
			// Shakes are stopped before the score is taken, so the recorded count is final.
			shakeListener.pause();
			initSportRecord(rockCount - rockCountBase, sportModel);
		}
	}

	private View.OnClickListener onCancel = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			AlertDialog.Builder builder = new AlertDialog.Builder(PKingActivity.this);
			builder.setMessage("您确定要退出PK大赛吗？");
			builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					shakeListener.pause();
					pKingCountTimer.cancel();
					finish();
				}
			});
			builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

				}
			});
			builder.show();
		}
	};

	@Override
	public void onBackPressed() {

		// Back opens the same confirmation as the end button instead of calling super; "取消" does
		// nothing and keeps the PK running.
		AlertDialog.Builder builder = new AlertDialog.Builder(PKingActivity.this);
		builder.setMessage("您确定要退出PK大赛吗？");
		builder.setPositiveButton("退出", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				shakeListener.pause();
				// The timer exists only after the countdown delay has run, so backing out earlier
				// finds it null.
				if (pKingCountTimer != null) {
					pKingCountTimer.cancel();
				}
				finish();
			}
		});
		builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {

			}
		});
		builder.show();

	}

}
