/*
 * Declares the diet-plan calls: the plan list, one plan's details, the areas of a plan category,
 * subscription and area changes, and eaten-food records. Every method is void and takes a Context
 * and a handler, so any result can only come back through the handler.
 */
package com.callelia.fitness.service.slim;

import android.content.Context;

import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;

import java.util.List;

/**
 * 瘦身饮食：饮食方案的列表、详情、地区，订阅与退订，饮食的记录与删除
 */
public interface IDietService {

	/**
	 * Takes no filter argument, so the list request is the same on every call.
	 */
	void getDietPlanList(Context context, ValidationHttpResponseHandler handler);

	/** 某一方案的详情(code 为方案代码) */
	void getDietInfo(Context context, ValidationHttpResponseHandler handler, String code);

	/** 某一类方案(如 "WM")可选的地区 */
	void getDietAreas(Context context, ValidationHttpResponseHandler handler, String categoryCode);

	/**
	 * The whole plan model is passed in; which of its fields are sent is left to the
	 * implementation.
	 */
	void subscribeDietPlan(Context context, ValidationHttpResponseHandler handler, DietPlanModel dietPlan);

	/**
	 * Takes the same plan model as subscribeDietPlan.
	 */
	void unSubscribeDietPlan(Context context, ValidationHttpResponseHandler handler, DietPlanModel dietPlan);

	/** 从今天重新开始方案 */
	void updateStartTime(Context context, ValidationHttpResponseHandler handler, DietPlanModel dietPlan);

	/**
	 * The new area has to be set on the plan model before this call, because there is no separate
	 * area argument.
	 */
	void updateDietArea(Context context, ValidationHttpResponseHandler handler, DietPlanModel dietPlan);

	/** 记录吃了的食物 */
	void saveDietRecord(Context context, ValidationHttpResponseHandler handler, List<UserRecipeHistoryModel> userRecipeHistorys);

	/**
	 * Removes a single record, while saveDietRecord takes a list.
	 */
	void deleteDietRecord(Context context, ValidationHttpResponseHandler handler, UserRecipeHistoryModel userRecipeHistory);
}
