/*
 * Keeps the running pedometer totals (steps, distance, calories, day and start time) in the
 * "state" SharedPreferences file and turns them into exercise records. Those records are saved
 * locally, sent to the server, and pushed to QQ Health when an access token and openid are
 * configured. submitStepDateToServer decides whether a submission is due from a per-user
 * "lastSubmitSteps" baseline in AppConfig, sets the static isSubmitDataToServer flag and calls
 * submitLastData. submitLastData either closes out a finished day through initSportRecord and
 * resetValues, or submits today's totals when the flag is set. All state lives in static fields
 * shared by every caller.
 */
package com.callelia.fitness.business.outdoor.pedometer;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.blankj.utilcode.util.LogUtils;
import com.callelia.fitness.api.Result;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.dao.find.IFindDao;
import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserAllCalsModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.AppConfig;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.DoubleUtil;
import com.callelia.fitness.util.StringUtils;
import com.callelia.fitness.util.ToastUtil;
import com.callelia.fitness.util.qqhealth.UpdateToQqHealthHelper;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoSubmitStepUtils {

	/**
	 * Cached on the first save call from that call's context and reused by all later save calls.
	 */
	static  SharedPreferences mState;
	
	static  SharedPreferences.Editor mStateEditor;
	
	private static UserModel currentUser;
	
	private static ISlimService slimService;
	private static ISlimDao slimDao;
	
	private static IFindDao findDao;
	
	/**
	 * Set by submitStepDateToServer and cleared by submitLastData before it records, so each
	 * raised flag produces at most one same-day submission.
	 */
	private static boolean isSubmitDataToServer = false;
	
	private static final String TAG = "AutoSubmitStepUtils";
	static ApplicationEx applicationEx;
	
	/**
	 * 存当前计步步数
	 * @param context
	 * @param count
	 */
	public static void saveCurrentPed(Context context,int count) {
		if (mState == null) {
			mState = context.getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);
		}
		if (mStateEditor == null) {
			mStateEditor = mState.edit();
		}
		
		// Only positive counts are written, so a zero count leaves the previously stored step
		// total in place.
		if (count > 0) {
			mStateEditor.putInt(PedContants.SP_STATE_STEP, count);
			mStateEditor.commit();
		}
		
		// The day stamp is written only when none is stored yet. After resetValues has stamped the
		// day, later calls leave sportDate, sportMonthDate and sportStartTime alone.
		if(StringUtils.isEmpty(mState.getString("sportDate", ""))){
			LogUtils.d("处于计步模式==========", "未保存日期，保存一下日期");
			mStateEditor = mState.edit();
			mStateEditor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
			mStateEditor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
			mStateEditor.putLong("sportStartTime", new Date().getTime());
			mStateEditor.commit();
		}
	}

	public static void saveCurrentPedDistance(Context context, float distance) {
		if (mState == null) {
			mState = context.getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);
		}
		if (mStateEditor == null) {
			mStateEditor = mState.edit();
		}
		// Stores the latest distance and commits it synchronously. Unlike the step count, zero is
		// written too.
		mStateEditor = mState.edit();
		mStateEditor.putFloat(PedContants.SP_STATE_DISTANCE, distance);
		mStateEditor.commit();
	}

	/**
	 * 存当前计步 卡洛里
	 * @param context
	 * @param calories
	 */
	public static void saveCurrentPedCal(Context context, float calories) {
		if (mState == null) {
			mState = context.getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);
		}
		if (mStateEditor == null) {
			mStateEditor = mState.edit();
		}
		mStateEditor = mState.edit();
		// Stores the latest calorie total and commits it synchronously, including zero.
		mStateEditor.putFloat(PedContants.SP_STATE_CALORIES, calories);
		mStateEditor.commit();
	}
	
	/**
	 * 跨天时提交前一天的数据并清零，否则按需提交当天数据
	 */ 
	public static void submitLastData(){
		applicationEx = ApplicationEx.getInstance();
		if(currentUser == null){
			currentUser = applicationEx.getCurrentUser();
		}
		
		// Reads through the application context instead of the cached mState, so this works even
		// if no save call has run yet.
		SharedPreferences sp = applicationEx.getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);

		float calories = sp.getFloat(PedContants.SP_STATE_CALORIES, 0);
		int stepString = sp.getInt(PedContants.SP_STATE_STEP, 0);
		float distance = sp.getFloat(PedContants.SP_STATE_DISTANCE, 0);
		int usefulTime=0;
		if(sp.getInt("usefulTime", 0)!=0){
			usefulTime=sp.getInt("usefulTime", 0);
		}
		
		String sportDate;
		String sportMonthDate;
		long sportStartTime;
		// Missing keys fall back to today's date and the current time, so a record is always
		// dated.
		if(!StringUtils.isEmpty(sp.getString("sportDate", ""))){
			sportDate=sp.getString("sportDate", "");
		}else{
			sportDate=DateUtils.getCurrentDate("yyyy-MM-dd");
		}
		if(!StringUtils.isEmpty(sp.getString("sportMonthDate", ""))){
			sportMonthDate=sp.getString("sportMonthDate", "");
		}else{
			sportMonthDate=DateUtils.getCurrentDate("yyyy-MM");
		}
		if(sp.getLong("sportStartTime", 0)!=0){
			sportStartTime = sp.getLong("sportStartTime", 0);
		}else{
			sportStartTime=new Date().getTime();
		}
		
		// Task codes are compared per day. If sportDate still holds an earlier day, that day is
		// finished: its totals are recorded and the state is reset for today.
		if(DateUtils.getTodayTaskCode()!=DateUtils.getDayTaskCode(sportDate)){
			// Totals below one calorie are dropped without a record. The cast truncates, so 12.7
			// is stored as 12.
			if(calories>=1){
				initSportRecord(stepString,
						(int) calories,
						distance,
						(long)usefulTime,
						sportDate,
						sportMonthDate,
						sportStartTime);
			}
			
			LogUtils.d(TAG,"跨天清零。。。");
			isSubmitDataToServer=false;
			resetValues();
		}else{
			// On the same day, a record is made only when submitStepDateToServer raised the flag.
			// The flag is cleared first, so a repeated call does not submit again.
			if(isSubmitDataToServer){
				isSubmitDataToServer=false;
				initSportRecord(stepString,
						(int) calories,
						distance,
						(long)usefulTime,
						sportDate,
						sportMonthDate,
						sportStartTime);
			}
		}
	}
	
	/**
	 * 控制什么情况提交数据到服务器
	 */
	public static void submitStepDateToServer(Context context,boolean forceSubmit){
		
		// currentUser must resolve to a user here, because its server id keys the submission
		// baseline.
		if(currentUser == null){
			currentUser = ApplicationEx.getInstance().getCurrentUser();
		}
		
		SharedPreferences sp = ApplicationEx.getInstance().getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);
		
		int stepString = sp.getInt(PedContants.SP_STATE_STEP, 0);
		
		// With no stored baseline for this user, the current count becomes the baseline and is
		// submitted at once.
		if(!StringUtils.isEmpty(AppConfig.getAppConfig(context).get(currentUser.getServerId()+"lastSubmitSteps"))){
			if(!forceSubmit){
				//判断两次步数之差是否达到49步
				if((stepString-(Integer.valueOf(AppConfig.getAppConfig(context).get(currentUser.getServerId()+"lastSubmitSteps"))))>=49){
					AppConfig.getAppConfig().set(currentUser.getServerId()+"lastSubmitSteps", ""+stepString);
					isSubmitDataToServer = true;
					submitLastData();
				}else{
					isSubmitDataToServer=false;
				}
			}else{
				// A forced submit skips the 49-step threshold but still moves the baseline to the
				// current count.
				AppConfig.getAppConfig().set(currentUser.getServerId()+"lastSubmitSteps", ""+stepString);
				isSubmitDataToServer = true;
				submitLastData();
			}
		}else{
			AppConfig.getAppConfig().set(currentUser.getServerId()+"lastSubmitSteps", ""+stepString);
			isSubmitDataToServer = true;
			submitLastData();
		}
	}
	
	/**
	 * Builds a SportRecordModel, a UserAllCalsModel and a UserExerciseHistoryModel from the given
	 * totals. It saves the latter two through the DAOs, sends the history to the server,
	 * optionally pushes to QQ Health, and finally updates the local sport record.
	 */
	public static void initSportRecord(int totalsteps,
			int calories, 
			float distance,
			long duringTime,
			String sportDate,
			String sportMonthDate,
			long startTime){
		
		// Skips everything when the step count is not above the first value the DB service returns
		// for today's date. If that value is "5000", 5000 steps returns early and 5001 proceeds.
		// The comparison always uses today's date, even when sportDate is an earlier day.
		String[] today_steps = ApplicationEx.getInstance().getDBService().getPedometerNumRecordForQQHeath(DateUtils.getCurrentDate("yyyy-MM-dd"));
		if(today_steps!=null&&today_steps.length!=0){
			if(today_steps[0]!=null){
				if(totalsteps<=Integer.valueOf(today_steps[0])){
					return;
				}
			}
		}
		
		// Refreshes the cached user, DAOs and service on every call, so the response handler in
		// recordUserExerciseHistory uses current objects.
		applicationEx = ApplicationEx.getInstance();
		currentUser = applicationEx.getCurrentUser();
		slimDao = applicationEx.getUserDaoHelper().getSlimDao();
		findDao = applicationEx.getUserDaoHelper().getFindDao();
		
		slimService = applicationEx.getServiceHelper().getSlimService();
		
		SportRecordModel sportRecord = new SportRecordModel();
		// The integer calorie value doubles as experience and gold.
		sportRecord.setCals(calories);
		sportRecord.setExp(calories);
		sportRecord.setGold(calories);
		sportRecord.setTimes(totalsteps);
		sportRecord.setSportName("户外计步");
		sportRecord.setSportType(7);
		sportRecord.setSportGoldType(5);
		sportRecord.setSteps(totalsteps);
		sportRecord.setDistances(distance);
		sportRecord.setSportStartTime(startTime);
		sportRecord.setSportTime(startTime);
		// Integer division drops the remainder, so 90500 ms becomes 90 s.
		sportRecord.setSportDuringTime(duringTime/1000);//毫秒转秒
		sportRecord.setSportDate(sportDate);
		sportRecord.setSportMonthDate(sportMonthDate);
		sportRecord.setSaveflag(1);
		
		//保存用户需要上传的记录信息
		UserAllCalsModel uac = new UserAllCalsModel();
		// The task code comes from sportDate, not today, so a finished day's totals are filed
		// under that day.
		uac.setTaskCode(DateUtils.getDayTaskCode(sportDate));
		double totalCalorie = 0; //用户运动总卡路里
		totalCalorie = totalCalorie + calories;
		// The calories are rounded to one decimal place with DoubleUtil.round, then truncated by
		// intValue.
		uac.setStepCal(DoubleUtil.round(totalCalorie, 1).intValue());
		uac.setSteps(totalsteps);
		findDao.saveUserAllCalsModel(uac);
		
		UserExerciseHistoryModel userExerciseHistory = null;
		userExerciseHistory = new UserExerciseHistoryModel();
		userExerciseHistory.setExerciseType(7);	
		userExerciseHistory.setExerciseName("户外计步");
		userExerciseHistory.setExerciseNum(totalsteps);
		userExerciseHistory.setTaskCode(DateUtils.getDayTaskCode(sportDate));
		userExerciseHistory.setExerciseCal(totalCalorie);
		userExerciseHistory.setExerciseTime(DateUtils.getCurrentLong());
		userExerciseHistory.setExerciseDate(sportDate);
		slimDao.saveUserExerciseHistoryModel(userExerciseHistory);
			
		// The QQ Health push needs both the access token and the openid to be non-empty and not
		// "0". The server submission happens in both branches.
		if(!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken"))
				&&!applicationEx.getAppConfig("accesstoken").equals("0")
				&&!StringUtils.isEmpty(applicationEx.getAppConfig("openid"))
				&&!applicationEx.getAppConfig("openid").equals("0")){
			UpdateToQqHealthHelper updateToQqHealthHelper = new UpdateToQqHealthHelper();
			updateToQqHealthHelper.createPedDataToQQHeath(sportRecord,applicationEx);
			recordUserExerciseHistory(userExerciseHistory);
		}else{
			recordUserExerciseHistory(userExerciseHistory);
		}
		
		// The local sport record is updated after the server request has been started. The server
		// response is handled later, in the callback.
		applicationEx.getDBService().updateSportRecord(sportRecord);
	}

	
	/**
	 * Returns without sending when no user is cached. In that case the history saved by
	 * initSportRecord keeps its unsubmitted state.
	 */
	private static void recordUserExerciseHistory(final UserExerciseHistoryModel userExerciseHistory){
		if (currentUser == null)
			return;

		userExerciseHistory.setUserId(currentUser.getServerId());

		ValidationHttpResponseHandler responseHandler = new ValidationHttpResponseHandler(){

			@Override
			public void onComplete(Result result) {
				// Only an OK result marks the history as submitted. This happens even if the
				// experience JSON fails to parse, because the flag is set after the try block.
				if(result.OK()){
					try {
						if(!StringUtils.isEmpty(result.getData())){
							// The response data is expected to be a JSON object with an integer
							// "experience" field. That value replaces the user's experience and is
							// saved to the DB.
							JSONObject jsonObject = new JSONObject(result.getData());
							int exp = jsonObject.getInt("experience");
							currentUser.setExperience(exp);
							applicationEx.getDBService().updateUser(currentUser);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					
					userExerciseHistory.setIsSubmit(1);
					slimDao.updateUserExerciseHistoryModel(userExerciseHistory);
				}
				// The base handler runs for every result, OK or not.
				super.onComplete(result);
			}
		};
		
		// The baseline moves to this record's step count before the request completes, whatever
		// its outcome.
		AppConfig.getAppConfig(applicationEx).set(currentUser.getServerId()+"lastSubmitSteps", ""+userExerciseHistory.getExerciseNum());
		slimService.saveExerciseSport(applicationEx, responseHandler, userExerciseHistory, "1", null,0,0.0);
	}
	
	
	/**
	 * Returns the stored step total, or 0 when nothing has been saved.
	 */
	public static  int getCurrentStepCount(){
		SharedPreferences sp = ApplicationEx.getInstance().getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);
		return sp.getInt(PedContants.SP_STATE_STEP, 0);
	}
	
	/**
	 * Returns the stored calorie total, or 0 when nothing has been saved.
	 */
	public static float getCurrentStepCals(){
		SharedPreferences sp = ApplicationEx.getInstance().getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);
		return sp.getFloat(PedContants.SP_STATE_CALORIES, 0);
	}
	
	
	
	public static void resetValues(){
		LogUtils.d(TAG, "数据清空了啊啊啊啊啊啊啊啊！");

		if(applicationEx == null){
			applicationEx = ApplicationEx.getInstance();
		}
		
		// This local variable shadows the static currentUser. Only the last line of the method
		// uses the static field.
		UserModel currentUser = ApplicationEx.getInstance().getCurrentUser();
		
		int height = currentUser.getHeight();
		int stepCount = StepUtils.getAverageSteps(0);
		float distance = 0;
		float calories = 0;
		if(stepCount != 0){
			// getDistance returns a string, which is divided by 1000 here. Calories need the
			// user's gender, weight and height.
			distance = Float.parseFloat(DistanceNotifier.getDistance(height, stepCount)) / 1000;
			calories = (float) CaloriesNotifier.getCalories(currentUser.getGender(), stepCount, (int) currentUser.getCurrentWeight(), height);
		}else{
			distance = 0;
			calories = 0;
		}
		
		
		SharedPreferences sp = applicationEx.getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        
        // The literal keys "steps", "distance" and "calories" match the PedContants key values
        // used by the save and read methods.
        editor.putInt("steps", stepCount);
        editor.putInt("pace", 0);
        editor.putFloat("distance", distance);
        editor.putFloat("speed", 0);
        editor.putFloat("calories", calories);
        editor.putInt("usefulTime", 0);
        // Stamping today's date here means saveCurrentPed will not restamp it, and the next
        // submitLastData treats the day as current.
        editor.putString("sportDate", DateUtils.getCurrentDate("yyyy-MM-dd"));
        editor.putString("sportMonthDate", DateUtils.getCurrentDate("yyyy-MM"));
        editor.putLong("sportStartTime", new Date().getTime());
        editor.commit();
        
        PedometerSettings ps = new PedometerSettings(PreferenceManager.getDefaultSharedPreferences(applicationEx),applicationEx);
		// オドメータ値クリア
		ps.saveHasStepCount(0);
		StepDetector.hasRecord = false;
		StepDetector.CURRENT_SETP = stepCount;
		ps.savePrviousStepCount(0);
		
		StepDisplayer.mCount = stepCount;
		// These notifier statics are zeroed, while the live notifiers below receive the derived
		// values.
		CaloriesNotifier.mCalories = 0;
		DistanceNotifier.mDistance = 0;
        
		// UIに反映
		if (StepService.mStepDisplayer != null) {
			StepService.mStepDisplayer.setSteps(stepCount);
		}

		if (StepService.mDistanceNotifier != null) {
			StepService.mDistanceNotifier.setDistance(distance);
		}

		if (StepService.mCaloriesNotifier != null) {
			StepService.mCaloriesNotifier.setCalories(calories);
		}
		// The new starting count becomes the submission baseline, so the 49-step check in
		// submitStepDateToServer counts from it.
		AppConfig.getAppConfig(applicationEx).set(AutoSubmitStepUtils.currentUser.getServerId()+"lastSubmitSteps", ""+stepCount);
	}
	
	/**
	 * 更新计步数据到QQ健康
	 */
	public static void updateDataToQQHealth(Activity activity){
		// Rebuilds the same sport record as initSportRecord from the stored state. It skips the DB
		// comparison, the DAO saves and the server submission, and only pushes to QQ Health, with
		// a toast, when both tokens are configured.
		float cals = 0;
		float distance = 0;
		int usefulTime=0;
		String sportDate;
		String sportMonthDate;
		long sportStartTime;
	
		if(applicationEx == null){
			applicationEx = ApplicationEx.getInstance();
		}
		SharedPreferences sp = applicationEx.getSharedPreferences(PedContants.SP_STATE, Activity.MODE_PRIVATE);
		cals = sp.getFloat(PedContants.SP_STATE_CALORIES, 0);
		int mSteps = sp.getInt(PedContants.SP_STATE_STEP, 0);
		distance = sp.getFloat(PedContants.SP_STATE_DISTANCE, 0);
		if(sp.getInt("usefulTime", 0)!=0){
			usefulTime=sp.getInt("usefulTime", 0);
		}
		
		if(!StringUtils.isEmpty(sp.getString("sportDate", ""))){
			sportDate=sp.getString("sportDate", "");
		}else{
			sportDate=DateUtils.getCurrentDate("yyyy-MM-dd");
		}
		if(!StringUtils.isEmpty(sp.getString("sportMonthDate", ""))){
			sportMonthDate=sp.getString("sportMonthDate", "");
		}else{
			sportMonthDate=DateUtils.getCurrentDate("yyyy-MM");
		}
		if(sp.getLong("sportStartTime", 0)!=0){
			sportStartTime = sp.getLong("sportStartTime", 0);
		}else{
			sportStartTime=new Date().getTime();
		}
		
		SportRecordModel sportRecord = new SportRecordModel();
		sportRecord.setCals((int)cals);
		sportRecord.setExp((int)cals);
		sportRecord.setGold((int)cals);
		sportRecord.setTimes(mSteps);
		sportRecord.setSportName("户外计步");
		sportRecord.setSportType(7);
		sportRecord.setSportGoldType(5);
		sportRecord.setSteps(mSteps);
		sportRecord.setDistances(distance);
		sportRecord.setSportStartTime(sportStartTime);
		sportRecord.setSportTime(sportStartTime);
		// usefulTime is divided by 1000 with integer division before it is stored as seconds.
		sportRecord.setSportDuringTime(usefulTime/1000);//毫秒转秒
		sportRecord.setSportDate(sportDate);
		sportRecord.setSportMonthDate(sportMonthDate);
		sportRecord.setSaveflag(1);
		
		if(!StringUtils.isEmpty(applicationEx.getAppConfig("accesstoken"))
				&&!applicationEx.getAppConfig("accesstoken").equals("0")
				&&!StringUtils.isEmpty(applicationEx.getAppConfig("openid"))
				&&!applicationEx.getAppConfig("openid").equals("0")){
			ToastUtil.show("正在更新数据...");
			UpdateToQqHealthHelper updateToQqHealthHelper = new UpdateToQqHealthHelper(activity);
			updateToQqHealthHelper.createPedDataToQQHeathWithToast(sportRecord,applicationEx);
		}
	}
	

}
