/*
 * Turns one day's JSON array of time slots into a list of SubscribeTimeDto, one per element in
 * array order.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * FUNC:一天预约课程时间组
 */
public class SubscribeOneDayTimesGroupDto implements Serializable{
	
	private static final long serialVersionUID = -577732828477996285L;
	
	private List<SubscribeTimeDto> times = new ArrayList<SubscribeTimeDto>();

	public List<SubscribeTimeDto> getTimes() {
		return times;
	}

	public void setTimes(List<SubscribeTimeDto> times) {
		this.times = times;
	}
	

	public static SubscribeOneDayTimesGroupDto parseDto(JSONArray dataArray) {
		SubscribeOneDayTimesGroupDto sodtgDto = new SubscribeOneDayTimesGroupDto();
		
		ArrayList<SubscribeTimeDto> sutDtoList =  new ArrayList<SubscribeTimeDto>();
		
		try {
			// An element that is not a JSON object makes getJSONObject throw; the catch ends the
			// loop with the slots parsed so far, e.g. 2 of 4 when the third element is bad.
			for(int i=0;i<dataArray.length();i++){
				JSONObject dataObject = dataArray.getJSONObject(i);
				SubscribeTimeDto sutDto = SubscribeTimeDto.parse(dataObject);
				sutDtoList.add(sutDto);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		// Set after the try so a partial list is kept; an empty array gives an empty list.
		sodtgDto.setTimes(sutDtoList);
		
		return sodtgDto;
	}

}
