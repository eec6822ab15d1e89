/*
 * Keeps the running pedometer totals (steps, distance, calories, useful time, sport date and start
 * time) in the private "state" SharedPreferences and turns them into saved and uploaded exercise
 * records. The save methods update those totals. submitStepDateToServer decides whether enough new
 * steps justify an upload, arms the shared isSubmitDataToServer flag and calls submitLastData.
 * submitLastData either records the same-day totals or, once the stored sport date is another day,
 * records that day and resets every counter. initSportRecord writes local rows, optionally pushes
 * to QQ Health, and uploads through recordUserExerciseHistory.
 */
package com.callelia.fitness.qingplus.thin.step.pedometer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.json.Result;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoSubmitStepUtils {

	/**
	 * Set from ApplicationEx.getInstance() by submitLastData, initSportRecord and
	 * updateDataToQQHealth. resetValues and the upload callback read it without setting it, so one
	 * of those must run first.
	 */
	static ApplicationEx applicationEx;

	/**
	 * The DAOs and service are refreshed on every initSportRecord call; the upload callback uses
	 * slimDao as it is when the response arrives.
	 */
	private static IFindDao findDao;

	private static ISlimService slimService;

	private static ISlimDao slimDao;

	/**
	 * Filled lazily by the submit methods and overwritten on every initSportRecord;
	 * recordUserExerciseHistory and resetValues skip their user-specific work while it is null.
	 */
	private static UserModel currentUser;

	/**
	 * One-shot gate: submitStepDateToServer sets it to true just before calling submitLastData,
	 * which clears it again; on the same day a record is written only while it is true.
	 */
	private static boolean isSubmitDataToServer = false;

	private static final String TAG = "AutoSubmitStepUtils";

	/**
	 * 保存当前步数
     */
	static SharedPreferences mState=null;
	/**
	 * Cached prefs and editor shared by the save methods; mState is bound once to the "state" file
	 * in private mode (0) and reused afterwards.
	 */
	static Editor mStateEditor =null;
	/**
	 * Writes the step total only when it is positive, so a 0 never overwrites a stored count. A
	 * call made while sportDate is absent or empty stamps today's date, month and the current time
	 * as the session start.
	 */
	public static void saveCurrentPed(Context context,int mSteps){
		if (mState==null){
			mState=context.getSharedPreferences("state", 0);
		}
		if (mStateEditor==null){
			mStateEditor=mState.edit();
		}
		if(mSteps>0) {
			mStateEditor.putInt("steps", mSteps);
			mStateEditor.commit();
		}
		//第一次保存时记录当前日期和开始时间
		if(StringUtils.isEmpty(mState.getString("sportDate",""))){
			LogUtil.d("处于计步模式==========", "未保存日期，保存一下日期");
			mStateEditor = mState.edit();
			mStateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
			mStateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
			mStateEditor.putLong("sportStartTime", new Date().getTime());
			mStateEditor.commit();
		}
	}

	/**
	 * 当前里程保存起来
	 *
     */
	public static void saveCurrentPedDistance(Context context,float mDistance){
		if (mState==null){
			mState=context.getSharedPreferences("state", 0);
		}
		if (mStateEditor==null){
			mStateEditor=mState.edit();
		}
			mStateEditor=mState.edit();
			// Unlike steps, distance and calories are written unconditionally, so a value of 0 is
			// stored too.
			mStateEditor.putFloat("distance", mDistance);
			mStateEditor.commit();
	}

	/**
	 * 当前卡路里保存起来
     */
	public static void saveCurrentPedCal(Context context,float mCalories){
		if (mState==null){
			mState=context.getSharedPreferences("state", 0);
		}
		if (mStateEditor==null){
			mStateEditor=mState.edit();
		}
			mStateEditor=mState.edit();
			mStateEditor.putFloat("calories", mCalories);
			mStateEditor.commit();
	}

	/**
	 * 提交数据到服务端
	 * 
	 * @param context
	 */
	public static void submitLastData(Context context) {

		applicationEx = ApplicationEx.getInstance();

		if (currentUser == null) {
			currentUser = applicationEx.getCurrentUser();
		}
		// Missing keys read as 0 or empty. An empty sport date or month falls back to the current
		// date, and a zero start time falls back to now, so a record can always be built.
		SharedPreferences mStatee = applicationEx.getSharedPreferences("state", 0);
		float calories = mStatee.getFloat("calories", 0);

		int steps = mStatee.getInt("steps", 0);
		float distance = mStatee.getFloat("distance", 0);
		int usefulTime = mStatee.getInt("usefulTime", 0)==0?0:mStatee.getInt("usefulTime", 0);
		String sportDate=!StringUtils.isEmpty(mStatee.getString("sportDate", ""))?mStatee.getString("sportDate", ""): DateUtils.getCurrentDate("yyyy-MM-dd");
		String sportMonthDate=!StringUtils.isEmpty(mStatee.getString("sportMonthDate", ""))?mStatee.getString("sportMonthDate", ""): DateUtils.getCurrentDate("yyyy-MM");
		long sportStartTime=mStatee.getLong("sportStartTime", 0)!=0?mStatee.getLong("sportStartTime", 0): new Date().getTime();
		// 判断是不是数据需要记录
		if (DateUtils.getTodayTaskCode()!=DateUtils.getDayTaskCode(sportDate)) {
			if (calories>=1){
				// The cast truncates calories, so 12.9 is recorded as 12.
				initSportRecord(steps, (int) calories, distance, Long.valueOf(usefulTime), sportDate, sportMonthDate,sportStartTime);
			}
				LogUtil.d(TAG, "跨天清零。。。");
				isSubmitDataToServer=false;
				resetValues();
		}else {
			// Same day: a record is written only when submitStepDateToServer has just armed the
			// flag, and clearing it first means a repeat call without re-arming does nothing.
			if (isSubmitDataToServer){
				isSubmitDataToServer=false;
				initSportRecord(steps, (int) calories, distance, Long.valueOf(usefulTime), sportDate, sportMonthDate,sportStartTime);
			}
		}
	}
	

	/**
	 * The last submitted count is stored per user under serverId + "lastSubmitSteps". With
	 * isSubmitNow false, the current count must exceed it by at least 49: last 1000 and current
	 * 1049 submits, while 1048 only clears the flag. With isSubmitNow true, or when nothing is
	 * stored yet, the current count is stored and submitted at once. currentUser must resolve to a
	 * user, since its server id is read unguarded.
	 */
	public static void submitStepDateToServer(Context ctx,boolean isSubmitNow){
		if (currentUser == null) {
			currentUser = ApplicationEx.getInstance().getCurrentUser();
		}
		int currentSteps=ApplicationEx.getInstance().getSharedPreferences("state", 0)
				.getInt("steps", 0);
		if (!StringUtils.isEmpty(AppConfig.getAppConfig(ctx).get(currentUser.getServerId()+"lastSubmitSteps"))) {
			if (!isSubmitNow) {
				if ((currentSteps - Integer.valueOf(AppConfig.getAppConfig(ctx).get(currentUser.getServerId()+"lastSubmitSteps"))) >= 49) {
					AppConfig.getAppConfig().set(currentUser.getServerId() + "lastSubmitSteps", currentSteps + "");
					isSubmitDataToServer=true;
					submitLastData(ctx);
				}else {
					isSubmitDataToServer=false;
				}
			} else {
				AppConfig.getAppConfig().set(currentUser.getServerId() + "lastSubmitSteps", currentSteps + "");
				isSubmitDataToServer=true;
				submitLastData(ctx);
			}
		} else {
			AppConfig.getAppConfig().set(currentUser.getServerId() + "lastSubmitSteps", currentSteps + "");
			isSubmitDataToServer=true;
			submitLastData(ctx);
		}
	}

	/**
	 * 保存计步记录并提交数据
	 * 
	 * @param steps
	 * @param calories
	 * @param distances
	 * @param usefulTime
     */
	public static void initSportRecord(int steps, int calories,
			float distances, long usefulTime,String sportDate,String sportMonthDate,
			long sportStartTime) {

		// Re-reads the user, DAOs and service from the application on every call, so the static
		// fields follow whatever the application currently holds.
		applicationEx = ApplicationEx.getInstance();
		currentUser=applicationEx.getCurrentUser();
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		findDao = applicationEx.getUserDaoHelper().getFindDao();
		slimService=applicationEx.getServiceHelper().getSlimService();

		// 保存数据
		SportRecordModel sportRecord = new SportRecordModel();
		// Calories double as experience and gold, and steps as the repetition count, so 120
		// calories gives cals, exp and gold of 120.
		sportRecord.setCals((int)calories);
		sportRecord.setExp((int)calories);
		sportRecord.setGold((int)calories);
		sportRecord.setTimes(steps);
		sportRecord.setSportName("户外计步");
		sportRecord.setSportType(7);
		sportRecord.setSportGoldType(5);
		sportRecord.setSteps(steps);
		sportRecord.setDistances(distances);
		sportRecord.setSportStartTime(sportStartTime);
		sportRecord.setSportTime(sportStartTime);
		// Integer division, so a usefulTime of 90500 becomes 90.
		sportRecord.setSportDuringTime(usefulTime / 1000);
		sportRecord.setSportDate(sportDate);
		sportRecord.setSportMonthDate(sportMonthDate);
		sportRecord.setSaveflag(1);

		double lastCals = 0;
		UserAllCalsModel userAllCalsModel=new UserAllCalsModel();
		// The aggregate and the history row are keyed by the sport date's day code rather than
		// today's, so totals flushed on a later day stay on the day they were counted.
		userAllCalsModel.setTaskCode(DateUtils.getDayTaskCode(sportDate));

		userAllCalsModel.setStepCal(DoubleUtil.round(calories + lastCals, 1).intValue());
		userAllCalsModel.setSteps(steps);
		findDao.saveUserAllCalsModel(userAllCalsModel);
		//保存运动数据
		UserExerciseHistoryModel exerciseHistoryModel = new UserExerciseHistoryModel();
		exerciseHistoryModel.setExerciseType(7);
		exerciseHistoryModel.setExerciseName("户外计步");
		exerciseHistoryModel.setExerciseNum(steps);
		exerciseHistoryModel.setTaskCode(DateUtils.getDayTaskCode(sportDate));
		exerciseHistoryModel.setExerciseCal((int)calories);
		exerciseHistoryModel.setExerciseTime(DateUtils.getCurrentLong());
		exerciseHistoryModel.setExerciseDate(sportDate);
		slimDao.saveUserExerciseHistoryModel(exerciseHistoryModel);

		//qq健康的数据同步和授权判断
		if (StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken"))||
				applicationEx.getAppConfig("accesstoken").equals("0")||
				StringUtils.isEmpty(applicationEx.getAppConfig("openid"))||
				applicationEx.getAppConfig("openid").equals("0")
				){
			recordUserExerciseHistory(exerciseHistoryModel);
		}else {
			UpdateToQqHealthHelper qqHealthHelper=new UpdateToQqHealthHelper();
			qqHealthHelper.createPedDataToQQHeath(sportRecord,applicationEx);
			recordUserExerciseHistory(exerciseHistoryModel);
		}
		// The sport record is saved through the DB service only after the upload call has
		// returned.
		applicationEx.getDBService().updateSportRecord(sportRecord);


	}

	/**
	 * 查询并提交数据到服务端
	 * 
	 **/
	private static void recordUserExerciseHistory(
			final UserExerciseHistoryModel userExerciseHistory) {
		// Without a current user nothing is uploaded and the history row is never marked
		// submitted.
		if (currentUser != null) {

			userExerciseHistory.setUserId(currentUser.getServerId());
			ValidationHttpResponseHandler saveExerciseSportHandler=new ValidationHttpResponseHandler(){
				@Override
				public void onComplete(Result result) {

					// On success, the returned experience, if the body has one, is stored on the
					// user. A malformed body is only printed, and the row is marked submitted
					// (isSubmit 1) either way. A failed result leaves the row unchanged.
					if (result.OK()) {
						try {
							if (!StringUtils.isEmpty(result.getData())) {
								JSONObject jsonObject = new JSONObject(result.getData());
								int experience = jsonObject.getInt("experience");

								currentUser.setExperience(experience);
								applicationEx.getDBService().updateUser(currentUser);
							}
						} catch (JSONException e) {
							e.printStackTrace();
						}

						userExerciseHistory.setIsSubmit(1);
						slimDao.updateUserExerciseHistoryModel(userExerciseHistory);
					}

					// The base handler runs for every result, after the local updates.
					super.onComplete(result);
				}
			};

			// The last submitted count is set to this upload's step number before the request is
			// made, so the 49-step threshold counts from here even if the request later fails.
			AppConfig.getAppConfig(applicationEx).set(
					currentUser.getServerId() + "lastSubmitSteps",
					userExerciseHistory.getExerciseNum() + "");

			slimService.saveExerciseSport(applicationEx,
					saveExerciseSportHandler, userExerciseHistory,
					"1", null, 0, 0.0);
			}
	}

	/**
	 * Both getters read the live totals from the "state" prefs, returning 0 when absent.
	 */
	public static int getCurrentStepCount(){
		return ApplicationEx.getInstance().getSharedPreferences("state", 0)
				.getInt("steps", 0);
	}

	public static float getCurrentStepCals(){
		return ApplicationEx.getInstance().getSharedPreferences("state", 0)
				.getFloat("calories", 0);
	}

	/**
	 * Inclusive on both ends: 5 in the range 5..7 is true, and 8 is false.
	 */
	private static Boolean isBetweenDate(int curdateCode,int dateCode1,int dateCode2){
		boolean isBetweenDate=false;
		if (curdateCode>=dateCode1&&curdateCode<=dateCode2){
			isBetweenDate=true;
		}else {
			isBetweenDate=false;
		}
		return isBetweenDate;
	}

	/**
	 * 清空服务中所用到的数据
	 */
	private static void resetValues() {
		// applicationEx must already be set. Zeroes every stored total and restarts the session at
		// today's date and the current time, so the cross-day branch does not fire again. Then
		// clears the static counters in StepDetector, StepDisplayer, CaloriesNotifier and
		// DistanceNotifier, and sets the user's last submitted steps to "0".
		LogUtil.d(TAG, "数据清空了啊啊啊啊啊啊啊啊！");
		// 清除SharedPreferences保存的数据
		SharedPreferences mStatee = applicationEx.getSharedPreferences("state", 0);
		Editor stateEditor = mStatee.edit();
		stateEditor.putInt("steps", 0);
		stateEditor.putInt("pace", 0);
		stateEditor.putFloat("distance", 0);
		stateEditor.putFloat("speed", 0);
		stateEditor.putFloat("calories", 0);
		stateEditor.putInt("usefulTime",0);
		stateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
		stateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
		stateEditor.putLong("sportStartTime", new Date().getTime());
		stateEditor.commit();

		PedometerSettings mPedometerSettings = new PedometerSettings(
				PreferenceManager.getDefaultSharedPreferences(applicationEx), applicationEx);
		mPedometerSettings.saveHasStepCount(0);
		StepDetector.hasRecord = false;
		StepDetector.CURRENT_SETP = 0;
		mPedometerSettings.savePrviousStepCount(0);
		StepDisplayer.mCount = 0;
		CaloriesNotifier.mCalories = 0;
		DistanceNotifier.mDistance = 0;

		// These static service notifiers may be null, so each is reset only when present.
		if(StepService.mStepDisplayer!=null){
			StepService.mStepDisplayer.setSteps(0);
		}

		if(StepService.mDistanceNotifier!=null){
			StepService.mDistanceNotifier.setDistance(0);
		}

		if(StepService.mCaloriesNotifier!=null){
			StepService.mCaloriesNotifier.setCalories(0);
		}
		if (currentUser != null) {
			AppConfig.getAppConfig(applicationEx).set(
					currentUser.getServerId() + "lastSubmitSteps", "0");
		}

	}

	public static final String QQ_LOGIN_WAY = "byqq";


	/**
	 * 用户置数据到qq运动
	 */
	public static void updateDataToQQHealth(Activity activity){
		// Sets the static applicationEx from the application instance before reading the state.
		applicationEx = ApplicationEx.getInstance();
		// Builds the same sport record as initSportRecord from the stored totals. It pushes the
		// record to QQ Health with a progress toast only when accesstoken and openid are set and
		// not "0". Nothing is saved locally or sent to the server.
		SharedPreferences mState = applicationEx.getSharedPreferences("state",0);
		float calories = mState.getFloat("calories", 0);
		int steps = mState.getInt("steps", 0);
		float distance = mState.getFloat("distance", 0);
		int usefulTime = mState.getInt("usefulTime", 0)==0?0:mState.getInt("usefulTime", 0);
		String sportDate=!StringUtils.isEmpty(mState.getString("sportDate", ""))?mState.getString("sportDate",""): DateUtils.getCurrentDate("yyyy-MM-dd");
		String sportMonthDate=!StringUtils.isEmpty(mState.getString("sportMonthDate", ""))?mState.getString("sportMonthDate", ""): DateUtils.getCurrentDate("yyyy-MM");
		long sportStartTime=mState.getLong("sportStartTime", 0)!=0?mState.getLong("sportStartTime",0): new Date().getTime();
		SportRecordModel sportRecord = new SportRecordModel();
		sportRecord.setCals((int)calories);
		sportRecord.setExp((int)calories);
		sportRecord.setGold((int)calories);
		sportRecord.setTimes(steps);
		sportRecord.setSportName("户外计步");
		sportRecord.setSportType(7);
		sportRecord.setSportGoldType(5);
		sportRecord.setSteps(steps);
		sportRecord.setDistances(distance);
		sportRecord.setSportStartTime(sportStartTime);
		sportRecord.setSportTime(sportStartTime);
		sportRecord.setSportDuringTime(usefulTime / 1000);
		sportRecord.setSportDate(sportDate);
		sportRecord.setSportMonthDate(sportMonthDate);
		sportRecord.setSaveflag(1);
		//qq健康的数据同步和授权判断
		if (StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken"))||
				applicationEx.getAppConfig("accesstoken").equals("0")||
				StringUtils.isEmpty(applicationEx.getAppConfig("openid"))||
				applicationEx.getAppConfig("openid").equals("0")
				){
		}else {
			ToastUtil.show("正在更新数据...");
			UpdateToQqHealthHelper qqHealthHelper=new UpdateToQqHealthHelper(activity);
			qqHealthHelper.createPedDataToQQHeathWithToast(sportRecord,applicationEx);
		}
	}

}
