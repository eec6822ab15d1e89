/*
 * Wraps the whole course-time array as a single SubscribeTimeMapDto, so times holds exactly one
 * element after parseDto; e.g. an array of 7 days gives a list of size 1 whose map has up to 7
 * keys.
 */
package com.callelia.fitness.ui.find.coach.subscribe.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * FUNC:预约课程时间组
 */
public class SubscribeTimeGroupDto implements Serializable{
	
	private static final long serialVersionUID = -577732828477996285L;
	
	private List<SubscribeTimeMapDto> times = new ArrayList<SubscribeTimeMapDto>();

	public List<SubscribeTimeMapDto> getTimes() {
		return times;
	}

	public void setTimes(List<SubscribeTimeMapDto> times) {
		this.times = times;
	}
	

	public static SubscribeTimeGroupDto parseDto(JSONArray dataArray) {
		
		SubscribeTimeGroupDto stgDto = new SubscribeTimeGroupDto();
		ArrayList<SubscribeTimeMapDto> sutmDtoList =  new ArrayList<SubscribeTimeMapDto>();
		
		// The full array goes to one map parse rather than one call per element, so the days are
		// read through times.get(0).
		SubscribeTimeMapDto sutDto = SubscribeTimeMapDto.parseDto(dataArray);
		sutmDtoList.add(sutDto);
				
		stgDto.setTimes(sutmDtoList);
		
		return stgDto;
	}

}
