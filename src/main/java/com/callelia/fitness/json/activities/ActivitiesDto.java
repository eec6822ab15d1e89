/*
 * Parses a topic-activity response into its result status, an optional version string and a list
 * of activities. The result is parsed from the whole object first. The activity list is read from
 * data.indexInfoDto only when that result is OK.
 */
package com.callelia.fitness.json.activities;

import com.callelia.fitness.json.Result;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p> 专题活动json总对象 </p>
 */
public class ActivitiesDto implements Serializable {

	private static final long serialVersionUID = -4044448958744218226L;
	
	private ArrayList<ActivityDto> activityDto;
	
	private Result result;
	
	private String version;

	public ArrayList<ActivityDto> getActivityDto() {
		return activityDto;
	}

	public void setActivityDto(ArrayList<ActivityDto> activityDto) {
		this.activityDto = activityDto;
	}

	public Result getResult() {
		return result;
	}

	public void setResult(Result result) {
		this.result = result;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
	
	public static ActivitiesDto parse(JSONObject jsonObject){
		ActivitiesDto activitiesDto = new ActivitiesDto();
		ArrayList<ActivityDto> activityList = new ArrayList<ActivityDto>();
		
		try {
			// Result.parse gets the text of the whole response, not only the data part.
			Result result = Result.parse(jsonObject.toString());
			activitiesDto.setResult(result);
			
			// When the result is not OK or data is absent, version stays null and the activity
			// list stays empty.
			if(result.OK() && jsonObject.has("data")){
				JSONObject dataJsonObject = jsonObject.getJSONObject("data");
				
				//获取版本信息
				if(dataJsonObject.has("version")){
					activitiesDto.setVersion(dataJsonObject.getString("version"));
				}
				
				// getJSONArray throws when indexInfoDto is missing or not an array; the catch
				// below then ends parsing, and any activities already added are kept.
				JSONArray dataArray = dataJsonObject.getJSONArray("indexInfoDto");
				
				for (int i = 0; i < dataArray.length(); i++) {
					JSONObject dataObject = dataArray.getJSONObject(i);
					
					activityList.add(ActivityDto.parse(dataObject));
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// This is set after the try, so the list is never null even when parsing failed partway.
		activitiesDto.setActivityDto(activityList);
		
		return activitiesDto;
	}
}
