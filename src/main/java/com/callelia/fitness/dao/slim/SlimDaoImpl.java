/*
 * Every method asks UserDBOpenHelper for an ORMLite Dao, builds a query, update or delete from eq
 * filters joined by and(), and runs it at once; the helper is the only state. On SQLException the
 * caller gets a fallback it must check: null from most single-row getters, from
 * getAllUserSchemaStage and from getJoinDietPlans, an empty list from the other lists, and 0 from
 * counts and sums. Several saves copy the id of a row found by a server key onto a new model, so
 * createOrUpdate overwrites that row. getUserDayTask(ApplicationEx), getTrainingSportInfo and
 * getTrainingSportRecord create and store a row when none is found.
 */
package com.callelia.fitness.dao.slim;

import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.callelia.fitness.dao.UserDBOpenHelper;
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
import com.callelia.fitness.service.slim.ISlimService;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.StringUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * ORMLite-backed ISlimDao. Like the other DAOs it prints and swallows SQLException.
 */
public class SlimDaoImpl implements ISlimDao {

	private UserDBOpenHelper userHelper;

	/**
	 * Private, so instances come only from getInstance.
	 */
	private SlimDaoImpl(UserDBOpenHelper helper) {
		userHelper = helper;
	}

	/**
	 * Builds a new instance on each call rather than returning a shared one.
	 */
	public static ISlimDao getInstance(UserDBOpenHelper userhelper) {
		return new SlimDaoImpl(userhelper);
	}

	/**
	 * Exercise history goes through the helper's own exercise-history Dao in every method here,
	 * not through dao().
	 */
	public void saveUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory) {
		try {
			userHelper.getUserExerciseHistoryDao().create(userExerciseHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory) {
		try {
			userHelper.getUserExerciseHistoryDao().update(userExerciseHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Typed as Dao<T, Integer>, so every model used through it must have an Integer id.
	 */
	private <T> Dao<T, Integer> dao(Class<T> clazz) throws SQLException {
		return userHelper.getDao(clazz);
	}

	/** 第一条结果，没有或出错时为 null */
	private <T> T first(QueryBuilder<T, Integer> queryBuilder) throws SQLException {
		// Runs the whole query and keeps the first row; an SQLException is not caught here but in
		// the public caller, which then returns its own fallback, and callers add orderBy first to
		// choose which row comes first.
		List<T> results = queryBuilder.query();
		return results.isEmpty() ? null : results.get(0);
	}

	public UserSchemaStageModel getCurrentUserSchemaStage() {
		try {
			QueryBuilder<UserSchemaStageModel, Integer> queryBuilder = dao(UserSchemaStageModel.class).queryBuilder();
			queryBuilder.where().eq(UserSchemaStageModel.FIELD_CURRENTSTAGE, 1);
			// Newest id first, so if more than one row still has currentStage 1, the latest saved
			// one wins.
			return first(queryBuilder.orderBy("id", false));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<UserSchemaStageModel> getAllUserSchemaStage() {
		try {
			// Ascending stage code; the failure result is null, not an empty list.
			return dao(UserSchemaStageModel.class).queryBuilder().orderBy(UserSchemaStageModel.FIELD_STAGECODE, true).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void saveUserSchemaStage(UserSchemaStageModel userSchemaStage) {
		try {
			dao(UserSchemaStageModel.class).create(userSchemaStage);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void saveCurrentSchemaStage(UserSchemaStageModel userSchemaStage) {
		try {
			Dao<UserSchemaStageModel, Integer> dao = dao(UserSchemaStageModel.class);
			// 同一阶段(服务器编号相同)只存一条
			if (userSchemaStage.getId() <= 0 && userSchemaStage.getStageServerId() != null) {
				// Only a new model (id 0 or less) with a server id is matched, and taking the
				// stored id makes createOrUpdate below overwrite that row: a stored stage with id
				// 7 and server id S absorbs a new model with id 0 and the same S.
				QueryBuilder<UserSchemaStageModel, Integer> queryBuilder = dao.queryBuilder();
				queryBuilder.where().eq(UserSchemaStageModel.FIELD_STAGESERVERID, userSchemaStage.getStageServerId());
				UserSchemaStageModel stored = first(queryBuilder);
				if (stored != null) {
					userSchemaStage.setId(stored.getId());
				}
			}
			// No where clause, so this clears currentStage on every row; it must run before the
			// save, or the row just marked current would be cleared too.
			UpdateBuilder<UserSchemaStageModel, Integer> updateBuilder = dao.updateBuilder();
			updateBuilder.updateColumnValue(UserSchemaStageModel.FIELD_CURRENTSTAGE, 0);
			updateBuilder.update();
			userSchemaStage.setCurrentStage(1);
			// Creates or updates by id, leaving this row as the only one marked current.
			dao.createOrUpdate(userSchemaStage);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateUserSchemaStage(UserSchemaStageModel userSchemaStage) {
		try {
			dao(UserSchemaStageModel.class).update(userSchemaStage);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteUserSchemaStage() {
		try {
			// No where clause: every stored stage is deleted, not just the current one.
			dao(UserSchemaStageModel.class).deleteBuilder().delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public SchemaStageModel getSchemaStageByCode(int stageCode) {
		try {
			QueryBuilder<SchemaStageModel, Integer> queryBuilder = dao(SchemaStageModel.class).queryBuilder();
			queryBuilder.where().eq(SchemaStageModel.FIELD_STAGECODE, stageCode);
			return first(queryBuilder);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public UserSlimSchemaModel getUserSlimSchema() {
		try {
			// Newest id first, so the schema saved last is returned.
			return first(dao(UserSlimSchemaModel.class).queryBuilder().orderBy("id", false));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void saveUserSlimSchema(UserSlimSchemaModel userSlimSchema) {
		try {
			Dao<UserSlimSchemaModel, Integer> dao = dao(UserSlimSchemaModel.class);
			// 同一方案(服务器编号相同)只存一条
			if (userSlimSchema.getId() <= 0 && userSlimSchema.getUssId() != null) {
				// Same id reuse as for stages, keyed by ussId: saving a model whose ussId is
				// already stored keeps one row for it.
				QueryBuilder<UserSlimSchemaModel, Integer> queryBuilder = dao.queryBuilder();
				queryBuilder.where().eq(UserSlimSchemaModel.FIELD_USSID, userSlimSchema.getUssId());
				UserSlimSchemaModel stored = first(queryBuilder);
				if (stored != null) {
					userSlimSchema.setId(stored.getId());
				}
			}
			dao.createOrUpdate(userSlimSchema);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateUserSlimSchema(UserSlimSchemaModel userSlimSchema) {
		try {
			dao(UserSlimSchemaModel.class).update(userSlimSchema);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteUserSlimSchema(UserSlimSchemaModel userSlimSchema) {
		// Null is ignored rather than handed to ORMLite.
		if (userSlimSchema == null) {
			return;
		}
		try {
			dao(UserSlimSchemaModel.class).delete(userSlimSchema);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public UserDayTaskModel getUserDayTask() {
		// Today's code comes from DateUtils, so the result follows the current day.
		return getUserDayTaskByTaskCode(DateUtils.getTodayTaskCode());
	}

	public UserDayTaskModel getUserDayTask(ApplicationEx applicationEx) {
		UserDayTaskModel userDayTask = getUserDayTask();
		UserSchemaStageModel userSchemaStage = getCurrentUserSchemaStage();
		// An existing task is returned as it is; without a current stage there is nothing to build
		// from, so null comes back and nothing is stored.
		if (userDayTask != null || userSchemaStage == null) {
			return userDayTask;
		}
		// 如果没有当天任务数据，按当前阶段初始化(同 SlimFragment.initDayTask)
		ISlimService slimService = applicationEx.getServiceHelper().getSlimService();
		userDayTask = new UserDayTaskModel();
		userDayTask.setStageServerId(userSchemaStage.getStageServerId());
		if (applicationEx.getCurrentUser() != null) {
			// With no current user the task is saved without a user id.
			userDayTask.setUserId(applicationEx.getCurrentUser().getServerId());
		}
		userDayTask.setTaskCode(DateUtils.getTodayTaskCode());
		userDayTask.setStageCode(userSchemaStage.getStageCode());
		// 经期中存 0，不在经期存 1
		boolean isMstage = !StringUtils.isEmpty(userSchemaStage.getMensEndDate())
				&& !DateUtils.compareDates(DateUtils.getCurrentDate(), userSchemaStage.getMensEndDate());
		userDayTask.setIsMstage(isMstage ? 0 : 1);
		// Every complete and reward flag, for weight, exercise, recipe and photo, starts at 1.
		userDayTask.setWeightComplete(1);
		userDayTask.setWeightReward(1);
		// Reads back the flag set just above, so setIsMstage has to come before these three
		// service calls.
		userDayTask.setExerciseDay(slimService.getExerciseSportDay(userSchemaStage, userDayTask.getIsMstage()));
		userDayTask.setExerciseComplete(1);
		userDayTask.setExerciseReward(1);
		userDayTask.setRecipeDay(slimService.getRecipeTypeAndDay(userSchemaStage, userDayTask.getIsMstage()));
		userDayTask.setRecipeTomorrowDay(slimService.getTomorrowRecipeTypeAndDay(userSchemaStage, userDayTask.getIsMstage()));
		userDayTask.setRecipeComplete(1);
		userDayTask.setRecipeReward(1);
		userDayTask.setShowPhotoComplete(1);
		userDayTask.setShowPhotoReward(1);
		userDayTask.setCreateTime(DateUtils.getCurrentLong());
		userDayTask.setCreateDate(DateUtils.getCurrentDate());
		// Stored before returning, so a second call on the same day finds this task instead of
		// building another.
		saveUserDayTask(userDayTask);
		return userDayTask;
	}

	public UserDayTaskModel getUserDayTaskByTaskCode(int taskCode) {
		try {
			QueryBuilder<UserDayTaskModel, Integer> queryBuilder = dao(UserDayTaskModel.class).queryBuilder();
			queryBuilder.where().eq(UserDayTaskModel.FIELD_TASKCODE, taskCode);
			// Newest id first, so a day with several rows yields the latest.
			return first(queryBuilder.orderBy("id", false));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void saveUserDayTask(UserDayTaskModel userDayTask) {
		try {
			// createOrUpdate keys on id only; a new model for a task code already stored becomes a
			// second row, and getUserDayTaskByTaskCode then takes the newest.
			dao(UserDayTaskModel.class).createOrUpdate(userDayTask);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateUserDayTask(UserDayTaskModel userDayTask) {
		try {
			// update matches by id, so a model that was never stored changes no row.
			dao(UserDayTaskModel.class).update(userDayTask);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<DailyRecipeModel> getDailyRecipe(String typeAndDay, int mealCode) {
		try {
			QueryBuilder<DailyRecipeModel, Integer> queryBuilder = dao(DailyRecipeModel.class).queryBuilder();
			// Both the type-and-day text and the meal code must match.
			queryBuilder.where().eq(DailyRecipeModel.FIELD_TYPEANDDAY, typeAndDay).and().eq(DailyRecipeModel.FIELD_MEALCODE, mealCode);
			return queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return new ArrayList<DailyRecipeModel>();
	}

	public List<DailyIngredientsModel> getAllDailyIngredients(DailyRecipeModel dailyRecipe) {
		try {
			QueryBuilder<DailyIngredientsModel, Integer> queryBuilder = dao(DailyIngredientsModel.class).queryBuilder();
			// Matches ingredients whose recipe column equals the given recipe.
			queryBuilder.where().eq(DailyIngredientsModel.FIELD_DAILYRECIPE, dailyRecipe);
			return queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return new ArrayList<DailyIngredientsModel>();
	}

	/**
	 * Shared by the three recipe-history queries: taskCode plus one column chosen by the caller,
	 * and sourceType only when it is not null; rows come back in ascending id.
	 */
	private List<UserRecipeHistoryModel> getUserRecipeHistorys(int taskCode, String column, Object value, String sourceType) {
		try {
			QueryBuilder<UserRecipeHistoryModel, Integer> queryBuilder = dao(UserRecipeHistoryModel.class).queryBuilder();
			Where<UserRecipeHistoryModel, Integer> where = queryBuilder.where();
			where.eq(UserRecipeHistoryModel.FIELD_TASKCODE, taskCode).and().eq(column, value);
			if (sourceType != null) {
				where.and().eq(UserRecipeHistoryModel.FIELD_SOURCETYPE, sourceType);
			}
			return queryBuilder.orderBy("id", true).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return new ArrayList<UserRecipeHistoryModel>();
	}

	public List<UserRecipeHistoryModel> getUserRecipeHistorysByMealCode(int taskCode, int mealTimes) {
		return getUserRecipeHistorys(taskCode, UserRecipeHistoryModel.FIELD_MEALTIMES, mealTimes, null);
	}

	public List<UserRecipeHistoryModel> getUserRecipeHistorysByTask(int taskCode, int recipeType) {
		return getUserRecipeHistorys(taskCode, UserRecipeHistoryModel.FIELD_RECIPETYPE, recipeType, null);
	}

	public List<UserRecipeHistoryModel> getUserRecipeHistorysBySourceType(int taskCode, int mealTimes, String sourceType) {
		// Meal filter as in getUserRecipeHistorysByMealCode, narrowed to one source type.
		return getUserRecipeHistorys(taskCode, UserRecipeHistoryModel.FIELD_MEALTIMES, mealTimes, sourceType);
	}

	public void saveUserRecipeHistory(UserRecipeHistoryModel userRecipeHistory) {
		try {
			// Creates or updates by id; whether the id is set decides which happens.
			dao(UserRecipeHistoryModel.class).createOrUpdate(userRecipeHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateUserRecipeHistory(UserRecipeHistoryModel userRecipeHistory) {
		try {
			dao(UserRecipeHistoryModel.class).update(userRecipeHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteUserRecipeHistoryModel(UserRecipeHistoryModel userRecipeHistory) {
		try {
			dao(UserRecipeHistoryModel.class).delete(userRecipeHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteAllUserRecipeHistoryModel(int taskCode) {
		try {
			DeleteBuilder<UserRecipeHistoryModel, Integer> deleteBuilder = dao(UserRecipeHistoryModel.class).deleteBuilder();
			// Removes all recipe history of one day, across meals and recipe types.
			deleteBuilder.where().eq(UserRecipeHistoryModel.FIELD_TASKCODE, taskCode);
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteAllUserRecipeHistoryModel(int taskCode, int mealTimes) {
		try {
			DeleteBuilder<UserRecipeHistoryModel, Integer> deleteBuilder = dao(UserRecipeHistoryModel.class).deleteBuilder();
			// Removes only one meal's history of the day.
			deleteBuilder.where().eq(UserRecipeHistoryModel.FIELD_TASKCODE, taskCode).and().eq(UserRecipeHistoryModel.FIELD_MEALTIMES, mealTimes);
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/** 某天的运动记录；section 不为 null 时只取任务运动(类型 1)的那一节 */
	private List<UserExerciseHistoryModel> getUserExerciseHistorys(int taskCode, int exerciseType, String section) {
		try {
			QueryBuilder<UserExerciseHistoryModel, Integer> queryBuilder = userHelper.getUserExerciseHistoryDao().queryBuilder();
			Where<UserExerciseHistoryModel, Integer> where = queryBuilder.where();
			where.eq(UserExerciseHistoryModel.FIELD_TASKCODE, taskCode).and().eq(UserExerciseHistoryModel.FIELD_EXERCISETYPE, exerciseType);
			// A null section leaves the section out of the filter, so all sections of the type are
			// returned.
			if (section != null) {
				where.and().eq(UserExerciseHistoryModel.FIELD_EXERCISESECTION, section);
			}
			return queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return new ArrayList<UserExerciseHistoryModel>();
	}

	public int getMaxOrderExerciseHistoryModels(int taskCode) {
		int maxOrder = 0;
		// Only exercise type 1 is scanned; orders 2, 5 and 3 give 5, and a day with no records
		// gives 0.
		for (UserExerciseHistoryModel history : getUserExerciseHistorys(taskCode, 1, null)) {
			maxOrder = Math.max(maxOrder, history.getExerciseOrder());
		}
		return maxOrder;
	}

	public double getUserExerciseHistoryCals(int taskCode, int exerciseType) {
		double cals = 0;
		// Sums in double over every record of the type; no records or a failed query give 0.
		for (UserExerciseHistoryModel history : getUserExerciseHistorys(taskCode, exerciseType, null)) {
			cals += history.getExerciseCal();
		}
		return cals;
	}

	public double getUserExerciseHistoryCals(int taskCode, String section) {
		double cals = 0;
		for (UserExerciseHistoryModel history : getUserExerciseHistorys(taskCode, 1, section)) {
			cals += history.getExerciseCal();
		}
		return cals;
	}

	public int getUserExerciseHistoryGold(int taskCode, String section) {
		int gold = 0;
		for (UserExerciseHistoryModel history : getUserExerciseHistorys(taskCode, 1, section)) {
			// Each record's value is cast to int before it is added, so any fraction is dropped
			// per record: 1.5 and 1.5 sum to 2, not 3.
			gold += (int) history.getExerciseGold();
		}
		return gold;
	}

	public int getUserExerciseHistoryExp(int taskCode, String section) {
		int exp = 0;
		for (UserExerciseHistoryModel history : getUserExerciseHistorys(taskCode, 1, section)) {
			// Same per-record int cast as the gold sum.
			exp += (int) history.getExerciseExp();
		}
		return exp;
	}

	public void deleteUserExerciseHistoryModel(UserExerciseHistoryModel userExerciseHistory) {
		try {
			userHelper.getUserExerciseHistoryDao().delete(userExerciseHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteAllUserExerciseHistoryModel(int taskCode, int exerciseType) {
		try {
			DeleteBuilder<UserExerciseHistoryModel, Integer> deleteBuilder = userHelper.getUserExerciseHistoryDao().deleteBuilder();
			// Removes every record of the type on that day, all sections included.
			deleteBuilder.where().eq(UserExerciseHistoryModel.FIELD_TASKCODE, taskCode).and().eq(UserExerciseHistoryModel.FIELD_EXERCISETYPE, exerciseType);
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private UserWeightHistoryModel getUserWeightHistory(String column, Object value) {
		try {
			QueryBuilder<UserWeightHistoryModel, Integer> queryBuilder = userHelper.getUserWeightHistoryDao().queryBuilder();
			queryBuilder.where().eq(column, value);
			// Latest by weight time, not by id, so the record with the newest weight time wins
			// even if it was stored earlier.
			return first(queryBuilder.orderBy(UserWeightHistoryModel.FIELD_WEIGHTTIME, false));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public UserWeightHistoryModel getUserWeightHistory(int taskCode) {
		// taskCode is boxed to Integer as the eq value; the overload is picked by the argument's
		// type.
		return getUserWeightHistory(UserWeightHistoryModel.FIELD_TASKCODE, taskCode);
	}

	public UserWeightHistoryModel getUserWeightHistory(String weightDate) {
		// weightDate must be in the same text form as the stored column for eq to match.
		return getUserWeightHistory(UserWeightHistoryModel.FIELD_WEIGHTDATE, weightDate);
	}

	public void saveUserWeightHistory(UserWeightHistoryModel userWeightHistory) {
		try {
			// Creates or updates by id, so a new model for a day already weighed adds another row,
			// and the getters then take the one with the latest weight time.
			userHelper.getUserWeightHistoryDao().createOrUpdate(userWeightHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public UserShowHistoryModel getUserShowHistory(int taskCode) {
		try {
			QueryBuilder<UserShowHistoryModel, Integer> queryBuilder = dao(UserShowHistoryModel.class).queryBuilder();
			queryBuilder.where().eq(UserShowHistoryModel.FIELD_TASKCODE, taskCode);
			// Newest id first when a day has several photo records.
			return first(queryBuilder.orderBy("id", false));
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void saveUserShowHistoryModel(UserShowHistoryModel userShowHistory) {
		if (userShowHistory == null) {
			return;
		}
		try {
			dao(UserShowHistoryModel.class).createOrUpdate(userShowHistory);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public List<DietPlanModel> getJoinDietPlans() {
		try {
			QueryBuilder<DietPlanModel, Integer> queryBuilder = dao(DietPlanModel.class).queryBuilder();
			// Only plans marked joined; on failure the result is null, unlike most list getters
			// here.
			queryBuilder.where().eq(DietPlanModel.FIELD_ISJOIN, true);
			return queryBuilder.query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void saveDietPlan(DietPlanModel dietPlan) {
		try {
			Dao<DietPlanModel, Integer> dao = dao(DietPlanModel.class);
			// A new plan takes the id of the stored plan with the same code, so saving keeps one
			// row per code.
			if (dietPlan.getId() <= 0) {
				QueryBuilder<DietPlanModel, Integer> queryBuilder = dao.queryBuilder();
				queryBuilder.where().eq(DietPlanModel.FIELD_CODE, dietPlan.getCode());
				DietPlanModel stored = first(queryBuilder);
				if (stored != null) {
					dietPlan.setId(stored.getId());
				}
			}
			dao.createOrUpdate(dietPlan);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * A null column leaves only the category filter; results go ascending by area sort.
	 */
	private List<DietAreaModel> getDietAreas(String categoryCode, String column, String value) {
		try {
			QueryBuilder<DietAreaModel, Integer> queryBuilder = dao(DietAreaModel.class).queryBuilder();
			Where<DietAreaModel, Integer> where = queryBuilder.where();
			where.eq(DietAreaModel.FIELD_CATEGORYCODE, categoryCode);
			if (column != null) {
				where.and().eq(column, value);
			}
			return queryBuilder.orderBy(DietAreaModel.FIELD_AREASORT, true).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return new ArrayList<DietAreaModel>();
	}

	public List<DietAreaModel> getDietAreas(String categoryCode) {
		return getDietAreas(categoryCode, null, null);
	}

	public List<DietAreaModel> getDietHotAreas(String categoryCode, String isHot) {
		return getDietAreas(categoryCode, DietAreaModel.FIELD_ISHOT, isHot);
	}

	public DietAreaModel getDietArea(String areaName, String categoryCode) {
		// First by area sort when several areas share the name; null when none match.
		List<DietAreaModel> dietAreas = getDietAreas(categoryCode, DietAreaModel.FIELD_AREANAME, areaName);
		return dietAreas.isEmpty() ? null : dietAreas.get(0);
	}

	public void updateDietAreas(List<DietAreaModel> dietAreas, String categoryCode) {
		try {
			Dao<DietAreaModel, Integer> dao = dao(DietAreaModel.class);
			DeleteBuilder<DietAreaModel, Integer> deleteBuilder = dao.deleteBuilder();
			// Delete and inserts run as separate statements: an error during the inserts stops the
			// loop and leaves only the rows made so far, and an empty list leaves the category
			// empty.
			deleteBuilder.where().eq(DietAreaModel.FIELD_CATEGORYCODE, categoryCode);
			deleteBuilder.delete();
			for (DietAreaModel dietArea : dietAreas) {
				dao.create(dietArea);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public TrainingSportInfoModel getTrainingSportInfo(String sportId, int stageCode) {
		try {
			Dao<TrainingSportInfoModel, Integer> dao = dao(TrainingSportInfoModel.class);
			QueryBuilder<TrainingSportInfoModel, Integer> queryBuilder = dao.queryBuilder();
			queryBuilder.where().eq(TrainingSportInfoModel.FIELD_SPORTID, sportId).and().eq(TrainingSportInfoModel.FIELD_STAGECODE, stageCode);
			TrainingSportInfoModel trainingSportInfo = first(queryBuilder);
			// Only stage training is made on demand, when sportId equals the stage code as text,
			// as with stage 3 and sportId "3"; any other missing sport returns null.
			if (trainingSportInfo == null && String.valueOf(stageCode).equals(sportId)) {
				// 阶段训练以阶段代码为 sportId，第一次用到时建立
				trainingSportInfo = new TrainingSportInfoModel();
				trainingSportInfo.setSportId(sportId);
				trainingSportInfo.setStageCode(stageCode);
				trainingSportInfo.setSportType(TrainingSportInfoModel.SPORT_TYPE_STAGE);
				dao.create(trainingSportInfo);
			}
			return trainingSportInfo;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public List<TrainingSportInfoModel> getJoinTrainingSportList() {
		try {
			QueryBuilder<TrainingSportInfoModel, Integer> queryBuilder = dao(TrainingSportInfoModel.class).queryBuilder();
			queryBuilder.where().eq(TrainingSportInfoModel.FIELD_ISJOIN, true);
			// Joined sports only, ascending by sort.
			return queryBuilder.orderBy(TrainingSportInfoModel.FIELD_SORT, true).query();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return new ArrayList<TrainingSportInfoModel>();
	}

	public void saveTrainingSportInfo(TrainingSportInfoModel trainingSportInfo) {
		try {
			Dao<TrainingSportInfoModel, Integer> dao = dao(TrainingSportInfoModel.class);
			// Id reuse as in saveDietPlan, matched by sportId alone, whatever the stage code.
			if (trainingSportInfo.getId() <= 0) {
				QueryBuilder<TrainingSportInfoModel, Integer> queryBuilder = dao.queryBuilder();
				queryBuilder.where().eq(TrainingSportInfoModel.FIELD_SPORTID, trainingSportInfo.getSportId());
				TrainingSportInfoModel stored = first(queryBuilder);
				if (stored != null) {
					trainingSportInfo.setId(stored.getId());
				}
			}
			dao.createOrUpdate(trainingSportInfo);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public TrainingSportRecordModel getTrainingSportRecord(TrainingSportInfoModel trainingSportInfo, int taskCode) {
		try {
			Dao<TrainingSportRecordModel, Integer> dao = dao(TrainingSportRecordModel.class);
			QueryBuilder<TrainingSportRecordModel, Integer> queryBuilder = dao.queryBuilder();
			// trainingSportInfo must not be null; one record per sport and task code is looked up.
			queryBuilder.where().eq(TrainingSportRecordModel.FIELD_SPORTID, trainingSportInfo.getSportId()).and().eq(TrainingSportRecordModel.FIELD_TASKCODE, taskCode);
			TrainingSportRecordModel trainingSportRecord = first(queryBuilder);
			if (trainingSportRecord == null) {
				trainingSportRecord = new TrainingSportRecordModel();
				trainingSportRecord.setSportId(trainingSportInfo.getSportId());
				trainingSportRecord.setSportName(trainingSportInfo.getSportName());
				trainingSportRecord.setSportType(trainingSportInfo.getSportType());
				trainingSportRecord.setStageCode(trainingSportInfo.getStageCode());
				trainingSportRecord.setTaskCode(taskCode);
				// A new record starts at day 1 and is stored at once, so the next call for that
				// sport and task code finds it.
				trainingSportRecord.setDay(1);
				dao.create(trainingSportRecord);
			}
			return trainingSportRecord;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public void saveTrainingSportRecord(TrainingSportRecordModel trainingSportRecord) {
		try {
			dao(TrainingSportRecordModel.class).createOrUpdate(trainingSportRecord);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void updateTrainingSportRecord(TrainingSportRecordModel trainingSportRecord) {
		try {
			dao(TrainingSportRecordModel.class).update(trainingSportRecord);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	public void deleteTrainingSportRecord(TrainingSportInfoModel trainingSportInfo) {
		try {
			DeleteBuilder<TrainingSportRecordModel, Integer> deleteBuilder = dao(TrainingSportRecordModel.class).deleteBuilder();
			// Deletes the sport's records for every task code, not just one day's.
			deleteBuilder.where().eq(TrainingSportRecordModel.FIELD_SPORTID, trainingSportInfo.getSportId());
			deleteBuilder.delete();
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	private Where<ExerciseSportModel, Integer> whereExerciseSport(QueryBuilder<ExerciseSportModel, Integer> queryBuilder, int stageCode, int isMstage, int day)
			throws SQLException {
		// Adds the stage code, isMstage and day filters to queryBuilder in place and returns the
		// Where, so callers can chain one more and() or just run the builder.
		return queryBuilder.where().eq(ExerciseSportModel.FIELD_STAGECODE, stageCode).and().eq(ExerciseSportModel.FIELD_ISMSTAGE, isMstage)
				.and().eq(ExerciseSportModel.FIELD_DAY, day);
	}

	public ExerciseSportModel getExerciseSport(int stageCode, int isMstage, int day, int order) {
		try {
			QueryBuilder<ExerciseSportModel, Integer> queryBuilder = dao(ExerciseSportModel.class).queryBuilder();
			whereExerciseSport(queryBuilder, stageCode, isMstage, day).and().eq(ExerciseSportModel.FIELD_ORDER, order);
			// Takes the first match if more than one row shares the order.
			return first(queryBuilder);
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return null;
	}

	public int getCountOfExerciseSport(int stageCode, int isMstage, int day) {
		try {
			QueryBuilder<ExerciseSportModel, Integer> queryBuilder = dao(ExerciseSportModel.class).queryBuilder();
			whereExerciseSport(queryBuilder, stageCode, isMstage, day);
			// countOf returns a long, narrowed here to int.
			return (int) queryBuilder.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}

	public int getCountOfExerciseSport(int stageCode, int isMstage, int day, String section) {
		try {
			QueryBuilder<ExerciseSportModel, Integer> queryBuilder = dao(ExerciseSportModel.class).queryBuilder();
			// Section filter on top of the stage, isMstage and day filters, so counts per section
			// add up only to rows that carry a section.
			whereExerciseSport(queryBuilder, stageCode, isMstage, day).and().eq(ExerciseSportModel.FIELD_SECTION, section);
			return (int) queryBuilder.countOf();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return 0;
	}
}
