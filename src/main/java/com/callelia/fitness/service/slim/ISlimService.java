/*
 * Declares the slimming operations, which fall into network calls that take a handler and local
 * helpers that return a value directly. The sync calls push schema stages, day tasks, exercise,
 * weight, period and meal records, and other calls claim task rewards, share results and post
 * feeds. upgradeSchemaStage and the three day getters compute from the models without any request,
 * and the two milestone methods only return page addresses. In SlimServiceImpl, building the next
 * stage and sending it are separate steps: the model returned by upgradeSchemaStage reaches the
 * server only if it is then passed to saveUserSchemaStage. getPopupInfo and getSportCompleteShare
 * are the only methods here that take no Context.
 */
package com.callelia.fitness.service.slim;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.NaturalHttpResponseHandler;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

/**
 * 瘦身：方案、阶段、每日任务与运动、体重、饮食记录的同步，任务奖励与分享。
 */
public interface ISlimService {

	/** 同步一次运动(计步、训练)的记录 */
	void saveExerciseSport(Context context, ValidationHttpResponseHandler handler, UserExerciseHistoryModel userExerciseHistory,
			String ussId, String exerciseCompleteDate, int sectionComplete, double percent);

	/** 分享计步数据 */
	void pedometerShare(Context context, ValidationHttpResponseHandler handler, double cal, int count);

	/** 领取任务奖励(taskType: 1 体重, 2 运动, 3 饮食, 4 PO照片) */
	void getTaskReward(Context context, ValidationHttpResponseHandler handler, int taskType, int taskCode, String ussId, int stageCode);

	/** 同步每日任务 */
	void saveUserDayTask(Context context, ValidationHttpResponseHandler handler, UserDayTaskModel userDayTask, String ussId);

	/** 开启下一阶段，isUpgrade 为 1 时由活动页开启 */
	void saveUserSchemaStage(Context context, ValidationHttpResponseHandler handler, UserSchemaStageModel userSchemaStage,
			UserSlimSchemaModel userSlimSchema, int isUpgrade);

	/** 按当前体重组装下一阶段(不保存) */
	UserSchemaStageModel upgradeSchemaStage(UserSlimSchemaModel userSlimSchema, UserSchemaStageModel userSchemaStage, UserModel user);

	/** 同步阶段天数 */
	void updateStageDay(Context context, ValidationHttpResponseHandler handler, int stageDayNo, String stageEndDate);

	/**
	 * In SlimServiceImpl this overload reads the stage day number and end date from the model and
	 * hands them to the other overload, so both overloads send the same body.
	 */
	void updateStageDay(Context context, ValidationHttpResponseHandler handler, UserSchemaStageModel userSchemaStage);

	/** 同步经期(空字符串为结束经期) */
	void updateMstageTime(Context context, ValidationHttpResponseHandler handler, String mensStartDate, String mensEndDate);

	/**
	 * In SlimServiceImpl the record's weight time is formatted as yyyy-MM-dd HH:mm:ss and sent
	 * together with the stage server id, the task code and the stage code.
	 */
	void saveUserWeightHistory(Context context, ValidationHttpResponseHandler handler, UserWeightHistoryModel userWeightHistory);

	/** 同步一餐的饮食记录，isFinish 为饮食任务是否因此完成 */
	void saveUserRecipeHistory(Context context, ValidationHttpResponseHandler handler, List<UserRecipeHistoryModel> userRecipeHistorys, boolean isFinish);

	/** 当天的运动套系天数 */
	int getExerciseSportDay(UserSchemaStageModel userSchemaStage, int isMstage);

	/** 当天的饮食套系天数 */
	int getRecipeTypeAndDay(UserSchemaStageModel userSchemaStage, int isMstage);

	/** 明天的饮食套系天数 */
	int getTomorrowRecipeTypeAndDay(UserSchemaStageModel userSchemaStage, int isMstage);

	/** 阶段里程碑页面的地址，isSuccess 为 0 时阶段完成，1 时阶段时间到 */
	String getMileStone(Context context, ApplicationEx applicationEx, UserSchemaStageModel userSchemaStage, UserSlimSchemaModel userSlimSchema, int isSuccess);

	/** 达成目标的里程碑页面的地址 */
	String getTargetTaskMileStone(Context context, ApplicationEx applicationEx, String ussId);

	/** 重设减肥方案 */
	void keeponthin(Context context, ValidationHttpResponseHandler handler, String userId, String date, String ussId);

	/**
	 * Uses a NaturalHttpResponseHandler, unlike the other calls. In SlimServiceImpl the user id is
	 * added to the caller's params and the request is sent as a GET.
	 */
	void getPopupInfo(RequestParams params, NaturalHttpResponseHandler handler);

	/** 分享今日任务 */
	void getTaskCompleteShare(Context context, ValidationHttpResponseHandler handler, String calorie);

	/** 分享 PO 照片 */
	void showPhotoShare(Context context, ValidationHttpResponseHandler handler, String name, String sex, String logo, String pic,
			String content, String slimId, String serverCode);

	/** 分享一次训练 */
	void getSportCompleteShare(ValidationHttpResponseHandler handler, double calorie, int sportDay, int minute, String sportId);

	/** 发 PO 照片动态 */
	void addFeedPo(Context context, ValidationHttpResponseHandler handler, String content, List<String> paths, String isPublic, String labelIds);

	/** 发运动(训练或任务)动态 */
	void addFeedSport(Context context, ValidationHttpResponseHandler handler, String content, String path, String isPublic, String labelIds,
			int sportDay, String sportId);

	/** 参加训练的用户 */
	void getSportUser(Context context, ValidationHttpResponseHandler handler, String sportId);
}
