package com.callelia.fitness.service;

import com.callelia.fitness.business.outdoor.pedometer.vo.PedometerRecordVO;
import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.db.CaloricIntake;
import com.callelia.fitness.db.CountSportModel;
import com.callelia.fitness.db.LevelModel;
import com.callelia.fitness.db.MedalNewModel;
import com.callelia.fitness.db.MessageCenterModel;
import com.callelia.fitness.db.PKSport;
import com.callelia.fitness.db.RecipeDayMenuModel;
import com.callelia.fitness.db.RecipeDayTaskModel;
import com.callelia.fitness.db.RecipeEnergyModel;
import com.callelia.fitness.db.RecipeNutrientsModel;
import com.callelia.fitness.db.RecipeFoodMaterialModel;
import com.callelia.fitness.db.RecipeModel;
import com.callelia.fitness.db.DeviceBindingModel;
import com.callelia.fitness.db.DeviceLogModel;
import com.callelia.fitness.db.ScripModel;
import com.callelia.fitness.db.ShoppingMallCollectModel;
import com.callelia.fitness.db.SportCategoryNewModel;
import com.callelia.fitness.db.SportNewModel;
import com.callelia.fitness.db.SportPlanNewModel;
import com.callelia.fitness.db.SportRecordModel;
import com.callelia.fitness.db.UserModel;

import java.util.ArrayList;
import java.util.Map;
import java.util.List;

/**
 * Contract for local storage of the user, chat scrips, device bindings and logs, app config and
 * sport records.
 */
public interface IDBService {

	UserModel getCurrentUser();

	boolean updateUser(UserModel user);

	boolean createUser(UserModel user);

	/**
	 * 营养饮食自动回答
	 */
	public void saveTalkScrip(ScripModel modle);

	public List<ScripModel> selectTalkScripByWhere(String where,
			String parameters);

	public List<ScripModel> getLastAutoReply(String function);

	/**
	 * 设备绑定***********************************************
	 */
	public void saveDeviceBindingModel(DeviceBindingModel modle);

	public List<DeviceBindingModel> selectDeviceBindingModelById(String macId);

	public List<DeviceBindingModel> selectDeviceBindingModelByState(String state);

	public List<DeviceBindingModel> selectDeviceBindingModelByType(int deviceType);

	public void deleteDeviceBindingModel(DeviceBindingModel modle);

	/**
	 * 设备日志*****************************************************
	 */
	public void saveDeviceLogModel(DeviceLogModel model);

	public List<DeviceLogModel> selectDeviceLogModelByState(String state);

	public List<DeviceLogModel> findAllDeviceLogModel();

	public void close();

	/**
	 * 系统参数*****************************************************
	 */
	public void setAppConfig(String key, String value);

	public String getAppConfig(String key);

	/**
	 * 运动记录******************************************************
	 */
	public List<SportRecordModel> getPedometerSportRecord(int uploadState);
	/**
	 * This overload takes no upload state and returns PedometerRecordVO rather than
	 * SportRecordModel rows.
	 */
	public List<PedometerRecordVO> getPedometerSportRecord();
	public void addSportRecord(SportRecordModel modle);

	public void updateSportRecord(SportRecordModel modle);

	public String[] getPedometerNumRecord();
	/**
	 * Takes the upload state as a String, unlike the int filter of getPedometerSportRecord(int).
	 */
	public String[] getPedometerNumRecordForQQHeath(String uploadState);

	/**
	 * The period is given as an int day count.
	 */
	public String[] getPedometerNumRecordBetweenDate(int day);

	public String[] getPedometerNumRecordBefordToday();

	/** 尚未提交到服务器的运动记录 */
	public List<SportRecordModel> getUploadSportRecords();

	/** 个人运动记录，按运动时间倒序，每页 10 条，pageIndex 从 0 开始 */
	public List<SportRecordModel> getPersonalSportRecord(int pageIndex);

	public void saveOrUpdateSportPlanNew(SportPlanNewModel model);

	public void saveBlueToothWeightingModel(BlueToothWeightingModel model);

	public void saveMessageCenterModel(MessageCenterModel model);

	public void deleteMessageCenterModel(MessageCenterModel model);

	public void updataMessageCenterModel(MessageCenterModel model);

	/** 消息中心，类型在 startType 与 endType 之间，每页 15 条 */
	public List<MessageCenterModel> findMessageByTypeAndNum(int startType, int endType, int pageNum);

	public List<LevelModel> getAllLevels();

	public List<MedalNewModel> getAllMedals(String gender);

	/** The calories of yesterday's sport records, summed. */
	public int getYesterdayCals();

	/** The sport records whose sport time lies between start and end (milliseconds). */
	public List<SportRecordModel> getSportsRecordByDate(long start, long end);

	public boolean hasPKSport(String date);

	public List<PKSport> getPkSportsByDate(String date);

	public void savePKsportRecord(PKSport sport);

	public void updatePkSport(PKSport sport);

	public CountSportModel getCountSportByField(Map<String, Object> fields);

	/** The level at that index when the user was not told of it yet: it and the levels below are marked told and
	 * the user (not saved here) gets that level; null when there is nothing new. */
	public LevelModel levelUp(UserModel user, int level);

	/** Adds count to the user's not yet won medals of that sport type; the first whose count reaches its plan is
	 * won (marked told, dated) and returned, else null. */
	public MedalNewModel countMedalSport(String sportType, int count, UserModel user);

	/** One record a day, newest first, with the day's calorie total and intakes. */
	public List<com.callelia.fitness.db.CaloricIntakesRecordModel> getAllCaloricIntakesByEaten(int eaten);

	/** Deletes the intake recorded on that date (yyyy-MM-dd) with that eaten state. */
	public void deleteCaloricIntake(String date, CaloricIntake intake, int eaten);

	public void saveCaloricIntake(CaloricIntake intake);

	public List<com.callelia.fitness.db.FavoriteCourseModel> getAllFavoriteCourse();

	/** 收藏的菜品，每页 10 条，page 从 1 开始 */
	public List<com.callelia.fitness.db.FavoriteCourseModel> getFavoriteCourseByPage(int page);

	public List<RecipeFoodMaterialModel> getAllFoodMaterial(RecipeDayMenuModel dayMenu);

	public void updateRecipe(RecipeModel recipe);

	public List<PKSport> findPKSportByDate(String date);

	public RecipeEnergyModel getRecipeEnergy(RecipeDayTaskModel dayTask);

	public List<RecipeNutrientsModel> getAllRecipeNutrients(RecipeDayTaskModel dayTask);

	/** 全部运动记录，按运动时间倒序 */
	public List<SportRecordModel> getAllSportRecords();

	public void deleteSportRecord(SportRecordModel model);

	public SportNewModel getSportNewByName(String sportName);

	public List<SportCategoryNewModel> getAllSportCategoryNews();

	public List<SportNewModel> getSportNewByCategory(SportCategoryNewModel category);

	public ArrayList<ShoppingMallCollectModel> getShoppingMallCollect();

	public void saveShoppingMallCollect(ShoppingMallCollectModel model);

	/** 运动任务计划（旧库中的当前计划） */
	public com.callelia.fitness.db.SportTaskPlanModel getSportTaskPlan();

	/** 某日（yyyy-MM-dd）的运动完成情况，没有时为 null */
	public com.callelia.fitness.db.DaySportPlanModel getDaySportPlan(String date);

	public void saveOrUpdateDaySportPlan(com.callelia.fitness.db.DaySportPlanModel plan);

	public void updateSportTaskPlan(com.callelia.fitness.db.SportTaskPlanModel plan);

	/** The user's plan row (SOLUTIONS), or a new unsaved one for that user. */
	public com.callelia.fitness.db.SolutionsModel getSolutions(int userId);

	public void updateSolutions(com.callelia.fitness.db.SolutionsModel solutions);

	public List<RecipeModel> getAllRecipe();

	public List<RecipeDayTaskModel> getAllRecipeDayTask(RecipeModel recipe);

	public List<RecipeDayMenuModel> getAllRecipeDaymenus(RecipeDayTaskModel dayTask);

}
