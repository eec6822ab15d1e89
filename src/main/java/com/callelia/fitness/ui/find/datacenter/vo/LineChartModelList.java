/*
 * Turns a JSON array of chart points into a list of LineChartModel objects, copying each element's
 * date, flags, stage code, weight and weight-visibility field; a null array gives an empty list.
 */
package com.callelia.fitness.ui.find.datacenter.vo;

import com.j256.ormlite.table.DatabaseTable;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@DatabaseTable(tableName = "lineChartModel")
public class LineChartModelList {

	/**
	 * A JSONException from an element that is not an object ends the loop, so the list keeps only
	 * the points parsed before it; missing keys fall back to the org.json defaults of empty
	 * string, 0 and false.
	 */
	public static ArrayList<LineChartModel> parse(JSONArray mJsonArray) {
		ArrayList<LineChartModel> mModelList = new ArrayList<LineChartModel>();
		if (mJsonArray == null) {
			return mModelList;
		}
		try {
			for (int i = 0; i < mJsonArray.length(); i++) {
				LineChartModel model = new LineChartModel();
				JSONObject mDataJsonObject = mJsonArray.getJSONObject(i);
				
				model.setDate(mDataJsonObject.optString("date"));
				model.setIsMilestone(mDataJsonObject.optInt("isMilestone"));
				model.setIsRecord(mDataJsonObject.optInt("isRecord"));
				model.setIsAchieveTarget(mDataJsonObject.optInt("isAchieveTarget"));
				model.setStageCode(mDataJsonObject.optInt("milestoneUssId"));
				model.setWeight(mDataJsonObject.optString("weight"));
				model.setIsShowWeight(mDataJsonObject.optBoolean("showWeight"));
				
				mModelList.add(model);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return mModelList;
	}

}
