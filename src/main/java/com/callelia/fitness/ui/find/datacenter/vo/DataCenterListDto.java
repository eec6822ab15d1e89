/*
 * Converts a JSON array of per-day flags for one month into calendar models, stamping each with
 * the month taken from the given date.
 */
package com.callelia.fitness.ui.find.datacenter.vo;

import com.callelia.fitness.db.DataCenterModel;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataCenterListDto {

    /**
     * The date needs at least seven characters when the array is non-empty, or substring throws.
     */
    public static ArrayList<DataCenterModel> parse(JSONArray mJsonArray,String date){
        ArrayList<DataCenterModel> mDataCenterModelList = new ArrayList<DataCenterModel>();
        if(mJsonArray!=null){
            try {
                DataCenterModel mDataCenterModel = null;
                for(int i=0;i<mJsonArray.length();i++){
                    mDataCenterModel = new DataCenterModel();
                    JSONObject mDataJsonObject = mJsonArray.getJSONObject(i);
                    mDataCenterModel.setDay(mDataJsonObject.optInt("day"));
                    // Keeps the first seven characters, so yyyy-MM-dd becomes yyyy-MM.
                    mDataCenterModel.setDataYearMonth(date.substring(0,7));
                    // optInt yields 0 for missing or non-numeric keys, so absent flags read as
                    // unset.
                    mDataCenterModel.setIsMilestone(mDataJsonObject.optInt("isMilestone"));
                    mDataCenterModel.setIsRecord(mDataJsonObject.optInt("isRecord"));
                    mDataCenterModel.setIsAchieveTarget(mDataJsonObject.optInt("isAchieveTarget"));
                    mDataCenterModel.setStageCode(mDataJsonObject.optInt("milestoneUssId"));
                    mDataCenterModelList.add(mDataCenterModel);
                }
            } catch (JSONException e) {
                // A non-object element stops parsing; days already added are still returned.
                e.printStackTrace();
            }
        }
        return mDataCenterModelList;
    }

}
