/*
 * Indexes the course times by day: each array element's dayTime string becomes a key mapped to
 * that day's slot group, parsed from its courseDto array.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FUNC:预约课程时间Map
 */
public class SubscribeTimeMapDto implements Serializable{
	
	private static final long serialVersionUID = -577732828477996285L;
	
	/**
	 * Keeps its empty default when parseDto hits a JSON error, since the filled map is only set
	 * after the loop completes.
	 */
	private Map<String,SubscribeOneDayTimesGroupDto> subscribeTimeMapDto = new HashMap<String,SubscribeOneDayTimesGroupDto>();

	public Map<String, SubscribeOneDayTimesGroupDto> getSubscribeTimeMapDto() {
		return subscribeTimeMapDto;
	}

	public void setSubscribeTimeMapDto(
			Map<String, SubscribeOneDayTimesGroupDto> subscribeTimeMapDto) {
		this.subscribeTimeMapDto = subscribeTimeMapDto;
	}
	

	public static SubscribeTimeMapDto parseDto(JSONArray dataArray) {
		SubscribeTimeMapDto smDto = new SubscribeTimeMapDto();
		
		HashMap<String, SubscribeOneDayTimesGroupDto> stmDtoMap =  new HashMap<String,SubscribeOneDayTimesGroupDto>();
		
		try {
			for(int i=0;i<dataArray.length();i++){
				JSONObject dataObject = dataArray.getJSONObject(i);
				
				// A day without "courseDto" is skipped, so the other days are still kept.
				JSONArray timesArray = dataObject.optJSONArray("courseDto"); 
				if (timesArray == null) {
					continue;
				}
				
				// A repeated dayTime overwrites the earlier day and a missing one maps under the
				// empty string; e.g. two elements with the same dayTime leave one key holding the
				// second element's slots.
				stmDtoMap.put(dataObject.optString("dayTime"), SubscribeOneDayTimesGroupDto.parseDto(timesArray));
			}
			
			// Reached only when every element is a JSON object, so days parsed before a bad
			// element are dropped rather than kept.
			smDto.setSubscribeTimeMapDto(stmDtoMap);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return smDto;
	}

}
