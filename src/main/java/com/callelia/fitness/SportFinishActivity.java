/*
 * Shows the result screen after a workout and updates the day's task, medal and level state from
 * one SportRecordModel passed in the launching Intent. onCreate stores the record and checks for a
 * medal, then sends the sport log to the server through applicationEx and builds the screen in
 * init(). init switches on the sport type, advances the matching counter in today's
 * DaySportPlanModel and fills the labels, image and share fields. The share fields stay shared
 * state on the activity: init writes them and the share button's callback reads them later. The
 * addSportLogHandler callback applies the server's coin, experience and level totals and may
 * rewrite the reward labels.
 */
package com.callelia.fitness;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.DaySportPlanModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.SportTaskPlanModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.UmengUtil;
import com.callelia.fitness.view.MedalLevelDialog;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
 * 运动结果
 * 
 */
public class SportFinishActivity extends BaseActivity {

	/**
	 * View references are bound once in findViewById() and are used by both init() and the
	 * asynchronous handlers.
	 */
	private ImageView sport_finish_image;
	private TextView sport_finish_gold;// 金币
	private TextView sport_finish_exp;// 经验
	private TextView sport_finish_num;// 运动量
	private TextView sport_finish_fat;// 减脂
	private TextView sport_finish_cal;// 卡路里
	private Button sport_finish_confirm;// 确定
	private Button sport_finish_share;// 分享
	private RelativeLayout sport_finish_num_layout;

	/**
	 * Workout being reported, read from the "sport_record" extra; init, initMedal and
	 * addSportLogHandler all read it, so it must be set before any of them runs.
	 */
	private SportRecordModel sportRecord;

	/**
	 * Share payload: init assigns these per branch and onShare passes them unchanged to
	 * applicationEx.shareSport. In the task-completion branches for local, personal and outdoor
	 * sport, shareName and shareCount are not assigned, so they keep their field defaults.
	 */
	private int shareType;
	private int shareCount;
	private int shareCal;
	private double shareFat;
	private String shareName;
	private String shareContent;

	/**
	 * Filled from the server's sport-log response: addType selects how the reward labels are
	 * computed, and a value of "Y" in expMax or coinMax makes the matching label show 0.
	 */
	private int addType;
	private String expMax;
	private String coinMax;

	/**
	 * Unit text from the "unit" extra, placed between the count and the sport name, e.g. 30, unit
	 * and name give "完成30" + unit + name.
	 */
	private String unit;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_sport_finish);

		// Views must be bound after setContentView and before setListener, which attaches the
		// listeners to these buttons.
		findViewById();
		setListener();

		// With no extras nothing is stored, logged or shown, and sportRecord stays null.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			sportRecord = (SportRecordModel) bundle
					.getSerializable("sport_record");
			unit = bundle.getString("unit");

			// The incoming record is written to the local database before the medal check and the
			// task update run.
			applicationEx.getDBService().addSportRecord(sportRecord);

			// initMedal runs first and may open the medal dialog before the result labels are
			// filled.
			initMedal();
			// Asynchronous: the reply reaches addSportLogHandler, which sets
			// addType/expMax/coinMax and can overwrite the gold and experience labels that init
			// writes.
			applicationEx.addSportLog(this, addSportLogHandler);
			// init needs sportRecord and unit set, so it runs last.
			init();
		}

	}

	@Override
	public void onResume() {
		super.onResume();
		// Umeng page tracking: the page name passed here must match the one in onPause so the
		// start and end are paired.
		MobclickAgent.onPageStart("运动结果页");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		// Closes the page timing opened in onResume, using the same page name.
		MobclickAgent.onPageEnd("运动结果页");
		MobclickAgent.onPause(this);
	}

	/**
	 * A no-argument overload beside Activity.findViewById(int); it only casts and stores each
	 * view.
	 */
	private void findViewById() {
		sport_finish_image = (ImageView) findViewById(R.id.sport_finish_image);
		sport_finish_gold = (TextView) findViewById(R.id.sport_finish_gold);
		sport_finish_exp = (TextView) findViewById(R.id.sport_finish_exp);
		sport_finish_num = (TextView) findViewById(R.id.sport_finish_num);
		sport_finish_fat = (TextView) findViewById(R.id.sport_finish_fat);
		sport_finish_cal = (TextView) findViewById(R.id.sport_finish_cal);
		sport_finish_confirm = (Button) findViewById(R.id.sport_finish_confirm);
		sport_finish_share = (Button) findViewById(R.id.sport_finish_share);
		sport_finish_num_layout = (RelativeLayout) findViewById(R.id.sport_finish_num_layout);

	}

	/**
	 * Confirm closes the screen; share starts the share request built from the share fields.
	 */
	private void setListener() {
		sport_finish_confirm.setOnClickListener(onConfirm);
		sport_finish_share.setOnClickListener(onShare);
	}

	/**
	 * Reads today's plan and the task targets, then updates the counter that matches the sport
	 * type. Local and PK add one per session and count as finished when the new count equals the
	 * target. Personal and outdoor add sportRecord.getTimes() and count as finished when the total
	 * reaches the target. The plan is saved only while the old count is below the target. Once a
	 * target is met, later sessions of that type take the plain result path.
	 */
	private void init() {

		UserModel user = applicationEx.getCurrentUser();

		// 获取当日运动记录
		DaySportPlanModel daySportPlan = applicationEx.getDBService()
				.getDaySportPlan(DateUtils.getCurrentDate());
		// 获取运动计划
		SportTaskPlanModel sportTaskPlan = applicationEx.getDBService()
				.getSportTaskPlan();

		// 如果在daySportPlan中没找到对应的日期计划时，初始化
		if (null == daySportPlan) {
			// No row exists for today, so a fresh model is used; it reaches the database only
			// through saveOrUpdateDaySportPlan in one of the branches below.
			daySportPlan = new DaySportPlanModel();
		}

		// Types 0, 1, 4 and 7 are handled; any other type leaves the labels and share fields
		// untouched.
		switch (sportRecord.getSportType()) {
		// 局部运动
		case 0: {
			// Target number of local-sport sessions and the count already done today.
			int partTargetCount = sportTaskPlan.getSenceSportTarget();
			int partCount = daySportPlan.getPartCount();
			// 次数不足30时不计入局部运动任务
			if (sportRecord.getTimes() < 30) {
				imageLoader.displayImage("drawable://2130838224",
						sport_finish_image);
				sport_finish_num_layout.setVisibility(View.VISIBLE);
				sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
						+ sportRecord.getSportName());

				// 脂肪
				double fat = DoubleUtil.div(
						Double.valueOf(sportRecord.getCals()), 7.7D, 1);
				// Fat is calories divided by 7.7 with scale 1, e.g. 77 calories gives 10.0; the
				// later branches divide by 7 instead.
				shareFat = fat;
				shareCal = sportRecord.getCals();
				sport_finish_fat.setText(fat + "");
				sport_finish_cal.setText(sportRecord.getCals() + "");

				// Fewer than 30 repetitions: the plan is not changed or saved, and shareType 8 is
				// used.
				shareType = 8;
				shareName = sportRecord.getSportName();
				shareCount = sportRecord.getTimes();
				shareContent = "No 胖 no  die，偶要加油变成长腿妹，再也不能让别人说偶是胖纸了，小伙伴们快来和#超级减肥王APP#一起见证我的蜕变吧~";
				break;
			}
			// Counts one session, adds this record's calories to the day's local-sport total and
			// saves the plan.
			if (partCount < partTargetCount) {
				daySportPlan.setUser(user);
				daySportPlan.setPartSport("局部运动");
				daySportPlan.setPartCount(partCount + 1);
				daySportPlan.setPartBonus(50);
				daySportPlan.setPartAchieve(0);
				daySportPlan.setPartPrize(0);
				daySportPlan.setPartCalorie(daySportPlan.getPartCalorie()
						+ sportRecord.getCals());
				daySportPlan.setPlanDate(DateUtils.getCurrentDate());
				applicationEx.getDBService().saveOrUpdateDaySportPlan(
						daySportPlan);

				// Exact equality fires only on the session that brings the count to the target,
				// e.g. target 3 and partCount 2 gives 3 == 3.
				if (partCount + 1 == partTargetCount) {
					// 判断其他任务是否完成
					int mPkTargetCount = sportTaskPlan.getPkSportTarget();
					int mPkCount = daySportPlan.getPkCount();
					int mGpsTargetCount = sportTaskPlan.getGpsSportTarget();
					int mGpsCount = daySportPlan.getGpsCount();
					int mPsnTargetCount = sportTaskPlan
							.getPersonalSportTarget();
					int mPsnCount = daySportPlan.getPsnTime();

					// When the PK, outdoor and personal targets are already met too, the all-tasks
					// image and shareType 1 are used; otherwise addSportTask(8) reports the single
					// task and fixed reward labels are shown.
					if (mPkTargetCount <= mPkCount
							&& mGpsTargetCount <= mGpsCount
							&& mPsnTargetCount <= mPsnCount) {
						imageLoader.displayImage("drawable://2130838268",
								sport_finish_image);
						shareType = 1;
					} else {
						imageLoader.displayImage("drawable://2130837612",
								sport_finish_image);
						addSportTask(8);
						sport_finish_gold.setText("200");
						sport_finish_exp.setText("200");
						shareType = 4;
					}
					// Completion view hides the count layout; the fat value comes from the day's
					// accumulated local calories rather than this session's, e.g. 140 calories
					// today gives 20.0.
					sport_finish_num_layout.setVisibility(View.GONE);
					sport_finish_num.setText("完成今日局部运动任务" + partTargetCount
							+ "组");

					// 脂肪
					double fat = DoubleUtil.div(
							Double.valueOf(daySportPlan.getPartCalorie()), 7D,
							1);
					shareFat = fat;
					shareCal = sportRecord.getCals();
					sport_finish_fat.setText(fat + "");
					sport_finish_cal.setText(sportRecord.getCals() + "");

					shareContent = "偶不是神仙，偶不会魔法，偶只要快减肥，完美的身材。#超级减肥王APP#在手，肥肉抖三抖，腰不肥了，腿不粗了，连锁骨都已经出来了。";
					break;
				}

				// Session counted but the target is not reached yet: per-session result with
				// shareType 7.
				sport_finish_num_layout.setVisibility(View.VISIBLE);
				imageLoader.displayImage("drawable://2130838225",
						sport_finish_image);
				sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
						+ sportRecord.getSportName());

				// 脂肪
				double fat = DoubleUtil.div(
						Double.valueOf(sportRecord.getCals()), 7D, 1);
				shareFat = fat;
				shareCal = sportRecord.getCals();
				sport_finish_fat.setText(fat + "");
				sport_finish_cal.setText(sportRecord.getCals() + "");

				shareType = 7;
				shareName = sportRecord.getSportName();
				shareCount = sportRecord.getTimes();
				shareContent = "每日动一动 脂肪去无踪，在#超级减肥王APP#的见证之下，我又干掉了"
						+ fat + "克脂肪。心动不如行动，小伙伴也和我一起动起来吧~";
				break;
			}

			// Local-sport target already met earlier today: the plan is left as it is and only
			// this session is shown.
			sport_finish_num_layout.setVisibility(View.VISIBLE);
			imageLoader.displayImage("drawable://2130838225",
					sport_finish_image);
			sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
					+ sportRecord.getSportName());

			// 脂肪
			double fat = DoubleUtil.div(
					Double.valueOf(sportRecord.getCals()), 7D, 1);
			shareFat = fat;
			shareCal = sportRecord.getCals();
			sport_finish_fat.setText(fat + "");
			sport_finish_cal.setText(sportRecord.getCals() + "");

			shareType = 7;
			shareName = sportRecord.getSportName();
			shareCount = sportRecord.getTimes();
			shareContent = "每日动一动 脂肪去无踪，在#超级减肥王APP#的见证之下，我又干掉了"
					+ fat + "克脂肪。心动不如行动，小伙伴也和我一起动起来吧~";
			break;
		}

		// pk运动
		case 1: {
			// PK target and today's PK count; the flow matches the local-sport branch except that
			// there is no minimum repetition count.
			int pkTargetCount = sportTaskPlan.getPkSportTarget();
			int pkCount = daySportPlan.getPkCount();

			// Fills the reward labels from the current addType before the plan update, using
			// double rewards unless a max flag is "Y", e.g. gold 25 shows "50".
			if (addType == 6) {
				if ("Y".equals(expMax)) {
					sport_finish_exp.setText("0");
				} else {
					sport_finish_exp.setText((sportRecord.getExp() * 2) + "");
				}
				if ("Y".equals(coinMax)) {
					sport_finish_gold.setText("0");
				} else {
					sport_finish_gold.setText((sportRecord.getGold() * 2) + "");
				}
			}

			// Counts one PK session, adds its calories to the day's PK total and saves the plan.
			if (pkCount < pkTargetCount) {
				daySportPlan.setUser(user);
				daySportPlan.setPkSport("PK运动");
				daySportPlan.setPkCount(pkCount + 1);
				daySportPlan.setPkBonus(50);
				daySportPlan.setPkAchieve(0);
				daySportPlan.setPkPrize(0);
				daySportPlan.setPkCalorie(daySportPlan.getPkCalorie()
						+ sportRecord.getCals());
				daySportPlan.setPlanDate(DateUtils.getCurrentDate());

				applicationEx.getDBService().saveOrUpdateDaySportPlan(
						daySportPlan);

				// Fires only when this session makes the PK count equal the target; the other
				// three tasks decide between shareType 1 and shareType 5 with addSportTask(11).
				if (pkCount + 1 == pkTargetCount) {
					// 判断其他任务是否完成
					int mPartTargetCount = sportTaskPlan.getSenceSportTarget();
					int mPartCount = daySportPlan.getPartCount();
					int mGpsTargetCount = sportTaskPlan.getGpsSportTarget();
					int mGpsCount = daySportPlan.getGpsCount();
					int mPsnTargetCount = sportTaskPlan
							.getPersonalSportTarget();
					int mPsnCount = daySportPlan.getPsnTime();

					// All other targets met uses the all-tasks image; otherwise the PK-task reward
					// labels are shown.
					if (mPartTargetCount <= mPartCount
							&& mGpsTargetCount <= mGpsCount
							&& mPsnTargetCount <= mPsnCount) {
						imageLoader.displayImage("drawable://2130838268",
								sport_finish_image);
						shareType = 1;
					} else {
						imageLoader.displayImage("drawable://2130837520",
								sport_finish_image);
						addSportTask(11);
						sport_finish_gold.setText("1000");
						sport_finish_exp.setText("200");
						shareType = 5;
					}
					sport_finish_num_layout.setVisibility(View.GONE);
					sport_finish_num
							.setText("完成全国PK大赛" + pkTargetCount + "组");
					// 脂肪
					double fat = DoubleUtil.div(
							Double.valueOf(daySportPlan.getPkCalorie()), 7D, 1);
					shareFat = fat;
					shareCal = sportRecord.getCals();
					shareName = sportRecord.getSportName();
					shareCount = sportRecord.getTimes();
					sport_finish_fat.setText(fat + "");
					sport_finish_cal.setText(sportRecord.getCals() + "");

					shareContent = "闲杂人等快快闪开，偶在#超级减肥王APP#参加全国甩肉pk，大赛中获得了##名，有本事你就来单挑，偶在这里等你来挑战！";
					break;
				}

				sport_finish_num_layout.setVisibility(View.VISIBLE);
				imageLoader.displayImage("drawable://2130838225",
						sport_finish_image);
				sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
						+ sportRecord.getSportName());
				// 脂肪
				double fat = DoubleUtil.div(
						Double.valueOf(sportRecord.getCals()), 7D, 1);
				shareType = 7;
				shareFat = fat;
				shareCal = sportRecord.getCals();
				shareName = sportRecord.getSportName();
				shareCount = sportRecord.getTimes();
				sport_finish_fat.setText(fat + "");
				sport_finish_cal.setText(sportRecord.getCals() + "");

				shareContent = "每日动一动 脂肪去无踪，在#超级减肥王APP#的见证之下，我又干掉了"
						+ fat + "克脂肪。心动不如行动，小伙伴也和我一起动起来吧~";
				break;
			}

			// PK target already met earlier today: only this session is shown, with shareType 7.
			sport_finish_num_layout.setVisibility(View.VISIBLE);
			imageLoader.displayImage("drawable://2130838225",
					sport_finish_image);
			sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
					+ sportRecord.getSportName());
			// 脂肪
			double fat = DoubleUtil.div(
					Double.valueOf(sportRecord.getCals()), 7D, 1);
			shareType = 7;
			shareFat = fat;
			shareCal = sportRecord.getCals();
			shareName = sportRecord.getSportName();
			shareCount = sportRecord.getTimes();
			sport_finish_fat.setText(fat + "");
			sport_finish_cal.setText(sportRecord.getCals() + "");

			shareContent = "每日动一动 脂肪去无踪，在#超级减肥王APP#的见证之下，我又干掉了"
					+ fat + "克脂肪。心动不如行动，小伙伴也和我一起动起来吧~";
			break;
		}

		// 个性运动
		case 4: {
			// Personal sport adds the session's times to psnTime, so one long session can cross
			// the target.
			int psnTargetCount = sportTaskPlan.getPersonalSportTarget();
			int psnCount = daySportPlan.getPsnTime();

			if (psnCount < psnTargetCount) {
				daySportPlan.setUser(user);
				daySportPlan.setPsnSport("个性运动");
				// Example: psnTime 20, times 15 and target 30 give 35, which satisfies the >=
				// check below.
				daySportPlan.setPsnTime(sportRecord.getTimes() + psnCount);
				daySportPlan.setPsnBonus(100);
				daySportPlan.setPsnAchieve(0);
				daySportPlan.setPsnPrize(0);
				daySportPlan.setPsnCalorie(daySportPlan.getPsnCalorie()
						+ sportRecord.getCals());
				daySportPlan.setPlanDate(DateUtils.getCurrentDate());
				applicationEx.getDBService().saveOrUpdateDaySportPlan(
						daySportPlan);

				// Uses >= because psnTime grows by more than one per session; the outer < check
				// keeps this block to the first session that crosses the target.
				if (daySportPlan.getPsnTime() >= psnTargetCount) {
					// 判断其他任务是否完成
					int mPartTargetCount = sportTaskPlan.getSenceSportTarget();
					int mPartCount = daySportPlan.getPartCount();
					int mPkTargetCount = sportTaskPlan.getPkSportTarget();
					int mPkCount = daySportPlan.getPkCount();
					int mGpsTargetCount = sportTaskPlan
							.getGpsSportTarget();
					int mGpsCount = daySportPlan.getGpsCount();

					// With the local, PK and outdoor targets met, shareType 1 is used; otherwise
					// addSportTask(10) and shareType 2.
					if (mPartTargetCount <= mPartCount
							&& mPkTargetCount <= mPkCount
							&& mGpsTargetCount <= mGpsCount) {
						imageLoader.displayImage("drawable://2130838268",
								sport_finish_image);
						shareType = 1;
					} else {
						imageLoader.displayImage("drawable://2130838064",
								sport_finish_image);
						addSportTask(10);
						sport_finish_gold.setText("100");
						sport_finish_exp.setText("20");
						shareType = 2;
					}
					sport_finish_num_layout.setVisibility(View.GONE);
					sport_finish_num.setText("完成个性运动" + psnTargetCount + "分钟");

					// 脂肪
					double fat = DoubleUtil.div(
							Double.valueOf(daySportPlan.getPsnCalorie()), 7D, 1);
					shareFat = fat;
					shareCal = sportRecord.getCals();
					sport_finish_fat.setText(fat + "");
					sport_finish_cal.setText(sportRecord.getCals() + "");

					shareContent = "谁说减肥就一定要去健身房，我一个人也能减小蛮腰、细长腿。肥胖的姐妹们赶快来试试。自从有了#超级减肥王APP#个性运动计划，妈妈再也不用担心我花冤枉钱啦！";
					break;
				}

				// Target not yet reached: per-session result shared under shareType 10 with the
				// fixed name "个性运动".
				sport_finish_num_layout.setVisibility(View.VISIBLE);
				imageLoader.displayImage("drawable://2130838225",
						sport_finish_image);
				sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
						+ sportRecord.getSportName());

				// 脂肪
				double fat = DoubleUtil.div(
						Double.valueOf(sportRecord.getCals()), 7D, 1);
				shareFat = fat;
				shareCal = sportRecord.getCals();
				shareType = 10;
				shareName = "个性运动";
				shareCount = sportRecord.getTimes();
				sport_finish_fat.setText(fat + "");
				sport_finish_cal.setText(sportRecord.getCals() + "");

				shareContent = "每日动一动 脂肪去无踪，在#超级减肥王APP#的见证之下，我又干掉了"
						+ fat + "克脂肪。心动不如行动，小伙伴也和我一起动起来吧~";
				break;
			}

			// Personal target already reached: the plan is left unchanged and the session is shown
			// alone.
			sport_finish_num_layout.setVisibility(View.VISIBLE);
			imageLoader.displayImage("drawable://2130838225",
					sport_finish_image);
			sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
					+ sportRecord.getSportName());

			// 脂肪
			double fat = DoubleUtil.div(
					Double.valueOf(sportRecord.getCals()), 7D, 1);
			shareFat = fat;
			shareCal = sportRecord.getCals();
			shareType = 10;
			shareName = "个性运动";
			shareCount = sportRecord.getTimes();
			sport_finish_fat.setText(fat + "");
			sport_finish_cal.setText(sportRecord.getCals() + "");

			shareContent = "每日动一动 脂肪去无踪，在#超级减肥王APP#的见证之下，我又干掉了"
					+ fat + "克脂肪。心动不如行动，小伙伴也和我一起动起来吧~";
			break;
		}

		// 户外计步
		case 7: {
			// Outdoor step counting accumulates the session's times into gpsCount in the same way
			// that personal sport accumulates psnTime.
			int gpsTargetCount = sportTaskPlan.getGpsSportTarget();
			int gpsCount = daySportPlan.getGpsCount();

			if (gpsCount < gpsTargetCount) {
				daySportPlan.setUser(user);
				daySportPlan.setGpsSport("户外计步");
				// Example: gpsCount 4000, times 3000 and target 6000 give 7000, which reaches the
				// target.
				daySportPlan.setGpsCount(sportRecord.getTimes() + gpsCount);
				daySportPlan.setGpsBonus(100);
				daySportPlan.setGpsAchieve(0);
				daySportPlan.setGpsPrize(0);
				daySportPlan.setGpsCalorie(daySportPlan.getGpsCalorie()
						+ sportRecord.getCals());
				daySportPlan.setPlanDate(DateUtils.getCurrentDate());
				applicationEx.getDBService().saveOrUpdateDaySportPlan(
						daySportPlan);

				// Crossing check with >=; when the local, PK and personal targets are also met,
				// shareType 1 is used, otherwise addSportTask(9) and shareType 3.
				if (daySportPlan.getGpsCount() >= gpsTargetCount) {
					// 判断其他任务是否完成
					int mPartTargetCount = sportTaskPlan.getSenceSportTarget();
					int mPartCount = daySportPlan.getPartCount();
					int mPkTargetCount = sportTaskPlan.getPkSportTarget();
					int mPkCount = daySportPlan.getPkCount();
					int mPsnTargetCount = sportTaskPlan
							.getPersonalSportTarget();
					int mPsnCount = daySportPlan.getPsnTime();

					if (mPartTargetCount <= mPartCount
							&& mPkTargetCount <= mPkCount
							&& mPsnTargetCount <= mPsnCount) {
						imageLoader.displayImage("drawable://2130838268",
								sport_finish_image);
						shareType = 1;
					} else {
						imageLoader.displayImage("drawable://2130838056",
								sport_finish_image);
						addSportTask(9);
						sport_finish_gold.setText("1000");
						sport_finish_exp.setText("1000");
						shareType = 3;
					}
					// Completion text shows the target step count, not the steps actually walked.
					sport_finish_num_layout.setVisibility(View.GONE);
					sport_finish_num.setText("完成户外计步" + gpsTargetCount + "步");
					// 脂肪
					double fat = DoubleUtil.div(
							Double.valueOf(daySportPlan.getGpsCalorie()), 7D, 1);
					shareFat = fat;
					shareCal = sportRecord.getCals();
					sport_finish_fat.setText(fat + "");
					sport_finish_cal.setText(sportRecord.getCals() + "");

					shareContent = "谁说减肥就一定要去健身房，我一个人也能减小蛮腰、细长腿。肥胖的姐妹们赶快来试试。自从有了#超级减肥王APP#个性运动计划，妈妈再也不用担心我花冤枉钱啦！";
					break;
				}

				sport_finish_num_layout.setVisibility(View.VISIBLE);
				imageLoader.displayImage("drawable://2130838225",
						sport_finish_image);
				sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
						+ sportRecord.getSportName());
				// 脂肪
				double fat = DoubleUtil.div(
						Double.valueOf(sportRecord.getCals()), 7D, 1);
				// Outdoor results are shared under shareType 9 with the fixed name "户外计步".
				shareType = 9;
				shareFat = fat;
				shareCal = sportRecord.getCals();
				shareName = "户外计步";
				shareCount = sportRecord.getTimes();
				sport_finish_fat.setText(fat + "");
				sport_finish_cal.setText(sportRecord.getCals() + "");

				shareContent = "每日动一动 脂肪去无踪，在#超级减肥王APP#的见证之下，我又干掉了"
						+ fat + "克脂肪。心动不如行动，小伙伴也和我一起动起来吧~";
				break;
			}

			// Outdoor target already met: the per-session result only.
			sport_finish_num_layout.setVisibility(View.VISIBLE);
			imageLoader.displayImage("drawable://2130838225",
					sport_finish_image);
			sport_finish_num.setText("完成" + sportRecord.getTimes() + unit
					+ sportRecord.getSportName());
			// 脂肪
			double fat = DoubleUtil.div(
					Double.valueOf(sportRecord.getCals()), 7D, 1);
			shareType = 9;
			shareFat = fat;
			shareCal = sportRecord.getCals();
			shareName = "户外计步";
			shareCount = sportRecord.getTimes();
			sport_finish_fat.setText(fat + "");
			sport_finish_cal.setText(sportRecord.getCals() + "");

			shareContent = "每日动一动 脂肪去无踪，在#超级减肥王APP#的见证之下，我又干掉了"
					+ fat + "克脂肪。心动不如行动，小伙伴也和我一起动起来吧~";
			break;
		}

		// Unhandled sport types leave the labels as laid out and the share fields at their
		// defaults.
		default:
			break;
		}

	}

	/**
	 * Passes the per-task code (8, 9, 10 or 11 from init) to applicationEx.addSportTask.
	 */
	private void addSportTask(int type) {
		applicationEx.addSportTask(this, type);
	}

	// 判断是否升级
	private void initLevel(int level) {
		// Called from addSportLogHandler with the server's current level.
		UserModel user = applicationEx.getCurrentUser();
		// A non-null result means the user moved to a new level; a null result skips all of the
		// following steps.
		LevelModel levelModel = applicationEx.getDBService().levelUp(user,
				level);
		// Saves the user and stores a type-6 record carrying the level's gold, then opens
		// MedalLevelDialog with the coin shown and the experience hidden.
		if (null != levelModel) {

			String levelName = levelModel.getName();
			applicationEx.getDBService().updateUser(user);

			// 运动记录信息
			SportRecordModel sportRecord = new SportRecordModel();
			sportRecord.setSportName(levelName);
			sportRecord.setGold(levelModel.getGold());
			// Record type 6 marks a level-up entry, and type 5 in initMedal marks a medal entry,
			// alongside the workout types handled in init.
			sportRecord.setSportType(6);
			sportRecord.setSportTime(new Date().getTime());
			sportRecord.setSportDate(DateUtils.getCurrentDate());
			sportRecord.setSaveflag(1);

			applicationEx.getDBService().addSportRecord(sportRecord);

			Intent intent = new Intent();
			intent.putExtra("title", "恭喜您已升级为" + levelName);
			intent.putExtra("coin", "+" + levelModel.getGold());
			intent.putExtra("exp", "+");
			intent.putExtra("isShowExp", false);
			intent.putExtra("medal", levelModel.getLevelImage());
			intent.setClass(SportFinishActivity.this, MedalLevelDialog.class);

			startActivity(intent);

		}
	}

	// 获得勋章
	private void initMedal() {

		// Only local-sport (type 0) and personal-sport (type 4) records are checked, so mm stays
		// null for other types and no dialog appears.
		MedalNewModel mm = null;

		UserModel user = applicationEx.getCurrentUser();

		// Local sport looks up the CountSportModel by sport name and uses its sport type as the
		// medal category.
		if (sportRecord.getSportType() == 0) {

			Map<String, Object> map = new HashMap<String, Object>();
			map.put("SPORTNAME", sportRecord.getSportName());
			CountSportModel csm = applicationEx.getDBService()
					.getCountSportByField(map);

			// The second argument is 1; a non-null result is the medal just earned.
			mm = applicationEx.getDBService().countMedalSport(
					csm.getSportType(), 1, user);

		} else if (sportRecord.getSportType() == 4) {
			// Personal sport uses the fixed category name instead of a lookup.
			mm = applicationEx.getDBService().countMedalSport("个性运动", 1, user);
		}

		// Stores a type-5 record with the medal's gold and experience, then shows the dialog with
		// "+0" coin and the experience visible.
		if (null != mm) {

			String medalName = mm.getMedalName();

			// 运动记录信息
			SportRecordModel sportRecord = new SportRecordModel();
			sportRecord.setSportName(medalName);
			sportRecord.setGold(mm.getGold());
			sportRecord.setExp(mm.getExperience());
			// Type 5 separates medal entries from level-up entries (6) in the stored records.
			sportRecord.setSportType(5);
			sportRecord.setSportTime(new Date().getTime());
			sportRecord.setSportDate(DateUtils.getCurrentDate());
			sportRecord.setSaveflag(1);

			applicationEx.getDBService().addSportRecord(sportRecord);

			Intent intent = new Intent();
			intent.putExtra("title", "恭喜您已获得" + medalName + "勋章");
			intent.putExtra("coin", "+0");
			intent.putExtra("exp", "+" + mm.getExperience());
			intent.putExtra("isShowExp", true);
			intent.putExtra("medal", mm.getMedalImage());
			intent.setClass(SportFinishActivity.this, MedalLevelDialog.class);

			// The medal name is sent to the server as the only parameter of setPersonalInfo.
			JSONObject paramObject = new JSONObject();
			try {
				applicationEx.getCurrentUser().getLevel();
				paramObject.put("medal", medalName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			// A new Handler with no override takes the reply, so the response is not read here.
			applicationEx.setPersonalInfo(SportFinishActivity.this, new Handler(), paramObject);

			startActivity(intent);

		}

	}

	/**
	 * Receives the server's reply to addSportLog as JSON text in msg.obj; a JSONException anywhere
	 * stops processing, so nothing after the failing read is applied.
	 */
	private Handler addSportLogHandler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			try {
				// Expects {"data":{...}} containing addType, expMax, coinMax, coin, exp and
				// currLevel.
				JSONObject jo = new JSONObject(msg.obj.toString());
				JSONObject data = jo.getJSONObject("data");

				// Stored in fields so that init's PK branch can use the same values.
				addType = data.getInt("addType");
				expMax = data.getString("expMax");
				coinMax = data.getString("coinMax");

				int coin = data.getInt("coin");
				int exp = data.getInt("exp");
				int currLevel = data.getInt("currLevel");

				// 初始化升级
				initLevel(currLevel);

				// coin and exp are totals that replace the user's gold and experience, not
				// increments; the level check runs before this update.
				UserModel user = applicationEx.getCurrentUser();
				user.setGold(coin);
				user.setExperience(exp);

				applicationEx.getDBService().updateUser(user);

				// Label rules by addType: 2, 5 and 6 show double the record's exp and gold, 3
				// shows them as they are, and 4 shows 20 experience and 0 gold. A "Y" max flag
				// forces 0, and any other addType leaves the labels unchanged.
				if (addType == 2) {
					if ("Y".equals(expMax)) {
						sport_finish_exp.setText("0");
					} else {
						sport_finish_exp.setText((sportRecord.getExp() * 2)
								+ "");
					}
					if ("Y".equals(coinMax)) {
						sport_finish_gold.setText("0");
					} else {
						sport_finish_gold.setText((sportRecord.getGold() * 2)
								+ "");
					}
				} else if (addType == 3) {
					// Single reward: experience 15 and gold 10 are shown as they are.
					if ("Y".equals(expMax)) {
						sport_finish_exp.setText("0");
					} else {
						sport_finish_exp.setText((sportRecord.getExp()) + "");
					}
					if ("Y".equals(coinMax)) {
						sport_finish_gold.setText("0");
					} else {
						sport_finish_gold.setText((sportRecord.getGold()) + "");
					}
				} else if (addType == 4) {
					// Fixed values that do not depend on sportRecord.
					if ("Y".equals(expMax)) {
						sport_finish_exp.setText("0");
					} else {
						sport_finish_exp.setText((20) + "");
					}
					if ("Y".equals(coinMax)) {
						sport_finish_gold.setText("0");
					} else {
						sport_finish_gold.setText((0) + "");
					}
				} else if (addType == 5) {
					// Same doubling as addType 2, e.g. experience 15 shows "30".
					if ("Y".equals(expMax)) {
						sport_finish_exp.setText("0");
					} else {
						sport_finish_exp.setText((sportRecord.getExp() * 2)
								+ "");
					}
					if ("Y".equals(coinMax)) {
						sport_finish_gold.setText("0");
					} else {
						sport_finish_gold.setText((sportRecord.getGold() * 2)
								+ "");
					}
				} else if (addType == 6) {
					if ("Y".equals(expMax)) {
						sport_finish_exp.setText("0");
					} else {
						sport_finish_exp.setText((sportRecord.getExp() * 2)
								+ "");
					}
					if ("Y".equals(coinMax)) {
						sport_finish_gold.setText("0");
					} else {
						sport_finish_gold.setText((sportRecord.getGold() * 2)
								+ "");
					}
				}

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}
	};

	/**
	 * Confirm only closes the screen; every database write has already happened in onCreate and
	 * the handler.
	 */
	private View.OnClickListener onConfirm = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			finish();
		}
	};

	/**
	 * Share sends the payload that init prepared; the share text comes from the server reply.
	 */
	private View.OnClickListener onShare = new View.OnClickListener() {

		@Override
		public void onClick(View v) {

			// Created per click; reads head.ret, and only 0 continues to data.url.
			Handler mHandler = new Handler() {
				@Override
				public void handleMessage(android.os.Message msg) {
					super.handleMessage(msg);
					JSONObject jo;
					try {
						jo = new JSONObject(msg.obj.toString());
						JSONObject head = jo.getJSONObject("head");

						// Any non-zero ret ends silently with no share.
						int ret = head.getInt("ret");
						if (ret == 0) {
							JSONObject data = jo.getJSONObject("data");
							String summaryUrl = data.getString("url");
							UmengUtil.umengShare(SportFinishActivity.this,
									applicationEx, summaryUrl, shareContent);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}

				}
			};
			// Passes shareType, shareFat, shareCal, shareName and shareCount exactly as init left
			// them.
			applicationEx.shareSport(SportFinishActivity.this, mHandler,
					shareType, shareFat, shareCal, shareName, shareCount);

		}
	};

}
