/*
 * Works out a day's total meal calories from the slim DAO, over meal codes 1 to 4.
 * getAllRecipeCals loads the user's day task and the history for the day's task code. For each
 * meal, it picks a recipe-day number: the live task's value for today, otherwise the history entry
 * at index equal to the meal code. getRecipeAllCals then resets that meal's static total and
 * refills it from logged foods or daily recipes, depending on the meal's status. All totals, the
 * DAO and the task are static, so they outlast each call and are shared by every caller.
 */
package com.callelia.fitness.ui.find.datacenter;

import com.callelia.fitness.dao.slim.ISlimDao;
import com.callelia.fitness.db.DailyRecipeModel;
import com.callelia.fitness.db.UserDayTaskModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;
import com.callelia.fitness.util.LogUtil;
import com.callelia.fitness.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class DataCenterHelper {
	
	public static UserDayTaskModel userDayTask;
	
	/**
	 * Set on every getAllRecipeCals call; getRecipeAllCals and getOtherRecipeCals use it, so they
	 * depend on that call having run first.
	 */
	public static ISlimDao slimDao;
	
	/**
	 * Per-meal totals for codes 1 to 4; they keep their values after a call returns.
	 */
	static double bfCalorie = 0;
	static double luCalorie = 0;
	static double diCalorie = 0;
	static double nutritionCalorie = 0;
	
	public static double getAllRecipeCals( String mDayDate){
		
		slimDao = ApplicationEx.getInstance().getUserDaoHelper().getSlimDao();
		userDayTask = slimDao.getUserDayTask(ApplicationEx.getInstance());	
		int dayTaskCode = DateUtils.getDayTaskCode(mDayDate);
		List<UserRecipeHistoryModel> userRecipeHistorys = slimDao.getUserRecipeHistorysByTask(dayTaskCode, 0);
		// With no history for the day's task, all four totals are zeroed and the result is 0.
		if(userRecipeHistorys == null || userRecipeHistorys.size() == 0){
			bfCalorie = luCalorie = diCalorie = nutritionCalorie = 0;
			return 0;
		}
	
		for(int i = 1; i <= 4 ;i++){
			
			int returnRecipeDay = 0;
			int mealCode = i;//早餐 - 加餐1
			// mDayDate must use the "yyyy-MM-dd" form, or it never matches today.
			if(mDayDate.equals(DateUtils.getCurrentDate("yyyy-MM-dd"))){
				returnRecipeDay = userDayTask.getRecipeDay();
			}else if(userRecipeHistorys.size() > mealCode){
				returnRecipeDay = userRecipeHistorys.get(mealCode).getRecipeDay();
			}
				
			List<UserRecipeHistoryModel> recipeHistorys = slimDao.getUserRecipeHistorysByMealCode(dayTaskCode,mealCode);
			getRecipeAllCals(returnRecipeDay,mealCode,recipeHistorys);
		}
		
		// The total is read only after all four meals have been refilled.
		return bfCalorie + luCalorie + diCalorie + nutritionCalorie;
	}

	/**
	 * Returns the running sum of all four statics, which getAllRecipeCals does not use.
	 */
	private static double getRecipeAllCals(int mRecipeDay,int mMealCode,
			List<UserRecipeHistoryModel> recipeHistorys) {
		
		List<DailyRecipeModel> dailyRecipes = slimDao.getDailyRecipe("" + mRecipeDay , mMealCode); 
		
		int mealTimeStatus = -1;//用来判断计算哪个数组中的值
		if(recipeHistorys != null && recipeHistorys.size() != 0){
			// The meal's status is taken from its first history entry only.
			mealTimeStatus = recipeHistorys.get(0).getMealTimesStatus();
		}
		LogUtil.d("mealTimeStatus===>", "" + mealTimeStatus);
		//先判断是吃了什么类型的饮食套餐
		boolean eatOtherRecipe = false;
		
		// Only this meal's total is reset, so totals from earlier loop passes stay in the sum.
		switch (mMealCode) {
		case 1:
			bfCalorie = 0;
			break;
		case 2:
			luCalorie = 0;
			break;
		case 3:
			diCalorie = 0;
			break;
		case 4:
			nutritionCalorie = 0;
			break;
		default:
			break;
		}
		
		// Status 1 adds up the logged food calories, leaving out an entry with an empty food
		// name. Status 0 adds the daily recipe
		// calories for meals 1 to 3 only. With any other status, including -1 when there is no
		// history, the meal stays at 0.
		if(mealTimeStatus == 1){
			for(UserRecipeHistoryModel recipeHistory : recipeHistorys){
				eatOtherRecipe = StringUtils.isEmpty(recipeHistory.getFoodName());
				
				switch (mMealCode) {
				case 1:
					if(!eatOtherRecipe){
						bfCalorie = bfCalorie + recipeHistory.getFoodCal();
					}
					break;
				case 2:
					if(!eatOtherRecipe){
						luCalorie = luCalorie + recipeHistory.getFoodCal();
					}
					break;
				case 3:
					if(!eatOtherRecipe){
						diCalorie = diCalorie + recipeHistory.getFoodCal();
					}
					break;
				case 4:
					if(!eatOtherRecipe){
						nutritionCalorie = nutritionCalorie + recipeHistory.getFoodCal();
					}
					break;
				default:
					break;
				}
			}
		}else if(mealTimeStatus == 0){
		
			for(DailyRecipeModel dailyRecipe : dailyRecipes){
				
				switch (mMealCode) {
				case 1:
					bfCalorie = bfCalorie + dailyRecipe.getCalorie();
					break;
				case 2:
					luCalorie = luCalorie + dailyRecipe.getCalorie();
					break;
				case 3:
					diCalorie = diCalorie + dailyRecipe.getCalorie();
					break;
				}
				
			}
		}
		
		return bfCalorie + luCalorie + diCalorie + nutritionCalorie;
		
	}

	/**
	 * Adds up foodCal over the task's history fetched with a second argument of 1, starting from
	 * 0.
	 */
	private static double getOtherRecipeCals(int dayTaskCode) {
		List<UserRecipeHistoryModel> userOtherRecipeHistorys = new ArrayList<UserRecipeHistoryModel>();
		userOtherRecipeHistorys.clear();
		userOtherRecipeHistorys = slimDao.getUserRecipeHistorysByTask(dayTaskCode, 1);
		double allOtherRecipeCals = 0;	
		for(UserRecipeHistoryModel otherRecipe : userOtherRecipeHistorys){
			allOtherRecipeCals = allOtherRecipeCals + otherRecipe.getFoodCal();
		}
		
		return allOtherRecipeCals;
	}
}
