/*
 * Parses a JSON response whose "data" is an array of body-composition records into a list of
 * BlueToothWeightingModel. It uses the same key-to-setter mapping as UserBodyFatDataDto.parse but
 * takes each user id from the record's own "userid" key. Records are appended in array order, and
 * each is marked as updated.
 */
package com.callelia.fitness.json;

import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserBodyFatDataListDto {
	
	/**
	 * Returns an empty list when the input is not a JSON object or has no "data" array. Only
	 * JSONException is caught: if element i is not an object, getJSONObject throws, and the list
	 * keeps the i entries read before it, so [obj, obj, 5] yields two models.
	 */
	public static ArrayList<BlueToothWeightingModel> parse(String json){
		ArrayList<BlueToothWeightingModel> mBlueToothWeightingList = new ArrayList<BlueToothWeightingModel>();
		try {
			JSONObject mJsonObject = new JSONObject(json);
			JSONArray mJsonArray = mJsonObject.optJSONArray("data");
			// optJSONArray returns null for a missing or non-array "data", so this early return
			// keeps length() from being called on null.
			if(mJsonArray == null) return mBlueToothWeightingList;
			for (int i = 0; i < mJsonArray.length(); i++) {
				BlueToothWeightingModel mBlueToothWeightingModel = new BlueToothWeightingModel();
				JSONObject mDataJsonObject = mJsonArray.getJSONObject(i);
				
				mBlueToothWeightingModel.setAge(mDataJsonObject.optInt("age"));
				mBlueToothWeightingModel.setGroup(mDataJsonObject.optInt("userGroup"));
				mBlueToothWeightingModel.setHeigh((float)mDataJsonObject.optDouble("height"));
				// Marked 1 for every parsed record, as in the single-record parse.
				mBlueToothWeightingModel.setIsUpdate(1);
				mBlueToothWeightingModel.setRbmi(mDataJsonObject.optDouble("bmi"));
				mBlueToothWeightingModel.setRbmr(mDataJsonObject.optInt("bmr"));
				mBlueToothWeightingModel.setRbodyfat(mDataJsonObject.optDouble("bodyFat"));
				mBlueToothWeightingModel.setRbodywater(mDataJsonObject.optDouble("waterContent"));
				mBlueToothWeightingModel.setRbone(mDataJsonObject.optDouble("skeletonContent"));
				mBlueToothWeightingModel.setRecordDateString(mDataJsonObject.optString("recordDate"));
				mBlueToothWeightingModel.setRecordDate(DateUtils.date2long(mDataJsonObject.optString("recordDate"), "yyyy-MM-dd"));
				mBlueToothWeightingModel.setRmuscle(mDataJsonObject.optDouble("muscleMass"));
				mBlueToothWeightingModel.setRvisceralfat(mDataJsonObject.optDouble("visceralFatRate"));
				mBlueToothWeightingModel.setRweight(mDataJsonObject.optDouble("weight"));
				mBlueToothWeightingModel.setSex(mDataJsonObject.optString("sex"));
				mBlueToothWeightingModel.setSportLevel(mDataJsonObject.optInt("sportLevel"));
				// Unlike the single-record parse, the id comes from each element, and optString
				// gives "" when "userid" is absent.
				mBlueToothWeightingModel.setUserId(mDataJsonObject.optString("userid"));
				mBlueToothWeightingList.add(mBlueToothWeightingModel);
			}
		} catch (JSONException e) {
			// The failure is only printed; the method still returns the entries parsed before it.
			e.printStackTrace();
		}
		return mBlueToothWeightingList;
	}
}
