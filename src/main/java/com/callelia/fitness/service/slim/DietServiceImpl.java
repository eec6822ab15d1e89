/*
 * Sends diet-plan and meal-record requests for the current user, whose server id each call reads
 * from the application object. Four plan calls share postDietPlan and differ only in URL, so a
 * change to its body changes all four. Meal records are posted as a nested array of items. A
 * deletion identifies the record by user, food name, kcal and meal time. A JSONException while
 * building a body is printed and that request is not sent.
 */
package com.callelia.fitness.service.slim;

import android.content.Context;

import com.loopj.android.http.RequestParams;
import com.callelia.fitness.api.ApiHttpClient;
import com.callelia.fitness.api.URLs;
import com.callelia.fitness.api.ValidationHttpResponseHandler;
import com.callelia.fitness.db.DietPlanModel;
import com.callelia.fitness.db.UserRecipeHistoryModel;
import com.callelia.fitness.main.ApplicationEx;
import com.callelia.fitness.util.DateUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps only the application object; every request is built from arguments and the current server
 * id.
 */
public class DietServiceImpl implements IDietService {

	private ApplicationEx applicationEx;

	private DietServiceImpl(ApplicationEx applicationEx) {
		this.applicationEx = applicationEx;
	}

	/**
	 * Returns a new object each call.
	 */
	public static IDietService getInstance(ApplicationEx applicationEx) {
		return new DietServiceImpl(applicationEx);
	}

	@Override
	public void getDietPlanList(Context context, ValidationHttpResponseHandler handler) {
		RequestParams params = new RequestParams();
		params.put("userid", applicationEx.getServerId());
		ApiHttpClient.get(URLs.DIET_GET_PLAN_LIST, params, handler);
	}

	@Override
	public void getDietInfo(Context context, ValidationHttpResponseHandler handler, String code) {
		RequestParams params = new RequestParams();
		params.put("userid", applicationEx.getServerId());
		// The plan code is sent as recipesid.
		params.put("recipesid", code);
		ApiHttpClient.get(URLs.DIET_GET_INFO, params, handler);
	}

	@Override
	public void getDietAreas(Context context, ValidationHttpResponseHandler handler, String categoryCode) {
		RequestParams params = new RequestParams();
		params.put("categorycode", categoryCode);
		// This lookup sends no user id, only the category code.
		ApiHttpClient.get(URLs.DIET_GET_AREAS, params, handler);
	}

	/** userid, recipesid, areacode and the plan's start time, as every plan update sends them */
	private void postDietPlan(Context context, String url, ValidationHttpResponseHandler handler, DietPlanModel dietPlan) {
		try {
			JSONObject data = new JSONObject();
			data.put("userid", applicationEx.getServerId());
			data.put("recipesid", dietPlan.getCode());
			data.put("areacode", dietPlan.getAreaCode());
			// Start time is formatted with DateUtils.convertDate in the pattern shown before
			// sending.
			data.put("starttime", DateUtils.convertDate(dietPlan.getStartTime(), "yyyy-MM-dd HH:mm:ss"));
			ApiHttpClient.post(context, url, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void subscribeDietPlan(Context context, ValidationHttpResponseHandler handler, DietPlanModel dietPlan) {
		// Subscribing, unsubscribing, moving the start time and changing the area all post the
		// same four fields and differ only in endpoint.
		postDietPlan(context, URLs.DIET_SUBSCRIBE, handler, dietPlan);
	}

	@Override
	public void unSubscribeDietPlan(Context context, ValidationHttpResponseHandler handler, DietPlanModel dietPlan) {
		postDietPlan(context, URLs.DIET_UNSUBSCRIBE, handler, dietPlan);
	}

	@Override
	public void updateStartTime(Context context, ValidationHttpResponseHandler handler, DietPlanModel dietPlan) {
		postDietPlan(context, URLs.DIET_UPDATE_START_TIME, handler, dietPlan);
	}

	@Override
	public void updateDietArea(Context context, ValidationHttpResponseHandler handler, DietPlanModel dietPlan) {
		postDietPlan(context, URLs.DIET_UPDATE_AREA, handler, dietPlan);
	}

	@Override
	public void saveDietRecord(Context context, ValidationHttpResponseHandler handler, List<UserRecipeHistoryModel> userRecipeHistorys) {
		try {
			JSONArray mealItems = new JSONArray();
			// An empty list still posts, with an empty mealItemDto array.
			for (UserRecipeHistoryModel userRecipeHistory : userRecipeHistorys) {
				JSONObject mealItem = new JSONObject();
				mealItem.put("name", userRecipeHistory.getFoodName());
				mealItem.put("kcal", userRecipeHistory.getFoodCal());
				mealItem.put("amount", userRecipeHistory.getFoodWeight());
				mealItem.put("mealTime", userRecipeHistory.getMealTimes());
				mealItems.put(mealItem);
			}
			JSONObject data = new JSONObject();
			// These record endpoints use the key userId, not the userid used by the plan calls.
			data.put("userId", applicationEx.getServerId());
			// The array is put in directly, so the body holds a nested JSON array rather than its
			// string form.
			data.put("mealItemDto", mealItems);
			ApiHttpClient.post(context, URLs.DIET_RECORD_ONLY, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void deleteDietRecord(Context context, ValidationHttpResponseHandler handler, UserRecipeHistoryModel userRecipeHistory) {
		try {
			JSONObject data = new JSONObject();
			data.put("userId", applicationEx.getServerId());
			data.put("name", userRecipeHistory.getFoodName());
			// kcal and mealTime are sent as strings here, while saveDietRecord puts the getters'
			// values as they are.
			data.put("kcal", String.valueOf(userRecipeHistory.getFoodCal()));
			data.put("mealTime", String.valueOf(userRecipeHistory.getMealTimes()));
			ApiHttpClient.post(context, URLs.DIET_RECORD_DELETE, data, handler);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
