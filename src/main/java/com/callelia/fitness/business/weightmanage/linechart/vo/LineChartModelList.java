/*
 * Turns a JSON array of day entries into a list of LineChartModel items holding date, weight and
 * the record flag, keeping only entries whose hasRecord is 1; a null array gives an empty list.
 */
package com.callelia.fitness.business.weightmanage.linechart.vo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineChartModelList {
    public static ArrayList<LineChartModel> parse(JSONArray array){
        ArrayList<LineChartModel> list = new ArrayList<LineChartModel>();
        if(array == null) return list;
        try {
            for(int i = 0;i < array.length();i++){
                LineChartModel item = new LineChartModel();
                JSONObject jsonObject = array.getJSONObject(i);
                // optInt gives 0 when hasRecord is missing or not numeric, so such days are
                // skipped rather than added with empty fields.
                if(jsonObject.optInt("hasRecord") == 1) {
                    item.setDate(jsonObject.optString("date"));
                    item.setWeight(jsonObject.optString("weight"));
                    item.setHasRecord(jsonObject.optInt("hasRecord"));
                    list.add(item);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return list;
        }
        return  list;
    }
}
