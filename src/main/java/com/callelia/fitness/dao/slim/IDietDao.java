package com.callelia.fitness.dao.slim;

import com.callelia.fitness.db.DailyDietModel;
import com.callelia.fitness.db.DietIngredientsModel;

import java.util.List;

/**
 * 瘦身饮食模块  
 */
public interface IDietDao {
	

	/**
	 * 获得某天的饮食信息
	 * @param mealDay
	 * @return
	 */
	public List<DailyDietModel> getDailyDiets(int mealDay);
	
	/**
	 * 获取所有某一餐(早餐，中餐，晚餐，加餐)记录
	 * @param mealCode
	 * @return
	 */
	public List<DailyDietModel> getDailyDietsByMealCode(int mealCode);
	
	/**
	 * 获得某天的某餐饮食信息
	 * @param mealCode
	 * @param mealDay
	 * @return
	 */
	public List<DailyDietModel> getDailyDiets(int mealCode,int mealDay);
	
	/**
	 * 获取饮食明细
	 * @param dailyDietModel
	 * @return
	 */
	public List<DietIngredientsModel> getDietIngredients(DailyDietModel dailyDietModel);
	
	/**
	 * 获取某天卡路里
	 * @param mealDay
	 * @return
	 */
	public double getDailyCalories(int mealDay);
	
	/**
	 * 获取某一餐的卡路里
	 * @param mealCode
	 * @param mealDay
	 * @return
	 */
	public double getDailyCalories(int mealCode,int mealDay);

}
