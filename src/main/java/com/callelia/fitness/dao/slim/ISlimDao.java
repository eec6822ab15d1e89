/*
 * Declares the local reads and writes of the slimming plan: the user's schema and its stages, a
 * daily task keyed by an int task code, recipe and exercise history per task code, weight and
 * photo records, diet plans and areas, and training sports with a record per task code. In
 * SlimDaoImpl, getUserDayTask() looks up today's code from DateUtils, and several saves reuse the
 * id of a row found by a server key, so saving the same item twice updates it. The getters that
 * create missing rows store them before returning.
 */
package com.callelia.fitness.dao.slim;

import com.callelia.fitness.db.DailyIngredientsModel;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.DietAreaModel;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.ExerciseSportModel;
import com.callelia.fitness.db.SchemaStageModel;
import com.callelia.fitness.db.TrainingSportInfoModel;
import com.callelia.fitness.db.TrainingSportRecordModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserExerciseHistoryModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.db.UserSchemaStageModel;
import com.callelia.fitness.db.UserShowHistoryModel;
import com.callelia.fitness.db.UserSlimSchemaModel;
import com.callelia.fitness.db.UserWeightHistoryModel;
import com.callelia.fitness.main.ApplicationEx;

import java.util.List;

/**
 * 瘦身模块的本地数据：方案、阶段、每日任务、饮食与运动历史
 */
public interface ISlimDao {

	/** Stores a new exercise record. */
	public void saveUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory);

	/** Writes the changed fields of a stored exercise record. */
	public void updateUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory);

	/** 当前阶段(currentStage 为 1)，没有时为 null */
	public UserSchemaStageModel getCurrentUserSchemaStage();

	/** 所有阶段，按阶段代码排列 */
	public List<UserSchemaStageModel> getAllUserSchemaStage();

	/**
	 * Inserts without clearing the current flag of other stages, unlike saveCurrentSchemaStage.
	 */
	public void saveUserSchemaStage(UserSchemaStageModel userSchemaStage);

	/** 存为当前阶段，其它阶段不再是当前阶段 */
	public void saveCurrentSchemaStage(UserSchemaStageModel userSchemaStage);

	public void updateUserSchemaStage(UserSchemaStageModel userSchemaStage);

	/**
	 * Removes every stored stage, current or not.
	 */
	public void deleteUserSchemaStage();

	/** 阶段的说明(名称、运动与饮食套系) */
	public SchemaStageModel getSchemaStageByCode(int stageCode);

	/** 最新的减肥方案 */
	public UserSlimSchemaModel getUserSlimSchema();

	/**
	 * A new model whose ussId is already stored overwrites that row instead of adding one.
	 */
	public void saveUserSlimSchema(UserSlimSchemaModel userSlimSchema);

	public void updateUserSlimSchema(UserSlimSchemaModel userSlimSchema);

	/**
	 * A null schema is ignored.
	 */
	public void deleteUserSlimSchema(UserSlimSchemaModel userSlimSchema);

	/** 今天的任务，没有时为 null */
	public UserDayTaskModel getUserDayTask();

	/** 今天的任务，没有时按当前阶段新建并保存 */
	public UserDayTaskModel getUserDayTask(ApplicationEx applicationEx);

	/**
	 * Newest row for the given task code, or null when none.
	 */
	public UserDayTaskModel getUserDayTaskByTaskCode(int taskCode);

	/** 新任务插入，已存的任务更新 */
	public void saveUserDayTask(UserDayTaskModel userDayTask);

	public void updateUserDayTask(UserDayTaskModel userDayTask);

	/** 某一套系某一餐的菜谱 */
	public List<DailyRecipeModel> getDailyRecipe(String typeAndDay, int mealCode);

	/**
	 * Ingredients of one recipe; an empty list when there are none or the query fails.
	 */
	public List<DailyIngredientsModel> getAllDailyIngredients(DailyRecipeModel dailyRecipe);

	/**
	 * History of one day and one meal, in id order.
	 */
	public List<UserRecipeHistoryModel> getUserRecipeHistorysByMealCode(int taskCode, int mealTimes);

	/**
	 * History of one day filtered by recipe type, in id order.
	 */
	public List<UserRecipeHistoryModel> getUserRecipeHistorysByTask(int taskCode, int recipeType);

	/**
	 * Like the meal query, narrowed to one source type; a null sourceType drops that filter.
	 */
	public List<UserRecipeHistoryModel> getUserRecipeHistorysBySourceType(int taskCode, int mealTimes, String sourceType);

	public void saveUserRecipeHistory(UserRecipeHistoryModel userRecipeHistory);

	public void updateUserRecipeHistory(UserRecipeHistoryModel userRecipeHistory);

	public void deleteUserRecipeHistoryModel(UserRecipeHistoryModel userRecipeHistory);

	/**
	 * Deletes every recipe record of a day; the two-argument form leaves other meals.
	 */
	public void deleteAllUserRecipeHistoryModel(int taskCode);

	public void deleteAllUserRecipeHistoryModel(int taskCode, int mealTimes);

	/** 某天某类运动记录的最大序号，没有记录时为 0 */
	public int getMaxOrderExerciseHistoryModels(int taskCode);

	/** 某天某类运动的热量合计 */
	public double getUserExerciseHistoryCals(int taskCode, int exerciseType);

	/** 某天任务运动某一节(X、Y、Z)的热量合计 */
	public double getUserExerciseHistoryCals(int taskCode, String section);

	/**
	 * Sum over the section's task exercise records (type 1), each value cast to int before adding.
	 */
	public int getUserExerciseHistoryGold(int taskCode, String section);

	public int getUserExerciseHistoryExp(int taskCode, String section);

	public void deleteUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory);

	/**
	 * Deletes all records of one exercise type on one day.
	 */
	public void deleteAllUserExerciseHistoryModel(int taskCode, int exerciseType);

	/** 某天的体重记录(最新一条) */
	public UserWeightHistoryModel getUserWeightHistory(int taskCode);

	/** 某日期(yyyy-MM-dd)的体重记录(最新一条) */
	public UserWeightHistoryModel getUserWeightHistory(String weightDate);

	public void saveUserWeightHistory(UserWeightHistoryModel userWeightHistory);

	public UserShowHistoryModel getUserShowHistory(int taskCode);

	/**
	 * A null model is ignored; otherwise it is created or updated by id.
	 */
	public void saveUserShowHistoryModel(UserShowHistoryModel userShowHistory);

	/** 已加入的饮食方案 */
	public List<DietPlanModel> getJoinDietPlans();

	/** 按方案代码新建或更新 */
	public void saveDietPlan(DietPlanModel dietPlan);

	public List<DietAreaModel> getDietAreas(String categoryCode);

	/**
	 * isHot is compared as text, exactly as passed; results are sorted by area sort.
	 */
	public List<DietAreaModel> getDietHotAreas(String categoryCode, String isHot);

	/**
	 * First matching area in sort order, or null.
	 */
	public DietAreaModel getDietArea(String areaName, String categoryCode);

	/** 用服务器的地区替换某一类的地区 */
	public void updateDietAreas(List<DietAreaModel> dietAreas, String categoryCode);

	/** 训练项目，阶段训练(sportId 为阶段代码)没有时新建 */
	public TrainingSportInfoModel getTrainingSportInfo(String sportId, int stageCode);

	/**
	 * Joined training sports ordered by their sort field.
	 */
	public List<TrainingSportInfoModel> getJoinTrainingSportList();

	/** 按 sportId 新建或更新 */
	public void saveTrainingSportInfo(TrainingSportInfoModel trainingSportInfo);

	/** 训练项目在某天任务的记录，没有时新建 */
	public TrainingSportRecordModel getTrainingSportRecord(TrainingSportInfoModel trainingSportInfo, int taskCode);

	public void saveTrainingSportRecord(TrainingSportRecordModel trainingSportRecord);

	public void updateTrainingSportRecord(TrainingSportRecordModel trainingSportRecord);

	/**
	 * Removes the sport's records across all task codes.
	 */
	public void deleteTrainingSportRecord(TrainingSportInfoModel trainingSportInfo);

	/** 任务运动：某阶段(经期与否)某天的第 order 个动作 */
	public ExerciseSportModel getExerciseSport(int stageCode, int isMstage, int day, int order);

	/** 某阶段某天的动作个数 */
	public int getCountOfExerciseSport(int stageCode, int isMstage, int day);

	/** 某阶段某天某一节(X、Y、Z)的动作个数 */
	public int getCountOfExerciseSport(int stageCode, int isMstage, int day, String section);
}
