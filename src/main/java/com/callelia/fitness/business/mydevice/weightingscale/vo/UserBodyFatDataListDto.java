/*
 * Parses a JSON reply whose "data" key holds an array of scale readings into a list of
 * BlueToothWeightingModel, one per element. It uses the same key-to-setter mapping as the
 * single-record parser, but takes each user id from the element's own "userid" key.
 */
package com.callelia.fitness.business.mydevice.weightingscale.vo;

import com.callelia.fitness.db.BlueToothWeightingModel;
import com.callelia.fitness.util.DateUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UserBodyFatDataListDto {

    public static ArrayList<BlueToothWeightingModel> parse(String jsonString) {
        ArrayList<BlueToothWeightingModel> list = new ArrayList<>();
        try {
            JSONObject result = new JSONObject(jsonString);
            JSONArray jsonArray = result.optJSONArray("data");
            // A missing or non-array "data" gives null from optJSONArray, and so an empty list.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    BlueToothWeightingModel model = new BlueToothWeightingModel();
                    // getJSONObject throws JSONException if an element isn't an object, which ends
                    // the loop; models added before that element stay in the list.
                    JSONObject jSon = jsonArray.getJSONObject(i);
                    model.setAge(jSon.optInt("age"));
                    model.setGroup(jSon.optInt("userGroup"));
                    model.setHeigh((float) jSon.optDouble("height"));
                    model.setIsUpdate(1);
                    model.setRbmi(jSon.optDouble("bmi"));
                    model.setRbmr(jSon.optInt("bmr"));
                    model.setRbodyfat(jSon.optDouble("bodyFat"));
                    model.setRbodywater(jSon.optDouble("waterContent"));
                    model.setRbone(jSon.optDouble("skeletonContent"));
                    model.setRecordDateString(jSon.optString("recordDate"));
                    model.setRecordDate(DateUtils.date2long(jSon.optString("recordDate"), "yyyy-MM-dd"));
                    model.setRmuscle(jSon.optDouble("muscleMass"));
                    model.setRvisceralfat(jSon.optDouble("visceralFatRate"));
                    model.setRweight(jSon.optDouble("weight"));
                    model.setSex(jSon.optString("sex"));
                    model.setSportLevel(jSon.optInt("sportLevel"));
                    model.setUserId(jSon.optString("userid"));
                    list.add(model);
                }
            }
        } catch (JSONException e) {
            // Only JSONException is caught. The returned list holds whatever was parsed before the
            // failure, and is empty if the top-level text wasn't valid JSON.
            e.printStackTrace();
        }
        return list;
    }

}
