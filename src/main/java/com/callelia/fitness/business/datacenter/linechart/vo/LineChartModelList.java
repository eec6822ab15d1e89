/*
 * Turns a JSON array of point objects into LineChartModel instances, one per element, in array
 * order.
 */
package com.callelia.fitness.business.datacenter.linechart.vo;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LineChartModelList {

	/**
	 * A null array gives an empty list, never null; optString and optInt fall back to an empty
	 * string and 0 when a key is missing, so an element with no keys still adds a point.
	 */
	public static ArrayList<LineChartModel> parse(JSONArray array){

        ArrayList<LineChartModel> list = new ArrayList<LineChartModel>();
        
        if(array != null){

            try{

                for(int i = 0;i < array.length();i++){

                    LineChartModel model = new LineChartModel();
                    // getJSONObject throws when an element is not an object, for example
                    // [{"kcal":5}, 7]: the loop stops there and the list keeps only the one point
                    // built before it.
                    JSONObject object = array.getJSONObject(i);
                    
                    model.setDateCode(object.optString("dateCode"));
                    model.setIndex(object.optInt("index"));
                    model.setKcal(object.optInt("kcal"));

                    list.add(model);
                }

            }catch(JSONException e){
                e.printStackTrace();
            }
        }

        return list;
    }

}
