/*
 * Wraps the day map built from the courseInfoDto array in a list, and CourseDto holds one instance
 * as its timesGroupDto.
 */
package com.callelia.fitness.beautyonline.ui.subscribe.course.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 不同时间的课程封装类
 *
 */
public class CourseTimeGroupDto implements Serializable {

	private static final long serialVersionUID = 1L;

	private List<CourseTimeMapDto> times = new ArrayList<CourseTimeMapDto>();

	public List<CourseTimeMapDto> getTimes() {
		return times;
	}

	public void setTimes(List<CourseTimeMapDto> times) {
		this.times = times;
	}

	public static CourseTimeGroupDto parseDto(JSONArray dataArray) {

		CourseTimeGroupDto stgDto = new CourseTimeGroupDto();

		List<CourseTimeMapDto> stmDtoList = new ArrayList<CourseTimeMapDto>();

		// The whole array goes into one CourseTimeMapDto, so the list holds exactly one element,
		// even for an empty array.
		stmDtoList.add(CourseTimeMapDto.parseDto(dataArray));

		stgDto.setTimes(stmDtoList);

		return stgDto;
	}
}
