/*
 * Holds one day's class times as a list of CourseTimeDto, built by parseDto from that day's
 * courseDto array. CourseTimeMapDto stores one of these per day key.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import com.callelia.fitness.business.qmall.ui.my.camp.vo.CourseTimeDto;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CourseOneDayTimesGroupDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CourseTimeDto> times = new ArrayList<CourseTimeDto>();

	public List<CourseTimeDto> getTimes() {
		return times;
	}

	public void setTimes(List<CourseTimeDto> times) {
		this.times = times;
	}

	public static CourseOneDayTimesGroupDto parseDto(JSONArray dataArray) {

		CourseOneDayTimesGroupDto sodtgDto = new CourseOneDayTimesGroupDto();

		List<CourseTimeDto> stDtoList = new ArrayList<CourseTimeDto>();
		try {
			// The list is set after the try, so if element i is not an object, elements 0 to i-1
			// are kept and the rest are dropped. A null array throws NullPointerException here,
			// and it is not caught.
			for (int i = 0; i < dataArray.length(); i++) {
				JSONObject dataObject = dataArray.getJSONObject(i);

				stDtoList.add(CourseTimeDto.parse(dataObject));

			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		sodtgDto.setTimes(stDtoList);

		return sodtgDto;

	}
}
