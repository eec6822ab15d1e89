/*
 * Implements the slimming service by turning model objects and arguments into JSON bodies or query
 * parameters and sending them through ApiHttpClient to fixed URLs; what comes back is left to the
 * caller's handler. Where a user id is sent it is mostly read from the shared ApplicationEx.
 * keeponthin takes the id from its caller instead, and the milestone methods read it from their
 * own applicationEx parameter. upgradeSchemaStage, the three day getters and the milestone URL
 * builders send nothing. Feed posts are handed on to the community service.
 */
package com.callelia.fitness.service.slim;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.business.feed.vo.FeedSendVO;
import com.callelia.fitness.dao.slim.TrainingDaoImpl;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no state besides the application reference, so any two instances behave the same.
 */
public class SlimServiceImpl implements ISlimService {

	/**
	 * Supplies the server user id, serves as the request Context in getSportCompleteShare, and
	 * gives access to the community service for feeds.
	 */
	private ApplicationEx applicationEx;

	/**
	 * Private, so instances are obtained through getInstance.
	 */
	private SlimServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}

	/**
	 * Creates a new instance on every call; nothing is cached.
	 */
	public static ISlimService getInstance(ApplicationEx applicationEx) {
		return new SlimServiceImpl(applicationEx);
	}

	/**
	 * Copies the history fields into one JSON body, together with the schema id and completion
	 * values from the caller. JSONObject.put throws JSONException for a NaN or infinite double
	 * such as percent; the stack trace is then printed and the post is never made.
	 */
	@Override
	public void saveExerciseSport(Context context, ValidationHttpResponseHandler handler, UserExerciseHistoryModel userExerciseHistory,
			String ussId, String exerciseCompleteDate, int sectionComplete, double percent) {
		try {
			JSONObject data = new JSONObject();
			data.put("ussid", ussId);
			data.put("taskcode", userExerciseHistory.getTaskCode());
			data.put("stagecode", userExerciseHistory.getStageCode());
			data.put("exercisetype", userExerciseHistory.getExerciseType());
			data.put("exercisename", userExerciseHistory.getExerciseName());
			data.put("exercisecode", userExerciseHistory.getExerciseCode());
			data.put("exercisesection", userExerciseHistory.getExerciseSection());
			data.put("exercisenum", userExerciseHistory.getExerciseNum());
			data.put("exerciseperiod", userExerciseHistory.getExercisePeriod());
			data.put("exercisecal", userExerciseHistory.getExerciseCal());
			data.put("exercisetime", userExerciseHistory.getExerciseTime());
			data.put("exercisedate", userExerciseHistory.getExerciseDate());
			// completedate is sent only when a date is given; otherwise the key is absent from the
			// body.
			if (exerciseCompleteDate != null) {
				data.put("completedate", exerciseCompleteDate);
			}
			data.put("sectioncomplete", sectionComplete);
			data.put("percent", percent);
			ApiHttpClient.post(context, URLs.SAVE_EXERCISE_HISTORY, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sends only the calorie total and the step count; no user id is added.
	 */
	@Override
	public void pedometerShare(Context context, ValidationHttpResponseHandler handler, double cal, int count) {
		try {
			JSONObject data = new JSONObject();
			data.put("calorie", cal);
			data.put("count", count);
			ApiHttpClient.post(context, URLs.SHARE_GPS_PEDOMETER, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The user id comes from ApplicationEx rather than from the caller; the four other values are
	 * sent exactly as passed.
	 */
	@Override
	public void getTaskReward(Context context, ValidationHttpResponseHandler handler, int taskType, int taskCode, String ussId, int stageCode) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("tasktype", taskType);
			data.put("taskcode", taskCode);
			data.put("ussid", ussId);
			data.put("stagecode", stageCode);
			ApiHttpClient.post(context, URLs.SLIM_GET_TASK_REWARD, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Mirrors the stored day-task row: the three cycle days and the four completion flags are sent
	 * as they are.
	 */
	@Override
	public void saveUserDayTask(Context context, ValidationHttpResponseHandler handler, UserDayTaskModel userDayTask, String ussId) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("ussid", ussId);
			data.put("stageserverid", userDayTask.getStageServerId());
			data.put("taskcode", userDayTask.getTaskCode());
			data.put("stagecode", userDayTask.getStageCode());
			data.put("ismstage", userDayTask.getIsMstage());
			data.put("exerciseday", userDayTask.getExerciseDay());
			data.put("recipeday", userDayTask.getRecipeDay());
			data.put("recipetomorrowday", userDayTask.getRecipeTomorrowDay());
			data.put("weightcomplete", userDayTask.getWeightComplete());
			data.put("exercisecomplete", userDayTask.getExerciseComplete());
			data.put("recipecomplete", userDayTask.getRecipeComplete());
			data.put("showphotocomplete", userDayTask.getShowPhotoComplete());
			// createTime is the only field converted here, to a yyyy-MM-dd HH:mm:ss string.
			data.put("createtime", DateUtils.convertDate(userDayTask.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
			ApiHttpClient.post(context, URLs.SLIM_SAVE_DAY_TASK, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stage dates are sent as the stored strings, and the weight is the schema's current weight,
	 * not the user's. isUpgrade is passed through unchanged.
	 */
	@Override
	public void saveUserSchemaStage(Context context, ValidationHttpResponseHandler handler, UserSchemaStageModel userSchemaStage,
			UserSlimSchemaModel userSlimSchema, int isUpgrade) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("ussid", userSlimSchema.getUssId());
			data.put("stagecode", userSchemaStage.getStageCode());
			data.put("stagedayno", userSchemaStage.getStageDayNo());
			data.put("startdate", userSchemaStage.getStageStartDate());
			data.put("enddate", userSchemaStage.getStageEndDate());
			data.put("currentweight", userSlimSchema.getCurrentWeight());
			data.put("isupgrade", isUpgrade);
			ApiHttpClient.post(context, URLs.SLIM_SAVE_SCHEMA_STAGE, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Stages 1 and 2 follow each other; from then on the stage comes from the weight bands of the
	 * schema (UserSlimSchemaModel.upgradeStageCode). The new stage starts today at day 0.
	 */
	@Override
	public UserSchemaStageModel upgradeSchemaStage(UserSlimSchemaModel userSlimSchema, UserSchemaStageModel userSchemaStage, UserModel user) {
		// Example: stage code 0 becomes 1, and code 1 becomes 2; from code 2 on, the schema's
		// upgradeStageCode() decides the next code.
		int stageCode = userSchemaStage.getStageCode() < 2 ? userSchemaStage.getStageCode() + 1 : userSlimSchema.upgradeStageCode();
		// The user's weight is used only if a user is given and the weight is positive; with no
		// user, or a weight of 0, the schema's stored weight is used instead.
		double currentWeight = user != null && user.getCurrentWeight() > 0 ? user.getCurrentWeight() : userSlimSchema.getCurrentWeight();
		// One timestamp feeds the start time, the end-time calculation, the remaining days and the
		// creation time, so these values agree with each other.
		long now = DateUtils.getCurrentLong();
		long endTime = userSlimSchema.upgradeStageEndTime(stageCode, now, currentWeight);

		// A fresh model: any field not set below, such as the stage server id, keeps the model's
		// default.
		UserSchemaStageModel upgradeSchemaStage = new UserSchemaStageModel();
		upgradeSchemaStage.setUssId(userSchemaStage.getUssId());
		upgradeSchemaStage.setUserId(userSchemaStage.getUserId());
		upgradeSchemaStage.setStageCode(stageCode);
		upgradeSchemaStage.setStageDayNo(0);
		upgradeSchemaStage.setCurrentStage(1);
		// The first stage's start time carries over, so the schema keeps its original starting
		// point across stages.
		upgradeSchemaStage.setFirstStageStartTime(userSchemaStage.getFirstStageStartTime());
		upgradeSchemaStage.setStageStartTime(now);
		upgradeSchemaStage.setStageStartDate(DateUtils.getCurrentDate());
		upgradeSchemaStage.setStageEndTime(endTime);
		upgradeSchemaStage.setStageEndDate(DateUtils.convertDate(endTime, "yyyy-MM-dd"));
		// The schema computes the remaining days from the new stage code, now and the computed end
		// time.
		upgradeSchemaStage.setStageRemainingDays(userSlimSchema.getStageRemainingDays(stageCode, now, endTime, 0));
		upgradeSchemaStage.setCreateTime(now);
		return upgradeSchemaStage;
	}

	@Override
	public void updateStageDay(Context context, ValidationHttpResponseHandler handler, int stageDayNo, String stageEndDate) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("stagedayno", stageDayNo);
			data.put("enddate", stageEndDate);
			ApiHttpClient.post(context, URLs.SLIM_UPDATE_STAGE_DAY, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Delegates so that both overloads build the same request body.
	 */
	@Override
	public void updateStageDay(Context context, ValidationHttpResponseHandler handler, UserSchemaStageModel userSchemaStage) {
		updateStageDay(context, handler, userSchemaStage.getStageDayNo(), userSchemaStage.getStageEndDate());
	}

	/**
	 * A null date leaves its key out of the body, because JSONObject.put with a null value removes
	 * the mapping; an empty string is sent as it is.
	 */
	@Override
	public void updateMstageTime(Context context, ValidationHttpResponseHandler handler, String mensStartDate, String mensEndDate) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("mensstartdate", mensStartDate);
			data.put("mensenddate", mensEndDate);
			ApiHttpClient.post(context, URLs.SLIM_UPDATE_MSTAGE_TIME, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * weightTime is formatted as yyyy-MM-dd HH:mm:ss and sent under the name weightdate.
	 */
	@Override
	public void saveUserWeightHistory(Context context, ValidationHttpResponseHandler handler, UserWeightHistoryModel userWeightHistory) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("stageserverid", userWeightHistory.getStageServerId());
			data.put("taskcode", userWeightHistory.getTaskCode());
			data.put("stagecode", userWeightHistory.getStageCode());
			data.put("weight", userWeightHistory.getWeight());
			data.put("weightdate", DateUtils.convertDate(userWeightHistory.getWeightTime(), "yyyy-MM-dd HH:mm:ss"));
			ApiHttpClient.post(context, URLs.SLIM_SAVE_WEIGHT_HISTORY, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each record becomes one object in the food array, with sourceType sent as type,
	 * mealTimesStatus as status and foodWeight as weightdesc. An empty list posts an empty array,
	 * and isFinish is sent as 1 or 0.
	 */
	@Override
	public void saveUserRecipeHistory(Context context, ValidationHttpResponseHandler handler, List<UserRecipeHistoryModel> userRecipeHistorys, boolean isFinish) {
		try {
			JSONArray foods = new JSONArray();
			for (UserRecipeHistoryModel userRecipeHistory : userRecipeHistorys) {
				JSONObject food = new JSONObject();
				food.put("taskcode", userRecipeHistory.getTaskCode());
				food.put("stagecode", userRecipeHistory.getStageCode());
				food.put("recipeday", userRecipeHistory.getRecipeDay());
				food.put("recipetype", userRecipeHistory.getRecipeType());
				food.put("type", userRecipeHistory.getSourceType());
				food.put("mealtimes", userRecipeHistory.getMealTimes());
				food.put("status", userRecipeHistory.getMealTimesStatus());
				food.put("name", userRecipeHistory.getFoodName());
				food.put("kcal", userRecipeHistory.getFoodCal());
				food.put("weightdesc", userRecipeHistory.getFoodWeight());
				foods.put(food);
			}
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("food", foods);
			data.put("isfinish", isFinish ? 1 : 0);
			ApiHttpClient.post(context, URLs.SLIM_SAVE_RECIPE_HISTORY, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 运动与饮食套系都按阶段的周期循环(TrainingDaoImpl.getTrainingSportDay)，阶段第 0 天为第 1 天 */
	private int getStageCycleDay(UserSchemaStageModel userSchemaStage, int dayOffset) {
		// Day numbers below 1 are raised to 1 before the offset is added. Stage day 0 or 1 gives
		// an input of 1 for today and 2 for tomorrow, while stage day 5 gives 5 and 6.
		return TrainingDaoImpl.getInstance(null).getTrainingSportDay(Math.max(userSchemaStage.getStageDayNo(), 1) + dayOffset,
				userSchemaStage.getStageCode());
	}

	/**
	 * Gives the same value as getRecipeTypeAndDay for the same stage, because both read today's
	 * cycle day.
	 */
	@Override
	public int getExerciseSportDay(UserSchemaStageModel userSchemaStage, int isMstage) {
		return getStageCycleDay(userSchemaStage, 0);
	}

	@Override
	public int getRecipeTypeAndDay(UserSchemaStageModel userSchemaStage, int isMstage) {
		return getStageCycleDay(userSchemaStage, 0);
	}

	/**
	 * Looks one day ahead of getRecipeTypeAndDay.
	 */
	@Override
	public int getTomorrowRecipeTypeAndDay(UserSchemaStageModel userSchemaStage, int isMstage) {
		return getStageCycleDay(userSchemaStage, 1);
	}

	/**
	 * The applicationEx parameter, not the field, supplies the user id. Values are appended as
	 * they are, in a fixed order; for example, stage code 3 with isSuccess 0 ends the query with
	 * stagecode=3&issuccess=0.
	 */
	@Override
	public String getMileStone(Context context, ApplicationEx applicationEx, UserSchemaStageModel userSchemaStage, UserSlimSchemaModel userSlimSchema, int isSuccess) {
		return URLs.SLIM_MILESTONE + "?userid=" + applicationEx.getServerId() + "&ussid=" + userSlimSchema.getUssId()
				+ "&stageserverid=" + userSchemaStage.getStageServerId() + "&stagecode=" + userSchemaStage.getStageCode()
				+ "&issuccess=" + isSuccess;
	}

	/**
	 * The query holds only userid and ussid, and userid again comes from the parameter.
	 */
	@Override
	public String getTargetTaskMileStone(Context context, ApplicationEx applicationEx, String ussId) {
		return URLs.SLIM_TARGET_MILESTONE + "?userid=" + applicationEx.getServerId() + "&ussid=" + ussId;
	}

	/**
	 * Unlike most methods here, the user id comes from the caller rather than from ApplicationEx.
	 */
	@Override
	public void keeponthin(Context context, ValidationHttpResponseHandler handler, String userId, String date, String ussId) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", userId);
			data.put("date", date);
			data.put("ussid", ussId);
			ApiHttpClient.post(context, URLs.SLIM_KEEP_ON_THIN, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Adds userid to the caller's RequestParams, so the passed object is changed, and then issues
	 * a GET.
	 */
	@Override
	public void getPopupInfo(RequestParams params, NaturalHttpResponseHandler handler) {
		params.put("userid", applicationEx.getServerId());
		ApiHttpClient.get(URLs.SLIM_GET_POPUP_INFO, params, handler);
	}

	/**
	 * calorie is sent as the caller's string, while the other share calls send it as a double.
	 */
	@Override
	public void getTaskCompleteShare(Context context, ValidationHttpResponseHandler handler, String calorie) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("calorie", calorie);
			ApiHttpClient.post(context, URLs.SHARE_TASK_COMPLETE, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Every field comes from the caller; serverCode is sent as codeid, and no user id is added.
	 */
	@Override
	public void showPhotoShare(Context context, ValidationHttpResponseHandler handler, String name, String sex, String logo, String pic,
			String content, String slimId, String serverCode) {
		try {
			JSONObject data = new JSONObject();
			data.put("name", name);
			data.put("sex", sex);
			data.put("logo", logo);
			data.put("pic", pic);
			data.put("content", content);
			data.put("slimid", slimId);
			data.put("codeid", serverCode);
			ApiHttpClient.post(context, URLs.SHARE_SHOW_PHOTO, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * There is no Context parameter, so the application object is used as the request context.
	 */
	@Override
	public void getSportCompleteShare(ValidationHttpResponseHandler handler, double calorie, int sportDay, int minute, String sportId) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("calorie", calorie);
			data.put("sportday", sportDay);
			data.put("minute", minute);
			data.put("sportid", sportId);
			ApiHttpClient.post(applicationEx, URLs.SHARE_SPORT_COMPLETE, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/** 动态由社区服务发出(图片先上传) */
	private void addFeed(ValidationHttpResponseHandler handler, String from, String content, List<String> paths, String isPublic,
			String labelIds, int sportDay, String sportId) {
		// The feed values are copied into a FeedSendVO, and from tells the community service which
		// kind of feed this is.
		FeedSendVO feedSendVO = new FeedSendVO();
		feedSendVO.setFrom(from);
		feedSendVO.setContent(content);
		feedSendVO.setPaths(paths);
		feedSendVO.setIspublic(isPublic);
		feedSendVO.setLabelids(labelIds);
		feedSendVO.setSportday(sportDay);
		feedSendVO.setSportid(sportId);
		applicationEx.getServiceHelper().getCommunityService().addFeed(feedSendVO, handler);
	}

	@Override
	public void addFeedPo(Context context, ValidationHttpResponseHandler handler, String content, List<String> paths, String isPublic, String labelIds) {
		// A photo feed has no sport, so day 0 and a null sport id are passed.
		addFeed(handler, FeedSendVO.FEEDTYPE.FEED_FROM_PO, content, paths, isPublic, labelIds, 0, null);
	}

	@Override
	public void addFeedSport(Context context, ValidationHttpResponseHandler handler, String content, String path, String isPublic, String labelIds,
			int sportDay, String sportId) {
		// An empty path leaves the list empty instead of adding an empty entry.
		List<String> paths = new ArrayList<String>();
		if (!StringUtils.isEmpty(path)) {
			paths.add(path);
		}
		// Example: an empty sportId makes a task feed, while a non-empty one such as "12" makes a
		// training feed.
		String from = StringUtils.isEmpty(sportId) ? FeedSendVO.FEEDTYPE.FEED_FROM_TASK : FeedSendVO.FEEDTYPE.FEED_FROM_TRAINING;
		addFeed(handler, from, content, paths, isPublic, labelIds, sportDay, sportId);
	}

	/**
	 * Sends sportid and userid as query parameters of a GET request.
	 */
	@Override
	public void getSportUser(Context context, ValidationHttpResponseHandler handler, String sportId) {
		RequestParams params = new RequestParams();
		params.put("sportid", sportId);
		params.put("userid", applicationEx.getServerId());
		ApiHttpClient.get(URLs.V4_5_GET_SPORT_USER, params, handler);
	}
}
